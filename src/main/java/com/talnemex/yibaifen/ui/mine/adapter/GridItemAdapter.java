/*
 * Lists TGridItem entries as cells that each show a name and a drawable resource.
 * onCreateViewHolder builds a plain MyViewHolder, and onBindViewHolder hands it the item and its
 * position. The holder then wires the click that reports that position to the optional
 * ItemClickListener.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.listener.NoDoubleClickListener;
import com.talnemex.yibaifen.model.TGridItem;

public class GridItemAdapter extends BaseRecyclerAdapter<TGridItem> {

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public GridItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the root's layout_ attributes from item_grid_layout
        // are not applied.
        View view = View.inflate(mContext, R.layout.item_grid_layout, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.item)
        MaterialRippleLayout mItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * setImageResource expects getResId to return a drawable resource id. The click is bound
         * to the ripple layout rather than itemView, so only taps landing on that view are
         * reported. It goes through NoDoubleClickListener's onNoDoubleClick instead of a plain
         * OnClickListener.
         */
        public void bindViewData(TGridItem item, int position) {
            mName.setText(item.getName());
            mImg.setImageResource(item.getResId());
            mItem.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (mItemClickListener != null)
                        mItemClickListener.onItemClick(view, position);
                }
            });

        }
    }


    /**
     * Receives the adapter position captured when the cell was last bound.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int pos);
    }


}
