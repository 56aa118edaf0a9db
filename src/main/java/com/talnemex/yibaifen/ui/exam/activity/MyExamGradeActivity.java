/*
 * Two-tab screen for the user's grades and the ranking, built with
 * MyErrorCollectActivity.TabPagers. The subject goes into a static field before the tabs are
 * created, so both pages can read it.
 */
package com.talnemex.yibaifen.ui.exam.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.BaseActivity;
import com.talnemex.yibaifen.ui.exam.fragment.MyExamTongjiFragment;
import com.talnemex.yibaifen.ui.exam.fragment.MyGradeFragment;

/**
 * 我的成绩 / 排行（两个页签）
 */
public class MyExamGradeActivity extends BaseActivity {
    /**
     * 科目：1 科目一，4 科目四；两个页签读取
     */
    public static int mKemu;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra counts as subject 1; it is set before the tabs exist.
        mKemu = getIntent().getIntExtra("type", 1);
        setContentView(R.layout.activity_tab_pager);
        ((TextView) findViewById(R.id.title)).setText("我的成绩");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // The "index" extra picks the starting tab, and 0, the grades tab, is the default.
        MyErrorCollectActivity.TabPagers.setUp(this, new String[]{"我的成绩", "排行"},
                new Fragment[]{new MyExamTongjiFragment(), new MyGradeFragment()}, getIntent().getIntExtra("index", 0));
    }
}
