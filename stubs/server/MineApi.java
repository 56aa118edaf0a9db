// Stand-in for the app's backend (not available): the user's messages, letters, points, income, contacts and feedback.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static server.StandInServer.page;
import static server.StandInServer.row;

/**
 * The lists of the user's own pages. Each list is kept newest first; rows name their owner by
 * user id. Contacts are users whose "inviter_id" leads back to the user (direct: one step,
 * indirect: two). Replies to the user and follows are read from the moments part, orders from
 * the VIP part. A withdraw or a feedback sends the user a system message.
 */
public class MineApi {
    private static final String ACCESS = "mobile/api/user/access/";

    public final List<Map<String, Object>> messages = new ArrayList<>();
    public final List<Map<String, Object>> letters = new ArrayList<>();
    public final List<Map<String, Object>> integrals = new ArrayList<>();
    public final List<Map<String, Object>> money = new ArrayList<>();
    public final List<Map<String, Object>> feedbackTypes = new ArrayList<>();
    public final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final StandInServer s;
    private int nextId = 1;

    public MineApi(StandInServer s) {
        this.s = s;
        seed();
        s.api(ACCESS + "queryUserMessageInfo.htm", r -> {
            int me = me(r);
            int replyMe = select(replies(me, false), u -> eq(u, "is_read", 0)).size();
            int comment = select(replies(me, true), u -> eq(u, "is_read", 0)).size();
            return row("reply", replyMe + comment, "reply_me", replyMe, "comment", comment,
                    "letter", select(letters, l -> eq(l, "to_user_id", me) && eq(l, "is_read", 0)).size(),
                    "system", select(messages, m -> eq(m, "user_id", me) && eq(m, "is_read", 0)).size());
        });
        s.api(ACCESS + "queryUserMessage.htm", r -> {
            int me = me(r);
            return page(select(messages, m -> eq(m, "user_id", me)), r);
        });
        s.api(ACCESS + "readUserMessage.htm", r -> {
            find(messages, "user_id", r).put("is_read", 1);
            return null;
        });
        s.api(ACCESS + "deleteMessage.htm", r -> {
            messages.remove(find(messages, "user_id", r));
            return null;
        });
        s.api(ACCESS + "queryUserLetter.htm", r -> {
            int me = me(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> l : select(letters, l -> eq(l, "from_user_id", me) || eq(l, "to_user_id", me))) {
                Map<String, Object> from = s.users.get(l.get("from_user_id"));
                Map<String, Object> to = s.users.get(l.get("to_user_id"));
                list.add(row("id", l.get("id"), "letter_type", eq(l, "from_user_id", me) ? 1 : 2,
                        "from_user_id", l.get("from_user_id"), "from_user_name", from.get("nick_name"), "from_headimg", from.get("headimg"),
                        "to_user_id", l.get("to_user_id"), "to_user_name", to.get("nick_name"), "to_headimg", to.get("headimg"),
                        "content", l.get("content"), "create_time", l.get("create_time"), "is_read", l.get("is_read")));
            }
            return page(list, r);
        });
        s.api(ACCESS + "readUserLetter.htm", r -> {
            find(letters, "to_user_id", r).put("is_read", 1);
            return null;
        });
        s.api(ACCESS + "sendLetter.htm", r -> {
            int me = me(r);
            int to = r.getInt("to_user_id", 0);
            if (r.get("content").isEmpty()) {
                throw new StandInServer.ApiError(-1, "私信内容不能为空");
            }
            if (!s.users.containsKey(to) || to == me) {
                throw new StandInServer.ApiError(-2, "收信人不存在");
            }
            letters.add(0, row("id", nextId++, "from_user_id", me, "to_user_id", to, "content", r.get("content"),
                    "create_time", now(), "is_read", 0));
            return null;
        });
        s.api(ACCESS + "queryUserReply.htm", r -> page(replyVos(replies(me(r), false)), r));
        s.api(ACCESS + "queryMyReplyPage.htm", r -> page(replyVos(replies(me(r), true)), r));
        s.api(ACCESS + "readReply.htm", r -> {
            int me = me(r);
            List<Map<String, Object>> mine = replies(me, false);
            mine.addAll(replies(me, true));
            for (Map<String, Object> reply : mine) {
                if (eq(reply, "id", r.getInt("id", 0))) {
                    reply.put("is_read", 1);
                    return null;
                }
            }
            throw new StandInServer.ApiError(-1, "记录不存在");
        });
        s.api(ACCESS + "queryUserAttentionPage.htm", r -> {
            int me = me(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int[] a : s.part(MomentsApi.class).attentions) {
                Map<String, Object> u = s.users.get(a[1]);
                if (a[0] == me && u != null) {
                    list.add(0, row("user_id", a[1], "user_name", u.get("nick_name"), "headimg", u.get("headimg")));
                }
            }
            return page(list, r);
        });
        s.api(ACCESS + "queryUserVipOrderPage.htm", r -> {
            int me = me(r);
            return page(select(s.part(VipApi.class).orders, o -> eq(o, "user_id", me)), r);
        });
        s.api(ACCESS + "queryIntegralPage.htm", r -> {
            int me = me(r);
            return page(select(integrals, i -> eq(i, "user_id", me)), r);
        });
        s.api(ACCESS + "queryUserMoneyPage.htm", r -> {
            int me = me(r);
            return page(select(money, m -> eq(m, "user_id", me)), r);
        });
        s.api(ACCESS + "applyWithdraw.htm", r -> {
            int me = me(r);
            int amount = r.getInt("money", 0);
            if (amount <= 0) {
                throw new StandInServer.ApiError(-1, "请输入正确的提现金额");
            }
            if (amount > balance(me)) {
                throw new StandInServer.ApiError(-2, "提现金额超出可提现余额");
            }
            if (r.get("pay_way").isEmpty() || r.get("account").isEmpty()) {
                throw new StandInServer.ApiError(-3, "请选择提现方式并填写收款账号");
            }
            money.add(0, row("id", nextId++, "user_id", me, "money_type", 3, "money", -amount, "status", 1,
                    "pay_way", r.get("pay_way"), "account", r.get("account"), "create_time", now()));
            tell(me, "提现申请已提交", String.format("你申请提现%.2f元到%s账户，审核通过后到账。", amount / 100.0, r.get("pay_way")));
            return row("balance", balance(me));
        });
        s.api(ACCESS + "queryUserContactCount.htm", r -> {
            int me = me(r);
            return row("direct", contacts(me, 1).size(), "indirect", contacts(me, 2).size());
        });
        s.api(ACCESS + "queryUserContactPage.htm", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> u : contacts(me(r), r.getInt("type", 1))) {
                list.add(row("id", u.get("id"), "nick_name", u.get("nick_name"), "headimg", u.get("headimg"), "is_vip", u.get("is_vip")));
            }
            return page(list, r);
        });
        s.api("mobile/api/open/queryFeedbackTypeList.htm", r -> feedbackTypes);
        s.api("mobile/api/open/submitFeedback.htm", r -> {
            // 未登录也可反馈（user_id 0）；带了 token 就须有效
            int me = r.get("token").isEmpty() ? 0 : me(r);
            Map<String, Object> type = null;
            for (Map<String, Object> t : feedbackTypes) {
                if (eq(t, "id", r.getInt("type_id", 0))) {
                    type = t;
                }
            }
            if (type == null) {
                throw new StandInServer.ApiError(-1, "请选择问题类型");
            }
            if (r.get("content").isEmpty()) {
                throw new StandInServer.ApiError(-2, "请填写反馈内容");
            }
            List<String> names = new ArrayList<>();
            for (String id : r.get("child_ids").split(",")) {
                for (Object c : (List<?>) type.get("children")) {
                    if (String.valueOf(((Map<?, ?>) c).get("id")).equals(id.trim())) {
                        names.add((String) ((Map<?, ?>) c).get("name"));
                    }
                }
            }
            feedbacks.add(0, row("id", nextId++, "user_id", me, "title", type.get("name"), "type_info", String.join("、", names),
                    "content", r.get("content"), "imgs", new ArrayList<String>(), "create_time", now()));
            if (me != 0) {
                tell(me, "反馈已收到", "感谢你的反馈，我们会尽快处理。");
            }
            return null;
        });
        s.api(ACCESS + "queryUserFeedbackPage.htm", r -> {
            int me = me(r);
            return page(select(feedbacks, f -> eq(f, "user_id", me)), r);
        });
    }

    /** Adds points to a user and records where they came from. */
    public void addIntegral(int userId, int integral, int fromType, String fromInfo) {
        Map<String, Object> user = s.users.get(userId);
        user.put("integral", (Integer) user.get("integral") + integral);
        integrals.add(0, row("user_id", userId, "integral", integral, "from_type", fromType, "from_info", fromInfo, "create_time", now()));
    }

    /** A new, unread system message to the user. */
    public void tell(int userId, String title, String content) {
        messages.add(0, row("id", nextId++, "user_id", userId, "title", title, "content", content, "create_time", now(), "is_read", 0));
    }

    /** What the user may still withdraw: income less withdrawals, in cents. */
    public int balance(int userId) {
        int sum = 0;
        for (Map<String, Object> m : select(money, m -> eq(m, "user_id", userId))) {
            sum += (Integer) m.get("money");
        }
        return sum;
    }

    /**
     * Others' replies to the user, newest first: on the user's topics (comments) or answering the
     * user (replies to me). Rows of the moments part.
     */
    private List<Map<String, Object>> replies(int userId, boolean comments) {
        MomentsApi moments = s.part(MomentsApi.class);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> reply : moments.replies) {
            if (eq(reply, "fu_user_id", userId)) {
                continue;
            }
            boolean onMine = false;
            for (Map<String, Object> t : moments.topics) {
                onMine |= t.get("id").equals(reply.get("ref_id")) && eq(t, "user_id", userId);
            }
            if (comments ? onMine && reply.get("tu_user_id") == null : eq(reply, "tu_user_id", userId)) {
                list.add(0, reply);
            }
        }
        return list;
    }

    /** Replies as MobileReplyVo rows; ref_content is the topic's text. */
    private List<Map<String, Object>> replyVos(List<Map<String, Object>> replies) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> reply : replies) {
            Object topicText = null;
            for (Map<String, Object> t : s.part(MomentsApi.class).topics) {
                topicText = t.get("id").equals(reply.get("ref_id")) ? t.get("content") : topicText;
            }
            Map<String, Object> fu = s.users.get(reply.get("fu_user_id"));
            Map<String, Object> tu = s.users.get(reply.get("tu_user_id"));
            list.add(row("id", reply.get("id"), "ref_type", 5, "ref_id", reply.get("ref_id"), "ref_content", topicText,
                    "fu_user_id", fu.get("id"), "fu_user_name", fu.get("nick_name"), "fu_user_headimg", fu.get("headimg"),
                    "tu_user_id", reply.get("tu_user_id"), "tu_user_name", tu == null ? null : tu.get("nick_name"),
                    "tu_user_headimg", tu == null ? null : tu.get("headimg"), "content", reply.get("content"),
                    "imgs", reply.get("imgs"), "create_time", reply.get("create_time"), "is_read", reply.get("is_read")));
        }
        return list;
    }

    private List<Map<String, Object>> contacts(int userId, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> u : s.users.values()) {
            Map<String, Object> inviter = s.users.get(u.get("inviter_id"));
            if (type == 1 ? eq(u, "inviter_id", userId) : inviter != null && eq(inviter, "inviter_id", userId)) {
                list.add(u);
            }
        }
        return list;
    }

    private int me(StandInServer.Req r) {
        return (Integer) s.requireUser(r).get("id");
    }

    /** The row named by the request's "id" that belongs to the caller (by ownerKey). */
    private Map<String, Object> find(List<Map<String, Object>> list, String ownerKey, StandInServer.Req r) {
        int me = me(r);
        for (Map<String, Object> m : list) {
            if (eq(m, "id", r.getInt("id", 0)) && eq(m, ownerKey, me)) {
                return m;
            }
        }
        throw new StandInServer.ApiError(-1, "记录不存在");
    }

    private static List<Map<String, Object>> select(List<Map<String, Object>> list, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) {
            if (p.test(m)) {
                out.add(m);
            }
        }
        return out;
    }

    private static boolean eq(Map<String, Object> m, String key, int value) {
        return Integer.valueOf(value).equals(m.get(key));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private void seed() {
        String[][] contacts = {{"901", "小明", "1", "1"}, {"902", "小红", "2", "0"}, {"903", "小刚", "901", "0"}};
        for (String[] c : contacts) {
            int id = Integer.parseInt(c[0]);
            s.users.put(id, row("id", id, "phone", "1390000" + c[0], "nick_name", c[1], "headimg", "images/head1.png",
                    "is_vip", Integer.valueOf(c[3]), "identity_type", 0, "integral", 0, "inviter_id", Integer.valueOf(c[2])));
        }
        s.users.get(2).put("inviter_id", 1);
        for (int u = 1; u <= 2; u++) {
            messages.add(row("id", nextId++, "user_id", u, "title", "系统通知", "content", "科目一模拟考试题库已更新，快来练习吧。",
                    "create_time", "2024-03-02 09:00:00", "is_read", 0));
            messages.add(row("id", nextId++, "user_id", u, "title", "欢迎加入", "content", "欢迎使用一百分，祝你早日拿到驾照！",
                    "create_time", "2024-03-01 08:00:00", "is_read", 1));
            integrals.add(row("user_id", u, "integral", u == 1 ? 5 : 30, "from_type", 2, "from_info", "每日签到", "create_time", "2024-03-02 08:00:00"));
            integrals.add(row("user_id", u, "integral", u == 1 ? 5 : 20, "from_type", 1, "from_info", "注册赠送", "create_time", "2024-03-01 08:00:00"));
        }
        letters.add(row("id", nextId++, "from_user_id", 2, "to_user_id", 1, "content", "你好，周末可以来练车。",
                "create_time", "2024-03-02 10:00:00", "is_read", 0));
        money.add(row("id", nextId++, "user_id", 1, "money_type", 3, "money", -1000, "status", 4, "pay_way", "支付宝",
                "account", "13800000001", "create_time", "2024-03-03 12:00:00"));
        money.add(row("id", nextId++, "user_id", 1, "money_type", 2, "from_info", "小刚", "course_name", "科四VIP课程",
                "money", 990, "status", 2, "create_time", "2024-03-02 12:00:00"));
        money.add(row("id", nextId++, "user_id", 1, "money_type", 1, "from_info", "小明", "course_name", "科一VIP课程",
                "money", 1990, "status", 2, "create_time", "2024-03-01 12:00:00"));
        feedbackTypes.add(row("id", 1, "name", "功能异常", "type_info", "选择异常的功能", "children", new ArrayList<>(Arrays.asList(
                row("id", 11, "name", "题库加载"), row("id", 12, "name", "模拟考试"), row("id", 13, "name", "登录注册")))));
        feedbackTypes.add(row("id", 2, "name", "内容纠错", "type_info", "选择错误类型", "children", new ArrayList<>(Arrays.asList(
                row("id", 21, "name", "答案有误"), row("id", 22, "name", "解析有误")))));
        feedbackTypes.add(row("id", 3, "name", "其他建议", "type_info", "", "children", new ArrayList<>()));
    }
}
