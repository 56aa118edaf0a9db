/*
 * Shows a fixed list of courses passed in through the fragment arguments and lets a logged-in user
 * pick one to apply for. newInstance packs the list, an id and a name into the argument bundle.
 * onCreateView binds the views, and initUI reads the arguments back, toggles the empty-state text
 * and fills a HotClassAdapter. Tapping a row opens SubmitApplyActivity with the chosen item, type
 * 1, the id and the name. If the cached user is not logged in, it opens LoginActivity instead.
 */
package com.talnemex.yibaifen.ui.apply.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.fragment.UserInfoBasedFragment;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.model.vo.MobileCourseListVo;
import com.talnemex.yibaifen.ui.apply.activity.SubmitApplyActivity;
import com.talnemex.yibaifen.ui.exam.adapter.HotClassAdapter;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.view.diver.DividerItemDecoration;

import java.io.Serializable;
import java.util.List;

public class BanxingFragment extends UserInfoBasedFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.no_data)
    TextView mNodata;

    private HotClassAdapter mAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mUserCache has to be set before initUI runs, because the click listener installed there
        // reads it.
        mUserCache = UserCache.getInstance(getActivity());

        View view = inflater.inflate(R.layout.recyclerview_only, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mRecyclerView.setFocusable(false);
        initUI();
        return view;
    }

    public static BanxingFragment newInstance(List<MobileCourseListVo> list, String id, String name) {
        BanxingFragment fragment = new BanxingFragment();
        Bundle args = new Bundle();
        // The cast requires the passed List to be Serializable, for example an ArrayList. Any
        // other list type throws ClassCastException here.
        args.putSerializable("data", (Serializable) list);
        args.putString("id", id);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    private void initUI() {

        List<MobileCourseListVo> list = (List<MobileCourseListVo>) getArguments().getSerializable("data");
        final String id = getArguments().getString("id");
        final String name = getArguments().getString("name");
        // Both a null list and an empty list show the no-data text.
        if (list != null && list.size() > 0) {
            mNodata.setVisibility(View.GONE);
        } else {
            mNodata.setVisibility(View.VISIBLE);
        }
        mAdapter = new HotClassAdapter(getActivity());
        mAdapter.addItems(list);
        mAdapter.setItemClickListener(new HotClassAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(mUserCache.isLogined() == true) {
                    Intent intent = new Intent(getActivity(), SubmitApplyActivity.class);
                    // The item is looked up by position at click time, so it reflects the
                    // adapter's contents at that moment.
                    intent.putExtra("data", mAdapter.getItemData(position));
                    intent.putExtra("type", 1);
                    // Concatenating with an empty string passes a null id or name as the text
                    // "null" rather than as null.
                    intent.putExtra("id", ""+id);
                    intent.putExtra("name", ""+name);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(
                getActivity(), 1, 2, R.color.divider_color);
        mRecyclerView.setAdapter(mAdapter); // 配置适配器
    }

    /**
     * 用户信息更新.
     *
     * @param success
     */
    @Override
    public void onUserInfoUpdated(boolean success, int flag) {

    }

}
