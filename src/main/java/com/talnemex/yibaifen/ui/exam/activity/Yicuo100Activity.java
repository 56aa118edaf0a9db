/*
 * Builds the "error-prone 100" practice session on top of PracticeActivity. loadExaminations
 * gathers questions from ExamDao across the chosen question banks, and newPage wraps each question
 * in a YicuoFragment. share copies the pager, the list and the VIP flag into static fields and
 * resets the answer counters and flags. Those fields are class-wide, so each new session's share
 * call overwrites the previous session's state, and rightCount, wrongCount and takeLast read it
 * back.
 */
package com.talnemex.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.talnemex.yibaifen.db.ExamDao;
import com.talnemex.yibaifen.model.TExamination;
import com.talnemex.yibaifen.ui.exam.fragment.YicuoFragment;
import com.talnemex.yibaifen.utils.Player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 易错 100 题：extra "type" 1 科目一、4 科目四，其他为全部子题库；VIP 用户做 VIP 题。
 */
public class Yicuo100Activity extends PracticeActivity {

    private static final int COUNT = 100;

    public static boolean isVip;
    public static boolean mCanEdit = true;
    public static boolean isLast;
    public static List<TExamination> mExaminations;
    public static ViewPager mViewpager;
    public static int mCount_OK;
    public static int mCount_ERROR;
    public static Player mPlayer;

    @Override
    boolean isVip(Intent intent) {
        return isVipUser();
    }

    @Override
    List<TExamination> loadExaminations(Intent intent) {
        List<TExamination> list = new ArrayList<>();
        // The "type" extra defaults to 1 when absent, and the inherited mVip flag picks the VIP or
        // the regular query for every bank.
        for (Long id : storehouses(intent.getIntExtra("type", 1))) {
            list.addAll(mVip ? ExamDao.query_vip_yicuo100_bytiku(id) : ExamDao.query_yicuo100_bytiku(id));
        }
        // 几个子题库合起来时再随机取 100 题
        if (list.size() > COUNT) {
            Collections.shuffle(list);
            return list.subList(0, COUNT);
        }
        return list;
    }

    @Override
    Fragment newPage(TExamination item) {
        return YicuoFragment.newInstance(item);
    }

    @Override
    String pointAction() {
        return "exam yicuo model point updated broadcast action com.talnemex.yibaifen";
    }

    @Override
    String modelAction() {
        return YicuoFragment.yicuo_MODEL_UPDATED_BROADCAST_ACTION;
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
        // Read-and-clear: a true flag is reported once, and later calls return false until it is
        // set again.
        boolean last = isLast;
        isLast = false;
        return last;
    }
}
