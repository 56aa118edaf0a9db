/*
 * Timed mock exam built on PracticeActivity. It loads one paper for the chosen subject, counts
 * down the limit, and hands in when time runs out, when the hand-in button is tapped, or when
 * onLast fires. Score and counters live in public static fields that share resets. handIn caps the
 * score at 100, saves a TMyExamRecord locally, uploads it when logged in and opens
 * ExamResultActivity with the figures. mHandedIn makes the hand-in happen only once, whichever
 * path comes first.
 */
package com.talnemex.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.db.ExamDao;
import com.talnemex.yibaifen.db.ExamRecordDao;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.model.TExamination;
import com.talnemex.yibaifen.model.TMyExamRecord;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.exam.fragment.ExamFragment;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.talnemex.yibaifen.utils.Player;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.schedulers.Schedulers;

/**
 * 模拟考试：extras "type"（1 科目一 45 分钟、4 科目四 30 分钟，其他为资格证 60 分钟（题库 19、20）或恢复驾驶证 30 分钟）、
 * "isVip"（VIP 题）。
 * 答完最后一页、点交卷或到时即交卷：保存成绩（TMyExamRecord，登录时也上传），打开考试结果。
 */
public class ExamActivity extends PracticeActivity {

    public static boolean isVip;
    public static List<TExamination> mExaminations;
    public static ViewPager mViewPager;
    public static int mType;
    /**
     * Running score; handIn caps it at 100 before saving it or showing it.
     */
    public static int mExamPoint;
    /**
     * Points lost so far; onPointUpdated compares it with MAX_ERROR_POINT.
     */
    public static int mExamErrorPoint;
    public static int mCount_OK;
    public static int mCount_ERROR;
    public static Player mPlayer;
    /**
     * takeLast reads this flag and then clears it.
     */
    public static boolean isLast;

    /**
     * 扣分超过这个数就不可能及格（90 分）
     */
    private static final int MAX_ERROR_POINT = 10;

