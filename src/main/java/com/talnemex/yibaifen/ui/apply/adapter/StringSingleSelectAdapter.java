/*
 * Shows plain strings as single-choice tags using the same type_item layout as the district
 * picker. Each holder keeps a reference to this adapter so bindViewData can compare its row with
 * the inherited mCurrentSelect and colour the match blue. A row click passes only the position to
 * ItemClickListener; this class does not change mCurrentSelect itself.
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

public class StringSingleSelectAdapter extends BaseSingleSelectAdapter<String> {

    private ItemClickListener mItemClickListener;
    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;

    }

    public StringSingleSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the row takes the RecyclerView's layout
        // parameters.
        return new SingleSelectViewHolder(mLayoutInflater.inflate(R.layout.type_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof SingleSelectViewHolder) {
            ((SingleSelectViewHolder) holder).bindViewData(getItemData(position), position);
        }
        // Set again on each bind; the anonymous listener keeps the position passed to that bind.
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
         * Set by the constructor from onCreateViewHolder's this.
         */
        StringSingleSelectAdapter mAdapter;
        SingleSelectViewHolder(View itemView, StringSingleSelectAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
        }

        public void bindViewData(String option, int position) {
            mContent.setText(option);
            RoundViewDelegate delegate = mContent.getDelegate();
            delegate.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            // At most one row matches since positions differ, e.g. mCurrentSelect 0 highlights the
            // first string only; every other row gets color_6 text and a line_color stroke.
            if (mAdapter.mCurrentSelect == position) {
                mContent.setTextColor(mContext.getResources().getColor(R.color.tag_blue));
                delegate.setStrokeColor(mContext.getResources().getColor(R.color.tag_blue));
            } else {
                mContent.setTextColor(mContext.getResources().getColor(R.color.color_6));
                delegate.setStrokeColor(mContext.getResources().getColor(R.color.line_color));
            }
            // Called after the colour setters so the round view redraws with them.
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
