/*
 * Shows an ad banner, a two-column video grid that pages through pull-to-refresh and load-more, a
 * short list of topics from one friends circle, and buttons that open help pages. On view creation
 * the views are bound and both lists are set up. The circle list is then fetched, and its response
 * in turn requests up to five topics for the matching circle. Finally a refresh is started, and
 * its delegate reloads the ads and the first video page. Every request runs on the io scheduler
 * and delivers on the main thread, where the handlers convert the ResultJson data with Gson and
 * update the adapters. PAGE, mCanLoadMore and mList are the state shared between the refresh
 * delegate, the request callbacks and the click handlers.
 */
package com.talnemex.yibaifen.ui.exam.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.fragment.UserInfoBasedFragment;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.db.VideoDao;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.TAd;
import com.talnemex.yibaifen.model.THelp;
import com.talnemex.yibaifen.model.TVideo;
import com.talnemex.yibaifen.model.session.MobileUserSession;
import com.talnemex.yibaifen.model.vo.MobileFirstFriendsCircleVo;
import com.talnemex.yibaifen.model.vo.MobileTopicListVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.PlayVideoActivity;
import com.talnemex.yibaifen.ui.WebViewActivity;
import com.talnemex.yibaifen.ui.exam.adapter.VideoAdapter;
import com.talnemex.yibaifen.ui.home.adapter.MomentAdapter;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.ui.mine.activity.PersonalHomeActivity;
import com.talnemex.yibaifen.ui.mine.activity.PersonalOtherHomeActivity;
import com.talnemex.yibaifen.ui.moments.activity.TopicActivity;
import com.talnemex.yibaifen.ui.moments.activity.TopicDetailActivity;
import com.talnemex.yibaifen.utils.DisplayUtil;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.talnemex.yibaifen.view.diver.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * mUserCache, mUnbinder and the subscription fields assigned below are not declared in this class,
 * so they come from UserInfoBasedFragment.
 */
public class Subject2Fragment extends UserInfoBasedFragment{

    @BindView(R.id.refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.banner)
    BGABanner mBanner;
    @BindView(R.id.comment_list)
    RecyclerView mCommentList;

    /**
     * Backs the video grid: a successful page 1 replaces its items, and later pages append to
     * them.
     */
    private VideoAdapter mAdapter;
    private MomentAdapter momentAdapter;

    /**
     * Holds the circles returned by queryFriendsCirclelist, which replaces the whole list. It
     * starts empty, so ke2 does nothing until that response arrives. The Gson result may be null,
     * which is why readers check for null.
     */
    private  List<MobileFirstFriendsCircleVo> mList = new ArrayList<>();

    /**
     * The 1-based video page most recently requested. It is reset to 1 on refresh, raised by
     * load-more and lowered again when a later page fails.
     */
    private int PAGE = 1;
    /**
     * Sent as pageSize and also used as the load-more threshold: a page of 20 or more items
     * enables load-more, while a page of, say, 13 disables it.
     */
    private int PAGESIZE = 20;
    /**
     * Stays false until a full page arrives, and the load-more delegate returns it so the layout
     * does not show loading when nothing more is expected.
     */
    private boolean mCanLoadMore = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigned before initUI because the topic callbacks and the avatar and like handlers read
        // login state from it.
        mUserCache = UserCache.getInstance(getActivity());
        View v = inflater.inflate(R.layout.subject_2_fm_layout, container, false);
        // Binding must come before initUI, since initUI uses the @BindView fields right away; the
        // unbinder is kept in the inherited mUnbinder.
        mUnbinder = ButterKnife.bind(this, v);

