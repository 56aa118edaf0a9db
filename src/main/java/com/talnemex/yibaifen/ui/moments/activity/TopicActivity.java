/*
 * Circle page that shows the circle's second-level circles, its recommended topics and a paged
 * list of its topics, all inside one pull-to-refresh layout. The three lists have vertical
 * scrolling turned off, so the refresh layout's own scroll carries the page. Every reload goes
 * through BGARefreshLayout: beginRefreshing calls the delegate, which loads page 1, and load-more
 * asks for PAGE + 1 while mCanLoadMore allows it. Choosing a second-level circle, returning from a
 * successful new post and a login change all restart from page 1.
 */
package com.talnemex.yibaifen.ui.moments.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.UserInfoBasedActvity;
import com.talnemex.yibaifen.model.vo.MobileFriendsCircleDetailVo;
import com.talnemex.yibaifen.model.vo.MobileSecondFriendsCircleVo;
import com.talnemex.yibaifen.model.vo.MobileTopicListVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.home.adapter.MomentAdapter;
import com.talnemex.yibaifen.ui.moments.adapter.QuanAdapter;
import com.talnemex.yibaifen.ui.moments.adapter.RecommendTopicAdapter;
import com.talnemex.yibaifen.ui.moments.adapter.TopicClickListener;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.talnemex.yibaifen.view.diver.DividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 圈子：二级圈子（点选后只看该圈子的话题）、推荐话题、话题列表（分页）
 * extras: "id" 一级圈子ID, "title" 圈子名称
 */
public class TopicActivity extends UserInfoBasedActvity {

    /**
     * Request code for NewTopicActivity; a RESULT_OK reply reloads the list.
     */
    private static final int REQUEST_NEW = 1;
    private static final int PAGESIZE = 20;

