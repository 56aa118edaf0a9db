// Stand-in for the app's backend (not available): the teaching videos shown on the subject tabs.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.StandInServer.page;
import static server.StandInServer.row;

/**
 * Videos by category (1 科二, 2 科三, 3 领证), oldest first. The stand-in has no video encoder: each
 * video's path is the server's sample media file, so the player gets a stream it can open.
 */
public class TabsApi {
    private static final String[][] LESSONS = {
            {},
            {"倒车入库", "侧方停车", "坡道定点停车和起步", "直角转弯", "曲线行驶"},
            {"上车准备", "起步", "直线行驶", "变更车道", "靠边停车"},
            {"领证流程", "驾驶证年审", "换证须知"},
    };
    private static final int[] PARTS = {0, 5, 2, 1};
    private static final String[] NUMBERS = {"一", "二", "三", "四", "五"};

    public final List<Map<String, Object>> videos = new ArrayList<>();

    public TabsApi(StandInServer s) {
        // 新学员，还有免费VIP时长：首次登录时驾考页提示体验
        s.users.put(1001, row("id", 1001, "phone", "13800001001", "nick_name", "新学员", "headimg", "images/head1.png",
                "is_vip", 0, "identity_type", 0, "free_vip_minutes", 90, "integral", 0));
        s.passwords.put(1001, "123456");
        int[] colors = {0, 0x4DB6AC, 0x7986CB, 0xFFB74D};
        for (int category = 1; category < LESSONS.length; category++) {
            s.files.put("images/video" + category + ".png", StandInServer.png(160, 90, colors[category]));
            for (String lesson : LESSONS[category]) {
                for (int part = 0; part < PARTS[category]; part++) {
                    videos.add(row("id", videos.size() + 1, "category", category,
                            "title", PARTS[category] > 1 ? lesson + "（" + NUMBERS[part] + "）" : lesson,
                            "content", lesson + "的要领和常见扣分点", "icon", "images/video" + category + ".png",
                            "path", "audio/sample.wav"));
                }
            }
        }
        s.api("mobile/api/open/getVideoList.htm", r -> {
            int category = r.getInt("category", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> v : videos) {
                if ((Integer) v.get("category") == category) {
                    list.add(v);
                }
            }
            return page(list, r);
        });
    }
}
