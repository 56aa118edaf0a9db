/*
 * Lists feedback entries in a RecyclerView, each with title, content, type, creation time and a
 * grid of attached photos. onBindViewHolder wires the whole-row tap to the optional listener, then
 * has the holder fill the views. The holder turns each image path into a full address by prefixing
 * the server URL and shows the results in the grid. Tapping a photo opens ImageActivity with the
 * whole list and the tapped index.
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

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.model.vo.MobileFeedbackVo;
import com.talnemex.yibaifen.ui.ImageActivity;

import java.util.ArrayList;

public class FeedbackAdapter extends BaseRecyclerAdapter<MobileFeedbackVo>{

    /**
     * Null until set, and row taps are then ignored.
     */
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public FeedbackAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        holder.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, position);
            }
        });

        if (holder instanceof FeedbackAdapter.MyViewHolder) {
            ((MyViewHolder) holder).bindViewData(getItemData(position), position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_feedback, null);
        return new FeedbackAdapter.MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.feed_back_title)
        TextView mTitle;
        @BindView(R.id.content_tv)
        TextView mContent;
        @BindView(R.id.time_tv)
        TextView mTime;
        @BindView(R.id.type_tv)
        TextView mType;
        @BindView(R.id.ninePhoto)
        BGANinePhotoLayout mPhotoLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindViewData(MobileFeedbackVo royer , int position){

            // Built fresh on each bind so a reused row never shows another entry's photos; a null
            // or empty image list leaves it empty, and the grid gets an empty list.
            ArrayList<String> pic = new ArrayList<>();
            if (royer.getImgs() != null && royer.getImgs().size() > 0) {
                for (String img : royer.getImgs()) {
                    // Example: a path img/a.jpg becomes SERVER_URL directly followed by img/a.jpg,
                    // with no separator added.
                    pic.add(UrlConstant.SERVER_URL + img);
                }
            }
            mPhotoLayout.setData(pic);

            // position1 is the index of the tapped photo within the grid, not the row position
            // passed to bindViewData.
            mPhotoLayout.setDelegate((photoLayout, view, position1, model, models) -> {

                Intent intent = new Intent(mContext, ImageActivity.class);
                // Needed when mContext is not an Activity, because starting an activity from such
                // a context requires the new-task flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The list goes under the key pic and the tapped index under position; both keys
                // must match what ImageActivity reads.
                intent.putStringArrayListExtra("pic", pic);
                intent.putExtra("position", position1);
                mContext.startActivity(intent);

            });


            mTitle.setText(royer.getTitle());
            mContent.setText(royer.getContent());
            mType.setText(royer.getType_info());
            mTime.setText(royer.getCreate_time());
        }
    }

    public interface ItemClickListener {

        void onItemClick(View view, int position);
    }
}
