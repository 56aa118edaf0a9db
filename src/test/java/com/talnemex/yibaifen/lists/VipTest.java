/*
 * Robolectric tests of VIP course buying, course comments, VIP practice and its trial and
 * free-minutes gates, run against a server that TestSupport.server sets up once for the class.
 * Every test starts with bank "7" stored by setUp and logs in through Screens.login where it needs
 * a user. The private helpers call the API directly, block on the Rx result and require code 200,
 * so a test can check server state (the VIP flag, a posted comment) beside what the screens show.
 * expectClosedTo checks how a gated screen refuses to open: it finishes itself and starts another
 * activity.
 */
package com.talnemex.yibaifen.lists;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.TestSupport;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.session.MobileUserSession;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.exam.activity.SuchengActivity;
import com.talnemex.yibaifen.ui.exam.activity.SuchengTestVipExperienceActivity;
import com.talnemex.yibaifen.ui.exam.activity.SuchengTestVipExperienceFreeMinutesActivity;
import com.talnemex.yibaifen.ui.exam.activity.VIPkechengActivity;
import com.talnemex.yibaifen.ui.exam.activity.VipCourseActivity;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.SharedPreUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static com.talnemex.yibaifen.lists.Screens.choose;
import static com.talnemex.yibaifen.lists.Screens.login;
import static com.talnemex.yibaifen.lists.Screens.next;
import static com.talnemex.yibaifen.lists.Screens.row;
import static com.talnemex.yibaifen.lists.Screens.rows;
import static com.talnemex.yibaifen.lists.Screens.start;
import static com.talnemex.yibaifen.lists.Screens.tap;
import static com.talnemex.yibaifen.lists.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The VIP course purchase, its comments, the VIP practice and its trial and free-minutes checks.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private static final String PHONE = "13800000001";

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.server();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.waitForImport();
        // This runs before every test, so each one sees bank "7" as row 1, whatever the test
        // before it stored.
        choose("7");
    }

    private static JsonObject call(rx.Observable<ResultJson> request) {
        // toBlocking().first() subscribes and waits for the first emission. The server's message
        // becomes the assertion text when the code is not 200.
        ResultJson result = request.toBlocking().first();
        assertEquals(result.getMsg(), 200, result.getCode());
        // The data goes through a Gson tree, so fields are read by name without a model class.
        // Data that is not a JSON object throws.
        return GsonUtil.getGson().toJsonTree(result.getData()).getAsJsonObject();
    }

    private static Map<String, Object> form(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        // Arguments come in key/value pairs: form("a", 1, "b", 2) gives {a=1, b=2}. An odd count
        // throws ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, and
        // for a repeated key the last value wins.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static JsonObject userOnServer(String phone, String password) {
        // This logs in over the API only and leaves UserCache untouched. Callers read "user" and
        // "token" from the result.
        return call(NetworkUtil.getApiService().userLogin(form("phone", phone, "password", password)));
    }

    private static void expectClosedTo(Activity activity, Class<?> next) {
        assertTrue(activity.isFinishing());
        // next consumes the recorded start, so this helper can check one redirect per activity.
        assertEquals(next.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void buyingAnswersUnpaidAndLeavesTheUserWithoutVip() throws Exception {
        login(PHONE, "123456");
        // as Subject1Fragment.toVIP starts it for a user without VIP or free time
        VipCourseActivity buy = start(VipCourseActivity.class, new Intent());
        // The list fills asynchronously. Each poll lays it out again, and the wait ends once three
        // rows show.
        TestSupport.waitFor(() -> rows(buy.getWindow().getDecorView(), R.id.course_list).size() == 3);
        assertEquals("科目四VIP精讲 ￥38.00 科目四VIP精选题、易错题专项练习，题目配语音讲解 ",
                rows(buy.getWindow().getDecorView(), R.id.course_list).get(1));

        tap(buy.findViewById(R.id.buy_btn));
        assertEquals(View.VISIBLE, buy.findViewById(R.id.buy_panel).getVisibility());
        // A purchase option in the panel's list and then the Alipay choice must be set before
        // pay_btn.
        row(buy.getWindow().getDecorView(), R.id.select_list, 2).performClick();
        buy.findViewById(R.id.pay_ali).performClick();
        tap(buy.findViewById(R.id.pay_btn));
        TestSupport.waitFor(() -> "订单未支付，支付完成后即可使用VIP课程".equals(ShadowToast.getTextOfLatestToast()));

        // The server still reports is_vip 0 after the unpaid order.
        assertEquals(0, userOnServer(PHONE, "123456").getAsJsonObject("user").get("is_vip").getAsInt());
        // userOnServer just logged in again on the server, and staleSessionLogsOut shows that this
        // makes the app's token stale. Logging in through the screen gives a fresh session before
        // the VIP gate is checked.
        login(PHONE, "123456");
        expectClosedTo(start(VIPkechengActivity.class, new Intent().putExtra("type", 1)), VipCourseActivity.class);
    }

    @Test
    public void courseCommentsShowAndCanBeLiked() throws Exception {
        // The second account is used over the API only, and its id and token sign the comment. The
        // app itself is not logged in yet at this point.
        JsonObject other = userOnServer("13800000002", "654321");
        // a review of course 2 (评价关联类型 4：课程) by user 2
        assertEquals(200, NetworkUtil.getApiService().submitComment(form("user_id", other.getAsJsonObject("user").get("id").getAsInt(),
                "client_type", "android", "token", other.get("token").getAsString(), "ref_type", 4, "ref_id", 2,
                "star", 5, "content", "讲解清楚，一次就过了", "imgs", "")).toBlocking().first().getCode());

        login(PHONE, "123456");
        VipCourseActivity buy = start(VipCourseActivity.class, new Intent());
        View root = buy.getWindow().getDecorView();
        TestSupport.waitFor(() -> rows(root, R.id.course_list).size() == 3);
        row(root, R.id.course_list, 1).performClick();
        TestSupport.waitFor(() -> String.join("", rows(root, R.id.comment_list)).contains("讲解清楚，一次就过了"));
        int mine = 0;
        // The waitFor above guarantees a row holds the text, so this scan stops inside the list.
        while (!rows(root, R.id.comment_list).get(mine).contains("讲解清楚，一次就过了")) {
            mine++;
        }
        // The lambda below needs an effectively final copy of the index.
        final int at = mine;
        row(root, R.id.comment_list, at).findViewById(R.id.dianzan_item).performClick();
        // The row is looked up again on each poll because rows re-lays out the list, and a like
        // count of "1" is expected once the click has reached the server.
        TestSupport.waitFor(() -> "1".equals(text(row(root, R.id.comment_list, at), R.id.dianzan_num)));
    }

    @Test
    public void freeMinutesRunOutAndEndThePractice() throws Exception {
        login(PHONE, "123456");
        // Five seconds of free time are stored for this phone, and the tip shows them as 0 minutes
        // 5 seconds.
        SharedPreUtil.setUserSeconds(RuntimeEnvironment.getApplication(), PHONE, 5);
        // as Subject1Fragment.toVIP starts it while free time is left
        SuchengTestVipExperienceFreeMinutesActivity trial = start(SuchengTestVipExperienceFreeMinutesActivity.class,
                new Intent().putExtra("type", 1));
        assertEquals("VIP免费体验剩余 0分5秒", text(trial, R.id.tip_tv));
        tap(row(trial.getWindow().getDecorView(), R.id.jichu_list, 0));
        // The practice is started for a result, so it is read from the for-result record.
        Intent practice = shadowOf(trial).getNextStartedActivityForResult().intent;
        assertEquals(SuchengActivity.class.getName(), practice.getComponent().getClassName());
        assertTrue(practice.getBooleanExtra("isVip", false));
        assertEquals("70121", practice.getStringExtra("id"));

        // The main looper clock moves five seconds forward. The checks after it expect the 5
        // stored seconds to be used up, the trial closed to the purchase screen, and the stored
        // value at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        expectClosedTo(trial, VipCourseActivity.class);
        assertEquals("免费体验时间已用完", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SharedPreUtil.getUserSeconds(RuntimeEnvironment.getApplication(), PHONE));
        // used up: no more practice
        expectClosedTo(start(SuchengTestVipExperienceFreeMinutesActivity.class, new Intent().putExtra("type", 1)),
                VipCourseActivity.class);
    }

    @Test
    public void vipPracticeOnlyForVipTrialOnlyItsCategories() throws Exception {
        // With no one logged in, both screens redirect to login.
        expectClosedTo(start(VIPkechengActivity.class, new Intent().putExtra("type", 1)), LoginActivity.class);
        expectClosedTo(start(SuchengTestVipExperienceActivity.class, new Intent().putExtra("type", 1)), LoginActivity.class);
        login(PHONE, "123456");
        // no free time stored and none granted by the server
        expectClosedTo(start(SuchengTestVipExperienceFreeMinutesActivity.class, new Intent().putExtra("type", 1)),
                VipCourseActivity.class);

        SuchengTestVipExperienceActivity experience = start(SuchengTestVipExperienceActivity.class, new Intent().putExtra("type", 1));
        // The trial lists a single basic category and no strengthening category.
        assertEquals(Arrays.asList("VIP精选题 "), rows(experience.getWindow().getDecorView(), R.id.jichu_list));
        assertTrue(rows(experience.getWindow().getDecorView(), R.id.qianghua_list).isEmpty());

        // a VIP session (the test's own)
        UserCache cache = UserCache.getInstance(RuntimeEnvironment.getApplication());
        // The cached session goes through a JSON tree, gets is_vip set to 1, and comes back as a
        // MobileUserSession. Only the app's local session changes, and the server still sees a
        // user without VIP.
        JsonObject session = GsonUtil.getGson().toJsonTree(cache.getmUserSession()).getAsJsonObject();
        session.getAsJsonObject("user").addProperty("is_vip", 1);
        cache.login(GsonUtil.getGson().fromJson(session, MobileUserSession.class));
        // With type 4 the VIP screen shows two basic categories and one strengthening category.
        VIPkechengActivity vip = start(VIPkechengActivity.class, new Intent().putExtra("type", 4));
        assertEquals(Arrays.asList("VIP精选题 ", "VIP北京地方题 "), rows(vip.getWindow().getDecorView(), R.id.jichu_list));
        assertEquals(Arrays.asList("VIP易错题 "), rows(vip.getWindow().getDecorView(), R.id.qianghua_list));
        tap(row(vip.getWindow().getDecorView(), R.id.qianghua_list, 0));
        Intent practice = shadowOf(vip).getNextStartedActivityForResult().intent;
        assertEquals(4, practice.getIntExtra("type", 0));
        assertEquals("70422", practice.getStringExtra("id"));
        // The strengthening row starts practice with the same type, its own id and jq 1.
        assertEquals(1, practice.getIntExtra("jq", 0));
    }
}
