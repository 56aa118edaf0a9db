/*
 * Shows the replies to a topic as MobileReplyVo rows with a sender line, a floor label and time,
 * emoji text and a photo grid. bindViewData compares each reply's user ids with topicUserId to add
 * the 楼主 marker, so setTopicUserId must be called before rows are bound. Name taps go to
 * ItemClickListener.onItemClick and reply-button taps go to onItemReplyClick. Photo taps open
 * BGAPhotoPreviewActivity at the tapped image.
 */
package com.talnemex.yibaifen.ui.moments.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.common.listener.NoDoubleClickListener;
import com.talnemex.yibaifen.model.vo.MobileReplyVo;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.szysky.customize.siv.SImageView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;

public class CommentDAdapter extends BaseRecyclerAdapter<MobileReplyVo> {
    /**
     * Topic author's id, read through getTopicUserId on every bind and unboxed with intValue, so
     * binding throws NullPointerException while it is null.
     */
    private Integer topicUserId;
    private ItemClickListener mItemClickListener;
    public void setItemClickListener(
            ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
    public CommentDAdapter(Context context) {
        super(context);
    }

    public Integer getTopicUserId() {
        return topicUserId;
    }

    public void setTopicUserId(Integer topicUserId) {
        this.topicUserId = topicUserId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder){
            ((MyViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_pinglun, null);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_img)
        SImageView mImg;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.time_tv)
        TextView mTime;
        @BindView(R.id.reply)
        TextView mReply;
        @BindView(R.id.content_tv)
        EmojiconTextView mContent;
        @BindView(R.id.ninePhoto)
        BGASortableNinePhotoLayout mNinePhotoLayout;
        //给布局指定界面
        public MyViewHolder(View view) {
            super(view);
            //ButterKnife 关联
            ButterKnife.bind(this, view);
        }

        public void bindViewData(MobileReplyVo vo, final int position) {

            // A non-null tu_user_id marks a reply to another user: the avatar is hidden and the
            // name line reads sender, 回复, target. Without it the row is a direct comment with an
            // avatar. fu_user_id is unboxed in both branches, so it must be non-null.
            if(vo.getTu_user_id()!=null){
                mImg.setVisibility(View.GONE);
                // At most one 楼主 marker is added. It goes after the sender if the sender is the
                // topic author, otherwise after the target if the target is the author. Example
                // with topicUserId 7: fu 7 and tu 9 give "A 楼主 回复 B", while fu 9 and tu 7 give "A
                // 回复 B 楼主".
                if(vo.getFu_user_id().intValue()==getTopicUserId().intValue()){
                    mName.setText(Html.fromHtml(vo.getFu_user_name()
                            + "<font color=\"#2fbff4\"> 楼主</font>"
                            + "<font color=\"#dd403b\"> 回复 </font>"
                            + vo.getTu_user_name()));
                }else if(vo.getTu_user_id().intValue()==getTopicUserId().intValue()){
                    mName.setText(Html.fromHtml(vo.getFu_user_name()
                            + "<font color=\"#dd403b\"> 回复 </font>"
                            + vo.getTu_user_name()
                            + "<font color=\"#2fbff4\"> 楼主</font>"));
                }else{
                    mName.setText(Html.fromHtml(vo.getFu_user_name()
                            + "<font color=\"#dd403b\"> 回复 </font>"
                            + vo.getTu_user_name()));
                }

            }else{
                mImg.setVisibility(View.VISIBLE);
                // The avatar URL is SERVER_URL followed by the head image path, with head_default
                // shown if the load fails.
                mImg.setErrPicResID(R.mipmap.head_default).setImageUrls(UrlConstant.SERVER_URL +vo.getFu_user_headimg());

                if(!TextUtils.isEmpty(vo.getFu_user_headimg())){

                }
                if(vo.getFu_user_id().intValue()==getTopicUserId().intValue()){
                    mName.setText(Html.fromHtml(vo.getFu_user_name()
                            + "<font color=\"#2fbff4\"> 楼主</font>"));
                }else{
                    // Plain text without HTML, because no marker is needed when the sender is not
                    // the topic author.
                    mName.setText(vo.getFu_user_name());
                }

            }
            // The listener is replaced on each bind so that a recycled row passes its current bind
            // position.
            mName.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(view, position);
                    }
                }
            });
            // Floor label: position 0 gives "沙发", and any other position shows position+1 followed
            // by 楼. For example, position 2 gives "3楼", so no row is labelled "1楼".
            String str="";
            if(position==0){
                str="沙发　";
            }else{
                str=(position+1)+"楼　";
            }
            mTime.setText(str+ LecoUtil.formatStrTime(vo.getCreate_time()));
            mContent.setText(vo.getContent());
            mReply.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemReplyClick(view, position);
                    }
                }
            });

            // Image paths that start with "http" are used as given. All others get SERVER_URL
            // prepended. An empty list is passed too, so a recycled row drops the old photos.
            ArrayList<String> imgs= new ArrayList<>();
            if(vo.getImgs()!=null&& vo.getImgs().size()>0){
                for(String img:vo.getImgs()){
                    if(img.startsWith("http")){
                        imgs.add(img);
                    }else{
                        imgs.add(UrlConstant.SERVER_URL +img);
                    }
                }
            }
            mNinePhotoLayout.setData(imgs);
            // Of the three grid callbacks, only onClickNinePhotoItem acts; the add and delete
            // callbacks do nothing here.
            mNinePhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
                @Override
                public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

                }

                @Override
                public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

                }

                @Override
                public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                    // The preview receives the whole list plus the tapped index, so it opens on
                    // that photo. FLAG_ACTIVITY_NEW_TASK lets the start succeed even when mContext
                    // is not an Activity.
                    mContext.startActivity(BGAPhotoPreviewActivity.newIntent(mContext, null, models,
                            position).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }


            });
        }
    }


    /**
     * Both callbacks receive the tapped view and the position captured at bind time: onItemClick
     * for taps on the name line, and onItemReplyClick for taps on the reply view.
     */
    public interface ItemClickListener {
        public void onItemClick(View view, int position);
        public void onItemReplyClick(View view, int position);
    }

}
