/*
 * Shows MobileFirstFriendsCircleVo items in a RecyclerView, each row with an icon and a name
 * inside a ripple layout. onCreateViewHolder inflates item_circle into a MyViewHolder, and the
 * holder's constructor binds its fields by id. onBindViewHolder passes each item and its position
 * to bindViewData. Taps are forwarded to an optional ItemClickListener.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.common.listener.NoDoubleClickListener;
import com.talnemex.yibaifen.model.vo.MobileFirstFriendsCircleVo;
import com.szysky.customize.siv.SImageView;

public class CircleAdapter extends BaseRecyclerAdapter<MobileFirstFriendsCircleVo> {


    /**
     * May be null. bindViewData checks it at click time, not at bind time, so a listener set after
     * rows are bound still receives their taps.
     */
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(
            ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public CircleAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates MyViewHolder, so every row created here passes this
        // check.
        if (holder instanceof MyViewHolder){
            ((MyViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with no parent, so the layout_ parameters on item_circle's root
        // are not resolved against the RecyclerView.
        View view = View.inflate(mContext, R.layout.item_circle, null);
        return new MyViewHolder(view);
    }


    public interface ItemClickListener {
        public void onItemClick(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        MaterialRippleLayout mItem;
        @BindView(R.id.circle_icon)
        SImageView mIcon;
        @BindView(R.id.circle_tv)
        TextView mName;

        //给布局指定界面
        public MyViewHolder(View view) {
            super(view);
            //ButterKnife 关联
            ButterKnife.bind(this, view);
        }

        public void bindViewData(MobileFirstFriendsCircleVo vo, final int position) {
            // The icon URL is SERVER_URL followed by the item's icon path. An empty or null path
            // shows the more drawable directly, and a failed load falls back to the same drawable,
            // so both cases look alike.
            if(!TextUtils.isEmpty(vo.getIcon())){
                mIcon.setErrPicResID(R.mipmap.more).setImageUrls(UrlConstant.SERVER_URL+vo.getIcon());
            }else{
                mIcon.setIdRes(R.mipmap.more);
            }
            mName.setText(vo.getName());
            // A fresh listener is set on every bind, so a recycled row reports the position it was
            // most recently bound to, captured here as a final value.
            mItem.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }
}
