/*
 * Shows payment-method labels as a single-select RecyclerView list. onCreateViewHolder inflates
 * item_pay_way into a MyViewHolder. onBindViewHolder attaches a click handler that passes the row
 * view and its position to the listener given to setItemClickListener, then fills the row. Each
 * row picks its icon from the label text, and shows a checked or unchecked mark by comparing its
 * position with the inherited mCurrentSelect.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseSingleSelectAdapter;

public class PayWayAdapter extends BaseSingleSelectAdapter<String> {

    /**
     * Optional; stays null until setItemClickListener is called.
     */
    private ItemClickListener mItemClickListener;

    /**
     * 设置item的点击事件.
     *
     * @param mItemClickListener listener对象.
     */
    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * cotr.
     *
     * @param context context.
     */
    public PayWayAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listener field is read when the click happens, not at bind time, so a listener set
        // after binding still receives clicks; with none set, clicks do nothing. The position
        // reported is the one captured when this row was bound.
        holder.itemView.setOnClickListener(view -> {
            if (null != mItemClickListener) {
                mItemClickListener.onItemClick(view, position);
            }
        });
        // Only MyViewHolder rows are filled; onCreateViewHolder creates no other type.
        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.bindViewData(getItemData(position), position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout params of the item's root are not resolved
        // against the RecyclerView; the lint warning for this is suppressed.
        @SuppressLint("InflateParams")
        View view = View.inflate(mContext, R.layout.item_pay_way, null);
        return new MyViewHolder(view);
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pay_way_tv)
        TextView mPayWay;

        @BindView(R.id.pay_icon)
        ImageView mImageView;

        @BindView(R.id.is_selected)
        ImageView mIsSelect;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * position is used only to decide whether this row shows the selected mark.
         */
        public void bindViewData(String payUp, int position) {

            mPayWay.setText(payUp);
            // The keyword checks run in order and match substrings, so a label containing the
            // first keyword takes that icon even if it also contains a later one. If no keyword
            // matches, the icon is left as the view last had it.
            if ((payUp).contains("微信")) {
                mImageView.setImageResource(R.mipmap.tixian_weixin);
            } else if ((payUp).contains("支付宝")) {
                mImageView.setImageResource(R.mipmap.tixian_zhifubao);
            } else if ((payUp).contains("银行卡")) {
                mImageView.setImageResource(R.mipmap.tixian_yinhangka);
            }
            // Only the row whose position equals mCurrentSelect gets the selected image. For
            // example, with mCurrentSelect at 1, row 1 is marked and rows 0 and 2 are not.
            mIsSelect.setImageResource(mCurrentSelect == position ? R.mipmap.button_xuanzhong : R.mipmap.button_weixianzhong);
        }
    }
}
