/*
 * Binds AreaBean items into the shared item layout, showing each district name in tvCity.
 */
package com.talnemex.yibaifen.common.selectcity;

import android.content.Context;

import com.talnemex.yibaifen.R;

import java.util.List;

public class AreaAdapter extends CommonAdapter<AreaBean> {
    public AreaAdapter(Context context, int layoutId, List<AreaBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, AreaBean cityBean) {
        holder.setText(R.id.tvCity, cityBean.getDistrict());
    }
}
