/*
 * Lists cities in a RecyclerView, one name per row, and marks the row at the adapter's current
 * selection in blue. Each holder gets the adapter so bindViewData can read mCurrentSelect.
 * onBindViewHolder fills the row and then reports whole-row taps with their position to the
 * optional listener. Selection changes are not made here but by the code handling the callback.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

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
import com.talnemex.yibaifen.model.TCity;

public class CitySelectAdapter extends BaseSingleSelectAdapter<TCity>{

    /**
     * Optional; while null, row taps do nothing.
     */
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public CitySelectAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it; the RecyclerView adds it later.
        return new CitySelectAdapter.SingleSelectViewHolder(mLayoutInflater.inflate(R.layout.item_area, parent, false), this);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CitySelectAdapter.SingleSelectViewHolder) {
            ((CitySelectAdapter.SingleSelectViewHolder) holder).bindViewData(getItemData(position), position);
        }
        // Set anew on each bind, so the click always carries the position from the latest bind of
        // this row.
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

        @BindView(R.id.go_img)
        ImageView mImg;
        @BindView(R.id.area_name)
        TextView mName;
        CitySelectAdapter mAdapter;

        SingleSelectViewHolder(View itemView, CitySelectAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
        }

        public void bindViewData(TCity option, int position) {
            // The image is hidden on every bind, so no row shows it.
            mImg.setVisibility(View.GONE);
            mName.setText(option.getCity());

            // Example: mCurrentSelect 0 shows the first city in tag_blue and every other in
            // color_3; mContext belongs to the enclosing adapter.
            if (mAdapter.mCurrentSelect == position) {
                mName.setTextColor(mContext.getResources().getColor(R.color.tag_blue));
            }else{
                mName.setTextColor(mContext.getResources().getColor(R.color.color_3));
            }
        }
    }

    /**
     * Gets the tapped row and the position it was bound at.
     */
    public interface ItemClickListener {

        void onItemClick(View view, int position);
    }
}
