// Stand-in for the app's backend (not available): comments (tips on questions, reviews), praises, wrong-answer reports and spoken explanations.
package server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static server.StandInServer.page;
import static server.StandInServer.row;

/**
 * Comments hang off (ref_type, ref_id): 5 = a question (its tips), other types for schools, coaches,
 * courses. Praises hang off (ref_type, ref_id) too: 1 = a topic, 2 = a comment; other parts count
 * topic praises through {@link #praiseCount} and {@link #praised}.
 */
public class CommentsApi {
    private static final String ACCESS = "mobile/api/user/access/";
    /** The key the app signs wrong-answer reports with (its AES fields use the same key). */
    private static final String SIGN_KEY = "YOUR_AES_KEY";

    /** Oldest first: comment_id, user_id, ref_type, ref_id, star, content, imgs (List of paths), create_time. */
    public final List<Map<String, Object>> comments = new ArrayList<>();
    /** user_id, ref_type, ref_id. */
    public final List<Map<String, Object>> praises = new ArrayList<>();
    /** Wrong answers reported, by exam_id. */
    public final Map<String, Integer> wrongReports = new LinkedHashMap<>();
    private final StandInServer s;
    private int nextCommentId = 1;

    public CommentsApi(StandInServer s) {
        this.s = s;
        seed();
        s.api("mobile/api/open/queryComment.htm", r -> {
            // is_praise is given for the viewer: query_user_id, or else user_id
            int viewer = r.getInt(r.get("query_user_id").isEmpty() ? "user_id" : "query_user_id", -1);
            int refType = r.getInt("ref_type", -1);
            int refId = r.getInt("ref_id", -1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = comments.size() - 1; i >= 0; i--) {
                Map<String, Object> c = comments.get(i);
                if (!c.get("ref_type").equals(refType) || !c.get("ref_id").equals(refId)
                        || (!r.get("star").isEmpty() && !c.get("star").equals(r.getInt("star", -1)))
                        || (r.getInt("has_img", 0) == 1 && ((List<?>) c.get("imgs")).isEmpty())) {
                    continue;
                }
                list.add(view(c, viewer));
            }
            return page(list, r);
        });
        s.api(ACCESS + "submitComment.htm", r -> {
            int userId = (Integer) s.requireUser(r).get("id");
            int refType = r.getInt("ref_type", -1);
            int refId = r.getInt("ref_id", -1);
            int star = r.getInt("star", 0);
            if (refType < 0 || refId < 0) {
                throw new StandInServer.ApiError(-1, "评论对象不存在");
            }
            if (r.get("content").isEmpty()) {
                throw new StandInServer.ApiError(-1, "请输入评论内容");
            }
            if (star < 0 || star > 5) {
                throw new StandInServer.ApiError(-1, "评分应为0到5星");
            }
            List<String> imgs = new ArrayList<>();
            for (String img : r.get("imgs").split(",")) {
                if (!img.trim().isEmpty()) {
                    imgs.add(img.trim());
                }
            }
            return view(add(userId, refType, refId, star, r.get("content"), imgs), userId);
        });
        s.api(ACCESS + "submitPraise.htm", r -> {
            int userId = (Integer) s.requireUser(r).get("id");
            int refType = r.getInt("ref_type", -1);
            int refId = r.getInt("ref_id", -1);
            if (refType == 2 && comment(refId) == null) {
                throw new StandInServer.ApiError(-1, "评论不存在");
            }
            if (praised(userId, refType, refId)) {
                throw new StandInServer.ApiError(-1, "已经赞过了");
            }
            praises.add(row("user_id", userId, "ref_type", refType, "ref_id", refId));
            return row("praise_count", praiseCount(refType, refId));
        });
        s.api(ACCESS + "cancelPraise.htm", r -> {
            int userId = (Integer) s.requireUser(r).get("id");
            int refType = r.getInt("ref_type", -1);
            int refId = r.getInt("ref_id", -1);
            if (!praises.removeIf(p -> p.get("user_id").equals(userId) && p.get("ref_type").equals(refType)
                    && p.get("ref_id").equals(refId))) {
                throw new StandInServer.ApiError(-1, "还没有赞过");
            }
            return row("praise_count", praiseCount(refType, refId));
        });
        s.api("mobile/api/open/uploadWrongExam.htm", r -> {
            String examId = r.get("exam_id");
            if (examId.isEmpty() || !sign(examId).equals(r.get("sgin"))) {
                throw new StandInServer.ApiError(-1, "签名错误");
            }
            wrongReports.merge(examId, 1, Integer::sum);
            return row("exam_id", examId, "count", wrongReports.get(examId));
        });
        s.api("mobile/api/open/getExaminationTTS.htm", r -> {
            int id = r.getInt("id", -1);
            if (id <= 0) {
                throw new StandInServer.ApiError(-1, "试题不存在");
            }
            // the explanation read out: a tone of its own pitch per question, made on first request
            String path = "tts/" + id + ".wav";
            s.files.computeIfAbsent(path, p -> StandInServer.wav(300 + id % 400, 8000, 8000));
            return row("path", path);
        });
    }

