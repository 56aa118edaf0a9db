/*
 * Hosts two swipeable tabs under a TabLayout, one showing Sign1Fragment and one showing
 * Sign2Fragment. Each page is created through LazyFragmentPagerAdapter. The tab titles come from
 * TABS through getPageTitle.
 */
package com.talnemex.yibaifen.ui.mine.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.ui.mine.fragment.Sign1Fragment;
import com.talnemex.yibaifen.ui.mine.fragment.Sign2Fragment;
import com.talnemex.yibaifen.view.lazy.LazyFragmentPagerAdapter;

/**
 * 我的报名：驾校课程（Sign1Fragment）、教练课程（Sign2Fragment）两个懒加载页
 */
public class MySignUpActivity extends MineBaseActivity {

    /**
     * Its length sets the page count, so adding a title also needs a matching case in getItem.
     */
    private static final String[] TABS = {"驾校课程", "教练课程"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sign_up);
        initTitle("我的报名");
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new LazyFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(ViewGroup container, int position) {
                // Position 0 gives Sign1Fragment and every other position gives Sign2Fragment,
                // with a new instance on each call.
                return position == 0 ? new Sign1Fragment() : new Sign2Fragment();
            }

            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
