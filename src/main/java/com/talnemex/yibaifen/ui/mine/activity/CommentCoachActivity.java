/*
 * Lets a logged-in user rate and review a coach, school or sparring partner. The intent's id, name
 * and type pick the target, and submit checks the input and the login before it posts the comment
 * off the main thread. A 200 answer ends the page with RESULT_OK so the caller can reload. A -201
 * answer sends the user to log in, and any other code shows the server's message.
 */
package com.talnemex.yibaifen.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.BaseActivity;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.session.MobileUserSession;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.utils.LecoUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 评价教练（type 2，默认）、驾校（1）或陪练（3）：id、name；发表成功后以 RESULT_OK 返回
 */
public class CommentCoachActivity extends BaseActivity {

    private RatingBar mRatingBar;
    private EditText mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_coach_layout);
        APP.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.title_tv)).setText("我要评论");
        ((TextView) findViewById(R.id.name)).setText("评价：" + getIntent().getStringExtra("name"));
        mRatingBar = (RatingBar) findViewById(R.id.ratingBar);
        mContent = (EditText) findViewById(R.id.content_et);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Returns early on a tap that LecoUtil.noDoubleClick rejects as a repeat.
        if (!LecoUtil.noDoubleClick()) {
            return;
        }
        UserCache userCache = UserCache.getInstance(this);
        // Checked before the session is read below, because that read needs a logged-in user.
        if (!userCache.isLogined()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        String content = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            LecoUtil.showToast(this, "请输入评论内容");
            return;
        }
        // Zero stars is refused. The rating is cast to a whole number, so 3.5 would be sent as 3.
        if (mRatingBar.getRating() < 1) {
            LecoUtil.showToast(this, "请给出评分");
            return;
        }
        MobileUserSession session = userCache.getmUserSession();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", session.getUser().getId());
        map.put("client_type", "android");
        map.put("token", session.getToken());
        // With no type extra, the target is taken to be a coach (2).
        map.put("ref_type", getIntent().getIntExtra("type", 2));
        map.put("ref_id", getIntent().getStringExtra("id"));
        map.put("star", (int) mRatingBar.getRating());
        map.put("content", content);
        // No images are attached from this screen.
        map.put("imgs", "");
        // Stored in the inherited mSubscription field.
        mSubscription = NetworkUtil.getApiService().submitComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LecoUtil.showToast(getBaseContext(), getResources().getString(R.string.network_anomalies));
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200) {
                            LecoUtil.showToast(getBaseContext(), "评论成功");
                            setResult(RESULT_OK);
                            finish();
                        } else if (resultJson.getCode() == -201) {
                            UserCache.getInstance(getBaseContext()).logout();
                            startActivity(new Intent(getBaseContext(), LoginActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else {
                            // Appending "" turns a null message into the text null instead of
                            // passing a null reference to the toast.
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg() + "");
                        }
                    }
                });
    }
}
