/*
 * Shows a multiple-choice question's options in a RecyclerView and draws every row through
 * AnswerSingleSelectAdapter.showOption, so both option lists look alike. setSelectedEnable(false)
 * and setBeiti(true) each redraw all rows with the correct marks shown. setVip changes keyword
 * highlighting only from the next bind. Row clicks are only forwarded to the listener; this class
 * does not change the selection itself.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseMultiSelectAdapter;
import com.talnemex.yibaifen.model.TExamination;

/**
 * 多选题的选项列表。第 i 行对应 An(i+1)。
 * 提交后（不能再选）或背题模式下，正确选项标 ✓、选错的标 ✗；VIP 背题时选项关键字标红。
 */
public class AnswerMultiSelectAdapter extends BaseMultiSelectAdapter<String> {

    private final TExamination mExamination;
    private boolean mVip;
    private boolean mSelectedEnable = true;
    private boolean mBeiti;
    private ItemClickListener mItemClickListener;

    public AnswerMultiSelectAdapter(Context context, TExamination examination) {
        super(context);
        mExamination = examination;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setVip(boolean vip) {
        mVip = vip;
    }

    public void setSelectedEnable(boolean selectedEnable) {
        mSelectedEnable = selectedEnable;
        notifyDataSetChanged();
    }

    public boolean isSelectedEnable() {
        return mSelectedEnable;
    }

    public void setBeiti(boolean beiti) {
        mBeiti = beiti;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MultiSelectViewHolder(mLayoutInflater.inflate(R.layout.item_answer_option, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MultiSelectViewHolder h = (MultiSelectViewHolder) holder;
        // Unlike the single-choice list, reveal needs no selection: with mSelectedEnable false and
        // nothing chosen, correct options still get ✓ and no row gets ✗. Keywords are marked only
        // when both mVip and mBeiti are set.
        AnswerSingleSelectAdapter.showOption(h.mOption, h.mYesno, h.mOptionContent, h.mOptionImg, mExamination, position,
                getItemData(position), isSelected(position), mBeiti || !mSelectedEnable, mVip && mBeiti);
        // The position is captured at bind time; with no listener set the tap is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, position);
            }
        });
    }

    class MultiSelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.option) RoundTextView mOption;

        @BindView(R.id.yes_no) ImageView mYesno;

        @BindView(R.id.option_content) TextView mOptionContent;

        @BindView(R.id.option_img) ImageView mOptionImg;

        MultiSelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
