/*
 * Shows a list of plain strings, one per item_stu_info row. onCreateViewHolder builds a
 * MyViewHolder that ButterKnife fills in, and onBindViewHolder puts the string at that position
 * into its text view. Row taps reach the listener set by setItemClickListener together with the
 * row position.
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
import com.talnemex.yibaifen.common.listener.NoDoubleClickListener;

public class StuInfoAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Read at tap time; with no listener set, taps are ignored.
     */
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }


    public StuInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Unlike the other adapters in this package, the row tap goes through
        // NoDoubleClickListener's onNoDoubleClick, and the position it passes is the one captured
        // at this bind.
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, position);
                }
            }
        });

        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = View.inflate(mContext, R.layout.item_stu_info, null);
        return new MyViewHolder(convertView);
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.stu_num)
        TextView mStuNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindViewData(String data, int position) {

            // The string is shown as it is; the position argument is not used.
            mStuNum.setText(data);

        }
    }
}
