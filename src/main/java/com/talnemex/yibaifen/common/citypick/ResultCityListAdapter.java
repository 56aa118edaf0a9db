/*
 * Backs a ListView of city search results: each row inflates item_select_city and shows the city's
 * name in tvCity, reusing recycled rows through a holder stored as the view tag, while changeData
 * swaps in a new result set and refreshes the list.
 */
package com.talnemex.yibaifen.common.citypick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.model.TCity;

import java.util.List;

/**
 * 城市搜索结果列表的adapter
 */

public class ResultCityListAdapter extends BaseAdapter {

    /**
     * May be null, in which case the adapter reports zero rows; changeData adopts the first list
     * it is given and copies into that list afterwards.
     */
    private List<TCity> mCities;
    private Context mContext;

    public ResultCityListAdapter(Context context, List<TCity> cities) {
        mCities = cities;
        mContext = context;
    }

    public void changeData(List<TCity> cities) {
        if (mCities == null) {
            mCities = cities;
        } else {
            // Clearing and refilling keeps the list instance the adapter already holds instead of
            // replacing it.
            mCities.clear();
            mCities.addAll(cities);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public TCity getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultViewHolder holder;
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // stored as the tag; otherwise the holder comes back from the tag without another
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_city, parent, false);
            holder = new ResultViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tvCity);
            convertView.setTag(holder);
        } else {
            holder = (ResultViewHolder) convertView.getTag();
        }
        holder.name.setText(mCities.get(position).getCity());
        return convertView;
    }

    public static class ResultViewHolder {
        TextView name;
    }
}
