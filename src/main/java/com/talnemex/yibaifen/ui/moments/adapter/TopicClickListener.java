/*
 * Handles taps on topic rows for any adapter holding MobileTopicListVo items, serving both the
 * MomentAdapter and MyMomentAdapter click interfaces. Every handler finds the row's item through
 * mAdapter.getItemData(position). Most handlers then start a screen from mActivity. The like
 * handler first checks login and picks cancel or submit from the item's current is_praise. It runs
 * the call on the io scheduler, and on the main thread it updates that same item and refreshes its
 * row.
 */
package com.talnemex.yibaifen.ui.moments.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.model.vo.MobileTopicListVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.home.adapter.MomentAdapter;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.ui.mine.activity.PersonalHomeActivity;
import com.talnemex.yibaifen.ui.mine.activity.PersonalOtherHomeActivity;
import com.talnemex.yibaifen.ui.moments.activity.TopicDetailActivity;
import com.talnemex.yibaifen.utils.LecoUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 话题列表（圈子、个人主页）的行点击：打开详情、作者主页，点赞/取消点赞（未登录先登录）
 */
public class TopicClickListener implements MomentAdapter.ItemClickListener, MyMomentAdapter.ItemClickListener {

    /**
     * Used to start every screen, show toasts and reach UserCache.
     */
    private final Activity mActivity;
    /**
     * Source of row data; the positions passed to the handlers index into it.
     */
    private final BaseRecyclerAdapter<MobileTopicListVo> mAdapter;

    public TopicClickListener(Activity activity, BaseRecyclerAdapter<MobileTopicListVo> adapter) {
        mActivity = activity;
        mAdapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(mActivity, TopicDetailActivity.class);
        // The detail screen receives the topic id as a String extra, e.g. id 37 becomes "37".
        intent.putExtra("id", "" + mAdapter.getItemData(position).getId());
        mActivity.startActivity(intent);
    }

    @Override
    public void onItemHeadClick(View view, int position) {
        UserCache userCache = UserCache.getInstance(mActivity);
        Integer userId = mAdapter.getItemData(position).getUser_id();
        // Ids are compared as ints because == on two Integer objects compares references. The
        // own-profile screen opens without an id; any other author, or any author while logged
        // out, goes to the other-user screen with the id as a String.
        if (userCache.isLogined() && userId.intValue() == userCache.getmUserSession().getUser().getId().intValue()) {
            mActivity.startActivity(new Intent(mActivity, PersonalHomeActivity.class));
        } else {
            Intent intent = new Intent(mActivity, PersonalOtherHomeActivity.class);
            intent.putExtra("id", "" + userId);
            mActivity.startActivity(intent);
        }
    }

    @Override
    public void onItemDianzanClick(View view, int position) {
        UserCache userCache = UserCache.getInstance(mActivity);
        if (!userCache.isLogined()) {
            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }
        MobileTopicListVo vo = mAdapter.getItemData(position);
        // A null or 0 is_praise counts as not yet liked, so the request submits a like; any
        // positive value cancels it.
        boolean praised = vo.getIs_praise() != null && vo.getIs_praise() > 0;
        Map<String, Object> param = new HashMap<>();
        param.put("user_id", userCache.getmUserSession().getUser().getId());
        param.put("client_type", "android");
        param.put("token", userCache.getmUserSession().getToken());
        param.put("ref_type", 1);
        param.put("ref_id", vo.getId());
        (praised ? NetworkUtil.getApiService().cancelPraise(param) : NetworkUtil.getApiService().submitPraise(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson -> {
                    // Only code 200 changes local state: is_praise flips and the count moves by
                    // one, e.g. a liked item with count 5 becomes unliked with 4.
                    if (resultJson.getCode() == 200) {
                        vo.setIs_praise(praised ? 0 : 1);
                        vo.setPraise_count(vo.getPraise_count() + (praised ? -1 : 1));
                        // 按对象找行：等待期间列表可能已刷新
                        int index = mAdapter.getDataList().indexOf(vo);
                        if (index >= 0) {
                            mAdapter.notifyItemChanged(index);
                        }
                    } else if (resultJson.getCode() == -201) {
                        // Code -201 clears the session and sends the user to log in again.
                        userCache.logout();
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    } else {
                        // Any other code shows the server's msg; a failed request instead shows
                        // the network_anomalies string.
                        LecoUtil.showToast(mActivity, resultJson.getMsg());
                    }
                }, e -> LecoUtil.showToast(mActivity, mActivity.getString(R.string.network_anomalies)));
    }

    @Override
    public void onItemPinglunClick(View view, int position) {
        // The comment button opens the same detail screen as a tap on the row.
        onItemClick(view, position);
    }

    @Override
    public void onItemDeleteClick(View view, int position) {
    }
}
