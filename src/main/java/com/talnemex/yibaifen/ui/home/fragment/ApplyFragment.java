package com.talnemex.yibaifen.ui.home.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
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
import com.talnemex.yibaifen.model.TCity;
import com.talnemex.yibaifen.model.THelp;
import com.talnemex.yibaifen.model.vo.MobileCoachListVo;
import com.talnemex.yibaifen.model.vo.MobilePartnerListVo;
import com.talnemex.yibaifen.model.vo.MobileSchoolListVo;
import com.talnemex.yibaifen.model.vo.MobileUserVo;
import com.talnemex.yibaifen.model.vo.UserMessageVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.WebViewActivity;
import com.talnemex.yibaifen.ui.apply.activity.AllCoachActivity;
import com.talnemex.yibaifen.ui.apply.activity.AllPartnerActivity;
import com.talnemex.yibaifen.ui.apply.activity.AllSchoolActivity;
import com.talnemex.yibaifen.ui.apply.activity.CoachDetailActivity;
import com.talnemex.yibaifen.ui.apply.activity.CoachEnterActivity;
import com.talnemex.yibaifen.ui.apply.activity.PartnerDetailActivity2;
import com.talnemex.yibaifen.ui.apply.activity.PartnerEnterActivity;
import com.talnemex.yibaifen.ui.apply.activity.SchoolDetailActivity2;
import com.talnemex.yibaifen.ui.apply.activity.SchoolEnterActivity;
import com.talnemex.yibaifen.ui.home.adapter.CoachAdapter;
import com.talnemex.yibaifen.ui.home.adapter.DrivingAdapter;
import com.talnemex.yibaifen.ui.home.adapter.PartnerAdapter;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.ui.mine.activity.CoachInfoActivity;
import com.talnemex.yibaifen.ui.mine.activity.MsgCenterActivity;
import com.talnemex.yibaifen.ui.mine.activity.PartnerInfoActivity;
import com.talnemex.yibaifen.ui.mine.activity.SchoolInfoActivity;
import com.talnemex.yibaifen.ui.moments.activity.TopicActivity;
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
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Home tab for signing up: a banner, then three short lists (recommended schools, coaches and
 * partners) for the selected city, plus the sign-up entry points. The lists and the banner are
 * reloaded together each time a pull-to-refresh starts.
 */
public class ApplyFragment extends UserInfoBasedFragment implements LazyFragmentPagerAdapter.Laziable {

    @BindView(R.id.banner)
    BGABanner mBanner;
    @BindView(R.id.refresh)
    BGARefreshLayout mRefreshLayout;
    
    @BindView(R.id.area_tv)
    TextView mArea;
    @BindView(R.id.driving_school_list)
    RecyclerView mDriving;
    @BindView(R.id.coach_list)
    RecyclerView mCoach;
    @BindView(R.id.partner_list)
    RecyclerView mPartner;
    @BindView(R.id.has_msg)
    RoundTextView mHasMsg;

