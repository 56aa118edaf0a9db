/*
 * Sequential practice over all questions of the chosen sub-banks, built on PracticeActivity
 * through the hook methods below. loadExaminations gathers the questions. share publishes the
 * pager, the list and fresh counters as public static fields. rightCount and wrongCount read those
 * counters back. Since the fields are static, only one such session's state exists at a time, and
 * each share call resets it.
 */
package com.talnemex.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.talnemex.yibaifen.db.ExamDao;
import com.talnemex.yibaifen.model.TExamination;
import com.talnemex.yibaifen.ui.exam.fragment.Beiti11Fragment;
import com.talnemex.yibaifen.utils.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * 顺序练习：extra "type" 1 科目一、4 科目四，其他为全部子题库；"do" true 全部题目，false 只做未做过的。
 * 答题模式与背题模式（显示正确答案，不能作答）在顶部切换。
 */
public class Exam2modelPagerActivity extends PracticeActivity {

    /**
     * true 答题模式，false 背题模式
     */
    public static boolean mCanEdit = true;
    public static List<TExamination> mExaminations;
    public static ViewPager mBeitiViewpager;
    public static int mCount_OK;
    public static int mCount_ERROR;
    public static Player mPlayer;

    @Override
    List<TExamination> loadExaminations(Intent intent) {
        // A missing "do" extra counts as true, meaning all questions.
        boolean all = intent.getBooleanExtra("do", true);
        List<TExamination> list = new ArrayList<>();
        // Questions are appended bank by bank in the order storehouses returns the ids, so page
        // order follows that list.
        for (Long id : storehouses(intent.getIntExtra("type", 1))) {
            list.addAll(all ? ExamDao.query_All_kemu(id) : ExamDao.query_All_kemuNot(id));
        }
        return list;
    }

    @Override
    boolean keepsAnswers() {
        return true;
    }

    @Override
    Fragment newPage(TExamination item) {
        return Beiti11Fragment.newInstance(item);
    }

    @Override
    String pointAction() {
        return "exam dati model point updated broadcast action com.talnemex.yibaifen";
    }

    @Override
    String modelAction() {
        return Beiti11Fragment.EXAM_MODEL_UPDATED_BROADCAST_ACTION;
    }

    @Override
    void share(ViewPager pager, List<TExamination> list, boolean vip) {
        mBeitiViewpager = pager;
        mExaminations = list;
        // Each new session starts in answer mode with zeroed counters and no player.
        mCanEdit = true;
        mCount_OK = 0;
        mCount_ERROR = 0;
        mPlayer = null;
    }

    @Override
    void setCanEdit(boolean canEdit) {
        // This lets the top toggle switch between answer mode and recite mode.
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
        // This is always false: this screen never reports a last-page event.
        return false;
    }
}
