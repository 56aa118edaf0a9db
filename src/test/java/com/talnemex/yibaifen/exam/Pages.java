package com.talnemex.yibaifen.exam;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.TestSupport;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.db.ExamDao;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.model.LocalInfo;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.TExamination;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.utils.AESCrypt;
import com.talnemex.yibaifen.utils.LecoUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the exam tests do as a user: choose a bank, log in, open a host, read and tap the question page.
 */
public final class Pages {

    /**
     * Only static helpers; never instantiated.
     */
    private Pages() {
    }

    /** LocalInfo row 1 as FirstStepActivity stores it. */
    static void choose(String tiku) {
        LocalInfo local = new LocalInfo();
        // Always row 1, so each call sets the same row; a test that calls choose again switches
        // the bank on that row.
        local.setId(1L);
        local.setUser_tiku_id(tiku);
        local.setUser_select_city_id("1");
        LocalDao.insertLocal(local);
    }

    static void login() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.login).performClick();
        // The login answer arrives later, so this polls UserCache instead of checking right after
        // the click.
        TestSupport.waitFor(() -> UserCache.getInstance(RuntimeEnvironment.getApplication()).isLogined());
    }

    /** The same user logs in on another device: the app's token goes stale. */
    static void loginElsewhere() {
        Map<String, Object> form = new HashMap<>();
        form.put("phone", "13800000001");
        form.put("password", "123456");
        // Blocking, so the second login has happened before the test goes on.
        NetworkUtil.getApiService().userLogin(form).toBlocking().first();
    }

    /** The tips (comments, ref_type 5) on a question, newest first, as the stand-in lists them. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> tips(long questionId) {
        Map<String, Object> form = new HashMap<>();
        form.put("ref_type", 5);
        form.put("ref_id", questionId);
        form.put("pageSize", 100);
        ResultJson answer = NetworkUtil.getApiService().queryComment(form).toBlocking().first();
        // The answer's data must be a map whose "result" holds the list; any other shape fails
        // with a ClassCastException.
        return (List<Map<String, Object>>) ((Map<String, Object>) answer.getData()).get("result");
    }

    static int praises(Map<String, Object> tip) {
        // Going through Number accepts whichever numeric type the parser produced for the count.
        return ((Number) tip.get("praise_count")).intValue();
    }

    /** Reports a wrong answer as the app does; answers how many the stand-in has had for the id. */
    @SuppressWarnings("unchecked")
    static int report(long examId) throws Exception {
        Map<String, Object> form = new HashMap<>();
        form.put("exam_id", examId);
        // The sign is built from the id as a string only, e.g. 12 gives "12".
        form.put("sgin", LecoUtil.MD5Base64(AESCrypt.encrypt("YOUR_AES_KEY", "" + examId)));
        ResultJson answer = NetworkUtil.getApiService().uploadWrongExam(form).toBlocking().first();
        return ((Number) ((Map<String, Object>) answer.getData()).get("count")).intValue();
    }

    /** The question as stored (not the copy the session keeps). */
    static TExamination reload(TExamination e) {
        // Clearing the session's cached entities makes the query read the stored row instead of
        // returning the object already in memory.
        APP.getDaoInstance().getTExaminationDao().detachAll();
        // Throws if no row has this id.
        return ExamDao.queryById(e.getId()).get(0);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return open(type, intent).get();
    }

    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setClass replaces any target on the intent; setup runs the activity through resume
        // before it is returned.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup();
    }

    /** A second passes on the main looper: delayed moves run. */
    public static void later() {
        // 1100 ms is just past one second, so moves delayed by a second have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static long sLastPress;

    /** LecoUtil.noDoubleClick goes by the wall clock: the next guarded tap waits a second from now. */
    static void pressed() {
        sLastPress = System.currentTimeMillis();
    }

    static void press(View view) throws InterruptedException {
        // Example: last press at t, now t + 300 ms, so it sleeps 750 ms; the extra 50 ms keeps
        // clear of the one-second guard.
        long wait = sLastPress + 1050 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        tap(view);
        // Recorded after the tap, so the next wait counts from it.
        pressed();
    }

    static void tap(View view) {
        // Runs pending delayed work first; the idle after the click runs what the click posted.
        later();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The question page the pager shows. */
    public static View page(FragmentActivity host, ViewPager pager, List<TExamination> list) throws InterruptedException {
        // The pager keeps neighbouring pages alive too, so the page is matched by the current
        // question's local id.
        Long current = list.get(pager.getCurrentItem()).getLocal_id();
        View[] page = new View[1];
        TestSupport.waitFor(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f != null && f.getView() != null
                        && current.equals(((TExamination) f.getArguments().getSerializable("type")).getLocal_id())) {
                    page[0] = f.getView();
                }
            }
            RecyclerView options = page[0] == null ? null : (RecyclerView) page[0].findViewById(R.id.answer_list);
            // Options fill in after the view exists; the page counts only once its list has rows.
            return options != null && options.getAdapter() != null && options.getAdapter().getItemCount() > 0;
        });
        return page[0];
    }

    /** Taps option row i (0 = A), all rows laid out. */
    public static void answer(View page, int i) {
        RecyclerView options = (RecyclerView) page.findViewById(R.id.answer_list);
        // Fixed width, unbounded height: every option row gets laid out, so getChildAt(i) is row
        // i.
        options.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        options.layout(0, 0, 480, options.getMeasuredHeight());
        tap(options.getChildAt(i));
    }

    /** Index of the first right (or, with right false, wrong) option of a question. */
    public static int option(TExamination e, boolean right) {
        Integer[] flags = {e.getAn1_right(), e.getAn2_right(), e.getAn3_right(), e.getAn4_right()};
        for (int i = 0; i < flags.length; i++) {
            // A null flag counts as not right. Example: flags {0, 1, null, 0} give 1 for right, 0
            // for wrong.
            if ((flags[i] != null && flags[i] == 1) == right) {
                return i;
            }
        }
        // Reached when every option is right, or none is.
        throw new AssertionError("no such option");
    }
}
