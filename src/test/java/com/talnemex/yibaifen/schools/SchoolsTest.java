/*
 * Robolectric tests that drive the apply-side screens (school, coach and partner lists and
 * details, sign-up, consult, coach comments and the two city pickers) against the server that
 * TestSupport.server() starts once for the class. Before each test, local() writes LocalInfo row
 * 1, which the screens read for the chosen city and the user's position. Each test builds its
 * activities, clicks through tap(), and checks list rows, started intents, toasts and server
 * records read back through the app's own API service. rows() and row() give a RecyclerView a
 * fixed 480-pixel layout so that its children exist. texts() flattens each row into one string so
 * that a check can match names inside it.
 */
package com.talnemex.yibaifen.schools;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.TestSupport;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.common.citypick.CityPickerActivity;
import com.talnemex.yibaifen.common.selectcity.AreaBean;
import com.talnemex.yibaifen.common.selectcity.ChooseAreaActivity;
import com.talnemex.yibaifen.common.selectcity.ChooseCityActivity;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.model.LocalInfo;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.TCity;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.apply.activity.AllCoachActivity;
import com.talnemex.yibaifen.ui.apply.activity.AllPartnerActivity;
import com.talnemex.yibaifen.ui.apply.activity.AllSchoolActivity;
import com.talnemex.yibaifen.ui.apply.activity.CoachDetailActivity;
import com.talnemex.yibaifen.ui.apply.activity.CommentListActivity;
import com.talnemex.yibaifen.ui.apply.activity.PartnerDetailActivity2;
import com.talnemex.yibaifen.ui.apply.activity.SchoolDetailActivity2;
import com.talnemex.yibaifen.ui.apply.activity.SubmitApplyActivity;
import com.talnemex.yibaifen.ui.apply.activity.SubmitZixunActivity;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.ui.mine.activity.CommentCoachActivity;
import com.talnemex.yibaifen.utils.GsonUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Schools, coaches and partners from the screens the Apply tab opens; sign-up, comment, consult;
 * the two city pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolsTest {

    /**
     * Runs once, before any test, so every screen's network calls have a server to reach.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.server();
    }

    /** LocalInfo row 1 in 北京 (city 1), the user near 昌平. */
    @Before
    public void local() {
        // Row id 1 is the row that pickedCityIsStoredAndBroadcast reads back with
        // LocalDao.queryById(1L). The latitude and longitude give the distance sort a point to
        // measure from.
        LocalInfo local = new LocalInfo();
        local.setId(1L);
        local.setUser_select_city("北京市");
        local.setUser_select_city_id("1");
        local.setUser_lat(40.2);
        local.setUser_lng(116.2);
        LocalDao.insertLocal(local);
    }

    @Test
    public void allSchoolsOfTheCitySortAndFilterThenOpenADetail() throws Exception {
        // setup() takes the activity through create, start and resume. The list fills from a
        // reply, so waitFor polls until three rows exist rather than asserting at once.
        AllSchoolActivity activity = Robolectric.buildActivity(AllSchoolActivity.class).setup().get();
        TestSupport.waitFor(() -> rows(activity, R.id.recyclerview).size() == 3);
        // texts() joins a row's TextViews in view order, so startsWith tests the row's first text,
        // here the school name in the default order.
        assertTrue(rows(activity, R.id.recyclerview).get(0).startsWith("海淀学车驾校"));

        tap(activity.findViewById(R.id.filter2)); // 距离最近
        // After the distance sort, the school nearest the seeded point must come first, so the
        // order has to change from the default.
        TestSupport.waitFor(() -> rows(activity, R.id.recyclerview).get(0).startsWith("昌平顺心驾校"));

        tap(activity.findViewById(R.id.filter));
        // The area and label lists fill from their own replies, so the test waits until both hold
        // three rows before tapping into them.
        TestSupport.waitFor(() -> rows(activity, R.id.area_list).size() == 3 && rows(activity, R.id.label_list).size() == 3);
        tap(row(activity, R.id.area_list, 1)); // 朝阳区
        // Confirming applies the chosen area and reloads the list, which must shrink to the single
        // school in that area.
        tap(activity.findViewById(R.id.confirm_tv));
        TestSupport.waitFor(() -> rows(activity, R.id.recyclerview).size() == 1);
        assertTrue(rows(activity, R.id.recyclerview).get(0).startsWith("朝阳安达驾校"));

        // 重置后按驾校类型（加盟驾校）和课程类型（C1手动挡）
        tap(activity.findViewById(R.id.filter));
        // The filter is reset first, so this check does not expect the area chosen above to still
        // narrow the results.
        tap(activity.findViewById(R.id.reset_tv));
        TestSupport.waitFor(() -> rows(activity, R.id.course_list).size() == 3);
        tap(row(activity, R.id.type_list, 1));
        tap(row(activity, R.id.course_list, 0));
        tap(activity.findViewById(R.id.confirm_tv));
        TestSupport.waitFor(() -> rows(activity, R.id.recyclerview).size() == 1);
        assertTrue(rows(activity, R.id.recyclerview).get(0).startsWith("朝阳安达驾校"));

        // 重置后按练车场地（昌平区）和标签（通过率高）：海淀（在昌平也有场地）和昌平
        tap(activity.findViewById(R.id.filter));
        tap(activity.findViewById(R.id.reset_tv));
        TestSupport.waitFor(() -> rows(activity, R.id.place_list).size() == 3);
        tap(row(activity, R.id.place_list, 2));
        tap(row(activity, R.id.label_list, 0));
        tap(activity.findViewById(R.id.confirm_tv));
        // Two schools must match the practice-ground and label filter, and confirming must also
        // hide the filter panel.
        TestSupport.waitFor(() -> rows(activity, R.id.recyclerview).size() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.filter_panel).getVisibility());

        // The second row opens the detail screen, and the school id travels as a String extra, so
        // it is compared with "1" and not 1.
        tap(row(activity, R.id.recyclerview, 1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SchoolDetailActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void allCoachesAndPartnersOfTheCityOpenTheirDetails() throws Exception {
        AllCoachActivity coaches = Robolectric.buildActivity(AllCoachActivity.class).setup().get();
        TestSupport.waitFor(() -> rows(coaches, R.id.recyclerview).size() == 2);
        assertTrue(rows(coaches, R.id.recyclerview).get(0).contains("王教练"));
        // The list row wraps its content in a ripple layout, so the click goes to the child that
        // ripple() returns.
        tap(ripple(row(coaches, R.id.recyclerview, 0)));
        Intent next = shadowOf(coaches).getNextStartedActivity();
        assertEquals(CoachDetailActivity.class.getName(), next.getComponent().getClassName());
        // start() reuses the intent the list fired and sets its class explicitly, so the detail
        // screen gets exactly the extras the list put in.
        CoachDetailActivity coach = start(CoachDetailActivity.class, next);
        TestSupport.waitFor(() -> "王教练".equals(text(coach, R.id.name)));
        assertEquals("已认证：", text(coach, R.id.status_tv));
        assertEquals(1, rows(coach, R.id.recyclerview).size()); // 课程
        // leaving before the details and the comments answer drops both replies
        Intent again = new Intent(next);
        // The list holds the controller, because the first lambda creates it and the second lambda
        // must destroy that same controller. A local variable assigned inside a lambda could not
        // be read by the other lambda.
        List<ActivityController<CoachDetailActivity>> left = new ArrayList<>();
        // answerAfterLeaving runs the build step and then the teardown step, and its result must
        // equal a one-element list holding 0.
        assertEquals(Arrays.asList(0), TestSupport.answerAfterLeaving(
                () -> left.add(Robolectric.buildActivity(CoachDetailActivity.class, again).setup()),
                () -> left.get(0).pause().stop().destroy()));

        // The partner list follows the same path as the coach list: one row, a ripple child to
        // click, and a detail screen built from the fired intent.
        AllPartnerActivity partners = Robolectric.buildActivity(AllPartnerActivity.class).setup().get();
        TestSupport.waitFor(() -> rows(partners, R.id.recyclerview).size() == 1);
        tap(ripple(row(partners, R.id.recyclerview, 0)));
        next = shadowOf(partners).getNextStartedActivity();
        assertEquals(PartnerDetailActivity2.class.getName(), next.getComponent().getClassName());
        PartnerDetailActivity2 partner = start(PartnerDetailActivity2.class, next);
        TestSupport.waitFor(() -> "赵陪练".equals(text(partner, R.id.name)));
        assertEquals(1, rows(partner, R.id.recyclerview).size());
    }

    @Test
    public void schoolDetailShowsItsTabsAndCoachTabOpensTheCoach() throws Exception {
        // The detail screen reads its school id as a String extra, so no list screen is needed to
        // open it.
        SchoolDetailActivity2 activity = start(SchoolDetailActivity2.class, new Intent().putExtra("id", "1"));
        TestSupport.waitFor(() -> "海淀学车驾校".equals(text(activity, R.id.school_name)));
        assertEquals("320名学员", text(activity, R.id.school_stu_num));
        // RatingBar returns a float, so the rating is compared with a tolerance of 0.01.
        assertEquals(4.5f, ((RatingBar) activity.findViewById(R.id.ratingBar)).getRating(), 0.01);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("班型", tabs.getTabAt(1).getText().toString());

        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // Selecting the page and then idling the main looper lets the ViewPager create that page's
        // view before it is searched.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // A ViewPager's child index need not match the page position, so the page is located by a
        // text it contains.
        View banxing = pager.getChildAt(pagerChild(pager, "C1普通班"));
        assertEquals(2, rows(banxing, R.id.recyclerview).size());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        View coachTab = pager.getChildAt(pagerChild(pager, "王教练"));
        // A tap on the coach tab's first row must open the coach detail for coach id "1".
        tap(ripple(row(coachTab, R.id.recyclerview, 0)));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoachDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));

        // 地址导航：无高德地图时提示；电话拨号
        tap(activity.findViewById(R.id.school_address));
        // No map app is installed in the test environment, so tapping the address must fall back
        // to this toast.
        assertEquals("您未安装高德地图", ShadowToast.getTextOfLatestToast());
        tap(activity.findViewById(R.id.to_call));
        next = shadowOf(activity).getNextStartedActivity();
        // Tapping the phone must only prepare a dial intent with a tel: URI, not place a call.
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        assertEquals("tel:01000000001", next.getDataString());
    }

    @Test
    public void courseSignUpShowsInMySignUpsAndRepeatsAreRefused() throws Exception {
        // Coach 3 is opened while no one is logged in, so the first tap on a course must go to the
        // login screen.
        CoachDetailActivity coach = start(CoachDetailActivity.class, new Intent().putExtra("id", "3"));
        TestSupport.waitFor(() -> rows(coach, R.id.recyclerview).size() == 1);
        tap(row(coach, R.id.recyclerview, 0));
        assertEquals(LoginActivity.class.getName(), shadowOf(coach).getNextStartedActivity().getComponent().getClassName());

        login("13800000002", "654321");
        // The count is taken after login and before submitting, so the check below can expect
        // exactly one more record.
        int before = signUps(2).size();
        tap(row(coach, R.id.recyclerview, 0));
        Intent next = shadowOf(coach).getNextStartedActivity();
        // The form receives type 2, which matches the ref_type that signUps(2) queries for coach
        // sign-ups.
        assertEquals(2, next.getIntExtra("type", 0));
        SubmitApplyActivity apply = start(SubmitApplyActivity.class, next);
        ((EditText) apply.findViewById(R.id.name_et)).setText("王二");
        ((EditText) apply.findViewById(R.id.phone_et)).setText("1380000");
        // The short number is rejected on the screen with a toast, before any request is sent.
        tap(apply.findViewById(R.id.submit));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.phone_et)).setText("13800000002");
        tap(apply.findViewById(R.id.submit));
        // The form finishes only after a successful submission, so waitFor on isFinishing waits
        // for the server's reply.
        TestSupport.waitFor(apply::isFinishing);

        // signUps returns the newest record first, so index 0 is the record just created.
        List<JSONObject> after = signUps(2);
        assertEquals(before + 1, after.size());
        assertEquals("科二单独练车", after.get(0).getString("course_name"));
        assertEquals("张教练", after.get(0).getString("ref_name"));
        assertEquals("王二", after.get(0).getString("user_name"));

        // A second form on the same intent is submitted for the same course. The refusal toast
        // comes back with a reply, so the test waits for it and then checks that the screen stays
        // open.
        SubmitApplyActivity again = start(SubmitApplyActivity.class, next);
        ((EditText) again.findViewById(R.id.name_et)).setText("王二");
        tap(again.findViewById(R.id.submit));
        TestSupport.waitFor(() -> "您已报名该课程".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void consultIsASignUpWithoutACourse() throws Exception {
        // The user logs in before the partner screen opens, so the consult button goes to the form
        // rather than to the login screen.
        login("13800000002", "654321");
        PartnerDetailActivity2 partner = start(PartnerDetailActivity2.class, new Intent().putExtra("id", "2"));
        TestSupport.waitFor(() -> "钱陪练".equals(text(partner, R.id.name)));
        // Partner consults are stored as sign-ups with ref_type 3, so this count is compared after
        // submitting.
        int before = signUps(3).size();
        tap(partner.findViewById(R.id.tosign));
        Intent next = shadowOf(partner).getNextStartedActivity();
        assertEquals(SubmitZixunActivity.class.getName(), next.getComponent().getClassName());
        SubmitZixunActivity zixun = start(SubmitZixunActivity.class, next);
        // The consult form heads itself with the partner's name and school, taken from the intent
        // the partner screen built.
        assertEquals("咨询：钱陪练（浦东新星驾校）", text(zixun, R.id.ref_name));
        ((EditText) zixun.findViewById(R.id.name_et)).setText("王二");
        tap(zixun.findViewById(R.id.submit));
        // The name alone is not enough: an empty content field must be refused with a toast.
        assertEquals("请输入咨询内容", ShadowToast.getTextOfLatestToast());
        ((EditText) zixun.findViewById(R.id.content_et)).setText("晚上可以练车吗？");
        tap(zixun.findViewById(R.id.submit));
        TestSupport.waitFor(zixun::isFinishing);
        List<JSONObject> after = signUps(3);
        assertEquals(before + 1, after.size());
        // A consult is stored with the course_name 咨询, which sets it apart from a course sign-up.
        assertEquals("咨询", after.get(0).getString("course_name"));
    }

    @Test
    public void aNewCoachCommentReloadsTheListAndShowsInAllComments() throws Exception {
        login("13800000001", "123456");
        CoachDetailActivity coach = start(CoachDetailActivity.class, new Intent().putExtra("id", "2"));
        TestSupport.waitFor(() -> "李教练".equals(text(coach, R.id.name)));
        // The comment count before commenting is the baseline for both the detail list and the
        // full comment list.
        int before = rows(coach, R.id.comment_list).size();
        tap(coach.findViewById(R.id.title_right));
        // The comment screen is started for a result, so the test reads it from
        // getNextStartedActivityForResult.
        Intent next = shadowOf(coach).getNextStartedActivityForResult().intent;
        assertEquals(CommentCoachActivity.class.getName(), next.getComponent().getClassName());

        CommentCoachActivity comment = start(CommentCoachActivity.class, next);
        ((RatingBar) comment.findViewById(R.id.ratingBar)).setRating(4);
        // A rating without text must be refused with a toast and must not close the screen.
        tap(comment.findViewById(R.id.submit));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.content_et)).setText("讲解清楚，很有耐心");
        tap(comment.findViewById(R.id.submit));
        TestSupport.waitFor(comment::isFinishing);
        // The comment screen finishes with RESULT_OK, which is the signal the detail screen acts
        // on.
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());

        // The result is fed back by hand, which makes the coach screen reload its comment list.
        // The new comment must then appear first.
        shadowOf(coach).receiveResult(next, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> rows(coach, R.id.comment_list).size() == before + 1);
        assertTrue(rows(coach, R.id.comment_list).get(0).contains("讲解清楚，很有耐心"));

        tap(coach.findViewById(R.id.allcomment));
        // The full comment list is built from the intent the detail screen fired, and it must also
        // count one more than before.
        CommentListActivity all = start(CommentListActivity.class, shadowOf(coach).getNextStartedActivity());
        TestSupport.waitFor(() -> rows(all, R.id.recyclerview).size() == before + 1);
    }

    @Test
    public void pickedCityIsStoredAndBroadcast() throws Exception {
        CityPickerActivity activity = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        // The hot-city grid fills from a reply, so the test waits for its three entries before
        // searching.
        TestSupport.waitFor(() -> ((GridView) activity.findViewById(R.id.hot_grid)).getAdapter().getCount() == 3);
        ((EditText) activity.findViewById(R.id.search_et)).setText("shang");
        ListView result = (ListView) activity.findViewById(R.id.search_result);
        // The search results are asserted right after setText with no wait, so the filtering runs
        // on each text change. The pinyin prefix shang must match only 上海市.
        assertEquals(1, result.getAdapter().getCount());
        assertEquals("上海市", ((TCity) result.getAdapter().getItem(0)).getCity());
        ((EditText) activity.findViewById(R.id.search_et)).setText("广州");
        assertEquals("广州市", ((TCity) result.getAdapter().getItem(0)).getCity());
        ((EditText) activity.findViewById(R.id.search_et)).setText("xyz");
        // A search with no match must show the empty-state view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_tv).getVisibility());
        ((EditText) activity.findViewById(R.id.search_et)).setText("shanghai");
        // A click on position 0 with a null view must be enough to pick the city.
        result.performItemClick(null, 0, 0);

        // Picking finishes the picker at once, with no reply to wait for.
        assertTrue(activity.isFinishing());
        LocalInfo local = LocalDao.queryById(1L);
        assertEquals("上海市", local.getUser_select_city());
        assertEquals("2", local.getUser_select_city_id());
        // The picked city's province id is stored as an Integer, while the city id is stored as a
        // String.
        assertEquals(Integer.valueOf(2), local.getUser_select_province_id());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast sent is checked, so earlier broadcasts in the test do not
        // matter.
        assertEquals(CityPickerActivity.USER_CITY_UPDATED_BROADCAST_ACTION, sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void cityThenDistrictWithPinyinSearch() throws Exception {
        ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class).setup().get();
        // Six cities are loaded before searching.
        TestSupport.waitFor(() -> rows(cities, R.id.recyclerview).size() == 6);
        EditText search = (EditText) cities.findViewById(R.id.city_search_et);
        search.setText("shang");
        // This list filters only when the search action fires, so the test calls onEditorAction
        // after setText.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, rows(cities, R.id.recyclerview).size());
        // trim() removes the space that texts() appends after each TextView.
        assertEquals("上海市", rows(cities, R.id.recyclerview).get(0).trim());
        tap(row(cities, R.id.recyclerview, 0));
        // The city screen starts the district screen for a result, so the test takes that intent
        // to build it.
        Intent next = shadowOf(cities).getNextStartedActivityForResult().intent;

        ChooseAreaActivity areas = start(ChooseAreaActivity.class, next);
        TestSupport.waitFor(() -> rows(areas, R.id.recyclerview).size() == 2);
        EditText areaSearch = (EditText) areas.findViewById(R.id.city_search_et);
        areaSearch.setText("xu");
        // The prefix xu narrows the two districts so that 徐汇区 is the first row.
        areaSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tap(row(areas, R.id.recyclerview, 0));
        assertTrue(areas.isFinishing());
        // The district is returned as a serializable AreaBean under the key "area".
        Intent picked = shadowOf(areas).getResultIntent();
        assertEquals("徐汇区", ((AreaBean) picked.getSerializableExtra("area")).getDistrict());

        // Feeding the district back must make the city screen finish too, with both the TCity and
        // the AreaBean in its own result.
        shadowOf(cities).receiveResult(next, Activity.RESULT_OK, picked);
        assertTrue(cities.isFinishing());
        Intent result = shadowOf(cities).getResultIntent();
        assertEquals("上海市", ((TCity) result.getSerializableExtra("city")).getCity());
        assertEquals("徐汇区", ((AreaBean) result.getSerializableExtra("area")).getDistrict());
    }

    // --- what a user does

    private static void login(String phone, String password) throws InterruptedException {
        // This helper does not log out first, and each test here calls it at most once. The click
        // is immediate because a freshly built screen has had no earlier tap to space from.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        TestSupport.waitFor(() -> UserCache.getInstance(RuntimeEnvironment.getApplication()).isLogined());
    }

    /** The logged-in user's sign-ups of this ref_type, newest first, as the server gives them. */
    private static List<JSONObject> signUps(int refType) throws Exception {
        // Sign-ups are read directly from the server with the app's stored user id and token. A
        // page size of 100 lets one page hold every record that the tests add.
        UserCache cache = UserCache.getInstance(RuntimeEnvironment.getApplication());
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", cache.getmUserSession().getUser().getId());
        map.put("client_type", "android");
        map.put("token", cache.getmUserSession().getToken());
        map.put("ref_id", "");
        map.put("ref_type", refType);
        map.put("page", 1);
        map.put("pageSize", 100);
        // toBlocking().first() waits on this thread for the single reply.
        ResultJson json = NetworkUtil.getApiService().querySignUpPage(map).toBlocking().first();
        assertEquals(200, json.getCode());
        // The reply's data is serialized with Gson and parsed again as JSON, so that the result
        // array can be read as JSONObjects.
        org.json.JSONArray array = new JSONObject(GsonUtil.getGson().toJson(json.getData())).getJSONArray("result");
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass changes the given intent and points it at type, so an intent that another
        // screen fired starts exactly this activity.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * A tap a second after the last: LecoUtil.noDoubleClick and NoDoubleClickListener drop quicker
     * ones by the wall clock.
     */
    private static void tap(View view) throws InterruptedException {
        // The double-click guards compare wall-clock times, so the thread really sleeps. idleFor
        // then also moves the looper's clock forward past one second.
        Thread.sleep(1050);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        // Idling after the click runs anything the listener posted to the main thread before the
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MaterialRippleLayout hands its click listener to its child. */
    private static View ripple(View row) {
        // The child at index 0 of R.id.item holds the click listener, so a click on the row itself
        // would not open anything.
        return ((ViewGroup) row.findViewById(R.id.item)).getChildAt(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The pager page whose text holds this. */
    private static int pagerChild(ViewPager pager, String text) {
        // The loop checks each pager child's joined text. If no child holds the text, the helper
        // throws an AssertionError naming that text.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (texts(pager.getChildAt(i)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError(text);
    }

    private static List<String> rows(Activity activity, int listId) {
        // The window's decor view is searched, so list ids inside the filter panel are found as
        // well as those in the content.
        return rows(activity.getWindow().getDecorView(), listId);
    }

    /** The texts of each row the list shows, laid out. */
    private static List<String> rows(View root, int listId) {
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        // The width is fixed at exactly 480 pixels and the height is left unspecified, so the list
        // can grow to hold its rows and create a child for each one.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    private static View row(Activity activity, int listId, int position) {
        return row(activity.getWindow().getDecorView(), listId, position);
    }

    private static View row(View root, int listId, int position) {
        // The call is made only to measure and lay out the list. Its returned texts are discarded
        // so that getChildAt finds laid-out rows.
        rows(root, listId);
        return ((RecyclerView) root.findViewById(listId)).getChildAt(position);
    }

    /**
     * The walk is depth-first. A TextView yields its text plus a space, a group yields its
     * children's texts joined, and any other view yields "". A row holding "A" and then "B" gives
     * "A B ".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
