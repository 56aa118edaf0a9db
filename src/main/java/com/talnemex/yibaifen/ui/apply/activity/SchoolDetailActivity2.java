/*
 * Shows one school's details and its first five comments, fetched by the id string passed in the
 * launching intent. The detail and comment requests both start in onCreate. The detail reply is
 * stored in mSchool and fills the header, banner, labels and five tab pages through initUI. The
 * write-comment, navigation and call actions do nothing until mSchool is set. Writing a comment
 * requires login, and a RESULT_OK return reloads the comments.
 */
package com.talnemex.yibaifen.ui.apply.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.google.gson.reflect.TypeToken;
import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.UserInfoBasedActvity;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.model.LocalInfo;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.TSchoolLabel;
import com.talnemex.yibaifen.model.vo.MobileCommentVo;
import com.talnemex.yibaifen.model.vo.MobileSchoolDetailVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.apply.fragment.BanxingFragment;
import com.talnemex.yibaifen.ui.apply.fragment.CoachFragment;
import com.talnemex.yibaifen.ui.apply.fragment.IntroFragment;
import com.talnemex.yibaifen.ui.apply.fragment.PartnerFragment;
import com.talnemex.yibaifen.ui.apply.fragment.SiteFragment;
import com.talnemex.yibaifen.ui.exam.adapter.CommentAdapter;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.ui.mine.activity.CommentCoachActivity;
import com.talnemex.yibaifen.utils.AMapUtil;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 驾校详情：图片、名称、评分、学员数、距离、地址（导航）、电话，标签页（简介、班型、教练、陪练、场地）和学员评论
 */
public class SchoolDetailActivity2 extends UserInfoBasedActvity {

    // The views are assigned, and their clicks wired, by the shipped SchoolDetailActivity2_ViewBinding,
    // which ButterKnife.bind loads.
    TextView mTitle;
    TextView mRight;
    BGABanner mBanner;
    TextView mSchoolName;
    TextView mguwen;
    TextView mPinglunCount;
    RecyclerView mCommentList;
    TagFlowLayout mFlowLayout;
    LinearLayout mLoading;
    RoundTextView mSchoolType;
    RatingBar mRatingBar;
    TextView mStuNum;
    TextView mDistance;
    TextView mAddress;
    TextView mSchoolPhone;
    TabLayout mTabLayout;
    ViewPager mViewPager;

    /**
     * 评论和报名中驾校的 ref_type
     */
    static final int SCHOOL_TYPE = 1;
    /**
     * Request code for writing a comment; a RESULT_OK return refreshes the comments.
     */
    private static final int PINGLUN_RESULT = 1010;
    /**
     * Tab titles in the same order as the fragment array built in initUI; the two arrays must stay
     * aligned.
     */
    private static final String[] TABS = {"简介", "班型", "教练", "陪练", "场地"};

    /**
     * Read from the launching intent's "id" extra; when it is null, neither request is made.
     */
    private String mSchoolId;
    /**
     * Null until the detail reply arrives; the action methods check it first.
     */
    private MobileSchoolDetailVo mSchool;
    private CommentAdapter mCommentAdapter;

