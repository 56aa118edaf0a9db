/*
 * Opens every VIP category for a limited amount of free time, counted in seconds and stored per
 * phone number. allowed() loads the remaining seconds before the lists are built. onCreate then
 * starts a one-second tick that counts down, saves the value and updates the tip. When the count
 * reaches zero, the practice screen and this one are closed and the buy screen is opened.
 * onDestroy stops the tick and reports the remaining whole minutes to the server.
 */
package com.talnemex.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.model.vo.MobileUserVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.talnemex.yibaifen.utils.SharedPreUtil;

import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

/**
 * VIP免费时间：剩余免费秒数（按手机号保存）用完前可练习全部VIP分类；用完即结束练习
 */
public class SuchengTestVipExperienceFreeMinutesActivity extends VIPkechengActivity {

    /**
     * Set in allowed(), which the base onCreate calls before the first tick is posted.
     */
    private long mSeconds;
    private final Handler mHandler = new Handler();
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Stops counting once the screen is finishing, so no tick runs after finish().
            if (isFinishing()) {
                return;
            }
            mSeconds--;
            // Saved on every tick, so the remaining time survives leaving this screen.
            SharedPreUtil.setUserSeconds(SuchengTestVipExperienceFreeMinutesActivity.this, phone(), mSeconds);
            if (mSeconds > 0) {
                showTime();
                // Starting from 61 seconds, the next tick leaves 60 and shows "1分0秒". When the
                // count goes from 1 to 0, timeUp runs instead of the next post.
                mHandler.postDelayed(this, 1000);
            } else {
                timeUp();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isFinishing()) {
            mTip.setVisibility(View.VISIBLE);
            findViewById(R.id.buy_vip).setVisibility(View.VISIBLE);
            showTime();
            mHandler.postDelayed(mTick, 1000);
        }
    }

    @Override
    protected String title() {
        return "VIP免费体验";
    }

    @Override
    protected boolean allowed() {
        if (!mUserCache.isLogined()) {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        MobileUserVo user = mUserCache.getmUserSession().getUser();
        // 首次体验时从服务端赠送的分钟数开始计
        if (SharedPreUtil.hasUserSeconds(this, phone())) {
            mSeconds = SharedPreUtil.getUserSeconds(this, phone());
        } else {
            // Minutes become seconds, so 5 becomes 300. A null value gives 0, which is refused
            // below.
            mSeconds = user.getFree_vip_minutes() == null ? 0 : user.getFree_vip_minutes() * 60L;
        }
        if (mSeconds > 0) {
            // Stores the starting seconds so that the stored value, not the server value, is used
            // on the next visit for this phone.
            SharedPreUtil.setUserSeconds(this, phone(), mSeconds);
            return true;
        }
        LecoUtil.showToast(this, "免费体验时间已用完");
        startActivity(new Intent(this, VipCourseActivity.class));
        return false;
    }

    /**
     * 时间用完：结束正在进行的练习和本页，去购买
     */
    private void timeUp() {
        // Finishes the practice screen the base class started with request code PRACTICE.
        finishActivity(PRACTICE);
        LecoUtil.showToast(this, "免费体验时间已用完");
        startActivity(new Intent(this, VipCourseActivity.class));
        finish();
    }

    private String phone() {
        return mUserCache.getmUserSession().getUser().getPhone();
    }

    private void showTime() {
        mTip.setText("VIP免费体验剩余 " + mSeconds / 60 + "分" + mSeconds % 60 + "秒");
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mTick);
        // Runs only with a logged-in user and stored seconds. The upload sends the seconds divided
        // by 60, so 119 seconds becomes 1 minute. Success and error results are both ignored.
        if (mUserCache.isLogined() && SharedPreUtil.hasUserSeconds(this, phone())) {
            // 剩余时间写回服务端（整分钟）
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", mUserCache.getmUserSession().getUser().getId());
            map.put("client_type", "android");
            map.put("token", mUserCache.getmUserSession().getToken());
            map.put("free_vip_minutes", SharedPreUtil.getUserSeconds(this, phone()) / 60);
            NetworkUtil.getApiService().updateUserFreeMinutes(map)
                    .subscribeOn(Schedulers.io())
                    .subscribe(resultJson -> {
                    }, e -> {
                    });
        }
        super.onDestroy();
    }
}