    private String mId;
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mQuanList;
    private RecyclerView mRecommendList;
    private RecyclerView mRecyclerView;
    private TextView mTopicLabel;
    private QuanAdapter mQuanAdapter;
    private RecommendTopicAdapter mRecommendAdapter;
    private MomentAdapter mAdapter;
    /**
     * 选中的二级圈子；为空时看全部
     */
    private Integer mSecondCircleId;
    /**
     * Last page loaded successfully. It advances only in queryTopicPage's success path, so a
     * failed load-more retries the same page.
     */
    private int PAGE = 1;
    /**
     * False until the first page arrives; afterwards true only while the last page came back full.
     */
    private boolean mCanLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        APP.getInstance().addActivity(this);
        mId = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.title_right).setOnClickListener(v -> {
            if (LecoUtil.noDoubleClick()) {
                Intent intent = new Intent(this, NewTopicActivity.class);
                // Passing the first-level id limits the new post's circle choices to this circle's
                // children.
                intent.putExtra("id", mId);
                startActivityForResult(intent, REQUEST_NEW);
            }
        });
        mTopicLabel = (TextView) findViewById(R.id.topic_label);

        mQuanList = (RecyclerView) findViewById(R.id.quan_list);
        // Vertical scrolling is off for this list and the two below, so their rows move with the
        // outer refresh layout instead of scrolling on their own.
        mQuanList.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mQuanAdapter = new QuanAdapter(this);
        mQuanAdapter.setItemClickListener((view, position) -> {
            MobileSecondFriendsCircleVo quan = mQuanAdapter.getItemData(position);
            // The "全部" entry added in queryFriendsCircleDetail has a null id. Choosing it resets
            // mSecondCircleId to null, which sends an empty second_circle_id.
            mSecondCircleId = quan.getId();
            mTopicLabel.setText(quan.getId() == null ? "全部话题" : quan.getName());
            // mRefreshLayout is assigned later in onCreate, but this listener runs only on a tap,
            // after onCreate has finished.
            mRefreshLayout.beginRefreshing();
        });

        mRecommendList = (RecyclerView) findViewById(R.id.recommend_list);
        mRecommendList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecommendAdapter = new RecommendTopicAdapter(this);
        mRecommendAdapter.setItemClickListener((v, position) -> {
            Intent intent = new Intent(this, TopicDetailActivity.class);
            // The id is turned into a String because TopicDetailActivity reads it with
            // getStringExtra.
            intent.putExtra("id", "" + mRecommendAdapter.getItemData(position).getId());
            startActivity(intent);
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1, 2, R.color.divider_color));
        mAdapter = new MomentAdapter(this);
        mAdapter.setItemClickListener(new TopicClickListener(this, mAdapter));

        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.refresh);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Refreshing always starts over at page 1, and queryTopicPage clears the list when
                // page 1 arrives.
                queryTopicPage(1);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                if (mCanLoadMore) {
                    queryTopicPage(PAGE + 1);
                }
                // The return value tells the layout whether a load-more is actually under way.
                return mCanLoadMore;
            }
        });
        // The circle details and the first topic page are requested side by side, and neither
        // waits for the other.
        queryFriendsCircleDetail();
        mRefreshLayout.beginRefreshing();
    }

    //圈子详情：二级圈子和推荐话题
    private void queryFriendsCircleDetail() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", mId);
        NetworkUtil.getApiService().queryFriendsCircleDetail(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson -> {
                    if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                        MobileFriendsCircleDetailVo detail = GsonUtil.getGson().fromJson(
                                GsonUtil.getGson().toJson(resultJson.getData()), MobileFriendsCircleDetailVo.class);
                        // Clearing before adding keeps the grid from doubling if this runs again.
                        // The synthetic "全部" entry with a null id always sits first.
                        mQuanAdapter.clearItems();
                        mQuanAdapter.addItem(new MobileSecondFriendsCircleVo(null, "全部"));
                        mQuanAdapter.addItems(detail.getSecond_list());
                        mQuanList.setAdapter(mQuanAdapter);
                        mRecommendAdapter.clearItems();
                        mRecommendAdapter.addItems(detail.getRecommend_list());
                        mRecommendList.setAdapter(mRecommendAdapter);
                        // The recommendation header is hidden when the server sends no recommended
                        // topics.
                        findViewById(R.id.recommend_label).setVisibility(
                                mRecommendAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                    }
                }, e -> {
                });
    }

    private void queryTopicPage(final int page) {
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("pageSize", PAGESIZE);
        // An empty user_id is sent when nobody is logged in.
        param.put("user_id", mUserCache.isLogined() ? "" + mUserCache.getmUserSession().getUser().getId() : "");
        param.put("query_user_id", "");
        param.put("first_circle_id", mId);
        // Null means all second-level circles and is sent as an empty string.
        param.put("second_circle_id", mSecondCircleId == null ? "" : "" + mSecondCircleId);
        param.put("order_by", 2);
        mSubscription = NetworkUtil.getApiService().queryTopicPage(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson -> {
                    // The matching indicator is stopped before the result is checked, so a non-200
                    // reply still ends the refresh or load-more.
                    if (page == 1) {
                        mRefreshLayout.endRefreshing();
                    } else {
                        mRefreshLayout.endLoadingMore();
                    }
                    if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                        Map<?, ?> data = (Map<?, ?>) resultJson.getData();
                        List<MobileTopicListVo> list = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(data.get("result")),
                                new TypeToken<List<MobileTopicListVo>>() {
                                }.getType());
                        // Page 1 replaces the list; later pages append to it.
                        if (page == 1) {
                            mAdapter.clearItems();
                        }
                        mAdapter.addItems(list);
                        mRecyclerView.setAdapter(mAdapter);
                        PAGE = page;
                        // With PAGESIZE 20, a page of 20 allows another load-more, while a page of
                        // 13 or a null list stops it.
                        mCanLoadMore = list != null && list.size() >= PAGESIZE;
                    }
                }, e -> {
                    // The error path does not know which kind of load failed, so it ends both
                    // states.
                    mRefreshLayout.endRefreshing();
                    mRefreshLayout.endLoadingMore();
                    LecoUtil.showToast(this, getString(R.string.network_anomalies));
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NEW && resultCode == RESULT_OK) {
            mRefreshLayout.beginRefreshing();
        }
    }

    /**
     * Called when the login state changes; the list is reloaded from page 1 with the new user_id.
     */
    @Override
    public void onUserInfoUpdated(boolean logined, int userId) {
        // 点赞状态随登录用户变化
        mRefreshLayout.beginRefreshing();
    }
}
