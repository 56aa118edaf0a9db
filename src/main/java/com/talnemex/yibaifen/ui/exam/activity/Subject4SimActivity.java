/*
 * Runs the same rules screen with subject 4 as the default.
 */
package com.talnemex.yibaifen.ui.exam.activity;

/**
 * 科目四模拟考试
 */
public class Subject4SimActivity extends Subject1SimActivity {

    @Override
    protected int kemu() {
        return 4;
    }
}
