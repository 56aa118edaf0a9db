/*
 * Robolectric tests that drive the home host's Moment tab and the screens opened from it (topic
 * detail, circle, new topic, personal homes) by tapping views, then check list sizes and labels
 * against the same API that the app calls, read directly through blocking NetworkUtil calls. Each
 * test builds its activities, logs in through LoginActivity when it needs a session, and uses the
 * helpers below to find rows, tap and read text. Static state carries across helper calls:
 * UserCache holds the session after login(), LocalDao holds the bank row from chooseBank(), and
 * lastTap spaces every tap at least 1100 ms apart.
 */
package com.talnemex.yibaifen.moments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.TestSupport;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.model.LocalInfo;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.vo.MobileReplyVo;
import com.talnemex.yibaifen.model.vo.MobileTopicListVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.FirstStepActivity;
import com.talnemex.yibaifen.ui.MainActivity;
import com.talnemex.yibaifen.ui.home.fragment.MomentFragment;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.ui.mine.activity.PersonalHomeActivity;
import com.talnemex.yibaifen.ui.mine.activity.PersonalOtherHomeActivity;
import com.talnemex.yibaifen.ui.moments.activity.NewTopicActivity;
import com.talnemex.yibaifen.ui.moments.activity.TopicActivity;
import com.talnemex.yibaifen.ui.moments.activity.TopicDetailActivity;
import com.talnemex.yibaifen.ui.moments.adapter.CommentDAdapter;
import com.talnemex.yibaifen.utils.GsonUtil;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Moment tab and the moments screens, from the home host, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {

    /**
     * Runs once before any test in the class, so the app and the direct API calls in every test
     * share whatever TestSupport.server() sets up.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.server();
    }

    @Test
    public void launcherOpensBankChoiceUntilOneIsChosen() throws Exception {
        // The host must first start FirstStepActivity for a result, and a cancelled result must
        // make it finish.
        MainActivity cancelled = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent choose = shadowOf(cancelled).getNextStartedActivityForResult().intent;
        assertEquals(FirstStepActivity.class.getName(), choose.getComponent().getClassName());
        shadowOf(cancelled).receiveResult(choose, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bank row is written before the OK result is delivered, so it is already in LocalDao
        // when the host handles that result.
        chooseBank();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        showMoments(main);
        TestSupport.waitFor(() -> count(moments(main), R.id.recyclerview) > 0);
    }

    @Test
    public void feedShowsCirclesTopicsAndTheNextPage() throws Exception {
        // Pages 1 and 2 are fetched straight from the API first, to get the expected first-row
        // content and the size of the second page.
        List<Map<String, Object>> page1 = result(NetworkUtil.getApiService().queryTopicPage(feedPage(1)));
        int page2 = result(NetworkUtil.getApiService().queryTopicPage(feedPage(2))).size();
        MainActivity main = home();
        View feed = moments(main);
        // 20 is the pageSize that feedPage sends, so a full first page is expected.
        assertEquals(20, count(feed, R.id.recyclerview));
        // endsWith, not equals, because the row's text may carry something in front of the topic
        // content.
        assertTrue(text(row(feed, R.id.recyclerview, 0), R.id.exchange_content).endsWith((String) page1.get(0).get("content")));
        assertEquals(((List<?>) data(NetworkUtil.getApiService().queryFriendsCirclelist())).size(), count(feed, R.id.circle_list));

        ((BGARefreshLayout) feed.findViewById(R.id.refresh)).beginLoadingMore();
        // Loading more must append page 2 to the first 20 rows; with a 5-row page 2, the list must
        // reach 25.
        TestSupport.waitFor(() -> count(feed, R.id.recyclerview) == 20 + page2);
    }

    @Test
    public void likeNeedsLoginThenChangesTheCountOnTheServer() throws Exception {
        MainActivity main = home();
        View feed = moments(main);
        tap(row(feed, R.id.recyclerview, 0).findViewById(R.id.dianzan_item));
        // Liking while logged out starts LoginActivity instead of changing anything.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        login("13800000001", "123456");
        // 登录后动态页重新读取（带上点赞状态）
        TestSupport.waitFor(() -> ((BGARefreshLayout) feed.findViewById(R.id.refresh)).getCurrentRefreshStatus()
                != BGARefreshLayout.RefreshStatus.REFRESHING);
        MobileTopicListVo topic = topic(feed, 0);
        // The count before the tap comes from the server, not from the row, so the check covers
        // the server side.
        int before = praiseCount(topic.getId());
        // If the logged-in user already likes the topic, the tap removes the like: praise_count 3
        // with is_praise 1 gives an expected 2.
        int step = topic.getIs_praise() == 1 ? -1 : 1;
        tap(row(feed, R.id.recyclerview, 0).findViewById(R.id.dianzan_item));
        TestSupport.waitFor(() -> praiseCount(topic.getId()) == before + step
                && text(row(feed, R.id.recyclerview, 0), R.id.dianzan_num).equals("" + (before + step)));
        // The second tap reverts the first, so the topic's praise_count returns to its value
        // before the test.
        tap(row(feed, R.id.recyclerview, 0).findViewById(R.id.dianzan_item));
        TestSupport.waitFor(() -> praiseCount(topic.getId()) == before);
    }

    @Test
    public void authorTapOpensOwnOrOtherHome() throws Exception {
        login("13800000001", "123456");
        MainActivity main = home();
        View feed = moments(main);
        for (int i = 0; i < 3; i++) {
            tap(row(feed, R.id.recyclerview, i).findViewById(R.id.user_info));
            Intent next = shadowOf(main).getNextStartedActivity();
            // User id 1 is taken to be the account that logged in above; its rows must open
            // PersonalHomeActivity, and any other author's rows must open
            // PersonalOtherHomeActivity.
            boolean own = topic(feed, i).getUser_id() == 1;
            assertEquals((own ? PersonalHomeActivity.class : PersonalOtherHomeActivity.class).getName(), next.getComponent().getClassName());
            // The own home gets no "id" extra, so null is expected; the other home gets the author
            // id as a string.
            assertEquals(own ? null : "" + topic(feed, i).getUser_id(), next.getStringExtra("id"));
        }
    }

    @Test
    public void topicDetailLikesAndRepliesWithEmojiAndPhoto() throws Exception {
        // The second account is used, so that its like and replies come from a user other than the
        // one in the other tests.
        login("13800000002", "654321");
        MainActivity main = home();
        View feed = moments(main);
        String content = topic(feed, 0).getContent();
        tap(row(feed, R.id.recyclerview, 0));
        TopicDetailActivity detail = follow(main, TopicDetailActivity.class);
        String id = detail.getIntent().getStringExtra("id");
        TestSupport.waitFor(() -> text(v(detail), R.id.content_tv).equals(content));
        // head_list must show one entry per like that the server counts.
        int likes = praiseCount(Integer.valueOf(id));
        assertEquals(likes, count(v(detail), R.id.head_list));

        tap(detail.findViewById(R.id.dianzan));
        // != rather than a fixed step, because this account may already have liked the topic;
        // either way the avatar list must follow the new server count.
        TestSupport.waitFor(() -> praiseCount(Integer.valueOf(id)) != likes && count(v(detail), R.id.head_list) == praiseCount(Integer.valueOf(id)));
        tap(detail.findViewById(R.id.dianzan_count));
        // The likers dialog is searched for its first RecyclerView, which must list as many users
        // as head_list.
        RecyclerView likers = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(count(v(detail), R.id.head_list), likers.getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().dismiss();

        // A pageSize of 100 is used so that one page holds all existing replies; the new reply is
        // then expected at index replies.
        int replies = result(NetworkUtil.getApiService().queryReply(params("ref_id", id, "page", 1, "pageSize", 100))).size();
        tap(detail.findViewById(R.id.reply_tip));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.reply_item).getVisibility());
        EditText input = (EditText) detail.findViewById(R.id.pinglun_content);
        input.setText("好帖");
        // The cursor is moved to the end so that the emoji below goes after the typed text.
        input.setSelection(input.length());
        tap(detail.findViewById(R.id.biaoqing));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.emojicons).getVisibility());
        detail.onEmojiconClicked(Emojicon.fromCodePoint(0x1F44D));
        tap(detail.findViewById(R.id.to_xiangce));
        File photo = photo();
        // The gallery result is delivered by hand, with the temp file's path under
        // EXTRA_SELECTED_IMAGES.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", new ArrayList<>(Arrays.asList(photo.getPath()))));
        tap(detail.findViewById(R.id.send));
        TestSupport.waitFor(() -> count(v(detail), R.id.pinglun_list) == replies + 1);
        MobileReplyVo reply = ((CommentDAdapter) ((RecyclerView) detail.findViewById(R.id.pinglun_list)).getAdapter()).getItemData(replies);
        assertEquals("好帖" + new String(Character.toChars(0x1F44D)), reply.getContent());
        // After sending, the reply bar must be hidden again.
        assertEquals(View.GONE, detail.findViewById(R.id.reply_item).getVisibility());
        // The uploaded image is read back from SERVER_URL plus the reply's relative path, and must
        // match the PNG file byte for byte.
        try (InputStream in = new URL(UrlConstant.SERVER_URL + reply.getImgs().get(0)).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), readAll(in));
        }

        // 回复某条回复：回复对象是那条的作者
        tap(row(v(detail), R.id.pinglun_list, 0).findViewById(R.id.reply));
        // Read after the tap on row 0, because the expected "回复" name is the author of that first
        // reply.
        MobileReplyVo first = ((CommentDAdapter) ((RecyclerView) detail.findViewById(R.id.pinglun_list)).getAdapter()).getItemData(0);
        ((EditText) detail.findViewById(R.id.pinglun_content)).setText("同意");
        tap(detail.findViewById(R.id.send));
        TestSupport.waitFor(() -> count(v(detail), R.id.pinglun_list) == replies + 2);
        // The second new reply sits at index replies + 1, right after the first one added at index
        // replies.
        assertTrue(text(row(v(detail), R.id.pinglun_list, replies + 1), R.id.name).contains(" 回复 " + first.getFu_user_name()));
    }

    @Test
    public void circleShowsSubCirclesRecommendedAndFilteredTopics() throws Exception {
        MainActivity main = home();
        View feed = moments(main);
        // Circles load separately from the topics, so the test waits for them before tapping.
        TestSupport.waitFor(() -> count(feed, R.id.circle_list) > 0);
        // 点击由 MaterialRippleLayout 交给它的子 View
        tap(((ViewGroup) row(feed, R.id.circle_list, 0)).getChildAt(0));
        TopicActivity circle = follow(main, TopicActivity.class);
        // The first circle row must open TopicActivity with id "1", the circle that circlePage and
        // the detail request use.
        assertEquals("1", circle.getIntent().getStringExtra("id"));
        Map<?, ?> detail = (Map<?, ?>) data(NetworkUtil.getApiService().queryFriendsCircleDetail(params("id", 1)));
        List<?> subs = (List<?>) detail.get("second_list");
        List<?> recommend = (List<?>) detail.get("recommend_list");
        int all = result(NetworkUtil.getApiService().queryTopicPage(circlePage(""))).size();
        TestSupport.waitFor(() -> count(v(circle), R.id.quan_list) == subs.size() + 1 && count(v(circle), R.id.recyclerview) == all
                && count(v(circle), R.id.recommend_list) == recommend.size());
        // The first recommended row must show the circle title passed in the intent.
        assertEquals(circle.getIntent().getStringExtra("title"), text(row(v(circle), R.id.recommend_list, 0), R.id.circle1));

        Map<?, ?> sub = (Map<?, ?>) subs.get(0);
        int filtered = result(NetworkUtil.getApiService().queryTopicPage(circlePage("" + ((Number) sub.get("id")).intValue()))).size();
        assertNotEquals(all, filtered);
        tap(row(v(circle), R.id.quan_list, 1));
        TestSupport.waitFor(() -> count(v(circle), R.id.recyclerview) == filtered);
        assertEquals(sub.get("name"), ((TextView) circle.findViewById(R.id.topic_label)).getText().toString());
    }

    @Test
    public void newTopicNeedsACircleAndShowsInTheFeed() throws Exception {
        login("13800000001", "123456");
        MainActivity main = home();
        View feed = moments(main);
        tap(feed.findViewById(R.id.new_topic));
        // The request intent is kept, so that its result can be delivered to main later.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        NewTopicActivity newTopic = follow(request, NewTopicActivity.class);
        TestSupport.waitFor(() -> count(v(newTopic), R.id.quan_list) > 0);
        String content = "今天练了侧方停车 " + System.nanoTime();
        ((EditText) newTopic.findViewById(R.id.content_et)).setText(content);
        tap(newTopic.findViewById(R.id.title_right));
        // Submitting before picking a circle must be refused with this toast.
        assertEquals("请选择圈子", ShadowToast.getTextOfLatestToast());

        tap(row(v(newTopic), R.id.quan_list, 0));
        tap(newTopic.findViewById(R.id.title_right));
        TestSupport.waitFor(newTopic::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(newTopic).getResultCode());
        // newTopic was built on its own, so its result reaches main only through receiveResult.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        // The new post must appear as the first feed row once main has the OK result.
        TestSupport.waitFor(() -> topic(feed, 0).getContent().equals(content));
    }

    @Test
    public void ownTopicIsDeletedAndFollowShowsOnTheOtherHome() throws Exception {
        login("13800000001", "123456");
        // The topic is created through the API with this session's user_id and token, added by
        // me().
        Map<?, ?> made = (Map<?, ?>) data(NetworkUtil.getApiService().publishTopic(me("content", "要删的动态", "imgs", "", "second_circle_id", 1)));
        int id = ((Number) made.get("id")).intValue();
        PersonalHomeActivity home = Robolectric.buildActivity(PersonalHomeActivity.class).setup().get();
        // The newest row of the own home must be the topic just made before delete is tapped.
        TestSupport.waitFor(() -> count(v(home), R.id.recyclerview) > 0 && topic(v(home), 0).getId() == id);
        tap(row(v(home), R.id.recyclerview, 0).findViewById(R.id.delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list may be left empty after the delete, so an empty list also counts as done.
        TestSupport.waitFor(() -> count(v(home), R.id.recyclerview) == 0 || topic(v(home), 0).getId() != id);
        // The server must no longer answer the deleted topic's detail with code 200.
        assertNotEquals(200, NetworkUtil.getApiService().queryTopicDetail(params("id", id)).toBlocking().first().getCode());

        PersonalOtherHomeActivity other = Robolectric.buildActivity(PersonalOtherHomeActivity.class,
                new Intent().putExtra("id", "2")).setup().get();
        // The state before following is read as user 1 viewing user 2, the same pair the screen
        // shows.
        Map<?, ?> before = (Map<?, ?>) data(NetworkUtil.getApiService().queryOthersHome(params("id", 2, "user_id", 1, "page", 1, "pageSize", 20)));
        boolean following = ((Number) before.get("is_attention")).intValue() == 1;
        int fans = ((Number) before.get("fans_count")).intValue();
        TestSupport.waitFor(() -> text(v(other), R.id.user_counts).contains("粉丝 " + fans));
        tap(other.findViewById(R.id.attention));
        // One tap toggles following: fans 5 while not following must show "已关注" and 6, while
        // following it must show "+ 关注" and 4.
        TestSupport.waitFor(() -> text(v(other), R.id.attention).equals(following ? "+ 关注" : "已关注")
                && text(v(other), R.id.user_counts).contains("粉丝 " + (fans + (following ? -1 : 1))));
        // The second tap reverts the follow, so fans return to their first value.
        tap(other.findViewById(R.id.attention));
        TestSupport.waitFor(() -> text(v(other), R.id.user_counts).contains("粉丝 " + fans));
    }

    @Test
    public void staleSessionOnALikeLogsOutAndAsksForLogin() throws Exception {
        login("13800000001", "123456");
        // 另一台设备登录同一账号：本机的 token 失效
        data(NetworkUtil.getApiService().userLogin(params("phone", "13800000001", "password", "123456")));
        TopicActivity circle = Robolectric.buildActivity(TopicActivity.class,
                new Intent().putExtra("id", "1").putExtra("title", "科一交流")).setup().get();
        // The circle screen is built directly with the extras that the circle row would pass.
        TestSupport.waitFor(() -> count(v(circle), R.id.recyclerview) > 0);
        tap(row(v(circle), R.id.recyclerview, 0).findViewById(R.id.dianzan_item));
        // A like rejected for the stale token must clear the cached login, then start
        // LoginActivity.
        TestSupport.waitFor(() -> !UserCache.getInstance(circle).isLogined());
        assertEquals(LoginActivity.class.getName(), shadowOf(circle).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recycledReplyRowDropsThePreviousPhotos() {
        // The adapter is driven without a RecyclerView, so one holder can be bound to two replies
        // in turn, as a recycled row would be.
        CommentDAdapter adapter = new CommentDAdapter(Robolectric.buildActivity(Activity.class).setup().get());
        // The topic's author is user 1, which is the fu_user_id of the second reply.
        adapter.setTopicUserId(1);
        adapter.addItems(Arrays.asList(
                GsonUtil.getGson().fromJson("{fu_user_id:2,fu_user_name:'王教练',content:'有图',imgs:['images/topic1.png']}", MobileReplyVo.class),
                GsonUtil.getGson().fromJson("{fu_user_id:1,fu_user_name:'小白学车',content:'无图',imgs:[]}", MobileReplyVo.class)));
        // A null parent is passed; the holder is only bound, never attached to a list.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(null, 0);
        adapter.onBindViewHolder(holder, 0);
        RecyclerView photos = (RecyclerView) holder.itemView.findViewById(R.id.ninePhoto);
        assertEquals(1, photos.getAdapter().getItemCount());
        // Rebinding the same holder to the reply without images must empty the nested photo list,
        // from 1 item to 0.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(0, photos.getAdapter().getItemCount());
    }

    // --- helpers

    private static void chooseBank() {
        // Bank row with id 1 and tiku id "7"; home() writes it before the host is built, while the
        // first test writes it only after the host's first start request.
        LocalInfo local = new LocalInfo();
        local.setId(1L);
        local.setUser_tiku_id("7");
        LocalDao.insertLocal(local);
    }

    /** The home host with a bank chosen, its feed loaded. */
    private static MainActivity home() throws InterruptedException {
        // The bank is written first, so this host can go straight to its tabs without the chooser
        // result the first test delivers.
        chooseBank();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        showMoments(main);
        TestSupport.waitFor(() -> count(moments(main), R.id.recyclerview) > 0);
        return main;
    }

    /**
     * Selects the pager page whose title is "动态"; with no match the current page stays, and with
     * several the last one wins because the loop does not stop.
     */
    private static void showMoments(MainActivity main) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if ("动态".equals(pager.getAdapter().getPageTitle(i))) {
                pager.setCurrentItem(i);
            }
        }
        // Idling the main looper runs the posted fragment work, so moments() can find the
        // fragment's view right after this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, or null if the tree
     * has none.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The session lands in UserCache and stays there for every screen the test builds afterwards.
     */
    private static void login(String phone, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        // Passes once UserCache reports a login, read from the application context rather than
        // from the login activity.
        TestSupport.waitFor(() -> UserCache.getInstance(RuntimeEnvironment.getApplication()).isLogined());
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        return follow(shadowOf(from).getNextStartedActivity(), type);
    }

    /**
     * Checks the target class, then builds that activity with the very intent, so its extras reach
     * getIntent().
     */
    private static <T extends Activity> T follow(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Wall-clock time of the last tap, shared by all tests in this class.
     */
    private static long lastTap;

    /** A tap over a second after the last (quicker ones are dropped as double taps, by the wall clock). */
    private static void tap(View view) throws InterruptedException {
        // Sleeps for what is left of 1100 ms since the last tap: last tap at 1000 ms and now at
        // 1400 ms gives a 700 ms sleep.
        Thread.sleep(Math.max(0, lastTap + 1100 - System.currentTimeMillis()));
        lastTap = System.currentTimeMillis();
        // The looper's clock is also moved forward 1100 ms, so a guard reading that clock sees the
        // gap too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        // Runs the work posted by the click before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives 0 when the root, the list or its adapter is missing, so wait conditions can be checked
     * before a screen has loaded.
     */
    private static int count(View root, int listId) {
        RecyclerView list = root == null ? null : (RecyclerView) root.findViewById(listId);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    private static MobileTopicListVo topic(View root, int position) {
        // Only valid for lists whose adapter is a BaseRecyclerAdapter of topics; any other adapter
        // throws a ClassCastException.
        return ((BaseRecyclerAdapter<MobileTopicListVo>) ((RecyclerView) root.findViewById(R.id.recyclerview)).getAdapter())
                .getItemData(position);
    }

    /** A row of a list, laid out. */
    private static View row(View root, int listId, int position) {
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        // Exact width of 480 px and unspecified height, so the list lays out rows past a screen's
        // height; getChildAt(position) is then used as the adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.getChildAt(position);
    }

    private static View v(Activity activity) {
        // The decor view covers the whole window, so findViewById reaches every view of the
        // activity.
        return activity.getWindow().getDecorView();
    }

    /** The Moment tab's view, once shown. */
    private static View moments(MainActivity main) {
        // Returns null until a MomentFragment is attached; count() handles that null.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MomentFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads arguments as key, value pairs; a key must be a String, a later duplicate key
     * overwrites the earlier one, and an odd count throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * Adds the cached session's user_id and token, so it may be called only after login().
     */
    private static Map<String, Object> me(Object... keyValues) {
        Map<String, Object> map = params(keyValues);
        map.put("user_id", UserCache.getInstance(RuntimeEnvironment.getApplication()).getmUserSession().getUser().getId());
        map.put("token", UserCache.getInstance(RuntimeEnvironment.getApplication()).getmUserSession().getToken());
        return map;
    }

    /**
     * Empty strings send no user or circle filter; pageSize 20 is the count that the first feed
     * test expects.
     */
    private static Map<String, Object> feedPage(int page) {
        return params("page", page, "pageSize", 20, "user_id", "", "query_user_id", "", "first_circle_id", "",
                "second_circle_id", "", "order_by", 2);
    }

    /**
     * first_circle_id "1" matches the circle opened in the tests; an empty secondCircleId covers
     * the whole circle.
     */
    private static Map<String, Object> circlePage(String secondCircleId) {
        return params("page", 1, "pageSize", 20, "user_id", "", "query_user_id", "", "first_circle_id", "1",
                "second_circle_id", secondCircleId, "order_by", 2);
    }

    /**
     * Blocks for the first emission and fails with the server's msg unless the code is 200.
     */
    private static Object data(Observable<ResultJson> call) {
        ResultJson result = call.toBlocking().first();
        assertEquals(result.getMsg(), 200, result.getCode());
        return result.getData();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> result(Observable<ResultJson> call) {
        // The list under "result" in the data map, as returned by the paged queries.
        return (List<Map<String, Object>>) ((Map<?, ?>) data(call)).get("result");
    }

    /**
     * praise_count read fresh from the server's topic detail on every call, so wait conditions can
     * poll it.
     */
    private static int praiseCount(int topicId) {
        return ((Number) ((Map<?, ?>) data(NetworkUtil.getApiService().queryTopicDetail(params("id", topicId)))).get("praise_count")).intValue();
    }

    private static File photo() throws Exception {
        File file = File.createTempFile("reply", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 PNG; the quality of 100 is ignored because PNG compression is lossless.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies 4096 bytes at a time until read returns -1 at end of stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
