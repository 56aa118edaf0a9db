/*
 * Builds a screen that combines an ad banner, a two-column grid of videos loaded page by page, a
 * short list of topics from one named circle, and a row of buttons that each open a help web page.
 * A pull-down refresh reloads the banner, the first video page and the circle topics together. A
 * pull-up loads the next video page only while the last page came back full. Every request
 * subscribes on the io scheduler and delivers on the main thread, where the ResultJson data is
 * converted with Gson and pushed into the adapters. PAGE and mCanLoadMore are the paging state
 * shared by the refresh delegate and the video callback.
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
import com.talnemex.yibaifen.ui.moments.activity.TopicDetailActivity;
import com.talnemex.yibaifen.utils.DisplayUtil;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.talnemex.yibaifen.view.diver.DividerItemDecoration;
import com.talnemex.yibaifen.view.diver.SpacesItemDecoration;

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
 * Fragment whose lists fill from network callbacks; its subscriptions are stored in fields
 * inherited from UserInfoBasedFragment.
 */
public class LingzhengFragment extends UserInfoBasedFragment {
    @BindView(R.id.comment_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerview)
    RecyclerView mVideoList;
    @BindView(R.id.banner)
    BGABanner mBanner;
    @BindView(R.id.refresh)
    BGARefreshLayout mRefreshLayout;
    /**
     * Last requested video page, counting from 1; a refresh resets it to 1 and each pull-up raises
     * it before the request.
     */
    private int PAGE = 1;
    /**
     * Sent to the server as pageSize, and also the threshold that decides whether another page may
     * exist.
     */
    private int PAGESIZE = 20;
    /**
     * Written only by the video callback; it stays false until a full page arrives, so pull-up
     * does nothing before the first load succeeds.
     */
    private boolean mCanLoadMore = false;
    private VideoAdapter mAdapter;
    private MomentAdapter momentAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be set before initUI, because the refresh started there leads to callbacks and
        // click handlers that read the user cache.
        mUserCache = UserCache.getInstance(getActivity());
        View view = inflater.inflate(R.layout.lingzheng_fm_layout, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mRecyclerView.setFocusable(false);
        mVideoList.setFocusable(false);
        initUI();
        return view;
    }

