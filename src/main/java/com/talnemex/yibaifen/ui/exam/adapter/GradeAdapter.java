/*
 * Shows weekly ranking rows from fourth place on, each with rank, avatar, nickname, score and time
 * used. An empty avatar path shows the default head image, and other paths are prefixed with
 * UrlConstant.SERVER_URL and loaded through SImageView. Cost time is shown as minutes and seconds
 * once it reaches 60.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.szysky.customize.siv.SImageView;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.model.TPaihang;

/**
 * 每周榜单第4名起：名次、头像、昵称、成绩、用时
 */
public class GradeAdapter extends BaseRecyclerAdapter<TPaihang> {

    public GradeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.item_grade, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TPaihang paihang = getItemData(position);
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // 前三名在领奖台上，列表从第4名开始
        viewHolder.mRank.setText((position + 4) + "");
        if (TextUtils.isEmpty(paihang.getHeadimg())) {
            viewHolder.mHead.setIdRes(R.mipmap.head_default);
        } else {
            viewHolder.mHead.setErrPicResID(R.mipmap.head_default).setImageUrls(UrlConstant.SERVER_URL + paihang.getHeadimg());
        }
        viewHolder.mName.setText(paihang.getNick_name());
        viewHolder.mPoint.setText(paihang.getScore() + "分");
        Integer time = paihang.getCost_time();
        // Example: 125 shows 2分5秒, 60 shows 1分0秒, 45 shows 45秒, and null shows nothing.
        viewHolder.mTime.setText(time == null ? "" : time >= 60 ? time / 60 + "分" + time % 60 + "秒" : time + "秒");
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mRank;
        SImageView mHead;
        TextView mName;
        TextView mPoint;
        TextView mTime;

        /**
         * The views are found once per holder and reused on every rebind.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            mRank = (TextView) itemView.findViewById(R.id.rank);
            mHead = (SImageView) itemView.findViewById(R.id.head_img);
            mName = (TextView) itemView.findViewById(R.id.name);
            mPoint = (TextView) itemView.findViewById(R.id.point_tv);
            mTime = (TextView) itemView.findViewById(R.id.time_tv);
        }
    }
}
