/*
 * Lists MobilePlaceListVo sites, each row showing a nine-photo grid, the district name, the
 * address, a distance and a navigation button. bindViewData turns the item's relative image paths
 * into full URLs, opens ImageActivity on the tapped photo, and formats the distance in km or m.
 * The navigation button reports its row position through ItemClickListener.onItemDaohangClick.
 */
package com.talnemex.yibaifen.ui.apply.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.model.vo.MobilePlaceListVo;
import com.talnemex.yibaifen.ui.ImageActivity;

import java.util.ArrayList;
import java.util.List;

public class SiteAdapter extends BaseRecyclerAdapter<MobilePlaceListVo> {

    private ItemClickListener mItemClickListener;
    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public SiteAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = View.inflate(mContext, R.layout.item_site, null);

        MyViewHolder vh = new MyViewHolder(v);

        return vh;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ninePhoto)
        BGANinePhotoLayout mPhotoLayout;
        @BindView(R.id.near)
        RoundTextView mNear;
        @BindView(R.id.district_tv)
        TextView mDistrict;
        @BindView(R.id.district_place)
        TextView mPlace;
        @BindView(R.id.juli)
        TextView mJuli;
        @BindView(R.id.daohang)
        LinearLayout mDaohang;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindViewData(MobilePlaceListVo data, final int position) {
            //九宫格
            final ArrayList<String> urlPhotos = new ArrayList<>();
            // Each stored path is prefixed with UrlConstant.SERVER_URL; a null or empty image list
            // leaves urlPhotos empty, so the grid gets no photos.
            if(data.getImgs() != null && data.getImgs().size() > 0) {
                for(String pic : data.getImgs()) {
                    urlPhotos.add(UrlConstant.SERVER_URL+pic);
                }
            }
            mPhotoLayout.setData(urlPhotos);

            // The delegate is replaced on every bind so it always refers to this row's urlPhotos.
            mPhotoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
                @Override
                public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                    Intent intent = new Intent(mContext, ImageActivity.class);
                    // NEW_TASK lets startActivity run when mContext is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putStringArrayListExtra("pic", urlPhotos);
                    intent.putExtra("position",  position);

                    mContext.startActivity(intent);
                }
            });

            //小区名称
            mDistrict.setText(data.getDistrict());
            //小区地址
            mPlace.setText(data.getAddress());
            //距离
            if(data.getDistance() != null) {
                // Distances are read as kilometres: 1 or more is shown with a km suffix, anything
                // below is multiplied by 1000 and shown in metres, so 0.5 becomes 500 m. Only a
                // non-null distance is written to mJuli.
                if(data.getDistance() >= 1) {
                    mJuli.setText(data.getDistance() + "km");
                }else {
                    mJuli.setText(data.getDistance()*1000 + "m");
                }
            }

            // The lambda captures this bind's row position; with no listener set the tap is
            // ignored.
            mDaohang.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemDaohangClick(v, position);
                }
            });
        }
    }
    public interface ItemClickListener {

        /**
         * item点击事件
         */
        void onItemClick(View view, int position);
        void onItemDaohangClick(View view, int position);
    }

}
