/*
 * Drives a single-choice RecyclerView list of plain strings. onCreateViewHolder inflates one row
 * per item and hands each holder a reference back to this adapter. onBindViewHolder fills the row
 * from getItemData, and the holder marks the row as chosen when its position equals the adapter's
 * mCurrentSelect. Row clicks are only passed on to the registered ItemClickListener; nothing here
 * changes mCurrentSelect.
 */
package com.talnemex.yibaifen.ui.apply.adapter;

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

public class TypeSingleAdapter extends BaseSingleSelectAdapter<String> {

    /**
     * Optional listener; while it is null, tapping a row does nothing.
     */
    private ItemClickListener mItemClickListener;
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public TypeSingleAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_type_choose, parent, false);
        SingleSelectViewHolder holder = new SingleSelectViewHolder(view, this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SingleSelectViewHolder) {
            SingleSelectViewHolder singleSelectViewHolder = (SingleSelectViewHolder) holder;
            singleSelectViewHolder.bindViewData(getItemData(position), position);
        }

        // A new listener is set on every bind and captures that bind's position, so a click
        // reports the position the row was last bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mItemClickListener != null){
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
    }


    class SingleSelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.is_selected)
        ImageView mSelected;


        @BindView(R.id.text_tv)
        TextView mContent;

        TypeSingleAdapter mAdapter;

        SingleSelectViewHolder(View itemView, TypeSingleAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
        }

        public void bindViewData(String data, int position) {
            mContent.setText(data);
            // The chosen row shows the mark and blue text. Other rows use INVISIBLE rather than
            // GONE, so the mark still takes up its space in the row.
            if(mAdapter.mCurrentSelect == position) {
                mSelected.setVisibility(View.VISIBLE);
                mContent.setTextColor(mContext.getResources().getColor(R.color.tag_blue));
            } else {
                mSelected.setVisibility(View.INVISIBLE);
                mContent.setTextColor(mContext.getResources().getColor(R.color.color_6));
            }
        }
    }

    //接口回调
    public interface ItemClickListener{
        void onItemClick(View view, int position);
    }
}
