/*
 * Runs speed practice on the categories passed in extras, filling PracticeActivity's hooks. The
 * session state lives in public static fields that SuchengFragment pages read and update, and
 * share resets them at the start of each session. When the last question is answered, or when the
 * user backs out after answering at least one, the score is returned with RESULT_OK.
 */
package com.talnemex.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.talnemex.yibaifen.db.ExamDao;
import com.talnemex.yibaifen.model.TExamination;
import com.talnemex.yibaifen.ui.exam.fragment.SuchengFragment;
import com.talnemex.yibaifen.utils.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * 速成练习：做 SuchengTestActivity 选中分类的题。extras "id"（分类 id，多个以 ";" 分隔）、"jq"（0 基础，1 强化）、
 * "isVip"（VIP 分类，"order" 1 按顺序，否则随机）、"type"。
 * 答完最后一题或中途返回（已答过题）时把成绩交回（RESULT_OK）。
 */
public class SuchengActivity extends PracticeActivity {

    /**
     * These statics are shared with the pages and reset by share. Because they are static, a later
     * session overwrites the values of an earlier one.
     */
    public static boolean isVip;
    public static boolean mCanEdit = true;
    public static boolean isLast;
    public static List<TExamination> mExaminations;
    public static ViewPager mViewpager;
    public static int mCount_OK;
    public static int mCount_ERROR;
    public static Player mPlayer;

    private long mStartTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The start time is taken after super.onCreate has built the questions. elapsedRealtime is
        // unaffected by wall-clock changes.
        mStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    List<TExamination> loadExaminations(Intent intent) {
        // Without extras, the defaults are basic practice ("jq" 0) in order ("order" 1). Non-VIP
        // queries do not use the order flag.
        boolean jichu = intent.getIntExtra("jq", 0) == 0;
        boolean inOrder = intent.getIntExtra("order", 1) == 1;
        List<TExamination> list = new ArrayList<>();
        String ids = intent.getStringExtra("id");
        if (ids == null) {
            return list;
        }
        // Each category is queried in turn and the results are appended. For example, "3;8" gives
        // category 3's questions and then category 8's. Null results are skipped, and the base
        // class removes repeated ids.
        for (String id : ids.split(";")) {
            List<TExamination> part;
            if (mVip) {
                part = jichu ? (inOrder ? ExamDao.queryByVipJichuId(id) : ExamDao.queryByVipJichuIdRandom(id))
                        : (inOrder ? ExamDao.queryByVipQianghuaId(id) : ExamDao.queryByVipQianghuaIdRandom(id));
            } else {
                part = jichu ? ExamDao.queryByJichuId(id) : ExamDao.queryByQianghuaId(id);
            }
            if (part != null) {
                list.addAll(part);
            }
        }
        return list;
    }

    @Override
    Fragment newPage(TExamination item) {
        return SuchengFragment.newInstance(item);
    }

    @Override
    String pointAction() {
        return "exam sucheng model point updated broadcast action com.talnemex.yibaifen";
    }

    @Override
    String modelAction() {
        return SuchengFragment.sucheng_MODEL_UPDATED_BROADCAST_ACTION;
    }

    @Override
    void share(ViewPager pager, List<TExamination> list, boolean vip) {
        mViewpager = pager;
        mExaminations = list;
        isVip = vip;
        mCanEdit = true;
        isLast = false;
        mCount_OK = 0;
        mCount_ERROR = 0;
        mPlayer = null;
    }

    @Override
    void setCanEdit(boolean canEdit) {
        mCanEdit = canEdit;
    }

    @Override
    int rightCount() {
        return mCount_OK;
    }

    @Override
    int wrongCount() {
        return mCount_ERROR;
    }

    @Override
    boolean takeLast() {
        // Reads the flag and clears it, so one signal is reported only once.
        boolean last = isLast;
        isLast = false;
        return last;
    }

    @Override
    void onLast() {
        finishWithResult();
    }

    @Override
    void back() {
        // With nothing answered, the activity finishes without setResult, so the caller sees
        // RESULT_CANCELED and shows no result.
        if (mCount_OK + mCount_ERROR > 0) {
            finishWithResult();
        } else {
            finish();
        }
    }

    /**
     * 交回成绩：得分按全部题目算（每题 100/总题数），"min" 0 表示不限时，"time" 为用时（秒）
     */
    private void finishWithResult() {
        int total = mList.size();
        Intent data = new Intent();
        data.putExtra("min", 0);
        // The score uses integer division over all questions, answered or not. For example, 7
        // right out of 20 gives 35, and 1 out of 3 gives 33. With no questions the score is 0.
        data.putExtra("point", total == 0 ? 0 : mCount_OK * 100 / total);
        // Passes back the incoming "type", with 1 as the default.
        data.putExtra("type", getIntent().getIntExtra("type", 1));
        data.putExtra("total_count", total);
        data.putExtra("right_exam", mCount_OK);
        data.putExtra("wrong_exam", mCount_ERROR);
        // Elapsed milliseconds divided by 1000, with the fraction dropped. For example, 125900 ms
        // gives 125.
        data.putExtra("time", (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000));
        setResult(RESULT_OK, data);
        finish();
    }
}
