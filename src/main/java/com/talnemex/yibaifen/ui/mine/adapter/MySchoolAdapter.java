/*
 * Lists MobileSchoolListVo items in a RecyclerView using the item_area row layout, showing only
 * each item's name. onCreateViewHolder inflates a row and builds MyViewHolder. onBindViewHolder
 * sets the row's click forwarding and passes the item at that position to the holder.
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
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.model.vo.MobileSchoolListVo;

public class MySchoolAdapter extends BaseRecyclerAdapter<MobileSchoolListVo> {
    public interface ItemClickListener {
        void onItemClick(View view, int pos);
    }

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public MySchoolAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = View.inflate(mContext, R.layout.item_area, null);
        MyViewHolder holder = new MyViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The handler is rebuilt on each bind with this bind's position and reads
        // mItemClickListener when clicked, so a null listener makes clicks no-ops.
        holder.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, position);
            }
        });
        if(holder instanceof MyViewHolder){
            ((MyViewHolder) holder).bindViewData(getItemData(position),position);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.area_name)
        TextView mName;
        @BindView(R.id.go_img)
        ImageView goImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindViewData(MobileSchoolListVo data,int position){
            mName.setText(data.getName());
            // The go_img view from item_area is hidden on every bind, so no row of this adapter
            // shows it.
            goImg.setVisibility(View.GONE);
        }
    }
}