    private void initUI() {
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {

            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Without a network the spinner is stopped at once, and PAGE and the current
                // content stay as they were.
                if (LecoUtil.isNetworkAvailable(getActivity())) {
                    adList(6);
                    // PAGE is reset before the call so the request asks for page 1, which makes
                    // the callback end the refresh and clear the old videos.
                    PAGE = 1;
                    getVideoList(3, PAGE);
                    queryFriendsCirclelist();
                } else {
                    mRefreshLayout.endRefreshing();
                }
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // The return value tells the layout whether loading more is allowed; with network
                // down it still returns true but ends the load-more state immediately.
                if (mCanLoadMore) {
                    if (LecoUtil.isNetworkAvailable(getActivity())) {
                        // PAGE is advanced before the request and rolled back if the request
                        // fails, so the next pull-up asks for the same page again.
                        PAGE++;
                        getVideoList(3, PAGE);
                    } else {
                        mRefreshLayout.endLoadingMore();
                    }
                }
                return mCanLoadMore;
            }
        });
        mRefreshLayout.beginRefreshing();

        // Vertical scrolling is turned off in the manager, so the grid never scrolls on its own
        // and lays out its rows in two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mVideoList.setHasFixedSize(true);
        mVideoList.setLayoutManager(layoutManager);
        mVideoList.setItemAnimator(new DefaultItemAnimator());    // item创建/删除时执行的动画
        // Item spacing is 5dp converted to pixels for the current screen density.
        SpacesItemDecoration sid = new SpacesItemDecoration(DisplayUtil.dp2px(getActivity(), 5));
        mVideoList.addItemDecoration(sid);
        mAdapter = new VideoAdapter(getActivity());
        mVideoList.setAdapter(mAdapter);

        // Opens the player with the tapped item's path and title, then stores that video through
        // VideoDao after starting the activity.
        mAdapter.setItemClickListener((view, position) -> {
                    Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                    intent.putExtra("url", mAdapter.getItemData(position).getPath());
                    intent.putExtra("title", mAdapter.getItemData(position).getTitle());
                    startActivity(intent);
                    VideoDao.insertVideo(mAdapter.getItemData(position));
                }
        );

        // Single-column list that also has its own vertical scrolling turned off, like the video
        // grid.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());    // item创建/删除时执行的动画
        DividerItemDecoration did = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 2, R.color.divider_color);
        mRecyclerView.addItemDecoration(did);

        momentAdapter = new MomentAdapter(getActivity());
        //设置Item点击事件监听
        momentAdapter.setItemClickListener(new MomentAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // noDoubleClick filters out repeated taps; the topic id is passed to the detail
                // screen as a string.
                if (LecoUtil.noDoubleClick()) {
                    Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                    intent.putExtra("id", "" + ((MobileTopicListVo) momentAdapter.getItemData(position)).getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemHeadClick(View view, final int position) {
                // A logged-in user tapping their own avatar goes to their own home page; any other
                // author, or any tap while logged out, opens the other-user page with the author
                // id.
                if (mUserCache.isLogined()) {
                    MobileUserSession userSession = mUserCache.getmUserSession();
                    //判断是不是登录用户点击自己的头像，如果是则显示个人信息页如果不是则显示别人的信息页
                    if (((MobileTopicListVo) momentAdapter.getItemData(position)).getUser_id() == userSession.getUser().getId().intValue()) {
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
                        MobileUserSession userSession = mUserCache.getmUserSession();
                        MobileTopicListVo topic = (MobileTopicListVo) momentAdapter.getItemData(position);
                        // A null or zero is_praise counts as not praised, so the tap submits a
                        // praise; otherwise it cancels it. Both calls pass ref_type 1 and the row
                        // position so the reply can update that row.
                        if (topic.getIs_praise() == null || topic.getIs_praise() < 1) {
                            submitPraise(userSession.getUser().getId(), userSession.getToken(), 1, topic.getId(), position);
                        } else {
                            cancelPraise(userSession.getUser().getId(), userSession.getToken(), 1, topic.getId(), position);
                        }
                    }
                } else {
                    // Logged-out users are sent to login; a logged-in user with no network gets no
                    // response to the tap.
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

    /**
     * Each of the eight help buttons passes a fixed id from 13 to 20; the same id picks the page
     * title in getHelpInfo's switch, so a new button needs a matching case there.
     */
    @OnClick(R.id.tv_liling)
    void tonaliling() {
        if (LecoUtil.noDoubleClick()) {
            getHelpInfo(13);
        }
    }

    @OnClick(R.id.tv_niansheng)
    void tonianshen() {
        if (LecoUtil.noDoubleClick()) {
            getHelpInfo(14);
        }
    }

    @OnClick(R.id.tv_guashi)
    void toguashi() {
        if (LecoUtil.noDoubleClick()) {
            getHelpInfo(15);
        }
    }

    @OnClick(R.id.tv_huanziao)
    void tohuanjiazhao() {
        if (LecoUtil.noDoubleClick()) {
            getHelpInfo(16);
        }
    }

    @OnClick(R.id.tv_shanglu)
    void toshanglu() {
        if (LecoUtil.noDoubleClick()) {
            getHelpInfo(17);
        }
    }

    @OnClick(R.id.tv_kaiche)
    void tokaiche() {
        if (LecoUtil.noDoubleClick()) {
            getHelpInfo(18);
        }
    }

    @OnClick(R.id.tv_tingche)
    void totingche() {
        if (LecoUtil.noDoubleClick()) {
            getHelpInfo(19);
        }
    }

    @OnClick(R.id.tv_jiashijiqiao)
    void tojiashi_jiqiao() {
        if (LecoUtil.noDoubleClick()) {
            getHelpInfo(20);
        }
    }

    /**
     * Auto-play is enabled only when there are at least two ads, so a single ad is shown still.
     * For a null or empty list the data is not replaced, but the adapter and click delegate are
     * still installed.
     */
    private void initBanner(List<TAd> list) {
        if (list != null && list.size() > 1) {
            mBanner.setAutoPlayAble(true);
        } else {
            mBanner.setAutoPlayAble(false);
        }

        if (list != null && list.size() > 0) {
            mBanner.setData(list, null);
        }

        mBanner.setAdapter(new BGABanner.Adapter<ImageView, TAd>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, TAd model, int position) {
                try {
                    // The image URL is SERVER_URL followed by the ad's image path; an
                    // OutOfMemoryError during the load is caught and the item is left as it is.
                    Glide.with(getActivity()).load(UrlConstant.SERVER_URL + model.getImage()).centerCrop().dontAnimate().into(itemView);
                } catch (OutOfMemoryError error) {

                }
            }
        });

        mBanner.setDelegate(new BGABanner.Delegate<ImageView, TAd>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, TAd model, int position) {
                // Only ads with a non-empty html value open the web view, using the ad name as the
                // title.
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
     * Requests the ads of the given type; errors are ignored, so a failed request leaves the
     * banner as it was.
     */
    private void adList(int type) {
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
                            // The untyped data object is written back to JSON and read again with
                            // a TypeToken to get a typed List of TAd.
                            List<TAd> adList = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), new TypeToken<List<TAd>>() {
                            }.getType());
                            initBanner(adList);
                        }
                    }
                });
    }

    /**
     * The page argument is captured by the callback so it knows whether it answers a refresh (page
     * 1) or a load-more, independent of later changes to PAGE.
     */
    private void getVideoList(int category, final int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("category", category);
        params.put("page", page);
        params.put("pageSize", PAGESIZE);

        mVideoSubscription = NetworkUtil.getApiService().getVideoList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (page == 1) {
                            mRefreshLayout.endRefreshing();
                        } else {
                            mRefreshLayout.endLoadingMore();
                            // Example: PAGE was raised to 3 for a request of page 3 that fails, so
                            // min(3, 2) gives 2 and the next pull-up asks for page 3 again; if a
                            // refresh has already reset PAGE to 1, min keeps 1.
                            PAGE = Math.min(PAGE, page - 1);
                        }
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        // The spinner is ended before the response code is checked, so non-200
                        // replies also stop it.
                        if (page == 1) {
                            mRefreshLayout.endRefreshing();
                        } else {
                            mRefreshLayout.endLoadingMore();
                        }
                        if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                            // Old videos are cleared only on a successful first-page reply, so a
                            // failed refresh keeps the previous list on screen.
                            if (page == 1) {
                                mAdapter.clearItems();
                            }
                            String jsonString = GsonUtil.getGson().toJson(resultJson.getData());
                            try {
                                JSONObject jsonObject = new JSONObject(jsonString);
                                // The data is expected to be an object with a "result" array;
                                // without it the adapter and mCanLoadMore are left unchanged.
                                if (jsonObject.has("result") && !jsonObject.isNull("result")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                                    List<TVideo> movieList = GsonUtil.getGson().fromJson(jsonArray.toString(), new TypeToken<List<TVideo>>() {
                                    }.getType());

                                    mAdapter.addItems(movieList);
                                    mVideoList.setAdapter(mAdapter);
                                    // A full page means more may follow: 20 items gives true, 7
                                    // gives false. A last page of exactly 20 leads to one more
                                    // request that returns fewer items.
                                    if (movieList.size() >= PAGESIZE) {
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
                });
    }

    /**
     * Fetches the help entry for the given id and opens its html in the web view, with a title
     * fixed per id; ids outside 13 to 20 open nothing, and errors are ignored.
     */
    private void getHelpInfo(int id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        mSubscription = NetworkUtil.getApiService().getHelpInfo(param)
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
                            THelp item = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), THelp.class);
                            switch (id) {
                                case 13:
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("title", "哪里领");
                                    intent.putExtra("url", item.getHtml());
                                    startActivity(intent);
                                    break;
                                case 14:
                                    Intent nianshen = new Intent(getActivity(), WebViewActivity.class);
                                    nianshen.putExtra("title", "年审");
                                    nianshen.putExtra("url", item.getHtml());
                                    startActivity(nianshen);
                                    break;
                                case 15:
                                    Intent guashi = new Intent(getActivity(), WebViewActivity.class);
                                    guashi.putExtra("title", "挂失");
                                    guashi.putExtra("url", item.getHtml());
                                    startActivity(guashi);
                                    break;
                                case 16:
                                    Intent huanjiazhao = new Intent(getActivity(), WebViewActivity.class);
                                    huanjiazhao.putExtra("title", "换驾照");
                                    huanjiazhao.putExtra("url", item.getHtml());
                                    startActivity(huanjiazhao);
                                    break;
                                case 17:
                                    Intent shanglu = new Intent(getActivity(), WebViewActivity.class);
                                    shanglu.putExtra("title", "上路");
                                    shanglu.putExtra("url", item.getHtml());
                                    startActivity(shanglu);
                                    break;
                                case 18:
                                    Intent kaiche = new Intent(getActivity(), WebViewActivity.class);
                                    kaiche.putExtra("title", "开车");
                                    kaiche.putExtra("url", item.getHtml());
                                    startActivity(kaiche);
                                    break;
                                case 19:
                                    Intent tingche = new Intent(getActivity(), WebViewActivity.class);
                                    tingche.putExtra("title", "停车");
                                    tingche.putExtra("url", item.getHtml());
                                    startActivity(tingche);
                                    break;
                                case 20:
                                    Intent jiashijiqiao = new Intent(getActivity(), WebViewActivity.class);
                                    jiashijiqiao.putExtra("title", "驾驶技巧");
                                    jiashijiqiao.putExtra("url", item.getHtml());
                                    startActivity(jiashijiqiao);
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Loads all circles and, for every circle whose name equals the fixed name below, requests the
     * first page of its topics. The user id is sent when logged in, otherwise an empty string. If
     * several circles match, each reply clears the list first, so the reply that arrives last is
     * what stays on screen.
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

                    //获取圈子，有可能是空的
                    @Override
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200 && resultJson.getData() != null) {

                            List<MobileFirstFriendsCircleVo> circlelist = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), new TypeToken<List<MobileFirstFriendsCircleVo>>() {
                            }.getType());
                            if (circlelist != null && circlelist.size() > 0) {
                                for (MobileFirstFriendsCircleVo circleVo : circlelist) {
                                    if (circleVo.getName().equals("领证圈")) {
                                        if (mUserCache.isLogined()) {
                                            queryTopicPage(1, mUserCache.getmUserSession().getUser().getId() + "", "", circleVo.getId() + "", "", 1);
                                        } else {
                                            queryTopicPage(1, "", "", circleVo.getId() + "", "", 1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Requests one page of topics with a fixed page size of 5; the callers here always ask for
     * page 1 with order_by 1 and pass empty strings for filters they do not use.
     */
    private void queryTopicPage(final int page, String user_id, String query_user_id, String first_circle_id, String second_circle_id, int order_by) {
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
                            // The topic list is cleared only when a first-page reply succeeds, so
                            // a failed reload keeps the old topics.
                            if (page == 1) {
                                momentAdapter.clearItems();
                            }
                            String jsonString = GsonUtil.getGson().toJson(resultJson.getData());
                            try {
                                JSONObject jsonObject = new JSONObject(jsonString);
                                if (jsonObject.has("result") && !jsonObject.isNull("result")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                                    List<MobileTopicListVo> topiclist = GsonUtil.getGson().fromJson(jsonArray.toString(), new TypeToken<List<MobileTopicListVo>>() {
                                    }.getType());

                                    momentAdapter.addItems(topiclist);
                                    mRecyclerView.setAdapter(momentAdapter);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * On code 200 the topic at the captured position is marked praised and its count raised by one
     * locally, then only that row is redrawn. The position is fixed at tap time, so the update
     * goes to whichever item sits there when the reply arrives.
     */
    private void submitPraise(int user_id, String token, int ref_type, int ref_id, final int position) {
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
                        if (resultJson.getCode() == 200) {
                            MobileTopicListVo topic = (MobileTopicListVo) momentAdapter.getItemData(position);
                            topic.setIs_praise(1);
                            topic.setPraise_count(topic.getPraise_count() + 1);
                            momentAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    /**
     * Mirror of submitPraise: on code 200 it sets is_praise to 0, lowers the count by one and
     * redraws that row.
     */
    private void cancelPraise(int user_id, String token, int ref_type, int ref_id, final int position) {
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
                        if (resultJson.getCode() == 200) {
                            MobileTopicListVo topic = (MobileTopicListVo) momentAdapter.getItemData(position);
                            topic.setIs_praise(0);
                            topic.setPraise_count(topic.getPraise_count() - 1);
                            momentAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    /**
     * Login changes trigger nothing here; the user id used in the topic query is read again only
     * on the next refresh.
     */
    @Override
    public void onUserInfoUpdated(boolean logined, int userId) {

    }
}
