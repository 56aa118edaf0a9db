// Stand-in for the app's backend (not available): a loopback HTTP server with in-memory state, for the start command and the tests.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * JSON endpoints answer {code, msg, data}; a handler returns data or throws {@link ApiError}.
 * Paged lists go through {@link #page}. Endpoints under mobile/api/user/access call {@link #requireUser}.
 * Every other GET path is served from {@link #files}; {@link #PACK_PATH} zips the files under "upload/exam/".
 */
public class StandInServer {
    public static final int CODE_OK = 200;
    public static final int CODE_SESSION_INVALID = -201;
    public static final String PACK_PATH = "resources/images.zip";

    /** One request: its path without the leading "/", query and form fields, raw body, and the base URL the client used. */
    public static class Req {
        public final String path;
        public final Map<String, String> params;
        public final byte[] body;
        public final String contentType;
        public final String baseUrl;

        Req(String path, Map<String, String> params, byte[] body, String contentType, String baseUrl) {
            this.path = path;
            this.params = params;
            this.body = body;
            this.contentType = contentType;
            this.baseUrl = baseUrl;
        }

        public String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        public int getInt(String key, int def) {
            try {
                return (int) Double.parseDouble(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A failed call: answered as {code, msg}. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Api {
        Object handle(Req req);
    }

    static final Gson GSON = new Gson();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;

    // --- state; every handler runs while holding the server's lock
    public final Map<String, Api> apis = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    public final Map<Integer, String> passwords = new HashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final List<Map<String, Object>> ads = new ArrayList<>();
    public final Map<Integer, Map<String, Object>> helps = new LinkedHashMap<>();

    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer();
        s.seed();
        s.routes();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 8765);
        System.out.println("stand-in server at " + start(port).getBaseUrl());
    }

    public String getBaseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void api(String path, Api api) {
        apis.put(path, api);
    }

    private final Map<Class<?>, Object> parts = new HashMap<>();

    /**
     * One part of the server per area (its endpoints and state), made on first use with a
     * constructor taking this server, which registers its endpoints.
     */
    public synchronized <T> T part(Class<T> type) {
        Object part = parts.get(type);
        if (part == null) {
            try {
                part = type.getConstructor(StandInServer.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            parts.put(type, part);
        }
        return type.cast(part);
    }

    // --- endpoints

    private void routes() {
        // the areas' parts
        part(TabsApi.class);
        part(EnterApi.class);
        part(MineApi.class);
        part(MomentsApi.class);
        part(SchoolsApi.class);
        part(VipApi.class);
        part(CommentsApi.class);
        api("mobile/api/user/open/userLogin.htm", r -> {
            String phone = r.get("phone");
            String password = r.get("password");
            if (phone.isEmpty() || password.isEmpty()) {
                throw new ApiError(-1, "手机号和密码不能为空");
            }
            Map<String, Object> user = findUser("phone", phone);
            if (user == null) {
                throw new ApiError(-2, "该手机号未注册");
            }
            int id = (Integer) user.get("id");
            if (!password.equals(passwords.get(id))) {
                throw new ApiError(-3, "密码错误");
            }
            return row("user", user, "token", newToken(id), "timestamp", System.currentTimeMillis());
        });
        api("mobile/api/user/access/userUpdateSession.htm", r -> {
            // the user's current record (an identity granted by review) under the same token
            return row("user", requireUser(r), "token", r.get("token"), "timestamp", System.currentTimeMillis());
        });
        api("mobile/api/open/adList.htm", r -> {
            int type = r.getInt("type", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> ad : ads) {
                if ((Integer) ad.get("type") == type) {
                    String link = (String) ad.get("link");
                    list.add(row("id", ad.get("id"), "type", type, "name", ad.get("name"), "image", ad.get("image"),
                            "html", link.isEmpty() ? "" : r.baseUrl + link));
                }
            }
            return list;
        });
        api("mobile/api/open/getHelpInfo.htm", r -> {
            int id = r.getInt("id", 0);
            Map<String, Object> help = helps.get(id);
            if (help == null) {
                throw new ApiError(-1, "帮助信息不存在");
            }
            return row("id", id, "title", help.get("title"), "html", r.baseUrl + "help/" + id + ".html");
        });
    }

    // --- helpers for handlers

    /** The user named by the request's token (and user_id, when sent); otherwise the call fails with -201. */
    public Map<String, Object> requireUser(Req r) {
        Integer id = tokens.get(r.get("token"));
        if (id == null || (!r.get("user_id").isEmpty() && r.getInt("user_id", -1) != id)) {
            throw new ApiError(CODE_SESSION_INVALID, "登录已失效，请重新登录");
        }
        return users.get(id);
    }

    /** A fresh token for the user; the user's earlier tokens go stale. */
    public String newToken(int userId) {
        tokens.values().removeIf(v -> v == userId);
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, userId);
        return token;
    }

    public Map<String, Object> findUser(String key, Object value) {
        for (Map<String, Object> u : users.values()) {
            if (value.equals(u.get(key))) {
                return u;
            }
        }
        return null;
    }

    /** {"result": the page'th slice (1-based) of pageSize items}. */
    public static Map<String, Object> page(List<?> all, Req r) {
        int size = Math.max(1, r.getInt("pageSize", 20));
        int from = Math.min(all.size(), (Math.max(1, r.getInt("page", 1)) - 1) * size);
        return row("result", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))),
                "page", r.getInt("page", 1), "pageSize", size, "total", all.size());
    }

    public static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    // --- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String host = ex.getRequestHeaders().getFirst("Host");
            Api api = apis.get(path);
            if (api != null) {
                Map<String, String> params = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), params);
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(new String(body, StandardCharsets.UTF_8), params);
                }
                Req req = new Req(path, params, body, type, host == null ? getBaseUrl() : "http://" + host + "/");
                Map<String, Object> answer;
                synchronized (this) {
                    try {
                        answer = row("code", CODE_OK, "msg", "成功", "data", api.handle(req));
                    } catch (ApiError e) {
                        answer = row("code", e.code, "msg", e.getMessage());
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] data;
            synchronized (this) {
                data = path.equals(PACK_PATH) ? zip("upload/exam/") : files.get(path);
            }
            if (data == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, contentType(path), data);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // a malformed pair is left out
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static String contentType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": return "image/png";
            case "jpg": return "image/jpeg";
            case "wav": return "audio/wav";
            case "zip": return "application/zip";
            case "html": return "text/html; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    /** The files under prefix, flat (by their last path segment), as one zip. */
    private byte[] zip(String prefix) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, byte[]> f : files.entrySet()) {
                if (f.getKey().startsWith(prefix)) {
                    zip.putNextEntry(new ZipEntry(f.getKey().substring(f.getKey().lastIndexOf('/') + 1)));
                    zip.write(f.getValue());
                    zip.closeEntry();
                }
            }
        }
        return bytes.toByteArray();
    }

    // --- seed data

    private static final String[] AD_PLACES = {"", "报名", "驾考", "科二", "科三", "科四", "领证", "动态"};
    private static final String[][] HELPS = {
            {"3", "报名须知", "报名时请带好身份证，体检合格后方可报名。"},
            {"4", "学车流程", "报名、体检、科目一、科目二、科目三、科目四、领证。"},
            {"5", "科一考规", "科目一共100题，90分及格，时长45分钟。"},
            {"6", "科二考规", "科目二考倒车入库、坡道起步等五项。"},
            {"7", "科三考规", "科目三为道路驾驶，满分100分，90分及格。"},
            {"8", "科四考规", "科目四共50题，90分及格，时长30分钟。"},
            {"9", "考试秘笈", "看准点位，控制车速，不慌不忙。"},
            {"10", "考试秘笈", "灯光操作要熟练，起步前观察后视镜。"},
            {"11", "考试技巧", "倒库时看后视镜，车身距库边线30厘米时打满方向。"},
            {"12", "考试技巧", "变更车道前打转向灯，3秒后再变道。"},
            {"13", "哪里领", "考试合格后到车管所领取驾驶证。"},
            {"14", "年审", "驾驶证记满12分须参加学习和考试。"},
            {"15", "挂失", "驾驶证遗失可到车管所申请补领。"},
            {"16", "换驾照", "驾驶证有效期满前90日内申请换证。"},
            {"17", "上路", "新手上路请保持车距，不要频繁变道。"},
            {"18", "开车", "开车时系好安全带，不要使用手机。"},
            {"19", "停车", "停车时拉好手刹，下车前观察后方来车。"},
            {"20", "驾驶技巧", "转弯前减速，雨天加大跟车距离。"},
    };

    private void seed() {
        users.put(1, row("id", 1, "phone", "13800000001", "nick_name", "小白学车", "headimg", "images/head1.png",
                "is_vip", 0, "identity_type", 0, "free_vip_minutes", 0, "city", "北京市", "district", "海淀区",
                "integral", 10, "sign_count", 1, "is_sign", 0));
        passwords.put(1, "123456");
        users.put(2, row("id", 2, "phone", "13800000002", "nick_name", "王教练", "headimg", "images/head2.png",
                "is_vip", 0, "identity_type", 2, "identity_id", 1, "coach_name", "王教练", "free_vip_minutes", 0,
                "city", "北京市", "district", "朝阳区", "integral", 50, "sign_count", 5, "is_sign", 1));
        passwords.put(2, "654321");
        for (int type = 1; type < AD_PLACES.length; type++) {
            for (int n = 1; n <= 2; n++) {
                ads.add(row("id", ads.size() + 1, "type", type, "name", AD_PLACES[type] + "活动" + n,
                        "image", "images/banner" + n + ".png", "link", n == 1 ? "help/" + (type == 1 ? 3 : 4) + ".html" : ""));
            }
        }
        for (String[] h : HELPS) {
            helps.put(Integer.valueOf(h[0]), row("title", h[1], "content", h[2]));
            files.put("help/" + h[0] + ".html", ("<html><head><meta charset=\"utf-8\"><title>" + h[1] + "</title></head><body><h3>"
                    + h[1] + "</h3><p>" + h[2] + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        files.put("images/banner1.png", png(320, 120, 0x3F8FE0));
        files.put("images/banner2.png", png(320, 120, 0xF0A030));
        files.put("images/head1.png", png(64, 64, 0x66BB6A));
        files.put("images/head2.png", png(64, 64, 0xAB47BC));
        int[] signs = {0x90A4AE, 0x8D6E63, 0xE57373, 0x64B5F6, 0x81C784, 0xFFD54F};
        for (int i = 0; i < signs.length; i++) {
            files.put("upload/exam/sign_0" + (i + 1) + ".png", png(200, 120, signs[i]));
        }
        files.put("audio/sample.wav", wav(440, 8000, 4000));
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int w, int h, int rgb) {
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        try {
            DataOutputStream d = new DataOutputStream(out);
            byte[] t = type.getBytes(StandardCharsets.US_ASCII);
            CRC32 crc = new CRC32();
            crc.update(t);
            crc.update(data);
            d.writeInt(data.length);
            d.write(t);
            d.write(data);
            d.writeInt((int) crc.getValue());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A mono 8-bit PCM WAV tone. */
    static byte[] wav(int hz, int rate, int samples) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            DataOutputStream d = new DataOutputStream(out);
            d.writeBytes("RIFF");
            d.writeInt(Integer.reverseBytes(36 + samples));
            d.writeBytes("WAVEfmt ");
            d.writeInt(Integer.reverseBytes(16));
            d.writeShort(Short.reverseBytes((short) 1));
            d.writeShort(Short.reverseBytes((short) 1));
            d.writeInt(Integer.reverseBytes(rate));
            d.writeInt(Integer.reverseBytes(rate));
            d.writeShort(Short.reverseBytes((short) 1));
            d.writeShort(Short.reverseBytes((short) 8));
            d.writeBytes("data");
            d.writeInt(Integer.reverseBytes(samples));
            for (int i = 0; i < samples; i++) {
                d.writeByte(128 + (int) (60 * Math.sin(2 * Math.PI * hz * i / rate)));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
