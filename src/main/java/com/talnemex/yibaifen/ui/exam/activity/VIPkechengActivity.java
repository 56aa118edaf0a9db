/*
 * Lists the VIP practice categories of the chosen storehouse's children in two grids: basic and
 * intensive. A tap opens SuchengActivity for that category with the VIP flag set, and a RESULT_OK
 * reply is shown in ExamResultActivity. Subclasses change the entry rule through allowed(), the
 * listed categories through shows() and the heading through title().
 */
package com.talnemex.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.UserInfoBasedActvity;
import com.talnemex.yibaifen.db.FenleiDao;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.db.TikuDao;
import com.talnemex.yibaifen.model.TExamStorehouse;
import com.talnemex.yibaifen.model.TExerciseCategory;
import com.talnemex.yibaifen.ui.exam.adapter.SuchengChooseAdapter;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.utils.LecoUtil;

import java.util.List;

/**
 * VIP课程：VIP用户按VIP分类（基础 / 强化）练习VIP题目
 */
public class VIPkechengActivity extends UserInfoBasedActvity {
    /**
     * Request code used to start SuchengActivity. The free-time subclass also uses it to finish
     * that screen.
     */
    static final int PRACTICE = 111;

    /**
     * 1 科目一，4 科目四，其他为全部子题库
     */
    protected int mType;
    protected TextView mTip;
    private SuchengChooseAdapter mJichuAdapter;
    private SuchengChooseAdapter mQianghuaAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_kecheng);
        // Without the extra the type is 1, which lists only the first child storehouse.
        mType = getIntent().getIntExtra("type", 1);
        ((TextView) findViewById(R.id.title)).setText(title());
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.buy_vip).setOnClickListener(v -> startActivity(new Intent(this, VipCourseActivity.class)));
        mTip = (TextView) findViewById(R.id.tip_tv);
        // When allowed() is false, the activity finishes before the grids exist, so subclasses
        // check isFinishing before touching views.
        if (!allowed()) {
            finish();
            return;
        }
        // The second argument becomes SuchengActivity's "jq": 0 for basic practice and 1 for
        // intensive.
        mJichuAdapter = grid(R.id.jichu_list, 0);
        mQianghuaAdapter = grid(R.id.qianghua_list, 1);
        List<TExamStorehouse> stores = TikuDao.queryByParentId(Long.valueOf(LocalDao.queryById(1L).getUser_tiku_id()));
        for (int i = 0; stores != null && i < stores.size(); i++) {
            // Type 1 keeps only child index 0 and type 4 keeps only index 1. Any other type keeps
            // every child.
            if (mType == 1 && i != 0 || mType == 4 && i != 1) {
                continue;
            }
            for (TExerciseCategory category : FenleiDao.queryByTikuVip(stores.get(i).getId())) {
                // Categories with exercise_type 2 go to the intensive grid. Any other value,
                // including null, goes to the basic grid.
                if (shows(category)) {
                    (Integer.valueOf(2).equals(category.getExercise_type()) ? mQianghuaAdapter : mJichuAdapter).addItem(category);
                }
            }
        }
    }

    protected String title() {
        return "VIP课程";
    }

    /**
     * 已购买VIP才可练习；否则去登录或购买
     */
    protected boolean allowed() {
        // Requires a login and is_vip equal to 1, with null counting as not VIP.
        if (mUserCache.isLogined() && Integer.valueOf(1).equals(mUserCache.getmUserSession().getUser().getIs_vip())) {
            return true;
        }
        LecoUtil.showToast(this, "请先开通VIP课程");
        // Logged-in users who are not VIP are sent to buy, and everyone else to login.
        startActivity(new Intent(this, mUserCache.isLogined() ? VipCourseActivity.class : LoginActivity.class));
        return false;
    }

    /**
     * 列出哪些VIP分类
     */
    protected boolean shows(TExerciseCategory category) {
        return true;
    }

    /**
     * Builds a four-column grid. A tap practises that one category in order.
     */
    private SuchengChooseAdapter grid(int id, int jq) {
        RecyclerView list = (RecyclerView) findViewById(id);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        SuchengChooseAdapter adapter = new SuchengChooseAdapter(this);
        list.setAdapter(adapter);
        adapter.setItemClickListener((view, position) -> {
            if (LecoUtil.noDoubleClick()) {
                Intent intent = new Intent(this, SuchengActivity.class);
                intent.putExtra("isVip", true);
                intent.putExtra("type", mType);
                intent.putExtra("id", adapter.getItemData(position).getId() + "");
                intent.putExtra("jq", jq);
                intent.putExtra("order", 1);
                // The practice screen is started for a result, so its score comes back to
                // onActivityResult.
                startActivityForResult(intent, PRACTICE);
            }
        });
        return adapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every returned extra unchanged to the result screen. Cancelled or empty results
        // show nothing.
        if (requestCode == PRACTICE && resultCode == RESULT_OK && data != null) {
            startActivity(new Intent(this, ExamResultActivity.class).putExtras(data));
        }
    }

    @Override
    public void onUserInfoUpdated(boolean logined, int userId) {
        // Closes the screen on logout.
        if (!logined) {
            finish();
        }
    }
}
