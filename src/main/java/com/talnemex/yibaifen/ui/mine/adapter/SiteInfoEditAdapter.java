/*
 * Shows a list of place records, each with a name, a distance label, a photo grid and edit and
 * delete buttons. onCreateViewHolder inflates item_site_edit into a MyViewHolder, ButterKnife
 * fills in its views, and onBindViewHolder passes it the item at that position through
 * bindViewData. Row, edit and delete taps go to the single ItemClickListener with the row
 * position, and a photo tap opens a preview of that row's photos.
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
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.common.listener.NoDoubleClickListener;
import com.talnemex.yibaifen.model.vo.MobilePlaceListVo;

import java.util.ArrayList;

/**
 * 地点信息
 */
public class SiteInfoEditAdapter extends BaseRecyclerAdapter<MobilePlaceListVo> {

    /**
     * Read when a tap happens rather than at bind time, so a listener set after rows are shown
     * still gets taps; while it is null, taps are dropped.
     */
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public SiteInfoEditAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A new listener is set on every bind because holders are recycled. The captured position
        // is the index from this bind, so it goes stale if items move without a rebind.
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
        // With a null root, the layout_width and layout_height of the item's root element are not
        // applied from a parent.
        View convertView = View.inflate(mContext, R.layout.item_site_edit, null);
        return new MyViewHolder(convertView);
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
            // A null distance shows "未知"; any other value gets the unit appended, e.g. 2.5 becomes
            // "2.5km".
            if (vo.getDistance() != null)
                mDistance.setText(vo.getDistance()+"km");
            else mDistance.setText("未知");

            ArrayList<String> imgList = new ArrayList<>();
            if (vo.getImgs() != null && vo.getImgs().size() > 0) {
                for (String img : vo.getImgs()) {
                    // Entries that start with "http" (which includes "https") are kept as full
                    // URLs. Any other entry is taken as a server path, e.g. "/img/a.jpg" becomes
                    // UrlConstant.SERVER_URL + "/img/a.jpg". A null or empty list leaves the grid
                    // empty.
                    if (img.startsWith("http")){
                        imgList.add(img);
                    }else{
                        imgList.add(UrlConstant.SERVER_URL + img);
                    }
                }
            }

            // Both setData and setDelegate run on every bind, so a recycled holder drops the
            // previous row's photos and handlers.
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
                    // Here position is the photo's index within models, not the row position.
                    // FLAG_ACTIVITY_NEW_TASK lets the preview start even when mContext is not an
                    // Activity context.
                    mContext.startActivity(BGAPhotoPreviewActivity.newIntent(mContext, null, models, position)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });

            mEdit.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mItemClickListener != null) {
                        // The position passed is the row index from the bind that set this
                        // listener.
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