    public int praiseCount(int refType, int refId) {
        int n = 0;
        for (Map<String, Object> p : praises) {
            if (p.get("ref_type").equals(refType) && p.get("ref_id").equals(refId)) {
                n++;
            }
        }
        return n;
    }

    public boolean praised(int userId, int refType, int refId) {
        for (Map<String, Object> p : praises) {
            if (p.get("user_id").equals(userId) && p.get("ref_type").equals(refType) && p.get("ref_id").equals(refId)) {
                return true;
            }
        }
        return false;
    }

    public Map<String, Object> comment(int commentId) {
        for (Map<String, Object> c : comments) {
            if (c.get("comment_id").equals(commentId)) {
                return c;
            }
        }
        return null;
    }

    /** A new comment by the user, now. */
    public Map<String, Object> add(int userId, int refType, int refId, int star, String content, List<String> imgs) {
        Map<String, Object> c = row("comment_id", nextCommentId++, "user_id", userId, "ref_type", refType, "ref_id", refId,
                "star", star, "content", content, "imgs", imgs,
                "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        comments.add(c);
        return c;
    }

    /** A comment as the app reads it (MobileCommentVo), with the author and the viewer's praise. */
    private Map<String, Object> view(Map<String, Object> c, int viewer) {
        Map<String, Object> user = s.users.get(c.get("user_id"));
        int id = (Integer) c.get("comment_id");
        List<?> imgs = (List<?>) c.get("imgs");
        return row("comment_id", id, "user_id", c.get("user_id"),
                "user_name", user == null ? "" : user.get("nick_name"), "user_headimg", user == null ? "" : user.get("headimg"),
                "star", c.get("star"), "praise_count", praiseCount(2, id), "is_praise", praised(viewer, 2, id) ? 1 : 0,
                "create_time", c.get("create_time"), "imgs", imgs, "content", c.get("content"),
                "has_img", imgs.isEmpty() ? 0 : 1, "ref_type", c.get("ref_type"), "ref_id", c.get("ref_id"));
    }

    /** MD5 (Base64) of the AES-256-CBC encryption (SHA-256 key, zero IV, Base64) of the id, as the app signs it. */
    private static String sign(String examId) {
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(SIGN_KEY.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
            String encrypted = Base64.getEncoder().encodeToString(cipher.doFinal(examId.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("MD5").digest(encrypted.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private void seed() {
        List<String> none = new ArrayList<>();
        Map<String, Object> tip = add(2, 5, 701001, 3, "酒后绝对不能开车，看到“饮酒”就选错误。", none);
        add(1, 5, 701001, 3, "记住：喝酒不开车，开车不喝酒。", none);
        add(2, 5, 704001, 3, "开车要集中精力，分心的做法都不对。", none);
        praises.add(row("user_id", 1, "ref_type", 2, "ref_id", tip.get("comment_id")));
    }
}
