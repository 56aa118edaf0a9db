/*
 * Shows course entries in a RecyclerView with name, type, prices and description, and exposes row,
 * edit and delete taps through one listener. onCreateViewHolder inflates the row layout.
 * onBindViewHolder wires the row tap, then has the holder copy the item's fields into its text
 * views and hook up the edit and delete views. Prices are divided by 100 and formatted with a
 * currency sign before display.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.listener.NoDoubleClickListener;
import com.talnemex.yibaifen.model.vo.MobileCourseListVo;
import com.talnemex.yibaifen.utils.LecoUtil;

public class ClassInfoAdapter extends BaseRecyclerAdapter<MobileCourseListVo>{

    /**
     * Optional; every callback checks for null, so without a listener all taps are dropped.
     */
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public ClassInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Replaced on each bind, so a reused row reports the position of its latest bind.
        holder.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, position);
            }
        });

        if (holder instanceof ClassInfoAdapter.MyViewHolder) {
            ((MyViewHolder) holder).bindViewData(getItemData(position), position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_class_info_edit, null);
        return new ClassInfoAdapter.MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.type_tv)
        TextView mType;
        @BindView(R.id.time_tv)
        TextView mTime;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.market_price)
        TextView market_price;
        @BindView(R.id.description_tv)
        TextView mDescription;
        @BindView(R.id.edit_tv)
        TextView mEdit;
        @BindView(R.id.delete_tv)
        TextView mDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindViewData(MobileCourseListVo royer , int position){

            mName.setText(royer.getName());
            mType.setText(royer.getCourse_type());
            // Example: a price of 1999 becomes 19.99 before LecoUtil.formatDouble, and the label
            // is ￥ followed by the formatted value.
            mPrice.setText("￥" + LecoUtil.formatDouble(royer.getPrice() / 100.00));
            // Uses the same division by 100 for the market price, shown after its own text label.
            market_price.setText("市场价￥" + LecoUtil.formatDouble(royer.getMarket_price() / 100.00));
            mDescription.setText(royer.getDescription());

            // onNoDoubleClick is called for the taps NoDoubleClickListener lets through. Both
            // action listeners are recreated on each bind so they carry the current position.
            mEdit.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemEditClick(view, position);
                    }
                }
            });

            mDelete.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemDeleteClick(view, position);
                    }
                }
            });

        }
    }

    /**
     * One listener serves three actions, each given the tapped view and the bound position. The
     * edit and delete views have their own click listeners, so their taps go to their own
     * callbacks.
     */
    public interface ItemClickListener {

        void onItemClick(View view, int position);
        void onItemDeleteClick(View view, int position);
        void onItemEditClick(View view, int position);
    }
}
