// Stand-in for the unserved FlycoDialog library: a title/content dialog with up to three buttons.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

/**
 * Button i calls listener i; a missing or null listener dismisses the dialog. style(1) centres
 * the title and content.
 */
public class NormalDialog extends Dialog {

    private String mTitle;
    private String mContent;
    private int mStyle;
    private int mBtnNum = 2;
    private int[] mBtnTextColors = {};
    private String[] mBtnTexts = {"取消", "确定"};
    private OnBtnClickL[] mListeners = {};

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public NormalDialog title(String title) {
        mTitle = title;
        return this;
    }

    public NormalDialog content(String content) {
        mContent = content;
        return this;
    }

    public NormalDialog style(int style) {
        mStyle = style;
        return this;
    }

    public NormalDialog btnNum(int btnNum) {
        // Out-of-range counts are clamped to 1..3 in this stub, while FlycoDialog's btnNum throws
        // IllegalStateException for a count outside 1 to 3.
        mBtnNum = Math.max(1, Math.min(3, btnNum));
        return this;
    }

    public NormalDialog btnTextColor(int... colors) {
        mBtnTextColors = colors;
        return this;
    }

    public NormalDialog btnText(String... texts) {
        mBtnTexts = texts;
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        mListeners = listeners;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        int gravity = mStyle == 1 ? Gravity.CENTER : Gravity.START;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);
        if (mTitle != null) {
            TextView title = new TextView(context);
            title.setText(mTitle);
            title.setTextSize(17);
            title.setTextColor(Color.BLACK);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setGravity(gravity);
            title.setPadding(0, 0, 0, pad / 2);
            root.addView(title, new LinearLayout.LayoutParams(-1, -2));
        }
        TextView content = new TextView(context);
        content.setText(mContent);
        content.setTextSize(15);
        content.setTextColor(Color.DKGRAY);
        content.setGravity(gravity);
        root.addView(content, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, pad / 2, 0, 0);
        for (int i = 0; i < mBtnNum; i++) {
            final int index = i;
            TextView button = new TextView(context);
            button.setText(i < mBtnTexts.length ? mBtnTexts[i] : "");
            button.setTextSize(15);
            button.setTextColor(i < mBtnTextColors.length ? mBtnTextColors[i] : Color.BLACK);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, pad / 2, 0, pad / 2);
            button.setOnClickListener(v -> {
                if (index < mListeners.length && mListeners[index] != null) {
                    mListeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, -2, 1));
        }
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }
}
