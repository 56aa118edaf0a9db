/*
 * Builds the profile page's four-column grid of eight menu cells in code, without a layout file,
 * and routes each tap. Every tap first checks the login state in UserCache. A logged-out user goes
 * to the login screen whichever cell was tapped. A logged-in user is sent on by position, using
 * TYPES as a lookup that runs parallel to the item list.
 */
package com.talnemex.yibaifen.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.model.TGridItem;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.ui.mine.activity.MineListActivity;
import com.talnemex.yibaifen.ui.mine.activity.MsgCenterActivity;
import com.talnemex.yibaifen.ui.mine.activity.MySignUpActivity;
import com.talnemex.yibaifen.ui.mine.adapter.GridItemAdapter;

import java.util.Arrays;

/**
 * 个人主页的九宫格菜单：我的报名、订单、积分、收益、关注、人脉、意见反馈、消息中心（须登录）
 */
public class MineMenuFragment extends Fragment {

    /**
     * MineListActivity type of each cell; the first and last cells open their own screens.
     */
    private static final int[] TYPES = {-1, MineListActivity.ORDER, MineListActivity.INTEGRAL, MineListActivity.INCOME,
            MineListActivity.FOCUS, MineListActivity.CONTACTS, MineListActivity.FEEDBACK, -1};

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        // Four columns over eight items gives two rows, and the RecyclerView built here is
        // returned as the fragment's whole view.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        GridItemAdapter adapter = new GridItemAdapter(getActivity());
        // The order of these items must match TYPES index for index, because the click handler
        // reads TYPES[position] for the tapped cell.
        adapter.addItems(Arrays.asList(new TGridItem("我的报名", R.mipmap.mine_sign_up),
                new TGridItem("我的订单", R.mipmap.mine_order), new TGridItem("我的积分", R.mipmap.mine_integral),
                new TGridItem("我的收益", R.mipmap.mine_income), new TGridItem("我的关注", R.mipmap.mine_focus),
                new TGridItem("我的人脉", R.mipmap.mine_contacts), new TGridItem("意见反馈", R.mipmap.mine_feedback),
                new TGridItem("消息中心", R.mipmap.mine_msg)));
        adapter.setItemClickListener((view, position) -> {
            if (!UserCache.getInstance(getActivity()).isLogined()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else if (position == 0) {
                // Position 0 also holds -1 in TYPES, so it has to be handled here, before the
                // negative check below.
                startActivity(new Intent(getActivity(), MySignUpActivity.class));
            } else if (TYPES[position] < 0) {
                // Once position 0 is taken out, index 7 is the only -1 left, so this branch is
                // reached only for the message-center cell.
                startActivity(new Intent(getActivity(), MsgCenterActivity.class));
            } else {
                // For example, tapping position 1 passes TYPES[1], MineListActivity.ORDER, as the
                // int extra "type".
                startActivity(new Intent(getActivity(), MineListActivity.class).putExtra("type", TYPES[position]));
            }
        });
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
