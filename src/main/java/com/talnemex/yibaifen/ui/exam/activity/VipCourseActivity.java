/*
 * Sells VIP courses. onCreate loads the first page of courses, up to 20, into the display list and
 * the selection list, then selects the first course. select loads that course's comments. buy
 * sends an order with the selected course and payment method. praise toggles a like on a comment
 * and updates its count locally. Every request goes through call, which subscribes on the io
 * scheduler and delivers on the main thread. Failed requests either log the user out (code -201)
 * or show the server's message.
 */
package com.talnemex.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.UserInfoBasedActvity;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.vo.MobileCommentVo;
import com.talnemex.yibaifen.model.vo.MobileVipCourseVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.exam.adapter.CommentVipAdapter;
import com.talnemex.yibaifen.ui.exam.adapter.VIPCourseSelectAdapter;
import com.talnemex.yibaifen.ui.exam.adapter.VipCourseAdapter;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 购买VIP课程：课程列表、所选课程的学员评价、选择课程和支付方式下单
 */
public class VipCourseActivity extends UserInfoBasedActvity {
    /**
     * 评价关联类型：课程
     */
    static final int REF_TYPE_COURSE = 4;

    private VipCourseAdapter mCourseAdapter;
    private VIPCourseSelectAdapter mSelectAdapter;
    private CommentVipAdapter mCommentAdapter;
    private View mBuyPanel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_course);
        ((TextView) findViewById(R.id.title)).setText("VIP课程");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        mCourseAdapter = new VipCourseAdapter(this);
        mSelectAdapter = new VIPCourseSelectAdapter(this);
        mCommentAdapter = new CommentVipAdapter(this);
        list(R.id.course_list).setAdapter(mCourseAdapter);
        list(R.id.select_list).setAdapter(mSelectAdapter);
        list(R.id.comment_list).setAdapter(mCommentAdapter);
        // Both lists call select with their own position, but select reads mSelectAdapter. This
        // relies on both adapters being filled from the same list in the same order.
        mCourseAdapter.setItemClickListener((v, position) -> select(position));
        mSelectAdapter.setItemClickListener((v, position) -> select(position));
        mCommentAdapter.setItemClickListener(new CommentVipAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemDianzanClick(View view, int position) {
                praise(position);
            }
        });
        mBuyPanel = findViewById(R.id.buy_panel);
        findViewById(R.id.buy_btn).setOnClickListener(v -> {
            if (!mUserCache.isLogined()) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                // Only logged-in users can open the buy panel, so user() always has a session when
                // buy runs from it.
                mBuyPanel.setVisibility(mBuyPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        findViewById(R.id.pay_btn).setOnClickListener(v -> buy());

        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pageSize", 20);
        call(NetworkUtil.getApiService().queryVipCoursePage(map), resultJson -> {
            // Any code other than 200 leaves the lists empty.
            if (resultJson.getCode() == 200) {
                List<MobileVipCourseVo> courses = result(resultJson, new TypeToken<List<MobileVipCourseVo>>() {
                }.getType());
                mCourseAdapter.addItems(courses);
                mSelectAdapter.addItems(courses);
                if (mSelectAdapter.getItemCount() > 0) {
                    select(0);
                }
            }
        });
    }

    private RecyclerView list(int id) {
        RecyclerView list = (RecyclerView) findViewById(id);
        // Rows are given full width through the default layout params.
        list.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // 行宽占满（行布局不带父容器加载）
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        // Nested scrolling is turned off for each list.
        list.setNestedScrollingEnabled(false);
        return list;
    }

    /**
     * 选中一门课程，显示它的评价
     */
    private void select(int position) {
        // The selection is set before the request so the response check below can tell whether the
        // reply is stale.
        mSelectAdapter.setCurrentSelect(position);
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pageSize", 20);
        map.put("star", "");
        map.put("has_img", "");
        map.put("ref_type", REF_TYPE_COURSE);
        map.put("ref_id", mSelectAdapter.getItemData(position).getId());
        map.put("user_id", mUserCache.isLogined() ? mUserCache.getmUserSession().getUser().getId() + "" : "");
        map.put("query_user_id", "");
        call(NetworkUtil.getApiService().queryComment(map), resultJson -> {
            // Drops a reply for a course that is no longer selected. For example, if course 0 and
            // then course 1 are tapped quickly, the late reply for 0 is ignored.
            if (resultJson.getCode() == 200 && mSelectAdapter.getCurrentSelect() == position) {
                List<MobileCommentVo> comments = result(resultJson, new TypeToken<List<MobileCommentVo>>() {
                }.getType());
                // Clears the old course's comments before adding the new ones, so the count in the
                // heading is for this course only.
                mCommentAdapter.clearItems();
                mCommentAdapter.addItems(comments);
                ((TextView) findViewById(R.id.comment_title)).setText("学员评价（" + mCommentAdapter.getItemCount() + "）");
            }
        });
    }

    /**
     * 下单；支付完成前不是VIP
     */
    private void buy() {
        if (!LecoUtil.noDoubleClick()) {
            return;
        }
        // A negative selection means no course is selected.
        if (mSelectAdapter.getCurrentSelect() < 0) {
            LecoUtil.showToast(this, "请选择课程");
            return;
        }
        Map<String, Object> map = user();
        map.put("vip_course_id", mSelectAdapter.getItemData(mSelectAdapter.getCurrentSelect()).getId());
        // The Alipay button sends 2, and any other choice sends 1.
        map.put("pay_way", ((RadioGroup) findViewById(R.id.pay_way)).getCheckedRadioButtonId() == R.id.pay_ali ? 2 : 1);
        call(NetworkUtil.getApiService().buyVipCourse(map), resultJson -> {
            if (resultJson.getCode() == 200) {
                JsonObject order = GsonUtil.getGson().toJsonTree(resultJson.getData()).getAsJsonObject();
                // A status of 1 means the order is paid and the screen closes. Any other status
                // leaves the order unpaid and the screen open.
                if (order.get("status").getAsInt() == 1) {
                    LecoUtil.showToast(this, "购买成功");
                    finish();
                } else {
                    LecoUtil.showToast(this, "订单未支付，支付完成后即可使用VIP课程");
                }
            } else {
                loginOrShow(resultJson);
            }
        });
    }

    private void praise(int position) {
        if (!mUserCache.isLogined()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        MobileCommentVo comment = mCommentAdapter.getItemData(position);
        // A null is_praise counts as not liked.
        boolean praised = comment.getIs_praise() != null && comment.getIs_praise() > 0;
        Map<String, Object> map = user();
        // Like requests use ref_type 2, while comment queries use REF_TYPE_COURSE.
        map.put("ref_type", 2);
        map.put("ref_id", comment.getComment_id());
        call(praised ? NetworkUtil.getApiService().cancelPraise(map) : NetworkUtil.getApiService().submitPraise(map), resultJson -> {
            if (resultJson.getCode() == 200) {
                // Updates the like flag and count locally instead of reloading, treating a null
                // count as 0. For example, unliking at 3 gives 2.
                int count = comment.getPraise_count() == null ? 0 : comment.getPraise_count();
                comment.setIs_praise(praised ? 0 : 1);
                comment.setPraise_count(praised ? count - 1 : count + 1);
                mCommentAdapter.notifyItemChanged(position);
            } else {
                loginOrShow(resultJson);
            }
        });
    }

    /**
     * Builds the auth fields. The caller must be logged in, because this reads the session without
     * checking.
     */
    private Map<String, Object> user() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", mUserCache.getmUserSession().getUser().getId());
        map.put("client_type", "android");
        map.put("token", mUserCache.getmUserSession().getToken());
        return map;
    }

    /**
     * -201 登录失效：退出并去登录；其他失败显示服务端的提示
     */
    private void loginOrShow(ResultJson resultJson) {
        // Code -201 clears the login and opens the login screen.
        if (resultJson.getCode() == -201) {
            mUserCache.logout();
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            LecoUtil.showToast(this, resultJson.getMsg());
        }
    }

    private static <T> T result(ResultJson resultJson, java.lang.reflect.Type type) {
        Gson gson = GsonUtil.getGson();
        // Takes the reply's data, reads its "result" member and converts that into the requested
        // type.
        return gson.fromJson(gson.toJsonTree(resultJson.getData()).getAsJsonObject().get("result"), type);
    }

    private void call(Observable<ResultJson> request, Action1<ResultJson> onNext) {
        // Only the latest subscription is kept in mSubscription. A network error shows the generic
        // network-failure text.
        mSubscription = request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, e -> LecoUtil.showToast(this, getString(R.string.network_anomalies)));
    }

    @Override
    public void onUserInfoUpdated(boolean logined, int userId) {
        if (!logined) {
            // Hides the buy panel on logout, so no order can be sent without a session.
            mBuyPanel.setVisibility(View.GONE);
        }
    }
}
