package com.talnemex.yibaifen.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.UserInfoBasedActvity;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.session.MobileUserSession;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.utils.LecoUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我的页面基类：标题栏、登录用户的请求参数、统一处理接口返回
 * A -201 answer logs the user out, opens the login screen and closes the page; a logout elsewhere
 * closes it too.
 */
public abstract class MineBaseActivity extends UserInfoBasedActvity {

    /**
     * Sets the title and the back button of mine_title_bar; call after setContentView.
     */
    protected void initTitle(String title) {
        // Must run after setContentView, since it looks up views of the title bar.
        APP.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.title)).setText(title);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    /**
     * Shows the title bar's right-hand action.
     */
    protected void initTitleRight(String text, View.OnClickListener listener) {
        TextView right = (TextView) findViewById(R.id.title_right);
        right.setText(text);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(listener);
    }

    /**
     * user_id, client_type and token of the logged-in user.
     */
    protected Map<String, Object> params() {
        // Callers must be logged in; the session, its user and its token are read without a check.
        MobileUserSession session = mUserCache.getmUserSession();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", session.getUser().getId());
        map.put("client_type", "android");
        map.put("token", session.getToken());
        return map;
    }

    /**
     * Runs the request off the main thread; a 200 answer goes to onSuccess on the main thread,
     * any other code is shown as a toast.
     */
    protected void call(Observable<ResultJson> request, Action1<ResultJson> onSuccess) {
        // Each call overwrites mSubscription, so it refers only to the latest request.
        mSubscription = request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast; onSuccess is not run.
                        LecoUtil.showToast(getBaseContext(), getString(R.string.network_anomalies));
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200) {
                            onSuccess.call(resultJson);
                        } else if (resultJson.getCode() == -201) {
                            mUserCache.logout();
                            startActivity(new Intent(MineBaseActivity.this, LoginActivity.class));
                        } else {
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg() + "");
                        }
                    }
                });
    }

    @Override
    public void onUserInfoUpdated(boolean logined, int userId) {
        // Only a logout closes the page; a login or a change of user keeps it open.
        if (!logined) {
            finish();
        }
    }
}