        mRecyclerView.setFocusable(false);
        mCommentList.setFocusable(false);
        initUI();
        return v;
    }

    /**
     * Both lists get their layout managers and adapters before any request can fill them. The
     * circle query is not part of the refresh, so it runs once per view creation. beginRefreshing
     * comes last, and it triggers the delegate that loads the ads and video page 1.
     */
    private void initUI() {
        initVideoList();
        initCommentList();
        queryFriendsCirclelist();
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Without a network the refresh ends at once, nothing is requested, and the items
                // already shown stay.
                if (LecoUtil.isNetworkAvailable(getActivity())) {
                    // The banner is reloaded on every pull-to-refresh but not on load-more.
                    adList(3);
                    // PAGE is reset before the request so the next load-more continues from page
                    // 2.
                    PAGE = 1;
                    getVideoList(1, PAGE);
                } else {
                    mRefreshLayout.endRefreshing();
                }
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // When no further page is expected nothing is requested, and returning false tells
                // the layout not to enter the loading-more state.
                if(mCanLoadMore) {
                    if (LecoUtil.isNetworkAvailable(getActivity())) {
                        // PAGE is raised before the request runs and lowered again on failure, so
                        // a failed load-more asks for that page again on the next attempt.
                        PAGE++;
                        getVideoList(1, PAGE);
                    } else {
                        mRefreshLayout.endLoadingMore();
                    }
                }
                return mCanLoadMore;
            }
        });

        mRefreshLayout.beginRefreshing();
    }

    /**
     * Each of the three help buttons passes a fixed id to getHelpInfo, and the matching switch
     * case in its callback supplies the page title; noDoubleClick filters repeated taps.
     */
    @OnClick(R.id.ll_btn3)
    void toKaogui(){
        if (LecoUtil.noDoubleClick()) {
            getHelpInfo(6);
        }
    }

    @OnClick(R.id.ll_btn4)
    void toMiji(){
        if (LecoUtil.noDoubleClick()) {
            getHelpInfo(9);
        }
    }

    @OnClick(R.id.ll_btn2)
    void toJiqiao(){
        if (LecoUtil.noDoubleClick()) {
            getHelpInfo(11);
        }
    }

    /**
     * Opens TopicActivity for the first circle named "科二交流", with its id and name passed as
     * strings. If the circles have not loaded yet or none matches, the tap does nothing.
     */
    @OnClick(R.id.ll_btn1)
    void ke2(){
        if (LecoUtil.noDoubleClick()) {
            if (mList != null && mList.size() > 0) {
                for (MobileFirstFriendsCircleVo vo : mList) {
                    if (vo.getName().equals("科二交流")) {
                        Intent intent = new Intent(getActivity(), TopicActivity.class);
                        intent.putExtra("id", "" + vo.getId());
                        intent.putExtra("title", "" + vo.getName());
                        startActivity(intent);
                        break;
                    }
                }
            }
        }
    }

    /**
     * A two-column grid whose layout manager refuses vertical scrolling, so the grid itself never
     * scrolls. Items are separated by a white 5dp divider.
     */
    private void initVideoList()  {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                getActivity(), 0, DisplayUtil.dp2px(getActivity(), 5.0F), R.color.white);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mAdapter = new VideoAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // Starts the player with the tapped video's path and title, then records that video
        // through VideoDao.insertVideo.
        mAdapter.setItemClickListener((view, position) -> {
            Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
            intent.putExtra("url", mAdapter.getItemData(position).getPath());
            intent.putExtra("title", mAdapter.getItemData(position).getTitle());
            startActivity(intent);
            VideoDao.insertVideo(mAdapter.getItemData(position));
        });
    }

    /**
     * A single-column topic list whose layout manager likewise refuses vertical scrolling. Its
     * adapter is attached only once topics arrive in queryTopicPage.
     */
    private void initCommentList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCommentList.setHasFixedSize(true);
        mCommentList.setLayoutManager(linearLayoutManager);
        mCommentList.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                getActivity(), 1, 2, R.color.divider_color);
        mCommentList.addItemDecoration(dividerItemDecoration);
        momentAdapter = new MomentAdapter(getActivity());
        momentAdapter.setItemClickListener(new MomentAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (LecoUtil.noDoubleClick()) {
                    Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                    intent.putExtra("id", "" + ((MobileTopicListVo) momentAdapter.getItemData(position)).getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemHeadClick(View view, int position) {
                // A logged-in user who taps their own avatar gets PersonalHomeActivity, and any
                // other avatar opens PersonalOtherHomeActivity with that user_id. When logged out,
                // every avatar opens the other-user page. intValue compares the numbers, not
                // Integer references.
                if (mUserCache.isLogined()) {
                    MobileUserSession us = mUserCache.getmUserSession();
                    if (((MobileTopicListVo) momentAdapter.getItemData(position)).getUser_id().intValue() == us.getUser().getId().intValue()) {
                        Intent intent = new Intent(getActivity(), PersonalHomeActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), PersonalOtherHomeActivity.class);
                        intent.putExtra("id", "" + ((MobileTopicListVo) momentAdapter.getItemData(position)).getUser_id());
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), PersonalOtherHomeActivity.class);
                    intent.putExtra("id", "" + ((MobileTopicListVo) momentAdapter.getItemData(position)).getUser_id());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemDianzanClick(View view, int position) {
                if (mUserCache.isLogined()) {
                    if (LecoUtil.isNetworkAvailable(getActivity())) {
                        MobileUserSession us = mUserCache.getmUserSession();
                        MobileTopicListVo vo = (MobileTopicListVo) momentAdapter.getItemData(position);
                        // A null or non-positive is_praise counts as not liked, so the tap submits
                        // a like; otherwise it cancels one. ref_type is 1 in both cases. Without a
                        // network the tap does nothing, and when logged out it opens login
                        // instead.
                        if (vo.getIs_praise() == null || vo.getIs_praise() <= 0) {
                            submitPraise(us.getUser().getId(), us.getToken(), 1, vo.getId(), position);
                        } else {
                            cancelPraise(us.getUser().getId(), us.getToken(), 1, vo.getId(), position);
                        }
                    }
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemPinglunClick(View view, int position) {
                if (LecoUtil.noDoubleClick()) {
                    Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                    intent.putExtra("id", "" + ((MobileTopicListVo) momentAdapter.getItemData(position)).getId());
                    startActivity(intent);
                }
            }
        });
    }

    // 初始化广告Banner
    private void initBanner(List<TAd> list){
        // Auto-play is on only with two or more ads; a single ad stays still.
        if (list != null && list.size() > 1) {
            mBanner.setAutoPlayAble(true);
        } else {
            mBanner.setAutoPlayAble(false);
        }
        // A null or empty list leaves the banner data unchanged, although the adapter and delegate
        // below are still set.
        if (list != null && list.size() > 0) {
            mBanner.setData(list, null);
        }
        // 设置广告图片显示适配器
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, TAd>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, TAd model, int position) {
                try {
                    // The image URL is UrlConstant.SERVER_URL followed by the ad's image path.
                    Glide.with(getActivity())
                            .load(UrlConstant.SERVER_URL+model.getImage())
                            .centerCrop()
                            .dontAnimate()
                            .into(itemView);
                } catch (OutOfMemoryError E) {}
            }
        });
        // 设置广告图片点击事件
        mBanner.setDelegate(new BGABanner.Delegate<ImageView, TAd>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, TAd model, int position) {
                // An ad with an empty html value ignores taps. Otherwise its html is opened as the
                // URL and its name as the title.
                if (!TextUtils.isEmpty(model.getHtml())) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", model.getHtml());
                    intent.putExtra("title", model.getName());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 获取广告列表
     */
    private void adList(int type){
        // The subscription is kept in mAdSubscription. Errors and non-200 codes are ignored, so
        // the banner keeps whatever it showed before.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        mAdSubscription = NetworkUtil.getApiService().adList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                            // The untyped data is converted by serializing it back to JSON and
                            // parsing that as List<TAd>.
                            List<TAd> list = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), new TypeToken<List<TAd>>() {}.getType());
                            initBanner(list);
                        }
                    }
                });
    }

    /**
     * Left empty, so a login or logout does not reload the topic list shown here.
     */
    @Override
    public void onUserInfoUpdated(boolean isLogin, int userId) {

    }

    /**
     * Fetches the circles once. It stores them in mList for ke2, and for each circle named "科二交流"
     * it requests page 1 of that circle's topics with order_by 1. The user id is passed when
     * logged in, and an empty string otherwise.
     */
    private void queryFriendsCirclelist() {
        mSubscription = NetworkUtil.getApiService().queryFriendsCirclelist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                            // Replacing mList discards any earlier circles. The name check below
                            // runs on this new list.
                            mList = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), new TypeToken<List<MobileFirstFriendsCircleVo>>() {}.getType());
                            if (mList != null && mList.size() > 0) {
                                for (MobileFirstFriendsCircleVo vo : mList) {
                                    if (vo.getName().equals("科二交流")) {
                                        if (mUserCache.isLogined()) {
                                            queryTopicPage(1, mUserCache.getmUserSession().getUser().getId()+"", "", vo.getId()+"", "", 1);
                                        } else {
                                            queryTopicPage(1, "", "", vo.getId()+"", "", 1);
                                        }
                                    }
                                }

                            }
                        }
                    }
                });
    }

    /**
     * Each call replaces mSubscription, so only the latest circle, topic, like or help request is
     * held there (the banner and the video list keep their own); earlier ones run to completion on
     * their own.
     */
    private void queryTopicPage(int page, String user_id, String query_user_id, String first_circle_id, String second_circle_id, int order_by) {
        // pageSize is fixed at 5 here, independent of PAGESIZE, and empty strings are sent for the
        // filters that are not used.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", 5);
        params.put("user_id", user_id);
        params.put("query_user_id", query_user_id);
        params.put("first_circle_id", first_circle_id);
        params.put("second_circle_id", second_circle_id);
        params.put("order_by", order_by);

        mSubscription = NetworkUtil.getApiService().queryTopicPage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {

                        if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                            // Page 1 clears the adapter before adding, so repeated page-1
                            // responses replace the topics instead of duplicating them. Because
                            // the clear runs before parsing, a response without "result" leaves
                            // the list empty.
                            if (page == 1) {
                                momentAdapter.clearItems();
                            }
                            // The data is re-serialized and read as a JSON object whose "result"
                            // array holds the topics. A missing or null "result" adds nothing.
                            String ss = GsonUtil.getGson().toJson(resultJson.getData());
                            try {
                                JSONObject json = new JSONObject(ss);
                                if (json.has("result")) {
                                    if (!json.isNull("result")) {
                                        JSONArray ja = json.getJSONArray("result");
                                        List<MobileTopicListVo> list = GsonUtil.getGson().fromJson(ja.toString(), new TypeToken<List<MobileTopicListVo>>() {
                                        }.getType());
                                        momentAdapter.addItems(list);
                                        // The adapter is set again after every add; this is also
                                        // the first point at which the list gets an adapter.
                                        mCommentList.setAdapter(momentAdapter);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }

    /**
     * 话题点赞
     * @param user_id
     * @param token
     * @param ref_type
     * @param ref_id
     */
    private void submitPraise(int user_id, String token, int ref_type, int ref_id, int pos) {
        // pos is the adapter position captured at tap time. On success the item at that position
        // is updated locally, without refetching the topics.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("client_type", "android");
        params.put("token", token);
        params.put("ref_type", ref_type);
        params.put("ref_id", ref_id);

        mSubscription = NetworkUtil.getApiService().submitPraise(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        // Only code 200 changes the item, turning is_praise to 1 and a count of 4
                        // into 5. Other codes and errors leave it as it was.
                        if (resultJson.getCode() == 200) {
                            MobileTopicListVo vo = (MobileTopicListVo) momentAdapter.getItemData(pos);
                            vo.setIs_praise(1);
                            vo.setPraise_count(vo.getPraise_count() + 1);
                            momentAdapter.notifyItemChanged(pos);
                        }
                    }
                });
    }

    /**
     * 取消话题点赞
     * @param user_id
     * @param token
     * @param ref_type
     * @param ref_id
     */
    private void cancelPraise(int user_id, String token, int ref_type, int ref_id, int pos) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("client_type", "android");
        params.put("token", token);
        params.put("ref_type", ref_type);
        params.put("ref_id", ref_id);

        mSubscription = NetworkUtil.getApiService().cancelPraise(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        // On code 200 is_praise becomes 0 and a count of 5 drops to 4. Other codes
                        // and errors leave the item unchanged.
                        if (resultJson.getCode() == 200) {
                            MobileTopicListVo vo = (MobileTopicListVo) momentAdapter.getItemData(pos);
                            vo.setIs_praise(0);
                            vo.setPraise_count(vo.getPraise_count() - 1);
                            momentAdapter.notifyItemChanged(pos);
                        }
                    }
                });
    }

    /**
     * 获取视屏列表
     * @param category
     * @param page
     */
    private void getVideoList(int category, int page){
        // The subscription is kept in mVideoSubscription. The callers here always pass category 1.
        Map<String, Object> params = new HashMap<>();
        params.put("category", category);
        params.put("page", page);
        params.put("pageSize", PAGESIZE);
        mVideoSubscription = NetworkUtil.getApiService().getVideoList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // A failed page 1 only ends the refresh. A failed later page ends
                        // load-more and lowers PAGE: if load-more raised PAGE to 3 and page 3
                        // fails, PAGE becomes min(3, 2) = 2, so the next load-more asks for page 3
                        // again.
                        if (page == 1) {
                            mRefreshLayout.endRefreshing();
                        } else {
                            mRefreshLayout.endLoadingMore();
                            PAGE = Math.min(PAGE, page - 1);
                        }
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        // The indicator is stopped before the code check, so it also stops for
                        // non-200 responses.
                        if (page == 1) {
                            mRefreshLayout.endRefreshing();
                        } else {
                            mRefreshLayout.endLoadingMore();
                        }
                        if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                            if (page == 1) {
                                // The clear happens only for a successful page-1 response, so a
                                // failed refresh keeps the old videos.
                                mAdapter.clearItems();
                            }
                            String ss = GsonUtil.getGson().toJson(resultJson.getData());
                            try {
                                JSONObject json = new JSONObject(ss);
                                if (json.has("result")) {
                                    if (!json.isNull("result")) {
                                        JSONArray ja = json.getJSONArray("result");
                                        List<TVideo> list = GsonUtil.getGson().fromJson(ja.toString(), new TypeToken<List<TVideo>>() {}.getType());
                                        mAdapter.addItems(list);
                                        mRecyclerView.setAdapter(mAdapter);
                                        // With PAGESIZE 20, a page of 20 sets mCanLoadMore to true
                                        // and a page of 7 sets it to false. A response without
                                        // "result" leaves it unchanged.
                                        if (list.size() >= PAGESIZE) {
                                            mCanLoadMore = true;
                                        } else {
                                            mCanLoadMore = false;
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 获取各种类型攻略
     * @param id
     */
    private void getHelpInfo(int id) {
        // The subscription replaces mSubscription, and only code 200 with non-null data leads
        // anywhere.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        mSubscription = NetworkUtil.getApiService().getHelpInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {

                        if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                            THelp help = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), THelp.class);
                            // The id picks the page title, and the URL comes from the help's html.
                            // The three cases match the button ids 6, 9 and 11, and any other id
                            // opens nothing.
                            switch (id) {
                                case 11:
                                    // 科二考试技巧
                                {
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("title", "考试技巧");
                                    intent.putExtra("url", help.getHtml());
                                    startActivity(intent);
                                }
                                break;
                                case 9:
                                    // 科二考试秘笈
                                {
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("title", "考试秘笈");
                                    intent.putExtra("url", help.getHtml());
                                    startActivity(intent);
                                }
                                break;
                                case 6:
                                    // 科二考规
                                {
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("title", "科二考规");
                                    intent.putExtra("url", help.getHtml());
                                    startActivity(intent);
                                }
                                break;
                                default:
                                    break;
                            }

                        }

                    }
                });
    }
}
