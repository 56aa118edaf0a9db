/*
 * Runs each question practice screen the way its caller starts it, then checks what the screen
 * counts, stores and starts next. setUp waits for the background import, chooses bank 7 and calls
 * pressed, so every test begins on the same bank. The tests read the screens' static fields
 * directly (mExaminations, the pagers and the count fields), because the activities keep their
 * state there. Pages are found and answered through the Pages helpers, and stored answers and
 * marks are checked against the question rows.
 */
package com.talnemex.yibaifen.exam;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.TestSupport;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.db.ExamDao;
import com.talnemex.yibaifen.db.ExamRecordDao;
import com.talnemex.yibaifen.db.FenleiDao;
import com.talnemex.yibaifen.model.TExamination;
import com.talnemex.yibaifen.model.TMyExamRecord;
import com.talnemex.yibaifen.ui.ImageActivity;
import com.talnemex.yibaifen.ui.exam.activity.Exam2modelPagerActivity;
import com.talnemex.yibaifen.ui.exam.activity.ExamActivity;
import com.talnemex.yibaifen.ui.exam.activity.ExamResultActivity;
import com.talnemex.yibaifen.ui.exam.activity.MyCollectedActivity;
import com.talnemex.yibaifen.ui.exam.activity.MyErrorActivity;
import com.talnemex.yibaifen.ui.exam.activity.SuchengActivity;
import com.talnemex.yibaifen.ui.exam.activity.SuchengTestActivity;
import com.talnemex.yibaifen.ui.exam.activity.Yicuo100Activity;
import com.talnemex.yibaifen.utils.AESCrypt;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import static com.talnemex.yibaifen.exam.Pages.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The question practice jobs, each started with the intent its starter sends, on the shipped bank 7
 * (科目一 701, 科目四 704) and the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.server();
    }

    @Before
    public void setUp() throws Exception {
        // The shipped banks import in the background on first start. Until that finishes, the
        // tests would find no questions to work on.
        TestSupport.waitForImport();
        choose("7");
        pressed();
    }

    @Test
    public void mockExamScoresMovesOnAndSavesTheRecordOnTheLastPage() throws Exception {
        // as Subject4SimActivity starts it
        ExamActivity exam = start(ExamActivity.class, new Intent().putExtra("type", 4).putExtra("isVip", false));
        // A 科目四 paper holds 50 questions worth two points each, as the score of 2 after one right
        // answer shows.
        List<TExamination> paper = ExamActivity.mExaminations;
        assertEquals(50, paper.size());
        TExamination first = paper.get(0);
        answer(page(exam, ExamActivity.mViewPager, paper), option(first, true));
        // The move to the next page is checked only after later, and here a right answer advances
        // the pager from 0 to 1.
        later();
        assertEquals(1, ExamActivity.mViewPager.getCurrentItem());
        assertEquals(1, ExamActivity.mCount_OK);
        assertEquals(2, ExamActivity.mExamPoint);
        // The option picked on the in-memory question must match is_answer in the reloaded row.
        assertEquals(first.getMy_answer(), reload(first).getIs_answer());
        assertEquals("1", text(exam.findViewById(R.id.right_num)));

        // the last page, a multiple choice: one right and one wrong option
        ExamActivity.mViewPager.setCurrentItem(49);
        TExamination multi = paper.get(49);
        View last = page(exam, ExamActivity.mViewPager, paper);
        answer(last, option(multi, true));
        answer(last, option(multi, false));
        // One right pick and one wrong pick make the multiple choice wrong. It adds two error
        // points and sets errored to 1.
        press(last.findViewById(R.id.multi_submit));
        assertEquals(2, ExamActivity.mExamErrorPoint);
        assertEquals(Long.valueOf(1), reload(multi).getErrored());

        Intent result = shadowOf(exam).getNextStartedActivity();
        assertEquals(ExamResultActivity.class.getName(), result.getComponent().getClassName());
        TMyExamRecord record = ExamRecordDao.queryAll().get(0);
        // The 2 points come from the first question alone, because the multiple choice scored
        // nothing.
        assertEquals(Integer.valueOf(2), record.getPoint());
        assertEquals(Integer.valueOf(4), record.getKemu());
        ExamResultActivity shown = start(ExamResultActivity.class, result);
        assertEquals("2分", text(shown.findViewById(R.id.point_tv)));
        assertEquals("很遗憾，成绩不合格", text(shown.findViewById(R.id.result_tip)));
    }

    @Test
    public void sequentialPracticeOfTheUnansweredSwitchesToRecite() throws Exception {
        // One 科目一 question is marked as answered beforehand, so the unanswered practice, started
        // with do set to false, has to leave it out.
        TExamination done = ExamDao.query_All_kemu(701L).get(0);
        done.setIs_answer(done.getAn1());
        ExamDao.insertExamination(done);
        // as Subject1Fragment.weizuoti starts it
        Exam2modelPagerActivity practice = start(Exam2modelPagerActivity.class,
                new Intent().putExtra("type", 1).putExtra("do", false));
        List<TExamination> list = Exam2modelPagerActivity.mExaminations;
        assertFalse(list.isEmpty());
        for (TExamination e : list) {
            assertEquals(Long.valueOf(701), e.getThird_exam_storehouse_id());
            assertNull(e.getIs_answer());
        }
        TExamination first = list.get(0);
        View page = page(practice, Exam2modelPagerActivity.mBeitiViewpager, list);
        answer(page, option(first, false));
        assertEquals(1, Exam2modelPagerActivity.mCount_ERROR);
        assertEquals("1", text(practice.findViewById(R.id.error_num)));
        assertEquals(Long.valueOf(1), reload(first).getErrored());

        // 背题: the right answers show and the next question takes no answer
        tap(practice.findViewById(R.id.beiti));
        assertFalse(Exam2modelPagerActivity.mCanEdit);
        Exam2modelPagerActivity.mBeitiViewpager.setCurrentItem(1);
        View next = page(practice, Exam2modelPagerActivity.mBeitiViewpager, list);
        // The explanation is already visible before any answer is given, which is how recite mode
        // differs from practice.
        assertEquals(View.VISIBLE, next.findViewById(R.id.explain_layout).getVisibility());
        answer(next, option(list.get(1), true));
        assertEquals(0, Exam2modelPagerActivity.mCount_OK);
        assertNull(reload(list.get(1)).getIs_answer());
    }

    @Test
    public void quickPracticeOfAChapterCategoryShowsItsResult() throws Exception {
        // as Subject1Fragment.toSucheng starts it
        SuchengTestActivity choose = start(SuchengTestActivity.class, new Intent().putExtra("type", 1));
        RecyclerView jichu = (RecyclerView) choose.findViewById(R.id.jichu_list);
        // The list fills after a background query, so the test waits until there are at least two
        // rows before tapping the second.
        TestSupport.waitFor(() -> jichu.getChildCount() > 1);
        tap(jichu.getChildAt(1));
        ShadowActivity.IntentForResult asked = shadowOf(choose).getNextStartedActivityForResult();
        assertEquals(SuchengActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The row's category id travels in the id extra, and the stored category must have
        // exercise_type 1.
        assertEquals(0, asked.intent.getIntExtra("jq", -1));
        String category = asked.intent.getStringExtra("id");
        assertEquals(Integer.valueOf(1), FenleiDao.queryById(category).getExercise_type());

        SuchengActivity practice = start(SuchengActivity.class, asked.intent);
        List<TExamination> list = SuchengActivity.mExaminations;
        for (TExamination e : list) {
            // Compared as text, because the id extra is a String.
            assertEquals(category, String.valueOf(e.getBase_exercise_id()));
        }
        answer(page(practice, SuchengActivity.mViewpager, list), option(list.get(0), true));
        later();
        // Back ends the practice with RESULT_OK, and the result intent carries the counts that the
        // chooser turns into the result screen.
        practice.onBackPressed();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(practice).getResultCode());

        // The practice result is fed back to the chooser by hand, because Robolectric does not
        // route results between activities built separately.
        shadowOf(choose).receiveResult(asked.intent, shadowOf(practice).getResultCode(), shadowOf(practice).getResultIntent());
        Intent result = shadowOf(choose).getNextStartedActivity();
        assertEquals(ExamResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("right_exam", -1));
        assertEquals(list.size(), result.getIntExtra("total_count", -1));
        // Each right answer is worth 100 divided by the question count in integer arithmetic. For
        // example, 20 questions and one right answer give 5, and 30 questions give 3.
        assertEquals(100 / list.size(), result.getIntExtra("point", -1));
    }

    @Test
    public void errorProneHundredDrawsFromTheSubjectAndMarksWrongAnswers() throws Exception {
        // as Subject1Fragment.yicuo100 starts it for bank 7
        Yicuo100Activity practice = start(Yicuo100Activity.class, new Intent().putExtra("type", 1));
        List<TExamination> list = Yicuo100Activity.mExaminations;
        // The error-prone set is a fixed 100 questions, and each comes from 科目一 (701) of bank 7.
        assertEquals(100, list.size());
        for (TExamination e : list) {
            assertEquals(Long.valueOf(701), e.getThird_exam_storehouse_id());
        }
        TExamination first = list.get(0);
        answer(page(practice, Yicuo100Activity.mViewpager, list), option(first, false));
        assertEquals(1, Yicuo100Activity.mCount_ERROR);
        assertEquals(Long.valueOf(1), reload(first).getErrored());
        // Without VIP, only the plain errored mark is set and the VIP mark stays null.
        assertNull(reload(first).getErrored_vip());
        assertEquals(0, Yicuo100Activity.mViewpager.getCurrentItem());
    }

    @Test
    public void collectedQuestionsOfAChapterAreUncollectedAndCollectedAgain() throws Exception {
        // Two questions of chapter 1 are marked as collected, so the chapter list opens with
        // exactly two.
        TExamination one = ExamDao.queryById(701001L).get(0);
        TExamination two = ExamDao.queryById(701005L).get(0);
        for (TExamination e : new TExamination[]{one, two}) {
            e.setCollected(1L);
            ExamDao.insertExamination(e);
        }
        // as a MyCollectFragment row (chapter 1) starts it
        ActivityController<MyCollectedActivity> host = open(MyCollectedActivity.class,
                new Intent().putExtra("id", "1").putExtra("type", 1).putExtra("isVip", false));
        MyCollectedActivity collected = host.get();
        List<TExamination> list = MyCollectedActivity.mExaminations;
        assertEquals(2, list.size());
        assertEquals("已收藏", text(collected.findViewById(R.id.collected_tv)));

        // Each tap on collect toggles the current question, as the chapter's collected count going
        // from 2 to 1 and back to 2 shows, along with the label.
        tap(collected.findViewById(R.id.collect));
        assertEquals(1, ExamDao.queryAllCollectedByChapter(701L, 1L).size());
        assertEquals("收藏", text(collected.findViewById(R.id.collected_tv)));
        tap(collected.findViewById(R.id.collect));
        assertEquals(2, ExamDao.queryAllCollectedByChapter(701L, 1L).size());

        answer(page(collected, MyCollectedActivity.mViewpager, list), option(list.get(0), true));
        later();
        assertEquals(1, MyCollectedActivity.mViewpager.getCurrentItem());
        assertEquals("1", text(collected.findViewById(R.id.right_num)));
        assertEquals("2/2", text(collected.findViewById(R.id.total_num)));

        // Tearing the screen down is what sends the update broadcast. idle lets any posted work
        // run before the sent broadcasts are read.
        host.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("exam collected count model point updated broadcast action com.talnemex.yibaifen",
                sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void wrongQuestionAnsweredRightIsRemovedWhenAsked() throws Exception {
        // A single wrong question gives MyErrorActivity a one-question list for 科目一.
        TExamination wrong = ExamDao.queryById(701001L).get(0);
        wrong.setErrored(1L);
        ExamDao.insertExamination(wrong);
        // as MyErrorFragment.allError starts it after "是" (remove when right)
        MyErrorActivity practice = start(MyErrorActivity.class, new Intent().putExtra("id", "").putExtra("type", 1)
                .putExtra("isVip", false).putExtra("delete", true));
        assertEquals(1, MyErrorActivity.mExaminations.size());
        answer(page(practice, MyErrorActivity.mViewpager, MyErrorActivity.mExaminations), option(wrong, true));
        later();
        // With delete set to true, a right answer resets errored to 0, and the question leaves the
        // wrong list.
        assertEquals(Long.valueOf(0), reload(wrong).getErrored());
        assertTrue(ExamDao.queryAllError(701L).isEmpty());
        // The toast appears because the only question is also the last page.
        assertEquals("已经是最后一题了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tipsAreListedLikedAndPosted() throws Exception {
        // Posting a tip needs a logged-in user; postingATipNeedsALiveLogin covers the case without
        // one.
        login();
        View page = errorPage(701001L);
        TExamination q = MyErrorActivity.mExaminations.get(0);
        // The title shows the decrypted content after four ideographic spaces.
        assertEquals("\u3000\u3000\u3000\u3000" + AESCrypt.decrypt("YOUR_AES_KEY", q.getContent()), text(page.findViewById(R.id.title_tv)));
        answer(page, option(q, true));
        assertEquals("答案：B", text(page.findViewById(R.id.answer_tv)));

        int before = tips(701001L).size();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.jiqiao_list);
        // The list is waited on until it shows as many rows as tips reports for this question.
        TestSupport.waitFor(() -> list.getChildCount() == before);
        // the newest tip first; like it, then take the like back
        int likes = praises(tips(701001L).get(0));
        // Each tap on praise toggles the like. Two taps bring the count back to where it started,
        // both on screen and as read by praises.
        tap(list.getChildAt(0).findViewById(R.id.praise));
        TestSupport.waitFor(() -> text(list.getChildAt(0).findViewById(R.id.praise_count)).equals("" + (likes + 1)));
        assertEquals(likes + 1, praises(tips(701001L).get(0)));
        tap(list.getChildAt(0).findViewById(R.id.praise));
        TestSupport.waitFor(() -> text(list.getChildAt(0).findViewById(R.id.praise_count)).equals("" + likes));
        assertEquals(likes, praises(tips(701001L).get(0)));

        ((EditText) page.findViewById(R.id.pinglun_content)).setText("看到“饮酒”就选错误");
        press(page.findViewById(R.id.send));
        TestSupport.waitFor(() -> "评论已发布".equals(ShadowToast.getTextOfLatestToast()));
        // The new tip has to appear as the first row, in keeping with the newest-first order.
        TestSupport.waitFor(() -> list.getChildCount() == before + 1);
        assertEquals("看到“饮酒”就选错误", text(list.getChildAt(0).findViewById(R.id.content_tv)));
        assertEquals("看到“饮酒”就选错误", tips(701001L).get(0).get("content"));
    }

    @Test
    public void imageSpokenExplanationSharingAndImagePack() throws Exception {
        View page = errorPage(701050L);
        TExamination q = MyErrorActivity.mExaminations.get(0);
        // Tapping the question image opens ImageActivity, and the question's show_img path is the
        // first pic entry.
        press(page.findViewById(R.id.topic_img));
        Intent image = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(q.getShow_img(), image.getStringArrayListExtra("pic").get(0));

        answer(page, option(q, true));
        press(page.findViewById(R.id.yuyin_explain));
        // The spoken explanation only has to start a player here. The audio itself is checked by
        // fetching the wav directly from the server.
        TestSupport.waitFor(() -> MyErrorActivity.mPlayer != null);
        HttpURLConnection audio = (HttpURLConnection) new URL(UrlConstant.SERVER_URL + "tts/701050.wav").openConnection();
        assertEquals(200, audio.getResponseCode());
        assertEquals("audio/wav", audio.getContentType());

        tap(page.findViewById(R.id.share_wx));
        tap(page.findViewById(R.id.share_qq));
        Intent qq = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        // The shared image is a local file named after the question id, here leco_701050.jpg.
        assertTrue(new File(qq.getStringExtra("imageLocalUrl")).getName().equals("leco_701050.jpg"));

        // The tip shows while the image pack is missing. Tapping it downloads the pack and then
        // hides the tip.
        View tip = page.findViewById(R.id.download_resource_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        press(tip);
        TestSupport.waitFor(() -> tip.getVisibility() == View.GONE);
    }

    @Test
    public void mockExamScoringBranches() throws Exception {
        // 科目一 of bank 7: one point a question
        ExamActivity kemu1 = start(ExamActivity.class, new Intent().putExtra("type", 1).putExtra("isVip", false));
        assertEquals(100, ExamActivity.mExaminations.size());
        answer(page(kemu1, ExamActivity.mViewPager, ExamActivity.mExaminations), option(ExamActivity.mExaminations.get(0), true));
        assertEquals(1, ExamActivity.mExamPoint);
        later();
        kemu1.finish();

        // 科目四: two points; a multiple choice needs two picks, and scores only with all right ones
        ExamActivity kemu4 = start(ExamActivity.class, new Intent().putExtra("type", 4).putExtra("isVip", false));
        List<TExamination> paper = ExamActivity.mExaminations;
        ExamActivity.mViewPager.setCurrentItem(20);
        // A wrong single pick on page 20 adds 2 error points and no score, and at this point the
        // pager is still on 20.
        answer(page(kemu4, ExamActivity.mViewPager, paper), option(paper.get(20), false));
        assertEquals(0, ExamActivity.mExamPoint);
        assertEquals(2, ExamActivity.mExamErrorPoint);
        assertEquals(20, ExamActivity.mViewPager.getCurrentItem());

        ExamActivity.mViewPager.setCurrentItem(40);
        TExamination multi = paper.get(40);
        View page = page(kemu4, ExamActivity.mViewPager, paper);
        answer(page, option(multi, true));
        // A lone pick is refused with a toast and nothing is stored, so my_answer must still be
        // null.
        press(page.findViewById(R.id.multi_submit));
        assertEquals("请至少选择两个答案！", ShadowToast.getTextOfLatestToast());
        assertNull(reload(multi).getMy_answer());
        Integer[] rights = {multi.getAn1_right(), multi.getAn2_right(), multi.getAn3_right(), multi.getAn4_right()};
        // Picks every right option after the first, so all right options end up chosen. For
        // example, flags {1, null, 1, 0} mean option 0 is already picked, and the loop adds option
        // 2.
        for (int i = option(multi, true) + 1; i < rights.length; i++) {
            if (rights[i] != null && rights[i] == 1) {
                answer(page, i);
            }
        }
        press(page.findViewById(R.id.multi_submit));
        assertEquals(2, ExamActivity.mExamPoint);
        assertEquals(1, ExamActivity.mCount_OK);
        later();
        assertEquals(41, ExamActivity.mViewPager.getCurrentItem());
        // paged away, so that the page is made again, and back: it is not scored again
        ViewPager pager = ExamActivity.mViewPager;
        // Gives the pager a real size so it can page. Jumping to 43 takes page 40 out of the range
        // the pager keeps, so going back to 40 rebuilds it.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        pager.setCurrentItem(43, false);
        pager.setCurrentItem(40, false);
        View again = page(kemu4, pager, paper);
        assertNotSame(page, again);
        // The rebuilt page of an already answered question hides submit, and pressing it scores
        // nothing, so the score stays at 2.
        assertEquals(View.GONE, again.findViewById(R.id.multi_submit).getVisibility());
        press(again.findViewById(R.id.multi_submit));
        assertEquals(2, ExamActivity.mExamPoint);

        // a chosen wrong option whose text holds the other right option's text is not that option
        int k = 44;
        // Scans forward from page 44 for a multiple choice with exactly two right options.
        while (rightOptions(paper.get(k)) != 2) {
            k++;
        }
        TExamination tricky = paper.get(k);
        Integer[] trickyRights = {tricky.getAn1_right(), tricky.getAn2_right(), tricky.getAn3_right(), tricky.getAn4_right()};
        int first = option(tricky, true);
        int second = first + 1;
        while (!Integer.valueOf(1).equals(trickyRights[second])) {
            second++;
        }
        int wrong = option(tricky, false);
        // The wrong option's text becomes the second right option's text plus a suffix. Only a
        // check by option, not by text containment, then treats it as wrong.
        String holds = new String[]{tricky.getAn1(), tricky.getAn2(), tricky.getAn3(), tricky.getAn4()}[second] + "并鸣喇叭";
        if (wrong == 0) tricky.setAn1(holds);
        if (wrong == 1) tricky.setAn2(holds);
        if (wrong == 2) tricky.setAn3(holds);
        if (wrong == 3) tricky.setAn4(holds);
        pager.setCurrentItem(k, false);
        View trickyPage = page(kemu4, pager, paper);
        // Picks one right option and the altered wrong one. The score stays at 2 and the error
        // points rise from 2 to 4.
        answer(trickyPage, first);
        answer(trickyPage, wrong);
        press(trickyPage.findViewById(R.id.multi_submit));
        assertEquals(2, ExamActivity.mExamPoint);
        assertEquals(4, ExamActivity.mExamErrorPoint);
    }

    /** How many options of a multiple choice are right (0 for another kind of question). */
    private static int rightOptions(TExamination e) {
        if (e.getExam_category_id() != 3) {
            return 0;
        }
        int n = 0;
        for (Integer flag : new Integer[]{e.getAn1_right(), e.getAn2_right(), e.getAn3_right(), e.getAn4_right()}) {
            // A null flag counts as not right, so flags {1, 0, null, 1} give 2.
            n += flag != null && flag == 1 ? 1 : 0;
        }
        return n;
    }

    @Test
    public void wrongAnswersAreCountedAndReportedAndKeptUnlessRemoving() throws Exception {
        // bank 8, which no other test reports on
        choose("8");
        // One question carries the plain wrong mark and another only the VIP mark, so the non-VIP
        // and VIP lists each hold a single question.
        TExamination kept = ExamDao.queryById(801001L).get(0);
        kept.setErrored(1L);
        ExamDao.insertExamination(kept);
        TExamination vipWrong = ExamDao.queryById(801002L).get(0);
        vipWrong.setErrored_vip(1L);
        ExamDao.insertExamination(vipWrong);
        // "否": a right answer keeps the mark
        MyErrorActivity keep = start(MyErrorActivity.class, new Intent().putExtra("id", "").putExtra("type", 1)
                .putExtra("isVip", false).putExtra("delete", false));
        assertEquals(1, MyErrorActivity.mExaminations.size());
        answer(page(keep, MyErrorActivity.mViewpager, MyErrorActivity.mExaminations), option(kept, true));
        later();
        assertEquals(Long.valueOf(1), reload(kept).getErrored());
        keep.finish();

        // VIP: a wrong answer counts on the VIP mark, and is reported with its signature
        MyErrorActivity vip = start(MyErrorActivity.class, new Intent().putExtra("id", "").putExtra("type", 1)
                .putExtra("isVip", true).putExtra("delete", true));
        assertEquals(1, MyErrorActivity.mExaminations.size());
        answer(page(vip, MyErrorActivity.mViewpager, MyErrorActivity.mExaminations), option(vipWrong, false));
        TExamination saved = reload(vipWrong);
        assertEquals(Long.valueOf(1), saved.getError_count());
        assertEquals(Long.valueOf(1), saved.getErrored_vip());
        assertNull(saved.getErrored());
        // The report goes out in the background, so the one-second sleep gives it time to arrive
        // before the server is asked.
        Thread.sleep(1000);
        assertEquals(2, report(saved.getLocal_id()));
    }

    @Test
    public void postingATipNeedsALiveLogin() throws Exception {
        View page = errorPage(701001L);
        int before = tips(701001L).size();
        answer(page, option(MyErrorActivity.mExaminations.get(0), true));
        ((EditText) page.findViewById(R.id.pinglun_content)).setText("先登录再说");
        // Without a login, a post is refused locally with a toast.
        press(page.findViewById(R.id.send));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        login();
        // After loginElsewhere, pressing send has to end with the user logged out and the tip
        // count unchanged.
        loginElsewhere();
        press(page.findViewById(R.id.send));
        TestSupport.waitFor(() -> !com.talnemex.yibaifen.common.UserCache.getInstance(RuntimeEnvironment.getApplication()).isLogined());
        assertEquals(before, tips(701001L).size());
    }

    /**
     * Marks the question as wrong and opens MyErrorActivity on its chapter, so the screen holds
     * exactly that one question, then returns its page.
     */
    private static View errorPage(long questionId) throws InterruptedException {
        TExamination q = ExamDao.queryById(questionId).get(0);
        q.setErrored(1L);
        ExamDao.insertExamination(q);
        MyErrorActivity host = start(MyErrorActivity.class, new Intent().putExtra("id", "" + q.getChapter_category_id())
                .putExtra("type", 1).putExtra("isVip", false).putExtra("delete", false));
        assertEquals(1, MyErrorActivity.mExaminations.size());
        return page(host, MyErrorActivity.mViewpager, MyErrorActivity.mExaminations);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
