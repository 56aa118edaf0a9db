/*
 * Shows up to three places from the list that newInstance stores under "data", with a "more" view
 * when there are more and an empty view when there are none. Tapping an item's navigation control
 * starts AMap navigation to that place's coordinates if the AMap app package is installed, and
 * otherwise shows a toast. onCreateView binds the views before initUI fills them.
 */
package com.talnemex.yibaifen.ui.apply.fragment;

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
import com.talnemex.yibaifen.base.fragment.BaseFragment;
import com.talnemex.yibaifen.model.vo.MobilePlaceListVo;
import com.talnemex.yibaifen.ui.apply.adapter.SiteAdapter;
import com.talnemex.yibaifen.utils.AMapUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.talnemex.yibaifen.view.diver.DividerItemDecoration;

import java.io.Serializable;
import java.util.List;

public class SiteFragment extends BaseFragment {
    private SiteAdapter mSiteAdapter;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data)
    TextView mNodata;
    @BindView(R.id.more_data)
    TextView mMore;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyclerview_more, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mRecyclerView.setFocusable(false);
        initUI();
        return view;
    }

    /**
     * The cast to Serializable only succeeds if the list implementation is serializable, such as
     * ArrayList. Otherwise it throws ClassCastException.
     */
    public static SiteFragment newInstance(List<MobilePlaceListVo> data){
        SiteFragment fragment = new SiteFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) data);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initUI(){
        // An unchecked cast back to the list stored by newInstance; it needs the arguments that
        // newInstance sets.
        List<MobilePlaceListVo> placeList = (List<MobilePlaceListVo>)getArguments().getSerializable("data");
        mSiteAdapter = new SiteAdapter(getActivity());
        if(placeList != null && placeList.size() > 0){
            // The same three-item cap as in PartnerFragment: 3 places show all three with "more"
            // hidden, while 4 places show the first three with "more" visible.
            if(placeList.size() <= 3){
                mSiteAdapter.addItems(placeList);
                mMore.setVisibility(View.GONE);
            }else{
                mSiteAdapter.addItem(placeList.get(0));
                mSiteAdapter.addItem(placeList.get(1));
                mSiteAdapter.addItem(placeList.get(2));
                mMore.setVisibility(View.VISIBLE);
            }
            mNodata.setVisibility(View.GONE);
        }else{
            mNodata.setVisibility(View.VISIBLE);
        }

        // Plain item taps do nothing; only the navigation control reacts.
        mSiteAdapter.setItemClickListener(new SiteAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {

            }

            @Override
            public void onItemDaohangClick(View v, int pos) {
                MobilePlaceListVo itemData = mSiteAdapter.getItemData(pos);
                // Places without a latitude are skipped silently, with no toast.
                if(itemData.getLat() != null){
                    // The AMap app's package name is checked before navigation starts, because the
                    // call below hands off to that app.
                    boolean isInstallByRead = AMapUtil.isInstallByRead("com.autonavi.minimap");
                    if(isInstallByRead){
                        // The coordinates are concatenated with "" to pass them as strings; the
                        // other arguments are passed as they stand.
                        AMapUtil.goToNaviActivity(getActivity(),"test",null,itemData.getLat() + "",itemData.getLng() + "","1","2");
                    }else{
                        LecoUtil.showToast(getActivity(),"您未安装高德地图");
                    }
                }
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        new DividerItemDecoration(getActivity(), 1, 2, R.color.divider_color);
        // The adapter is attached once, after the capped items have been added.
        mRecyclerView.setAdapter(mSiteAdapter);
    }
}
