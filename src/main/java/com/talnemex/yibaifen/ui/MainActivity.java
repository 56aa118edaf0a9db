/*
 * Home screen: onCreate refreshes the login session in the background when the user is logged in,
 * then either builds the three tabs or, if no question bank is stored yet, opens FirstStepActivity
 * and builds the tabs in onActivityResult once a bank exists, finishing if none was chosen.
 */
package com.talnemex.yibaifen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.BaseActivity;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.model.LocalInfo;
import com.talnemex.yibaifen.model.session.MobileUserSession;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.apply.activity.EnterHelper;
import com.talnemex.yibaifen.ui.home.fragment.ApplyFragment;
import com.talnemex.yibaifen.ui.home.fragment.DriveFragment;
import com.talnemex.yibaifen.ui.home.fragment.MomentFragment;
import com.talnemex.yibaifen.ui.mine.activity.PersonalHomeActivity;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.view.lazy.LazyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页：底部标签切换各页（懒加载）；未选题库时先打开选择题库；已登录时更新会话
 */
public class MainActivity extends BaseActivity {

    private static final int REQUEST_TIKU = 100;

    private final List<String> mTitles = new ArrayList<>();
    private final List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.to_mine).setOnClickListener(v -> startActivity(new Intent(this, PersonalHomeActivity.class)));
        APP.getInstance().addActivity(this);
        if (UserCache.getInstance(this).isLogined()) {
            updateSession();
        }
        if (hasTiku()) {
            initTabs();
        } else {
            // Tabs are not built here; building them waits for this screen's result.
            startActivityForResult(new Intent(this, FirstStepActivity.class), REQUEST_TIKU);
        }
    }

    /**
     * 已登录时更新用户会话（如入驻审核后的身份），保存并通知各页面，同登录；会话已失效则退出登录
     */
    private void updateSession() {
        UserCache userCache = UserCache.getInstance(this);
        Map<String, Object> data = EnterHelper.userData(userCache);
        // The request body is the cached user data plus client_type.
        data.put("client_type", "android");
        // Runs on an io thread with the reply handled on the main thread; errors go to an empty
        // handler, so a failed refresh keeps the cached session without crashing.
        mSubscription = NetworkUtil.getApiService().userUpdateSession(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Data is written to JSON and read back as MobileUserSession, turning whatever
                    // structure Gson parsed into the session type; code 200 with null data changes
                    // nothing.
                    if (result.getCode() == 200 && result.getData() != null) {
                        String json = GsonUtil.getGson().toJson(result.getData());
                        userCache.login(GsonUtil.getGson().fromJson(json, MobileUserSession.class));
                    } else if (result.getCode() == -201) {
                        userCache.logout();
                    }
                }, error -> {
                });
    }

    private static boolean hasTiku() {
        LocalInfo localInfo = LocalDao.queryById(1L);
        // A row 1 with an empty bank id counts as no bank.
        return localInfo != null && !TextUtils.isEmpty(localInfo.getUser_tiku_id());
    }

    private void initTabs() {
        // Titles and fragments are parallel lists, so each pair of adds must stay together to keep
        // tab title and page index aligned.
        mTitles.add("驾考");
        mFragments.add(new DriveFragment());
        mTitles.add("报名");
        mFragments.add(new ApplyFragment());
        mTitles.add("动态");
        mFragments.add(new MomentFragment());

        // 先取标签栏：设置适配器时页面可能立即创建，页面里也有同名的 view_pager / tab_layout
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // The limit equals the page count, so all three pages stay alive once created instead of
        // being destroyed when out of view.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setAdapter(new LazyFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(ViewGroup container, int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 各页发起的请求由 super 转给对应的 Fragment
        super.onActivityResult(requestCode, resultCode, data);
        // Reached when FirstStepActivity returns; the stored bank is checked rather than
        // resultCode, so backing out without any stored choice ends in finish.
        if (requestCode == REQUEST_TIKU) {
            if (hasTiku()) {
                initTabs();
            } else {
                finish();
            }
        }
    }
}
