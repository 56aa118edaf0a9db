/*
 * Builds an exam home screen: entry buttons, an ad banner and a short feed of discussion topics.
 * onCreateView binds the views and calls initUI, which sets up the list and its click listener and
 * then starts two requests in parallel. The ad response fills the banner. The circle-list response
 * looks for one circle by name and requests page 1 of its topics, which fill the shared
 * momentAdapter. Praise clicks send a request and, on a 200 reply, change that list item in place.
 * Each request runs on the io scheduler and delivers its result on the main thread.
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
import com.talnemex.yibaifen.ui.exam.activity.Subject4SimActivity;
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

// 科目四
public class Subject4Fragment extends UserInfoBasedFragment {

    /**
     * Filled only by initBanner, which runs from the ad request's callback, so the banner stays
     * empty until that reply arrives.
     */
    @BindView(R.id.banner)
    BGABanner mBanner;
    /**
     * Shows the topics of one circle. The adapter is attached only inside queryTopicPage's
     * callback, not in initUI, so the list has no adapter until a page with a "result" array
     * arrives.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Created in initUI and shared by the click listener, queryTopicPage and both praise
     * callbacks. Each of them reads items by adapter position and casts them to MobileTopicListVo.
     */
    private MomentAdapter momentAdapter;

    public Subject4Fragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be set before initUI, because the click handlers and queryFriendsCirclelist read
        // the user cache to decide login-dependent behaviour.
        mUserCache = UserCache.getInstance(getActivity());
        View rootView = inflater.inflate(R.layout.subject_4_fm_layout, container, false);
        // Binding must come before initUI, which touches mRecyclerView and mBanner straight away.
        mUnbinder = ButterKnife.bind(this, rootView);

        initUI();

        return rootView;
    }

    private void initUI() {
        mRecyclerView.setFocusable(false);
        // Vertical scrolling is turned off on the list itself, so the list does not scroll on its
        // own.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Tells RecyclerView that its size does not change when the adapter's contents change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(),
                1, 2, R.color.divider_color);
        mRecyclerView.addItemDecoration(divider);
        momentAdapter = new MomentAdapter(getActivity());
        // Each callback receives an adapter position and looks up the item at that position before
        // building its Intent.
        momentAdapter.setItemClickListener(new MomentAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (LecoUtil.noDoubleClick()) {
                    Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                    // The topic id goes out as a String, made by joining the number with "".
                    intent.putExtra("id", ((MobileTopicListVo) momentAdapter.getItemData(position)).getId() + "");
                    startActivity(intent);
                }
            }

            @Override
            public void onItemHeadClick(View view, int position) {
                // Logged-in users who tap their own avatar (the ids are compared with intValue)
                // open PersonalHomeActivity with no extra. Any other avatar, and every tap while
                // logged out, opens PersonalOtherHomeActivity with that user id as a string.
                if(mUserCache.isLogined()) {
                    MobileUserSession userSession = mUserCache.getmUserSession();
                    if(((MobileTopicListVo) momentAdapter.getItemData(position)).getUser_id().intValue() == userSession.getUser().getId().intValue()) {
                        Intent intent = new Intent(getActivity(), PersonalHomeActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), PersonalOtherHomeActivity.class);
                        intent.putExtra("id", ((MobileTopicListVo) momentAdapter.getItemData(position)).getUser_id()+"");
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), PersonalOtherHomeActivity.class);
                    intent.putExtra("id", ((MobileTopicListVo) momentAdapter.getItemData(position)).getUser_id()+"");
                    startActivity(intent);
                }
            }

            @Override
            public void onItemDianzanClick(View view, int position) {
                // Praise needs a login. When logged in but offline, the tap does nothing and shows
                // no message.
                if(mUserCache.isLogined()) {
                    if (LecoUtil.isNetworkAvailable(getActivity())) {
                        final MobileUserSession userSession = mUserCache.getmUserSession();
                        final MobileTopicListVo topicListVo = (MobileTopicListVo) momentAdapter.getItemData(position);
                        // Toggles the praise: a non-null is_praise above 0 means the item is
                        // already praised, so cancelPraise runs. A null or 0 value runs
                        // submitPraise. Both pass ref_type 1 and the clicked position.
                        if (topicListVo.getIs_praise() != null && topicListVo.getIs_praise() > 0) {
                            cancelPraise(userSession.getUser().getId(), userSession.getToken(), 1, topicListVo.getId(), position);
                        } else {
                            submitPraise(userSession.getUser().getId(), userSession.getToken(), 1, topicListVo.getId(), position);
                        }
                    }
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemPinglunClick(View view, int position) {
                // Leads to the same place as onItemClick: the topic detail screen for this item's
                // id.
                if (LecoUtil.noDoubleClick()) {
                    Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                    intent.putExtra("id", ((MobileTopicListVo) momentAdapter.getItemData(position)).getId() + "");
                    startActivity(intent);
                }
            }
        });

        //开始查询
        adList(5);
        // Both requests start together. Their replies can arrive in either order, because the
        // banner and the list are filled separately.
        queryFriendsCirclelist();
    }

    /**
     * Autoplay is on only when there is more than one ad. For example, 1 ad leaves autoplay off
     * and 3 ads turn it on.
     */
    private void initBanner(List<TAd> adList) {
        if (adList != null && adList.size() > 1) {
            mBanner.setAutoPlayAble(true);
        } else {
            mBanner.setAutoPlayAble(false);
        }
        // A null or empty list leaves the banner without data, though the adapter and the click
        // delegate below are still installed.
        if (adList != null && adList.size() > 0) {
            mBanner.setData(adList, null);
        }
        // Each image URL is SERVER_URL with the ad's image path appended. An OutOfMemoryError
        // during loading is caught, which leaves that banner item without an image.
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, TAd>() {

            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, TAd model, int position) {
                try {
                    Glide.with(getActivity())
                            .load(UrlConstant.SERVER_URL + model.getImage())
                            .centerCrop()
                            .dontAnimate()
                            .into(itemView);
                } catch (OutOfMemoryError e) {
                }
            }
        });

        // set delegate 点击事件
        mBanner.setDelegate(new BGABanner.Delegate<ImageView, TAd>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, TAd model, int position) {
                // Only ads with a non-empty html value react to a tap. They open WebViewActivity
                // with that html value as the url and the ad's name as the title.
                if (!TextUtils.isEmpty(model.getHtml())) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", model.getHtml());
                    intent.putExtra("title", model.getName());
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick(R.id.vip)
    void toVIP() {
        // Routing order: logged out leads to login; is_vip equal to 1 opens VIPkechengActivity
        // with type 4; any other user is checked for stored seconds.
        if(LecoUtil.noDoubleClick()){
            if (mUserCache.isLogined()) {
                if(mUserCache.getmUserSession().getUser().getIs_vip() != null && mUserCache.getmUserSession().getUser().getIs_vip()==1){
                    Intent intent = new Intent(getActivity(), VIPkechengActivity.class);
                    intent.putExtra("type",4);
                    startActivity(intent);
                }else {
                    // The remaining seconds are read per phone number. For example, 120 opens the
                    // free-minutes screen, while 0 or less opens VipCourseActivity.
                    long seconds = SharedPreUtil.getUserSeconds(getContext(), mUserCache.getmUserSession().getUser().getPhone());
                    if(seconds>0) {
                        Intent intent = new Intent(getActivity(), SuchengTestVipExperienceFreeMinutesActivity.class);
                        intent.putExtra("type", 4);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), VipCourseActivity.class);
                        startActivity(intent);
                    }
                }

            } else {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        }
    }


    @OnClick(R.id.vip_jifen)
    void toVIPJiFen() {
        // Same routing as toVIP, except that a non-VIP user goes straight to VipCourseActivity
        // with no check for stored seconds.
        if(LecoUtil.noDoubleClick()){
            if (mUserCache.isLogined()) {
                if(mUserCache.getmUserSession().getUser().getIs_vip() != null && mUserCache.getmUserSession().getUser().getIs_vip()==1){
                    Intent intent = new Intent(getActivity(), VIPkechengActivity.class);
                    intent.putExtra("type",4);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), VipCourseActivity.class);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.kaogui)
    void toKaogui() {
        if(LecoUtil.noDoubleClick()){
            // Nothing opens here. getHelpInfo fetches help entry 8, and its callback opens the web
            // view when the reply succeeds.
            getHelpInfo(8);
        }
    }

    @OnClick(R.id.keshi_shiting)
    void toVipExperience() {
        // Unlike the other handlers, the login check runs before the double-click gate, so the
        // redirect to login is not throttled.
        if (mUserCache.isLogined()) {
            if(LecoUtil.noDoubleClick()){
                Intent intent = new Intent(getActivity(), SuchengTestVipExperienceActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.my_tiku)
    void tomy_tiku() {
        if (LecoUtil.noDoubleClick()) {
            Intent intent = new Intent(getActivity(), FirstStepActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.test)
    void test() {
        if (LecoUtil.noDoubleClick()) {
            Intent intent = new Intent(getActivity(), SuchengTestActivity.class);
            intent.putExtra("type", 4);
            startActivity(intent);
        }
    }

    @OnClick(R.id.zonghe)
    void zonghe() {
        if (LecoUtil.noDoubleClick()) {
            // zonghe and weizuoti open the same activity with type 4. They differ only in the "do"
            // flag: true here, false in weizuoti.
            Intent intent = new Intent(getActivity(), Exam2modelPagerActivity.class);
            intent.putExtra("type", 4);
            intent.putExtra("do", true);
            startActivity(intent);
        }
    }

    @OnClick(R.id.weizuoti)
    void weizuoti() {
        if (LecoUtil.noDoubleClick()) {
            Intent intent = new Intent(getActivity(), Exam2modelPagerActivity.class);
            intent.putExtra("type", 4);
            intent.putExtra("do", false);
            startActivity(intent);
        }
    }

    @OnClick(R.id.mock)
    void toMockExam() {
        if (LecoUtil.noDoubleClick()) {
            startActivity(new Intent(getActivity(), Subject4SimActivity.class));
        }
    }

    @OnClick(R.id.yicuo100)
    void yicuo100() {
        if (LecoUtil.noDoubleClick()) {
            Intent intent = new Intent(getActivity(), Yicuo100Activity.class);

            // Reads the stored local row with id 1. Its user_tiku_id is compared as a string.
            LocalInfo localInfo = LocalDao.queryById(1L);
            // Chooses type 4 when user_tiku_id is exactly "7", "8", "9" or "10", and type 0
            // otherwise. For example, "8" gives 4 and "3" gives 0.
            if (localInfo.getUser_tiku_id().equals("7") || localInfo.getUser_tiku_id().equals("8") ||
                    localInfo.getUser_tiku_id().equals("9") || localInfo.getUser_tiku_id().equals("10")) {
                intent.putExtra("type", 4);
            } else {
                intent.putExtra("type", 0);
            }

            startActivity(intent);
        }
    }

    @OnClick(R.id.kaoshi_mycuoti)
    void toMyerror() {
        if(LecoUtil.noDoubleClick()){
            // Opens the same MyErrorCollectActivity as toMycollect with type 4 and isVip false.
            // The two differ only in index: 0 here, 1 there.
            Intent intent = new Intent(getActivity(), MyErrorCollectActivity.class);
            intent.putExtra("index", 0);
            intent.putExtra("type", 4);
            intent.putExtra("isVip", false);
            startActivity(intent);
        }
    }

    @OnClick(R.id.kaoshi_mygrade)
    void toPaihang() {
        if(LecoUtil.noDoubleClick()){
            // Opens the same MyExamGradeActivity as tomy_chengji with type 4. The two differ only
            // in index: 1 here, 0 there.
            Intent intent = new Intent(getActivity(), MyExamGradeActivity.class);
            intent.putExtra("index", 1);
            intent.putExtra("type", 4);
            startActivity(intent);
        }
    }

    @OnClick(R.id.kaoshi_chengji)
    void tomy_chengji() {
        if (LecoUtil.noDoubleClick()) {
            Intent intent = new Intent(getActivity(), MyExamGradeActivity.class);
            intent.putExtra("index", 0);
            intent.putExtra("type", 4);
            startActivity(intent);
        }
    }

    @OnClick(R.id.kaoshi_mycollect)
    void toMycollect() {
        if (LecoUtil.noDoubleClick()) {
            Intent intent = new Intent(getActivity(), MyErrorCollectActivity.class);
            intent.putExtra("index", 1);
            intent.putExtra("type", 4);
            intent.putExtra("isVip", false);
            startActivity(intent);
        }
    }

    /**
     * Left empty, so a later login or logout does not reload the banner or the topic list. The
     * login state is read again only when each click happens.
     */
    @Override
    public void onUserInfoUpdated(boolean isLogined, int authStatus) {

    }

    /**
     * Called from initUI with 5, which is sent as the "type" field of the ad request.
     */
    private void adList(int type) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("type", type);
        // The ad request keeps its own subscription. Every other request stores its subscription
        // in the same mSubscription field, so only the most recent one is still held there.
        // Errors are ignored in all of these observers.
        mAdSubscription = NetworkUtil.getApiService().adList(dataMap)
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
                                   // Replies are used only when the code is 200 and data is
                                   // non-null. The data is turned back into JSON and parsed with a
                                   // TypeToken so that Gson produces a typed List<TAd>.
                                   if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                                       List<TAd> adList = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()),
                                               new TypeToken<List<TAd>>() {
                                               }.getType());
                                       initBanner(adList);
                                   }
                               }
                           }
                );
    }

    /**
     * Takes no parameters. The reply lists the top-level circles, and only the circle whose name
     * equals the fixed string starts a topic request.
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
                            List<MobileFirstFriendsCircleVo> firstCircleList = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()),
                                    new TypeToken<List<MobileFirstFriendsCircleVo>>() {
                                    }.getType());
                            // Each matching circle starts its own page-1 request. If several
                            // match, each reply clears the adapter first, so only the reply that
                            // arrives last stays on screen.
                            if (firstCircleList != null && firstCircleList.size() > 0) {
                                for (MobileFirstFriendsCircleVo firstCircleVo : firstCircleList) {
                                    if (firstCircleVo.getName().equals("科四交流")) {
                                        if (mUserCache.isLogined()) {
                                            // The current user id is sent when logged in, and an
                                            // empty string when not. The query user id and second
                                            // circle id are empty, and order_by is 1.
                                            queryTopicPage(1, mUserCache.getmUserSession().getUser().getId() + "",
                                                    "", firstCircleVo.getId() + "", "", 1);
                                        } else {
                                            queryTopicPage(1, "", "", firstCircleVo.getId() + "", "", 1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * page is final so the callback can tell a first page (clear, then add) from later pages (add
     * only).
     */
    private void queryTopicPage(final int page, String user_id, String query_user_id, String first_circle_id, String second_circle_id, int order_by) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("page", page);
        // Each request asks for at most 5 topics.
        dataMap.put("pageSize", 5);
        dataMap.put("user_id", user_id);
        dataMap.put("query_user_id", query_user_id);
        dataMap.put("first_circle_id", first_circle_id);
        dataMap.put("second_circle_id", second_circle_id);
        dataMap.put("order_by", order_by);
        mSubscription = NetworkUtil.getApiService().queryTopicPage(dataMap)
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
                            // A page-1 reply replaces the list instead of adding to it. The list
                            // is cleared before the "result" check, so a page-1 reply with no
                            // "result" array leaves the list empty.
                            if (page == 1) {
                                momentAdapter.clearItems();
                            }
                            String resp = GsonUtil.getGson().toJson(resultJson.getData());
                            try {
                                // The data is turned back into JSON so the nested "result" array
                                // can be pulled out. A JSONException is only logged, which leaves
                                // the adapter as it was after any clearing.
                                JSONObject jsonObject = new JSONObject(resp);
                                if (jsonObject.has("result") && !jsonObject.isNull("result")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                                    List<MobileTopicListVo> voList = GsonUtil.getGson().fromJson(jsonArray.toString(),
                                            new TypeToken<List<MobileTopicListVo>>() {
                                            }.getType());
                                    momentAdapter.addItems(voList);
                                    // The adapter is attached again on every successful page. The
                                    // first call also makes the adapter visible, since initUI
                                    // never attaches it.
                                    mRecyclerView.setAdapter(momentAdapter);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    }
                });
    }
    // 点赞
    private void submitPraise(int user_id, String token, final int ref_type, final int ref_id, final int pos) {
        // Sends the praise for the item described by ref_type and ref_id. On success, it changes
        // the item at pos in place instead of reloading the page.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("user_id", user_id);
        // The client type sent with each praise request is the fixed value "android".
        dataMap.put("client_type", "android");
        dataMap.put("token", token);
        dataMap.put("ref_type", ref_type);
        dataMap.put("ref_id", ref_id);

        mSubscription = NetworkUtil.getApiService().submitPraise(dataMap)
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
                        // Only code 200 is handled. The item is marked as praised and its count
                        // goes up by one, for example 4 becomes 5. Only that row is redrawn.
                        if (resultJson.getCode() == 200) {
                            MobileTopicListVo topicListVo = (MobileTopicListVo) momentAdapter.getItemData(pos);
                            topicListVo.setIs_praise(1);
                            topicListVo.setPraise_count(topicListVo.getPraise_count() + 1);
                            momentAdapter.notifyItemChanged(pos);
                        }
                    }
                });
    }

    // 取消点赞
    private void cancelPraise(int user_id, String token, final int ref_type, final int ref_id, final int pos) {
        // Mirrors submitPraise, but calls the cancel endpoint. Its callback undoes the local
        // change.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("user_id", user_id);
        dataMap.put("client_type", "android");
        dataMap.put("token", token);
        dataMap.put("ref_type", ref_type);
        dataMap.put("ref_id", ref_id);

        mSubscription = NetworkUtil.getApiService().cancelPraise(dataMap)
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
                        // On code 200, the item is marked as not praised and its count goes down
                        // by one, for example 5 becomes 4. Then only that row is redrawn.
                        if (resultJson.getCode() == 200) {
                            MobileTopicListVo topicListVo = (MobileTopicListVo) momentAdapter.getItemData(pos);
                            topicListVo.setIs_praise(0);
                            topicListVo.setPraise_count(topicListVo.getPraise_count() - 1);
                            momentAdapter.notifyItemChanged(pos);
                        }
                    }
                });
    }

    /**
     * id is final so the callback can read it. Only id 8 leads to navigation; for any other id the
     * reply is parsed and then dropped.
     */
    private void getHelpInfo(final int id) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("id", id);
        mSubscription = NetworkUtil.getApiService().getHelpInfo(dataMap)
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
                            // The data goes through JSON and is parsed into a single THelp, whose
                            // html value becomes the web view's url.
                            THelp adData = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()),
                                    THelp.class);
                            // id 8 opens WebViewActivity with a fixed title and the html value
                            // from the reply as its url.
                            if (id == 8) {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("title", "科四考规");
                                intent.putExtra("url", adData.getHtml());
                                startActivity(intent);
                            }
                        }
                    }
                });
    }
}
