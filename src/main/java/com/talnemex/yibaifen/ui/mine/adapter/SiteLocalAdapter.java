/*
 * Lists locally held place records with the item_site_edit layout and the same three callbacks as
 * SiteInfoEditAdapter. onCreateViewHolder builds a MyViewHolder that ButterKnife fills in.
 * onBindViewHolder sets a row tap listener and then has bindViewData show the record's name,
 * distance and photos and wire the edit and delete buttons. Unlike SiteInfoEditAdapter, image
 * paths go to the photo grid unchanged.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.listener.NoDoubleClickListener;
import com.talnemex.yibaifen.model.vo.MobilePlaceListVo;

import java.util.ArrayList;

/**
 * 本地地点信息
 */
public class SiteLocalAdapter extends BaseRecyclerAdapter<MobilePlaceListVo> {

    /**
     * Checked for null at tap time, so taps made before setItemClickListener is called are
     * ignored, and replacing it takes effect without rebinding.
     */
    private SiteLocalAdapter.ItemClickListener mItemClickListener;

    public void setItemClickListener(SiteLocalAdapter.ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public SiteLocalAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The listener is replaced on each bind so a recycled holder reports the position of the
        // row it now shows.
        holder.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, position);
            }
        });
        if (holder instanceof SiteLocalAdapter.MyViewHolder) {
            ((SiteLocalAdapter.MyViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without a parent, so the root's own layout_* attributes are not
        // applied.
        View convertView = View.inflate(mContext, R.layout.item_site_edit, null);
        return new SiteLocalAdapter.MyViewHolder(convertView);
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onItemEditClick(View v, int position);

        void onItemDeleteClick(View v, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.distance_tv)
        TextView mDistance;
        @BindView(R.id.ninePhoto)
        BGASortableNinePhotoLayout mNinePhotoLayout;
        @BindView(R.id.edit_tv)
        TextView mEdit;
        @BindView(R.id.delete_tv)
        TextView mDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindViewData(MobilePlaceListVo vo, int position) {
            mName.setText(vo.getName());
            // A null distance shows "未知"; otherwise the value is followed by "km", e.g. 0.8 shows
            // "0.8km".
            if (vo.getDistance() != null)
                mDistance.setText(vo.getDistance()+"km");
            else mDistance.setText("未知");

            ArrayList<String> imgList = new ArrayList<>();
            // Paths are used exactly as stored, with no server prefix, and a null getImgs() leaves
            // the list empty.
            if (vo.getImgs() != null) imgList.addAll(vo.getImgs());

            // Both data and delegate are set again on every bind, so a recycled holder shows only
            // this row's photos.
            mNinePhotoLayout.setData(imgList);
            mNinePhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
                @Override
                public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                }

                @Override
                public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                }

                @Override
                public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                    // position is the tapped photo's index within models and shadows the row
                    // position. The new-task flag lets the preview start from a context that is
                    // not an Activity.
                    mContext.startActivity(BGAPhotoPreviewActivity.newIntent(mContext, null, models, position)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });

            // The edit and delete handlers capture this bind's row position and pass it through
            // unchanged.
            mEdit.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemEditClick(v, position);
                    }
                }
            });

            mDelete.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemDeleteClick(v, position);
                    }
                }
            });
        }
    }
}
