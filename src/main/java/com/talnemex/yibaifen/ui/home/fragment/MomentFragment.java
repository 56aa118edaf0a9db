/*
 * Drives the home moments tab: it builds a banner, a four-column grid of circles and a paged list
 * of topics, and fills them from server calls whose RxJava results come back on the main thread. A
 * pull-to-refresh resets to page 1 and reloads the banner and the first topic page, while a
 * pull-up asks for the next page only after a full page came back. The state shared between these
 * paths is PAGE, which a failed load-more rolls back, and mCanLoadMore, set from each successful
 * topic page. Taps on a topic, an avatar, a like or a comment button open detail or profile
 * screens or toggle the like in place. Posting a new topic or a change of login starts a fresh
 * refresh.
 */
package com.talnemex.yibaifen.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.fragment.UserInfoBasedFragment;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.TAd;
import com.talnemex.yibaifen.model.session.MobileUserSession;
import com.talnemex.yibaifen.model.vo.MobileFirstFriendsCircleVo;
import com.talnemex.yibaifen.model.vo.MobileTopicListVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.home.adapter.MomentAdapter;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.ui.mine.activity.PersonalHomeActivity;
import com.talnemex.yibaifen.ui.mine.activity.PersonalOtherHomeActivity;
import com.talnemex.yibaifen.ui.moments.activity.NewTopicActivity;
import com.talnemex.yibaifen.ui.moments.activity.TopicActivity;
import com.talnemex.yibaifen.ui.moments.activity.TopicDetailActivity;
import com.talnemex.yibaifen.ui.moments.adapter.CircleAdapter;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.talnemex.yibaifen.view.diver.DividerItemDecoration;
import com.talnemex.yibaifen.view.lazy.LazyFragmentPagerAdapter;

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
 * 首页 - 动态
 */
public class MomentFragment extends UserInfoBasedFragment implements LazyFragmentPagerAdapter.Laziable {