    /**
     * Created with the activity, so it posts to the main thread that builds activities.
     */
    private final Handler mHandler = new Handler();
    /**
     * One shared Runnable lets removeCallbacks cancel exactly the pending tick.
     */
    private final Runnable mTick = this::tick;
    private TextView mTime;
    private int mMinutes;
    private long mStartTime;
    /**
     * Makes sure the cannot-pass warning appears at most once per exam.
     */
    private boolean mWarned;
    /**
     * Set on the first hand-in so later triggers return early.
     */
    private boolean mHandedIn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate so the static field holds this screen's value before any
        // base-class code runs; loadExaminations reads it.
        mType = getIntent().getIntExtra("type", 1);
        super.onCreate(savedInstanceState);
        mTitleTv.setText(mType == 1 ? "科目一模拟考试" : mType == 4 ? "科目四模拟考试" : "模拟考试");
        mJiqiao.setVisibility(View.GONE);
        View handIn = findViewById(R.id.hand_in);
        handIn.setVisibility(View.VISIBLE);
        handIn.setOnClickListener(v -> handIn());
        mTime = (TextView) findViewById(R.id.time_tv);
        mTime.setVisibility(View.VISIBLE);
        // The limit is 45 for type 1 and 30 for type 4. Other types get 60 for banks "19" or "20"
        // and 30 otherwise; for example, type 2 with bank "19" gets 60.
        mMinutes = mType == 1 ? 45 : mType != 4 && isZige() ? 60 : 30;
        // elapsedRealtime is unaffected by wall-clock changes, so changing the phone's time does
        // not alter the countdown.
        mStartTime = SystemClock.elapsedRealtime();
        // The first tick draws the clock at once and then schedules itself every second.
        tick();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending tick, so it cannot hand in or touch views after destroy.
        mHandler.removeCallbacks(mTick);
        super.onDestroy();
    }

    @Override
    List<TExamination> loadExaminations(Intent intent) {
        // Only the first sub-bank is used; with no sub-banks, the paper is empty.
        List<Long> ids = storehouses(mType);
        if (ids.isEmpty()) {
            return new ArrayList<>();
        }
        Long id = ids.get(0);
        if (mType == 1) {
            return mVip ? ExamDao.query_kemu1_vip(id) : ExamDao.query_kemu1(id);
        } else if (mType == 4) {
            return mVip ? ExamDao.query_kemu4_vip(id) : ExamDao.query_kemu4(id);
        }
        if (isZige()) {
            return mVip ? ExamDao.query_zige_vip(id) : ExamDao.query_zige(id);
        }
        return mVip ? ExamDao.query_huifu_vip(id) : ExamDao.query_huifu(id);
    }

    @Override
    Fragment newPage(TExamination item) {
        return ExamFragment.newInstance(item);
    }

    @Override
    String pointAction() {
        return "exam point updated broadcast action com.talnemex.yibaifen";
    }

    @Override
    String modelAction() {
        return null;
    }

    @Override
    void share(ViewPager pager, List<TExamination> list, boolean vip) {
        mViewPager = pager;
        mExaminations = list;
        isVip = vip;
        mExamPoint = 0;
        mExamErrorPoint = 0;
        mCount_OK = 0;
        mCount_ERROR = 0;
        mPlayer = null;
        isLast = false;
    }

    @Override
    void setCanEdit(boolean canEdit) {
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
    void onPointUpdated() {
        // The warning fires when lost points exceed 10, because with 100 possible and 90 to pass,
        // 11 or more lost cannot pass. For example, 12 lost shows "已扣12分".
        if (!mWarned && mExamErrorPoint > MAX_ERROR_POINT) {
            mWarned = true;
            LecoUtil.showToast(this, "已扣" + mExamErrorPoint + "分，本次考试不能及格");
        }
        super.onPointUpdated();
    }

    @Override
    boolean takeLast() {
        // Read-and-clear, so each last-page signal triggers onLast at most once.
        boolean last = isLast;
        isLast = false;
        return last;
    }

    @Override
    void onLast() {
        // Reaching the last page ends the exam the same way the button does.
        handIn();
    }

    /**
     * 资格证题库（19、20）
     */
    private static boolean isZige() {
        // The user's bank id is read from local row 1; "19" and "20" count as the qualification
        // bank.
        String tiku = LocalDao.queryById(1L).getUser_tiku_id();
        return tiku.equals("19") || tiku.equals("20");
    }

    private void tick() {
        // Remaining seconds. For example, a 45-minute limit after 100 seconds leaves 2700 - 100 =
        // 2600, shown as "43:20".
        int left = mMinutes * 60 - costSeconds();
        if (left <= 0) {
            LecoUtil.showToast(this, "考试时间到");
            handIn();
            return;
        }
        mTime.setText(String.format(Locale.CHINA, "%02d:%02d", left / 60, left % 60));
        // The remaining time is recomputed from elapsed time on every tick, so a late tick never
        // makes the clock drift.
        mHandler.postDelayed(mTick, 1000);
    }

    private int costSeconds() {
        // Whole seconds since start, with the fraction dropped.
        return (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
    }

    /**
     * 交卷：保存成绩，打开考试结果
     */
    private void handIn() {
        // The timer, the button and the last page can each call this; only the first call counts.
        if (mHandedIn) {
            return;
        }
        mHandedIn = true;
        // Stops the countdown so it cannot call handIn again.
        mHandler.removeCallbacks(mTick);
        int seconds = costSeconds();
        int point = Math.min(mExamPoint, 100);
        TMyExamRecord record = new TMyExamRecord();
        // The user id is null for guests; the record is still saved locally.
        record.setUser_id(mUserCache.isLogined() ? mUserCache.getmUserSession().getUser().getId() : null);
        // The bank id is parsed as an Integer, so the stored value must be numeric text.
        record.setExam_storehouse_id(Integer.valueOf(LocalDao.queryById(1L).getUser_tiku_id()));
        // 成绩页按科目一、科目四查询，非小车题库也按科目一
        record.setKemu(mType == 4 ? 4 : 1);
        record.setPoint(point);
        record.setCost_time(seconds);
        record.setTimestamp(System.currentTimeMillis());
        // A readable creation time is stored alongside the millisecond timestamp.
        record.setCreate_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        ExamRecordDao.insertRecord(record);
        if (mUserCache.isLogined()) {
            uploadExamRecord(record);
        }

        // These extras use the keys ExamResultActivity reads; finish makes back skip the closed
        // exam.
        Intent intent = new Intent(this, ExamResultActivity.class);
        intent.putExtra("min", mMinutes);
        intent.putExtra("point", point);
        intent.putExtra("type", mType);
        intent.putExtra("total_count", mList.size());
        intent.putExtra("right_exam", mCount_OK);
        intent.putExtra("wrong_exam", mCount_ERROR);
        intent.putExtra("time", seconds);
        startActivity(intent);
        finish();
    }

    /**
     * 上传考试记录，进周排行榜（本页随即关闭，请求不随它取消）
     */
    private void uploadExamRecord(TMyExamRecord record) {
        Map<String, Object> request = new HashMap<>();
        request.put("user_id", record.getUser_id());
        request.put("client_type", "android");
        request.put("token", mUserCache.getmUserSession().getToken());
        request.put("storehouse_id", record.getExam_storehouse_id());
        request.put("kemu", record.getKemu());
        request.put("score", record.getPoint());
        request.put("cost_time", record.getCost_time());
        // There is no observeOn, and both handlers are empty, so the outcome is ignored. The error
        // handler keeps a failure from reaching RxJava's default error path.
        NetworkUtil.getApiService().uploadExamRecord(request).subscribeOn(Schedulers.io())
                .subscribe(result -> {
                }, error -> {
                });
    }
}
