/*
 * Shows MobilePraiseUserInfo items as rows with a round head image and a name, each built from the
 * item_dianzan layout. onCreateViewHolder inflates a row and wraps it in MyViewHolder, which binds
 * its views when it is built. onBindViewHolder then sets a row click handler and fills the holder
 * from getItemData(position). Clicks reach the caller only through the ItemClickListener given to
 * setItemClickListener.
 */
package com.talnemex.yibaifen.ui.moments.adapter;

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
import com.talnemex.yibaifen.model.vo.MobilePraiseUserInfo;

public class DianzanAdapter extends BaseRecyclerAdapter<MobilePraiseUserInfo> {

    public DianzanAdapter(Context context) {
        super(context);
    }

    public interface  ItemClickListener{
        void onItemClick(View view, int position);
    }

    /**
     * Stays null until setItemClickListener is called, and until then row clicks are ignored.
     */
    private DianzanAdapter.ItemClickListener mItemClickListener;

    public void setItemClickListener(DianzanAdapter.ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new handler is set on every bind and keeps the position passed here, so it reports the
        // position the row had when it was last bound.
        holder.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, position);
            }
        });
        if (holder instanceof DianzanAdapter.MyViewHolder) {
            ((DianzanAdapter.MyViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is given, so the row is returned unattached and the RecyclerView adds it
        // itself.
        View view = View.inflate(mContext, R.layout.item_dianzan, null);
        return new DianzanAdapter.MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_img)
        CircularImageView mHeadImg;
        @BindView(R.id.name)
        TextView mName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindViewData(MobilePraiseUserInfo vo, final int position) {
            // With no head image path, the load is skipped and the row's image is cleared.
            if (!TextUtils.isEmpty(vo.getHeadimg())) {
                // Loads SERVER_URL followed by the stored path as a bitmap into the round view.
                Glide.with(mContext).load(UrlConstant.SERVER_URL + vo.getHeadimg()).asBitmap().into(mHeadImg);
            } else {
                Glide.clear(mHeadImg);
                mHeadImg.setImageDrawable(null);
            }
            mName.setText(vo.getUser_name());
        }
    }

}
