package com.talnemex.yibaifen;

import android.os.Looper;
import android.view.View;

import com.talnemex.yibaifen.db.TikuDao;
import com.talnemex.yibaifen.model.TExerciseCategoryDao;
import com.talnemex.yibaifen.utils.LecoUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import server.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: one stand-in server for the JVM, waiting for background work.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the stand-in server once per JVM and points the app at it; call before the app's
     * network classes load (in @BeforeClass).
     */
    public static synchronized void server() throws Exception {
        if (System.getProperty("yibaifen.server.url") == null) {
            System.setProperty("yibaifen.server.url", StandInServer.start(0).getBaseUrl());
        }
    }

    /**
     * Runs the main looper until the condition holds (network calls answer on it); fails after 15 s.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // the screen is not there yet (an empty list, a view not laid out)
            }
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * A user's tap: LecoUtil.noDoubleClick drops a tap within a second of the last one (real time,
     * kept in a static across tests), so its last time is cleared first.
     */
    public static void tap(View view) throws ReflectiveOperationException {
        Field last = LecoUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The question bank that APP imports in the background on first start.
     */
    public static void waitForImport() throws InterruptedException {
        // 最后一个目录（题库 37）的分类导入后即完成
        waitFor(() -> TikuDao.queryTotalCount() > 0 && TikuDao.queryByParentId(37L) != null
                && APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder()
                .where(TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(TikuDao.queryByParentId(37L).get(1).getId()))
                .count() > 0);
    }

    /** A step that opens or leaves a screen. */
    public interface Screen {
        void run() throws Exception;
    }

    /**
     * Holds the requests that open makes until leave has closed the screen, then lets them answer:
     * returns what failed on the main thread (where the looper reports a failed reply), and as its
     * last entry how many requests the answers made.
     */
    public static List<Object> answerAfterLeaving(Screen open, Screen leave) throws Exception {
        List<Runnable> held = new ArrayList<>();
        List<Object> failed = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.from(held::add));
        try {
            open.run();
            leave.run();
            List<Runnable> sent = new ArrayList<>(held);
            held.clear();
            Thread io = new Thread(() -> sent.forEach(Runnable::run));
            io.start();
            io.join();
            Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> failed.add(e));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
            RxJavaHooks.reset();
        }
        failed.add(held.size());
        return failed;
    }
}
