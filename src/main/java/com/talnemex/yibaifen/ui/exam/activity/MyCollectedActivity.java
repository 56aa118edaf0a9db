/*
 * Practice over collected questions, built on PracticeActivity. loadExaminations gathers VIP or
 * regular collected questions per sub-bank, for all chapters or one. share resets the public
 * static session state, and takeLast consumes isLast once. Views are bound with ButterKnife here.
 * onDestroy broadcasts so the collection list recounts.
 */
package com.talnemex.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.talnemex.yibaifen.db.ExamDao;
import com.talnemex.yibaifen.model.TExamination;
import com.talnemex.yibaifen.ui.exam.fragment.CollectedFragment;
import com.talnemex.yibaifen.utils.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：做收藏的题。extras "id"（章节 id，"" 为全部）、"type"（1 科目一、4 科目四，其他为全部子题库）、"isVip"。
 * 退出时通知收藏列表重新计数。
 */
public class MyCollectedActivity extends PracticeActivity {

    public static boolean isVip;
    public static boolean mCanEdit = true;
    public static boolean isLast;
    public static List<TExamination> mExaminations;
    public static ViewPager mViewpager;
    public static int mCount_OK;
    public static int mCount_ERROR;
    public static Player mPlayer;

    @Override
    void bindViews() {
        // Binds this activity's annotated views and keeps the Unbinder in mUnbinder.
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Sent on every exit, whatever was answered, before the base class tears down.
        sendBroadcast(new Intent("exam collected count model point updated broadcast action com.talnemex.yibaifen"));
        super.onDestroy();
    }

    @Override
    List<TExamination> loadExaminations(Intent intent) {
        // A missing or empty id means all chapters. Otherwise it is parsed as a long, so
        // non-numeric text throws NumberFormatException.
        String chapter = intent.getStringExtra("id");
        List<TExamination> list = new ArrayList<>();
        for (Long id : storehouses(intent.getIntExtra("type", 1))) {
            if (TextUtils.isEmpty(chapter)) {
                // mVip picks the VIP-marked collection instead of the regular one.
                list.addAll(mVip ? ExamDao.queryAllCollectedVip(id) : ExamDao.queryAllCollected(id));
            } else {
                long chapterId = Long.parseLong(chapter);
                list.addAll(mVip ? ExamDao.queryAllCollectedVipByChapter(id, chapterId)
                        : ExamDao.queryAllCollectedByChapter(id, chapterId));
            }
        }
        return list;
    }

    @Override
    Fragment newPage(TExamination item) {
        return CollectedFragment.newInstance(item);
    }

    @Override
    String pointAction() {
        return "exam collected model point updated broadcast action com.talnemex.yibaifen";
    }

    @Override
    String modelAction() {
        return CollectedFragment.collected_MODEL_UPDATED_BROADCAST_ACTION;
    }

    @Override
    void share(ViewPager pager, List<TExamination> list, boolean vip) {
        // Each session starts in answer mode with zeroed counters, no player and no pending
        // last-page flag.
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
        // Stored statically so code outside this class can read the current mode.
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
        // Read-and-clear, so each last-page signal is consumed once.
        boolean last = isLast;
        isLast = false;
        return last;
    }
}
