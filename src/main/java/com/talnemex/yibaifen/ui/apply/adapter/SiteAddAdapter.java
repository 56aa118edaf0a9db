package com.talnemex.yibaifen.ui.apply.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.listener.NoDoubleClickListener;
import com.talnemex.yibaifen.ui.mine.adapter.ImgAdapter;
import com.talnemex.yibaifen.utils.DisplayUtil;
import com.talnemex.yibaifen.view.diver.DividerItemDecoration;

/**
 * Each String item is one editable block that holds its own horizontal image list, an add-picture
 * button and a delete button. The string value holds the block's photo paths, joined by ",".
 */
public class SiteAddAdapter extends BaseRecyclerAdapter<String> {

    private ItemClickListener mItemClickListener;
    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;

    }

    public SiteAddAdapter(Context context) {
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

        // Inflated without a parent, so the root's layout params from XML are ignored.
        View v = View.inflate(mContext, R.layout.item_site_add, null);

        MyViewHolder vh = new MyViewHolder(v);

        return vh;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_pic)
        ImageView mAddPic;
        @BindView(R.id.img_list)
        RecyclerView mImgList;
        @BindView(R.id.delete_tv)
        TextView mDelete;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Added once per holder: a rebind keeps the same 10dp gap between the images.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, 0, DisplayUtil.dp2px(mContext, 10), R.color.white);
            mImgList.addItemDecoration(dividerItemDecoration);
        }

        /**
         * Everything in this block runs on every bind, including a fresh ImgAdapter filled from the
         * item's paths; the image list's gap is set once, in the constructor.
         */
        public void bindViewData(String data, final int position) {
            //初始化图片列表
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mImgList.setHasFixedSize(true);
            mImgList.setLayoutManager(layoutManager);
            mImgList.setItemAnimator(new DefaultItemAnimator());

            ImgAdapter imgAdapter = new ImgAdapter(mContext);
            // The item holds the site's photo paths joined by ","; a new site ("") gives ImgAdapter
            // one empty entry as its only item.
            for (String img : data.split(",")) {
                imgAdapter.addItem(img);
            }
            mImgList.setAdapter(imgAdapter);

            // NoDoubleClickListener screens out fast repeat taps, so an add or a delete is not
            // fired twice.
            mAddPic.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mItemClickListener != null) {
                        // position is the one captured at bind time; after a delete the rows below
                        // hold stale positions until they are rebound.
                        mItemClickListener.onItemAddPicClick(v, position);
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
    public interface ItemClickListener {

        void onItemAddPicClick(View view, int position);
        void onItemDeleteClick(View view, int position);
    }

}
