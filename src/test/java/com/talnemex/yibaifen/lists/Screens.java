/*
 * Drives the app's screens under Robolectric the way a user would: it stores the chosen bank, logs
 * in through the login screen, starts activities, reads the texts of views and list rows, taps
 * views and dialog buttons, and reads which activity was started next. rows lays a RecyclerView
 * out at a fixed width before reading it, and row builds on it. tap and dialogButton run the main
 * looper after the click, so whatever the click posted has happened before they return.
 */
package com.talnemex.yibaifen.lists;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.TestSupport;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.model.LocalInfo;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.utils.LecoUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of this area do as a user: choose a bank, log in, read and tap what a screen shows.
 */
final class Screens {

    private Screens() {
    }

    /** LocalInfo row 1 as FirstStepActivity stores it. */
    static void choose(String tiku) {
        // Id 1 is fixed, so every call writes the same row; only the bank varies, and the city is
        // always "1".
        LocalInfo local = new LocalInfo();
        local.setId(1L);
        local.setUser_tiku_id(tiku);
        local.setUser_select_city_id("1");
        LocalDao.insertLocal(local);
    }

    static void login(String phone, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        // The wait ends as soon as UserCache reports any logged-in user, so it does not check
        // which phone is logged in.
        TestSupport.waitFor(() -> UserCache.getInstance(RuntimeEnvironment.getApplication()).isLogined());
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass rewrites the caller's intent in place to point at the application and type, so
        // callers pass a bare Intent that carries only extras.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    static String text(Activity activity, int... ids) {
        return text(activity.getWindow().getDecorView(), ids);
    }

    /** The texts of these views, joined by spaces. */
    static String text(View root, int... ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            // The space goes only between entries: for ids whose texts are "a" and "b" the result
            // is "a b". An id that is not a TextView throws ClassCastException.
            text.append(text.length() > 0 ? " " : "").append(((TextView) root.findViewById(id)).getText());
        }
        return text.toString();
    }

    /**
     * A tap a second after the last (LecoUtil.noDoubleClick drops quicker ones). The clock starts
     * anew with each test, the time of the last tap stays from the test before: it is let go.
     */
    static void tap(View view) throws ReflectiveOperationException {
        Field last = LecoUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The null receiver is allowed because the field is static. A last tap at time 0 makes the
        // next tap count as a new one.
        last.setLong(null, 0);
        // After the reset to 0, the looper clock moves forward 1100 ms, so the gap since the last
        // tap is more than one second when the click lands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of each row a list shows, laid out. */
    static List<String> rows(View root, int listId) {
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        // With an exact width and an unbounded height, the RecyclerView lays out its adapter's
        // items as children now instead of waiting for a frame, so getChildCount reflects the
        // current data.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    static View row(View root, int listId, int position) {
        // The list is laid out first. position counts the laid-out children, and a position out of
        // range gives null.
        rows(root, listId);
        return ((RecyclerView) root.findViewById(listId)).getChildAt(position);
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            // Each TextView (EditText and Button included) adds its text and one trailing space,
            // in depth-first order, so a row showing "A" and "B" reads "A B ". The expected
            // strings in the tests end in a space for this reason.
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        // The instanceof check runs on every pass, so a view that is neither a TextView nor a
        // ViewGroup adds "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** Taps the button with this text on the dialog in front. */
    static void dialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View button = find(dialog.getWindow().getDecorView(), text);
        // The button text is the failure message, so a missing button is named in the report.
        assertNotNull(text, button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // This is an exact match on the whole text, not a substring match. The first match in
        // depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Intent next(Activity activity) {
        // Each call consumes one recorded start, and it gives null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
