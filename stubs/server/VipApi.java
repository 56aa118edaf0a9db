// Stand-in for the app's backend (not available): VIP courses and their orders, mock-exam results and the weekly ranking, free VIP minutes.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StandInServer.page;
import static server.StandInServer.row;

/**
 * Buying is a billing service: buyVipCourse only opens an order and answers it unpaid. An order
 * becomes paid (and its buyer VIP) only through {@link #pay}, which the app never reaches.
 */
public class VipApi {
    private static final String ACCESS = "mobile/api/user/access/";

    /** id, name, price (分), introduction, valid_days */
    public final List<Map<String, Object>> courses = new ArrayList<>();
    /**
     * Newest first: id, order_no, user_id, vip_course_id, name, price, introduction, pay_way
     * (1 微信 / 2 支付宝), status (0 未支付 / 1 已支付), create_time, pay_time and expire_time ("" until paid).
     */
    public final List<Map<String, Object>> orders = new ArrayList<>();
    /** Mock-exam results: user_id, nick_name, headimg, storehouse_id (String), kemu, score, cost_time (s), time (ms). */
    public final List<Map<String, Object>> records = new ArrayList<>();
    private final StandInServer s;

    public VipApi(StandInServer s) {
        this.s = s;
        seed();
        s.api("mobile/api/open/queryVipCoursePage.htm", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : courses) {
                int sold = 0;
                for (Map<String, Object> o : orders) {
                    if (o.get("vip_course_id").equals(c.get("id")) && o.get("status").equals(1)) {
                        sold++;
                    }
                }
                list.add(row("id", c.get("id"), "name", c.get("name"), "price", c.get("price"),
                        "introduction", c.get("introduction"), "sell_count", sold));
            }
            return page(list, r);
        });
        s.api(ACCESS + "buyVipCourse.htm", r -> {
            Map<String, Object> user = s.requireUser(r);
            Map<String, Object> course = null;
            for (Map<String, Object> c : courses) {
                if (c.get("id").equals(r.getInt("vip_course_id", -1))) {
                    course = c;
                }
            }
            if (course == null) {
                throw new StandInServer.ApiError(-1, "课程不存在");
            }
            int payWay = r.getInt("pay_way", 0);
            if (payWay != 1 && payWay != 2) {
                throw new StandInServer.ApiError(-2, "请选择支付方式");
            }
            Map<String, Object> order = row("id", orders.size() + 1,
                    "order_no", "VIP" + System.currentTimeMillis() + (orders.size() + 1), "user_id", user.get("id"),
                    "vip_course_id", course.get("id"), "name", course.get("name"), "price", course.get("price"),
                    "introduction", course.get("introduction"), "pay_way", payWay, "status", 0,
                    "create_time", time(System.currentTimeMillis()), "pay_time", "", "expire_time", "");
            orders.add(0, order);
            return row("order_no", order.get("order_no"), "price", order.get("price"), "pay_way", payWay, "status", 0);
        });
        s.api("mobile/api/open/weekTop.htm", r -> {
            // each user's best of this week: higher score first, then shorter time
            Map<Object, Map<String, Object>> best = new LinkedHashMap<>();
            for (Map<String, Object> rec : records) {
                if (rec.get("storehouse_id").equals(r.get("storehouse_id")) && rec.get("kemu").equals(r.getInt("kemu", 0))
                        && (Long) rec.get("time") >= weekStart()) {
                    Map<String, Object> b = best.get(rec.get("user_id"));
                    if (b == null || better(rec, b)) {
                        best.put(rec.get("user_id"), rec);
                    }
                }
            }
            List<Map<String, Object>> list = new ArrayList<>(best.values());
            list.sort((a, b) -> better(a, b) ? -1 : better(b, a) ? 1 : 0);
            List<Map<String, Object>> top = new ArrayList<>();
            for (Map<String, Object> rec : list.subList(0, Math.min(20, list.size()))) {
                top.add(row("user_id", rec.get("user_id"), "nick_name", rec.get("nick_name"), "headimg", rec.get("headimg"),
                        "score", rec.get("score"), "cost_time", rec.get("cost_time")));
            }
            return top;
        });
        s.api(ACCESS + "uploadExamRecord.htm", r -> {
            Map<String, Object> user = s.requireUser(r);
            records.add(row("user_id", user.get("id"), "nick_name", user.get("nick_name"), "headimg", user.get("headimg"),
                    "storehouse_id", r.get("storehouse_id"), "kemu", r.getInt("kemu", 0), "score", r.getInt("score", 0),
                    "cost_time", r.getInt("cost_time", 0), "time", System.currentTimeMillis()));
            return row("score", r.getInt("score", 0));
        });
        s.api(ACCESS + "updateUserFreeMinutes.htm", r -> {
            Map<String, Object> user = s.requireUser(r);
            int minutes = r.getInt("free_vip_minutes", -1);
            if (minutes < 0) {
                throw new StandInServer.ApiError(-1, "剩余时间有误");
            }
            // the free time only runs down
            Object now = user.get("free_vip_minutes");
            user.put("free_vip_minutes", now instanceof Integer ? Math.min((Integer) now, minutes) : 0);
            return row("free_vip_minutes", user.get("free_vip_minutes"));
        });
        s.api(ACCESS + "enableBuy.htm", r -> {
            // 教练、陪驾开启或关闭自己的课程购买
            Map<String, Object> user = s.requireUser(r);
            Object identity = user.get("identity_type");
            if (!Integer.valueOf(2).equals(identity) && !Integer.valueOf(3).equals(identity)) {
                throw new StandInServer.ApiError(-1, "仅教练或陪驾可设置");
            }
            user.put("enable_buy", r.getInt("enable", 0) == 1 ? 1 : 0);
            return row("enable_buy", user.get("enable_buy"));
        });
    }

    /**
     * The billing service's confirmation of an order (for tests): marks it paid and makes its
     * buyer VIP until the course's days run out.
     */
    public Map<String, Object> pay(String orderNo) {
        synchronized (s) {
            return payLocked(orderNo);
        }
    }

    private Map<String, Object> payLocked(String orderNo) {
        for (Map<String, Object> o : orders) {
            if (o.get("order_no").equals(orderNo) && o.get("status").equals(0)) {
                Calendar c = Calendar.getInstance();
                o.put("status", 1);
                o.put("pay_time", time(c.getTimeInMillis()));
                for (Map<String, Object> course : courses) {
                    if (course.get("id").equals(o.get("vip_course_id"))) {
                        c.add(Calendar.DAY_OF_MONTH, (Integer) course.get("valid_days"));
                    }
                }
                o.put("expire_time", time(c.getTimeInMillis()));
                s.users.get(o.get("user_id")).put("is_vip", 1);
                return o;
            }
        }
        throw new IllegalArgumentException("no unpaid order " + orderNo);
    }

    private static boolean better(Map<String, Object> a, Map<String, Object> b) {
        int byScore = Integer.compare((Integer) a.get("score"), (Integer) b.get("score"));
        return byScore > 0 || byScore == 0 && (Integer) a.get("cost_time") < (Integer) b.get("cost_time");
    }

    /** Monday 00:00 of this week, as the app counts it. */
    static long weekStart() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private void seed() {
        courses.add(row("id", 1, "name", "科目一VIP精讲", "price", 3800, "valid_days", 365,
                "introduction", "科目一VIP精选题、易错题专项练习，题目配语音讲解"));
        courses.add(row("id", 2, "name", "科目四VIP精讲", "price", 3800, "valid_days", 365,
                "introduction", "科目四VIP精选题、易错题专项练习，题目配语音讲解"));
        courses.add(row("id", 3, "name", "科一科四全科VIP", "price", 6800, "valid_days", 365,
                "introduction", "科目一、科目四全部VIP题库，一年有效"));
        // this week's results of a few learners (小车题库 7), and one from last week that the ranking leaves out
        Object[][] results = {
                {101, "驾考达人", "images/head1.png", 1, 98, 1260}, {102, "一次过", "images/head2.png", 1, 96, 1500},
                {103, "新手上路", "", 1, 96, 1380}, {104, "老司机", "images/head1.png", 1, 92, 2100},
                {105, "学车小王", "", 1, 90, 1800}, {101, "驾考达人", "images/head1.png", 1, 88, 900},
                {102, "一次过", "images/head2.png", 4, 94, 1100}, {106, "稳稳的", "", 4, 90, 1300},
                {108, "刚起步", "", 1, 2, 300},
        };
        long start = weekStart();
        for (int i = 0; i < results.length; i++) {
            Object[] v = results[i];
            records.add(row("user_id", v[0], "nick_name", v[1], "headimg", v[2], "storehouse_id", "7", "kemu", v[3],
                    "score", v[4], "cost_time", v[5], "time", Math.max(start, System.currentTimeMillis() - (i + 1) * 60000L)));
        }
        records.add(row("user_id", 107, "nick_name", "上周冠军", "headimg", "", "storehouse_id", "7", "kemu", 1,
                "score", 100, "cost_time", 600, "time", start - 86400000L));
    }
}
