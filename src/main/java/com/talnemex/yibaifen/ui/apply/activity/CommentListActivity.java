/*
 * Pages through the comments for one item, given by the "id" and "type" extras, in a
 * pull-to-refresh list of 20 per page. The refresh layout's delegate loads page 1 on start or
 * pull-down and mPage + 1 on pull-up while the last page was full. Each reply is handled on the
 * main thread, where page 1 replaces the list and later pages append; an empty result shows the
 * no-data view.
 */
package com.talnemex.yibaifen.ui.apply.activity;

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
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.vo.MobileCommentVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.ui.exam.adapter.CommentAdapter;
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
 * 全部评论：某驾校（type 1）、教练（2）或陪练（3）的评论，分页
 */
public class CommentListActivity extends BaseActivity {

    /**
     * Twenty rows per request; a full page of 20 is what allows the next pull-up to load.
     */
    private static final int PAGESIZE = 20;

    private BGARefreshLayout mRefreshLayout;
    private CommentAdapter mAdapter;
    /**
     * Id of the commented item, kept as the string from the intent and sent as ref_id.
     */
    private String mId;
    /**
     * Sent as ref_type; defaults to 2 when the intent has no "type" extra.
     */
    private int mType;
    private int mPage = 1;
    /**
     * False until a full page arrives, so pull-up is refused before then.
     */
    private boolean mCanLoadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_list_layout);
        APP.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.title_tv)).setText("全部评论");
        mId = getIntent().getStringExtra("id");
        // Without a "type" extra the list is for a coach (2).
        mType = getIntent().getIntExtra("type", 2);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, 2, R.color.divider_color));
        mAdapter = new CommentAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.refresh);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                queryComment(1);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                if (mCanLoadMore) {
                    queryComment(mPage + 1);
                }
                // False keeps BGARefreshLayout from entering load-more after a short page.
                return mCanLoadMore;
            }
        });
        // Fires the refresh callback, which loads page 1 when the screen opens.
        mRefreshLayout.beginRefreshing();
    }

    private void queryComment(final int page) {
        // The user cache is read on each request, so a login change shows on the next load.
        UserCache userCache = UserCache.getInstance(this);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", PAGESIZE);
        // star and has_img go out empty, so no star or image filter is sent.
        map.put("star", "");
        map.put("has_img", "");
        map.put("ref_type", mType);
        map.put("ref_id", mId);
        // The logged-in user's id is sent as a string, or empty when logged out.
        map.put("user_id", userCache.isLogined() ? userCache.getmUserSession().getUser().getId() + "" : "");
        map.put("query_user_id", "");
        mSubscription = NetworkUtil.getApiService().queryComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only stop spinners; the comments and paging state stay as they
                        // were.
                        loaded();
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        // Spinners stop first, before the code check, so a non-200 reply also ends
                        // them.
                        loaded();
                        if (resultJson.getCode() != 200) {
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg() + "");
                            return;
                        }
                        List<MobileCommentVo> list = null;
                        try {
                            // getData() is re-serialized and parsed to find "result"; a missing or
                            // null "result" leaves list null.
                            JSONObject data = new JSONObject(GsonUtil.getGson().toJson(resultJson.getData()));
                            if (data.has("result") && !data.isNull("result")) {
                                list = GsonUtil.getGson().fromJson(data.getJSONArray("result").toString(),
                                        new TypeToken<List<MobileCommentVo>>() {}.getType());
                            }
                        } catch (JSONException e) {
                            // A parse error leaves list null and still reaches the page update.
                            e.printStackTrace();
                        }
                        mPage = page;
                        // A refresh clears old comments; a load-more keeps them and adds the new
                        // page.
                        if (page == 1) {
                            mAdapter.clearItems();
                        }
                        mAdapter.addItems(list);
                        // Example: 20 rows on page 3 allows page 4; 12 rows or null stops paging.
                        mCanLoadMore = list != null && list.size() == PAGESIZE;
                        // The no-data view appears only if the adapter is still empty after this
                        // page.
                        findViewById(R.id.no_data).setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Hides the first-load tip and ends both refresh and load-more, whichever was running.
     */
    private void loaded() {
        findViewById(R.id.loading_tip).setVisibility(View.GONE);
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }
}
