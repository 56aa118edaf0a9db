package com.talnemex.yibaifen.ui.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.roundview.RoundTextView;
import com.google.gson.reflect.TypeToken;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.fragment.UserInfoBasedFragment;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.common.citypick.CityPickerActivity;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.model.LocalInfo;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.TAd;
import com.talnemex.yibaifen.model.THelp;
import com.talnemex.yibaifen.model.vo.MobileUserVo;
import com.talnemex.yibaifen.model.vo.UserMessageVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.FirstStepActivity;
import com.talnemex.yibaifen.ui.WebViewActivity;
import com.talnemex.yibaifen.ui.exam.activity.Exam2modelPagerActivity;
import com.talnemex.yibaifen.ui.exam.activity.MyErrorCollectActivity;
import com.talnemex.yibaifen.ui.exam.activity.MyExamGradeActivity;
import com.talnemex.yibaifen.ui.exam.activity.SuchengTestActivity;
import com.talnemex.yibaifen.ui.exam.activity.SuchengTestVipExperienceActivity;
import com.talnemex.yibaifen.ui.exam.activity.SuchengTestVipExperienceFreeMinutesActivity;
import com.talnemex.yibaifen.ui.exam.activity.VIPkechengActivity;
import com.talnemex.yibaifen.ui.exam.activity.VipCourseActivity;
import com.talnemex.yibaifen.ui.exam.activity.Yicuo100Activity;
import com.talnemex.yibaifen.ui.exam.activity.ZigeSimActivity;
import com.talnemex.yibaifen.ui.exam.adapter.TabPagerAdapter;
import com.talnemex.yibaifen.ui.exam.fragment.LingzhengFragment;
import com.talnemex.yibaifen.ui.exam.fragment.Subject1Fragment;
import com.talnemex.yibaifen.ui.exam.fragment.Subject2Fragment;
import com.talnemex.yibaifen.ui.exam.fragment.Subject3Fragment;
import com.talnemex.yibaifen.ui.exam.fragment.Subject4Fragment;
import com.talnemex.yibaifen.ui.home.adapter.MomentAdapter;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.ui.mine.activity.MsgCenterActivity;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.talnemex.yibaifen.utils.SharedPreUtil;
import com.talnemex.yibaifen.view.diver.DividerItemDecoration;
import com.talnemex.yibaifen.view.lazy.LazyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Home page for the driving section. Local row 1 decides which of two layouts shows: the subject
 * tab pager (mContent1) or the list panel (mContent2). Three broadcast receivers keep the city
 * label, the layout and the unread badge current while the view exists.
 */
public class DriveFragment extends UserInfoBasedFragment implements LazyFragmentPagerAdapter.Laziable {

    /**
     * Senders must use exactly this action string. The receiver is registered only between
     * onCreateView and onDestroyView.
     */
    public static final String USER_SECELETED_CITY_UPDATED_BROADCAST_ACTION = "user city info updated broadcast action com.talnemex.yibaifen";

