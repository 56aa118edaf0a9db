/*
 * Lists TVipOrder records in a RecyclerView, one row per order with its name, price, introduction,
 * purchase time and expiry time. onCreateViewHolder inflates item_order and builds MyViewHolder.
 * onBindViewHolder wires the row click to the optional listener and has the holder fill the row
 * from the order at that position.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.model.TVipOrder;
import com.talnemex.yibaifen.utils.LecoUtil;

public class OrderAdapter extends BaseRecyclerAdapter<TVipOrder> {
    public interface ItemClickListener {
        void onItemClick(View view, int pos);
    }
    /**
     * Checked only when a row is clicked, so it may be set or changed after binding; when null,
     * clicks do nothing.
     */
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = View.inflate(mContext, R.layout.item_order, null);
        MyViewHolder holder = new MyViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Each bind replaces the row's handler with one carrying the current position.
        holder.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, position);
            }
        });
        if(holder instanceof MyViewHolder){
            ((MyViewHolder) holder).bindViewData(getItemData(position),position);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.kecheng_name)
        TextView mKechengName;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.content_tv)
        TextView mContent;
        @BindView(R.id.buy_time)
        TextView mBuyTime;
        @BindView(R.id.end_time)
        TextView mEndTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the five texts; for the price, a getPrice() of 1999 gives 1999/100.0 = 19.99,
         * which LecoUtil.formatDouble turns into text shown after a ￥ sign.
         */
        public void bindViewData(TVipOrder data, int position){
            // Empty text fields are cleared, so a recycled row never keeps the previous order's
            // values.
            if(!TextUtils.isEmpty(data.getName())){
                mKechengName.setText(data.getName());
            }else{
                mKechengName.setText("");
            }
            // Price is stored in fen; shown in yuan
            mPrice.setText("￥"+ LecoUtil.formatDouble(data.getPrice()/100.0));
            if(!TextUtils.isEmpty(data.getPay_time())){
                // The purchase time gets a fixed label in front; without a value the whole text,
                // label included, is blank.
                mBuyTime.setText("购买时间："+data.getPay_time());
            }else{
                mBuyTime.setText("");
            }
            if(!TextUtils.isEmpty(data.getIntroduction())){
                mContent.setText(data.getIntroduction());
            }else{
                mContent.setText("");
            }
            if(!TextUtils.isEmpty(data.getExpire_time())){
                // Same labelling as the purchase time, with the expiry label.
                mEndTime.setText("到期时间："+data.getExpire_time());
            }else{
                mEndTime.setText("");
            }
        }
    }
}
