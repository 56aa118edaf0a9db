/*
 * Shows MobilePraiseUserInfo items as a list of head images only, with each row inflated from
 * item_head_img. onBindViewHolder sets a click handler that passes the view and position to the
 * optional ItemClickListener. It then hands the item from getItemData to MyViewHolder, which loads
 * the image from the server.
 */
package com.talnemex.yibaifen.ui.moments.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.model.vo.MobilePraiseUserInfo;
import com.szysky.customize.siv.SImageView;

public class HeadImgAdapter extends BaseRecyclerAdapter<MobilePraiseUserInfo> {

    public HeadImgAdapter(Context context) {
        super(context);
    }

    public interface  ItemClickListener{
        void onItemClick(View view, int position);
    }

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Replaced on every bind and keeps the bind-time position, and it does nothing while no
        // listener is set.
        holder.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, position);
            }
        });
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_head_img, null);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        SImageView mImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindViewData(MobilePraiseUserInfo vo, final int position) {
            // The chained call registers head_default as the error picture first, then hands the
            // view SERVER_URL followed by the item's headimg path.
            mImg.setErrPicResID(R.mipmap.head_default).setImageUrls(UrlConstant.SERVER_URL + vo.getHeadimg());
        }
    }

}