    public static final String USER_tiku_UPDATED_BROADCAST_ACTION = "user tiku info updated broadcast action com.talnemex.yibaifen";

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.area_tv)
    TextView mArea;
    @BindView(R.id.has_msg)
    RoundTextView mHasMsg;
    @BindView(R.id.banner)
    BGABanner mBanner;
    @BindView(R.id.content1)
    LinearLayout mContent1;
    @BindView(R.id.content2)
    ScrollView mContent2;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.name)
    TextView mName;

    private MomentAdapter momentAdapter;
    private DividerItemDecoration mDivider;
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cache is assigned before the receivers are registered because mReceiver3 and
        // onResume read it.
        mUserCache = UserCache.getInstance(getActivity());
        View view = inflater.inflate(R.layout.drive_fm_layout, container, false);
        // Binding must come first: the receivers, initPager and initUI all touch bound views.
        mUnbinder = ButterKnife.bind(this, view);
        //注册广播
        IntentFilter filter = new IntentFilter(USER_SECELETED_CITY_UPDATED_BROADCAST_ACTION);
        // Every register here is paired with an unregister in onDestroyView. Unregistering a
        // receiver that was never registered throws IllegalArgumentException, so the two methods
        // must change together.
        getActivity().registerReceiver(mReceiver, filter);

        IntentFilter filter2 = new IntentFilter(USER_tiku_UPDATED_BROADCAST_ACTION);
        getActivity().registerReceiver(mReceiver2, filter2);

        // This literal has no constant, so the sender has to match it by hand.
        IntentFilter filter3 = new IntentFilter("user has new msg");
        getActivity().registerReceiver(mReceiver3, filter3);

        initPager();

        // Row 1 and its bank id must be non-null here, because equals is called on the id.
        String user_tiku_id = LocalDao.queryById(1L).getUser_tiku_id();
        // Bank ids "7" to "10" get the tab pager and every other id gets the list panel. The ids
        // are compared as strings, so "07" falls to the list panel. mReceiver2 repeats this check,
        // so keep the two lists the same.
        if (user_tiku_id.equals("7") || user_tiku_id.equals("8") || user_tiku_id.equals("9") || user_tiku_id.equals("10")) {
            initUI(0);
        } else {
            initUI(1);
        }
        // Ad type 2 feeds the banner. If the request fails, the banner is left as it is.
        adList(2);
        return view;
    }

    @Override
    public void onUserInfoUpdated(boolean loginState, int logout_status) {
        // Both parameters are ignored; the login state comes from mUserCache.
        if (mUserCache.isLogined()) {
            queryUserMessageInfo(mUserCache.getmUserSession().getUser().getId(), mUserCache.getmUserSession().getToken());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is refreshed on every resume. The free-minutes dialog guards itself with a
        // per-phone flag, so calling it on each resume shows it at most once per phone.
        if (mUserCache.isLogined()) {
            queryUserMessageInfo(mUserCache.getmUserSession().getUser().getId(), mUserCache.getmUserSession().getToken());
            showFreeMinutesTip();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These fields are set when the fragment is constructed, so each check passes and all
        // three receivers are unregistered.
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
        }
        if (mReceiver2 != null) {
            getActivity().unregisterReceiver(mReceiver2);
        }
        if (mReceiver3 != null) {
            getActivity().unregisterReceiver(mReceiver3);
        }
    }

    /**
     * Re-reads row 1 rather than the intent, so the sender only has to save the city before
     * broadcasting.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocalInfo info = LocalDao.queryById(1L);
            mArea.setText(info.getUser_select_city());
        }
    };
    /**
     * Rebuilds the layout after a bank change and repeats the id check from onCreateView.
     */
    BroadcastReceiver mReceiver2 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocalInfo info = LocalDao.queryById(1L);
            String user_tiku_id = info.getUser_tiku_id();
            if (user_tiku_id.equals("7") || user_tiku_id.equals("8") || user_tiku_id.equals("9") || user_tiku_id.equals("10")) {
                initUI(0);
            } else {
                initUI(1);
            }
        }
    };
    BroadcastReceiver mReceiver3 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mUserCache.isLogined()) {
                queryUserMessageInfo(mUserCache.getmUserSession().getUser().getId(), mUserCache.getmUserSession().getToken());
            }
        }
    };

    /**
     * Any i other than 0 shows the list panel. That branch rebuilds the RecyclerView on every
     * call.
     */
    private void initUI(int i) {
        LocalInfo info = LocalDao.queryById(1L);
        mArea.setText(info.getUser_select_city());
        if (i == 0) {
            mContent1.setVisibility(View.VISIBLE);
            mContent2.setVisibility(View.GONE);
        } else {
            String user_tiku_id = LocalDao.queryById(1L).getUser_tiku_id();
            // "19" and "20" are titled 资格证. zonghe and weizuoti use the same pair to choose exam
            // type 0.
            if (user_tiku_id.equals("20") || user_tiku_id.equals("19")) {
                mName.setText("资格证");
            } else {
                mName.setText("恢复驾驶证");
            }
            mContent1.setVisibility(View.GONE);
            mContent2.setVisibility(View.VISIBLE);
            initRecyclerView();
        }
    }

    private void initPager() {
        // Clearing first stops a repeat call from doubling the pages. Titles and fragments are
        // index-aligned, so title i labels fragment i and both lists must stay the same length.
        mTitleList.clear();
        fragments.clear();
        mTitleList.add("科一");
        mTitleList.add("科二");
        mTitleList.add("科三");
        mTitleList.add("科四");
        mTitleList.add("领证");

        fragments.add(new Subject1Fragment());
        fragments.add(new Subject2Fragment());
        fragments.add(new Subject3Fragment());
        fragments.add(new Subject4Fragment());
        fragments.add(new LingzhengFragment());

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), mTitleList, fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // With 5 pages, a limit of 5 (at least count minus 1) keeps every subject fragment alive
        // when switching tabs.
        mViewPager.setOffscreenPageLimit(5);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(adapter);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new onTabSelectListener());
        LecoUtil.reflex(mTabLayout);
    }

    class onTabSelectListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            // false jumps straight to the page, so going from tab 0 to tab 4 does not scroll
            // through the pages in between.
            mViewPager.setCurrentItem(position, false);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    /**
     * Each tap handler is guarded by noDoubleClick so that rapid taps do not start the screen
     * twice.
     */
    @OnClick(R.id.area_layout)
    void toSelectCity() {
        if (LecoUtil.noDoubleClick()) {
            Intent intent = new Intent(getActivity(), CityPickerActivity.class);
            startActivity(intent);
        }
    }

    private void initRecyclerView() {
        // The list never scrolls vertically by itself, so vertical gestures are left to whatever
        // contains it.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        // Tells RecyclerView that adapter changes do not change its own size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // initUI(1) runs again on each bank change: the divider added before is taken off first
        mRecyclerView.removeItemDecoration(mDivider);
        mDivider = new DividerItemDecoration(getActivity(), 1, 2, R.color.divider_color);
        mRecyclerView.addItemDecoration(mDivider);

        // Each rebuild replaces the adapter, so items from the previous bank are not kept.
        momentAdapter = new MomentAdapter(getActivity());
        mRecyclerView.setAdapter(momentAdapter);
    }

    private void initBanner(List<TAd> models) {
        // Autoplay needs at least two ads: one ad stays still, and null or empty turns autoplay
        // off.
        if (models != null && models.size() > 1) {
            mBanner.setAutoPlayAble(true);
        } else {
            mBanner.setAutoPlayAble(false);
        }
        // Null or empty data is not passed on, so the banner keeps whatever it showed before.
        if (models != null && models.size() > 0) {
            mBanner.setData(models, null);
        }
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, TAd>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, TAd model, int position) {
                try {
                    // The image URL is the server base with the ad's image path appended.
                    Glide.with(DriveFragment.this.getActivity()).load(UrlConstant.SERVER_URL + model.getImage()).centerCrop().dontAnimate().into(itemView);
                } catch (OutOfMemoryError e) {
                    //避免banner导致的oom
                }
            }
        });
        mBanner.setDelegate(new BGABanner.Delegate<ImageView, TAd>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, TAd model, int position) {
                // An ad with an empty or null html link ignores taps.
                if (!TextUtils.isEmpty(model.getHtml())) {
                    Intent i = new Intent(getActivity(), WebViewActivity.class);
                    i.putExtra("url", model.getHtml());
                    i.putExtra("title", model.getName());
                    startActivity(i);
                }
            }
        });
    }

    @OnClick(R.id.msg_center)
    void tomsg_center() {
        if (LecoUtil.noDoubleClick()) {
            if (mUserCache.isLogined()) {
                Intent intent = new Intent(getActivity(), MsgCenterActivity.class);
                startActivity(intent);
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        }
    }

    @OnClick(R.id.tovip)
    void toVIP() {
        if (LecoUtil.noDoubleClick()) {
            if (mUserCache.isLogined()) {
                // is_vip is nullable. Only the value 1 counts as VIP, and null counts as not VIP.
                if (mUserCache.getmUserSession().getUser().getIs_vip() != null && mUserCache.getmUserSession().getUser().getIs_vip() == 1) {//已购买
                    Intent intent = new Intent(getActivity(), VIPkechengActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    // Leftover free time is stored per phone number. Any positive value opens the
                    // free-minutes page; zero or less opens the purchase page.
                    if (SharedPreUtil.getUserSeconds(getContext(), mUserCache.getmUserSession().getUser().getPhone()) > 0) {
                        Intent intent = new Intent(getActivity(), SuchengTestVipExperienceFreeMinutesActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(getActivity(), VipCourseActivity.class));
                    }
                }
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        }
    }

    /**
     * Unlike toVIP, a non-VIP user here always goes to the purchase page, whatever free time
     * remains.
     */
    @OnClick(R.id.vip_jifen)
    void toVIPJiFen() {
        if (LecoUtil.noDoubleClick()) {
            if (mUserCache.isLogined()) {
                if (mUserCache.getmUserSession().getUser().getIs_vip() != null && mUserCache.getmUserSession().getUser().getIs_vip() == 1) {//已购买
                    Intent intent = new Intent(getActivity(), VIPkechengActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), VipCourseActivity.class));
                }
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        }
    }

    @OnClick(R.id.kesao_kaogui)
    void toKaogui() {
        if (LecoUtil.noDoubleClick()) {
            getHelpInfo(16);
        }
    }

    @OnClick(R.id.kesao_tiyan)
    void toVipExperience() {
        // The login check comes before noDoubleClick, so the login screen opens without the
        // double-click guard.
        if (mUserCache.isLogined()) {
            if (LecoUtil.noDoubleClick()) {
                Intent intent = new Intent(getActivity(), SuchengTestVipExperienceActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @OnClick(R.id.beforestep)
    void toTiku() {
        if (LecoUtil.noDoubleClick()) {
            startActivity(new Intent(getActivity(), FirstStepActivity.class));
        }
    }

    @OnClick(R.id.zonghe_rela)
    void zonghe() {
        if (LecoUtil.noDoubleClick()) {
            String user_tiku_id = LocalDao.queryById(1L).getUser_tiku_id();
            Intent intent = new Intent(getActivity(), Exam2modelPagerActivity.class);
            // Exam type 0 is for the 资格证 banks and 5 is for the others. The "do" extra is what
            // separates this entry from weizuoti.
            if (user_tiku_id.equals("19") || user_tiku_id.equals("20")) {//资格证
                intent.putExtra("type", 0);
            } else {
                intent.putExtra("type", 5);
            }

            intent.putExtra("do", true);
            startActivity(intent);
        }
    }

    @OnClick(R.id.weizuoti_rela)
    void weizuoti() {
        if (LecoUtil.noDoubleClick()) {
            String user_tiku_id = LocalDao.queryById(1L).getUser_tiku_id();
            Intent intent = new Intent(getActivity(), Exam2modelPagerActivity.class);
            if (user_tiku_id.equals("19") || user_tiku_id.equals("20")) {//资格证
                intent.putExtra("type", 0);
            } else {
                intent.putExtra("type", 5);
            }
            intent.putExtra("do", false);
            startActivity(intent);
        }
    }

    @OnClick(R.id.mockexam)
    void toMockExam() {
        if (LecoUtil.noDoubleClick()) {
            startActivity(new Intent(getActivity(), ZigeSimActivity.class));
        }
    }

    @OnClick(R.id.my_error)
    void toMyerror() {
        if (LecoUtil.noDoubleClick()) {
            Intent intent = new Intent(getActivity(), MyErrorCollectActivity.class);
            // The same activity serves mistakes (index 0) and collections (index 1, toMycollect).
            intent.putExtra("index", 0);
            intent.putExtra("type", 0);
            intent.putExtra("isVip", false);
            startActivity(intent);
        }
    }

    @OnClick(R.id.jingxuan)
    void yicuo100() {
        if (LecoUtil.noDoubleClick()) {
            Intent intent = new Intent(getActivity(), Yicuo100Activity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        }
    }

    @OnClick(R.id.my_paihang)
    void toPaihang() {
        if (LecoUtil.noDoubleClick()) {
            Intent intent = new Intent(getActivity(), MyExamGradeActivity.class);
            // Index 1 opens the ranking; index 0 (tomy_chengji) opens the user's own grades.
            intent.putExtra("index", 1);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @OnClick(R.id.my_chengji)
    void tomy_chengji() {
        if (LecoUtil.noDoubleClick()) {
            Intent intent = new Intent(getActivity(), MyExamGradeActivity.class);
            intent.putExtra("index", 0);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @OnClick(R.id.my_collect)
    void toMycollect() {
        if (LecoUtil.noDoubleClick()) {
            Intent intent = new Intent(getActivity(), MyErrorCollectActivity.class);
            intent.putExtra("index", 1);
            intent.putExtra("type", 0);
            intent.putExtra("isVip", false);
            startActivity(intent);
        }
    }

    @OnClick(R.id.kesao_risign)
    void toSucheng() {
        if (LecoUtil.noDoubleClick()) {
            Intent intent = new Intent(getActivity(), SuchengTestActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        }
    }

    private void adList(int type) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("type", type);
        // mSubscription holds only the most recent request; every call here overwrites it.
        mSubscription = NetworkUtil.getApiService()
                .adList(parms)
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
                    public void onNext(ResultJson s) {
                        if (s.getCode() == 200) {
                            if (s.getData() != null) {
                                // getData is turned back into JSON and parsed again to get typed
                                // TAd objects.
                                List<TAd> list = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(s.getData()), new TypeToken<List<TAd>>() {
                                }.getType());
                                initBanner(list);
                            }

                        }
                    }
                });
    }

    private void queryFriendsCirclelist() {
        mSubscription = NetworkUtil.getApiService()
                .queryFriendsCirclelist()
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
                    public void onNext(ResultJson s) {
                        if (s.getCode() == 200) {
                            s.getData();
                        }
                    }
                });
    }

    /**
     * The badge shows only when has_message is above 0; null or 0 hides it. A non-200 code or a
     * network error leaves the badge unchanged.
     */
    private void queryUserMessageInfo(int user_id, String token) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("user_id", user_id);
        parms.put("client_type", "android");
        parms.put("token", token);
        mSubscription = NetworkUtil.getApiService()
                .queryUserMessageInfo(parms)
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
                    public void onNext(ResultJson s) {
                        if (s.getCode() == 200) {
                            if (s.getData() != null) {
                                UserMessageVo vo = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(s.getData()), UserMessageVo.class);
                                if (vo.getHas_message() != null && vo.getHas_message() > 0) {
                                    mHasMsg.setVisibility(View.VISIBLE);
                                } else {
                                    mHasMsg.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            int code = s.getCode();
                        }
                    }
                });
    }

    /**
     * Only id 16 opens a page; a response for any other id is parsed and then dropped.
     */
    private void getHelpInfo(int id) {
        Map<String, Object> parm = new HashMap<>();
        parm.put("id", id);
        mSubscription = NetworkUtil.getApiService()
                .getHelpInfo(parm)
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
                    public void onNext(ResultJson s) {
                        if (s.getCode() == 200) {
                            if (s.getData() != null) {
                                THelp help = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(s.getData()), THelp.class);

                                if (id == 16) {
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("title", "科一考规");
                                    intent.putExtra("url", help.getHtml());
                                    startActivity(intent);
                                }

                            }
                        }
                    }
                });
    }

    /**
     * Shows the free-VIP dialog once per phone, and only when free_vip_minutes is above 0. Null or
     * 0 shows nothing.
     */
    private void showFreeMinutesTip() {
        mUserCache = UserCache.getInstance(getActivity());
        if (mUserCache.getmUserSession() != null) {
            if (mUserCache.getmUserSession().getUser() != null) {
                if (mUserCache.getmUserSession().getUser().getFree_vip_minutes() != null) {
                    if (mUserCache.getmUserSession().getUser().getFree_vip_minutes() > 0) {
                        MobileUserVo vo = mUserCache.getmUserSession().getUser();
                        if (SharedPreUtil.getFistLogin(getActivity(), vo.getPhone())) {
                            // The flag is cleared before the dialog appears, so cancelling or
                            // leaving the screen does not bring it back.
                            SharedPreUtil.setFistLogin(getActivity(), vo.getPhone(), false);
                            //弹出dialog
                            int hours = vo.getFree_vip_minutes() / 60;
                            int min = vo.getFree_vip_minutes() % 60;
                            NormalDialog dialog = new NormalDialog(getActivity());
                            dialog.title("免费VIP课程");
                            dialog.content("恭喜您！获得VIP课程免费时间" + (hours > 0 ? hours + "小时" : "") + (min > 0 ? min + "分钟" : ""))
                                    .style(1)
                                    .btnNum(2)
                                    .btnTextColor(getResources().getColor(R.color.tag_blue), getResources().getColor(R.color.tag_blue))
                                    .btnText("取消", "马上体验")
                                    .setOnBtnClickL(
                                            null,
                                            new OnBtnClickL() {
                                                @Override
                                                public void onBtnClick() {
                                                    Intent intent = new Intent(getActivity(), SuchengTestVipExperienceFreeMinutesActivity.class);
                                                    intent.putExtra("type", 1);
                                                    startActivity(intent);
                                                    // The dialog is closed after the activity is started
                                                    // so that it is not still showing when the user
                                                    // comes back.
                                                    dialog.dismiss();
                                                }
                                            });
                            dialog.show();
                        }
                    }
                }
            }
        }

    }

}
