/*
 * Checks the question bank that APP imports in the background. Before each test, setUp waits for
 * that import. A test then selects a bank by writing LocalInfo row 1 through choose, and reads
 * banks, categories and papers back through the DAO queries. Papers are checked by counting
 * questions per exam category id in assertTypes. Some tests mark questions answered, wrong or
 * collected by updating their rows through the TExaminationDao, then check how the DAO's paper and
 * count queries respond. One test drives FirstStepActivity to pick a bank, and one round-trips
 * TExamData through Java serialization.
 */
package com.talnemex.yibaifen.data;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.TestSupport;
import com.talnemex.yibaifen.db.ExamDao;
import com.talnemex.yibaifen.db.FenleiDao;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.db.TikuDao;
import com.talnemex.yibaifen.model.LocalInfo;
import com.talnemex.yibaifen.model.TExamData;
import com.talnemex.yibaifen.model.TExamStorehouse;
import com.talnemex.yibaifen.model.TExamination;
import com.talnemex.yibaifen.ui.FirstStepActivity;
import com.talnemex.yibaifen.utils.AESCrypt;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The question bank that APP imports, choosing a bank, and the DAO rules the question screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

    @Before
    public void setUp() throws Exception {
        // Every test reads imported rows, so each one first blocks until the import has reached
        // bank 37's categories; waitForImport fails the test if its polling runs out.
        TestSupport.waitForImport();
    }

    @Test
    public void importFillsBanksCategoriesAndQuestions() throws Exception {
        // Selects bank 7 with no city before its subjects are read.
        choose("7", null);
        List<TExamStorehouse> subjects = TikuDao.queryByParentId(7L);
        // Subject names are stored encrypted, so the first one is decrypted with AESCrypt before
        // it is compared.
        assertEquals(2, subjects.size());
        assertEquals("科目一", AESCrypt.decrypt("YOUR_AES_KEY", subjects.get(0).getName()));
        assertFalse(FenleiDao.queryByTikuId(subjects.get(0).getId()).isEmpty());
        // Questions are looked up by the subject's id as a string, and at least 100 must be linked
        // to the first subject.
        assertTrue(ExamDao.queryByThirdId(subjects.get(0).getId() + "").size() >= 100);
    }

    @Test
    public void examDataKeepsItsArraysWhenSerialized() throws Exception {
        TExamData data = new TExamData();
        // The "\\A" delimiter makes Scanner return the whole asset as one token, so the full JSON
        // file lands in a single JSONArray.
        data.setExaminationList(new JSONArray(new Scanner(RuntimeEnvironment.getApplication().getAssets()
                .open("data/storehouse_second_7/examination.json"), "UTF-8").useDelimiter("\\A").next()));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A Java serialization round trip: the list must come back with the same text, while the
        // storehouse list, which is never set, must stay null.
        new ObjectOutputStream(bytes).writeObject(data);
        TExamData copy = (TExamData) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(data.getExaminationList().toString(), copy.getExaminationList().toString());
        assertNull(copy.getExamStorehouseList());
    }

    @Test
    public void choosingABankStoresItAndBroadcasts() throws Exception {
        FirstStepActivity activity = Robolectric.buildActivity(FirstStepActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.tiku_list);
        // Waits until at least two rows are laid out, because the click goes to the second row.
        TestSupport.waitFor(() -> list.getChildCount() > 1);
        list.getChildAt(1).findViewById(R.id.item).performClick();

        LocalInfo local = LocalDao.queryById(1L);
        // Tapping the second row must store bank "8" in LocalInfo row 1.
        assertEquals("8", local.getUser_tiku_id());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast sent is checked, and choosing a bank must also finish the
        // screen.
        assertEquals(FirstStepActivity.USER_tiku_UPDATED_BROADCAST_ACTION, sent.get(sent.size() - 1).getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachPaperHasItsCountAndTypes() {
        // Each query runs right after choosing the bank its paper belongs to. For example, the
        // kemu1 paper must hold 40 + 60 = 100 questions and no multi-choice ones.
        choose("7", "1");
        assertTypes(ExamDao.query_kemu1(701L), 40, 60, 0);
        assertTypes(ExamDao.query_kemu4(704L), 20, 20, 10);
        choose("19", null);
        assertTypes(ExamDao.query_zige(1901L), 40, 40, 10);
        choose("25", null);
        assertTypes(ExamDao.query_huifu(2501L), 20, 30, 0);
    }

    @Test
    public void unansweredFirstTopsUpFromAnswered() {
        choose("19", null);
        // The question list that the panduan query returns for 1901; every entry after the first
        // three is then marked answered with "A".
        List<TExamination> panduan = ExamDao.queryPanduan(1000, 1901L, false, null);
        // 除 3 道外都已答：未答的先出，其余从已答的补足
        for (TExamination exam : panduan.subList(3, panduan.size())) {
            exam.setIs_answer("A");
            APP.getDaoInstance().getTExaminationDao().update(exam);
        }
        List<TExamination> paper = ExamDao.query_zigeNot(1901L);
        assertTypes(paper, 40, 40, 10);
        // Only the first three positions are checked: the three unanswered questions must sit at
        // indices 0 to 2.
        for (int i = 0; i < 3; i++) {
            assertEquals(null, paper.get(i).getIs_answer());
        }
        // 全部答完后仍是整张试卷
        for (TExamination exam : panduan.subList(0, 3)) {
            exam.setIs_answer("B");
            APP.getDaoInstance().getTExaminationDao().update(exam);
        }
        assertTypes(ExamDao.query_zigeNot(1901L), 40, 40, 10);
    }

    @Test
    public void wrongAndCollectedCountByChapter() {
        List<TExamination> exams = ExamDao.queryByThirdId("701");
        // The chapter of the first question is the one counted below, so inChapter is always at
        // least 1.
        long chapter = exams.get(0).getChapter_category_id();
        int inChapter = 0;
        for (TExamination exam : exams.subList(0, 6)) {
            exam.setErrored(1L);
            // The collected flag is set on list positions 0, 2 and 4 and cleared on 1, 3 and 5,
            // which gives exactly 3 collected.
            exam.setCollected(exams.indexOf(exam) % 2 == 0 ? 1L : null);
            APP.getDaoInstance().getTExaminationDao().update(exam);
            if (exam.getChapter_category_id() == chapter) {
                inChapter++;
            }
        }
        assertEquals(6, ExamDao.queryAllErrorCount(701L));
        assertEquals(inChapter, ExamDao.queryAllErrorCountByChapter(701L, chapter));
        assertEquals(3, ExamDao.queryAllCollectedCount(701L));
        // Clearing errors must reset the error count to 0 while leaving all 3 collected questions
        // in place.
        ExamDao.clearError(701L);
        assertEquals(0, ExamDao.queryAllErrorCount(701L));
        assertEquals(3, ExamDao.queryAllCollected(701L).size());
    }

    /**
     * Writes LocalInfo row 1, the same row the bank screen stores its choice in; a null city
     * leaves no city chosen.
     */
    private static void choose(String tiku, String city) {
        LocalInfo local = new LocalInfo();
        local.setId(1L);
        local.setUser_tiku_id(tiku);
        local.setUser_select_city_id(city);
        LocalDao.insertLocal(local);
    }

    /**
     * Counts questions by exam_category_id: 2 is counted as panduan, 1 as danxuan and 3 as
     * duoxuan, and id 0 is tallied but never checked. An id above 3 overflows the array and fails
     * the test. For example, the kemu4 paper needs 20 + 20 + 10 = 50 entries, each with a local
     * id.
     */
    private static void assertTypes(List<TExamination> paper, int panduan, int danxuan, int duoxuan) {
        int[] counts = new int[4];
        for (TExamination exam : paper) {
            assertNotNull(exam.getLocal_id());
            counts[exam.getExam_category_id().intValue()]++;
        }
        assertEquals(panduan, counts[2]);
        assertEquals(danxuan, counts[1]);
        assertEquals(duoxuan, counts[3]);
    }
}
