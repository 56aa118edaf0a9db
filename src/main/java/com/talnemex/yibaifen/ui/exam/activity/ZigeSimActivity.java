/*
 * Runs the inherited Subject1SimActivity simulated exam with kemu returning 0.
 */
package com.talnemex.yibaifen.ui.exam.activity;

/**
 * 资格证 / 恢复驾驶证模拟考试（按所选题库）
 */
public class ZigeSimActivity extends Subject1SimActivity {

    @Override
    protected int kemu() {
        return 0;
    }
}
