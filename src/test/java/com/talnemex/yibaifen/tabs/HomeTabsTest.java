/*
 * Robolectric tests of the home host MainActivity: the first-start bank choice, the Drive tab with
 * its subject tabs or its qualification and licence panel, the Apply tab, the message badge and
 * login-dependent offers. They run against the server from TestSupport.server(). home() writes
 * LocalInfo row 1 with a bank and an optional city, then builds the host into the shared home
 * field. drive(), subject() and showApply() find fragments by class through the host's fragment
 * managers. tap() spaces clicks by the shared static lastTap and drains every already-started
 * intent before clicking, so assertStarted sees only what that click launches. Server-side state
 * is read over the API service with params() and result() and then compared with what the screens
 * show.
 */
package com.talnemex.yibaifen.tabs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.widget.NormalDialog;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.TestSupport;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.common.citypick.CityPickerActivity;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.db.VideoDao;
import com.talnemex.yibaifen.model.LocalInfo;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.FirstStepActivity;
import com.talnemex.yibaifen.ui.MainActivity;
import com.talnemex.yibaifen.ui.PlayVideoActivity;
import com.talnemex.yibaifen.ui.WebViewActivity;
import com.talnemex.yibaifen.ui.apply.activity.CoachDetailActivity;
import com.talnemex.yibaifen.ui.apply.activity.CoachEnterActivity;
import com.talnemex.yibaifen.ui.apply.activity.SchoolDetailActivity2;
import com.talnemex.yibaifen.ui.apply.activity.SchoolEnterActivity;
import com.talnemex.yibaifen.ui.exam.activity.Exam2modelPagerActivity;
import com.talnemex.yibaifen.ui.exam.activity.MyErrorCollectActivity;
import com.talnemex.yibaifen.ui.exam.activity.MyExamGradeActivity;
import com.talnemex.yibaifen.ui.exam.activity.Subject1SimActivity;
import com.talnemex.yibaifen.ui.exam.activity.Subject4SimActivity;
import com.talnemex.yibaifen.ui.exam.activity.SuchengTestActivity;
import com.talnemex.yibaifen.ui.exam.activity.SuchengTestVipExperienceFreeMinutesActivity;
import com.talnemex.yibaifen.ui.exam.activity.VipCourseActivity;
import com.talnemex.yibaifen.ui.exam.activity.Yicuo100Activity;
import com.talnemex.yibaifen.ui.exam.activity.ZigeSimActivity;
import com.talnemex.yibaifen.ui.exam.adapter.VideoAdapter;
import com.talnemex.yibaifen.ui.exam.fragment.LingzhengFragment;
import com.talnemex.yibaifen.ui.exam.fragment.Subject1Fragment;
import com.talnemex.yibaifen.ui.exam.fragment.Subject2Fragment;
import com.talnemex.yibaifen.ui.exam.fragment.Subject3Fragment;
import com.talnemex.yibaifen.ui.exam.fragment.Subject4Fragment;
import com.talnemex.yibaifen.ui.home.adapter.DrivingAdapter;
import com.talnemex.yibaifen.ui.home.adapter.MomentAdapter;
import com.talnemex.yibaifen.ui.home.fragment.ApplyFragment;
import com.talnemex.yibaifen.ui.home.fragment.DriveFragment;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.ui.mine.activity.CoachInfoActivity;
import com.talnemex.yibaifen.ui.mine.activity.MsgCenterActivity;
import com.talnemex.yibaifen.ui.mine.adapter.TikuSingleSelectAdapter;
import com.talnemex.yibaifen.ui.moments.activity.TopicActivity;
import com.talnemex.yibaifen.ui.moments.activity.TopicDetailActivity;
import com.talnemex.yibaifen.utils.SharedPreUtil;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home host from the start: the Drive tab with its subject tabs (or the qualification /
 * licence panel), the Apply tab, and the login-dependent badge and offers on them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private Application app;
    /**
     * The host under test is set by home() or by the first test, and drive(), showApply() and
     * subject() all read it. It is null until one of them runs.
     */
    private ActivityController<MainActivity> home;

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.server();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.waitForImport();
    }

    // --- jobs

    @Test
    public void firstStartChoosesABankThenShowsTheThreeTabs() throws Exception {
        // The launcher intent must resolve to MainActivity, so the test starts from what a user's
        // launch would open.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        home = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // With no LocalInfo row written, the host must open FirstStepActivity to choose a bank.
        Intent choose = assertStarted(FirstStepActivity.class);
        pickBank(choose, "8");
        // The bank choice is reported back by hand with RESULT_OK, then the looper is idled so
        // that the host can build its tabs.
        shadowOf(home.get()).receiveResult(choose, Activity.RESULT_OK, null);
        idle();

        PagerAdapter tabs = ((ViewPager) home.get().findViewById(R.id.view_pager)).getAdapter();
        // The three page titles are joined with spaces, so one assertion checks both their text
        // and their order.
        assertEquals("驾考 报名 动态", tabs.getPageTitle(0) + " " + tabs.getPageTitle(1) + " " + tabs.getPageTitle(2));
        assertNotNull(drive());
    }

    @Test
    public void driveTabShowsTheSubjectTabsForCarBanksAndThePanelOtherwise() throws Exception {
        // Bank "7" with no city is the starting point that the other Drive tests also use.
        home("7", null, null);
        View drive = drive().getView();
        View panel = drive.findViewById(R.id.content2);
        // For this bank, content1 with the subject tabs is shown and the content2 panel is hidden.
        assertEquals(View.VISIBLE, drive.findViewById(R.id.content1).getVisibility());
        assertEquals(View.GONE, panel.getVisibility());
        TabLayout tabs = (TabLayout) drive.findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("领证", tabs.getTabAt(4).getText());

        // 科一页“我的题库”换成资格证题库：驾考页收到广播后换成面板（话题行也有 name，在面板里找）
        tap(subject(Subject1Fragment.class).findViewById(R.id.my_tiku));
        // next() returns the bank chooser that the tap launched, and bank "19" must switch the
        // Drive tab to the panel.
        pickBank(next(), "19");
        assertEquals(View.GONE, drive.findViewById(R.id.content1).getVisibility());
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("资格证", text(panel, R.id.name));
        tap(drive.findViewById(R.id.zonghe_rela));
        // From the panel, the practice entry opens the question pager with type 0 and do true, and
        // the mock exam opens the qualification exam.
        assertStarted(Exam2modelPagerActivity.class, "type", 0, "do", true);
        tap(drive.findViewById(R.id.mockexam));
        assertStarted(ZigeSimActivity.class);

        tap(drive.findViewById(R.id.beforestep));
        // beforestep reopens the bank chooser. Bank "25" keeps the panel but relabels it, and its
        // entries pass type 5 and do false.
        pickBank(next(), "25");
        assertEquals("恢复驾驶证", text(panel, R.id.name));
        tap(drive.findViewById(R.id.weizuoti_rela));
        assertStarted(Exam2modelPagerActivity.class, "type", 5, "do", false);
        tap(drive.findViewById(R.id.jingxuan));
        assertStarted(Yicuo100Activity.class, "type", 0);

        tap(drive.findViewById(R.id.beforestep));
        // Choosing bank "10" must bring back the subject tabs.
        pickBank(next(), "10");
        assertEquals(View.VISIBLE, drive.findViewById(R.id.content1).getVisibility());
    }

    @Test
    public void subjectOneAndFourEntriesOpenTheirScreens() throws Exception {
        home("7", null, null);
        // 科四同一入口的 type 为 4，模拟考试进科四的
        Object[][] entries = {
                {R.id.zonghe_test, Exam2modelPagerActivity.class, "type", 1, "do", true},
                {R.id.not_do_test, Exam2modelPagerActivity.class, "type", 1, "do", false},
                {R.id.mock_exam, Subject1SimActivity.class},
                {R.id.my_error, MyErrorCollectActivity.class, "index", 0, "type", 1, "isVip", false},
                {R.id.my_collect, MyErrorCollectActivity.class, "index", 1, "type", 1, "isVip", false},
                {R.id.yicuo_100, Yicuo100Activity.class, "type", 1},
                {R.id.exam_paihang, MyExamGradeActivity.class, "index", 1, "type", 1},
                {R.id.my_chengji, MyExamGradeActivity.class, "index", 0, "type", 1},
                {R.id.sucheng_test, SuchengTestActivity.class, "type", 1},
                {R.id.vip_kecheng, LoginActivity.class},
        };
        // Both subject tabs are looked up once. Each entry is then tapped on tab one and on tab
        // four in turn.
        View one = subject(Subject1Fragment.class);
        View four = subject(Subject4Fragment.class);
        for (Object[] e : entries) {
            // The key and value pairs start at index 2, and copyOfRange gives a fresh array, so
            // the rewrite below never touches entries.
            Object[] extras = Arrays.copyOfRange(e, 2, e.length);
            tap(one.findViewById((Integer) e[0]));
            assertStarted((Class<?>) e[1], extras);
            // Only values whose key is "type" become 4. For my_error, index 0, type 1 and isVip
            // false become index 0, type 4 and isVip false.
            for (int i = 1; i < extras.length; i += 2) {
                extras[i] = "type".equals(extras[i - 1]) ? 4 : extras[i];
            }
            tap(four.findViewById((Integer) e[0]));
            // Only the mock exam opens a different screen on tab four. Every other entry expects
            // the same activity class as on tab one.
            assertStarted(e[1] == Subject1SimActivity.class ? Subject4SimActivity.class : (Class<?>) e[1], extras);
        }
    }

    @Test
    public void helpEntriesOpenTheServersPages() throws Exception {
        home("7", null, null);
        // The help entry must pass a title and a server URL, and read() fetches that URL to check
        // the page's text.
        tap(subject(Subject2Fragment.class).findViewById(R.id.ke2_kaogui));
        Intent page = assertStarted(WebViewActivity.class, "title", "科二考规");
        assertTrue(read(page.getStringExtra("url")).contains("科目二考倒车入库"));

        tap(subject(LingzhengFragment.class).findViewById(R.id.huanjiazhao));
        page = assertStarted(WebViewActivity.class, "title", "换驾照");
        assertTrue(read(page.getStringExtra("url")).contains("换证"));
    }

    @Test
    public void videoGridPagesAndAPlayedVideoIsKept() throws Exception {
        home("7", null, null);
        View two = subject(Subject2Fragment.class);
        // The video grid's first page holds 20 items. Requiring more than 20 from the server makes
        // sure a second page exists to load.
        RecyclerView grid = (RecyclerView) two.findViewById(R.id.recyclerview);
        List<Map<String, Object>> all = videos(1);
        assertTrue(all.size() > 20);
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 20);
        ((BGARefreshLayout) two.findViewById(R.id.refresh)).beginLoadingMore();
        // beginLoadingMore must append the remaining videos until the grid holds exactly the
        // server's full list.
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == all.size());
        VideoAdapter videos = (VideoAdapter) grid.getAdapter();
        assertEquals(all.get(all.size() - 1).get("title"), videos.getItemData(all.size() - 1).getTitle());

        // Tapping the first video must open the player with its path and title, and must also save
        // it so that it heads VideoDao's rows.
        tap(row(grid, 0));
        assertStarted(PlayVideoActivity.class, "url", videos.getItemData(0).getPath(), "title", videos.getItemData(0).getTitle());
        assertEquals(videos.getItemData(0).getId(), VideoDao.queryAll().get(0).getId());

        RecyclerView lingzheng = (RecyclerView) subject(LingzhengFragment.class).findViewById(R.id.recyclerview);
        // The licence tab's grid must hold the category-3 videos.
        TestSupport.waitFor(() -> lingzheng.getAdapter().getItemCount() == videos(3).size());
    }

    @Test
    public void leavingTheHomeHostBeforeItsRepliesDropsThem() throws Exception {
        // The user logs in first, so the host's replies include the ones made on behalf of a
        // logged-in user.
        login("13800000001", "123456");
        // no reply fails, and no gone tab asks for more (a subject tab's circle reply would ask
        // for its topics)
        assertEquals(Arrays.asList(0), TestSupport.answerAfterLeaving(() -> {
            // Inside the first step, the host is built with city "1", the third subject tab is
            // made to exist, and pages 1 and 2 are selected so the other tabs start their requests
            // too. The second step destroys the host.
            home("7", "1", "北京市");
            assertNotNull(subject(Subject3Fragment.class));
            ((ViewPager) home.get().findViewById(R.id.view_pager)).setCurrentItem(1);
            ((ViewPager) home.get().findViewById(R.id.view_pager)).setCurrentItem(2);
            idle();
        }, () -> home.pause().stop().destroy()));
    }

    @Test
    public void subjectTabShowsItsCirclesTopicsAndLikesThem() throws Exception {
        home("7", null, null);
        // Logging in after the host is up makes the subject tab reload its content for that user.
        login("13800001001", "123456");
        View three = subject(Subject3Fragment.class);
        RecyclerView topics = (RecyclerView) three.findViewById(R.id.comment_list);
        Map<String, Object> circle = circle("科三交流");
        // An empty user_id asks for the circle's topics without any user's like flags. This list
        // is what the tab must show.
        List<Map<String, Object>> expected = topics(circle, "");
        assertFalse(expected.isEmpty());
        // The adapter may not exist yet when the wait starts, so the null check comes before the
        // count.
        TestSupport.waitFor(() -> topics.getAdapter() != null && topics.getAdapter().getItemCount() == expected.size());
        MomentAdapter adapter = (MomentAdapter) topics.getAdapter();
        int id = adapter.getItemData(0).getId();
        assertEquals(((Number) expected.get(0).get("id")).intValue(), id);

        tap(row(topics, 0));
        // The topic id travels as a String extra, hence the "" + id.
        assertStarted(TopicDetailActivity.class, "id", "" + id);
        tap(three.findViewById(R.id.ke3_jiaoliu));
        assertStarted(TopicActivity.class, "id", "" + ((Number) circle.get("id")).intValue(), "title", "科三交流");

        // 点赞：界面与服务器的点赞数一起加一
        int before = adapter.getItemData(0).getPraise_count();
        // The like control sits inside the row, so the tap targets it rather than the row, which
        // would open the topic.
        tap(row(topics, 0).findViewById(R.id.dianzan_item));
        TestSupport.waitFor(() -> adapter.getItemData(0).getPraise_count() == before + 1);
        assertEquals(1, (int) adapter.getItemData(0).getIs_praise());
        // The topics are queried again with user_id "1001", so that is_praise and praise_count
        // come back for that user after the like.
        Map<String, Object> liked = topics(circle, "1001").stream()
                .filter(t -> ((Number) t.get("id")).intValue() == id).findFirst().get();
        assertEquals(before + 1, ((Number) liked.get("praise_count")).intValue());
        assertEquals(1, ((Number) liked.get("is_praise")).intValue());
    }

    @Test
    public void applyTabListsTheCitysRecommendedRowsAndOpensThem() throws Exception {
        // With city "1" already chosen, the Apply tab must show that city and its recommended
        // rows.
        home("7", "1", "北京市");
        View apply = showApply();
        assertEquals("北京市", text(apply, R.id.area_tv));
        assertRows(apply, "1");

        RecyclerView schools = (RecyclerView) apply.findViewById(R.id.driving_school_list);
        tap(row(schools, 0));
        // The school detail must receive the id of the first row's data item as a String.
        assertStarted(SchoolDetailActivity2.class, "id", "" + ((DrivingAdapter) schools.getAdapter()).getItemData(0).getId());
        // MaterialRippleLayout 把点击交给它的子视图
        tap(((ViewGroup) row((RecyclerView) apply.findViewById(R.id.coach_list), 0).findViewById(R.id.item)).getChildAt(0));
        assertStarted(CoachDetailActivity.class);

        // 选另一个城市：两个页都换成该城市，列表换成它的推荐
        tap(apply.findViewById(R.id.area_tv));
        // The picker is built from the intent that the area tap started.
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class,
                assertStarted(CityPickerActivity.class)).setup().get();
        ListView result = (ListView) picker.findViewById(R.id.search_result);
        // setText runs inside the wait, so the search is typed again until the city list has
        // loaded and it yields exactly one result.
        TestSupport.waitFor(() -> {
            ((EditText) picker.findViewById(R.id.search_et)).setText("上海");
            return result.getAdapter() != null && result.getAdapter().getCount() == 1;
        });
        result.performItemClick(null, 0, 0);
        idle();
        // After the pick, both the Apply tab and the Drive tab must show the new city, and the
        // Apply rows must switch to city "2".
        assertEquals("上海市", text(apply, R.id.area_tv));
        assertEquals("上海市", text(drive().getView(), R.id.area_tv));
        assertRows(apply, "2");

        tap(apply.findViewById(R.id.baomingxuzhi));
        assertTrue(read(assertStarted(WebViewActivity.class, "title", "报名须知").getStringExtra("url")).contains("身份证"));
        tap(apply.findViewById(R.id.tiyan));
        // The trial entry opens the topic screen of the circle named 科一交流, whose id is read from
        // the server.
        assertStarted(TopicActivity.class, "id", ((Number) circle("科一交流").get("id")).intValue() + "", "title", "科一交流");
    }

    @Test
    public void applyTakesTheLocatedCityWhenNoneIsChosen() throws Exception {
        home("7", null, null);
        LocalInfo local = LocalDao.queryById(1L);
        // Row 1 gets city code "021" while no city is chosen. The location-changed broadcast must
        // then make the host resolve it to city "2".
        local.setUser_city_code("021");
        LocalDao.updateLocal(local);
        View apply = showApply();
        app.sendBroadcast(new Intent("com.talnemex.yibaifen.user.locationchanged"));
        TestSupport.waitFor(() -> "2".equals(LocalDao.queryById(1L).getUser_select_city_id()));
        assertEquals("上海市", LocalDao.queryById(1L).getUser_select_city());
        assertRows(apply, "2");
    }

    @Test
    public void messageBadgeFollowsTheUnreadCount() throws Exception {
        home("7", "1", "北京市");
        View drive = drive().getView();
        // The message center needs a login, so the first tap must open the login screen.
        tap(drive.findViewById(R.id.msg_center));
        assertStarted(LoginActivity.class);

        login("13800001001", "123456");
        View apply = showApply();
        int unread = unread();
        // The badge must match the server's count: visible when unread is above zero, gone when it
        // is zero.
        TestSupport.waitFor(() -> drive.findViewById(R.id.has_msg).getVisibility() == (unread > 0 ? View.VISIBLE : View.GONE));

        // 王教练发来一封私信，收到“有新消息”后两个页的角标都显示
        send("13800000002", "654321", 1001, "周六上午练车");
        // The letter is sent over HTTP from another account. The app only learns of it through the
        // broadcast below.
        assertTrue(unread() > 0);
        app.sendBroadcast(new Intent("user has new msg"));
        TestSupport.waitFor(() -> drive.findViewById(R.id.has_msg).getVisibility() == View.VISIBLE
                && apply.findViewById(R.id.has_msg).getVisibility() == View.VISIBLE);
        // The Apply tab's message button opens the same message center once the user is logged in.
        tap(apply.findViewById(R.id.msg));
        assertStarted(MsgCenterActivity.class);
    }

    // --- rules

    @Test
    public void freeVipMinutesAreOfferedOnlyOnThePhonesFirstLogin() throws Exception {
        home("7", null, null);
        login("13800001001", "123456");
        // The offer check runs when the host resumes, so pause().resume() follows the login.
        home.pause().resume();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof NormalDialog && offer.isShowing());
        assertNotNull(find(offer.getWindow().getDecorView(), "恭喜您！获得VIP课程免费时间1小时30分钟"));
        find(offer.getWindow().getDecorView(), "马上体验").performClick();
        // Accepting the offer must start the trial screen with type 1 and dismiss the dialog.
        assertStarted(SuchengTestVipExperienceFreeMinutesActivity.class, "type", 1);
        assertFalse(offer.isShowing());

        home.pause().resume();
        login("13800000001", "123456");
        home.pause().resume();
        login("13800001001", "123456");
        home.pause().resume();
        // After other logins and the same phone again, the latest dialog must still be the first
        // one: no second offer was shown.
        assertSame(offer, ShadowDialog.getLatestDialog());
    }

    @Test
    public void vipEntryGoesToCourseTrialOrPurchase() throws Exception {
        home("7", null, null);
        View one = subject(Subject1Fragment.class);
        login("13800001001", "123456");
        // With no stored trial seconds, the VIP entry goes to the purchase screen.
        tap(one.findViewById(R.id.vip_kecheng));
        assertStarted(VipCourseActivity.class);
        // Storing 600 seconds for this phone makes the same entry open the trial screen with type
        // 1.
        SharedPreUtil.setUserSeconds(app, "13800001001", 600);
        tap(one.findViewById(R.id.vip_kecheng));
        assertStarted(SuchengTestVipExperienceFreeMinutesActivity.class, "type", 1);
        // 积分兑换没有试用分支
        tap(one.findViewById(R.id.jifen_duihuan));
        assertStarted(VipCourseActivity.class);
    }

    @Test
    public void enterButtonsFollowTheUsersIdentity() throws Exception {
        home("7", "1", "北京市");
        View apply = showApply();
        // Entry buttons need a login first, and an ordinary user may then open both the school and
        // the coach entry forms.
        tap(apply.findViewById(R.id.school_enter));
        assertStarted(LoginActivity.class);
        login("13800001001", "123456");
        tap(apply.findViewById(R.id.school_enter));
        assertStarted(SchoolEnterActivity.class);
        tap(apply.findViewById(R.id.coach_enter));
        assertStarted(CoachEnterActivity.class);

        login("13800000002", "654321");
        // For the second account, the coach button opens the coach profile, and the school button
        // starts nothing and shows a toast.
        tap(apply.findViewById(R.id.coach_enter));
        assertStarted(CoachInfoActivity.class);
        tap(apply.findViewById(R.id.school_enter));
        assertNull(next());
        assertEquals("您入驻了教练", ShadowToast.getTextOfLatestToast());
    }

    // --- what a user does

    /** The bank (and city) as FirstStepActivity and the city picker store them, then the home host. */
    private void home(String tiku, String cityId, String city) {
        // Row 1 is written with the given bank, and with the city id and name when they are given.
        // A null leaves the field unset, which the location test relies on.
        LocalInfo local = new LocalInfo();
        local.setId(1L);
        local.setUser_tiku_id(tiku);
        local.setUser_select_city_id(cityId);
        local.setUser_select_city(city);
        LocalDao.insertLocal(local);
        home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    private DriveFragment drive() {
        // Returns the DriveFragment among the host's fragments, or null when none is attached.
        return fragment(home.get().getSupportFragmentManager().getFragments(), DriveFragment.class);
    }

    private View showApply() throws Exception {
        ((ViewPager) home.get().findViewById(R.id.view_pager)).setCurrentItem(1);
        // The Apply fragment is created only after its page is selected, so the test waits until
        // it exists and has a view.
        List<Fragment> tabs = home.get().getSupportFragmentManager().getFragments();
        TestSupport.waitFor(() -> fragment(tabs, ApplyFragment.class) != null && fragment(tabs, ApplyFragment.class).getView() != null);
        return fragment(tabs, ApplyFragment.class).getView();
    }

    /** The view of one of the subject tabs inside the Drive tab. */
    private View subject(Class<? extends Fragment> type) {
        // fragment() returns null when the tab is absent, so this then fails with a
        // NullPointerException rather than returning null.
        return fragment(drive().getChildFragmentManager().getFragments(), type).getView();
    }

    private static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        // Returns the first fragment of the type, in list order, or null when none matches.
        return fragments.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    private void pickBank(Intent start, String tiku) throws Exception {
        FirstStepActivity choose = Robolectric.buildActivity(FirstStepActivity.class, start).setup().get();
        RecyclerView list = (RecyclerView) choose.findViewById(R.id.tiku_list);
        // The bank list fills from a reply, so the test waits for more than four banks before
        // searching it.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 4);
        TikuSingleSelectAdapter banks = (TikuSingleSelectAdapter) list.getAdapter();
        int position = IntStream.range(0, banks.getItemCount())
                .filter(i -> tiku.equals(String.valueOf(banks.getItemData(i).getId()))).findFirst().getAsInt();
        tap(row(list, position).findViewById(R.id.item));
        // Picking a bank must finish the chooser straight away.
        assertTrue(choose.isFinishing());
    }

    private void login(String phone, String password) throws Exception {
        // The user is logged out first, so the wait below can tell the new session apart. Its
        // phone check fails while the old user is still cached.
        if (UserCache.getInstance(app).isLogined()) {
            UserCache.getInstance(app).logout();
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        TestSupport.waitFor(() -> UserCache.getInstance(app).isLogined()
                && phone.equals(UserCache.getInstance(app).getmUserSession().getUser().getPhone()));
    }

    /**
     * Wall-clock time of the last click, shared by every test in the class. It starts at 0, so the
     * first tap never sleeps.
     */
    private static long lastTap;

    /**
     * A tap a second after the last: LecoUtil.noDoubleClick drops quicker ones (by the wall clock).
     * Screens started before it are passed over.
     */
    private void tap(View view) throws InterruptedException {
        // The thread sleeps only for what is left of 1010 ms. A tap 300 ms after the last one
        // sleeps 710 ms.
        Thread.sleep(Math.max(0, lastTap + 1010 - System.currentTimeMillis()));
        idle();
        // Screens started before this click are taken off the queue, so the next assertStarted
        // sees only what this tap launched.
        while (next() != null) {
            idle();
        }
        // performClick returns false when the view has no click listener, so a wrong view fails
        // here.
        assertTrue(view.performClick());
        lastTap = System.currentTimeMillis();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        // The list is measured and laid out first. Otherwise findViewHolderForAdapterPosition
        // could return null for rows not yet laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View find(View view, String text) {
        // contentEquals compares the whole text exactly, so a label that only contains the text
        // does not match.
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

    private Intent next() {
        // The application's shadow records starts from any activity or fragment, not only from the
        // host.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The next screen started (waiting for it when a reply opens it), with these extras. */
    private Intent assertStarted(Class<?> type, Object... extras) throws Exception {
        // The one-element array lets the lambda keep the intent it saw. The wait covers screens
        // that a reply opens, not only the click.
        Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> (started[0] = next()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            // Extras are checked pair by pair. The failure message names the screen and the key,
            // for example "Yicuo100Activity type".
            assertEquals(type.getSimpleName() + " " + extras[i], extras[i + 1], started[0].getExtras().get((String) extras[i]));
        }
        return started[0];
    }

    /** The Apply tab shows all the stand-in's recommended schools (by name) and coaches of the city. */
    private void assertRows(View apply, String cityId) throws Exception {
        // The server is asked for page 1 of five recommended rows for the city, with order_by 1.
        // These are the rows the tab is expected to show.
        Map<String, Object> query = params("page", 1, "pageSize", 5, "city_id", cityId, "recommend", 1, "order_by", 1);
        List<Object> schools = result(NetworkUtil.getApiService().querySchoolPage(query).toBlocking().first())
                .stream().map(s -> s.get("name")).collect(Collectors.toList());
        int coaches = result(NetworkUtil.getApiService().queryCoachPage(query).toBlocking().first()).size();
        assertFalse(schools.isEmpty());
        RecyclerView list = (RecyclerView) apply.findViewById(R.id.driving_school_list);
        RecyclerView coachList = (RecyclerView) apply.findViewById(R.id.coach_list);
        // The wait ends only when the coach count matches and the school names are equal in the
        // same order.
        TestSupport.waitFor(() -> list.getAdapter() != null && coachList.getAdapter() != null
                && coachList.getAdapter().getItemCount() == coaches && schools.equals(IntStream.range(0, list.getAdapter().getItemCount())
                .mapToObj(i -> ((DrivingAdapter) list.getAdapter()).getItemData(i).getName()).collect(Collectors.toList())));
        // the window's own layout pass shows every row, not only those that fit its height
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The child counts prove that every row was laid out, not only present in the adapter.
        assertEquals(schools.size(), list.getChildCount());
        assertEquals(coaches, coachList.getChildCount());
    }

    // --- the stand-in's state, over HTTP

    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            // Odd positions are keys and the following positions are their values. An odd-length
            // argument list throws ArrayIndexOutOfBoundsException.
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> result(ResultJson json) {
        assertEquals(200, json.getCode());
        Object data = json.getData();
        // Paged replies wrap the list in a map under "result", while other replies return the list
        // itself. Both come out as the same list.
        return (List<Map<String, Object>>) (data instanceof Map ? ((Map<String, Object>) data).get("result") : data);
    }

    private static List<Map<String, Object>> videos(int category) {
        // A page size of 100 lets one request return every video of the category.
        return result(NetworkUtil.getApiService().getVideoList(params("category", category, "page", 1, "pageSize", 100))
                .toBlocking().first());
    }

    private static Map<String, Object> circle(String name) {
        // get() throws NoSuchElementException when no circle has that name, so a missing circle
        // fails the test here.
        return result(NetworkUtil.getApiService().queryFriendsCirclelist().toBlocking().first())
                .stream().filter(c -> name.equals(c.get("name"))).findFirst().get();
    }

    private static List<Map<String, Object>> topics(Map<String, Object> circle, String userId) {
        // The parameters match the ones the circle tab uses. Passing a user id makes the reply
        // carry that user's like flags.
        return result(NetworkUtil.getApiService().queryTopicPage(params("page", 1, "pageSize", 5, "user_id", userId,
                "query_user_id", "", "first_circle_id", ((Number) circle.get("id")).intValue() + "",
                "second_circle_id", "", "order_by", 1)).toBlocking().first());
    }

    /** The logged-in user's unread replies, letters and notices, asked with the app's own session. */
    private int unread() {
        // The app's cached session supplies the id and token, and the result is the sum of the
        // reply, letter and system counts.
        Map<String, Object> me = params("user_id", UserCache.getInstance(app).getmUserSession().getUser().getId(),
                "client_type", "android", "token", UserCache.getInstance(app).getmUserSession().getToken());
        Map<?, ?> counts = (Map<?, ?>) NetworkUtil.getApiService().queryUserMessageInfo(me).toBlocking().first().getData();
        return ((Number) counts.get("reply")).intValue() + ((Number) counts.get("letter")).intValue()
                + ((Number) counts.get("system")).intValue();
    }

    /** A letter sent by another user (logged in over HTTP, not in the app). */
    @SuppressWarnings("unchecked")
    private static void send(String phone, String password, int to, String content) {
        // The sender logs in directly over the API, so the app's own cached session stays
        // unchanged.
        Map<String, Object> session = (Map<String, Object>) NetworkUtil.getApiService()
                .userLogin(params("phone", phone, "password", password)).toBlocking().first().getData();
        Map<String, Object> letter = params("user_id", ((Number) ((Map<String, Object>) session.get("user")).get("id")).intValue(),
                "client_type", "android", "token", session.get("token"), "to_user_id", to, "content", content);
        // The letter must be accepted with code 200, otherwise the badge check that follows would
        // mean nothing.
        assertEquals(200, NetworkUtil.getApiService().sendLetter(letter).toBlocking().first().getCode());
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes next() return the whole stream as one token. An empty page
            // throws NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }
}
