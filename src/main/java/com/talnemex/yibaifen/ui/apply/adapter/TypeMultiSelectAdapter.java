/*
 * Shows TLabel entries as tags that can be selected several at a time. Selection state lives in
 * the inherited BaseMultiSelectAdapter and is read per row through isSelected, so bindViewData
 * paints every selected label blue and the others grey. Row clicks only report their position to
 * ItemClickListener, and setIsActionModeShow(false) wipes all selections.
 */
package com.talnemex.yibaifen.ui.apply.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseMultiSelectAdapter;
import com.talnemex.yibaifen.model.TLabel;

public class TypeMultiSelectAdapter extends BaseMultiSelectAdapter<TLabel> {

    private ItemClickListener mItemClickListener;
    /**
     * Starts true; switching it off also clears the selection.
     */
    private boolean isActionModeShow = true;

    public TypeMultiSelectAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;

    }

    public void setIsActionModeShow(boolean isActionModeShow) {
        this.isActionModeShow = isActionModeShow;
        // Passing true only stores the flag and restores no earlier selection.
        if(!isActionModeShow) {
            clearAllSelect();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MultiSelectViewHolder(mLayoutInflater.inflate(R.layout.type_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MultiSelectViewHolder) {
            ((MultiSelectViewHolder) holder).bindViewData(getItemData(position), position);
        }
        // Rebound on each bind with the position of that bind; taps are dropped while no listener
        // is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    class MultiSelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_tv)
        RoundTextView mOption;
        /**
         * Adapter handed in by onCreateViewHolder, used to ask isSelected for this row.
         */
        TypeMultiSelectAdapter mAdapter;

        MultiSelectViewHolder(View view, TypeMultiSelectAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            mAdapter = adapter;
        }

        public void bindViewData(TLabel option, int position) {
            mOption.setText(option.getName());
            RoundViewDelegate delegate = mOption.getDelegate();
            delegate.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            // Unlike the single-select adapters, any number of rows can pass this check; e.g. with
            // positions 0 and 3 selected, both get tag_blue text and border while the rest use
            // color_6 and line_color.
            if (mAdapter.isSelected(position)) {
                mOption.setTextColor(mContext.getResources().getColor(R.color.tag_blue));
                delegate.setStrokeColor(mContext.getResources().getColor(R.color.tag_blue));
            } else {
                mOption.setTextColor(mContext.getResources().getColor(R.color.color_6));
                delegate.setStrokeColor(mContext.getResources().getColor(R.color.line_color));
            }
            delegate.update();
        }
    }
    public interface ItemClickListener {

        /**
         * item点击事件
         */
        void onItemClick(View view, int position);
    }
}
