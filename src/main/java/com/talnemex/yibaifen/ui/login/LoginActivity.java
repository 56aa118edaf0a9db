/*
 * Logs a user in with phone and password. login checks the trimmed inputs, sends them to userLogin
 * on an IO thread and handles the reply on the main thread. A reply with code 200 and data becomes
 * a MobileUserSession handed to UserCache, and the activity finishes with RESULT_OK. Any other
 * reply shows the server message, and a failed request shows a network error toast.
 */
package com.talnemex.yibaifen.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.BaseActivity;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.session.MobileUserSession;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 手机号 + 密码登录；成功后保存 session 并通知各页面
 */
public class LoginActivity extends BaseActivity {

    private EditText mPhone;
    private EditText mPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        APP.getInstance().addActivity(this);
        mPhone = (EditText) findViewById(R.id.phone);
        mPassword = (EditText) findViewById(R.id.password);
        ((TextView) findViewById(R.id.title)).setText(R.string.login);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.login).setOnClickListener(v -> login());
    }

    private void login() {
        String phone = mPhone.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        // Both fields are trimmed first, so input of only spaces counts as empty and no request is
        // sent.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            LecoUtil.showToast(this, "请输入手机号和密码");
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("phone", phone);
        data.put("password", password);
        // subscribeOn moves the request off the main thread, and observeOn brings the callbacks
        // back so the toast and finish run on the UI thread. The subscription is kept in the
        // inherited mSubscription field.
        mSubscription = NetworkUtil.getApiService().userLogin(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LecoUtil.showToast(getBaseContext(), getString(R.string.network_anomalies));
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        // Success needs both code 200 and non-null data; a 200 reply with null
                        // data falls to the else branch and shows the message.
                        if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                            // Whatever object getData holds is converted to MobileUserSession by
                            // serializing it to JSON and parsing that JSON back with the same Gson
                            // instance.
                            String json = GsonUtil.getGson().toJson(resultJson.getData());
                            UserCache.getInstance(LoginActivity.this).login(
                                    GsonUtil.getGson().fromJson(json, MobileUserSession.class));
                            // RESULT_OK tells an activity that started this one for a result that
                            // the login succeeded.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg() + "");
                        }
                    }
                });
    }
}
