/*
 * Lists MobileUserContactVo entries as contact rows with an avatar, a nickname, a direct or
 * indirect badge and a VIP icon. The badge comes from the adapter-wide type field rather than from
 * each record, so every row in one adapter shows the same badge. setType must therefore come
 * before binding; a later change only shows once rows rebind. Row taps report the bound position
 * to the optional ItemClickListener.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.model.vo.MobileUserContactVo;
import com.szysky.customize.siv.SImageView;

/**
 * 人脉列表
 */
public class MyContactsAdapter extends BaseRecyclerAdapter<MobileUserContactVo> {

    private ItemClickListener mItemClickListener;
    /**
     * 1 selects the direct-contact badge. Any other value, including the default 0, selects the
     * indirect one.
     */
    private int type;

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    public MyContactsAdapter(Context context) {
        super(context);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, position);
            }
        });
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the root's layout_ attributes are not applied.
        View view = View.inflate(mContext, R.layout.item_contacts, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_img)
        SImageView mHeadImg;
        @BindView(R.id.type)
        RoundTextView mType;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.vip_lv)
        ImageView mLv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindViewData(MobileUserContactVo vo, int position) {
            mName.setText(vo.getNick_name());
            // A null or empty headimg shows head_default at once. Otherwise SERVER_URL plus the
            // path is loaded, with head_default passed through setLoadingResID.
            if (TextUtils.isEmpty(vo.getHeadimg())) {
                mHeadImg.setIdRes(R.mipmap.head_default);
            } else {
                mHeadImg.setLoadingResID(R.mipmap.head_default).setImageUrls(UrlConstant.SERVER_URL + vo.getHeadimg());
            }
            if (getType() == 1)
                mType.setText("直接人脉");
            else
                mType.setText("间接人脉");
            // is_vip is a boxed value, so it is checked for null before the comparison unboxes it.
            // Null and every value other than 1 give the ordinary-user icon.
            if (vo.getIs_vip() != null) {
                if (vo.getIs_vip() == 1)
                    mLv.setImageResource(R.mipmap.wdrm_gxvip);
                else
                    mLv.setImageResource(R.mipmap.wdrm_ptyh);
            } else {
                mLv.setImageResource(R.mipmap.wdrm_ptyh);
            }
        }
    }


    public interface ItemClickListener {
        void onItemClick(View view, int pos);
    }

}
