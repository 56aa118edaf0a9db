/*
 * Lists coaches for the user's chosen city in a pull-to-refresh RecyclerView, ten per page. The
 * refresh layout's delegate drives all loading: the initial beginRefreshing or a pull-down asks
 * for page 1, and a pull-up asks for mPage + 1 only while mCanLoadMore holds. Each request reads
 * the saved location record, runs on an io thread and is handled on the main thread, where page 1
 * replaces the adapter's items and later pages are appended. Tapping a row opens
 * CoachDetailActivity with that coach's id as a string extra.
 */
package com.talnemex.yibaifen.ui.apply.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.BaseActivity;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.model.LocalInfo;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.vo.MobileCoachListVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.home.adapter.CoachAdapter;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.talnemex.yibaifen.view.diver.DividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 全部教练：所选城市的教练，分页
 */
public class AllCoachActivity extends BaseActivity {

    /**
     * Page size sent to the server, and also the test for more data: a page that returns exactly
     * this many rows is taken to mean another page may follow.
     */
    private static final int PAGESIZE = 10;

    private BGARefreshLayout mRefreshLayout;
    private CoachAdapter mAdapter;
    /**
     * Last page loaded successfully; it changes only in onNext, so a failed load-more leaves it as
     * it was and the next pull-up asks for the same page again.
     */
    private int mPage = 1;
    /**
     * Starts false, so a pull-up before the first page arrives loads nothing.
     */
    private boolean mCanLoadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_list_layout);
        APP.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.title_tv)).setText("全部教练");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, 2, R.color.divider_color));
        mAdapter = new CoachAdapter(this);
        mAdapter.setItemClickListener((v, pos) -> {
            Intent intent = new Intent(this, CoachDetailActivity.class);
            // The id is sent as a String built with + "", not as a number.
            intent.putExtra("id", mAdapter.getItemData(pos).getId() + "");
            startActivity(intent);
        });
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.refresh);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                queryCoachPage(1);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // The request goes out only when the last page was full.
                if (mCanLoadMore) {
                    queryCoachPage(mPage + 1);
                }
                // Returning false tells BGARefreshLayout not to enter its loading-more state,
                // which is what happens once a short page has been seen.
                return mCanLoadMore;
            }
        });
        // Starts the refresh animation, which calls onBGARefreshLayoutBeginRefreshing and so loads
        // page 1 as soon as the screen opens.
        mRefreshLayout.beginRefreshing();
    }

    /**
     * page is final so the observer can compare it to 1 and store it in mPage once the reply
     * arrives.
     */
    private void queryCoachPage(final int page) {
        // Record 1 holds the user's saved city and coordinates; when it is missing, city_id, lat
        // and lng are all sent as empty strings.
        LocalInfo localInfo = LocalDao.queryById(1L);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", PAGESIZE);
        map.put("name", "");
        // A record with no selected city sends an empty city_id as well.
        map.put("city_id", localInfo == null || localInfo.getUser_select_city_id() == null ? "" : localInfo.getUser_select_city_id());
        map.put("district_id", "");
        map.put("school_id", "");
        map.put("order_by", 1);
        map.put("labels", "");
        // Coordinates go out as strings via + "", e.g. 30.5 becomes "30.5".
        map.put("lat", localInfo == null ? "" : localInfo.getUser_lat() + "");
        map.put("lng", localInfo == null ? "" : localInfo.getUser_lng() + "");
        mSubscription = NetworkUtil.getApiService().queryCoachPage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only stops the spinners; the list, mPage and mCanLoadMore keep
                        // their earlier values.
                        loaded();
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        // Spinners are stopped first so they end even when the response code is
                        // not 200.
                        loaded();
                        if (resultJson.getCode() != 200) {
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg() + "");
                            return;
                        }
                        List<MobileCoachListVo> list = null;
                        try {
                            // getData() is written back to JSON and reparsed so the "result" array
                            // can be picked out; a missing or null "result" leaves list null.
                            JSONObject data = new JSONObject(GsonUtil.getGson().toJson(resultJson.getData()));
                            if (data.has("result") && !data.isNull("result")) {
                                list = GsonUtil.getGson().fromJson(data.getJSONArray("result").toString(),
                                        new TypeToken<List<MobileCoachListVo>>() {}.getType());
                            }
                        } catch (JSONException e) {
                            // A parse failure also leaves list null and falls through to the page
                            // update below.
                            e.printStackTrace();
                        }
                        mPage = page;
                        // Only a refresh clears the adapter; load-more pages append to what is
                        // shown.
                        if (page == 1) {
                            mAdapter.clearItems();
                        }
                        mAdapter.addItems(list);
                        // Example: page 2 with 10 rows keeps load-more on; 7 rows or a null list
                        // turns it off.
                        mCanLoadMore = list != null && list.size() == PAGESIZE;
                        // The empty view is shown only when the adapter holds nothing after this
                        // page is applied.
                        findViewById(R.id.no_data).setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Shared by both outcomes: hides the first-load tip and ends whichever of refresh or load-more
     * is running.
     */
    private void loaded() {
        findViewById(R.id.loading_tip).setVisibility(View.GONE);
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }
}
