/*
 * Lists MobileUserIntegralVo entries in a RecyclerView, one row per entry showing the signed point
 * change, its from_info text and its creation time. onCreateViewHolder inflates the row and builds
 * MyViewHolder, which binds its views through ButterKnife. onBindViewHolder attaches click
 * forwarding to the optional listener, then lets the holder fill the row from the item at that
 * position.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.model.vo.MobileUserIntegralVo;

public class MyIntegralAdapter extends BaseRecyclerAdapter<MobileUserIntegralVo> {
    public interface ItemClickListener {
        void onItemClick(View view, int pos);
    }

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public MyIntegralAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = View.inflate(mContext, R.layout.item_my_integral, null);
        MyViewHolder holder = new MyViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Replaced on every bind; a null listener at click time means the click is dropped.
        holder.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, position);
            }
        });
        if(holder instanceof MyViewHolder){
            ((MyViewHolder) holder).bindViewData(getItemData(position),position);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type_tv)
        TextView mType;
        @BindView(R.id.time_tv)
        TextView mTime;
        @BindView(R.id.point_tv)
        TextView mPoint_tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindViewData(MobileUserIntegralVo data,int position){
            // Only positive amounts get an explicit plus sign: 5 shows "+5", 0 shows "0" and -3
            // already prints as "-3".
            if(data.getIntegral()>0){
                mPoint_tv.setText("+"+data.getIntegral());
            }else{
                mPoint_tv.setText(data.getIntegral()+"");
            }
            // Both texts are set on every bind, so a recycled row shows this entry's values.
            mType.setText(data.getFrom_info());
            mTime.setText(data.getCreate_time());
        }
    }
}
