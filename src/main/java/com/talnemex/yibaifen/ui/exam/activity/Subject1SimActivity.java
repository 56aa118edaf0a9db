/*
 * Shows the exam rules for one subject and opens ExamActivity to start the exam. The subject comes
 * from the "type" extra, or from kemu() when that extra is missing. The labels, question count and
 * time limit are derived from that subject and from whether the stored storehouse id is "19" or
 * "20". The storehouse name is shown after decryption.
 */
package com.talnemex.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.BaseActivity;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.db.TikuDao;
import com.talnemex.yibaifen.model.TExamStorehouse;
import com.talnemex.yibaifen.utils.AESCrypt;
import com.talnemex.yibaifen.utils.LecoUtil;

import java.security.GeneralSecurityException;

/**
 * 科目一模拟考试：考试规则，开始考试（ExamActivity 按科目抽题组卷）
 */
public class Subject1SimActivity extends BaseActivity {

    /**
     * 1 科目一，4 科目四，0 资格证 / 恢复驾驶证
     */
    protected int mType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_exam);
        // When the extra is missing, subclasses supply their own default through kemu().
        mType = getIntent().getIntExtra("type", kemu());
        ((TextView) findViewById(R.id.title)).setText("模拟考试");
        findViewById(R.id.back).setOnClickListener(v -> finish());

        // The chosen storehouse id comes from row 1 of LocalDao. If decryption throws
        // GeneralSecurityException, only the stack trace is printed and the name view keeps its
        // layout text.
        String tiku = LocalDao.queryById(1L).getUser_tiku_id();
        TExamStorehouse store = TikuDao.queryById(Long.valueOf(tiku));
        try {
            ((TextView) findViewById(R.id.tiku_name)).setText(AESCrypt.decrypt("YOUR_AES_KEY", store.getName()));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        // 科目、题量、时长（分钟），均为90分及格
        boolean zige = "19".equals(tiku) || "20".equals(tiku);
        // Traces: type 1 gives 科目一, 100 questions, 45 minutes. Type 4 gives 科目四 and 50 questions,
        // but the minutes are 60 when zige is true and 30 otherwise, because the minutes
        // expression does not test for type 4. Type 0 gives 资格证 with 90 questions and 60 minutes
        // when zige is true, or 恢复驾驶证 with 50 questions and 30 minutes when it is false.
        String kemu = mType == 1 ? "科目一" : mType == 4 ? "科目四" : zige ? "资格证" : "恢复驾驶证";
        int count = mType == 1 ? 100 : mType == 4 ? 50 : zige ? 90 : 50;
        int minutes = mType == 1 ? 45 : zige ? 60 : 30;
        ((TextView) findViewById(R.id.kemu_tv)).setText(kemu);
        ((TextView) findViewById(R.id.count_tv)).setText(count + "题");
        ((TextView) findViewById(R.id.time_tv)).setText(minutes + "分钟");
        ((TextView) findViewById(R.id.pass_tv)).setText("90分及格");

        findViewById(R.id.start_exam).setOnClickListener(v -> {
            // noDoubleClick drops repeated taps. This screen finishes after the launch, so going
            // back from the exam skips it.
            if (LecoUtil.noDoubleClick()) {
                Intent intent = new Intent(this, ExamActivity.class);
                intent.putExtra("type", mType);
                intent.putExtra("isVip", false);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 未传 type 时的科目
     */
    protected int kemu() {
        return 1;
    }
}
