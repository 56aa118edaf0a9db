// Stand-in for the app's backend (not available), schools part: cities, districts, course types, labels, schools, coaches, partners, their courses and places, sign-ups and consults.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static server.StandInServer.page;
import static server.StandInServer.row;

/**
 * ref_type: 1 驾校, 2 教练, 3 陪练 (sign-ups, courses, places, comments). A consult is a sign-up
 * without a course. Prices in fen, distances in km from the request's lat/lng.
 */
public class SchoolsApi {
    public final List<Map<String, Object>> cities = new ArrayList<>();
    public final List<Map<String, Object>> districts = new ArrayList<>();
    public final List<Map<String, Object>> courseTypes = new ArrayList<>();
    public final List<Map<String, Object>> labels = new ArrayList<>();
    public final List<Map<String, Object>> schools = new ArrayList<>();
    public final List<Map<String, Object>> coaches = new ArrayList<>();
    public final List<Map<String, Object>> partners = new ArrayList<>();
    public final List<Map<String, Object>> courses = new ArrayList<>();
    public final List<Map<String, Object>> places = new ArrayList<>();
    public final List<Map<String, Object>> signUps = new ArrayList<>();

    private static final String[] SCHOOL_TYPES = {"", "合作驾校", "加盟驾校", "其他驾校"};

