/*
 * Shows a single-choice or true/false question's options and holds the row drawing shared by both
 * answer adapters. onBindViewHolder works out whether the answer is revealed and hands each row to
 * showOption. showOption looks up correctness through isRight and the VIP keyword through key,
 * both indexed into the question's An1 to An7 fields. mCurrentSelect, inherited from
 * BaseSingleSelectAdapter, holds the chosen row or -1. Row clicks are only forwarded to the
 * listener.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseSingleSelectAdapter;
import com.talnemex.yibaifen.model.TExamination;
import com.talnemex.yibaifen.utils.LecoUtil;

/**
 * 单选题、判断题的选项列表。第 i 行对应 An(i+1)。
 * 作答后（选中一项且不能再选）或背题模式下，正确选项标 ✓、选错的一项标 ✗；VIP 背题时选项关键字标红。
 */
public class AnswerSingleSelectAdapter extends BaseSingleSelectAdapter<String> {

    private final TExamination mExamination;
    private boolean mVip;
    private boolean mEnableSelect = true;
    private boolean mBeiti;
    private ItemClickListener mItemClickListener;

    public AnswerSingleSelectAdapter(Context context, TExamination examination) {
        super(context);
        mExamination = examination;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setVip(boolean vip) {
        mVip = vip;
    }

    public void setEnableSelect(boolean enableSelect) {
        mEnableSelect = enableSelect;
        notifyDataSetChanged();
    }

    public boolean isEnableSelect() {
        return mEnableSelect;
    }

    public void setBeiti(boolean beiti) {
        mBeiti = beiti;
        notifyDataSetChanged();
    }

    /**
     * 是否已选了一项
     */
    public boolean isSelectDate() {
        return mCurrentSelect != -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleSelectViewHolder(mLayoutInflater.inflate(R.layout.item_answer_option, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SingleSelectViewHolder h = (SingleSelectViewHolder) holder;
        // Reveal needs both a chosen row and locked selection, so locking before any choice still
        // shows plain letters; beiti mode reveals regardless. Example: the user picks B (position
        // 1) where C is correct, then selection is locked: row 1 shows ✗, row 2 shows ✓, and rows
        // 0 and 3 keep A and D.
        boolean revealed = mBeiti || (isSelectDate() && !mEnableSelect);
        showOption(h.mOption, h.mYesno, h.mOptionContent, h.mOptionImg, mExamination, position, getItemData(position),
                mCurrentSelect == position, revealed, mVip && mBeiti);
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, position);
            }
        });
    }

    /**
     * 画一行选项：揭晓时正确项 ✓、选中的错误项 ✗，其余显示字母（选中时高亮）。
     */
    static void showOption(RoundTextView option, ImageView yesNo, TextView content, ImageView img, TExamination exam,
                           int position, String text, boolean selected, boolean revealed, boolean showKey) {
        Context context = option.getContext();
        boolean right = isRight(exam, position);
        // Each branch sets the visibility of both option and yesNo and all letter colors, because
        // a recycled holder may carry the other state from an earlier row.
        img.setVisibility(View.GONE);
        // Unselected wrong options stay as letters even when revealed, so only the correct options
        // and the chosen one show icons.
        if (revealed && (right || selected)) {
            option.setVisibility(View.GONE);
            yesNo.setVisibility(View.VISIBLE);
            yesNo.setImageResource(right ? R.mipmap.xuanxiang_yes : R.mipmap.xuanxiang_no);
        } else {
            option.setVisibility(View.VISIBLE);
            yesNo.setVisibility(View.GONE);
            // Position maps to a letter by offset from 'A': 0 gives A and 3 gives D.
            option.setText(String.valueOf((char) ('A' + position)));
            option.setTextColor(ContextCompat.getColor(context, selected ? R.color.white : R.color.color_3));
            option.getDelegate().setBackgroundColor(ContextCompat.getColor(context, selected ? R.color.colorPrimary : R.color.line_color));
            option.getDelegate().update();
        }
        String key = showKey ? key(exam, position) : null;
        // An empty or missing key leaves the text plain; otherwise LecoUtil.matcherSearchTitle
        // marks the key in the error color.
        content.setText(TextUtils.isEmpty(key) ? text
                : LecoUtil.matcherSearchTitle(ContextCompat.getColor(context, R.color.color_error), text, key));
    }

    static boolean isRight(TExamination exam, int position) {
        Integer[] rights = {exam.getAn1_right(), exam.getAn2_right(), exam.getAn3_right(), exam.getAn4_right(),
                exam.getAn5_right(), exam.getAn6_right(), exam.getAn7_right()};
        // There are only seven answer slots. A position of 7 or more, or a null flag, counts as
        // wrong, and only the value 1 counts as right.
        return position < rights.length && rights[position] != null && rights[position] == 1;
    }

    private static String key(TExamination exam, int position) {
        String[] keys = {exam.getAn1_key(), exam.getAn2_key(), exam.getAn3_key(), exam.getAn4_key(),
                exam.getAn5_key(), exam.getAn6_key(), exam.getAn7_key()};
        // Positions past the seventh slot give null, which showOption treats as no key.
        return position < keys.length ? keys[position] : null;
    }

    class SingleSelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.option) RoundTextView mOption;

        @BindView(R.id.yes_no) ImageView mYesno;

        @BindView(R.id.option_content) TextView mOptionContent;

        @BindView(R.id.option_img) ImageView mOptionImg;

        SingleSelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
