/*
 * Shows a list of TDistrict entries as single-choice tags. onCreateViewHolder inflates the
 * type_item layout for each row and hands the holder this adapter, so bindViewData can read the
 * inherited mCurrentSelect and paint the one selected row blue and the rest grey. Row clicks only
 * report their position to the registered ItemClickListener; this class never changes the
 * selection itself.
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
import com.talnemex.yibaifen.base.adapter.BaseSingleSelectAdapter;
import com.talnemex.yibaifen.model.TDistrict;

public class SchoolAreaSelectAdapter extends BaseSingleSelectAdapter<TDistrict> {

    private ItemClickListener mItemClickListener;
    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;

    }

    public SchoolAreaSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleSelectViewHolder(mLayoutInflater.inflate(R.layout.type_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof SingleSelectViewHolder) {
            ((SingleSelectViewHolder) holder).bindViewData(getItemData(position), position);
        }
        // The listener is replaced on every bind and captures the position of that bind; with no
        // ItemClickListener set, clicks do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
    }
    class SingleSelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_tv)
        RoundTextView mContent;
        /**
         * Kept so the holder can read the adapter's current selection during bind.
         */
        SchoolAreaSelectAdapter mAdapter;
        SingleSelectViewHolder(View itemView, SchoolAreaSelectAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
        }

        public void bindViewData(TDistrict option, int position) {
            mContent.setText(option.getDistrict());
            RoundViewDelegate delegate = mContent.getDelegate();
            delegate.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            // Only the row whose position equals the adapter's mCurrentSelect gets tag_blue text
            // and border; e.g. with mCurrentSelect 2, rows 0, 1 and 3 keep color_6 text and a
            // line_color border.
            if (mAdapter.mCurrentSelect == position) {
                mContent.setTextColor(mContext.getResources().getColor(R.color.tag_blue));
                delegate.setStrokeColor(mContext.getResources().getColor(R.color.tag_blue));
            } else {
                mContent.setTextColor(mContext.getResources().getColor(R.color.color_6));
                delegate.setStrokeColor(mContext.getResources().getColor(R.color.line_color));
            }
            // Applies the background and stroke colours set on the delegate above.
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
