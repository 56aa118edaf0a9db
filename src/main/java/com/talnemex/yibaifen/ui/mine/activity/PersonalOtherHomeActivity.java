/*
 * Shows another user's profile header, a follow button and a paged list of their posts. The target
 * user's id comes from the "id" extra. queryOthersHome loads page 1 on refresh and PAGE+1 on
 * load-more, stores the reply in mHome for showUser, and updates PAGE and mCanLoadMore for the
 * delegate. Viewing works without login, but following requires one. A follow toggle or any login
 * change triggers a full refresh, which redraws the button state.
 */
package com.talnemex.yibaifen.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.home.adapter.MomentAdapter;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.ui.moments.adapter.TopicClickListener;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.talnemex.yibaifen.view.diver.DividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 他人主页：用户信息、关注/取消关注、他发的动态（分页）
 * extras: "id" 用户ID
 */
public class PersonalOtherHomeActivity extends UserInfoBasedActvity {

    private static final int PAGESIZE = 20;

    /**
     * Kept as a String so it can be compared directly with viewerId() when deciding whether to
     * hide the follow button.
     */
    private String mId;
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mAttention;
    private MomentAdapter mAdapter;
    /**
     * Latest home reply; showUser reads it, so it must be set before showUser runs.
     */
    private MobileFriendsHomeVo mHome;
    private int PAGE = 1;
    private boolean mCanLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_home);
        APP.getInstance().addActivity(this);
        // A missing extra leaves mId null, and showUser's mId.equals would then throw.
        mId = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.title)).setText("TA的主页");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        mAttention = (TextView) findViewById(R.id.attention);
        mAttention.setOnClickListener(v -> {
            // noDoubleClick filters rapid repeat taps so one tap sends only one toggle request.
            if (LecoUtil.noDoubleClick()) {
                addOrCancleAttention();
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // With its own scrolling off, the list only lays out rows, and paging is driven by the
        // refresh layout's load-more.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1, 2, R.color.divider_color));
        mAdapter = new MomentAdapter(this);
        mAdapter.setItemClickListener(new TopicClickListener(this, mAdapter) {
            @Override
            public void onItemHeadClick(View view, int position) {
            }
        });

        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.refresh);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                queryOthersHome(1);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                if (mCanLoadMore) {
                    queryOthersHome(PAGE + 1);
                }
                return mCanLoadMore;
            }
        });
        // Loading starts at once whether or not the viewer is logged in.
        mRefreshLayout.beginRefreshing();
    }

    /**
     * Returns the logged-in user's id as a String, or an empty string for a guest, so the server
     * can work out follow and like state for that viewer.
     */
    private String viewerId() {
        return mUserCache.isLogined() ? "" + mUserCache.getmUserSession().getUser().getId() : "";
    }

    private void queryOthersHome(final int page) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", mId);
        param.put("user_id", viewerId());
        param.put("page", page);
        param.put("pageSize", PAGESIZE);
        mSubscription = NetworkUtil.getApiService().queryOthersHome(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson -> {
                    // Only the indicator that matches the request is stopped: page 1 means refresh
                    // and any later page means load-more.
                    if (page == 1) {
                        mRefreshLayout.endRefreshing();
                    } else {
                        mRefreshLayout.endLoadingMore();
                    }
                    if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                        // The generic data is turned back into JSON and parsed as
                        // MobileFriendsHomeVo to get a typed object.
                        mHome = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), MobileFriendsHomeVo.class);
                        showUser();
                        if (page == 1) {
                            mAdapter.clearItems();
                        }
                        mAdapter.addItems(mHome.getResult());
                        mRecyclerView.setAdapter(mAdapter);
                        findViewById(R.id.empty_tip).setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        // PAGE changes only on success, so a failed load-more retries the same
                        // page.
                        PAGE = page;
                        // A full page of 20 enables load-more and anything shorter or null
                        // disables it.
                        mCanLoadMore = mHome.getResult() != null && mHome.getResult().size() >= PAGESIZE;
                    } else {
                        // Unlike the own-home screen, a -201 code here only shows the message and
                        // does not log out.
                        LecoUtil.showToast(this, resultJson.getMsg());
                    }
                }, e -> {
                    // The failure handler does not know which gesture started the request, so it
                    // stops both indicators.
                    mRefreshLayout.endRefreshing();
                    mRefreshLayout.endLoadingMore();
                    LecoUtil.showToast(this, getString(R.string.network_anomalies));
                });
    }

    private void showUser() {
        SImageView headImg = (SImageView) findViewById(R.id.head_img);
        // An empty head image path leaves the current image unchanged.
        if (!TextUtils.isEmpty(mHome.getHeadimg())) {
            headImg.setErrPicResID(R.mipmap.head_default).setImageUrls(UrlConstant.SERVER_URL + mHome.getHeadimg());
        }
        ((TextView) findViewById(R.id.title)).setText(mHome.getUser_name() + "的主页");
        ((TextView) findViewById(R.id.name)).setText(mHome.getUser_name());
        ((TextView) findViewById(R.id.user_counts)).setText("关注 " + mHome.getAttention_count()
                + "　粉丝 " + mHome.getFans_count() + "　动态 " + mHome.getTopic_count());
        // 自己的主页不显示关注
        mAttention.setVisibility(mId.equals(viewerId()) ? View.GONE : View.VISIBLE);
        // A null is_attention counts as not following; only the value 1 counts as following.
        boolean attention = mHome.getIs_attention() != null && mHome.getIs_attention() == 1;
        mAttention.setText(attention ? "已关注" : "+ 关注");
        mAttention.setBackgroundColor(getResources().getColor(attention ? R.color.color_6 : R.color.colorPrimary));
    }

    /**
     * Sends one request that the server treats as follow or unfollow. On success the page reloads
     * from page 1, which redraws the button from the new is_attention.
     */
    private void addOrCancleAttention() {
        // Guests are sent to log in instead of sending a request without a session.
        if (!mUserCache.isLogined()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("user_id", mUserCache.getmUserSession().getUser().getId());
        param.put("client_type", "android");
        param.put("token", mUserCache.getmUserSession().getToken());
        param.put("attention_user_id", mId);
        mSubscription = NetworkUtil.getApiService().addOrCancleAttention(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson -> {
                    if (resultJson.getCode() == 200) {
                        mRefreshLayout.beginRefreshing();
                    } else if (resultJson.getCode() == -201) {
                        mUserCache.logout();
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        LecoUtil.showToast(this, resultJson.getMsg());
                    }
                }, e -> LecoUtil.showToast(this, getString(R.string.network_anomalies)));
    }

    /**
     * Refreshes whether the user logged in or out; a guest gets an empty viewer id from
     * viewerId().
     */
    @Override
    public void onUserInfoUpdated(boolean logined, int userId) {
        // 关注、点赞状态随登录用户变化
        mRefreshLayout.beginRefreshing();
    }
}
