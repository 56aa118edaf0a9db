/*
 * Lists provinces as a single-select RecyclerView list. onCreateViewHolder inflates item_area into
 * a SingleSelectViewHolder that keeps a reference to this adapter. onBindViewHolder fills the row
 * first, then sets a click handler that reports the row view and position to the listener, if one
 * is set. A row is drawn in a highlight color when its position equals the adapter's
 * mCurrentSelect, and in the normal color otherwise.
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
import com.talnemex.yibaifen.model.TProvince;

public class ProvinceSelectAdapter extends BaseSingleSelectAdapter<TProvince>{

    /**
     * Optional click listener; null until setItemClickListener is called, in which case clicks are
     * ignored.
     */
    private ItemClickListener mItemClickListener;

    /**
     * 设置item的点击事件.
     *
     * @param mItemClickListener listener对象.
     */
    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * cotr.
     *
     * @param context context.
     */
    public ProvinceSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the item root's layout params
        // while leaving it to the RecyclerView to attach the view.
        return new SingleSelectViewHolder(mLayoutInflater.inflate(R.layout.item_area, parent, false),this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SingleSelectViewHolder) {
            SingleSelectViewHolder singleSelectViewHolder = (SingleSelectViewHolder) holder;
            singleSelectViewHolder.bindViewData(getItemData(position),position);
        }
        // The listener is looked up at click time, so it can be set after the rows are bound. The
        // reported position is the value captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mItemClickListener) {
                    mItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    class SingleSelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.area_name) TextView mName;
        @BindView(R.id.go_img) ImageView mImg;
        /**
         * Holder's link back to its adapter, read in bindViewData to get the current selection.
         */
        ProvinceSelectAdapter mAdapter;

        SingleSelectViewHolder(View itemView, ProvinceSelectAdapter mAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mAdapter = mAdapter;
        }

        public void bindViewData(TProvince t,int position){
            // The arrow image is always hidden in this list.
            mImg.setVisibility(View.GONE);
            mName.setText(t.getProvince());
            // The color depends on the selection alone. For example, with mCurrentSelect at 3, row
            // 3 gets tag_blue and every other row gets color_3. Setting the color on both branches
            // keeps a recycled row from keeping a highlight left over from an earlier item.
            if(mAdapter.mCurrentSelect == position) {
                mName.setTextColor(mContext.getResources().getColor(R.color.tag_blue));
            } else {
                mName.setTextColor(mContext.getResources().getColor(R.color.color_3));
            }
        }
    }
}
