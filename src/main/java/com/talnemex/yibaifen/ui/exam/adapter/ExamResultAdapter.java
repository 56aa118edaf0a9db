/*
 * Lists exam records as rows, each showing the score, the time spent in minutes and seconds, the
 * date and a pass or fail message. Each bind sets a row click that forwards the view and the
 * position to an optional listener, then fills the holder from the record at that position.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.model.TMyExamRecord;

/**
 * <p>标题:考试结果 </p>
 * <p>描述: 考试结果显示
 * </p>
 */

public class ExamResultAdapter extends BaseRecyclerAdapter<TMyExamRecord> {
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public ExamResultAdapter(Context contexts) {
        super(contexts);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // 单项按钮点击事件
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, row taps are ignored.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, position);
            }
        });
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_exam_result,
                null);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.point_tv)
        TextView mPoint;
        @BindView(R.id.cost_time)
        TextView mCostTime;
        @BindView(R.id.time_tv)
        TextView mTime;
        @BindView(R.id.result_tip)
        TextView mTip;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bindViewData(TMyExamRecord tMyExamRecord, int position) {
            mPoint.setText(tMyExamRecord.getPoint() + "");
            // Treats cost_time as seconds: 125 gives 125 / 60 = 2 and 125 % 60 = 5, shown as 2分5秒.
            mCostTime.setText((tMyExamRecord.getCost_time().intValue() / 60) + "分" + ((tMyExamRecord.getCost_time().intValue() % 60)) + "秒");
            // Only the first ten characters of the creation time are shown.
            mTime.setText(tMyExamRecord.getCreate_time().substring(0, 10));
            // The pass mark is 90 inclusive: a score of 90 shows 通过考试 and 89 shows 未通过考试.
            if (tMyExamRecord.getPoint()>=90) {
                mTip.setText("通过考试");
            } else {
                mTip.setText("未通过考试");
            }

        }
    }

    /**
     * Receives the tapped row view and its position at bind time.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
