/*
 * Shows the logged-in user's own profile header and a paged list of their posts, with
 * pull-to-refresh, load-more and delete. onCreate sends a logged-out user to LoginActivity and
 * closes the screen if they come back still logged out. queryMyselfHome loads page 1 on refresh
 * and PAGE+1 on load-more. It updates PAGE and mCanLoadMore, which both delegate callbacks read.
 * Deleting a post or a change of logged-in user starts a fresh refresh.
 */
package com.talnemex.yibaifen.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.szysky.customize.siv.SImageView;
import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.UserInfoBasedActvity;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.model.vo.MobileFriendsHomeVo;
import com.talnemex.yibaifen.model.vo.MobileTopicListVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.ui.mine.fragment.MineMenuFragment;
import com.talnemex.yibaifen.ui.moments.adapter.MyMomentAdapter;
import com.talnemex.yibaifen.ui.moments.adapter.TopicClickListener;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.talnemex.yibaifen.view.diver.DividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的主页：我的信息和我发的动态（分页），可删除动态；未登录时先登录
 */
public class PersonalHomeActivity extends UserInfoBasedActvity {

    /**
     * Request code matched in onActivityResult to detect the return from LoginActivity.
     */
    private static final int REQUEST_LOGIN = 1;
    private static final int PAGESIZE = 20;

    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private MyMomentAdapter mAdapter;
    /**
     * Last page loaded successfully; load-more asks for PAGE + 1.
     */
    private int PAGE = 1;
    /**
     * Stays false until a full page arrives, so load-more does nothing before the first successful
     * load.
     */
    private boolean mCanLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_home);
        // Registers with the app-wide activity list kept by APP.
        APP.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.title)).setText("我的主页");
        getSupportFragmentManager().beginTransaction().replace(R.id.mine_menu, new MineMenuFragment()).commit();
        findViewById(R.id.back).setOnClickListener(v -> finish());

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // Turning off the list's own vertical scrolling means it only lays out its rows, while the
        // refresh layout handles pull and load-more gestures.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1, 2, R.color.divider_color));
        mAdapter = new MyMomentAdapter(this);
        mAdapter.setItemClickListener(new TopicClickListener(this, mAdapter) {
            @Override
            public void onItemHeadClick(View view, int position) {
            }

            @Override
            public void onItemDeleteClick(View view, int position) {
                // The topic is read before the dialog opens, so the delete uses the item that was
                // tapped even if the list changes meanwhile.
                MobileTopicListVo topic = mAdapter.getItemData(position);
                new AlertDialog.Builder(PersonalHomeActivity.this)
                        .setMessage("确定删除这条动态吗？")
                        .setPositiveButton("删除", (dialog, which) -> deleteTopic(topic.getId()))
                        .setNegativeButton("取消", null)
                        .show();
            }
        });

        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.refresh);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                queryMyselfHome(1);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Returning false tells the refresh layout no load-more is running, so it shows no
                // spinner when there are no more pages.
                if (mCanLoadMore) {
                    queryMyselfHome(PAGE + 1);
                }
                return mCanLoadMore;
            }
        });

        if (mUserCache.isLogined()) {
            // beginRefreshing triggers the delegate, which loads page 1.
            mRefreshLayout.beginRefreshing();
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_LOGIN);
        }
    }

    /**
     * Shared by loading and deleting; it reads user id and token from the session, so it must only
     * run while logged in.
     */
    private Map<String, Object> userParam() {
        Map<String, Object> param = new HashMap<>();
        param.put("user_id", mUserCache.getmUserSession().getUser().getId());
        param.put("client_type", "android");
        param.put("token", mUserCache.getmUserSession().getToken());
        return param;
    }

    private void queryMyselfHome(final int page) {
        // Guards against a refresh that fires after logout, which would otherwise fail on the null
        // session; the spinner is still stopped.
        if (!mUserCache.isLogined()) {
            mRefreshLayout.endRefreshing();
            return;
        }
        Map<String, Object> param = userParam();
        param.put("page", page);
        param.put("pageSize", PAGESIZE);
        mSubscription = NetworkUtil.getApiService().queryMyselfHome(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson -> {
                    // Only the indicator that matches the request is stopped: a page-1 request
                    // came from a refresh and a later page from load-more.
                    if (page == 1) {
                        mRefreshLayout.endRefreshing();
                    } else {
                        mRefreshLayout.endLoadingMore();
                    }
                    if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                        // The generic data object is serialised back to JSON and parsed as
                        // MobileFriendsHomeVo to get a typed object.
                        MobileFriendsHomeVo home = GsonUtil.getGson().fromJson(
                                GsonUtil.getGson().toJson(resultJson.getData()), MobileFriendsHomeVo.class);
                        showUser(home);
                        // A refresh replaces the list, while later pages are appended to it.
                        if (page == 1) {
                            mAdapter.clearItems();
                        }
                        mAdapter.addItems(home.getResult());
                        // The adapter is set again after each load so the list lays out the new
                        // rows.
                        mRecyclerView.setAdapter(mAdapter);
                        findViewById(R.id.empty_tip).setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        // PAGE only moves forward on success, so a failed load-more asks for the
                        // same page next time.
                        PAGE = page;
                        // A full page is taken to mean more may follow. With PAGESIZE 20, a reply
                        // of 20 items enables load-more and 19 items disables it; if the last page
                        // has exactly 20, one more request returns fewer and then stops.
                        mCanLoadMore = home.getResult() != null && home.getResult().size() >= PAGESIZE;
                    } else if (resultJson.getCode() == -201) {
                        mUserCache.logout();
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        LecoUtil.showToast(this, resultJson.getMsg());
                    }
                }, e -> {
                    // The failure handler cannot tell which gesture started the request, so it
                    // stops both indicators.
                    mRefreshLayout.endRefreshing();
                    mRefreshLayout.endLoadingMore();
                    LecoUtil.showToast(this, getString(R.string.network_anomalies));
                });
    }

    private void showUser(MobileFriendsHomeVo home) {
        SImageView headImg = (SImageView) findViewById(R.id.head_img);
        // An empty head image path keeps whatever image the view already shows.
        if (!TextUtils.isEmpty(home.getHeadimg())) {
            headImg.setErrPicResID(R.mipmap.head_default).setImageUrls(UrlConstant.SERVER_URL + home.getHeadimg());
        }
        ((TextView) findViewById(R.id.name)).setText(home.getUser_name());
        ((TextView) findViewById(R.id.user_counts)).setText("关注 " + home.getAttention_count()
                + "　粉丝 " + home.getFans_count() + "　动态 " + home.getTopic_count());
    }

    private void deleteTopic(int id) {
        Map<String, Object> param = userParam();
        param.put("id", id);
        // Any reply, success or not, triggers a refresh so the list matches the server.
        mSubscription = NetworkUtil.getApiService().deleteTopic(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson -> {
                    LecoUtil.showToast(this, resultJson.getCode() == 200 ? "已删除" : resultJson.getMsg());
                    mRefreshLayout.beginRefreshing();
                }, e -> LecoUtil.showToast(this, getString(R.string.network_anomalies)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the login screen without logging in closes this page, because it has nothing to
        // show for a guest.
        if (requestCode == REQUEST_LOGIN && !mUserCache.isLogined()) {
            finish();
        }
    }

    @Override
    public void onUserInfoUpdated(boolean logined, int userId) {
        // A new login reloads from page 1; a logout closes the page.
        if (logined) {
            mRefreshLayout.beginRefreshing();
        } else {
            finish();
        }
    }
}
