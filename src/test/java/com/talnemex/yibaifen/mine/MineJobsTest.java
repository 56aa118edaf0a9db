/*
 * Robolectric tests of the user's own area: the message centre, private letters, comments and
 * replies, sign-ups, orders, points, income, follows, contacts, withdrawals, feedback, and logout
 * when the token goes stale. Before each test it logs in through LoginActivity as the first
 * account. Tests prepare server data with API calls signed by the cached session (me adds user_id,
 * client_type and token), then reach screens as a user would, through MainActivity, the home
 * page's menu grid and the intents each tap starts, and read list rows as strings. Its private
 * helpers mirror Screens, with two differences: its tap does not reset the last click time, and
 * its login also waits for the cached phone to match.
 */
package com.talnemex.yibaifen.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.JsonObject;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.TestSupport;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.model.LocalInfo;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.session.MobileUserSession;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.MainActivity;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.ui.mine.activity.FeedbackActivity;
import com.talnemex.yibaifen.ui.mine.activity.MineListActivity;
import com.talnemex.yibaifen.ui.mine.activity.MsgCenterActivity;
import com.talnemex.yibaifen.ui.mine.activity.MySignUpActivity;
import com.talnemex.yibaifen.ui.mine.activity.PersonalHomeActivity;
import com.talnemex.yibaifen.ui.mine.activity.WithdrawActivity;
import com.talnemex.yibaifen.ui.mine.fragment.Sign1Fragment;
import com.talnemex.yibaifen.ui.mine.fragment.Sign2Fragment;
import com.talnemex.yibaifen.ui.moments.activity.TopicDetailActivity;
import com.talnemex.yibaifen.utils.GsonUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre and the user's own lists, logged in as user 1 against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        // This runs once for the class, so data the tests add stays on the server for the tests
        // after them.
        TestSupport.server();
    }

    @Before
    public void login() throws Exception {
        // Every test starts logged in as the first account, and tests that switch accounts log
        // back in before they check screens.
        login("13800000001", "123456");
    }

    @Test
    public void messageIsReadThenDeleted() throws Exception {
        // a withdraw tells the user by a system message
        call(NetworkUtil.getApiService().applyWithdraw(me("money", 1, "pay_way", "微信", "account", "wx01")));
        // The unread count is taken from the server before the screen is opened, and the centre's
        // first row must show the same count.
        int unread = counts().get("system").getAsInt();
        // Cell 7 of the home page's menu grid opens the message centre.
        MsgCenterActivity centre = menu(home(), 7, MsgCenterActivity.class);
        TestSupport.waitFor(() -> rows(centre, R.id.recyclerview).get(0).contains("系统消息（" + unread + "条未读）"));
        MineListActivity list = next(centre, row(centre, R.id.recyclerview, 0), MineListActivity.class);
        TestSupport.waitFor(() -> rows(list, R.id.recyclerview).get(0).contains("提现申请已提交"));
        // The row count before deletion is kept, so the deletion can be checked as a drop of
        // exactly one.
        int before = rows(list, R.id.recyclerview).size();

        tap(row(list, R.id.recyclerview, 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Opening the message in its dialog marks it read, and the server's unread count drops by
        // one.
        TestSupport.waitFor(() -> counts().get("system").getAsInt() == unread - 1);
        // The test expects the negative button to delete the message: the list shrinks by one and
        // the withdrawal message is no longer first.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.waitFor(() -> rows(list, R.id.recyclerview).size() == before - 1);
        assertFalse(rows(list, R.id.recyclerview).get(0).contains("提现申请已提交"));
    }

    @Test
    public void letterIsReadAndAnswered() throws Exception {
        // The letter list is opened directly by its type constant, without the menu.
        MineListActivity list = open(MineListActivity.LETTER);
        TestSupport.waitFor(() -> rows(list, R.id.recyclerview).size() > 0);
        // Sending before any letter is chosen only shows a toast.
        tap(list.findViewById(R.id.send));
        assertEquals("请先点一封私信，选择回复对象", ShadowToast.getTextOfLatestToast());

        // find returns the row's text, and indexOf turns it into a position in the same freshly
        // laid-out list.
        tap(row(list, R.id.recyclerview, rows(list, R.id.recyclerview).indexOf(find(list, "来自：王教练"))));
        // The hint names the chosen letter's sender as the reply target.
        assertEquals("回复王教练", ((EditText) list.findViewById(R.id.letter_et)).getHint().toString());
        TestSupport.waitFor(() -> counts().get("letter").getAsInt() == 0);
        // nanoTime makes the text unique, so the later check matches this send and not one left on
        // the shared server by an earlier run.
        String text = "周末见 " + System.nanoTime();
        ((EditText) list.findViewById(R.id.letter_et)).setText(text);
        tap(list.findViewById(R.id.send));
        // The newest letter is first, and it shows the recipient of the reply.
        TestSupport.waitFor(() -> rows(list, R.id.recyclerview).get(0).contains("发给：王教练"));
        assertTrue(rows(list, R.id.recyclerview).get(0).contains(text));
    }

    @Test
    public void repliesToMeAreShownAndRead() throws Exception {
        // The id of the first topic on the user's own home page, which the next comment calls the
        // newest, is the topic the second account replies on.
        int topic = data(NetworkUtil.getApiService().queryMyselfHome(me("page", 1, "pageSize", 20)))
                .getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsInt();
        // user 2 comments on user 1's newest topic and answers user 1 there
        String comment = "评论 " + System.nanoTime();
        // me signs requests with whoever is cached, so the app logs in as the second account
        // before the replies.
        login("13800000002", "654321");
        call(NetworkUtil.getApiService().submitReply(me("ref_id", topic, "content", comment, "imgs", "")));
        // reply_user_id 1 makes this second reply an answer to the first account, so it shows in
        // the reply list.
        call(NetworkUtil.getApiService().submitReply(me("ref_id", topic, "content", "回复" + comment, "imgs", "",
                "reply_user_id", 1)));
        login("13800000001", "123456");

        MineListActivity comments = open(MineListActivity.COMMENT);
        TestSupport.waitFor(() -> rows(comments, R.id.recyclerview).size() > 0);
        assertTrue(rows(comments, R.id.recyclerview).get(0).startsWith("王教练 "));
        // The spaces on both sides make the comment match a whole TextView's text, as texts
        // separates texts with spaces.
        assertTrue(rows(comments, R.id.recyclerview).get(0).contains(" " + comment + " "));
        int unread = counts().get("comment").getAsInt();
        tap(row(comments, R.id.recyclerview, 0));
        // Tapping the comment marks it read and opens its topic, with the topic id passed as a
        // string extra.
        TestSupport.waitFor(() -> counts().get("comment").getAsInt() == unread - 1);
        Intent topicDetail = shadowOf(comments).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), topicDetail.getComponent().getClassName());
        assertEquals(String.valueOf(topic), topicDetail.getStringExtra("id"));

        MineListActivity replies = open(MineListActivity.REPLY);
        TestSupport.waitFor(() -> rows(replies, R.id.recyclerview).size() > 0);
        assertTrue(rows(replies, R.id.recyclerview).get(0).contains("王教练 回复 小白学车"));
        assertTrue(rows(replies, R.id.recyclerview).get(0).contains("回复" + comment + " 原评论："));
    }

    @Test
    public void signUpsShowInTheirTabs() throws Exception {
        // Two sign-ups are made, one of each ref_type, so both tabs have rows.
        call(NetworkUtil.getApiService().userSignUp(me("ref_type", 1, "ref_id", 1, "course_id", "",
                "user_name", "小白", "user_phone", "13800000001", "remark", "")));
        call(NetworkUtil.getApiService().userSignUp(me("ref_type", 2, "ref_id", 2, "course_id", "",
                "user_name", "小白", "user_phone", "13800000001", "remark", "")));
        // The first tab is expected to show the first page of type-1 sign-ups, so at most 20 rows.
        int schools = data(NetworkUtil.getApiService().querySignUpPage(me("ref_id", "", "ref_type", 1, "page", 1,
                "pageSize", 20))).getAsJsonArray("result").size();
        MySignUpActivity signUps = menu(home(), 0, MySignUpActivity.class);
        TestSupport.waitFor(() -> rows(page(signUps, 0), R.id.recyclerview).size() == Math.min(schools, 20));
        assertTrue(rows(page(signUps, 0), R.id.recyclerview).get(0).contains("课程：咨询"));
        // the second tab loads when first shown
        assertNull(page(signUps, 1));
        ((ViewPager) signUps.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The second tab's fragment has no view until it is selected, so the wait covers both its
        // creation and its load.
        TestSupport.waitFor(() -> page(signUps, 1) != null && rows(page(signUps, 1), R.id.recyclerview).size() > 0);
        assertTrue(rows(page(signUps, 1), R.id.recyclerview).get(0).startsWith("李教练 课程：咨询 "));
    }

    /** The view of the sign-up tab, once it is shown. */
    private static View page(MySignUpActivity activity, int position) {
        // The fragment is matched by class, because the fragment manager's list also holds entries
        // without a view. Any position other than 0 maps to Sign2Fragment.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.getView() != null
                    && fragment.getClass() == (position == 0 ? Sign1Fragment.class : Sign2Fragment.class)) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void listsShowTheStandInRows() throws Exception {
        // Buying VIP course 2 over the API makes sure the order list has a row for this course.
        call(NetworkUtil.getApiService().buyVipCourse(me("vip_course_id", 2, "pay_way", 1)));
        PersonalHomeActivity home = home();
        // Cells 1 to 5 of the menu grid open orders, points, income, follows and contacts, each in
        // a MineListActivity.
        MineListActivity orders = menu(home, 1, MineListActivity.class);
        TestSupport.waitFor(() -> rows(orders, R.id.recyclerview).size() > 0);
        assertTrue(rows(orders, R.id.recyclerview).get(0).contains("科目四VIP精讲 ￥38.00"));

        MineListActivity points = menu(home, 2, MineListActivity.class);
        TestSupport.waitFor(() -> find(points, "注册赠送") != null);
        // find returns the first row holding the text, so the amount is checked in that same row.
        assertTrue(find(points, "注册赠送").contains("+5"));

        MineListActivity income = menu(home, 3, MineListActivity.class);
        TestSupport.waitFor(() -> find(income, "直接人脉\"小明\"购买科一VIP课程") != null);
        assertTrue(find(income, "小明").contains("+19.90") && find(income, "小明").contains("审核通过"));

        JsonObject follows = data(NetworkUtil.getApiService().queryUserAttentionPage(me("page", 1, "pageSize", 20)));
        // The follow call is made only when the list is empty, so a follow already present on the
        // shared server is not touched.
        if (follows.getAsJsonArray("result").size() == 0) {
            call(NetworkUtil.getApiService().addOrCancleAttention(me("attention_user_id", 2)));
        }
        MineListActivity focus = menu(home, 4, MineListActivity.class);
        TestSupport.waitFor(() -> find(focus, "王教练") != null);
        tap(row(focus, R.id.recyclerview, rows(focus, R.id.recyclerview).indexOf(find(focus, "王教练"))));
        // Tapping a followed user opens a screen with that user's id, here "2".
        assertEquals("2", shadowOf(focus).getNextStartedActivity().getStringExtra("id"));

        MineListActivity contacts = menu(home, 5, MineListActivity.class);
        // head_list holds the two contact groups. The wait needs both the group rows and the
        // contact rows loaded.
        TestSupport.waitFor(() -> rows(contacts, R.id.head_list).size() == 2 && find(contacts, "小明") != null);
        assertEquals("直接人脉：2人 ", rows(contacts, R.id.head_list).get(0));
        assertTrue(find(contacts, "小明").contains("直接人脉"));
        // Tapping the second group swaps the list to indirect contacts, so a direct contact's name
        // is gone.
        tap(row(contacts, R.id.head_list, 1));
        TestSupport.waitFor(() -> find(contacts, "小刚") != null);
        assertTrue(find(contacts, "小刚").contains("间接人脉"));
        assertNull(find(contacts, "小明"));
    }

    @Test
    public void withdrawNeedsAnAmountAndShowsInIncome() throws Exception {
        MineListActivity income = open(MineListActivity.INCOME);
        TestSupport.waitFor(() -> rows(income, R.id.recyclerview).size() > 0);
        // The title's right button starts WithdrawActivity, which next opens with the started
        // intent.
        WithdrawActivity withdraw = next(income, income.findViewById(R.id.title_right), WithdrawActivity.class);
        ((EditText) withdraw.findViewById(R.id.account_et)).setText("6222000011112222");
        tap(row(withdraw, R.id.pay_way_list, 2));
        tap(withdraw.findViewById(R.id.submit));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // With no amount, submitting only shows a toast and the screen stays open.
        assertFalse(withdraw.isFinishing());

        ((EditText) withdraw.findViewById(R.id.money_et)).setText("1.5");
        tap(withdraw.findViewById(R.id.submit));
        TestSupport.waitFor(withdraw::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).getResultCode());
        // The two activities were built apart, so the result is handed to the income list by hand.
        // receiveResult finds the request whose intent matches this one and calls onActivityResult
        // with RESULT_OK.
        shadowOf(income).receiveResult(new Intent(income, WithdrawActivity.class), Activity.RESULT_OK, null);
        // An amount of 1.5 is expected in the list as "-1.50" with a pending review status.
        TestSupport.waitFor(() -> rows(income, R.id.recyclerview).get(0).contains(" -1.50 待审核"));
        assertTrue(rows(income, R.id.recyclerview).get(0).startsWith("收益提现 "));
    }

    @Test
    public void feedbackIsSubmittedAndListed() throws Exception {
        MineListActivity list = open(MineListActivity.FEEDBACK);
        FeedbackActivity feedback = next(list, list.findViewById(R.id.title_right), FeedbackActivity.class);
        // The problem types load asynchronously, and three are expected.
        TestSupport.waitFor(() -> rows(feedback, R.id.type_list).size() == 3);
        tap(feedback.findViewById(R.id.submit));
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());

        tap(row(feedback, R.id.type_list, 0));
        // Tapping the chosen type's info view opens child_list, the list of subtypes, where the
        // second entry is picked.
        tap(row(feedback, R.id.type_list, 0).findViewById(R.id.type_info));
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.child_list).getVisibility());
        tap(row(feedback, R.id.child_list, 1));
        String text = "模拟考试交卷后卡住 " + System.nanoTime();
        ((EditText) feedback.findViewById(R.id.content_et)).setText(text);
        tap(feedback.findViewById(R.id.submit));
        TestSupport.waitFor(feedback::isFinishing);
        shadowOf(list).receiveResult(new Intent(list, FeedbackActivity.class), Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> rows(list, R.id.recyclerview).size() > 0
                && rows(list, R.id.recyclerview).get(0).contains(text));
        // The new feedback row starts with the type and subtype names.
        assertTrue(rows(list, R.id.recyclerview).get(0).startsWith("功能异常 模拟考试 "));
    }

    @Test
    public void staleSessionLogsOut() throws Exception {
        // a login elsewhere makes the app's token stale
        call(NetworkUtil.getApiService().userLogin(new HashMap<>(map("phone", "13800000001", "password", "123456"))));
        MySignUpActivity signUps = Robolectric.buildActivity(MySignUpActivity.class).setup().get();
        // Opening any screen that queries the server with the old token is expected to log the app
        // out.
        TestSupport.waitFor(() -> !UserCache.getInstance(RuntimeEnvironment.getApplication()).isLogined());
        // The login screen's start is read from the application's records, and the sign-up screen
        // finishes itself.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(signUps.isFinishing());
    }

    // --- as a user

    private static void login(String phone, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        // The wait also compares the cached phone, so switching accounts does not return early on
        // the previous login.
        TestSupport.waitFor(() -> UserCache.getInstance(RuntimeEnvironment.getApplication()).isLogined()
                && phone.equals(UserCache.getInstance(RuntimeEnvironment.getApplication()).getmUserSession().getUser().getPhone()));
    }

    /** The user's home page, reached as a user does: the home host's "我的" (a bank chosen before). */
    private static PersonalHomeActivity home() {
        // This writes the same row 1 as Screens.choose with bank "7" but sets no city.
        LocalInfo local = new LocalInfo();
        local.setId(1L);
        local.setUser_tiku_id("7");
        LocalDao.insertLocal(local);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return next(main, main.findViewById(R.id.to_mine), PersonalHomeActivity.class);
    }

    /** Taps a cell of the home page's menu and opens what it starts. */
    private static <T extends Activity> T menu(PersonalHomeActivity home, int cell, Class<T> type) {
        // The menu fragment's grid is laid out at 480 px, so its cells exist. A cell's number is
        // its child index in the grid.
        View grid = home.getSupportFragmentManager().findFragmentById(R.id.mine_menu).getView();
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 480, grid.getMeasuredHeight());
        // the ripple cell hands its click listener to its child
        return next(home, ((MaterialRippleLayout) ((ViewGroup) grid).getChildAt(cell)).getChildView(), type);
    }

    private static MineListActivity open(int type) {
        return Robolectric.buildActivity(MineListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineListActivity.class).putExtra("type", type)).setup().get();
    }

    /** Taps the view and opens the activity it starts. */
    private static <T extends Activity> T next(Activity from, View view, Class<T> type) {
        // from must be the activity that started the next one. Its recorded start is consumed,
        // checked by class, and built with that same intent, so its extras reach the new activity.
        tap(view);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap a second after the last (quicker ones are dropped). */
    private static void tap(View view) {
        // This only moves the clock 1100 ms forward; unlike Screens.tap it leaves LecoUtil's last
        // click time as it is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> rows(Activity activity, int listId) {
        return rows(activity.getWindow().getDecorView(), listId);
    }

    /** The texts of each row of a list, laid out. */
    private static List<String> rows(View root, int listId) {
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        // An exact width and an unbounded height make the RecyclerView lay out its current items
        // as children now.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row becomes the texts of its TextViews in depth-first order, each followed by a
            // space.
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    private static View row(Activity activity, int listId, int position) {
        // The list is laid out first. A position out of range gives null.
        rows(activity, listId);
        return ((RecyclerView) activity.findViewById(listId)).getChildAt(position);
    }

    /** The first row of the main list that shows this text, or null. */
    private static String find(Activity activity, String text) {
        // Only the list with id recyclerview is searched, and the match is a substring match on
        // the row's joined text.
        for (String row : rows(activity, R.id.recyclerview)) {
            if (row.contains(text)) {
                return row;
            }
        }
        return null;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            // A TextView adds its text and a trailing space. A view that is neither a TextView nor
            // a ViewGroup adds "".
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    // --- the stand-in over HTTP, as the logged-in user

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        // Pairs become entries: map("a", 1, "b", 2) gives {a=1, b=2}. An odd count throws, and for
        // a repeated key the last value wins.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> me(Object... keyValues) {
        // The cached session is read at call time, so requests act as whoever is logged in then.
        // Logged out, getmUserSession gives no user to read.
        MobileUserSession session = UserCache.getInstance(RuntimeEnvironment.getApplication()).getmUserSession();
        Map<String, Object> map = map(keyValues);
        // The session fields are put after the caller's pairs, so they override any the caller
        // passed under the same keys.
        map.put("user_id", session.getUser().getId());
        map.put("client_type", "android");
        map.put("token", session.getToken());
        return map;
    }

    private static ResultJson call(Observable<ResultJson> request) {
        // The call blocks until the first emission, and any code other than 200 fails the test
        // with the server's message.
        ResultJson result = request.toBlocking().first();
        assertEquals(result.getMsg(), 200, result.getCode());
        return result;
    }

    private static JsonObject data(Observable<ResultJson> request) {
        // Data that is not a JSON object throws here.
        return GsonUtil.getGson().toJsonTree(call(request).getData()).getAsJsonObject();
    }

    private static JsonObject counts() {
        // The unread counts come back by kind, and the tests read "system", "letter" and
        // "comment".
        return data(NetworkUtil.getApiService().queryUserMessageInfo(me()));
    }
}
