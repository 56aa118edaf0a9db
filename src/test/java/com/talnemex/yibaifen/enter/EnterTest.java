/*
 * Drives the apply screens end to end against the server that TestSupport starts. A user logs in
 * through LoginActivity, fills a school, coach or partner form, answers each photo picker with a
 * file holding PNG, and submits. review then calls the server's admin endpoint directly to grant
 * an identity or take it back. After a grant, the info screens are checked on screen and through
 * API queries made with the cached session, and uploaded images are downloaded and compared byte
 * for byte. The row helpers lay a RecyclerView out before reading it, and tap advances the
 * looper's clock so the double-click guards accept each tap.
 */
package com.talnemex.yibaifen.enter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.TestSupport;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.model.LocalInfo;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.network.ApiService;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.MainActivity;
import com.talnemex.yibaifen.ui.apply.activity.CoachEnterActivity;
import com.talnemex.yibaifen.ui.apply.activity.PartnerEnterActivity;
import com.talnemex.yibaifen.ui.apply.activity.SchoolEnterActivity;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.ui.mine.activity.CoachInfoActivity;
import com.talnemex.yibaifen.ui.mine.activity.SchoolInfoActivity;
import com.talnemex.yibaifen.utils.DisplayUtil;
import com.talnemex.yibaifen.utils.GsonUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import rx.Observable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Entering as a school, coach or partner from the screens the Apply tab's buttons open for a plain
 * user, and the own info screens for a user the stand-in's reviewer made a school or coach.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterTest {
    /**
     * The bytes written into every picked file and compared against every image the server
     * returns; flag 0 selects Base64's default decoding.
     */
    private static final byte[] PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC", 0);

    @BeforeClass
    public static void server() throws Exception {
        // Runs in @BeforeClass because the server URL must be set before the app's network classes
        // load.
        TestSupport.server();
    }

    /** User 1 is a plain user again for whatever runs next. */
    @After
    public void takeBackIdentity() throws Exception {
        // JUnit runs @After methods even when a test fails, so a failed test still leaves user 1
        // without an identity.
        review(1, 0);
    }

    @Test
    public void schoolEnterUploadsTheFormAndTheReviewedSchoolSeesItsInfo() throws Exception {
        login("13800000001", "123456");
        SchoolEnterActivity enter = start(SchoolEnterActivity.class);
        // The form reports one missing field per submit, in the order this test walks: school
        // name, course, both ID card sides, then cooperation type.
        tap(enter.findViewById(R.id.submit));
        assertEquals("请填写驾校名称", ShadowToast.getTextOfLatestToast());

        text(enter, R.id.name, "东城安心驾校");
        text(enter, R.id.school_address, "东城区和平路1号");
        text(enter, R.id.admin_name, "周校长");
        text(enter, R.id.admin_phone, "13811112222");
        tap(enter.findViewById(R.id.submit));
        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());

        tap(enter.findViewById(R.id.course_tv));
        // Picks row 0 in the left list, then the right-list row whose text is "C1手动挡"; the chosen
        // text must then show in course_tv.
        pickInTwoLists(0, "C1手动挡");
        assertEquals("C1手动挡", ((TextView) enter.findViewById(R.id.course_tv)).getText().toString());
        tap(enter.findViewById(R.id.site_tv));
        // add_pic on the first site row starts the photo picker, and pick answers it with one
        // file, so the row must then show one image.
        tap(row(enter.getWindow().getDecorView(), R.id.intro_list, 0).findViewById(R.id.add_pic));
        pick(enter, "site");
        assertEquals(1, row(enter.getWindow().getDecorView(), R.id.intro_list, 0)
                .<RecyclerView>findViewById(R.id.img_list).getAdapter().getItemCount());
        // a second pick shows the site's row again: its images keep one 10dp gap
        tap(row(enter.getWindow().getDecorView(), R.id.intro_list, 0).findViewById(R.id.add_pic));
        pick(enter, "site2");
        RecyclerView images = row(enter.getWindow().getDecorView(), R.id.intro_list, 0).findViewById(R.id.img_list);
        assertEquals(2, images.getAdapter().getItemCount());
        // Compares pixel positions of the two laid-out image children against 10dp converted with
        // DisplayUtil.
        assertEquals(DisplayUtil.dp2px(enter, 10), images.getChildAt(1).getLeft() - images.getChildAt(0).getRight());
        tap(enter.findViewById(R.id.license_up));
        pick(enter, "license");
        tap(enter.findViewById(R.id.submit));
        assertEquals("请上传身份证正反面", ShadowToast.getTextOfLatestToast());
        tap(enter.findViewById(R.id.id_card_img_up1));
        pick(enter, "id1");
        tap(enter.findViewById(R.id.id_card_img_up2));
        pick(enter, "id2");
        tap(enter.findViewById(R.id.submit));
        assertEquals("请选择合作类型", ShadowToast.getTextOfLatestToast());
        ((RadioButton) enter.findViewById(R.id.jiameng)).setChecked(true);
        tap(enter.findViewById(R.id.submit));
        // Submitting is answered over the network, so the test waits for the screen to finish
        // instead of checking at once.
        TestSupport.waitFor(enter::isFinishing);
        // The identity stays null until the reviewer grants it below.
        assertNull(UserCache.getInstance(enter).getmUserSession().getUser().getIdentity_type());

        review(1, 1);
        // the user opens the app again (bank 7 and 北京市 chosen): the home host brings the session up to date
        TestSupport.waitForImport();
        LocalInfo local = new LocalInfo();
        local.setId(1L);
        local.setUser_tiku_id("7");
        local.setUser_select_city_id("1");
        local.setUser_select_city("北京市");
        LocalDao.insertLocal(local);
        // With bank 7 and a city already stored, MainActivity is set up; the next line waits until
        // the cached user's identity_type becomes 1.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> Integer.valueOf(1).equals(UserCache.getInstance(enter).getmUserSession().getUser().getIdentity_type()));
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(1);
        TestSupport.waitFor(() -> home.findViewById(R.id.school_enter) != null);
        // Uses TestSupport.tap, which clears LecoUtil's last click time, rather than the local
        // tap, which only advances the looper's clock.
        TestSupport.tap(home.findViewById(R.id.school_enter));
        // Robolectric only records the started intent, so the info screen is built by hand from
        // that intent.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(SchoolInfoActivity.class.getName(), opened.getComponent().getClassName());
        SchoolInfoActivity info = Robolectric.buildActivity(SchoolInfoActivity.class, opened).setup().get();
        TestSupport.waitFor(() -> "东城安心驾校".equals(text(info, R.id.name)));
        assertEquals("东城区和平路1号", text(info, R.id.school_address));
        TestSupport.waitFor(() -> rows(info, R.id.place_list).size() == 1);
        // Reads the saved school back through the API; the checked jiameng button must arrive as
        // type 2.
        JSONObject school = call(ApiService::queryShoolInfo);
        assertEquals(2, school.getInt("type"));
        assertEquals("13811112222", school.getString("admin_phone"));
        // The license image is downloaded from the path the server returns and must equal the
        // picked bytes.
        assertArrayEquals(PNG, get(school.getString("license_img")));
        assertArrayEquals(PNG, get(school.getJSONArray("placeList").getJSONObject(0).getJSONArray("imgs").getString(0)));
    }

    @Test
    public void coachAndPartnerEnterPickCitySchoolAndLabelsAndGoUnderReview() throws Exception {
        login("13800000001", "123456");
        // The coach application goes under review without granting an identity yet.
        enterAsCoach(CoachEnterActivity.class);
        assertNull(UserCache.getInstance(RuntimeEnvironment.getApplication()).getmUserSession().getUser().getIdentity_type());

        PartnerEnterActivity partner = start(PartnerEnterActivity.class);
        // PartnerEnterActivity is a CoachEnterActivity with its own title, and an empty submit
        // asks for the avatar first.
        assertEquals("陪练入驻", text(partner, R.id.title_tv));
        tap(partner.findViewById(R.id.submit));
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        // 审核中不能再次申请；被拒后可以
        PartnerEnterActivity again = enterAsCoach(PartnerEnterActivity.class);
        // With the coach application still under review, the partner form is refused and the
        // screen stays open.
        assertEquals("您的资料正在审核中，请耐心等待", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        review(1, 0);
        // After the reviewer takes the identity back, a fresh login lets a new partner application
        // go through. Granting it must then give identity_type 3.
        login("13800000001", "123456");
        assertTrue(enterAsCoach(PartnerEnterActivity.class).isFinishing());
        assertEquals(3, review(1, 1).getInt("identity_type"));
    }

    @Test
    public void reviewedCoachEditsCoursesAndPlacesAndSeesWhoSignedUp() throws Exception {
        login("13800000001", "123456");
        enterAsCoach(CoachEnterActivity.class);
        // The granted data carries the coach's identity_id, which user 2 signs up against as
        // ref_id.
        JSONObject granted = review(1, 1);
        signUpAsUser2(granted.getInt("identity_id"));
        // Logs in again, so the cached session is the one fetched after the review.
        login("13800000001", "123456");
        CoachInfoActivity info = start(CoachInfoActivity.class);
        TestSupport.waitFor(() -> "陈教练".equals(text(info, R.id.name)));
        TestSupport.waitFor(() -> rows(info, R.id.signup_list).size() == 1);
        assertTrue(rows(info, R.id.signup_list).get(0).contains("王二"));

        // 课程：添加、修改、下架
        tap(info.findViewById(R.id.add_course));
        Dialog course = ShadowDialog.getLatestDialog();
        text(course, R.id.course_name, "科二陪练课");
        // A non-numeric price is refused with a toast, and the dialog stays usable for the retry
        // with "150".
        text(course, R.id.course_price, "abc");
        tap(course.findViewById(R.id.course_type_tv));
        pickInTwoLists(0, "C2自动挡");
        tap(((AlertDialog) course).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("请填写正确的价格", ShadowToast.getTextOfLatestToast());
        text(course, R.id.course_price, "150");
        tap(((AlertDialog) course).getButton(DialogInterface.BUTTON_POSITIVE));
        TestSupport.waitFor(() -> rows(info, R.id.course_list).size() == 1);
        assertTrue(rows(info, R.id.course_list).get(0).contains("C2自动挡"));
        tap(row(info.getWindow().getDecorView(), R.id.course_list, 0).findViewById(R.id.edit_tv));
        Dialog edit = ShadowDialog.getLatestDialog();
        // The edit dialog shows the stored price with two decimals: 150 becomes "150.00", and
        // 180.5 later shows as "￥180.50".
        assertEquals("150.00", text(edit, R.id.course_price));
        text(edit, R.id.course_price, "180.5");
        tap(((AlertDialog) edit).getButton(DialogInterface.BUTTON_POSITIVE));
        TestSupport.waitFor(() -> rows(info, R.id.course_list).get(0).contains("￥180.50"));
        tap(row(info.getWindow().getDecorView(), R.id.course_list, 0).findViewById(R.id.delete_tv));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestSupport.waitFor(() -> rows(info, R.id.course_list).isEmpty());
        // Deleting keeps the course on the server: the course list still holds it, now with status
        // 0.
        assertEquals(0, call(ApiService::queryCourseList).getJSONArray("list").getJSONObject(0).getInt("status"));

        // 场地：先放本地列表，上传后修改、删除
        tap(info.findViewById(R.id.add_place));
        Dialog place = ShadowDialog.getLatestDialog();
        text(place, R.id.place_name, "通州训练场");
        text(place, R.id.place_address, "通州区运河路8号");
        // Confirming the place dialog starts the photo picker. The answered place waits in
        // local_place_list until upload_places sends it.
        tap(((AlertDialog) place).getButton(DialogInterface.BUTTON_POSITIVE));
        pick(info, "place");
        assertEquals(1, rows(info, R.id.local_place_list).size());
        tap(info.findViewById(R.id.upload_places));
        TestSupport.waitFor(() -> rows(info, R.id.place_list).size() == 1 && rows(info, R.id.local_place_list).isEmpty());
        tap(row(info.getWindow().getDecorView(), R.id.place_list, 0).findViewById(R.id.edit_tv));
        Dialog editPlace = ShadowDialog.getLatestDialog();
        text(editPlace, R.id.place_name, "通州东训练场");
        tap(((AlertDialog) editPlace).getButton(DialogInterface.BUTTON_POSITIVE));
        TestSupport.waitFor(() -> rows(info, R.id.place_list).get(0).contains("通州东训练场"));
        JSONObject saved = call(ApiService::queryPlaceList).getJSONArray("list").getJSONObject(0);
        // The image saved with the uploaded place must download as the same bytes that were
        // picked.
        assertArrayEquals(PNG, get(saved.getJSONArray("imgs").getString(0)));
        tap(row(info.getWindow().getDecorView(), R.id.place_list, 0).findViewById(R.id.delete_tv));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestSupport.waitFor(() -> rows(info, R.id.place_list).isEmpty());

        // 资料修改
        text(info, R.id.teach_age, "");
        text(info, R.id.description_et, "十年教龄，耐心细致");
        tap(info.findViewById(R.id.save_info));
        TestSupport.waitFor(() -> "教龄有误".equals(ShadowToast.getTextOfLatestToast()));
        text(info, R.id.teach_age, "10");
        tap(info.findViewById(R.id.save_info));
        TestSupport.waitFor(() -> "资料已保存".equals(ShadowToast.getTextOfLatestToast()));
        // The description typed on screen must reach the server's coach info.
        assertEquals("十年教龄，耐心细致", call(ApiService::queryCoachInfo).getString("description"));
    }

    // --- what a user does

    /** Fills and sends the coach (or partner) form: 北京, 海淀学车驾校, the first label. */
    private static <T extends CoachEnterActivity> T enterAsCoach(Class<T> type) throws Exception {
        // Returns the screen whatever the outcome, so callers check whether it finished or stayed
        // open with the under-review toast.
        T enter = start(type);
        tap(enter.findViewById(R.id.head_up));
        pick(enter, "head");
        text(enter, R.id.name, "陈教练");
        text(enter, R.id.teach_age, "6");
        tap(enter.findViewById(R.id.school_tv));
        // Choosing a school before a city is refused with a toast.
        assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());
        tap(enter.findViewById(R.id.city_tv));
        pickInTwoLists(0, "北京市");
        tap(enter.findViewById(R.id.school_tv));
        // The school dialog opens only after the city's schools load, so the test waits until it
        // is showing.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.left_list, 0));
        assertEquals("海淀学车驾校", text(enter, R.id.school_tv));
        tap(enter.findViewById(R.id.label_tv));
        // The label dialog is an AlertDialog whose list view may not exist yet, so the test waits
        // for it.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        AlertDialog labels = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = labels.getListView();
        // Clicks position 0 through the adapter's own row view, which checks the first label
        // before confirming.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        tap(labels.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(text(enter, R.id.label_tv).isEmpty());
        tap(enter.findViewById(R.id.submit));
        // Waits for either outcome: an accepted form finishes the screen, and a refused one shows
        // the under-review toast.
        TestSupport.waitFor(() -> enter.isFinishing() || "您的资料正在审核中，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
        return enter;
    }

    /** User 2 consults the coach (a sign-up without a course), with their own session. */
    private static void signUpAsUser2(int coachId) throws Exception {
        // Logs user 2 in through the API service rather than LoginActivity and takes the token
        // from the reply.
        Map<String, Object> login = new HashMap<>();
        login.put("phone", "13800000002");
        login.put("password", "654321");
        JSONObject session = json(NetworkUtil.getApiService().userLogin(login).toBlocking().first());
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", 2);
        map.put("token", session.getString("token"));
        map.put("ref_type", 2);
        map.put("ref_id", coachId);
        map.put("user_name", "王二");
        map.put("user_phone", "13800000002");
        // The sign-up must answer with code 200.
        assertEquals(200, NetworkUtil.getApiService().userSignUp(map).toBlocking().first().getCode());
    }

    private static void login(String phone, String password) throws InterruptedException {
        // Logs out first, so isLogined can only turn true through this login.
        UserCache.getInstance(RuntimeEnvironment.getApplication()).logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        TestSupport.waitFor(() -> UserCache.getInstance(RuntimeEnvironment.getApplication()).isLogined());
    }

    /** Answers the photo picker the screen started last with one new image file. */
    private static void pick(Activity activity, String name) throws Exception {
        // Takes the picker launch recorded last, so each pick must follow exactly one picker
        // start. The file is named after name in the cache dir, and its path is returned under
        // EXTRA_SELECTED_IMAGES with RESULT_OK.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        File file = new File(activity.getCacheDir(), name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", new ArrayList<>(Arrays.asList(file.getPath()))));
        // Runs the screen's result handling, which is posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the two-list picker shown next: the left row, then the right row with this text. */
    private static void pickInTwoLists(int left, String right) throws Exception {
        // Waits for a dialog whose right list exists, because the picker can open after a reply.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.right_list) != null);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(row(root, R.id.left_list, left));
        // Row texts end in a space, so "北京市" is matched as "北京市 ". A row holding more than one
        // text would not match.
        TestSupport.waitFor(() -> rows(root, R.id.right_list).contains(right + " "));
        // The index in rows matches the child index, because rows lists laid-out children in
        // order.
        tap(row(root, R.id.right_list, rows(root, R.id.right_list).indexOf(right + " ")));
    }

    /** The reviewer's decision on user's application (pass 1) or taking the identity back (0). */
    private static JSONObject review(int userId, int pass) throws Exception {
        // Posts a form body such as "user_id=1&pass=0" to the admin endpoint, requires code 200,
        // and returns the data object.
        HttpURLConnection http = (HttpURLConnection) new URL(UrlConstant.SERVER_URL + "admin/reviewApply.htm").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.getOutputStream().write(("user_id=" + userId + "&pass=" + pass).getBytes(StandardCharsets.UTF_8));
        JSONObject answer = new JSONObject(new String(read(http.getInputStream()), StandardCharsets.UTF_8));
        assertEquals(200, answer.getInt("code"));
        return answer.getJSONObject("data");
    }

    /** An own-identity query of the logged-in user; a plain array comes back under "list". */
    private static JSONObject call(BiFunction<ApiService, Map<String, Object>, Observable<ResultJson>> query) throws Exception {
        UserCache cache = UserCache.getInstance(RuntimeEnvironment.getApplication());
        Map<String, Object> map = new HashMap<>();
        // Sends the cached user's id and token as the query map, then blocks for the first reply.
        map.put("user_id", cache.getmUserSession().getUser().getId());
        map.put("token", cache.getmUserSession().getToken());
        return json(query.apply(NetworkUtil.getApiService(), map).toBlocking().first());
    }

    private static JSONObject json(ResultJson result) throws Exception {
        // Fails with the server's message unless the code is 200.
        assertEquals(result.getMsg(), 200, result.getCode());
        String data = GsonUtil.getGson().toJson(result.getData());
        // Data is re-encoded with Gson, and an array is wrapped so it becomes an object: [{...}]
        // becomes {"list":[{...}]}.
        return data.startsWith("[") ? new JSONObject("{\"list\":" + data + "}") : new JSONObject(data);
    }

    private static byte[] get(String path) throws Exception {
        // The path is relative to UrlConstant.SERVER_URL, as the image paths the server returns
        // are.
        return read(new URL(UrlConstant.SERVER_URL + path).openStream());
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies 4096 bytes at a time until read reports no more bytes, then closes the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static <T extends Activity> T start(Class<T> type) {
        // Starts the screen with an explicit intent and runs its full setup through create, start,
        // resume and visible.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** A tap a second after the last (LecoUtil.noDoubleClick and NoDoubleClickListener drop quicker ones). */
    private static void tap(View view) {
        // Advancing 1100 ms of looper time also runs any delayed main-looper tasks due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, without focus or key events.
     */
    private static void text(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void text(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static List<String> rows(Activity activity, int listId) {
        return rows(activity.getWindow().getDecorView(), listId);
    }

    /** The texts of each row the list shows, laid out. */
    private static List<String> rows(View root, int listId) {
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        // Measures the list at exactly 480 px wide with no height limit, then lays it out at its
        // measured height. This gives it children even when the screen has not been drawn.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    private static View row(View root, int listId, int position) {
        // Calls rows for its layout side effect; the returned row is null when position is past
        // the last laid-out child.
        rows(root, listId);
        return ((RecyclerView) root.findViewById(listId)).getChildAt(position);
    }

    /**
     * Walks the view tree depth-first. Each TextView, EditText included, adds its text plus a
     * space, and other leaf views add nothing. For example, a row with TextViews "A" and "B" gives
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
