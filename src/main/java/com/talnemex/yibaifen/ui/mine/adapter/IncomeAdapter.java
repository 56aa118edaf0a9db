/*
 * Renders AllUserMoneyVo records as income and withdrawal rows, each with a title, a signed
 * amount, a time and a status. onBindViewHolder first resets the row click listener so taps report
 * the current position to the optional ItemClickListener. It then passes the item to MyViewHolder,
 * which builds every text from the record's fields.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.model.vo.AllUserMoneyVo;
import com.talnemex.yibaifen.utils.LecoUtil;

public class IncomeAdapter extends BaseRecyclerAdapter<AllUserMoneyVo> {

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    public IncomeAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, position);
            }
        });
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the root's layout_ attributes from item_withdraw are not
        // applied.
        View view = View.inflate(mContext, R.layout.item_withdraw, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView mTitle;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.time_tv)
        TextView mTime;
        @BindView(R.id.status_tv)
        TextView mStatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindViewData(AllUserMoneyVo vo, int position) {
            // money_type 1 and 2 both build a purchase title from from_info and course_name and
            // differ only in the prefix. Any other type shows the withdrawal title.
            if (vo.getMoney_type() == 1)
                mTitle.setText("直接人脉\"" + vo.getFrom_info() + "\"购买" + vo.getCourse_name());
            else if (vo.getMoney_type() == 2)
                mTitle.setText("间接人脉\"" + vo.getFrom_info() + "\"购买" + vo.getCourse_name());
            else
                mTitle.setText("收益提现");
            // The stored amount is divided by 100 before formatting. The plus sign depends on
            // intValue, which truncates. For example, 250 becomes + followed by the formatted 2.5,
            // and -300 is formatted from -3.0 with no sign added. 0 gets no sign.
            if (vo.getMoney().intValue() > 0)
                mPrice.setText("+" + LecoUtil.formatDouble(vo.getMoney().doubleValue() / 100.0));
            else
                mPrice.setText("" + LecoUtil.formatDouble(vo.getMoney().doubleValue() / 100.0));
            mTime.setText(vo.getCreate_time());
            // Only statuses 1, 2 and 4 show any text here; other statuses clear it.
            switch (vo.getStatus()) {
                case 1:
                    mStatus.setText("待审核");
                    break;
                case 2:
                    mStatus.setText("审核通过");
                    break;
                case 4:
                    mStatus.setText("提现完成");
                    break;
                // Clearing here matters because holders are recycled. Without it, a row would keep
                // a previous row's status text.
                default:
                    mStatus.setText("");
                    break;
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int pos);
    }

}
