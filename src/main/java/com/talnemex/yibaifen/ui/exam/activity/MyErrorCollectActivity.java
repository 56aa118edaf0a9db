/*
 * Two-tab screen for wrong and collected questions that can clear the tab shown. onCreate stores
 * the subject and VIP flag in static fields before building the tabs, then sets up the pager with
 * TabPagers. The clear button asks for confirmation in a dialog; clear then removes the marks in
 * the chosen sub-banks and broadcasts within the app so the page reloads. TabPagers is also used
 * by the grade screen.
 */
package com.talnemex.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.flyco.dialog.widget.NormalDialog;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.BaseActivity;
import com.talnemex.yibaifen.db.ExamDao;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.db.TikuDao;
import com.talnemex.yibaifen.model.TExamStorehouse;
import com.talnemex.yibaifen.ui.exam.fragment.MyCollectFragment;
import com.talnemex.yibaifen.ui.exam.fragment.MyErrorFragment;

import java.util.List;

/**
 * 我的错题 / 我的收藏（两个页签）；可清空当前页签的题目
 */
public class MyErrorCollectActivity extends BaseActivity {
    /**
     * 科目：1 科目一（第一个子题库），4 科目四（第二个），其他为全部子题库；两个页签读取
     */
    public static int mType;
    /**
     * 是否VIP题目（错题、收藏用VIP标记）
     */
    public static boolean isVip;

    /**
     * Kept so the clear button can tell which tab is showing.
     */
    private ViewPager mViewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 页签创建前设置
        mType = getIntent().getIntExtra("type", 0);
        // A missing extra means regular, non-VIP questions.
        isVip = getIntent().getBooleanExtra("isVip", false);
        setContentView(R.layout.activity_tab_pager);
        ((TextView) findViewById(R.id.title)).setText("错题收藏");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // The "index" extra picks the starting tab, and 0, the wrong-questions tab, is the
        // default.
        mViewPager = TabPagers.setUp(this, new String[]{"错题", "收藏"},
                new Fragment[]{new MyErrorFragment(), new MyCollectFragment()}, getIntent().getIntExtra("index", 0));
        TextView clear = (TextView) findViewById(R.id.clear);
        clear.setVisibility(TextView.VISIBLE);
        clear.setOnClickListener(v -> {
            // Captured at tap time, so the dialog acts on the tab that was visible then.
            final boolean error = mViewPager.getCurrentItem() == 0;
            final NormalDialog dialog = new NormalDialog(this);
            dialog.content(error ? "确定清空全部错题？" : "确定清空全部收藏？")
                    .style(1)
                    .btnNum(2)
                    .btnTextColor(getResources().getColor(R.color.color_6), getResources().getColor(R.color.tag_blue))
                    .btnText("取消", "清空").show();
            // The left button only closes the dialog; the right one closes it and then clears.
            dialog.setOnBtnClickL(dialog::dismiss, () -> {
                dialog.dismiss();
                clear(error);
            });
        });
    }

    /**
     * 按 mType 选子题库清除错题或收藏标记，再通知页签重新加载
     */
    private void clear(boolean error) {
        // The sub-banks of the user's bank, in list order; index 0 serves type 1 and index 1
        // serves type 4.
        List<TExamStorehouse> stores = TikuDao.queryByParentId(Long.valueOf(LocalDao.queryById(1L).getUser_tiku_id()));
        for (int i = 0; stores != null && i < stores.size(); i++) {
            // Because && binds tighter than ||, type 1 keeps only i 0 and type 4 keeps only i 1.
            // For example, type 4 with three sub-banks clears only the second; type 0 clears all.
            if (mType == 1 && i != 0 || mType == 4 && i != 1) {
                continue;
            }
            long id = stores.get(i).getId();
            if (error) {
                if (isVip) {
                    ExamDao.clearErrorVip(id);
                } else {
                    ExamDao.clearError(id);
                }
            } else if (isVip) {
                ExamDao.clearCollectedVip(id);
            } else {
                ExamDao.clearCollected(id);
            }
        }
        Intent intent = new Intent(error ? MyErrorFragment.EXAM_error_UPDATED_BROADCAST_ACTION
                : MyCollectFragment.EXAM_collected_UPDATED_BROADCAST_ACTION);
        // Limiting the broadcast to this package keeps it inside the app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * 标题栏下的页签 + ViewPager
     */
    static class TabPagers {
        /**
         * Each title pairs with the fragment at the same position, so both arrays must have the
         * same length and order. The fragments are handed out as created, not rebuilt. The tabs
         * take their labels from getPageTitle, and the start tab is selected after the adapter is
         * attached.
         */
        static ViewPager setUp(BaseActivity activity, String[] titles, Fragment[] fragments, int index) {
            ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
            pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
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
                    return titles[position];
                }
            });
            ((TabLayout) activity.findViewById(R.id.tab_layout)).setupWithViewPager(pager);
            pager.setCurrentItem(index);
            return pager;
        }
    }
}