    private DrivingAdapter mDrivingAdapter;
    private CoachAdapter mCoachAdapter;
    private PartnerAdapter mPartnerAdapter;
    // initUI runs again on each login change, so the dividers it added before are taken off first
    private DividerItemDecoration mDrivingDivider, mCoachDivider, mPartnerDivider;
    // The three lists are asked for together, and with the messages, which are in mSubscription.
    private Subscription mSchoolSubscription, mCoachSubscription, mPartnerSubscription;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.school_view)
    View mSchoolView;
    @BindView(R.id.coach_view)
    View mCoachView;
    @BindView(R.id.partner_view)
    View mPartnerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mUserCache is set before anything else because initUI and the receivers read the login
        // state from it.
        mUserCache = UserCache.getInstance(getActivity());
        View root = inflater.inflate(R.layout.apply_fm_layout, container, false);
        mUnbinder = ButterKnife.bind(this, root);
        // All three receivers are registered on the activity here and unregistered in
        // onDestroyView, so each registration lasts exactly as long as the view. Moving one half
        // to another lifecycle callback would leave a double registration or an unregister of a
        // receiver that was never registered.
        IntentFilter intent = new IntentFilter("user city info updated broadcast action com.talnemex.yibaifen");
        getActivity().registerReceiver(mReceiver, intent);
        IntentFilter mylocation = new IntentFilter("com.talnemex.yibaifen.user.locationchanged");
        getActivity().registerReceiver(mReceiver2, mylocation);
        IntentFilter messageFilter = new IntentFilter("user has new msg");
        getActivity().registerReceiver(mReceiver3, messageFilter);
        // The refresh view holder has to be set before initUI, because initUI calls
        // beginRefreshing right away.
        initRefresh();
        initUI();
        return root;
    }

    /**
     * Runs initUI again, which resets the delegate and starts a full refresh. Any exception is
     * swallowed, so a call that arrives when the views are gone does nothing.
     */
    @Override
    public void onUserInfoUpdated(boolean force, int type) {

        try {
            initUI();
        } catch (Exception e) {
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the unread-message badge on every resume, so it clears after the user comes
        // back from the message center. Logged-out users are skipped because the query needs a
        // user id and a token.
        if (mUserCache.isLogined()) {
            queryUserMessageInfo(mUserCache.getmUserSession().getUser().getId(), mUserCache.getmUserSession().getToken());
        }
    }

    /**
     * Rebuilds all three lists and starts a refresh. It assumes the local row with id 1 exists,
     * since its selected city is read with no null check.
     */
    private void initUI() {

        mArea.setText(LocalDao.queryById(1L).getUser_select_city());

        // Taking focus away from the nested lists keeps the ScrollView from jumping to a list when
        // its data arrives.
        mDriving.setFocusable(false);
        mCoach.setFocusable(false);
        mPartner.setFocusable(false);
        initDriving();
        initCoach();
        initPartner();
        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // With no network, the spinner is stopped at once; otherwise it would keep
                // spinning because no request would end it.
                if(LecoUtil.isNetworkAvailable(getActivity())){

                    LocalInfo localInfo = LocalDao.queryById(1L);

                    // Every request asks for page 1, so each onNext clears its adapter before
                    // adding items. The refresh never adds to old rows.
                    querySchoolPage(1,localInfo.getUser_select_city_id()+"","",1,"","","",localInfo.getUser_lat()+"",localInfo.getUser_lng()+"");
                    queryCoachPage(1,"",localInfo.getUser_select_city_id()+"","","",1,"");

                    queryPartnerPage(1,localInfo.getUser_select_city_id()+"","","",1,"");
                    adList(1);
                }else{
                    mRefreshLayout.endRefreshing();
                }
            }

            // Returning false turns off load-more, so only page 1 is ever fetched here. The full
            // lists are on the "all" screens.
            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                return false;
            }
        });
        mRefreshLayout.beginRefreshing();

        if (mUserCache.isLogined()) {
            queryUserMessageInfo(mUserCache.getmUserSession().getUser().getId(), mUserCache.getmUserSession().getToken());
        }
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), false));
    }

    /**
     * Sent when the user picks a city. It shows the new name, then reloads the lists for that
     * city.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mArea.setText(LocalDao.queryById(1L).getUser_select_city());
            mRefreshLayout.beginRefreshing();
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
     * Sent when the location changes. It fetches the city list only while no city has been
     * selected, so that the located city can become the default.
     */
    BroadcastReceiver mReceiver2 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocalInfo localInfo = LocalDao.queryById(1L);
            if (TextUtils.isEmpty(localInfo.getUser_select_city())){
                queryCityList("","","","");
            }
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (Subscription subscription : new Subscription[]{mSchoolSubscription, mCoachSubscription, mPartnerSubscription}) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }

        getActivity().unregisterReceiver(mReceiver);
        getActivity().unregisterReceiver(mReceiver2);
        getActivity().unregisterReceiver(mReceiver3);
    }

    /**
     * Autoplay is on only when there are two or more ads. With an empty or null list, setData is
     * not called and the banner keeps whatever it showed before.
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
                // OutOfMemoryError while loading an image is swallowed, so that banner page stays
                // blank instead of crashing the app.
                try {
                    Glide.with(getActivity()).load(UrlConstant.SERVER_URL + model.getImage()).centerCrop().dontAnimate().into(itemView);
                } catch (OutOfMemoryError e) {
                }
            }
        });
        mBanner.setDelegate(new BGABanner.Delegate<ImageView, TAd>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, TAd model, int position) {

                // Ads without an html link do nothing when clicked.
                if (!TextUtils.isEmpty(model.getHtml())) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", model.getHtml());
                    intent.putExtra("title", model.getName());
                    startActivity(intent);
                }

            }
        });
    }

    private void initDriving() {
        // Vertical scrolling is turned off so the list lays out all of its rows inside the outer
        // ScrollView, which does the scrolling.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);

        mDriving.setHasFixedSize(true);

        mDriving.setLayoutManager(manager);
        mDriving.setItemAnimator(new DefaultItemAnimator());
        mDriving.removeItemDecoration(mDrivingDivider);
        mDrivingDivider = new DividerItemDecoration(
                getActivity(), 1, 2, R.color.divider_color);
        mDriving.addItemDecoration(mDrivingDivider);
        mDrivingAdapter = new DrivingAdapter(getActivity());
        mDrivingAdapter.setItemClickListener((v, pos) -> {
            Intent intent = new Intent(getActivity(), SchoolDetailActivity2.class);
            // The id is passed as a String; the detail screen reads it under the key "id".
            intent.putExtra("id",mDrivingAdapter.getItemData(pos).getId()+"");
            startActivity(intent);
        });
    }

    /**
     * Same setup as initDriving, but for coaches.
     */
    private void initCoach() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);

        mCoach.setHasFixedSize(true);

        mCoach.setLayoutManager(manager);
        mCoach.setItemAnimator(new DefaultItemAnimator());
        mCoach.removeItemDecoration(mCoachDivider);
        mCoachDivider = new DividerItemDecoration(
                getActivity(), 1, 2, R.color.divider_color);
        mCoach.addItemDecoration(mCoachDivider);
        mCoachAdapter = new CoachAdapter(getActivity());

        mCoachAdapter.setItemClickListener((v, pos) -> {
            Intent intent = new Intent(getActivity(), CoachDetailActivity.class);
            intent.putExtra("id",mCoachAdapter.getItemData(pos).getId()+"");
            startActivity(intent);
        });
    }

    /**
     * Same setup as initDriving, but for partners.
     */
    private void initPartner() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);

        mPartner.setHasFixedSize(true);

        mPartner.setLayoutManager(manager);
        mPartner.setItemAnimator(new DefaultItemAnimator());
        mPartner.removeItemDecoration(mPartnerDivider);
        mPartnerDivider = new DividerItemDecoration(
                getActivity(), 1, 2, R.color.divider_color);
        mPartner.addItemDecoration(mPartnerDivider);
        mPartnerAdapter = new PartnerAdapter(getActivity());
        mPartnerAdapter.setItemClickListener((v, pos) -> {
            Intent intent = new Intent(getActivity(), PartnerDetailActivity2.class);
            intent.putExtra("id",mPartnerAdapter.getItemData(pos).getId()+"");
            startActivity(intent);
        });
    }

    @OnClick(R.id.address_rl)
    void toSelectCity() {
        if(LecoUtil.noDoubleClick()) {
            startActivity(new Intent(getActivity(), CityPickerActivity.class));
        }
    }

    @OnClick(R.id.msg_iv)
    void toMsg() {
        if(LecoUtil.noDoubleClick()) {
            if (mUserCache.isLogined()) {
                startActivity(new Intent(getActivity(), MsgCenterActivity.class));
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        }
    }

    /**
     * The branch depends on identity_type: 0 opens the school sign-up form, 1 opens the user's own
     * school info, 2 and 3 show a toast saying the user already joined as a coach or partner. A
     * null or any other value shows the "under review" toast.
     */
    @OnClick(R.id.to_enter)
    void toSchoolEnter() {
        if(LecoUtil.noDoubleClick()){
            if (mUserCache.isLogined()) {
                if((mUserCache.getmUserSession().getUser().getIdentity_type()!=null)&&(mUserCache.getmUserSession().getUser().getIdentity_type() == MobileUserVo.IDENTITY_TYPE_NORMAL)){
                    startActivity(new Intent(getActivity(), SchoolEnterActivity.class));
                }else if((mUserCache.getmUserSession().getUser().getIdentity_type()!=null)&&(mUserCache.getmUserSession().getUser().getIdentity_type() == MobileUserVo.IDENTITY_TYPE_SCHOOL)){
                    startActivity(new Intent(getActivity(), SchoolInfoActivity.class));
                }
                else if((mUserCache.getmUserSession().getUser().getIdentity_type()!=null)&&(mUserCache.getmUserSession().getUser().getIdentity_type() == MobileUserVo.IDENTITY_TYPE_COACH)){
                    LecoUtil.showToast(getActivity(),"您入驻了教练");
                }
                else if((mUserCache.getmUserSession().getUser().getIdentity_type()!=null)&&(mUserCache.getmUserSession().getUser().getIdentity_type() == MobileUserVo.IDENTITY_TYPE_PARTNER)){
                    LecoUtil.showToast(getActivity(),"您入驻了陪练");
                }else{
                    LecoUtil.showToast(getActivity(),"您的资料正在审核中，请耐心等待");
                }
            }else{
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        }
    }

    /**
     * Same rules as toSchoolEnter, with the coach screens in the coach slots: 0 opens the sign-up
     * form, 2 opens the coach's own info, 1 and 3 show a toast.
     */
    @OnClick(R.id.coach_to_enter)
    void toCoachEnter() {
        if(LecoUtil.noDoubleClick()) {
            if (mUserCache.isLogined()) {
                if((mUserCache.getmUserSession().getUser().getIdentity_type()!=null)&&(mUserCache.getmUserSession().getUser().getIdentity_type() == MobileUserVo.IDENTITY_TYPE_NORMAL)){
                    startActivity(new Intent(getActivity(), CoachEnterActivity.class));
                }else if((mUserCache.getmUserSession().getUser().getIdentity_type()!=null)&&(mUserCache.getmUserSession().getUser().getIdentity_type() == MobileUserVo.IDENTITY_TYPE_SCHOOL)){
                    LecoUtil.showToast(getActivity(),"您入驻了驾校");
                }
                else if((mUserCache.getmUserSession().getUser().getIdentity_type()!=null)&&(mUserCache.getmUserSession().getUser().getIdentity_type() == MobileUserVo.IDENTITY_TYPE_COACH)){
                    startActivity(new Intent(getActivity(), CoachInfoActivity.class));
                }
                else if((mUserCache.getmUserSession().getUser().getIdentity_type()!=null)&&(mUserCache.getmUserSession().getUser().getIdentity_type() == MobileUserVo.IDENTITY_TYPE_PARTNER)){
                    LecoUtil.showToast(getActivity(),"您入驻了陪练");
                }else{
                    LecoUtil.showToast(getActivity(),"您的资料正在审核中，请耐心等待");
                }
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        }
    }

    /**
     * Same rules again for partners: 0 opens the sign-up form, 3 opens the partner's own info, 1
     * and 2 show a toast.
     */
    @OnClick(R.id.partner_to_enter)
    void toPartnerEnter() {
        if(LecoUtil.noDoubleClick()) {
            if (mUserCache.isLogined()) {
                if((mUserCache.getmUserSession().getUser().getIdentity_type()!=null)&&(mUserCache.getmUserSession().getUser().getIdentity_type() == MobileUserVo.IDENTITY_TYPE_NORMAL)){
                    startActivity(new Intent(getActivity(), PartnerEnterActivity.class));
                }else if((mUserCache.getmUserSession().getUser().getIdentity_type()!=null)&&(mUserCache.getmUserSession().getUser().getIdentity_type() == MobileUserVo.IDENTITY_TYPE_SCHOOL)){
                    LecoUtil.showToast(getActivity(),"您入驻了驾校");
                }
                else if((mUserCache.getmUserSession().getUser().getIdentity_type()!=null)&&(mUserCache.getmUserSession().getUser().getIdentity_type() == MobileUserVo.IDENTITY_TYPE_COACH)){
                    LecoUtil.showToast(getActivity(),"您入驻了教练");
                }
                else if((mUserCache.getmUserSession().getUser().getIdentity_type()!=null)&&(mUserCache.getmUserSession().getUser().getIdentity_type() == MobileUserVo.IDENTITY_TYPE_PARTNER)){
                    startActivity(new Intent(getActivity(), PartnerInfoActivity.class));
                }else{
                    LecoUtil.showToast(getActivity(),"您的资料正在审核中，请耐心等待");
                }
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        }
    }

    @OnClick(R.id.driving_school)
    void  toRecommendSchool(){
        // Scrolls to the section's top edge. This uses getTop, which is measured from the view's
        // parent, so it matches the scroll offset only while the section is a direct child of the
        // scroll content.
        mScrollView.smoothScrollTo(0, mSchoolView.getTop());
    }

    @OnClick(R.id.coach)
    void toRecommendCoach(){
        mScrollView.smoothScrollTo(0, mCoachView.getTop());
    }

    @OnClick(R.id.partner)
    void toRecommendPartner(){
        mScrollView.smoothScrollTo(0, mPartnerView.getTop());
    }

    @OnClick(R.id.all_driving)
    void toAllSchool() {
        if(LecoUtil.noDoubleClick()) {
            startActivity(new Intent(getActivity(), AllSchoolActivity.class));
        }
    }

    @OnClick(R.id.all_coach)
    void toAllCoach() {
        if(LecoUtil.noDoubleClick()) {
            startActivity(new Intent(getActivity(), AllCoachActivity.class));
        }
    }

    @OnClick(R.id.all_partner)
    void toAllPartner() {
        if(LecoUtil.noDoubleClick()) {
            startActivity(new Intent(getActivity(), AllPartnerActivity.class));
        }
    }

    @OnClick(R.id.xuzhi)
    void toxuzhi() {
        if(LecoUtil.noDoubleClick()) {
            // The help ids 3 and 4 must match the cases in getHelpInfo's switch; any other id
            // fetches the help entry but opens nothing.
            getHelpInfo(3);
        }
    }

    @OnClick(R.id.liucheng)
    void toliucheng() {
        if(LecoUtil.noDoubleClick()) {

            getHelpInfo(4);
        }
    }

    @OnClick(R.id.tiyan)
    void totiyan() {
        if(LecoUtil.noDoubleClick()) {
            Intent intent = new Intent(getActivity(), TopicActivity.class);
            // Opens the topic with id "1" and a fixed title.
            intent.putExtra("id","1");
            intent.putExtra("title","科一交流");
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 111 reloads the lists. Other results are
        // ignored.
        if((resultCode ==Activity.RESULT_OK) && (requestCode == 111)){
            mRefreshLayout.beginRefreshing();
        }
    }

    private void querySchoolPage(int page,String city_id,String district_id,int order_by,
                                 String school_type,String school_course,String place_district, String lat, String lng){

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page",page);
        // pageSize 5 together with recommend=1 asks the server for a short recommended list, not a
        // full page of results.
        map.put("pageSize",5);
        map.put("city_id",city_id);
        map.put("district_id",district_id);
        map.put("order_by",order_by);
        map.put("school_type",school_type);
        map.put("school_course",school_course);
        map.put("place_district",place_district);
        map.put("lat",lat);
        map.put("lng",lng);
        map.put("recommend",1);

        mSchoolSubscription = NetworkUtil.getApiService().querySchoolPage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onError(Throwable e) {
                        mRefreshLayout.endRefreshing();
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        mRefreshLayout.endRefreshing();
                        // The list is cleared only after a code-200 reply that has data. If the
                        // request fails or returns an error code, the old rows stay on screen.
                        if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                            if(page == 1){
                                mDrivingAdapter.clearItems();
                            }
                            // The data field is turned back into JSON so its "result" array can be
                            // pulled out and typed with Gson. A missing or null "result" leaves
                            // the adapter empty after the clear.
                            String json = GsonUtil.getGson().toJson(resultJson.getData());
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                if(jsonObject.has("result")&& (!jsonObject.isNull("result"))){
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                                    List<MobileSchoolListVo> list = GsonUtil.getGson().fromJson(jsonArray.toString(),
                                            new TypeToken<List<MobileSchoolListVo>>() {}.getType());
                                    mDrivingAdapter.addItems(list);
                                    // The adapter is attached only here, after data arrives, so
                                    // the RecyclerView has no adapter until the first reply that
                                    // contains results.
                                    mDriving.setAdapter(mDrivingAdapter);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void queryCoachPage(int page, String name, String city_id, String district_id, String school_id, int order_by, String labels) {
        // The lat and lng come from the local row, not from parameters as they do in
        // querySchoolPage, so a null row fails here before any request is sent.
        LocalInfo localInfo = LocalDao.queryById(1L);
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        map.put("pageSize",5);
        map.put("name",name);
        map.put("city_id",city_id);
        map.put("district_id",district_id);
        map.put("school_id",school_id);
        map.put("order_by",order_by);
        map.put("labels",labels);
        map.put("recommend",1);
        map.put("lat",localInfo.getUser_lat()+"");
        map.put("lng",localInfo.getUser_lng()+"");
        mCoachSubscription = NetworkUtil.getApiService().queryCoachPage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onError(Throwable e) {
                        mRefreshLayout.endRefreshing();
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        mRefreshLayout.endRefreshing();
                        if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                            if (page == 1) {
                                mCoachAdapter.clearItems();
                            }
                            String json = GsonUtil.getGson().toJson(resultJson.getData());
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                if (jsonObject.has("result") && (!jsonObject.isNull("result"))) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                                    List<MobileCoachListVo> list = GsonUtil.getGson().fromJson(jsonArray.toString(),
                                            new TypeToken<List<MobileCoachListVo>>() {
                                            }.getType());
                                    mCoachAdapter.addItems(list);
                                    mCoach.setAdapter(mCoachAdapter);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void queryPartnerPage(int page,String city_id,String district_id,String place_id,int order_by,String labels){

        LocalInfo localInfo = LocalDao.queryById(1L);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page",page);
        map.put("pageSize",5);
        map.put("city_id",city_id);
        map.put("district_id",district_id);
        // The place id is sent under the "school_id" key.
        map.put("school_id",place_id);
        map.put("order_by",order_by);
        map.put("labels",labels);
        map.put("recommend",1);
        map.put("lat",localInfo.getUser_lat()+"");
        map.put("lng",localInfo.getUser_lng()+"");

        mPartnerSubscription = NetworkUtil.getApiService().queryPartnerPage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onError(Throwable e) {
                        mRefreshLayout.endRefreshing();
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        mRefreshLayout.endRefreshing();
                        if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                            if(page == 1){
                                mPartnerAdapter.clearItems();
                            }
                            String json = GsonUtil.getGson().toJson(resultJson.getData());
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                if(jsonObject.has("result")&& (!jsonObject.isNull("result"))){
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                                    List<MobilePartnerListVo> list = GsonUtil.getGson().fromJson(jsonArray.toString(),
                                            new TypeToken<List<MobilePartnerListVo>>() {}.getType());
                                    mPartnerAdapter.addItems(list);
                                    mPartner.setAdapter(mPartnerAdapter);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void adList(int type) {
        Map<String,Object> map = new HashMap<>();
        map.put("type",type);
        // A failed banner request is ignored and the current banner stays as it is.
        mAdSubscription = NetworkUtil.getApiService().adList(map)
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
                            List<TAd> adList = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), new TypeToken<List<TAd>>(){}.getType());
                            initBanner(adList);
                        }
                    }
                });
    }

    /**
     * Matches the city code found by location against the server's city list, and fills in the
     * user's city. The selected city fields are filled only where they are still empty, so a
     * choice the user already made is not overwritten.
     */
    private void queryCityList(String provinceId, String city, String status, String hot) {
        Map<String,Object> map = new HashMap<>();
        map.put("province_id",provinceId);
        map.put("city",city);
        map.put("status",status);
        map.put("hot",hot);
        mSubscription = NetworkUtil.getApiService().queryCityList(map)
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

                            List<TCity> mTCityList = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()),
                                    new TypeToken<List<TCity>>(){}.getType());
                            if (mTCityList != null && mTCityList.size() > 0) {

                                LocalInfo localInfo = LocalDao.queryById(1L);

                                for (TCity city1 : mTCityList) {
                                    // city1.getCode() is called on each entry, so an entry with a
                                    // null code throws here.
                                    if (city1.getCode().equals(localInfo.getUser_city_code())){
                                        localInfo.setUser_city(city1.getCity());
                                        localInfo.setUser_city_id(city1.getId()+"");
                                        localInfo.setUser_province_id(city1.getProvince_id());

                                        if(TextUtils.isEmpty(localInfo.getUser_select_city_id())){
                                            localInfo.setUser_select_city_id(city1.getId()+"");
                                        }
                                        if(TextUtils.isEmpty(localInfo.getUser_select_city())){
                                            localInfo.setUser_select_city(city1.getCity());
                                        }if(localInfo.getUser_select_province_id()==null){
                                            localInfo.setUser_select_province_id(city1.getProvince_id());
                                        }
                                        LocalDao.updateLocal(localInfo);
                                        // Stops at the first city whose code matches; later
                                        // duplicates are ignored.
                                        break;
                                    }
                                }


                                // The refresh runs even when no city matched. In that case the
                                // lists load with whatever selected city is already stored.
                                mRefreshLayout.beginRefreshing();

                            }
                        }
                    }
                });
    }


    private void getHelpInfo(int id){

        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        mSubscription = NetworkUtil.getApiService().getHelpInfo(map)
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
                            // The switch must stay in step with the ids passed from toxuzhi and
                            // toliucheng. Any other id gets its reply dropped without showing
                            // anything.
                            switch (id){
                                case 3:
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("title", "报名须知");
                                    intent.putExtra("url", help.getHtml());
                                    startActivity(intent);
                                    break;
                                case 4:
                                    Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                                    intent1.putExtra("title", "学车流程");
                                    intent1.putExtra("url", help.getHtml());
                                    startActivity(intent1);
                                    break;
                            }
                        }
                    }
                });
    }

    private void queryUserMessageInfo(int userId, String token){
        Map<String,Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("client_type","android");
        map.put("token",token);
        mSubscription = NetworkUtil.getApiService().queryUserMessageInfo(map)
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

                        // The badge is updated only on a code-200 reply that has data. Errors
                        // leave it as it was.
                        if (resultJson.getCode() == 200) {
                            if(resultJson.getData() != null) {
                                UserMessageVo vo = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()),
                                        UserMessageVo.class);
                                // A null has_message counts as no messages, so the badge is
                                // hidden.
                                if(vo.getHas_message() !=null &&(vo.getHas_message() > 0)){
                                    mHasMsg.setVisibility(View.VISIBLE);
                                }else{
                                    mHasMsg.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }
}
