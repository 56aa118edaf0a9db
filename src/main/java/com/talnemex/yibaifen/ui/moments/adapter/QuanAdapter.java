/*
 * Shows MobileSecondFriendsCircleVo items as single lines of text, one per row inflated from
 * item_type_choose. onBindViewHolder sets a row click handler that forwards the view and position
 * to the optional ItemClickListener. It then has MyViewHolder write the item's name into mName.
 */
package com.talnemex.yibaifen.ui.moments.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.model.vo.MobileSecondFriendsCircleVo;

public class QuanAdapter extends BaseRecyclerAdapter<MobileSecondFriendsCircleVo> {

    public QuanAdapter(Context context) {
        super(context);
    }

    public interface  ItemClickListener{
        void onItemClick(View view, int position);
    }

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Replaced on every bind and keeps this position, and clicks are ignored while no listener
        // is set.
        holder.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, position);
            }
        });
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the RecyclerView attaches the row itself.
        View view = View.inflate(mContext, R.layout.item_type_choose, null);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_tv)
        TextView mName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindViewData(MobileSecondFriendsCircleVo vo, final int position) {
            // Writes getName into mName on every bind, which replaces whatever a recycled row
            // showed before.
            mName.setText(vo.getName());
        }
    }

}
