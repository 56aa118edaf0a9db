// Stand-in for the app's backend (not available), enter part: school/coach/partner applications, their review, and the own info, courses and places of a school, coach or partner.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

import static server.StandInServer.row;

/**
 * An application puts its user under review (identity_type null); {@link #REVIEW} (called by
 * tests only, as the reviewer) grants it: the school, coach or partner is made in
 * {@link SchoolsApi} and the user gets identity_type 1/2/3 and identity_id. Courses and places of
 * that identity carry status 1 (open) or 0 (closed).
 */
public class EnterApi {
    private static final String ACCESS = "mobile/api/user/access/";
    public static final String REVIEW = "admin/reviewApply.htm";
    private static final String[] KINDS = {"", "驾校", "教练", "陪练"};

    public final List<Map<String, Object>> provinces = new ArrayList<>();
    public final List<Map<String, Object>> applies = new ArrayList<>();
    private final StandInServer s;

    public EnterApi(StandInServer s) {
        this.s = s;
        String[] names = {"北京市", "上海市", "广东省", "浙江省", "湖南省"};
        for (int i = 0; i < names.length; i++) {
            provinces.add(row("id", i + 1, "province", names[i]));
        }
        s.api("mobile/api/open/queryProvinceList.htm", r -> provinces);
        s.api("mobile/api/open/queryCourseTypes.htm", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : schools().courseTypes) {
                if (t.get("parent_id").equals(0)) {
                    Map<String, Object> first = new HashMap<>(t);
                    first.put("children", select(schools().courseTypes, "parent_id", t.get("id")));
                    list.add(first);
                }
            }
            return list;
        });
        s.api("mobile/api/open/querySchoolList.htm", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> sc : schools().schools) {
                if (r.get("city_id").isEmpty() || r.get("city_id").equals(String.valueOf(sc.get("city_id")))) {
                    list.add(row("id", sc.get("id"), "name", sc.get("name"), "logo", sc.get("logo"), "address", sc.get("address"),
                            "star", sc.get("star"), "school_student", sc.get("school_student")));
                }
            }
            return list;
        });
        s.api(ACCESS + "submitSchoolApply.htm", r -> apply(r, 1, "name", "address", "course_type_ids", "admin_name",
                "admin_phone", "license_img", "id_card_img1", "id_card_img2", "type"));
        s.api(ACCESS + "submitCoachApply.htm", r -> apply(r, 2, "name", "phone", "teach_age", "city_id", "school_id", "headimg"));
        s.api(ACCESS + "submitPartnerApply.htm", r -> apply(r, 3, "name", "phone", "teach_age", "city_id", "school_id", "headimg"));
        s.api(REVIEW, this::review);
        s.api(ACCESS + "querySchoolInfo.htm", r -> info(own(r, 1), 1));
        s.api(ACCESS + "queryCoachInfo.htm", r -> info(own(r, 2), 2));
        s.api(ACCESS + "queryPartnerInfo.htm", r -> info(own(r, 3), 3));
        s.api(ACCESS + "updateSchoolApply.htm", r -> update(r, own(r, 1), "name", "phone", "address", "website", "description", "imgs"));
        s.api(ACCESS + "updateCoachApply.htm", r -> update(r, own(r, 2), "name", "phone", "teach_age", "description"));
        s.api(ACCESS + "updatePartnerApply.htm", r -> update(r, own(r, 3), "name", "phone", "teach_age", "description"));
        s.api(ACCESS + "queryCourseList.htm", r -> owned(r, schools().courses));
        s.api(ACCESS + "openCourse.htm", r -> {
            Map<String, Object> me = own(r, 0);
            Map<String, Object> course = row("id", nextId(schools().courses), "ref_type", identity(r), "ref_id", me.get("id"), "status", 1);
            schools().courses.add(course(r, course));
            return course;
        });
        s.api(ACCESS + "updateCourse.htm", r -> course(r, mine(r, schools().courses, "课程不存在")));
        s.api(ACCESS + "updateCourseStatus.htm", r -> status(r, mine(r, schools().courses, "课程不存在")));
        s.api(ACCESS + "queryPlaceList.htm", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : owned(r, schools().places)) {
                list.add(placeVo(p));
            }
            return list;
        });
        s.api(ACCESS + "addPlace.htm", r -> {
            Map<String, Object> me = own(r, 0);
            Map<String, Object> place = row("id", nextId(schools().places), "ref_type", identity(r), "ref_id", me.get("id"),
                    "district_id", me.get("district_id"), "lat", null, "lng", null, "status", 1);
            schools().places.add(place(r, place));
            return placeVo(place);
        });
        s.api(ACCESS + "updatePlace.htm", r -> placeVo(place(r, mine(r, schools().places, "场地不存在"))));
        s.api(ACCESS + "updatePlaceStatus.htm", r -> status(r, mine(r, schools().places, "场地不存在")));
    }

    private SchoolsApi schools() {
        return s.part(SchoolsApi.class);
    }

    // --- applications

    private Object apply(StandInServer.Req r, int type, String... required) {
        Map<String, Object> user = s.requireUser(r);
        Object identity = user.get("identity_type");
        if (identity == null) {
            throw new StandInServer.ApiError(-1, "您的资料正在审核中，请耐心等待");
        }
        if (!identity.equals(0)) {
            throw new StandInServer.ApiError(-1, "您已入驻" + KINDS[(Integer) identity]);
        }
        for (String key : required) {
            if (r.get(key).isEmpty()) {
                throw new StandInServer.ApiError(-1, "请填写完整的入驻资料");
            }
        }
        for (String key : new String[]{"license_img", "zizhi_img", "logo", "id_card_img1", "id_card_img2", "headimg"}) {
            if (!r.get(key).isEmpty() && !s.files.containsKey(r.get(key))) {
                throw new StandInServer.ApiError(-1, "图片未上传");
            }
        }
        if (type == 1 && !Arrays.asList("1", "2", "3").contains(r.get("type"))) {
            throw new StandInServer.ApiError(-1, "合作类型错误");
        }
        if (type != 1) {
            find(schools().cities, r.get("city_id"), "城市不存在");
            find(schools().schools, r.get("school_id"), "驾校不存在");
            if (!r.get("teach_age").matches("\\d{1,2}")) {
                throw new StandInServer.ApiError(-1, "教龄有误");
            }
        }
        Map<String, Object> apply = row("id", applies.size() + 1, "user_id", user.get("id"), "identity_type", type,
                "status", 0, "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        apply.put("form", new HashMap<>(r.params));
        applies.add(apply);
        user.put("identity_type", null);
        return row("id", apply.get("id"));
    }

    /** user_id, pass 1 (grant the pending application) or 0 (refuse it, or take the identity back). */
    private Object review(StandInServer.Req r) {
        Map<String, Object> user = s.users.get(r.getInt("user_id", 0));
        if (user == null) {
            throw new StandInServer.ApiError(-1, "用户不存在");
        }
        Map<String, Object> apply = null;
        for (Map<String, Object> a : applies) {
            if (a.get("user_id").equals(user.get("id")) && a.get("status").equals(0)) {
                apply = a;
            }
        }
        if (r.get("pass").equals("1")) {
            if (apply == null) {
                throw new StandInServer.ApiError(-1, "没有待审核的申请");
            }
            int type = (Integer) apply.get("identity_type");
            @SuppressWarnings("unchecked")
            Map<String, String> form = (Map<String, String>) apply.get("form");
            Map<String, Object> made = type == 1 ? makeSchool(form, user) : makePerson(form, user, type);
            user.put("identity_type", type);
            user.put("identity_id", made.get("id"));
            user.put(type == 1 ? "school_name" : type == 2 ? "coach_name" : "partner_name", made.get("name"));
        } else {
            Object identity = user.get("identity_type");
            if (identity instanceof Integer && (Integer) identity > 0) {
                // 收回身份：驾校、教练或陪练连同其课程、场地、报名一并去掉
                int type = (Integer) identity;
                Object id = user.get("identity_id");
                (type == 1 ? schools().schools : type == 2 ? schools().coaches : schools().partners).removeIf(m -> m.get("id").equals(id));
                for (List<Map<String, Object>> list : Arrays.asList(schools().courses, schools().places, schools().signUps)) {
                    list.removeIf(m -> m.get("ref_type").equals(type) && m.get("ref_id").equals(id));
                }
            }
            user.put("identity_type", 0);
            user.put("identity_id", null);
        }
        if (apply != null) {
            apply.put("status", r.get("pass").equals("1") ? 1 : 2);
        }
        return row("identity_type", user.get("identity_type"), "identity_id", user.get("identity_id"));
    }

    private Map<String, Object> makeSchool(Map<String, String> f, Map<String, Object> user) {
        // 驾校所在城市、区县取申请人的城市、区县
        Map<String, Object> city = byName(schools().cities, "city", user.get("city"), schools().cities.get(0));
        Map<String, Object> district = byName(select(schools().districts, "city_id", city.get("id")), "district",
                user.get("district"), select(schools().districts, "city_id", city.get("id")).get(0));
        Map<String, Object> sc = row("id", nextId(schools().schools), "name", f.get("name"), "type", Integer.valueOf(f.get("type")),
                "guwen", f.get("admin_name"), "address", f.get("address"), "phone", f.get("admin_phone"), "website", f.get("website"),
                "description", f.get("description"), "logo", f.get("logo"), "lat", null, "lng", null, "city_id", city.get("id"),
                "district_id", district.get("id"), "star", 0.0, "school_student", 0, "recommend", 0, "labels", new ArrayList<>(),
                "check_status", 1, "imgs", split(f.get("imgs")), "admin_name", f.get("admin_name"), "admin_duty", f.get("admin_duty"),
                "admin_phone", f.get("admin_phone"), "license_img", f.get("license_img"), "zizhi_img", f.get("zizhi_img"),
                "id_card_img1", f.get("id_card_img1"), "id_card_img2", f.get("id_card_img2"), "user_id", user.get("id"),
                "course_type_ids", split(f.get("course_type_ids")));
        schools().schools.add(sc);
        List<List<String>> sites = StandInServer.GSON.fromJson(f.getOrDefault("places", "[]"), new TypeToken<List<List<String>>>() {
        }.getType());
        for (int i = 0; i < sites.size(); i++) {
            schools().places.add(row("id", nextId(schools().places), "ref_type", 1, "ref_id", sc.get("id"),
                    "name", "场地" + (i + 1), "district_id", sc.get("district_id"), "address", sc.get("address"),
                    "lat", null, "lng", null, "imgs", sites.get(i), "status", 1));
        }
        return sc;
    }

    private Map<String, Object> makePerson(Map<String, String> f, Map<String, Object> user, int type) {
        List<Map<String, Object>> list = type == 2 ? schools().coaches : schools().partners;
        Integer cityId = Integer.valueOf(f.get("city_id"));
        List<Map<String, Object>> districts = select(schools().districts, "city_id", cityId);
        List<Integer> labels = new ArrayList<>();
        for (String id : split(f.get("label_ids"))) {
            labels.add(Integer.valueOf(id));
        }
        Map<String, Object> p = row("id", nextId(list), "user_id", user.get("id"), "school_id", Integer.valueOf(f.get("school_id")),
                "name", f.get("name"), "headimg", f.get("headimg"), "phone", f.get("phone"), "teach_age", Integer.valueOf(f.get("teach_age")),
                "check_status", 1, "feature", "", "star", 0.0, type == 2 ? "coach_student" : "partner_student", 0,
                "description", f.get("description"), "city_id", cityId, "district_id", districts.isEmpty() ? null : districts.get(0).get("id"),
                "recommend", 0, "labels", labels, "imgs", split(f.get("imgs")));
        list.add(p);
        return p;
    }

    // --- own identity

    /** The caller's school (1), coach (2) or partner (3), or any of them (0). */
    private Map<String, Object> own(StandInServer.Req r, int type) {
        Map<String, Object> user = s.requireUser(r);
        Object identity = user.get("identity_type");
        if (!(identity instanceof Integer) || (Integer) identity == 0 || (type != 0 && !identity.equals(type))) {
            throw new StandInServer.ApiError(-1, type == 0 ? "您还未入驻驾校、教练或陪练" : "您还未入驻" + KINDS[type]);
        }
        int t = (Integer) identity;
        return find(t == 1 ? schools().schools : t == 2 ? schools().coaches : schools().partners,
                String.valueOf(user.get("identity_id")), KINDS[t] + "不存在");
    }

    private int identity(StandInServer.Req r) {
        return (Integer) s.requireUser(r).get("identity_type");
    }

    private Object info(Map<String, Object> me, int type) {
        Map<String, Object> vo = new HashMap<>(me);
        List<Map<String, Object>> labels = new ArrayList<>();
        for (Object id : (List<?>) me.get("labels")) {
            Map<String, Object> label = find(schools().labels, String.valueOf(id), "标签不存在");
            labels.add(row("id", labels.size() + 1, KINDS_KEY[type], me.get("id"), "label_id", id, "name", label.get("name")));
        }
        vo.put("labels", labels);
        List<Map<String, Object>> courses = new ArrayList<>();
        List<Map<String, Object>> places = new ArrayList<>();
        for (Map<String, Object> c : schools().courses) {
            if (isOwn(c, type, me) && open(c)) {
                courses.add(c);
            }
        }
        for (Map<String, Object> p : schools().places) {
            if (isOwn(p, type, me) && open(p)) {
                places.add(placeVo(p));
            }
        }
        vo.put("courseList", courses);
        vo.put("placeList", places);
        if (type != 1) {
            Map<String, Object> school = find(schools().schools, String.valueOf(me.get("school_id")), "驾校不存在");
            vo.put("school_name", school.get("name"));
            vo.put("school_phone", school.get("phone"));
        }
        return vo;
    }

    private static final String[] KINDS_KEY = {"", "school_id", "coach_id", "partner_id"};

    private Object update(StandInServer.Req r, Map<String, Object> me, String... keys) {
        if (r.get("name").isEmpty()) {
            throw new StandInServer.ApiError(-1, "名称不能为空");
        }
        for (String key : keys) {
            if (r.params.containsKey(key)) {
                if (key.equals("teach_age")) {
                    if (!r.get(key).matches("\\d{1,2}")) {
                        throw new StandInServer.ApiError(-1, "教龄有误");
                    }
                    me.put(key, Integer.valueOf(r.get(key)));
                } else {
                    me.put(key, key.equals("imgs") ? split(r.get(key)) : r.get(key));
                }
            }
        }
        return info(me, identity(r));
    }

    // --- courses and places

    /** The caller's own rows; "status" (when sent) keeps only rows in that state. */
    private List<Map<String, Object>> owned(StandInServer.Req r, List<Map<String, Object>> all) {
        Map<String, Object> me = own(r, 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : all) {
            if (isOwn(m, identity(r), me) && (r.get("status").isEmpty() || r.get("status").equals(open(m) ? "1" : "0"))) {
                list.add(m);
            }
        }
        return list;
    }

    private Map<String, Object> mine(StandInServer.Req r, List<Map<String, Object>> all, String missing) {
        Map<String, Object> row = find(all, r.get("id"), missing);
        if (!isOwn(row, identity(r), own(r, 0))) {
            throw new StandInServer.ApiError(-1, missing);
        }
        return row;
    }

    private Map<String, Object> course(StandInServer.Req r, Map<String, Object> course) {
        Map<String, Object> type = find(schools().courseTypes, r.get("course_type_id"), "课程类型不存在");
        int price = r.getInt("price", -1);
        int marketPrice = r.getInt("market_price", price);
        if (r.get("name").isEmpty() || type.get("parent_id").equals(0) || price < 0 || marketPrice < 0) {
            throw new StandInServer.ApiError(-1, "请填写课程名称、类型和价格");
        }
        course.put("name", r.get("name"));
        course.put("course_type_id", type.get("id"));
        course.put("course_type", type.get("name"));
        course.put("price", price);
        course.put("market_price", marketPrice);
        course.put("description", r.get("description"));
        return course;
    }

    private Map<String, Object> place(StandInServer.Req r, Map<String, Object> place) {
        if (r.get("name").isEmpty() || r.get("address").isEmpty()) {
            throw new StandInServer.ApiError(-1, "请填写场地名称和地址");
        }
        place.put("name", r.get("name"));
        place.put("address", r.get("address"));
        if (r.params.containsKey("imgs")) {
            place.put("imgs", split(r.get("imgs")));
        }
        return place;
    }

    private Object status(StandInServer.Req r, Map<String, Object> row) {
        if (!r.get("status").equals("0") && !r.get("status").equals("1")) {
            throw new StandInServer.ApiError(-1, "状态有误");
        }
        row.put("status", r.getInt("status", 1));
        return row("id", row.get("id"), "status", row.get("status"));
    }

    private Map<String, Object> placeVo(Map<String, Object> p) {
        Map<String, Object> vo = new HashMap<>(p);
        List<Map<String, Object>> d = select(schools().districts, "id", p.get("district_id"));
        vo.put("district", d.isEmpty() ? "" : d.get(0).get("district"));
        vo.put("distance", null);
        return vo;
    }

    // --- helpers

    private static boolean isOwn(Map<String, Object> m, int refType, Map<String, Object> me) {
        return m.get("ref_type").equals(refType) && m.get("ref_id").equals(me.get("id"));
    }

    private static boolean open(Map<String, Object> m) {
        return !Integer.valueOf(0).equals(m.get("status"));
    }

    private static int nextId(List<Map<String, Object>> list) {
        int max = 0;
        for (Map<String, Object> m : list) {
            max = Math.max(max, (Integer) m.get("id"));
        }
        return max + 1;
    }

    private static List<String> split(String joined) {
        List<String> list = new ArrayList<>();
        for (String part : (joined == null ? "" : joined).split(",")) {
            if (!part.trim().isEmpty()) {
                list.add(part.trim());
            }
        }
        return list;
    }

    private static List<Map<String, Object>> select(List<Map<String, Object>> list, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) {
            if (value != null && value.equals(m.get(key))) {
                out.add(m);
            }
        }
        return out;
    }

    private static Map<String, Object> byName(List<Map<String, Object>> list, String key, Object name, Map<String, Object> fallback) {
        List<Map<String, Object>> found = select(list, key, name);
        return found.isEmpty() ? fallback : found.get(0);
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String id, String missing) {
        for (Map<String, Object> m : list) {
            if (String.valueOf(m.get("id")).equals(id)) {
                return m;
            }
        }
        throw new StandInServer.ApiError(-1, missing);
    }
}
