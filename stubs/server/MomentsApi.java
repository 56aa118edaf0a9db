// Stand-in for the app's backend (not available): the moments community — circles, topics, replies, follows, photo uploads.
package server;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.StandInServer.page;
import static server.StandInServer.row;

/**
 * Topics are kept newest first, replies oldest first (floor order). Praises of topics are the
 * comments part's praises with ref_type 1. A user's follows are pairs {follower, followed}.
 */
public class MomentsApi {
    private static final String OPEN = "mobile/api/open/";
    private static final String ACCESS = "mobile/api/user/access/";
    private static final int REF_TOPIC = 1;

    public final List<Map<String, Object>> circles = new ArrayList<>();
    public final List<Map<String, Object>> subCircles = new ArrayList<>();
    public final List<Map<String, Object>> topics = new ArrayList<>();
    public final List<Map<String, Object>> replies = new ArrayList<>();
    public final List<int[]> attentions = new ArrayList<>();
    private final StandInServer s;
    private int nextId = 1;

    public MomentsApi(StandInServer s) {
        this.s = s;
        seed();
        s.api(OPEN + "queryFriendsCirclelist.htm", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : circles) {
                list.add(circleVo(c));
            }
            return list;
        });
        s.api(OPEN + "queryFriendsCircleDetail.htm", r -> {
            Map<String, Object> circle = circleVo(find(circles, r.getInt("id", 0), "圈子不存在"));
            List<Map<String, Object>> recommend = new ArrayList<>();
            for (Map<String, Object> t : topics) {
                if (t.get("first_circle_id").equals(circle.get("id")) && (Integer) t.get("recommend") == 1) {
                    recommend.add(row("id", t.get("id"), "first_circle_name", circle.get("name"),
                            "second_circle_name", find(subCircles, (Integer) t.get("second_circle_id"), "").get("name"),
                            "content", t.get("content")));
                }
            }
            circle.put("recommend_list", recommend);
            return circle;
        });
        s.api(OPEN + "queryTopicPage.htm", r -> {
            int viewer = r.getInt("user_id", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : topics) {
                if (matches(t, "user_id", r.get("query_user_id")) && matches(t, "first_circle_id", r.get("first_circle_id"))
                        && matches(t, "second_circle_id", r.get("second_circle_id"))) {
                    list.add(topicVo(t, viewer));
                }
            }
            if (r.getInt("order_by", 2) == 1) {
                // 热门：点赞多的在前（同数时新的在前）
                list.sort((a, b) -> (Integer) b.get("praise_count") - (Integer) a.get("praise_count"));
            }
            return page(list, r);
        });
        s.api(OPEN + "queryTopicDetail.htm", r -> {
            Map<String, Object> topic = find(topics, r.getInt("id", 0), "话题不存在或已删除");
            Map<String, Object> vo = topicVo(topic, r.getInt("user_id", 0));
            List<Map<String, Object>> praiseList = new ArrayList<>();
            for (int userId : praisers((Integer) topic.get("id"))) {
                Map<String, Object> u = s.users.get(userId);
                praiseList.add(row("user_id", userId, "user_name", u.get("nick_name"), "headimg", u.get("headimg")));
            }
            vo.put("praise_list", praiseList);
            return vo;
        });
        s.api(OPEN + "queryReply.htm", r -> {
            Map<String, Object> topic = find(topics, r.getInt("ref_id", 0), "话题不存在或已删除");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> reply : replies) {
                if (reply.get("ref_id").equals(topic.get("id"))) {
                    Map<String, Object> fu = s.users.get(reply.get("fu_user_id"));
                    Map<String, Object> tu = s.users.get(reply.get("tu_user_id"));
                    list.add(row("id", reply.get("id"), "ref_type", 5, "ref_id", topic.get("id"), "ref_content", topic.get("content"),
                            "fu_user_id", fu.get("id"), "fu_user_name", fu.get("nick_name"), "fu_user_headimg", fu.get("headimg"),
                            "tu_user_id", tu == null ? null : tu.get("id"), "tu_user_name", tu == null ? null : tu.get("nick_name"),
                            "tu_user_headimg", tu == null ? null : tu.get("headimg"), "content", reply.get("content"),
                            "imgs", reply.get("imgs"), "create_time", reply.get("create_time"), "is_read", reply.get("is_read")));
                }
            }
            return page(list, r);
        });
        s.api(ACCESS + "submitReply.htm", r -> {
            int me = (Integer) s.requireUser(r).get("id");
            Map<String, Object> topic = find(topics, r.getInt("ref_id", 0), "话题不存在或已删除");
            List<String> imgs = imgs(r.get("imgs"));
            if (r.get("content").isEmpty() && imgs.isEmpty()) {
                throw new StandInServer.ApiError(-1, "回复内容不能为空");
            }
            Integer to = r.get("reply_user_id").isEmpty() ? null : r.getInt("reply_user_id", 0);
            if (to != null && !s.users.containsKey(to)) {
                throw new StandInServer.ApiError(-2, "被回复的用户不存在");
            }
            int id = nextId++;
            replies.add(row("id", id, "ref_id", topic.get("id"), "fu_user_id", me, "tu_user_id", to,
                    "content", r.get("content"), "imgs", imgs, "create_time", now(), "is_read", 0));
            return row("id", id);
        });
        s.api(ACCESS + "publishTopic.htm", r -> {
            int me = (Integer) s.requireUser(r).get("id");
            List<String> imgs = imgs(r.get("imgs"));
            if (r.get("content").isEmpty() && imgs.isEmpty()) {
                throw new StandInServer.ApiError(-1, "话题内容不能为空");
            }
            Map<String, Object> sub = find(subCircles, r.getInt("second_circle_id", 0), "请选择圈子");
            int id = nextId++;
            topics.add(0, row("id", id, "user_id", me, "content", r.get("content"), "imgs", imgs,
                    "first_circle_id", sub.get("first_circle_id"), "second_circle_id", sub.get("id"),
                    "recommend", 0, "create_time", now()));
            return row("id", id);
        });
        s.api(ACCESS + "deleteTopic.htm", r -> {
            int me = (Integer) s.requireUser(r).get("id");
            Map<String, Object> topic = find(topics, r.getInt("id", 0), "话题不存在或已删除");
            if ((Integer) topic.get("user_id") != me) {
                throw new StandInServer.ApiError(-2, "只能删除自己的话题");
            }
            topics.remove(topic);
            replies.removeIf(reply -> reply.get("ref_id").equals(topic.get("id")));
            return null;
        });
        s.api(ACCESS + "queryMyselfHome.htm", r -> {
            int me = (Integer) s.requireUser(r).get("id");
            return home(me, me, r);
        });
        s.api(OPEN + "queryOthersHome.htm", r -> {
            int id = r.getInt("id", 0);
            if (!s.users.containsKey(id)) {
                throw new StandInServer.ApiError(-1, "用户不存在");
            }
            return home(id, r.getInt("user_id", 0), r);
        });
        s.api(ACCESS + "addOrCancleAttention.htm", r -> {
            int me = (Integer) s.requireUser(r).get("id");
            int other = r.getInt("attention_user_id", 0);
            if (!s.users.containsKey(other) || other == me) {
                throw new StandInServer.ApiError(-1, "不能关注该用户");
            }
            if (!attentions.removeIf(a -> a[0] == me && a[1] == other)) {
                attentions.add(new int[]{me, other});
            }
            return row("is_attention", follows(me, other) ? 1 : 0, "fans_count", count(1, other));
        });
        s.api("signleImageUpload.htm", r -> {
            String path = upload(r);
            if (path == null) {
                throw new StandInServer.ApiError(-1, "没有上传图片");
            }
            return row("path", path);
        });
    }

    /** The user ids that praised the topic (kept by the comments part, oldest first), latest first. */
    public List<Integer> praisers(int topicId) {
        List<Integer> ids = new ArrayList<>();
        for (Map<String, Object> p : s.part(CommentsApi.class).praises) {
            if (p.get("ref_type").equals(REF_TOPIC) && p.get("ref_id").equals(topicId)) {
                ids.add(0, (Integer) p.get("user_id"));
            }
        }
        return ids;
    }

    private Map<String, Object> circleVo(Map<String, Object> c) {
        List<Map<String, Object>> subs = new ArrayList<>();
        for (Map<String, Object> sub : subCircles) {
            if (sub.get("first_circle_id").equals(c.get("id"))) {
                subs.add(row("id", sub.get("id"), "name", sub.get("name"), "first_circle_id", c.get("id")));
            }
        }
        return row("id", c.get("id"), "name", c.get("name"), "icon", c.get("icon"), "second_list", subs);
    }

    private Map<String, Object> topicVo(Map<String, Object> t, int viewer) {
        Map<String, Object> u = s.users.get(t.get("user_id"));
        List<Integer> praisers = praisers((Integer) t.get("id"));
        int replyCount = 0;
        for (Map<String, Object> reply : replies) {
            replyCount += reply.get("ref_id").equals(t.get("id")) ? 1 : 0;
        }
        return row("id", t.get("id"), "user_id", u.get("id"), "user_name", u.get("nick_name"), "headimg", u.get("headimg"),
                "content", t.get("content"), "imgs", t.get("imgs"), "create_time", t.get("create_time"),
                "first_circle_id", t.get("first_circle_id"),
                "first_circle_name", find(circles, (Integer) t.get("first_circle_id"), "").get("name"),
                "second_circle_id", t.get("second_circle_id"),
                "second_circle_name", find(subCircles, (Integer) t.get("second_circle_id"), "").get("name"),
                "praise_count", praisers.size(), "reply_count", replyCount > 0 ? replyCount : null,
                "is_praise", praisers.contains(viewer) ? 1 : 0, "recommend", t.get("recommend"));
    }

    /** A user's page: who they are, the counts, whether the viewer follows them, and a page of their topics. */
    private Map<String, Object> home(int userId, int viewer, StandInServer.Req r) {
        Map<String, Object> u = s.users.get(userId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : topics) {
            if ((Integer) t.get("user_id") == userId) {
                list.add(topicVo(t, viewer));
            }
        }
        Map<String, Object> home = page(list, r);
        home.putAll(row("user_id", userId, "user_name", u.get("nick_name"), "headimg", u.get("headimg"),
                "topic_count", list.size(), "attention_count", count(0, userId), "fans_count", count(1, userId),
                "is_attention", follows(viewer, userId) ? 1 : 0));
        return home;
    }

    public boolean follows(int follower, int followed) {
        for (int[] a : attentions) {
            if (a[0] == follower && a[1] == followed) {
                return true;
            }
        }
        return false;
    }

    /** side 0: whom the user follows; side 1: the user's fans. */
    private int count(int side, int userId) {
        int n = 0;
        for (int[] a : attentions) {
            n += a[side] == userId ? 1 : 0;
        }
        return n;
    }

    private static boolean matches(Map<String, Object> t, String key, String filter) {
        return filter.isEmpty() || String.valueOf(t.get(key)).equals(filter);
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, int id, String missing) {
        for (Map<String, Object> m : list) {
            if ((Integer) m.get("id") == id) {
                return m;
            }
        }
        if (missing.isEmpty()) {
            return row("id", id, "name", "");
        }
        throw new StandInServer.ApiError(-1, missing);
    }

    /** "a.png,b.png" → the paths that this server holds. */
    private List<String> imgs(String joined) {
        List<String> list = new ArrayList<>();
        for (String path : joined.split(",")) {
            if (!path.trim().isEmpty()) {
                if (!s.files.containsKey(path.trim())) {
                    throw new StandInServer.ApiError(-3, "图片不存在，请重新上传");
                }
                list.add(path.trim());
            }
        }
        return list;
    }

    /** Keeps the first file of a multipart/form-data body under upload/; its path, or null. */
    private String upload(StandInServer.Req r) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType == null ? "" : r.contentType);
        if (!m.find()) {
            return null;
        }
        // ISO-8859-1 keeps each byte as one char, so the file bytes survive the split
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + Pattern.quote(m.group(1)))) {
            int headEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(headEnd < 0 ? "" : part.substring(0, headEnd));
            if (name.find() && part.endsWith("\r\n")) {
                String ext = name.group(1).contains(".") ? name.group(1).substring(name.group(1).lastIndexOf('.')) : ".png";
                String path = "upload/" + (nextId++) + ext.toLowerCase(Locale.ROOT);
                s.files.put(path, part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                return path;
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    // --- seed data

    private static final String[][] CIRCLES = {
            {"科一交流", "理论学习", "考试经验"}, {"科二交流", "倒车入库", "侧方停车"}, {"科三交流", "灯光模拟", "路考心得"},
            {"科四交流", "安全文明", "考前冲刺"}, {"领证圈", "领证晒照", "新手上路"}};
    private static final String[] TOPICS = {
            "今天科一模拟考了96分，明天正式考试，有点紧张！", "倒车入库总是压线，大家有什么看点的技巧吗？",
            "灯光模拟记不住，求口诀", "科四的安全文明题好多，刷了三遍错题本终于过了", "拿到驾照啦，感谢教练！",
            "交通标志那一章错得最多，有没有一起背的", "坡道定点停车一次过，分享一下：看准黄线对齐雨刮器",
            "路考的时候一定要记得打转向灯", "考前一晚早点睡，别熬夜刷题", "新手上路第一天，高速上不敢超车",
            "理论考试的时间够用，题目看仔细再选", "侧方停车后视镜看到库角再打满方向"};

    private void seed() {
        int[] colors = {0x42A5F5, 0x66BB6A, 0xFFA726, 0xAB47BC, 0xEF5350};
        for (int c = 0; c < CIRCLES.length; c++) {
            int id = c + 1;
            circles.add(row("id", id, "name", CIRCLES[c][0], "icon", "images/circle" + id + ".png"));
            s.files.put("images/circle" + id + ".png", StandInServer.png(48, 48, colors[c]));
            for (int n = 1; n < CIRCLES[c].length; n++) {
                subCircles.add(row("id", subCircles.size() + 1, "name", CIRCLES[c][n], "first_circle_id", id));
            }
        }
        s.files.put("images/topic1.png", StandInServer.png(160, 120, 0x26A69A));
        s.files.put("images/topic2.png", StandInServer.png(160, 120, 0x5C6BC0));
        // 24 条话题，每小时一条，最新的在前
        long hour = 3600_000L;
        long start = System.currentTimeMillis() - hour;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        for (int i = 0; i < 24; i++) {
            int sub = i % subCircles.size() + 1;
            topics.add(row("id", nextId++, "user_id", i % 3 == 1 ? 2 : 1, "content", TOPICS[i % TOPICS.length],
                    "imgs", i % 4 == 0 ? Arrays.asList("images/topic1.png", "images/topic2.png") : new ArrayList<String>(),
                    "first_circle_id", subCircles.get(sub - 1).get("first_circle_id"), "second_circle_id", sub,
                    "recommend", i % 5 == 0 ? 1 : 0, "create_time", format.format(new Date(start - i * hour))));
        }
        replies.add(row("id", nextId++, "ref_id", 1, "fu_user_id", 2, "tu_user_id", null,
                "content", "加油，肯定能过！", "imgs", new ArrayList<String>(), "create_time", format.format(new Date(start)), "is_read", 0));
        replies.add(row("id", nextId++, "ref_id", 1, "fu_user_id", 1, "tu_user_id", 2,
                "content", "谢谢教练！", "imgs", new ArrayList<String>(), "create_time", format.format(new Date(start + hour / 2)), "is_read", 0));
        attentions.add(new int[]{2, 1});
        for (int[] praise : new int[][]{{2, 1}, {2, 3}, {1, 2}}) {
            s.part(CommentsApi.class).praises.add(row("user_id", praise[0], "ref_type", REF_TOPIC, "ref_id", praise[1]));
        }
    }
}
