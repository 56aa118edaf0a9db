/*
 * Shows MobileReplyVo replies in a RecyclerView, each row with the fu_user avatar and name, the
 * time, the text and a grid of attached images. onCreateViewHolder inflates item_new_pinglun and
 * builds MyViewHolder. onBindViewHolder forwards row clicks to the optional listener and lets the
 * holder fill the row. Image paths are turned into full URLs by prefixing SERVER_URL unless they
 * already start with "http", and tapping an image opens BGAPhotoPreviewActivity over the reply's
 * image list.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.model.vo.MobileReplyVo;

import java.util.ArrayList;

public class NewCommentAdapter extends BaseRecyclerAdapter<MobileReplyVo> {
    public interface ItemClickListener {
        void onItemClick(View view, int pos);
    }

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public NewCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = View.inflate(mContext, R.layout.item_new_pinglun, null);
        MyViewHolder holder = new MyViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A fresh handler per bind carries this bind's position; a null listener at click time
        // ignores the click.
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
        CircularImageView mHeadImg;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.time_tv)
        TextView mTime;
        @BindView(R.id.content_tv)
        TextView mContent;
        @BindView(R.id.ninePhoto)
        BGASortableNinePhotoLayout mNinePhotoLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindViewData(MobileReplyVo data, int position){
            // An empty avatar path starts no load and clears the previous avatar of a recycled row.
            if(!TextUtils.isEmpty(data.getFu_user_headimg())){
                // A relative path is appended to SERVER_URL before Glide loads it as a bitmap into
                // the round view.
                Glide.with(mContext).load(UrlConstant.SERVER_URL+data.getFu_user_headimg()).asBitmap().into(mHeadImg);
            }else{
                Glide.clear(mHeadImg);
                mHeadImg.setImageDrawable(null);
            }
            mTime.setText(data.getCreate_time());
            mName.setText(data.getFu_user_name());
            mContent.setText(data.getContent());
            // An empty list is passed too, so a recycled row drops the earlier images.
            ArrayList<String> images = new ArrayList<>();
            // A null or empty imgs list leaves images empty.
            if(data.getImgs()!=null&&data.getImgs().size()>0){
                for(String url : data.getImgs()){
                    // Paths starting with "http", which also covers "https", are used as is; any
                    // other, e.g. "img/1.jpg", becomes SERVER_URL + "img/1.jpg".
                    if(url.startsWith("http")){
                        images.add(url);
                    }else{
                        images.add(UrlConstant.SERVER_URL+url);
                    }
                }
            }
            mNinePhotoLayout.setData(images);
            // A new delegate replaces the last one on each bind; only taps on a photo act, while
            // the add and delete callbacks do nothing.
            mNinePhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
                @Override
                public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {

                }

                @Override
                public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {

                }

                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity;
                // position here is the tapped image's index in models, not the row position it
                // shadows.
                @Override
                public void onClickNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int position, String s, ArrayList<String> models) {
                    // Preview the tapped image among all images of this reply
                    mContext.startActivity(BGAPhotoPreviewActivity.newIntent(mContext, null, models, position).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                }
            });
        }
    }
}