    public SchoolsApi(StandInServer s) {
        seed(s);
        s.api("mobile/api/open/queryCityList.htm", r -> filter(cities, c -> (r.get("province_id").isEmpty()
                || r.get("province_id").equals(str(c.get("province_id")))) && ((String) c.get("city")).contains(r.get("city"))
                && (r.get("hot").isEmpty() || r.get("hot").equals(str(c.get("hot"))))));
        s.api("mobile/api/open/queryDistrictList.htm", r -> filter(districts, d -> matches(r, "city_id", d)
                && ((String) d.get("district")).contains(r.get("district"))));
        s.api("mobile/api/open/queryCourseTypeList.htm", r -> filter(courseTypes, t -> (Integer) t.get("parent_id") != 0));
        s.api("mobile/api/open/queryLabels.htm", r -> filter(labels, l -> matches(r, "type", l)));
        s.api("mobile/api/open/querySchoolPage.htm", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> sc : schools) {
                int id = (Integer) sc.get("id");
                if (matches(r, "city_id", sc) && matches(r, "district_id", sc) && (r.get("school_type").isEmpty()
                        || r.get("school_type").equals(str(sc.get("type")))) && hasLabels(r, sc) && recommended(r, sc)
                        && (r.get("school_course").isEmpty() || !filter(owned(courses, 1, id),
                        c -> r.get("school_course").equals(str(c.get("course_type_id")))).isEmpty())
                        && (r.get("place_district").isEmpty() || !filter(owned(places, 1, id),
                        p -> r.get("place_district").equals(districtName(p)) || r.get("place_district").equals(str(p.get("district_id")))).isEmpty())) {
                    list.add(schoolItem(sc, r));
                }
            }
            return page(sort(list, r), r);
        });
        s.api("mobile/api/open/queryCoachPage.htm", r -> page(sort(people(coaches, 2, r), r), r));
        s.api("mobile/api/open/queryPartnerPage.htm", r -> page(sort(people(partners, 3, r), r), r));
        s.api("mobile/api/open/querySchoolDetail.htm", r -> {
            Map<String, Object> sc = find(schools, r.get("id"), "驾校不存在");
            int id = (Integer) sc.get("id");
            Map<String, Object> vo = row();
            vo.putAll(sc);
            vo.remove("labels");
            vo.put("labels", labelRows(sc, "school_id"));
            vo.put("type_name", SCHOOL_TYPES[(Integer) sc.get("type")]);
            vo.put("distance", distance(r, sc));
            vo.put("courseList", owned(courses, 1, id));
            vo.put("placeList", placeList(1, id, r));
            List<Map<String, Object>> coachList = new ArrayList<>();
            for (Map<String, Object> c : filter(coaches, c -> c.get("school_id").equals(id))) {
                coachList.add(personItem(c, 2, r));
            }
            List<Map<String, Object>> partnerList = new ArrayList<>();
            for (Map<String, Object> p : filter(partners, p -> p.get("school_id").equals(id))) {
                partnerList.add(personItem(p, 3, r));
            }
            vo.put("coachList", coachList);
            vo.put("partnerList", partnerList);
            return vo;
        });
        s.api("mobile/api/open/queryCoachDetail.htm", r -> personDetail(find(coaches, r.get("id"), "教练不存在"), 2, r));
        s.api("mobile/api/open/queryPartnerDetail.htm", r -> personDetail(find(partners, r.get("id"), "陪练不存在"), 3, r));
        s.api("mobile/api/user/access/userSignUp.htm", r -> {
            Map<String, Object> user = s.requireUser(r);
            int refType = r.getInt("ref_type", 0);
            Map<String, Object> ref = find(refs(refType), r.get("ref_id"), "报名对象不存在");
            Map<String, Object> course = null;
            if (!r.get("course_id").isEmpty()) {
                List<Map<String, Object>> found = filter(owned(courses, refType, (Integer) ref.get("id")),
                        c -> r.get("course_id").equals(str(c.get("id"))));
                if (found.isEmpty()) {
                    throw new StandInServer.ApiError(-1, "课程不存在");
                }
                course = found.get(0);
                for (Map<String, Object> su : signUps) {
                    if (su.get("user_id").equals(user.get("id")) && course.get("id").equals(su.get("course_id"))) {
                        throw new StandInServer.ApiError(-1, "您已报名该课程");
                    }
                }
            }
            if (r.get("user_name").isEmpty() || !r.get("user_phone").matches("1\\d{10}")) {
                throw new StandInServer.ApiError(-1, "请填写姓名和正确的手机号");
            }
            Map<String, Object> su = row("id", signUps.size() + 1, "user_id", user.get("id"), "ref_type", refType,
                    "ref_id", ref.get("id"), "course_id", course == null ? null : course.get("id"),
                    "user_name", r.get("user_name"), "user_phone", r.get("user_phone"), "remark", r.get("remark"),
                    "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            signUps.add(su);
            if (course != null) {
                String key = refType == 1 ? "school_student" : refType == 2 ? "coach_student" : "partner_student";
                ref.put(key, (Integer) ref.get(key) + 1);
            }
            return signUpVo(su);
        });
        s.api("mobile/api/user/access/querySignUpPage.htm", r -> {
            Map<String, Object> user = s.requireUser(r);
            String refId = r.get("ref_id");
            // 查看他人对自己（驾校、教练、陪练）的报名须是本人入驻的身份
            if (!refId.isEmpty() && !(r.get("ref_type").equals(str(user.get("identity_type")))
                    && refId.equals(str(user.get("identity_id"))))) {
                throw new StandInServer.ApiError(-1, "无权查看");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = signUps.size() - 1; i >= 0; i--) {
                Map<String, Object> su = signUps.get(i);
                if (matches(r, "ref_type", su) && (refId.isEmpty() ? su.get("user_id").equals(user.get("id"))
                        : refId.equals(str(su.get("ref_id"))))) {
                    list.add(signUpVo(su));
                }
            }
            return page(list, r);
        });
    }

    // --- answers

    private Map<String, Object> schoolItem(Map<String, Object> sc, StandInServer.Req r) {
        return row("id", sc.get("id"), "name", sc.get("name"), "logo", sc.get("logo"), "type_name",
                SCHOOL_TYPES[(Integer) sc.get("type")], "address", sc.get("address"), "star", sc.get("star"),
                "school_student", sc.get("school_student"), "min_price", minPrice(1, (Integer) sc.get("id")),
                "distance", distance(r, sc), "recommend", sc.get("recommend"));
    }

    private List<Map<String, Object>> people(List<Map<String, Object>> all, int refType, StandInServer.Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : all) {
            if (((String) p.get("name")).contains(r.get("name")) && matches(r, "city_id", p) && matches(r, "district_id", p)
                    && matches(r, "school_id", p) && hasLabels(r, p) && recommended(r, p)) {
                list.add(personItem(p, refType, r));
            }
        }
        return list;
    }

    private Map<String, Object> personItem(Map<String, Object> p, int refType, StandInServer.Req r) {
        String students = refType == 2 ? "coach_student" : "partner_student";
        Map<String, Object> school = school(p);
        return row("id", p.get("id"), "name", p.get("name"), "headimg", p.get("headimg"), "course_price",
                minPrice(refType, (Integer) p.get("id")), "check_status", p.get("check_status"), "star", p.get("star"),
                students, p.get(students), "feature", p.get("feature"), "school_name", school == null ? null : school.get("name"),
                "distance", school == null ? null : distance(r, school), "recommend", p.get("recommend"));
    }

    private Map<String, Object> personDetail(Map<String, Object> p, int refType, StandInServer.Req r) {
        Map<String, Object> vo = row();
        vo.putAll(p);
        vo.remove("labels");
        vo.put("labels", labelRows(p, refType == 2 ? "coach_id" : "partner_id"));
        vo.put("courseList", owned(courses, refType, (Integer) p.get("id")));
        Map<String, Object> school = school(p);
        vo.put("placeList", school == null ? new ArrayList<>() : placeList(1, (Integer) school.get("id"), r));
        vo.put("school_name", school == null ? null : school.get("name"));
        vo.put("school_phone", school == null ? null : school.get("phone"));
        return vo;
    }

    private List<Map<String, Object>> placeList(int refType, int refId, StandInServer.Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : owned(places, refType, refId)) {
            Map<String, Object> vo = row();
            vo.putAll(p);
            vo.put("district", districtName(p));
            vo.put("distance", distance(r, p));
            list.add(vo);
        }
        return list;
    }

    private Map<String, Object> signUpVo(Map<String, Object> su) {
        int refType = (Integer) su.get("ref_type");
        Map<String, Object> ref = find(refs(refType), str(su.get("ref_id")), "报名对象不存在");
        Map<String, Object> course = su.get("course_id") == null ? null
                : find(courses, str(su.get("course_id")), "课程不存在");
        Map<String, Object> vo = row();
        vo.putAll(su);
        vo.put("ref_name", ref.get("name"));
        vo.put("headimg", refType == 1 ? ref.get("logo") : ref.get("headimg"));
        vo.put("contact_phone", ref.get("phone"));
        vo.put("course_name", course == null ? "咨询" : course.get("name"));
        vo.put("price", course == null ? null : course.get("price"));
        return vo;
    }

    private List<Map<String, Object>> labelRows(Map<String, Object> owner, String ownerKey) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object labelId : (List<?>) owner.get("labels")) {
            Map<String, Object> label = find(labels, str(labelId), "标签不存在");
            list.add(row("id", list.size() + 1, ownerKey, owner.get("id"), "label_id", labelId, "name", label.get("name")));
        }
        return list;
    }

    // --- lookups

    private List<Map<String, Object>> refs(int refType) {
        if (refType < 1 || refType > 3) {
            throw new StandInServer.ApiError(-1, "报名类型错误");
        }
        return refType == 1 ? schools : refType == 2 ? coaches : partners;
    }

    private Map<String, Object> school(Map<String, Object> person) {
        List<Map<String, Object>> found = filter(schools, sc -> sc.get("id").equals(person.get("school_id")));
        return found.isEmpty() ? null : found.get(0);
    }

    private Integer minPrice(int refType, int refId) {
        Integer min = null;
        for (Map<String, Object> c : owned(courses, refType, refId)) {
            min = min == null ? (Integer) c.get("price") : Math.min(min, (Integer) c.get("price"));
        }
        return min;
    }

    private String districtName(Map<String, Object> withDistrict) {
        List<Map<String, Object>> found = filter(districts, d -> str(d.get("id")).equals(str(withDistrict.get("district_id"))));
        return found.isEmpty() ? "" : (String) found.get(0).get("district");
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String id, String missing) {
        for (Map<String, Object> m : list) {
            if (str(m.get("id")).equals(id)) {
                return m;
            }
        }
        throw new StandInServer.ApiError(-1, missing);
    }

    /** The open (status not 0) courses or places of a school, coach or partner. */
    private static List<Map<String, Object>> owned(List<Map<String, Object>> list, int refType, int refId) {
        return filter(list, m -> m.get("ref_type").equals(refType) && m.get("ref_id").equals(refId)
                && !Integer.valueOf(0).equals(m.get("status")));
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> list, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) {
            if (keep.test(m)) {
                out.add(m);
            }
        }
        return out;
    }

    /** An empty parameter matches everything. */
    private static boolean matches(StandInServer.Req r, String key, Map<String, Object> m) {
        return r.get(key).isEmpty() || r.get(key).equals(str(m.get(key)));
    }

    /** labels: label ids separated by ","; all of them must be on the row. */
    private static boolean hasLabels(StandInServer.Req r, Map<String, Object> m) {
        for (String id : r.get("labels").split(",")) {
            if (!id.trim().isEmpty() && !((List<?>) m.get("labels")).contains(Integer.valueOf(id.trim()))) {
                return false;
            }
        }
        return true;
    }

    private static boolean recommended(StandInServer.Req r, Map<String, Object> m) {
        return !r.get("recommend").equals("1") || m.get("recommend").equals(1);
    }

    /** order_by 1: 推荐在前; 2: 距离由近到远（无距离的在后）; 3: 评分由高到低. */
    private static List<Map<String, Object>> sort(List<Map<String, Object>> list, StandInServer.Req r) {
        int order = r.getInt("order_by", 1);
        Comparator<Map<String, Object>> byId = Comparator.comparing(m -> (Integer) m.get("id"));
        if (order == 2) {
            list.sort(Comparator.<Map<String, Object>, Double>comparing(m -> (Double) m.get("distance"),
                    Comparator.nullsLast(Comparator.naturalOrder())).thenComparing(byId));
        } else if (order == 3) {
            list.sort(Comparator.<Map<String, Object>, Double>comparing(m -> (Double) m.get("star")).reversed().thenComparing(byId));
        } else {
            list.sort(Comparator.<Map<String, Object>, Integer>comparing(m -> -(Integer) m.get("recommend")).thenComparing(byId));
        }
        return list;
    }

    /** km, two decimals; null without a usable lat/lng on either side. */
    private static Double distance(StandInServer.Req r, Map<String, Object> at) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(r.get("lat")));
            double lng1 = Math.toRadians(Double.parseDouble(r.get("lng")));
            double lat2 = Math.toRadians((Double) at.get("lat"));
            double lng2 = Math.toRadians((Double) at.get("lng"));
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            return Math.round(6371 * 2 * Math.asin(Math.sqrt(a)) * 100) / 100.0;
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    // --- seed data (made up)

    private void seed(StandInServer s) {
        Object[][] cityRows = {{1, 1, "北京市", "010", 1}, {2, 2, "上海市", "021", 1}, {3, 3, "广州市", "020", 1},
                {4, 3, "深圳市", "0755", 0}, {5, 4, "杭州市", "0571", 0}, {6, 5, "长沙市", "0731", 0}};
        for (Object[] c : cityRows) {
            cities.add(row("id", c[0], "province_id", c[1], "city", c[2], "code", c[3], "hot", c[4]));
        }
        Object[][] districtRows = {{1, 1, "海淀区"}, {2, 1, "朝阳区"}, {3, 1, "昌平区"}, {4, 2, "浦东新区"}, {5, 2, "徐汇区"},
                {6, 3, "天河区"}, {7, 4, "南山区"}, {8, 5, "西湖区"}, {9, 6, "岳麓区"}, {10, 6, "宁乡县"}};
        for (Object[] d : districtRows) {
            districts.add(row("id", d[0], "city_id", d[1], "district", d[2]));
        }
        Object[][] typeRows = {{1, 0, "小型汽车"}, {2, 0, "大型汽车"}, {3, 1, "C1手动挡"}, {4, 1, "C2自动挡"}, {5, 2, "B2大货车"}};
        for (Object[] t : typeRows) {
            courseTypes.add(row("id", t[0], "parent_id", t[1], "name", t[2]));
        }
        Object[][] labelRows = {{1, 1, "通过率高"}, {2, 1, "免费接送"}, {3, 1, "计时收费"}, {4, 2, "耐心细致"}, {5, 2, "周末可约"},
                {6, 3, "夜间陪练"}, {7, 3, "自带车辆"}};
        for (Object[] l : labelRows) {
            labels.add(row("id", l[0], "type", l[1], "name", l[2]));
        }
        // id, name, type, city, district, lat, lng, star, students, recommend, labels
        Object[][] schoolRows = {
                {1, "海淀学车驾校", 1, 1, 1, 39.96, 116.30, 4.5, 320, 1, Arrays.asList(1, 2)},
                {2, "朝阳安达驾校", 2, 1, 2, 39.92, 116.44, 4.0, 210, 1, Arrays.asList(2, 3)},
                {3, "昌平顺心驾校", 3, 1, 3, 40.22, 116.23, 3.5, 80, 0, Arrays.asList(1)},
                {4, "浦东新星驾校", 1, 2, 4, 31.22, 121.54, 4.8, 500, 1, Arrays.asList(1, 3)}};
        for (Object[] sc : schoolRows) {
            int id = (Integer) sc[0];
            schools.add(row("id", id, "name", sc[1], "type", sc[2], "guwen", "招生顾问" + "赵钱孙李".charAt(id - 1) + "老师",
                    "address", find(districts, str(sc[4]), "").get("district") + "学院路" + id + "号", "phone", "0100000000" + id,
                    "website", "", "description", sc[1] + "成立于2010年，教练经验丰富，训练场地宽敞，学车流程透明。",
                    "logo", "images/school" + id + ".png", "lat", sc[5], "lng", sc[6], "city_id", sc[3], "district_id", sc[4],
                    "star", sc[7], "school_student", sc[8], "recommend", sc[9], "labels", sc[10], "check_status", 1,
                    "imgs", Arrays.asList("images/school" + id + ".png", "images/place.png")));
            s.files.put("images/school" + id + ".png", StandInServer.png(320, 160, 0x42A5F5 + id * 0x201000));
        }
        // id, user, school, name, city, district, teach age, certified, feature, star, students, recommend, labels
        Object[][] coachRows = {
                {1, 2, 1, "王教练", 1, 1, 8, 1, "耐心;通过率高;准时", 4.6, 120, 1, Arrays.asList(4, 5)},
                {2, null, 2, "李教练", 1, 2, 5, 0, "温和", 4.2, 60, 1, Arrays.asList(4)},
                {3, null, 4, "张教练", 2, 4, 10, 1, "严格;经验丰富", 4.9, 200, 1, Arrays.asList(5)}};
        for (Object[] c : coachRows) {
            coaches.add(row("id", c[0], "user_id", c[1], "school_id", c[2], "name", c[3], "headimg", "images/head2.png",
                    "phone", "1390000000" + c[0], "teach_age", c[6], "check_status", c[7], "feature", c[8], "star", c[9],
                    "coach_student", c[10], "description", c[3] + "从事驾驶培训多年，教学认真。", "city_id", c[4],
                    "district_id", c[5], "recommend", c[11], "labels", c[12]));
        }
        Object[][] partnerRows = {
                {1, 1, "赵陪练", 1, 1, 1, "陪驾上路;夜间陪练", 4.7, 45, 1, Arrays.asList(6)},
                {2, 4, "钱陪练", 2, 5, 0, "自带车辆", 4.1, 20, 1, Arrays.asList(7)}};
        for (Object[] p : partnerRows) {
            partners.add(row("id", p[0], "user_id", null, "school_id", p[1], "name", p[2], "headimg", "images/head1.png",
                    "phone", "1370000000" + p[0], "teach_age", 3, "check_status", p[5], "feature", p[6], "star", p[7],
                    "partner_student", p[8], "description", p[2] + "擅长新手上路陪练。", "city_id", p[3], "district_id", p[4],
                    "recommend", p[9], "labels", p[10]));
        }
        // ref type, ref id, name, course type, price, market price
        Object[][] courseRows = {{1, 1, "C1普通班", 3, 380000, 420000}, {1, 1, "C2VIP班", 4, 520000, 580000},
                {1, 2, "C1周末班", 3, 350000, 380000}, {1, 3, "C2普通班", 4, 400000, 430000}, {1, 4, "C1快速班", 3, 450000, 500000},
                {1, 4, "B2大货车班", 5, 800000, 880000}, {2, 1, "科二单独练车", 3, 15000, 20000}, {2, 2, "科三单独练车", 4, 18000, 22000},
                {2, 3, "科二单独练车", 3, 16000, 20000}, {3, 1, "新手上路陪驾", 4, 12000, 15000}, {3, 2, "夜间陪驾", 4, 13000, 16000}};
        for (Object[] c : courseRows) {
            courses.add(row("id", courses.size() + 1, "ref_type", c[0], "ref_id", c[1], "name", c[2], "course_type_id", c[3],
                    "course_type", find(courseTypes, str(c[3]), "").get("name"), "price", c[4], "market_price", c[5],
                    "description", "包含理论与实操，" + c[2] + "按课时安排。", "status", 1));
        }
        // school, name, district, lat, lng
        Object[][] placeRows = {{1, "海淀训练场", 1, 39.97, 116.31}, {1, "昌平训练场", 3, 40.21, 116.24},
                {2, "朝阳训练场", 2, 39.93, 116.45}, {3, "昌平北训练场", 3, 40.23, 116.22}, {4, "浦东训练场", 4, 31.23, 121.55}};
        for (Object[] p : placeRows) {
            places.add(row("id", places.size() + 1, "ref_type", 1, "ref_id", p[0], "name", p[1], "district_id", p[2],
                    "address", find(districts, str(p[2]), "").get("district") + "训练路" + (places.size() + 1) + "号",
                    "lat", p[3], "lng", p[4], "imgs", Arrays.asList("images/place.png")));
        }
        s.files.put("images/place.png", StandInServer.png(200, 120, 0x81C784));
    }
}
