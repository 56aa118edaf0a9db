/*
 * Displays one block of introduction text passed in through the fragment arguments. newInstance
 * stores the text under "data", and initUI, run from onCreateView once the view is bound, reads it
 * back into the text view.
 */
package com.talnemex.yibaifen.ui.apply.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.fragment.BaseFragment;

public class IntroFragment extends BaseFragment {


    @BindView(R.id.text_tv)
    TextView mContent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_only_layout, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    public static IntroFragment newInstance(String content) {
        IntroFragment fragment = new IntroFragment();
        Bundle args = new Bundle();
        args.putString("data", content);
        fragment.setArguments(args);
        return fragment;
    }

    private void initUI() {

        String content = getArguments().getString("data");
        // Null or empty text leaves the view as the layout defines it. Otherwise the text is
        // prefixed with a two-character indent before it is shown.
        if (!TextUtils.isEmpty(content)) {
            content = "　　" + content;
            mContent.setText(content);
        }
    }
}
