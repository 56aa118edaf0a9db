/*
 * Shows a result passed in through extras. It sets the title by subject, the score, a pass or fail
 * line at 90, and a detail line with counts and time. It only reads the intent and saves nothing.
 */
package com.talnemex.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.BaseActivity;

/**
 * 考试（练习）结果：extras "point"、"total_count"、"right_exam"、"wrong_exam"、"time"（用时，秒）、
 * "min"（限时，分钟，0 为不限时）、"type"（1 科目一，4 科目四）。90 分及格。
 */
public class ExamResultActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result);
        APP.getInstance().addActivity(this);
        Intent intent = getIntent();
        int point = intent.getIntExtra("point", 0);
        int type = intent.getIntExtra("type", 1);
        int time = intent.getIntExtra("time", 0);
        // A value of 0, including a missing extra, means no limit, and the limit note is left out.
        int min = intent.getIntExtra("min", 0);

        ((TextView) findViewById(R.id.title)).setText(type == 1 ? "科目一成绩" : type == 4 ? "科目四成绩" : "成绩");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.point_tv)).setText(point + "分");
        ((TextView) findViewById(R.id.result_tip)).setText(point >= 90 ? "恭喜你，成绩合格" : "很遗憾，成绩不合格");
        // Missing counts read as 0. Time is split into minutes and seconds, so 125 seconds shows
        // as "2分5秒".
        String detail = "共" + intent.getIntExtra("total_count", 0) + "题，答对" + intent.getIntExtra("right_exam", 0)
                + "题，答错" + intent.getIntExtra("wrong_exam", 0) + "题\n用时" + (time / 60) + "分" + (time % 60) + "秒";
        // For example, min 45 appends "（限时45分钟）" to the detail line.
        if (min > 0) {
            detail += "（限时" + min + "分钟）";
        }
        ((TextView) findViewById(R.id.detail_tv)).setText(detail);
    }
}
