/*
 * Drives a practice-topic screen with a pull-to-refresh banner of ads, a two-column paged video
 * grid, a short list of community posts from the circle named "科三交流", and three buttons that open
 * help pages. Setup in initUI builds both lists, asks for the circle list and then starts a
 * refresh. The refresh fetches the ads and page 1 of the videos, and each later load-more asks for
 * the next page. Every request runs on the RxJava io scheduler and delivers its result on the main
 * thread, where Gson reshapes the untyped payload into model lists. PAGE, mCanLoadMore and mList
 * are written by these callbacks and read by the refresh delegate and the click handlers.
 */
package com.talnemex.yibaifen.ui.exam.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

public class Subject3Fragment extends UserInfoBasedFragment {

    @BindView(R.id.banner)
    BGABanner mBanner;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.comment_list)
    RecyclerView mCommentList;

    @BindView(R.id.refresh)
    BGARefreshLayout mRefreshLayout;

    private VideoAdapter mAdapter;

    private MomentAdapter momentAdapter;
    /**
     * Circle list from queryFriendsCirclelist, replaced whole on each response; ke3 searches it,
     * so it stays empty until that response arrives.
     */
    private List<MobileFirstFriendsCircleVo> mList = new ArrayList<>();
    /**
     * Last video page requested. A refresh resets it to 1, load-more increments it before asking,
     * and a failed load-more rolls it back.
     */
    private int PAGE = 1;
    /**
     * Sent as pageSize for videos and compared against the returned count to decide whether
     * another page may exist.
     */
    private int PAGESIZE = 20;
    /**
     * Only getVideoList's success path sets this, so load-more is refused until a first page has
     * come back with a result array.
     */
    private boolean mCanLoadMore = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before initUI because the circle-list callback and the post-list handlers read the
        // login state from it.
        mUserCache = UserCache.getInstance(getActivity());
        View view = inflater.inflate(R.layout.subject_3_fm_layout, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Both inner lists are set not focusable so they don't take focus when the layout is
        // shown.
        mRecyclerView.setFocusable(false);
        mCommentList.setFocusable(false);
        initUI();
        return view;
    }

    private void initUI() {
        initVideoList();
        initCommentList();

        queryFriendsCirclelist();

        // The second argument enables the load-more footer of BGARefreshLayout.
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));

        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // When offline the header is ended at once so it doesn't stay spinning. When
                // online it is ended later in getVideoList's callback, not here. Ads are asked for
                // with type 4 and videos with category 2.
                if(LecoUtil.isNetworkAvailable(getActivity())) {
                    adList(4);
                    PAGE = 1;
                    getVideoList(2, PAGE);
                }else {
                    mRefreshLayout.endRefreshing();
                }
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // The return value tells the layout whether loading-more started, so with no
                // further pages the footer is never shown. When offline with more pages, PAGE
                // stays unchanged, the footer is ended and true is still returned.
                if(mCanLoadMore) {
                    if(LecoUtil.isNetworkAvailable(getActivity())) {
                        PAGE++;
                        getVideoList(2, PAGE);
                    }else {
                        mRefreshLayout.endLoadingMore();
                    }
                }
                return mCanLoadMore;
            }
        });
        // Triggers the delegate above, so the first load of ads and videos goes through the same
        // path as a pull-to-refresh.
        mRefreshLayout.beginRefreshing();
    }

    /**
     * The three help buttons pass ids 7, 10 and 12. getHelpInfo picks the page title by the same
     * id, so a new button also needs a case there. noDoubleClick drops rapid repeat taps.
     */
    @OnClick(R.id.iv_kaogui)
    void toKaogui(){
        if (LecoUtil.noDoubleClick()){
            getHelpInfo(7);
        }
    }

    @OnClick(R.id.iv_miji)
    void toMiji(){
        if (LecoUtil.noDoubleClick()){
            getHelpInfo(10);
        }
    }
    @OnClick(R.id.iv_jiqiao)
    void toJiqiao(){
        if (LecoUtil.noDoubleClick()){
            getHelpInfo(12);
        }
    }

    /**
     * Opens the topic screen for the circle named "科三交流", passing its id and name as strings. If
     * the circle list hasn't loaded or has no such entry, the tap does nothing.
     */
    @OnClick(R.id.iv_ke3)
    void ke3(){
        if (LecoUtil.noDoubleClick()){
            if (mList != null && mList.size() > 0){
                MobileFirstFriendsCircleVo vo = null;
                for (int i=0;i<mList.size();i++){
                    if (mList.get(i).getName().equals("科三交流")){
                        vo = mList.get(i);
                        break;
                    }
                }
                if (vo == null){
                    return;
                }
                Intent intent = new Intent(getActivity(), TopicActivity.class);
                intent.putExtra("id",""+vo.getId());
                intent.putExtra("title",""+vo.getName());
                startActivity(intent);
            }
        }
    }

    // 初始化视频列表
    private void initVideoList(){
        // Two columns. Vertical scrolling is turned off so the grid lays out all its rows and the
        // outer refresh layout does the scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(),
                0, DisplayUtil.dp2px(getActivity(), 5),
                R.color.white);
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new VideoAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // Opens the player with the tapped video's path and title, then hands the same item to
        // VideoDao.insertVideo.
        mAdapter.setItemClickListener((view,position)->{
            Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
            intent.putExtra("url", mAdapter.getItemData(position).getPath());
            intent.putExtra("title", mAdapter.getItemData(position).getTitle());
            startActivity(intent);
            VideoDao.insertVideo(mAdapter.getItemData(position));
        });
    }

    private void initCommentList(){
        // Vertical scrolling is turned off here as well, so every loaded post is laid out inside
        // the outer scrolling view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mCommentList.setHasFixedSize(true);
        mCommentList.setLayoutManager(linearLayoutManager);
        mCommentList.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(),
                1, 2, R.color.divider_color);
        mCommentList.addItemDecoration(decoration);
        momentAdapter = new MomentAdapter(getActivity());
        // Adapter items come back untyped and are cast to MobileTopicListVo, the type
        // queryTopicPage loads into this adapter.
        momentAdapter.setItemClickListener(new MomentAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (LecoUtil.noDoubleClick()){
                    Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                    intent.putExtra("id",""+((MobileTopicListVo) momentAdapter.getItemData(position)).getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemHeadClick(View view, int position) {
                // A logged-in user tapping their own avatar gets their own home page. Ids are
                // compared by intValue because both sides are boxed. Any other poster, or any tap
                // while logged out, opens the other-user page with the poster id as a string.
                if (mUserCache.isLogined()){
                    MobileUserSession userSession = mUserCache.getmUserSession();
                    if (((MobileTopicListVo) momentAdapter.getItemData(position)).getUser_id().intValue() == userSession.getUser().getId().intValue()){
                        Intent intent = new Intent(getActivity(), PersonalHomeActivity.class);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getActivity(), PersonalOtherHomeActivity.class);
                        intent.putExtra("id",""+((MobileTopicListVo) momentAdapter.getItemData(position)).getUser_id());
                        startActivity(intent);
                    }
                }else {
                    Intent intent = new Intent(getActivity(), PersonalOtherHomeActivity.class);
                    intent.putExtra("id",""+((MobileTopicListVo) momentAdapter.getItemData(position)).getUser_id());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemDianzanClick(View view, int position) {
                // Logged out sends the user to login. Logged in but offline does nothing. A null
                // or zero is_praise submits a like, and a positive one cancels it. Both calls use
                // ref type 1 and carry the row position so the callback can update that row.
                if (mUserCache.isLogined()){
                    if(LecoUtil.isNetworkAvailable(getActivity())) {
                        MobileUserSession userSession = mUserCache.getmUserSession();
                        MobileTopicListVo vo = (MobileTopicListVo) momentAdapter.getItemData(position);
                        if (vo.getIs_praise() != null && vo.getIs_praise() > 0) {
                            cancelPraise(userSession.getUser().getId(), userSession.getToken(), 1, vo.getId(), position);
                        } else {
                            submitPraise(userSession.getUser().getId(), userSession.getToken(), 1, vo.getId(), position);
                        }
                    }
                }else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemPinglunClick(View view, int position) {
                if (LecoUtil.noDoubleClick()){
                    Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                    intent.putExtra("id",""+((MobileTopicListVo) momentAdapter.getItemData(position)).getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Autoplay only when there is more than one ad. Data is set only for a non-empty list, so a
     * null or empty response leaves the banner's earlier data in place. The adapter and click
     * delegate are set again on every call.
     */
    private void initBanner(List<TAd> models) {
        if (models != null && models.size() > 1) {
            mBanner.setAutoPlayAble(true);
        } else {
            mBanner.setAutoPlayAble(false);
        }

        if (models != null && models.size() > 0) {
            mBanner.setData(models, null);
        }

        mBanner.setAdapter(new BGABanner.Adapter<ImageView, TAd>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, TAd model, int position) {
                try {
                    // The image URL is SERVER_URL followed by the ad's relative image path. An
                    // OutOfMemoryError while loading leaves that slide without an image instead of
                    // ending the app.
                    Glide.with(getActivity())
                            .load(UrlConstant.SERVER_URL + model.getImage())
                            .centerCrop()
                            .dontAnimate()
                            .into(itemView);
                } catch (OutOfMemoryError err) {

                }
            }


        });

        mBanner.setDelegate(new BGABanner.Delegate<ImageView, TAd>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, TAd model, int position) {
                // Only ads with a non-empty html link are clickable targets. The link opens in the
                // web view under the ad's name.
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
     * getData is untyped, so it is serialized back to JSON and parsed as a TAd list. Errors and
     * non-200 codes are ignored and the banner stays as it was.
     */
    private void adList(int webType) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", webType);

        mAdSubscription = NetworkUtil.getApiService().adList(paramsMap)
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
                    public void onNext(ResultJson json) {
                        if (json.getCode() == 200 && json.getData() != null) {
                            List<TAd> models = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(json.getData()),  new TypeToken<List<TAd>>(){}.getType());
                            initBanner(models);
                        }
                    }
                });
    }

    /**
     * Replaces mList with the server's circle list. Each entry named "科三交流" starts a query for
     * page 1 of its posts with order_by 1. The query carries the user id when logged in and an
     * empty string otherwise.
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
                    public void onNext(ResultJson json) {
                        if (json.getCode() == 200 && json.getData() != null) {
                            mList = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(json.getData()),  new TypeToken<List<MobileFirstFriendsCircleVo>>(){}.getType());
                            if (mList != null && mList.size() > 0){
                                MobileFirstFriendsCircleVo vo = null;
                                for (int i=0;i<mList.size();i++){
                                    vo = mList.get(i);
                                    if (vo.getName().equals("科三交流")){
                                        // 查询数据
                                        if (mUserCache.isLogined()){
                                            queryTopicPage(1,""+mUserCache.getmUserSession().getUser().getId(), "","" + vo.getId(),"",1);
                                        }else {
                                            queryTopicPage(1,"", "","" + vo.getId(),"",1);
                                        }
                                    }
                                }

                            }
                        }
                    }
                });
    }

    // 获取各分类下的朋友圈
    private void queryTopicPage(int page, String userId, String queryUserId, String friend_circle_id, String topic_id, int order_by){
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        paramsMap.put("pageSize", 5);
        paramsMap.put("user_id", userId);
        paramsMap.put("query_user_id", queryUserId);
        paramsMap.put("first_circle_id", friend_circle_id);
        paramsMap.put("second_circle_id", topic_id);
        paramsMap.put("order_by", order_by);

        mSubscription = NetworkUtil.getApiService().queryTopicPage(paramsMap)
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
                    public void onNext(ResultJson json) {
                        if (json.getCode() == 200 && json.getData() != null) {
                            if (page == 1) {
                                momentAdapter.clearItems();
                            }
                            String jsonStr = GsonUtil.getGson().toJson(json.getData());
                            try {
                                JSONObject object = new JSONObject(jsonStr);
                                // The payload is an object whose "result" key holds the array. A
                                // missing or null result adds nothing.
                                if(object.has("result") && !object.isNull("result")) {
                                    JSONArray jsonArray = object.getJSONArray("result");
                                    List<MobileTopicListVo> data = GsonUtil.getGson().fromJson(jsonArray.toString(), new TypeToken<List<MobileTopicListVo>>() {}.getType());
                                    momentAdapter.addItems(data);
                                    // The adapter is attached only once items exist, and is
                                    // attached again on each later response.
                                    mCommentList.setAdapter(momentAdapter);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Sends the like for one post. On code 200 the row is updated locally instead of reloading.
     * Any other code, or an error, leaves the row unchanged.
     */
    private void submitPraise(int userId, String token, int refType, int refId, final int position) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("user_id", userId);
        paramsMap.put("client_type", "android");
        paramsMap.put("token", token);
        paramsMap.put("ref_type", refType);
        paramsMap.put("ref_id", refId);

        mSubscription = NetworkUtil.getApiService().submitPraise(paramsMap)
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
                    public void onNext(ResultJson json) {
                        if(json.getCode() == 200) {
                            // 更新
                            MobileTopicListVo vo = (MobileTopicListVo) momentAdapter.getItemData(position);
                            vo.setIs_praise(1);
                            vo.setPraise_count(vo.getPraise_count() + 1);
                            momentAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    /**
     * Mirror of submitPraise that removes a like with the same parameters.
     */
    private void cancelPraise(int userId, String token, int refType, int refId, final int position) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("user_id", userId);
        paramsMap.put("client_type", "android");
        paramsMap.put("token", token);
        paramsMap.put("ref_type", refType);
        paramsMap.put("ref_id", refId);

        mSubscription = NetworkUtil.getApiService().cancelPraise(paramsMap)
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
                    public void onNext(ResultJson json) {
                        if(json.getCode() == 200) {
                            // 更新
                            MobileTopicListVo vo = (MobileTopicListVo) momentAdapter.getItemData(position);
                            vo.setIs_praise(0);
                            vo.setPraise_count(vo.getPraise_count() - 1);
                            momentAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    /**
     * Page 1 belongs to a refresh and any higher page to a load-more. The callbacks use the
     * captured page, not PAGE, to know which indicator to end and whether to clear the grid.
     */
    private void getVideoList(int category, int page){
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("category", category);
        paramsMap.put("page", page);
        paramsMap.put("pageSize", PAGESIZE);

        mVideoSubscription = NetworkUtil.getApiService().getVideoList(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends whichever indicator started this request: the refresh header for
                        // page 1, the load-more footer for any other page. A failed load-more
                        // page is asked for again next time.
                        if(page == 1) {
                            mRefreshLayout.endRefreshing();
                        } else {
                            mRefreshLayout.endLoadingMore();
                            // min keeps PAGE from moving forward. If page 3 fails while PAGE is 3,
                            // PAGE becomes 2 and the next load-more asks for 3 again. If a refresh
                            // has already reset PAGE to 1, it stays 1.
                            PAGE = Math.min(PAGE, page - 1);
                        }
                    }

                    @Override
                    public void onNext(ResultJson json) {
                        // The indicator is ended before the code is checked, so a non-200 reply
                        // also stops the spinner.
                        if(page == 1) {
                            mRefreshLayout.endRefreshing();
                        } else {
                            mRefreshLayout.endLoadingMore();
                        }
                        if (json.getCode() == 200 && json.getData() != null) {
                            // A refresh clears the grid before the new first page is appended,
                            // while later pages append to what is shown.
                            if (page == 1) {
                                mAdapter.clearItems();
                            }
                            String jsonStr =  GsonUtil.getGson().toJson(json.getData());
                            try {
                                JSONObject object = new JSONObject(jsonStr);
                                if(object.has("result") && !object.isNull("result")) {
                                    JSONArray jsonArray = object.getJSONArray("result");
                                    List<TVideo> data = GsonUtil.getGson().fromJson(jsonArray.toString(), new TypeToken<List<TVideo>>() {}.getType());
                                    mAdapter.addItems(data);
                                    mRecyclerView.setAdapter(mAdapter);
                                    // A full page means another may follow. With PAGESIZE 20, a
                                    // reply of 20 videos allows load-more and a reply of 12 stops
                                    // it.
                                    if (data.size() >= PAGESIZE) {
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
     * Fetches the help entry by id and opens its html link in the web view. The title is chosen by
     * the id, and ids other than 7, 10 and 12 open nothing. Errors and non-200 codes are ignored.
     */
    private void getHelpInfo(int id){
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);

        mSubscription = NetworkUtil.getApiService().getHelpInfo(paramsMap)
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
                    public void onNext(ResultJson json) {
                        if (json.getCode() == 200 && json.getData() != null) {
                            THelp help = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(json.getData()),  THelp.class);
                            switch (id){
                                case 7:{
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("title","科三考规");
                                    intent.putExtra("url", help.getHtml());
                                    startActivity(intent);
                                }
                                break;
                                case 10:{
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("title", "考试秘笈");
                                    intent.putExtra("url", help.getHtml());
                                    startActivity(intent);
                                }
                                break;
                                case 12:{
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("title", "考试技巧");
                                    intent.putExtra("url", help.getHtml());
                                    startActivity(intent);
                                }
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Nothing on this screen reacts to user info updates, so a login change doesn't reload the
     * post list.
     */
    @Override
    public void onUserInfoUpdated(boolean b, int i) {

    }
}
