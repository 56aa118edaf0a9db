/*
 * Lists MobileUserLetterVo messages, each showing the other party's avatar and name plus the time
 * and content. letter_type decides which party is shown: 1 shows the recipient, and any other
 * value shows the sender. onBindViewHolder resets the row click listener with the current position
 * before the holder fills the views.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.model.vo.MobileUserLetterVo;
import com.szysky.customize.siv.SImageView;

public class LetterAdapter extends BaseRecyclerAdapter<MobileUserLetterVo> {

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    public LetterAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Set on every bind so the reported position matches the row's latest binding. Taps are
        // dropped while no listener is set.
        holder.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null)
                mItemClickListener.onItemClick(view, position);
        });
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(mContext, R.layout.item_letter, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_img)
        SImageView mHeadImg;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.time_tv)
        TextView mTime;
        @BindView(R.id.content_tv)
        TextView mContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both branches follow one pattern. A non-empty image path is appended to
         * UrlConstant.SERVER_URL and loaded, with head_default passed through setErrPicResID. A
         * null or empty path shows head_default directly. For example, letter_type 1 with
         * to_headimg set loads SERVER_URL plus that path and puts the 发给： prefix before the
         * recipient name. letter_type 2 uses the from_ fields and the 来自： prefix.
         */
        public void bindViewData(MobileUserLetterVo vo, int position) {
            if (vo.getLetter_type() == 1) {
                if (!TextUtils.isEmpty(vo.getTo_headimg())) {
                    mHeadImg.setErrPicResID(R.mipmap.head_default).setImageUrls(UrlConstant.SERVER_URL + vo.getTo_headimg());
                } else {
                    mHeadImg.setIdRes(R.mipmap.head_default);
                }
                mName.setText("发给：" + vo.getTo_user_name());
            } else {
                if (!TextUtils.isEmpty(vo.getFrom_headimg())) {
                    mHeadImg.setErrPicResID(R.mipmap.head_default).setImageUrls(UrlConstant.SERVER_URL + vo.getFrom_headimg());
                } else {
                    mHeadImg.setIdRes(R.mipmap.head_default);
                }
                mName.setText("来自：" + vo.getFrom_user_name());
            }
            // Time and content are copied as given, with no formatting.
            mTime.setText(vo.getCreate_time());
            mContent.setText(vo.getContent());
        }
    }


    public interface ItemClickListener {
        void onItemClick(View view, int pos);
    }

}
