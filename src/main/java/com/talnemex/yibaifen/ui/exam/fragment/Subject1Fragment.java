/*
 * Builds the subject-one exam home screen: it inflates the layout, binds its views with
 * ButterKnife, sets up a non-scrolling topic list and an ad banner, then fires two background
 * requests whose main-thread callbacks fill them. The circle-list response looks up the named
 * discussion circle and starts a page-1 topic query, which clears the adapter, fills it and
 * attaches it to the list. Click handlers open exam, VIP, error-book and ranking activities,
 * mostly with extra "type" set to 1, and branch on the login and VIP state held in the inherited
 * mUserCache. Like and unlike requests update the tapped adapter item in place only after the
 * server answers with code 200. Request subscriptions are kept in the inherited mAdSubscription
 * and mSubscription fields.
 */
package com.talnemex.yibaifen.ui.exam.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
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

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.fragment.UserInfoBasedFragment;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.model.LocalInfo;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.TAd;
import com.talnemex.yibaifen.model.THelp;
import com.talnemex.yibaifen.model.session.MobileUserSession;
import com.talnemex.yibaifen.model.vo.MobileFirstFriendsCircleVo;
import com.talnemex.yibaifen.model.vo.MobileTopicListVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.FirstStepActivity;
import com.talnemex.yibaifen.ui.WebViewActivity;
import com.talnemex.yibaifen.ui.exam.activity.Exam2modelPagerActivity;
import com.talnemex.yibaifen.ui.exam.activity.MyErrorCollectActivity;
import com.talnemex.yibaifen.ui.exam.activity.MyExamGradeActivity;
import com.talnemex.yibaifen.ui.exam.activity.Subject1SimActivity;
import com.talnemex.yibaifen.ui.exam.activity.SuchengTestActivity;
import com.talnemex.yibaifen.ui.exam.activity.SuchengTestVipExperienceActivity;
import com.talnemex.yibaifen.ui.exam.activity.SuchengTestVipExperienceFreeMinutesActivity;
import com.talnemex.yibaifen.ui.exam.activity.VIPkechengActivity;
import com.talnemex.yibaifen.ui.exam.activity.VipCourseActivity;
import com.talnemex.yibaifen.ui.exam.activity.Yicuo100Activity;
import com.talnemex.yibaifen.ui.home.adapter.MomentAdapter;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.ui.mine.activity.PersonalHomeActivity;
import com.talnemex.yibaifen.ui.mine.activity.PersonalOtherHomeActivity;
import com.talnemex.yibaifen.ui.moments.activity.TopicDetailActivity;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.talnemex.yibaifen.utils.SharedPreUtil;
import com.talnemex.yibaifen.view.diver.DividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Subject1Fragment extends UserInfoBasedFragment {

    /**
     * Ad carousel, filled by initBanner once the ad request returns.
     */
    @BindView(R.id.banner)
    BGABanner mBanner;



    /**
     * List of circle topics; its layout manager refuses vertical scrolling, so rows are laid out
     * without scrolling inside this view.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Created once in initUI and reused; queryTopicPage clears and refills it on page 1, and the
     * like handlers mutate its items by position.
     */
    private MomentAdapter momentAdapter;




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mUserCache is set before initUI because the list listeners, the click handlers and the
        // circle-list callback all read login and session data from it.
        mUserCache = UserCache.getInstance(getActivity());

        View view = inflater.inflate(R.layout.subject_1_fm_layout, container, false);
        // Binding has to come before initUI, which uses mRecyclerView straight away; the returned
        // Unbinder goes to the inherited mUnbinder field.
        mUnbinder = ButterKnife.bind(this, view);
        initUI();
        return view;
    }




    /**
     * Configures the topic list, installs the row click listeners, then starts the ad and circle
     * requests; the adapter is not attached here, only when the first topic page arrives.
     */
    private void initUI() {

        // Keeps the list from taking focus when the layout is shown.
        mRecyclerView.setFocusable(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            //禁止RecyclerView滑动的代码
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Declares that content changes do not resize the RecyclerView itself, so adapter updates
        // skip a full relayout of the view.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Adds a vertical divider between rows, drawn with the divider_color resource.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL, 2, R.color.divider_color);
        mRecyclerView.addItemDecoration(itemDecoration);

        // Row callbacks below read the tapped item back from the adapter by position and cast it
        // to MobileTopicListVo, since getItemData returns a general type.
        momentAdapter = new MomentAdapter(getActivity());
        momentAdapter.setItemClickListener(new MomentAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Row tap opens the topic detail screen, passing the topic id as a string built by
                // concatenation with an empty string.
                if (LecoUtil.noDoubleClick()) {
                    Intent mIntent = new Intent(getActivity(), TopicDetailActivity.class);
                    mIntent.putExtra("id", "" + ((MobileTopicListVo)momentAdapter.getItemData(position)).getId());
                    startActivity(mIntent);
                }
            }

            @Override
            public void onItemHeadClick(View view, int position) {
                // Tapping an avatar opens the user's own home page only when logged in and the
                // topic author matches the session user; every other case, including logged-out
                // users, opens the other-user page with the author id.
                if (mUserCache.isLogined()) {
                    MobileUserSession mSession = mUserCache.getmUserSession();
                    // Both ids are compared as int values, because == on two Integer objects
                    // compares references and can be false for equal ids outside the small-value
                    // cache.
                    if (((MobileTopicListVo)momentAdapter.getItemData(position)).getUser_id().intValue() == mSession.getUser().getId().intValue()) {
                        Intent mIntent = new Intent(getActivity(), PersonalHomeActivity.class);
                        startActivity(mIntent);
                    } else {
                        Intent mIntent = new Intent(getActivity(), PersonalOtherHomeActivity.class);
                        mIntent.putExtra("id", "" + ((MobileTopicListVo)momentAdapter.getItemData(position)).getUser_id());
                        startActivity(mIntent);
                    }
                } else {
                    Intent mIntent = new Intent(getActivity(), PersonalOtherHomeActivity.class);
                    mIntent.putExtra("id", "" + ((MobileTopicListVo)momentAdapter.getItemData(position)).getUser_id());
                    startActivity(mIntent);
                }
            }

            @Override
            public void onItemDianzanClick(View view, int position) {
                // Like toggle: logged-out users are sent to login; with no network nothing
                // happens. An is_praise above 0 means already liked, so the server call is a
                // cancel; null or 0 sends a new like. The ref_type argument is 1 in both cases.
                if (mUserCache.isLogined()) {
                    if (LecoUtil.isNetworkAvailable(getActivity())) {
                        MobileUserSession mSession = mUserCache.getmUserSession();
                        MobileTopicListVo mobileTopicListVo = (MobileTopicListVo)momentAdapter.getItemData(position);
                        if (mobileTopicListVo.getIs_praise() != null && mobileTopicListVo.getIs_praise() > 0) {
                            cancelPraise(mSession.getUser().getId(), mSession.getToken(), 1,
                                    mobileTopicListVo.getId(), position);
                        } else {
                            submitPraise(mSession.getUser().getId(), mSession.getToken(), 1,
                                    mobileTopicListVo.getId(), position);
                        }

                    }
                } else {
                    Intent mIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(mIntent);
                }
            }

            @Override
            public void onItemPinglunClick(View view, int position) {
                // Tapping the comment button goes to the same topic detail screen as a row tap.
                if (LecoUtil.noDoubleClick()) {
                    Intent mIntent = new Intent(getActivity(), TopicDetailActivity.class);
                    mIntent.putExtra("id", "" + ((MobileTopicListVo)momentAdapter.getItemData(position)).getId());
                    startActivity(mIntent);
                }
            }
        });


        // Banner ads are fetched with type 2. The two requests start in parallel; the ad request
        // is held in mAdSubscription and the circle request in mSubscription.
        adList(2);
        queryFriendsCirclelist();
    }

    /**
     * Autoplay is enabled only with at least two ads: one ad is shown still, and a null or empty
     * list sets no data while the adapter and click delegate are still installed.
     */
    private void initBanner(List<TAd> tAdList) {

        if (tAdList != null && tAdList.size() > 1) {
            mBanner.setAutoPlayAble(true);
        } else {
            mBanner.setAutoPlayAble(false);
        }

        if (tAdList != null && tAdList.size() > 0) {
            mBanner.setData(tAdList, null);
        }


        mBanner.setAdapter(new BGABanner.Adapter<ImageView, TAd>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, TAd model, int position) {
                try {
                    // The image URL is SERVER_URL followed by the ad's image path; an
                    // OutOfMemoryError while loading is caught and swallowed, so that banner slot
                    // stays blank instead of crashing the app.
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
                // An ad with an empty or null html value does nothing on click; otherwise it opens
                // the web view with that link and the ad name as the title.
                if (!TextUtils.isEmpty(model.getHtml())) {
                    Intent _mIntent = new Intent(getActivity(), WebViewActivity.class);
                    _mIntent.putExtra("url", model.getHtml());
                    _mIntent.putExtra("title", model.getName());
                    startActivity(_mIntent);
                }
            }
        });
    }

    /**
     * Callback required by UserInfoBasedFragment; this screen takes no action on user info
     * updates.
     */
    @Override
    public void onUserInfoUpdated(boolean isSuccess, int code) {

    }




    /**
     * Logged-in VIP users (is_vip equal to 1) go to the VIP course list. Non-VIP users with stored
     * remaining seconds above 0 for their phone number go to the free-minutes trial, and all
     * others go to the purchase page. A null is_vip counts as non-VIP; logged-out users are sent
     * to login.
     */
    @OnClick(R.id.tv_vip_course)
    void toVIP() {
        if (LecoUtil.noDoubleClick()){
            if (mUserCache.isLogined()) {
                if (mUserCache.getmUserSession().getUser().getIs_vip() != null &&
                        mUserCache.getmUserSession().getUser().getIs_vip() == 1) {
                    Intent mIntent = new Intent(getActivity(), VIPkechengActivity.class);
                    mIntent.putExtra("type",1);//科一
                    startActivity(mIntent);
                } else {
                    long userSeconds = SharedPreUtil.getUserSeconds(getContext(), mUserCache.getmUserSession().getUser().getPhone());
                    if (userSeconds > 0){
                        Intent mIntent = new Intent(getActivity(), SuchengTestVipExperienceFreeMinutesActivity.class);
                        mIntent.putExtra("type",1);//科一
                        startActivity(mIntent);
                    } else {
                        Intent mIntent = new Intent(getActivity(), VipCourseActivity.class);
                        startActivity(mIntent);
                    }

                }
            } else {
                Intent mIntent = new Intent(getActivity(), LoginActivity.class);
                startActivity(mIntent);
            }
        }
    }

    /**
     * Same VIP routing as toVIP but without the free-seconds check, so non-VIP users always land
     * on the purchase page.
     */
    @OnClick(R.id.ll_vip)
    void toVIPJinFen() {
        if (LecoUtil.noDoubleClick()){
            if (mUserCache.isLogined()) {
                if (mUserCache.getmUserSession().getUser().getIs_vip() != null &&
                        mUserCache.getmUserSession().getUser().getIs_vip() == 1) {
                    Intent mIntent = new Intent(getActivity(), VIPkechengActivity.class);
                    mIntent.putExtra("type",1);//科一
                    startActivity(mIntent);
                } else {
                    Intent mIntent = new Intent(getActivity(), VipCourseActivity.class);
                    startActivity(mIntent);
                }
            } else {
                Intent mIntent = new Intent(getActivity(), LoginActivity.class);
                startActivity(mIntent);
            }
        }
    }

    /**
     * Opens nothing directly: it requests help entry 5, and the web view starts only when that
     * response arrives.
     */
    @OnClick(R.id.rl_k1)
    void toKaogui() {
        if (LecoUtil.noDoubleClick()){


            getHelpInfo(5);
        }
    }

    /**
     * The login check runs before the double-click guard here, so only the logged-in path is
     * debounced.
     */
    @OnClick(R.id.ll_vip_dabiao)
    void toVipExperience() {
        if (mUserCache.isLogined()) {
            if (LecoUtil.noDoubleClick()){
                Intent mIntent = new Intent(getActivity(), SuchengTestVipExperienceActivity.class);
                mIntent.putExtra("type",1);//科目一
                startActivity(mIntent);
            }
        } else {
            Intent mIntent = new Intent(getActivity(), LoginActivity.class);
            startActivity(mIntent);
        }
    }


    @OnClick(R.id.ll_mytiku)
    void tomy_tiku() {
        if (LecoUtil.noDoubleClick()){
            Intent intent = new Intent(getActivity(), FirstStepActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }
    /**
     * Opens the practice pager with "do" true; weizuoti opens the same activity with "do" false.
     */
    @OnClick(R.id.btn_zonghe)
    void zonghe(){
        if (LecoUtil.noDoubleClick()){
            Intent intent = new Intent(getActivity(),Exam2modelPagerActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("do", true);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_weizuoti)
    void weizuoti(){
        if (LecoUtil.noDoubleClick()){
            Intent intent = new Intent(getActivity(),Exam2modelPagerActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("do", false);
            startActivity(intent);
        }
    }
    @OnClick(R.id.ll_moni)
    void toMockExam(){
        if (LecoUtil.noDoubleClick()) {
            startActivity(new Intent(getActivity(), Subject1SimActivity.class));
        }
    }

    /**
     * Error and favourites screens share MyErrorCollectActivity; index 0 here and index 1 in
     * toMycollect select the starting page, and isVip is always false from this tab.
     */
    @OnClick(R.id.ll_myerror)
    void toMyerror() {
        if (LecoUtil.noDoubleClick()){
            Intent intent = new Intent(getActivity(), MyErrorCollectActivity.class);
            intent.putExtra("index", 0);
            intent.putExtra("type", 1);
            intent.putExtra("isVip",false);
            startActivity(intent);
        }
    }
    /**
     * Type for Yicuo100Activity comes from the local record with id 1: a user_tiku_id of "7", "8",
     * "9" or "10" gives type 1, and any other value gives 0. For example "8" gives 1 and "3" gives
     * 0.
     */
    @OnClick(R.id.btn_yicuo100)
    void yicuo100() {
        if (LecoUtil.noDoubleClick()){
            Intent intent = new Intent(getActivity(), Yicuo100Activity.class);
            LocalInfo info = LocalDao.queryById(1L);
            if (info.getUser_tiku_id().equals("7") || info.getUser_tiku_id().equals("8")
                    || info.getUser_tiku_id().equals("9") || info.getUser_tiku_id().equals("10")) {
                intent.putExtra("type", 1);
            }else {
                intent.putExtra("type", 0);
            }
            startActivity(intent);
        }
    }

    /**
     * Ranking and my-scores both open MyExamGradeActivity, with index 1 here and 0 in
     * tomy_chengji.
     */
    @OnClick(R.id.ll_paihang)
    void toPaihang() {
        if (LecoUtil.noDoubleClick()){
            Intent intent = new Intent(getActivity(), MyExamGradeActivity.class);
            intent.putExtra("index", 1);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_mychengji)
    void tomy_chengji() {
        if (LecoUtil.noDoubleClick()){
            Intent intent = new Intent(getActivity(), MyExamGradeActivity.class);
            intent.putExtra("index", 0);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_mycollect)
    void toMycollect() {
        if (LecoUtil.noDoubleClick()){
            Intent intent = new Intent(getActivity(), MyErrorCollectActivity.class);
            intent.putExtra("index", 1);
            intent.putExtra("type", 1);
            intent.putExtra("isVip",false);
            startActivity(intent);
        }
    }


    @OnClick(R.id.ll_sucheng)
    void toSucheng() {
        if (LecoUtil.noDoubleClick()){
            Intent intent = new Intent(getActivity(), SuchengTestActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }



    /**
     * Requests ads of the given type; failures and non-200 codes leave the banner untouched,
     * because onError and onCompleted are empty.
     */
    private void adList(final int type) {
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
                            // getData holds a loosely typed value, so it is serialized back to
                            // JSON with Gson and parsed again into a typed TAd list.
                            List<TAd> tAds = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), new TypeToken<List<TAd>>() {
                            }.getType());
                            initBanner(tAds);

                        }
                    }
                });
    }

    /**
     * Fetches the first-level circles and starts a page-1 topic query for each circle whose name
     * equals the fixed Chinese circle name. The logged-in user's id is sent as a string, and an
     * empty string is sent when logged out.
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
                            List<MobileFirstFriendsCircleVo> mobileFirstFriendsCircleVos = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), new TypeToken<List<MobileFirstFriendsCircleVo>>() {
                            }.getType());
                            if (mobileFirstFriendsCircleVos != null && mobileFirstFriendsCircleVos.size() > 0) {
                                for (MobileFirstFriendsCircleVo item : mobileFirstFriendsCircleVos) {
                                    if (item.getName().equals("科一交流")) {
                                        if (mUserCache.isLogined()) {
                                            // Arguments are page 1, the viewer id, no queried
                                            // user, this circle id, no second-level circle and
                                            // order_by 1.
                                            queryTopicPage(1,
                                                    mUserCache.getmUserSession().getUser().getId() + "",
                                                    "", item.getId() + "", "", 1);
                                        } else {
                                            queryTopicPage(1,
                                                    "",
                                                    "", item.getId() + "", "", 1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Requests one page of topics, five per page, and each result is added to the shared adapter.
     * The result mSubscription is overwritten, so only the latest request is kept in the field.
     */
    private void queryTopicPage(final int page, String user_id, String query_user_id, String first_circle_id,
                                String second_circle_id, int order_by) {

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
                            // Page 1 clears the adapter first so the new result replaces the list
                            // instead of adding to it; this happens even when the response then
                            // has no result array.
                            if (page == 1) {
                                momentAdapter.clearItems();
                            }
                            String result = GsonUtil.getGson().toJson(resultJson.getData());

                            try {
                                // The data is re-serialized and parsed with org.json to pull out
                                // the result array; a missing or null result leaves the adapter
                                // unchanged after any clear, and a JSONException is only printed.
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.has("result") && !jsonObject.isNull("result")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                                        List<MobileTopicListVo> mobileTopicListVos = GsonUtil.getGson().fromJson(jsonArray.toString(), new TypeToken<List<MobileTopicListVo>>() {
                                        }.getType());
                                    momentAdapter.addItems(mobileTopicListVos);
                                    // Attaching the adapter here is what first makes the list show
                                    // rows; later pages set the same adapter again.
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
     * Sends a like for topic ref_id. Only a code-200 reply changes the item at pos, which was
     * captured at tap time: is_praise becomes 1 and the count goes up by one, for example from 3
     * to 4, then just that row is redrawn.
     */
    private void submitPraise(int user_id, String token, int ref_type, final int ref_id, final int pos) {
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
                            MobileTopicListVo mobileTopicListVo = (MobileTopicListVo)momentAdapter.getItemData(pos);
                            mobileTopicListVo.setIs_praise(1);
                            mobileTopicListVo.setPraise_count(mobileTopicListVo.getPraise_count() + 1);
                            momentAdapter.notifyItemChanged(pos);

                        }
                    }
                });
    }

    /**
     * Mirror of submitPraise through the cancel endpoint. On code 200 the item's is_praise becomes
     * 0 and the count goes down by one, for example from 4 to 3, and the row is redrawn.
     */
    private void cancelPraise(int user_id, String token, int ref_type, final int ref_id, final int pos) {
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
                            MobileTopicListVo mobileTopicListVo = (MobileTopicListVo)momentAdapter.getItemData(pos);
                            mobileTopicListVo.setIs_praise(0);
                            mobileTopicListVo.setPraise_count(mobileTopicListVo.getPraise_count() - 1);
                            momentAdapter.notifyItemChanged(pos);

                        }
                    }
                });
    }


    /**
     * Fetches a help entry by id and parses it as THelp. Only id 5 starts the web view, with a
     * fixed title and the entry's html as the URL; for other ids the parsed entry is not used.
     */
    private void getHelpInfo(final int id){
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
                        if (resultJson.getCode() == 200 && resultJson.getData() != null){
                            THelp tHelp = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()),THelp.class);
                            if (id == 5){
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("title", "科一考规");
                                intent.putExtra("url",tHelp.getHtml());
                                startActivity(intent);
                            }
                        }
                    }
                });
    }







}