    /**
     * The views below are filled by ButterKnife.bind in onCreateView and are null before it runs.
     */
    @BindView(R.id.refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.banner)
    BGABanner mBanner;
    @BindView(R.id.circle_list)
    RecyclerView mCircleList;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_tip)
    LinearLayout mLoading;

    /**
     * Grid adapter for circles, created anew each time initCircle runs.
     */
    private CircleAdapter mCircleAdapter;
    /**
     * Topic list adapter; its items are cast to MobileTopicListVo wherever they are read, and its
     * positions are the indexes the click callbacks and like updates use.
     */
    private MomentAdapter momentAdapter;

    /**
     * 1-based number of the last topic page asked for; refresh sets it to 1 and load-more raises
     * it before the request.
     */
    private int PAGE = 1;
    /**
     * Rows asked for per page, and also the threshold for paging: a page of 20 rows or more turns
     * load-more on, 19 or fewer turns it off.
     */
    private int PAGESIZE = 20;
    /**
     * False until a topic page fills PAGESIZE, so no load-more can start before the first full
     * page arrives.
     */
    private boolean mCanLoadMore = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Fetched before initUI because the click and refresh callbacks set up there read login
        // state from it.
        mUserCache = UserCache.getInstance(getActivity());

        View view = inflater.inflate(R.layout.moment_fm_layout, container, false);
        // Binding has to happen before initUI, which uses the bound views; the returned handle is
        // kept in mUnbinder.
        mUnbinder = ButterKnife.bind(this, view);

        // init ui
        initUI();

        return view;
    }

    private void initUI() {
        // init recyclerview
        mRecyclerView.setFocusable(false);
        // Vertical scrolling is switched off for this list, so it does not take scroll gestures
        // itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                getActivity(),
                1, 2,
                R.color.divider_color);
        mRecyclerView.addItemDecoration(mDividerItemDecoration);

        // init recyclerview adapter
        momentAdapter = new MomentAdapter(getActivity());

        // set item click listener
        momentAdapter.setItemClickListener(new MomentAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The topic detail opens only when LecoUtil.noDoubleClick() lets the tap through;
                // the topic id goes as a string extra named "id".
                if (LecoUtil.noDoubleClick()) {
                    Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                    intent.putExtra("id", "" + ((MobileTopicListVo) momentAdapter.getItemData(position)).getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemHeadClick(View view, int position) {
                if (mUserCache.isLogined()) {
                    MobileUserSession userSession = mUserCache.getmUserSession();
                    // Both ids are unboxed with intValue so numbers, not Integer objects, are
                    // compared; a match opens the user's own home page with no extra, while any
                    // other id opens the other-user page with that id.
                    if (((MobileTopicListVo) momentAdapter.getItemData(position)).getUser_id().intValue() ==
                            userSession.getUser().getId().intValue()) {
                        Intent intent = new Intent(getActivity(), PersonalHomeActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), PersonalOtherHomeActivity.class);
                        intent.putExtra("id", "" + ((MobileTopicListVo) momentAdapter.getItemData(position)).getUser_id());
                        startActivity(intent);
                    }
                } else {
                    // Without a login there is no own id to compare, so the other-user page opens
                    // with the author's id.
                    Intent intent = new Intent(getActivity(), PersonalOtherHomeActivity.class);
                    intent.putExtra("id", "" + ((MobileTopicListVo) momentAdapter.getItemData(position)).getUser_id());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemDianzanClick(View view, int position) {
                // Liking needs a login; without one the tap goes to the login screen, and with no
                // network it does nothing.
                if (mUserCache.isLogined()) {
                    if (LecoUtil.isNetworkAvailable(getActivity())) {

                        MobileUserSession userSession = mUserCache.getmUserSession();
                        MobileTopicListVo mobileTopicListVo = (MobileTopicListVo) momentAdapter.getItemData(position);

                        // A null or zero is_praise counts as not liked, so the tap submits a like;
                        // any positive value cancels it. The 1 passed is the ref_type sent to the
                        // server.
                        if (mobileTopicListVo.getIs_praise() != null && mobileTopicListVo.getIs_praise().intValue() > 0) {
                            cancelPraise(userSession.getUser().getId(), userSession.getToken(), 1, mobileTopicListVo.getId(), position);
                        } else {
                            submitPraise(userSession.getUser().getId(), userSession.getToken(), 1, mobileTopicListVo.getId(), position);
                        }
                    }
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemPinglunClick(View view, int position) {
                // The comment button takes the same path as a tap on the row and opens the topic
                // detail for that topic id.
                if (LecoUtil.noDoubleClick()) {
                    Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                    intent.putExtra("id", "" + ((MobileTopicListVo) momentAdapter.getItemData(position)).getId());
                    startActivity(intent);
                }
            }
        });

        // init refreshlayout
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));

        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {

            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Without a network the refresh animation is ended at once and nothing is
                // requested.
                if (LecoUtil.isNetworkAvailable(getActivity())) {
                    // banner
                    adList(7);

                    // Resetting PAGE here makes a later load-more continue from page 2; a
                    // logged-in user's id is sent as user_id, otherwise an empty string.
                    PAGE = 1;
                    if (mUserCache.isLogined()) {
                        queryTopicPage(PAGE, "" + mUserCache.getmUserSession().getUser().getId(), "", "", "", 2);
                    } else {
                        queryTopicPage(PAGE, "", "", "", "", 2);
                    }
                } else {
                    mRefreshLayout.endRefreshing();
                }
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // When no full page has arrived, nothing is requested, and mCanLoadMore is
                // returned to the refresh layout as the delegate's answer.
                if (mCanLoadMore) {
                    if (LecoUtil.isNetworkAvailable(getActivity())) {
                        // The page is raised before the request and lowered again if it fails, so
                        // after an error the next load-more asks for the same page again.
                        PAGE++;
                        if (mUserCache.isLogined()) {
                            queryTopicPage(PAGE, "" + mUserCache.getmUserSession().getUser().getId(), "", "", "", 2);
                        } else {
                            queryTopicPage(PAGE, "", "", "", "", 2);
                        }
                    } else {
                        // With no network the load-more animation is stopped and PAGE is left
                        // unchanged.
                        mRefreshLayout.endLoadingMore();
                    }
                }
                return mCanLoadMore;
            }
        });

        // Starting the refresh here runs the delegate above, which loads the banner and the first
        // topic page.
        mRefreshLayout.beginRefreshing();

        // The circle grid is requested once here; pull-to-refresh does not reload it.
        queryFriendsCirclelist();
    }

    /**
     * Called only with a non-empty list; it sets a four-column grid and a fresh adapter each time,
     * then wires taps to open the circle's topic screen with its id and name as string extras.
     */
    private void initCircle(List<MobileFirstFriendsCircleVo> temp) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mCircleList.setLayoutManager(gridLayoutManager);
        mCircleAdapter = new CircleAdapter(getActivity());
        mCircleAdapter.addItems(temp);
        mCircleList.setAdapter(mCircleAdapter);

        mCircleAdapter.setItemClickListener((view, position) -> {
            Intent intent = new Intent(getActivity(), TopicActivity.class);
            intent.putExtra("id", "" + mCircleAdapter.getItemData(position).getId());
            intent.putExtra("title", "" + mCircleAdapter.getItemData(position).getName());
            startActivity(intent);
        });
    }

    private void initBanner(List<TAd> newsList) {
        // Auto-play is turned on only for two or more ads; one ad, an empty list or null stay
        // still.
        if (newsList != null && newsList.size() > 1) {
            mBanner.setAutoPlayAble(true);
        } else {
            mBanner.setAutoPlayAble(false);
        }

        // An empty or null list leaves the banner's data untouched, so ads from an earlier refresh
        // stay shown.
        if (newsList != null && newsList.size() > 0) {
            mBanner.setData(newsList, null);
        }

        mBanner.setAdapter(new BGABanner.Adapter<ImageView, TAd>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, TAd model, int position) {
                try {
                    // The image URL is the server base joined with the ad's image path, cropped to
                    // fill the view.
                    Glide.with(getActivity())
                            .load(UrlConstant.SERVER_URL + model.getImage())
                            .centerCrop()
                            .dontAnimate()
                            .into(itemView);
                } catch (OutOfMemoryError e) {

                }
            }
        });

        mBanner.setDelegate(new BGABanner.Delegate<ImageView, TAd>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, TAd model, int position) {
            }
        });
    }

    @OnClick(R.id.new_topic)
    void toNewTopic() {
        if (LecoUtil.noDoubleClick()) {
            Intent intent = new Intent(getActivity(), NewTopicActivity.class);
            // Request code 1 is the one onActivityResult checks to refresh after a topic is
            // posted.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 1 restarts the refresh, which reloads page 1 so the new
        // topic can appear; other results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    mRefreshLayout.beginRefreshing();
                    break;
            }
        }
    }

    //查询圈子列表
    private void queryFriendsCirclelist() {
        // The circle list shares mSubscription with the like requests; the topic list keeps its
        // own, as the two are asked for together.
        mSubscription = NetworkUtil.getApiService().queryFriendsCirclelist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading tip is hidden on both success and failure of the circle
                        // list, and also by the topic list callbacks, so whichever answers first
                        // hides it.
                        mLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        mLoading.setVisibility(View.GONE);
                        // The data is converted back to JSON and parsed as a list of circles; a
                        // non-200 code, null data or an empty list leaves the grid as it was.
                        if (resultJson.getCode() == 200) {
                            if (resultJson.getData() != null) {
                                List<MobileFirstFriendsCircleVo> list = GsonUtil.getGson().fromJson(
                                        GsonUtil.getGson().toJson(resultJson.getData()),
                                        new TypeToken<List<MobileFirstFriendsCircleVo>>() {
                                        }.getType());

                                if (list != null && list.size() > 0) {
                                    initCircle(list);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Asks for one page of topics; page is final, so the callbacks below test the page this
     * request was for, not PAGE, which may have moved since.
     */
    private void queryTopicPage(final int page, String user_id, String query_user_id,
                                String first_circle_id, String second_circle_id, int order_by) {
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("pageSize", PAGESIZE);
        param.put("user_id", user_id);
        param.put("query_user_id", query_user_id);
        param.put("first_circle_id", first_circle_id);
        param.put("second_circle_id", second_circle_id);
        param.put("order_by", order_by);

        mTopicSubscription = NetworkUtil.getApiService().queryTopicPage(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoading.setVisibility(View.GONE);
                        // A failed page 1 just stops the refresh; a failed later page stops the
                        // load-more and rolls PAGE back. Example: load-more raised PAGE to 3 and
                        // page 3 fails, so PAGE becomes min(3, 2) = 2; had a refresh already reset
                        // PAGE to 1, min keeps 1.
                        if (page == 1) {
                            mRefreshLayout.endRefreshing();
                        } else {
                            mRefreshLayout.endLoadingMore();
                            PAGE = Math.min(PAGE, page - 1);
                        }
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        mLoading.setVisibility(View.GONE);
                        // Each answer ends the matching animation before the code is checked, so a
                        // non-200 reply still stops the spinner.
                        if (page == 1) {
                            mRefreshLayout.endRefreshing();
                        } else {
                            mRefreshLayout.endLoadingMore();
                        }

                        if (resultJson.getCode() == 200) {
                            if (resultJson.getData() != null) {
                                // Page 1 replaces the list, but old rows are cleared only once a
                                // 200 reply with data arrives, so a failed refresh keeps what was
                                // shown.
                                if (page == 1) {
                                    momentAdapter.clearItems();
                                }

                                Gson gson = GsonUtil.getGson();
                                // The data is serialized back to JSON so org.json can pull out the
                                // "result" array, which Gson then maps to topic rows; a missing or
                                // null "result" adds nothing and leaves mCanLoadMore as it was.
                                String str = gson.toJson(resultJson.getData());
                                try {
                                    JSONObject jsonObject = new JSONObject(str);

                                    if (jsonObject.has("result") && !jsonObject.isNull("result")) {
                                        JSONArray jsonArray = jsonObject.getJSONArray("result");

                                        List<MobileTopicListVo> list = GsonUtil.getGson().fromJson(
                                                jsonArray.toString(),
                                                new TypeToken<List<MobileTopicListVo>>() {
                                                }.getType());

                                        momentAdapter.addItems(list);
                                        mRecyclerView.setAdapter(momentAdapter);

                                        // Example: with PAGESIZE 20, a page of 20 rows enables
                                        // another load-more, while a page of 12 ends paging.
                                        if (list.size() >= PAGESIZE) {
                                            mCanLoadMore = true;
                                        } else {
                                            mCanLoadMore = false;
                                        }
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    //点赞
    private void submitPraise(int user_id, String token, int ref_type, int ref_id, int position) {
        // Sends a like for topic ref_id with the user's id and token; on a 200 reply the row at
        // position is marked liked and its count raised by one, for example 4 becomes 5, and only
        // that row is redrawn.
        Map<String, Object> param = new HashMap<>();
        param.put("user_id", user_id);
        param.put("client_type", "android");
        param.put("token", token);
        param.put("ref_type", ref_type);
        param.put("ref_id", ref_id);

        mSubscription = NetworkUtil.getApiService().submitPraise(param)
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
                        if (resultJson.getCode() == 200) {
                            MobileTopicListVo mobileTopicListVo = (MobileTopicListVo) momentAdapter.getItemData(position);
                            mobileTopicListVo.setIs_praise(1);
                            mobileTopicListVo.setPraise_count(mobileTopicListVo.getPraise_count().intValue() + 1);
                            momentAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    //取消点赞
    private void cancelPraise(int user_id, String token, int ref_type, int ref_id, int position) {
        // Mirror of submitPraise: on a 200 reply the row is marked not liked and its count lowered
        // by one, for example 5 becomes 4; errors leave the row unchanged.
        Map<String, Object> param = new HashMap<>();
        param.put("user_id", user_id);
        param.put("client_type", "android");
        param.put("token", token);
        param.put("ref_type", ref_type);
        param.put("ref_id", ref_id);

        mSubscription = NetworkUtil.getApiService().cancelPraise(param)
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
                        if (resultJson.getCode() == 200) {
                            MobileTopicListVo mobileTopicListVo = (MobileTopicListVo) momentAdapter.getItemData(position);
                            mobileTopicListVo.setIs_praise(0);
                            mobileTopicListVo.setPraise_count(mobileTopicListVo.getPraise_count().intValue() - 1);
                            momentAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    /**
     * Loads the ads of the given type for the banner; refresh passes 7. A 200 reply with data is
     * parsed into TAd items and handed to initBanner, which also copes with an empty list.
     */
    private void adList(int type) {
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);

        mAdSubscription = NetworkUtil.getApiService().adList(param)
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
                        if (resultJson.getCode() == 200) {
                            if (resultJson.getData() != null) {
                                List<TAd> list = GsonUtil.getGson().fromJson(
                                        GsonUtil.getGson().toJson(resultJson.getData()),
                                        new TypeToken<List<TAd>>() {
                                        }.getType());
                                initBanner(list);
                            }
                        }
                    }
                });
    }

    /**
     * Runs the full refresh path, so PAGE goes back to 1 and the user_id sent switches to the new
     * login, or to empty after a logout.
     */
    @Override
    public void onUserInfoUpdated(boolean logined, int userID) {
        // 点赞状态随登录用户变化：重新读取
        mRefreshLayout.beginRefreshing();
    }
}
