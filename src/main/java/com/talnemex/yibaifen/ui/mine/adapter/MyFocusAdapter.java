/*
 * Shows a list of MobileAttentionUserVo users in a RecyclerView, each row with a round avatar
 * loaded by Glide and the user's name. onCreateViewHolder inflates the item_my_focus row and wraps
 * it in MyViewHolder, whose constructor binds the views through ButterKnife. onBindViewHolder
 * wires the row click to the optional listener and hands the item at that position to the holder.
 * Rows are recycled, so every bind overwrites both views.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.model.vo.MobileAttentionUserVo;

public class MyFocusAdapter extends BaseRecyclerAdapter<MobileAttentionUserVo> {
    public interface ItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Read at click time, not at bind time, so a listener set after rows are bound still receives
     * their clicks; while it is null, clicks are ignored.
     */
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public MyFocusAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = View.inflate(mContext, R.layout.item_my_focus, null);
        MyViewHolder holder = new MyViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Each bind replaces the recycled row's old click handler with one carrying the position
        // this bind was made for.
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
        @BindView(R.id.head_img)
        CircularImageView mImg;
        @BindView(R.id.name)
        TextView mName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindViewData(MobileAttentionUserVo data,int position){
            // With no avatar path, no load is started and any pending load and previous image are
            // cleared.
            if(!TextUtils.isEmpty(data.getHeadimg())){
                // The stored path is appended to SERVER_URL, so a path such as "a.png" is fetched
                // from SERVER_URL + "a.png".
                Glide.with(mContext).load(UrlConstant.SERVER_URL+data.getHeadimg()).asBitmap().into(mImg);
            }else{
                Glide.clear(mImg);
                mImg.setImageDrawable(null);
            }
            if(!TextUtils.isEmpty(data.getUser_name())){
                mName.setText(data.getUser_name());
            }else{
                mName.setText("");
            }
        }
    }
}
