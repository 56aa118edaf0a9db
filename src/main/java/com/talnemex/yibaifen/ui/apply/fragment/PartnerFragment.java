/*
 * Shows up to three partners of a school in a vertical list and opens PartnerDetailActivity2 for
 * the partner that is tapped. The partners come from the MobileSchoolDetailVo that newInstance
 * stores under the "data" argument. onCreateView binds the list, empty-state and "more" views
 * before initUI reads them. queryPartnerPage asks the API for the first page of partners for a
 * city and school on an IO thread. It then refills the same adapter on the main thread, using the
 * same three-item cap and the same visibility rules as initUI.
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

import com.google.gson.reflect.TypeToken;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.fragment.BaseFragment;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.vo.MobilePartnerListVo;
import com.talnemex.yibaifen.model.vo.MobileSchoolDetailVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.apply.activity.PartnerDetailActivity2;
import com.talnemex.yibaifen.ui.home.adapter.PartnerAdapter;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.view.diver.DividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PartnerFragment extends BaseFragment {
    /**
     * Created in initUI and reused by the query callback, so queryPartnerPage must not run before
     * onCreateView.
     */
    private PartnerAdapter mPartnerAdapter;

    /**
     * These views are filled by ButterKnife.bind in onCreateView from the recyclerview_more layout
     * and stay null until then.
     */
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
        // The unbinder is kept in the inherited field so the bindings can be released later.
        // Binding must come before initUI, which writes to these views.
        mUnbinder = ButterKnife.bind(this, view);
        mRecyclerView.setFocusable(false);
        initUI();
        return view;
    }

    /**
     * Puts the school detail under the "data" key that initUI reads back. A null detail is allowed
     * and leads to the empty view.
     */
    public static PartnerFragment newInstance(MobileSchoolDetailVo data){
        PartnerFragment fragment = new PartnerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",data);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initUI(){
        // Expects the fragment to have been built by newInstance; without arguments,
        // getArguments() returns null and this line throws.
        MobileSchoolDetailVo data = (MobileSchoolDetailVo)getArguments().getSerializable("data");
        mPartnerAdapter = new PartnerAdapter(getActivity());
        if(data != null){
            List<MobilePartnerListVo> partnerVoList = data.getPartnerList();
            if(partnerVoList != null && partnerVoList.size() > 0){
                // Caps the list at three items: with 2 partners both are shown and "more" is
                // hidden; with 5 partners only indexes 0 to 2 are shown and "more" is visible.
                if(partnerVoList.size() <= 3){
                    mPartnerAdapter.addItems(partnerVoList);
                    mMore.setVisibility(View.GONE);
                }else{
                    mPartnerAdapter.addItem(partnerVoList.get(0));
                    mPartnerAdapter.addItem(partnerVoList.get(1));
                    mPartnerAdapter.addItem(partnerVoList.get(2));
                    mMore.setVisibility(View.VISIBLE);
                }
                mNodata.setVisibility(View.GONE);
            }else{
                mNodata.setVisibility(View.VISIBLE);
            }
            mRecyclerView.setAdapter(mPartnerAdapter);
        }else{
            mNodata.setVisibility(View.VISIBLE);
        }

        // The clicked position indexes into the adapter's own items, so it matches what is on
        // screen. Concatenating with "" turns the id into a string, for example 42 becomes "42",
        // under the "id" extra.
        mPartnerAdapter.setItemClickListener((view, position) -> {
            Intent goods = new Intent(getActivity(),PartnerDetailActivity2.class);
            goods.putExtra("id",mPartnerAdapter.getItemData(position).getId()+"");
            startActivity(goods);
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Tells the RecyclerView that adding or removing items does not change its own size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        new DividerItemDecoration(getActivity(), 1, 2, R.color.divider_color);
    }

    /**
     * Requests page 1 with 10 items per page, sorted with order_by 1. District and labels are sent
     * as empty strings.
     */
    private void queryPartnerPage(String cityId,String schoolId){
        Map<String,Object> params = new HashMap<>();
        params.put("page",1);
        params.put("pageSize",10);
        params.put("city_id",cityId);
        params.put("district_id","");
        params.put("school_id",schoolId);
        params.put("order_by",1);
        params.put("labels","");
        // The subscription is kept in the inherited field. The request runs on the IO scheduler,
        // and results are delivered on the main thread because onNext touches views.
        mSubscription = NetworkUtil.getApiService().queryPartnerPage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    // When the request fails, the current list and visibility are left as they
                    // were.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultJson json) {
                        // Only a 200 code with non-null data changes the screen; any other
                        // response leaves the list untouched.
                        if(json.getCode() == 200 && json.getData() != null){
                            // Clearing first makes a new result replace the old items instead of
                            // appending to them.
                            mPartnerAdapter.clearItems();
                            // The data object is serialized back to JSON text so that its "result"
                            // array can be picked out by key. For example, {"result":[{…},{…}]}
                            // yields a list of two partners.
                            String results = GsonUtil.getGson().toJson(json.getData());
                            try {
                                JSONObject res = new JSONObject(results);
                                // A missing or null "result" shows the empty view; the adapter has
                                // already been cleared at this point.
                                if(res.has("result") && !res.isNull("result")) {
                                    JSONArray resultArr = res.getJSONArray("result");
                                    // The anonymous TypeToken subclass keeps the generic element
                                    // type, so Gson builds MobilePartnerListVo objects instead of
                                    // maps.
                                    List<MobilePartnerListVo> partnerList = GsonUtil.getGson().fromJson(resultArr.toString(), new TypeToken<List<MobilePartnerListVo>>() {}.getType());

                                    if(partnerList != null && partnerList.size() > 0){
                                        if(partnerList.size() <= 3){
                                            mPartnerAdapter.addItems(partnerList);
                                            mMore.setVisibility(View.GONE);
                                        }else{
                                            mPartnerAdapter.addItem(partnerList.get(0));
                                            mPartnerAdapter.addItem(partnerList.get(1));
                                            mPartnerAdapter.addItem(partnerList.get(2));
                                            mMore.setVisibility(View.VISIBLE);
                                        }
                                        mNodata.setVisibility(View.GONE);
                                    }else{
                                        mNodata.setVisibility(View.VISIBLE);
                                    }
                                    // Attaches the adapter after it has been refilled, so the list
                                    // shows the new items.
                                    mRecyclerView.setAdapter(mPartnerAdapter);
                                }else{
                                    mNodata.setVisibility(View.VISIBLE);
                                }
                            } catch (JSONException e) {
                                // A parse failure is only printed. The adapter stays cleared, and
                                // the empty and "more" views keep their earlier state.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
