/*
 * Lists only the VIP categories with vip_experience_on equal to 1. Any logged-in user may use it,
 * and others are sent to login. It also shows the tip and the buy button.
 */
package com.talnemex.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.model.TExerciseCategory;
import com.talnemex.yibaifen.ui.login.LoginActivity;

/**
 * VIP体验：登录用户可练习开放体验的VIP分类（vip_experience_on = 1）
 */
public class SuchengTestVipExperienceActivity extends VIPkechengActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base onCreate finishes and returns early when allowed() is false, so the views are
        // touched only when the screen stays open.
        if (!isFinishing()) {
            mTip.setText("免费体验部分VIP题目，开通VIP课程解锁全部");
            mTip.setVisibility(View.VISIBLE);
            findViewById(R.id.buy_vip).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String title() {
        return "VIP体验";
    }

    @Override
    protected boolean allowed() {
        if (mUserCache.isLogined()) {
            return true;
        }
        startActivity(new Intent(this, LoginActivity.class));
        return false;
    }

    @Override
    protected boolean shows(TExerciseCategory category) {
        // Comparing through Integer.valueOf(1).equals treats a null flag as off.
        return Integer.valueOf(1).equals(category.getVip_experience_on());
    }
}
