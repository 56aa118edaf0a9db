/*
 * Lists sign-up records (MobileSignUpVo) in a RecyclerView built from item_sign_up rows.
 * onBindViewHolder attaches a click handler that reports the row view and position to the optional
 * listener, then fills the row through MyViewHolder. Each row shows the avatar from the server, or
 * a blank image, along with the ref name, prefixed course and contact-phone lines, and a price
 * scaled down by 100 with no per-hour suffix.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.model.vo.MobileSignUpVo;
import com.talnemex.yibaifen.utils.LecoUtil;

public class SignUpAdapter extends BaseRecyclerAdapter<MobileSignUpVo> {

    /**
     * Optional; row clicks do nothing while this is null.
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
    public SignUpAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listener is read when the click happens, so it may be set after binding. The
        // position passed is the one captured when the row was bound.
        holder.itemView.setOnClickListener(view -> {
            if (null != mItemClickListener) {
                mItemClickListener.onItemClick(view, position);
            }
        });
        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.bindViewData(getItemData(position), position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams")
        View view = View.inflate(mContext, R.layout.item_sign_up, null);
        return new MyViewHolder(view);
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head_img)
        RoundedImageView mImg;//头像

        @BindView(R.id.name)
        TextView mNmae;//名字

        @BindView(R.id.kecheng_name)
        TextView kechengName;//课程

        @BindView(R.id.phone)
        TextView mPhone;//电话

        @BindView(R.id.price)
        TextView mPrice;//价格

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindViewData(MobileSignUpVo mobileSignUpVo, int position) {
            //头像
            if (!TextUtils.isEmpty(mobileSignUpVo.getHeadimg())) {
                // The headimg value is appended to SERVER_URL. The image is center-cropped into
                // the rounded view and shown without Glide's fade.
                Glide.with(mContext).load(UrlConstant.SERVER_URL + mobileSignUpVo.getHeadimg()).asBitmap().centerCrop().dontAnimate().into(mImg);
            } else {
                // Cancels any pending Glide request on this recycled view and clears the image, so
                // a row without an avatar does not keep one from an earlier item.
                Glide.clear(mImg);
                mImg.setImageDrawable(null);
            }
            // The name comes from the ref name and the phone from the contact phone, not from the
            // signed-up user's own fields.
            mNmae.setText(mobileSignUpVo.getRef_name());
            kechengName.setText("课程：" + mobileSignUpVo.getCourse_name());
            mPhone.setText("电话：" + mobileSignUpVo.getContact_phone());
            // A null price shows the fixed unknown text.
            if (mobileSignUpVo.getPrice() != null) {
                // The price is divided by 100.0 before formatting, so a stored 4500 is passed to
                // formatDouble as 45.0, with only the currency sign added in front.
                mPrice.setText("￥" + LecoUtil.formatDouble(mobileSignUpVo.getPrice() / 100.0));
            } else {
                mPrice.setText("未知");
            }
        }
    }
}
