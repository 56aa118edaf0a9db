/*
 * Robolectric tests that drive the wrong-question, collected, grade, ranking and mock-exam screens
 * as a user would and check what they show and start. The database rows are edited directly (mark)
 * or by answering on the pager screens. Each screen is started with Screens.start, its fragment
 * view is found with tab, and shown turns its list rows into chapter counts for comparison. Each
 * test checks the Intent that a screen fires through next and the text or state of the views. The
 * server is started once for the class, and each test waits for the question import before
 * choosing bank "7".
 */
package com.talnemex.yibaifen.lists;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.TestSupport;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.db.ExamDao;
import com.talnemex.yibaifen.exam.Pages;
import com.talnemex.yibaifen.model.TExamination;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.exam.activity.Exam2modelPagerActivity;
import com.talnemex.yibaifen.ui.exam.activity.ExamActivity;
import com.talnemex.yibaifen.ui.exam.activity.MyCollectedActivity;
import com.talnemex.yibaifen.ui.exam.activity.MyErrorActivity;
import com.talnemex.yibaifen.ui.exam.activity.MyErrorCollectActivity;
import com.talnemex.yibaifen.ui.exam.activity.MyExamGradeActivity;
import com.talnemex.yibaifen.ui.exam.activity.Subject1SimActivity;
import com.talnemex.yibaifen.ui.exam.activity.Subject4SimActivity;
import com.talnemex.yibaifen.ui.exam.activity.ZigeSimActivity;
import com.talnemex.yibaifen.ui.exam.fragment.MyCollectFragment;
import com.talnemex.yibaifen.ui.exam.fragment.MyErrorFragment;
import com.talnemex.yibaifen.ui.exam.fragment.MyExamTongjiFragment;
import com.talnemex.yibaifen.ui.exam.fragment.MyGradeFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.talnemex.yibaifen.lists.Screens.choose;
import static com.talnemex.yibaifen.lists.Screens.next;
import static com.talnemex.yibaifen.lists.Screens.rows;
import static com.talnemex.yibaifen.lists.Screens.start;
import static com.talnemex.yibaifen.lists.Screens.tap;
import static com.talnemex.yibaifen.lists.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Wrong / collected questions by chapter, grades and the weekly ranking, the mock-exam entries.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamListsTest {

    /**
     * Runs once before all tests and before any setUp; the tests that log in, hand in a mock exam
     * or read the weekly ranking call through NetworkUtil's API service.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.server();
    }

    @Before
    public void setUp() throws Exception {
        // The question rows must be imported before mark or the screens query them, so this wait
        // comes before anything else in every test.
        TestSupport.waitForImport();
        choose("7");
    }

    /** Marks n normal questions of a subject bank wrong (and every other one collected); chapter name → count. */
    private static Map<String, Integer> mark(long bank, int n, boolean vip) {
        // A TreeMap keys the counts by chapter name; it is compared with shown() through
        // Map.equals, so only the name-to-count pairs matter.
        Map<String, Integer> chapters = new TreeMap<>();
        int i = 0;
        // Walks every question of the bank in the order ExamDao returns them, so the n marked are
        // the first n that pass the flag test.
        for (TExamination exam : ExamDao.queryByThirdId(bank + "")) {
            // Integer.valueOf(1).equals treats a null vip or normal flag as not matching, and i
            // rises only for marked questions, so exactly min(n, matching) are changed.
            if (i < n && Integer.valueOf(1).equals(vip ? exam.getVip() : exam.getNormal())) {
                // A VIP mark sets only errored_vip and leaves errored and collected alone, so it
                // does not add to the plain wrong counts.
                if (vip) {
                    exam.setErrored_vip(1L);
                } else {
                    exam.setErrored(1L);
                    // Every other marked question is collected: for n = 7, i = 0, 2, 4 and 6 give
                    // 4 collected, which the collected tab and queryAllCollectedCount check.
                    exam.setCollected(i % 2 == 0 ? 1L : 0L);
                }
                // Without this update the change would stay on the in-memory entity and the
                // screens would read the old row.
                APP.getDaoInstance().getTExaminationDao().update(exam);
                // Adds one per question to its chapter; three marked questions in one chapter give
                // that chapter 3.
                chapters.merge(exam.getChapter_category_name(), 1, Integer::sum);
                i++;
            }
        }
        return chapters;
    }

    private static Map<String, Integer> shown(View root) {
        Map<String, Integer> chapters = new TreeMap<>();
        for (String row : rows(root, R.id.recyclerview)) {
            // Each row's text is trimmed and split on single spaces; the second cell is read as
            // the chapter name and the third as its count.
            String[] cells = row.trim().split(" ");
            chapters.put(cells[1], Integer.valueOf(cells[2]));
        }
        return chapters;
    }

    private static View tab(FragmentActivity activity, Class<? extends Fragment> type) {
        // Idling the main looper first lets pending fragment transactions and posted work finish,
        // so the fragment and its view exist before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Reaching here means no fragment of the type is attached, and the test fails with its
        // class name.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void wrongAndCollectedRowsPerChapterOpenPracticeAndClear() throws Exception {
        // Seven plain wrong marks in bank 701; by mark's alternation four of them are also
        // collected.
        Map<String, Integer> wrong = mark(701, 7, false);
        // as Subject1Fragment.toMyerror starts it
        MyErrorCollectActivity host = start(MyErrorCollectActivity.class,
                new Intent().putExtra("index", 0).putExtra("type", 1).putExtra("isVip", false));
        View errors = tab(host, MyErrorFragment.class);
        assertEquals("7", text(errors, R.id.all_count));
        assertEquals(wrong, shown(errors));

        // A chapter row opens a dialog; answering 否 starts MyErrorActivity with delete false and
        // that chapter's non-empty id.
        Screens.row(errors, R.id.recyclerview, 0).performClick();
        Screens.dialogButton("否");
        Intent practice = next(host);
        assertEquals(MyErrorActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals(1, practice.getIntExtra("type", 0));
        assertFalse(practice.getBooleanExtra("delete", true));
        assertFalse(practice.getStringExtra("id").isEmpty());
        // The all-wrong row answered with 是 starts the practice with an empty id and delete true.
        tap(errors.findViewById(R.id.all_error_item));
        Screens.dialogButton("是");
        practice = next(host);
        assertEquals("", practice.getStringExtra("id"));
        assertTrue(practice.getBooleanExtra("delete", false));

        View collected = tab(host, MyCollectFragment.class);
        assertEquals("4", text(collected, R.id.all_count));
        Screens.row(collected, R.id.recyclerview, 0).performClick();
        assertEquals(MyCollectedActivity.class.getName(), next(host).getComponent().getClassName());

        // clear the wrong tab: the wrong marks go, the collected stay
        host.findViewById(R.id.clear).performClick();
        Screens.dialogButton("清空");
        assertEquals("0", text(errors, R.id.all_count));
        assertTrue(rows(errors, R.id.recyclerview).isEmpty());
        assertEquals(0, ExamDao.queryAllErrorCount(701L));
        assertEquals(4, ExamDao.queryAllCollectedCount(701L));
    }

    @Test
    public void wrongQuestionsOpenUnansweredAndLeaveWhenAnsweredRight() throws Exception {
        // 综合练习 (as Subject1Fragment starts it): the first two questions answered wrong
        Exam2modelPagerActivity mixed = start(Exam2modelPagerActivity.class, new Intent().putExtra("type", 1));
        // The pager's question list and ViewPager are static fields of the activity, so Pages.page
        // can read the current question from them.
        List<TExamination> list = Exam2modelPagerActivity.mExaminations;
        // Picking a wrong option with Pages.option(…, false) is what creates the wrong mark; two
        // answers give the count of 2 seen on the first visit.
        Pages.answer(Pages.page(mixed, Exam2modelPagerActivity.mBeitiViewpager, list), Pages.option(list.get(0), false));
        Exam2modelPagerActivity.mBeitiViewpager.setCurrentItem(1);
        Pages.answer(Pages.page(mixed, Exam2modelPagerActivity.mBeitiViewpager, list), Pages.option(list.get(1), false));
        mixed.finish();
        // 我的错题 twice, each time 全部错题 with 是 (remove when right), one right answer, practice closed
        for (int visit = 0; visit < 2; visit++) {
            // Each visit builds a fresh host, so the count is read again from the database: 2 then
            // 1 before answering, 1 then 0 after.
            ActivityController<MyErrorCollectActivity> host = Robolectric.buildActivity(MyErrorCollectActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MyErrorCollectActivity.class).putExtra("type", 1)).setup();
            View errors = tab(host.get(), MyErrorFragment.class);
            assertEquals(String.valueOf(2 - visit), text(errors, R.id.all_count));
            tap(errors.findViewById(R.id.all_error_item));
            Screens.dialogButton("是");
            ActivityController<MyErrorActivity> practice = Robolectric.buildActivity(MyErrorActivity.class, next(host.get())).setup();
            TExamination wrong = MyErrorActivity.mExaminations.get(0);
            View page = Pages.page(practice.get(), MyErrorActivity.mViewpager, MyErrorActivity.mExaminations);
            // The explanation is hidden, so a question reached from the wrong list opens
            // unanswered even though it was answered before.
            assertEquals(View.GONE, page.findViewById(R.id.explain_layout).getVisibility());
            Pages.answer(page, Pages.option(wrong, true));
            // Pages.later lets the delayed moves after the answer run before the practice is torn
            // down.
            Pages.later();
            // The count is checked only after the practice is destroyed and the looper idled, so
            // the fragment has shown the question leaving the list.
            practice.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(String.valueOf(1 - visit), text(errors, R.id.all_count));
            host.pause().stop().destroy();
        }
    }

    @Test
    public void collectingAWrongQuestionBeforeAnsweringItKeepsItsEarlierAnswer() throws Exception {
        // 综合练习: the first question answered wrong
        Exam2modelPagerActivity mixed = start(Exam2modelPagerActivity.class, new Intent().putExtra("type", 1));
        List<TExamination> list = Exam2modelPagerActivity.mExaminations;
        Pages.answer(Pages.page(mixed, Exam2modelPagerActivity.mBeitiViewpager, list), Pages.option(list.get(0), false));
        // The id is kept so the reopened pager can be checked to start at the same question.
        long id = list.get(0).getLocal_id();
        mixed.finish();
        // 我的错题: the question is collected before it is answered again
        MyErrorCollectActivity host = start(MyErrorCollectActivity.class, new Intent().putExtra("type", 1));
        tap(tab(host, MyErrorFragment.class).findViewById(R.id.all_error_item));
        Screens.dialogButton("是");
        MyErrorActivity practice = start(MyErrorActivity.class, next(host));
        // The question is collected in the wrong practice without being answered there.
        tap(practice.findViewById(R.id.collect));
        practice.finish();
        // 综合练习 again: the earlier answer is still shown
        Exam2modelPagerActivity again = start(Exam2modelPagerActivity.class, new Intent().putExtra("type", 1));
        // The (long) cast unboxes the Long so the values are compared, not the boxed objects.
        assertEquals(id, (long) Exam2modelPagerActivity.mExaminations.get(0).getLocal_id());
        View page = Pages.page(again, Exam2modelPagerActivity.mBeitiViewpager, Exam2modelPagerActivity.mExaminations);
        // The explanation is visible, so the wrong answer from the first pass is still stored
        // after collecting.
        assertEquals(View.VISIBLE, page.findViewById(R.id.explain_layout).getVisibility());
    }

    @Test
    public void subjectAndVipChooseTheFlagsAndBanksCounted() throws Exception {
        // Bank 701 gets 3 plain marks, 704 gets 2 and 701 gets 2 VIP marks.
        mark(701, 3, false);
        mark(704, 2, false);
        Map<String, Integer> vip = mark(701, 2, true);
        View all = tab(start(MyErrorCollectActivity.class, new Intent().putExtra("type", 0)), MyErrorFragment.class);
        // type 0 counts both banks' plain marks, 3 + 2 = 5, and not the VIP ones.
        assertEquals("5", text(all, R.id.all_count));
        View kemu4 = tab(start(MyErrorCollectActivity.class, new Intent().putExtra("type", 4)), MyErrorFragment.class);
        // type 4 counts only bank 704's 2 marks.
        assertEquals("2", text(kemu4, R.id.all_count));
        View vipErrors = tab(start(MyErrorCollectActivity.class, new Intent().putExtra("type", 1).putExtra("isVip", true)),
                MyErrorFragment.class);
        assertEquals("2", text(vipErrors, R.id.all_count));
        // With isVip the list shows only the errored_vip marks, by chapter, as mark returned them.
        assertEquals(vip, shown(vipErrors));
    }

    @Test
    public void finishedMockExamIsInMyGrades() throws Exception {
        Screens.login("13800000001", "123456");
        // a 科目一 mock exam, handed in after 2 minutes without answers
        Subject1SimActivity sim = start(Subject1SimActivity.class, new Intent());
        tap(sim.findViewById(R.id.start_exam));
        ExamActivity exam = start(ExamActivity.class, next(sim));
        // Moves the main looper clock 125 seconds on before hand-in, so the recorded time is over
        // two minutes; the record row is expected as 2分6秒.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125));
        tap(exam.findViewById(R.id.hand_in));
        // Handing in with no answers finishes the exam screen.
        assertTrue(exam.isFinishing());
        // as Subject1Fragment.tomy_chengji starts it
        MyExamGradeActivity host = start(MyExamGradeActivity.class, new Intent().putExtra("index", 0).putExtra("type", 1));
        View grades = tab(host, MyExamTongjiFragment.class);
        assertEquals("小白学车 1次 0分", text(grades, R.id.user_name, R.id.count, R.id.point_tv));
        assertEquals("小车　　科目一", text(grades, R.id.type_tv));
        List<String> records = rows(grades, R.id.recyclerview);
        assertEquals(1, records.size());
        // The date is matched only by shape, so the test does not depend on the day it runs.
        assertTrue(records.get(0), records.get(0).matches("0 2分6秒 \\d{4}-\\d\\d-\\d\\d 未通过考试 "));

        View ranking = tab(host, MyGradeFragment.class);
        assertEquals("小白学车 最佳成绩　　0", text(ranking, R.id.user_name, R.id.point_tv));
        // a guest has no results this week, and the last user's name goes
        UserCache.getInstance(RuntimeEnvironment.getApplication()).logout();
        // After logout the looper is idled so the ranking view shows the guest name and no best
        // score.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("游客 最佳成绩　　暂无", text(ranking, R.id.user_name, R.id.point_tv));
    }

    @Test
    public void mockExamOfALoggedInUserReachesTheRanking() throws Exception {
        Screens.login("13800000001", "123456");
        Subject1SimActivity sim = start(Subject1SimActivity.class, new Intent());
        tap(sim.findViewById(R.id.start_exam));
        ExamActivity exam = start(ExamActivity.class, next(sim));
        for (int i = 0; i < 3; i++) {
            TExamination question = ExamActivity.mExaminations.get(ExamActivity.mViewPager.getCurrentItem());
            Pages.answer(Pages.page(exam, ExamActivity.mViewPager, ExamActivity.mExaminations), Pages.option(question, true));
            // Each correct answer is followed by the delayed move to the next page, so the next
            // pass reads the new current question.
            Pages.later();
        }
        tap(exam.findViewById(R.id.hand_in));
        Map<String, Object> week = new TreeMap<>();
        week.put("storehouse_id", "7");
        week.put("kemu", 1);
        // The upload after hand-in is asynchronous, so the weekly top list for bank 7, subject 1,
        // is polled until the user's name appears.
        TestSupport.waitFor(() -> NetworkUtil.getApiService().weekTop(week).toBlocking().first().getData().toString().contains("小白学车"));
        // 3 points: above the seeded learner with 2
        View ranking = tab(start(MyExamGradeActivity.class, new Intent().putExtra("index", 1).putExtra("type", 1)), MyGradeFragment.class);
        // The list under the top three fills asynchronously: rows 0 and 1 are ranks 4 and 5, and
        // rows 2 and 3 are ranks 6 and 7.
        TestSupport.waitFor(() -> rows(ranking, R.id.recyclerview).size() == 4);
        List<String> rows = rows(ranking, R.id.recyclerview);
        // The time cell is matched by pattern because the answering time varies between runs.
        assertTrue(rows.get(2), rows.get(2).matches("6 小白学车 3分 \\d+秒 "));
        assertEquals("7 刚起步 2分 5分0秒 ", rows.get(3));
    }

    @Test
    public void rankingShowsTheWeekAndTakeAnExamOpensTheEntry() throws Exception {
        // as Subject1Fragment.toPaihang starts it
        MyExamGradeActivity host = start(MyExamGradeActivity.class, new Intent().putExtra("index", 1).putExtra("type", 1));
        View ranking = tab(host, MyGradeFragment.class);
        // The top-three area is visible only once the ranking has loaded, so the test waits for it
        // before reading.
        TestSupport.waitFor(() -> ranking.findViewById(R.id.paiming).getVisibility() == View.VISIBLE);
        // best of each learner, equal scores by time; last week's result left out
        assertEquals("驾考达人 98分 21分0秒", text(ranking, R.id.name1, R.id.point_tv1, R.id.time1));
        // Two scores of 96 are ordered by time: 23分0秒 ranks above 25分0秒.
        assertEquals("新手上路 96分 23分0秒", text(ranking, R.id.name2, R.id.point_tv2, R.id.time2));
        assertEquals("一次过 96分 25分0秒", text(ranking, R.id.name3, R.id.point_tv3, R.id.time3));
        assertEquals(Arrays.asList("4 老司机 92分 35分0秒 ", "5 学车小王 90分 30分0秒 "), rows(ranking, R.id.recyclerview).subList(0, 2));
        // No one is logged in, so the best score shows 暂无.
        assertEquals("最佳成绩　　暂无", text(ranking, R.id.point_tv));

        tap(ranking.findViewById(R.id.to_exam));
        Intent entry = next(host);
        assertEquals(Subject1SimActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals(1, entry.getIntExtra("type", 0));
    }

    @Test
    public void mockExamEntryShowsRulesAndStartsThePaper() throws Exception {
        // as Subject1Fragment.toMockExam starts it: no extras
        Subject1SimActivity sim = start(Subject1SimActivity.class, new Intent());
        // Started with no extras, the entry takes the bank and subject from the bank chosen in
        // setUp, "7".
        assertEquals("小车", text(sim, R.id.tiku_name));
        assertEquals("科目一 100题 45分钟", text(sim, R.id.kemu_tv, R.id.count_tv, R.id.time_tv));
        tap(sim.findViewById(R.id.start_exam));
        Intent exam = next(sim);
        assertEquals(ExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(1, exam.getIntExtra("type", 0));
        // Starting the paper finishes the entry screen.
        assertTrue(sim.isFinishing());
    }

    @Test
    public void eachEntryHasItsSubjectsRules() throws Exception {
        Subject4SimActivity kemu4 = start(Subject4SimActivity.class, new Intent());
        assertEquals("科目四 50题 30分钟", text(kemu4, R.id.kemu_tv, R.id.count_tv, R.id.time_tv));
        tap(kemu4.findViewById(R.id.start_exam));
        assertEquals(4, next(kemu4).getIntExtra("type", 0));
        choose("19");
        ZigeSimActivity zige = start(ZigeSimActivity.class, new Intent());
        assertEquals("资格证 90题 60分钟", text(zige, R.id.kemu_tv, R.id.count_tv, R.id.time_tv));
        tap(zige.findViewById(R.id.start_exam));
        // The default of -1 shows that type 0 is really set, not just left out.
        assertEquals(0, next(zige).getIntExtra("type", -1));
        choose("25");
        ZigeSimActivity huifu = start(ZigeSimActivity.class, new Intent());
        // Only the subject and count are read here; no time cell is checked for this bank.
        assertEquals("恢复驾驶证 50题", text(huifu, R.id.kemu_tv, R.id.count_tv));
    }
}
