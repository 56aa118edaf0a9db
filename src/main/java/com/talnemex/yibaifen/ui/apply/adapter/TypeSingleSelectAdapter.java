/*
 * Drives a single-choice RecyclerView list of TCourseType items, drawn as rounded, outlined text
 * tags. Each holder keeps a reference to this adapter so bindViewData can compare the row's
 * position with mCurrentSelect. The chosen row gets blue text and a blue outline; the others get
 * grey text and a line-coloured outline. Clicks go to an optional ItemClickListener with the bound
 * position, and the caller is left to change the selection.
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
import com.talnemex.yibaifen.model.TCourseType;

public class TypeSingleSelectAdapter extends BaseSingleSelectAdapter<TCourseType> {

    private ItemClickListener mItemClickListener;
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public TypeSingleSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.type_item, parent, false);
        SingleSelectViewHolder holder = new SingleSelectViewHolder(view, this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SingleSelectViewHolder) {
            SingleSelectViewHolder singleSelectViewHolder = (SingleSelectViewHolder) holder;
            singleSelectViewHolder.bindViewData(getItemData(position), position);
        }

        // A new listener is set per bind and captures that bind's position.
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

        @BindView(R.id.text_tv)
        RoundTextView mContent;

        TypeSingleSelectAdapter mAdapter;

        SingleSelectViewHolder(View itemView, TypeSingleSelectAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
        }

        public void bindViewData(TCourseType data, int position) {
            // Each item's getName is read directly, so every item in the list must be non-null.
            mContent.setText(data.getName());
            RoundViewDelegate delegate = mContent.getDelegate();
            // Every row gets a white fill whether or not it is selected; only the text and stroke
            // colours depend on the selection.
            delegate.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            if(mAdapter.mCurrentSelect == position) {
                mContent.setTextColor(mContext.getResources().getColor(R.color.tag_blue));
                delegate.setStrokeColor(mContext.getResources().getColor(R.color.tag_blue));
            } else {
                mContent.setTextColor(mContext.getResources().getColor(R.color.color_6));
                delegate.setStrokeColor(mContext.getResources().getColor(R.color.line_color));
            }
            // This call comes after both branches, so the redraw uses the final fill and stroke
            // colours.
            delegate.update();
        }
    }

    //接口回调
    public interface ItemClickListener{
        void onItemClick(View view, int position);
    }
}
