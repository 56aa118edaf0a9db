/*
 * Shows each city's name in the row's tvCity view; the layout passed in must contain a TextView
 * with that id.
 */
package com.talnemex.yibaifen.common.selectcity;

import android.content.Context;

import com.talnemex.yibaifen.R;

import java.util.List;

/**
 * 城市列表，每行显示城市名
 */
public class MeituanAdapter extends CommonAdapter<MeiTuanBean> {

    public MeituanAdapter(Context context, int layoutId, List<MeiTuanBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, MeiTuanBean cityBean) {
        holder.setText(R.id.tvCity, cityBean.getCity());
    }
}
