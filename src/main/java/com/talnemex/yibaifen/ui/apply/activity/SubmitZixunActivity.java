/*
 * Reuses the sign-up form as a consultation request. It hides the course block and shows the
 * question box, so submit makes the question required. It sends an empty course_id and shows a
 * contact-soon message on success.
 */
package com.talnemex.yibaifen.ui.apply.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talnemex.yibaifen.R;

/**
 * 马上咨询：type 2 教练 / 3 陪练 / 1 驾校，id 其 Id，coach 教练名，name 驾校名；
 * 留下姓名、电话和问题，作为不含课程的报名提交，对方在报名列表中看到后联系
 */
public class SubmitZixunActivity extends SubmitApplyActivity {

    @Override
    protected void initUI(Intent intent) {
        ((TextView) findViewById(R.id.title_tv)).setText("马上咨询");
        findViewById(R.id.course_layout).setVisibility(View.GONE);
        // For example, coach "A" and name "B" give "咨询：A（B）"; with both empty, only "咨询：" remains.
        String coach = intent.getStringExtra("coach");
        String name = intent.getStringExtra("name");
        ((TextView) findViewById(R.id.ref_name)).setText("咨询：" + (TextUtils.isEmpty(coach) ? "" : coach)
                + (TextUtils.isEmpty(name) ? "" : "（" + name + "）"));
        // Making the box visible turns on the required-question check in submit.
        mContent.setVisibility(View.VISIBLE);
    }

    @Override
    protected String courseId() {
        // This initUI never sets mCourse, so this override must not read it.
        return "";
    }

    @Override
    protected String successText() {
        return "提交成功，我们会尽快与您联系";
    }
}
