/*
 * Shows a list of user messages, one item_sys_msg row each with a title, creation time and
 * content. onCreateViewHolder builds a MyViewHolder that ButterKnife fills in, and
 * onBindViewHolder hands it the message at that position. A row tap reports the row position to
 * the listener set by setItemClickListener.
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
import com.talnemex.yibaifen.model.vo.MobileUserMessageVo;

/**
 * 站内信
 */
public class SysMsgAdapter extends BaseRecyclerAdapter<MobileUserMessageVo> {

    /**
     * Looked up when a tap happens; while it is null the tap does nothing.
     */
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public SysMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Re-set on every bind so a recycled row reports its current position; the captured index
        // goes stale if items move without a rebind.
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
        View convertView = View.inflate(mContext, R.layout.item_sys_msg, null);
        return new MyViewHolder(convertView);
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.content_tv)
        TextView mContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindViewData(MobileUserMessageVo vo, int position) {
            // The title goes into the view named mName, and the create_time string is shown as it
            // is, without formatting.
            mName.setText(vo.getTitle());
            mTime.setText(vo.getCreate_time());
            mContent.setText(vo.getContent());
        }
    }
}
