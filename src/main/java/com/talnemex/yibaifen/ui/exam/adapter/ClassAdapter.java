/*
 * Lists courses in a RecyclerView and fills each row's views by findViewById on every bind, since
 * the holder keeps no view references. Prices are divided by 100.0 before LecoUtil.formatDouble,
 * and the market price is shown struck through. Taps go through NoDoubleClickListener to the
 * listener with the bound position.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.listener.NoDoubleClickListener;
import com.talnemex.yibaifen.model.vo.MobileCourseListVo;
import com.talnemex.yibaifen.utils.LecoUtil;

/**
 * 课程列表：名称、类型、价格、市场价、描述和"报名"；点一行即报名该课程
 */
public class ClassAdapter extends BaseRecyclerAdapter<MobileCourseListVo> {

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public ClassAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MobileCourseListVo course = getItemData(position);
        View v = holder.itemView;
        // The listener is replaced on each bind so a recycled row reports its current position;
        // with no listener set the tap is dropped.
        v.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, position);
                }
            }
        });
        ((TextView) v.findViewById(R.id.name)).setText(course.getName());
        ((TextView) v.findViewById(R.id.type_tv)).setText(course.getCourse_type());
        ((TextView) v.findViewById(R.id.price)).setText(course.getPrice() != null
                ? "￥" + LecoUtil.formatDouble(course.getPrice() / 100.0) : "");
        // A null price or market price shows an empty string. Otherwise a value such as 12990 is
        // passed to formatDouble as 129.9 and shown after a yen sign.
        TextView marketPrice = (TextView) v.findViewById(R.id.market_price);
        marketPrice.setText(course.getMarket_price() != null
                ? "￥" + LecoUtil.formatDouble(course.getMarket_price() / 100.0) : "");
        // OR-ing the flag keeps any other paint flags, and setting it again on a rebind changes
        // nothing.
        marketPrice.getPaint().setFlags(marketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) v.findViewById(R.id.description_tv)).setText(course.getDescription());
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        MyViewHolder(View view) {
            super(view);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