    /**
     * Login changes trigger nothing here; the login state is read from mUserCache when it is
     * needed.
     */
    @Override
    public void onUserInfoUpdated(boolean logined, int userId) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_detail_layout);
        mUnbinder = ButterKnife.bind(this);
        APP.getInstance().addActivity(this);
        mTitle.setText("驾校详情");
        mRight.setText("我要评论");
        mSchoolId = getIntent().getStringExtra("id");

        mCommentAdapter = new CommentAdapter(this);
        mCommentList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mCommentList.setFocusable(false);
        mCommentList.setAdapter(mCommentAdapter);

        // Both requests need a network and a school id. Otherwise the loading view is hidden and
        // the network message is shown, even when only the id is missing.
        if (LecoUtil.isNetworkAvailable(this) && mSchoolId != null) {
            querySchoolDetail();
            queryComment();
        } else {
            mLoading.setVisibility(View.GONE);
            LecoUtil.showToast(this, getResources().getString(R.string.network_anomalies));
        }
    }

    private void initUI(MobileSchoolDetailVo school) {
        mSchoolName.setText(school.getName());
        // An empty adviser name gives an empty line instead of the "招生顾问：" prefix.
        mguwen.setText(TextUtils.isEmpty(school.getGuwen()) ? "" : "招生顾问：" + school.getGuwen());
        mSchoolType.setText(school.getType_name());
        mSchoolType.setVisibility(TextUtils.isEmpty(school.getType_name()) ? View.GONE : View.VISIBLE);
        // A null star rating or student count falls back to 0. A null distance shows nothing, and
        // otherwise a distance of 3.2 shows as "3.2km".
        mRatingBar.setRating(school.getStar() == null ? 0 : school.getStar().floatValue());
        mStuNum.setText((school.getSchool_student() == null ? 0 : school.getSchool_student()) + "名学员");
        mDistance.setText(school.getDistance() == null ? "" : school.getDistance() + "km");
        mAddress.setText(school.getAddress());
        mSchoolPhone.setText(school.getPhone());

        // A null image list is treated as empty. Autoplay needs at least two images, and with no
        // images setData is never called.
        List<String> imgs = school.getImgs() == null ? new ArrayList<>() : school.getImgs();
        mBanner.setAutoPlayAble(imgs.size() > 1);
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // Each image path is appended to SERVER_URL; the logo shows while the image loads.
                Glide.with(SchoolDetailActivity2.this).load(UrlConstant.SERVER_URL + model)
                        .placeholder(R.mipmap.logo).centerCrop().dontAnimate().into(itemView);
            }
        });
        if (imgs.size() > 0) {
            mBanner.setData(imgs, null);
        }

        final List<TSchoolLabel> labels = school.getLabels() == null ? new ArrayList<>() : school.getLabels();
        // The label row is hidden when there are no labels; the adapter still gets an empty array.
        mFlowLayout.setVisibility(labels.isEmpty() ? View.GONE : View.VISIBLE);
        mFlowLayout.setAdapter(new TagAdapter<TSchoolLabel>(labels.toArray(new TSchoolLabel[0])) {
            @Override
            public View getView(FlowLayout parent, int position, TSchoolLabel label) {
                RoundTextView tv = (RoundTextView) getLayoutInflater().inflate(R.layout.textview_item, parent, false);
                tv.setText(label.getName());
                return tv;
            }
        });

        // The pages are built once from the detail object, and their order must match TABS.
        final Fragment[] fragments = {IntroFragment.newInstance(school.getDescription()),
                BanxingFragment.newInstance(school.getCourseList(), school.getId() + "", school.getName()),
                CoachFragment.newInstance(school), PartnerFragment.newInstance(school),
                SiteFragment.newInstance(school.getPlaceList())};
        // Setting the offscreen limit to the page count keeps all five pages alive once they are
        // created.
        mViewPager.setOffscreenPageLimit(fragments.length);
        // The adapter returns the prebuilt fragments by position, and getPageTitle gives the TABS
        // names that setupWithViewPager puts on the tabs.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position];
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
    }

    void back() {
        finish();
    }

    // 我要评论
    void to() {
        // Repeat taps are filtered, and the tap is ignored until the detail has loaded. A
        // logged-out user is sent to login and must tap again afterwards.
        if (LecoUtil.noDoubleClick() && mSchool != null) {
            if (!mUserCache.isLogined()) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            Intent intent = new Intent(this, CommentCoachActivity.class);
            intent.putExtra("id", mSchool.getId() + "");
            intent.putExtra("name", mSchool.getName());
            // The comment screen gets the school's id, name and SCHOOL_TYPE, and is started for a
            // result so that a posted comment refreshes this page.
            intent.putExtra("type", SCHOOL_TYPE);
            startActivityForResult(intent, PINGLUN_RESULT);
        }
    }

    void toNavi() {
        // Needs the loaded school with both coordinates; otherwise the tap is ignored.
        if (mSchool == null || mSchool.getLat() == null || mSchool.getLng() == null) {
            return;
        }
        // Navigation goes to the AMap app, with the school's coordinates as strings, when its
        // package is installed; otherwise a toast says the app is not installed.
        if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
            AMapUtil.goToNaviActivity(this, getString(R.string.app_name), mSchool.getName(),
                    mSchool.getLat() + "", mSchool.getLng() + "", "0", "2");
        } else {
            LecoUtil.showToast(this, "您未安装高德地图");
        }
    }

    void toCall() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        if (mSchool == null || TextUtils.isEmpty(mSchool.getPhone())) {
            return;
        }
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mSchool.getPhone())));
    }

    void allComment() {
        // Uses the intent's id string, so this works even before the detail has loaded.
        if (LecoUtil.noDoubleClick()) {
            Intent intent = new Intent(this, CommentListActivity.class);
            intent.putExtra("id", mSchoolId);
            intent.putExtra("type", SCHOOL_TYPE);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful comment return reloads the first five comments; the detail itself is
        // not reloaded.
        if (requestCode == PINGLUN_RESULT && resultCode == RESULT_OK) {
            queryComment();
        }
    }

    private void querySchoolDetail() {
        LocalInfo localInfo = LocalDao.queryById(1L);
        Map<String, Object> map = new HashMap<>();
        map.put("id", mSchoolId);
        map.put("lat", localInfo == null ? "" : localInfo.getUser_lat() + "");
        map.put("lng", localInfo == null ? "" : localInfo.getUser_lng() + "");
        // Held in mSubscription so it is cancelled when the screen is destroyed; the comment
        // request keeps no such handle.
        mSubscription = NetworkUtil.getApiService().querySchoolDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        mLoading.setVisibility(View.GONE);
                        // The data is serialised back to JSON and parsed into the detail object,
                        // which turns on the action methods. A non-200 code or null data shows the
                        // server message instead.
                        if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                            mSchool = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()),
                                    MobileSchoolDetailVo.class);
                            initUI(mSchool);
                        } else {
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg() + "");
                        }
                    }
                });
    }

    /**
     * 前 5 条评论，标题显示评论总数
     */
    private void queryComment() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pageSize", 5);
        map.put("star", "");
        map.put("has_img", "");
        map.put("ref_type", SCHOOL_TYPE);
        map.put("ref_id", mSchoolId);
        // The logged-in user's id is sent as a string, and an empty string is sent when logged
        // out.
        map.put("user_id", mUserCache.isLogined() ? mUserCache.getmUserSession().getUser().getId() + "" : "");
        map.put("query_user_id", "");
        NetworkUtil.getApiService().queryComment(map)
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
                        // A failed or empty reply leaves the current comments and their count
                        // unchanged.
                        if (resultJson.getCode() != 200 || resultJson.getData() == null) {
                            return;
                        }
                        try {
                            JSONObject data = new JSONObject(GsonUtil.getGson().toJson(resultJson.getData()));
                            List<MobileCommentVo> list = new ArrayList<>();
                            // result holds the comments; a missing or null result gives an empty
                            // list rather than null.
                            if (data.has("result") && !data.isNull("result")) {
                                list = GsonUtil.getGson().fromJson(data.getJSONArray("result").toString(),
                                        new TypeToken<List<MobileCommentVo>>() {}.getType());
                            }
                            // Clearing first lets a reload after posting replace the old comments
                            // instead of appending to them.
                            mCommentAdapter.clearItems();
                            mCommentAdapter.addItems(list);
                            // The heading uses total from the reply and falls back to the loaded
                            // count, so a reply with no total and 3 comments shows "学员评论(3)".
                            mPinglunCount.setText("学员评论(" + data.optInt("total", list.size()) + ")");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
