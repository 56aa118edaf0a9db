/*
 * Collects a name and a phone number, plus a question when the content box is shown, and posts
 * them as a sign-up through the API service. On success it returns RESULT_OK and closes. onCreate
 * reads the "type" and "id" extras, wires the back and submit buttons, prefills the phone for a
 * logged-in user and then calls initUI. Subclasses override initUI, courseId and successText and
 * so reuse the same submit path. submit checks, in order, for a repeated tap, then login, then
 * each input, before it builds the request map.
 */
package com.talnemex.yibaifen.ui.apply.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.BaseActivity;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.session.MobileUserSession;
import com.talnemex.yibaifen.model.vo.MobileCourseListVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.utils.LecoUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 报名课程：data 课程，type 1 驾校 / 2 教练 / 3 陪练，id 其 Id，name 驾校名；填姓名和电话后提交
 */
public class SubmitApplyActivity extends BaseActivity {

    protected EditText mName;
    protected EditText mPhone;
    protected EditText mContent;
    /**
     * Taken from the "type" extra (default 1) and sent unchanged as ref_type.
     */
    protected int mType;
    /**
     * Taken from the "id" extra and sent unchanged as ref_id; it stays null when the extra is
     * absent.
     */
    protected String mRefId;
    /**
     * Set only by this class's initUI; courseId reads it, so an override of initUI that skips it
     * must also override courseId.
     */
    private MobileCourseListVo mCourse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submit_apply_layout);
        APP.getInstance().addActivity(this);
        Intent intent = getIntent();
        // A missing "type" extra counts as 1, the driving-school case.
        mType = intent.getIntExtra("type", 1);
        mRefId = intent.getStringExtra("id");
        mName = (EditText) findViewById(R.id.name_et);
        mPhone = (EditText) findViewById(R.id.phone_et);
        mContent = (EditText) findViewById(R.id.content_et);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.submit).setOnClickListener(v -> submit());
        UserCache userCache = UserCache.getInstance(this);
        if (userCache.isLogined()) {
            // This only prefills the box; the user may edit it, and submit validates whatever the
            // box holds at tap time.
            mPhone.setText(userCache.getmUserSession().getUser().getPhone());
        }
        // initUI runs last, so overrides can rely on mName, mPhone and mContent already being
        // found.
        initUI(intent);
    }

    protected void initUI(Intent intent) {
        ((TextView) findViewById(R.id.title_tv)).setText("报名");
        // The "data" extra is required here. The price is kept in hundredths, so a price of 12800
        // is shown as "￥" plus formatDouble(128.0), and a null price shows an empty label.
        mCourse = (MobileCourseListVo) intent.getSerializableExtra("data");
        ((TextView) findViewById(R.id.course_name)).setText(mCourse.getName());
        ((TextView) findViewById(R.id.price)).setText(mCourse.getPrice() == null ? ""
                : "￥" + LecoUtil.formatDouble(mCourse.getPrice() / 100.0));
        // An empty or missing "name" extra leaves the school label blank instead of showing a bare
        // "驾校：".
        String name = intent.getStringExtra("name");
        ((TextView) findViewById(R.id.ref_name)).setText(TextUtils.isEmpty(name) ? "" : "驾校：" + name);
        // With the content box hidden, submit skips the question check and sends an empty remark.
        mContent.setVisibility(View.GONE);
    }

    /**
     * 报名的课程，咨询时为 ""
     */
    protected String courseId() {
        // Concatenation with "" turns the numeric id into text, so an id of 42 is sent as "42".
        return mCourse.getId() + "";
    }

    protected String successText() {
        return "报名成功";
    }

    private void submit() {
        // A false result means the tap came too soon after the last one, and it is dropped without
        // feedback.
        if (!LecoUtil.noDoubleClick()) {
            return;
        }
        UserCache userCache = UserCache.getInstance(this);
        if (!userCache.isLogined()) {
            // When the user is not logged in, the login screen opens and nothing is sent. The form
            // stays filled, so the user taps submit again after logging in.
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        String name = mName.getText().toString().trim();
        String phone = mPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            LecoUtil.showToast(this, "请输入姓名");
            return;
        }
        // The phone must be exactly eleven digits starting with 1. trim removes only outer spaces,
        // so inner spaces, a leading "+" or ten digits fail.
        if (!phone.matches("1\\d{10}")) {
            LecoUtil.showToast(this, "请输入正确的手机号");
            return;
        }
        // This check applies only while the box is visible, which is the consultation screen's
        // case.
        if (mContent.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mContent.getText().toString().trim())) {
            LecoUtil.showToast(this, "请输入咨询内容");
            return;
        }
        MobileUserSession session = userCache.getmUserSession();
        Map<String, Object> map = new HashMap<>();
        // The user id and token come from the same session, read after the login check above.
        map.put("user_id", session.getUser().getId());
        map.put("client_type", "android");
        map.put("token", session.getToken());
        map.put("ref_type", mType);
        map.put("ref_id", mRefId);
        map.put("course_id", courseId());
        map.put("user_name", name);
        map.put("user_phone", phone);
        map.put("remark", mContent.getText().toString().trim());
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the toasts, setResult and finish below touch the UI safely.
        mSubscription = NetworkUtil.getApiService().userSignUp(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport failure shows the generic network message and leaves the
                        // form open for another try.
                        LecoUtil.showToast(getBaseContext(), getResources().getString(R.string.network_anomalies));
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        // Code 200 is success: the caller gets RESULT_OK and this screen closes.
                        if (resultJson.getCode() == 200) {
                            LecoUtil.showToast(getBaseContext(), successText());
                            setResult(RESULT_OK);
                            finish();
                        } else if (resultJson.getCode() == -201) {
                            // Code -201 clears the local login and opens the login screen.
                            // FLAG_ACTIVITY_NEW_TASK is added because the start goes through the
                            // base context, not the activity.
                            UserCache.getInstance(getBaseContext()).logout();
                            startActivity(new Intent(getBaseContext(), LoginActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else {
                            // Any other code shows the server's message, and the form stays open.
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg() + "");
                        }
                    }
                });
    }
}
