/*
 * Shows up to three coaches of one school and opens a coach's detail screen when a row is tapped.
 * newInstance stores a MobileSchoolDetailVo in the arguments. initUI, run from onCreateView after
 * the views are bound, reads it back, fills a CoachAdapter from its coach list and toggles the
 * no-data and more labels. queryCoachPage requests the first page of coaches for a city and
 * school, works on an IO thread and delivers results on the main thread. There it replaces the
 * adapter's items using the same three-item rule. Both paths share mCoachAdapter, mMore and
 * mNodata.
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
import com.talnemex.yibaifen.model.vo.MobileCoachListVo;
import com.talnemex.yibaifen.model.vo.MobileSchoolDetailVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.apply.activity.CoachDetailActivity;
import com.talnemex.yibaifen.ui.home.adapter.CoachAdapter;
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

public class CoachFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.no_data)
    TextView mNodata;

    /**
     * This label is shown only when there are more than three coaches.
     */
    @BindView(R.id.more_data)
    TextView mMore;

    private CoachAdapter mCoachAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyclerview_more, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mRecyclerView.setFocusable(false);
        initUI();
        return view;
    }

    public static CoachFragment newInstance(MobileSchoolDetailVo schoolVo) {
        CoachFragment fragment = new CoachFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", schoolVo);
        fragment.setArguments(args);
        return fragment;
    }

    private void initUI() {

        // If the argument is absent, nothing is added and only the no-data text is shown.
        MobileSchoolDetailVo schoolVo = (MobileSchoolDetailVo)getArguments().getSerializable("data");
        mCoachAdapter = new CoachAdapter(getActivity());
        if (schoolVo != null) {
            List<MobileCoachListVo> list = schoolVo.getCoachList();
            if(list != null && list.size() > 0) {
                // At most three coaches are listed. With five, items 0 to 2 are added and the more
                // label is shown. With three or fewer, all of them are added and the label is
                // hidden.
                if (list.size() <= 3) {
                    mCoachAdapter.addItems(list);
                    mMore.setVisibility(View.GONE);
                } else {
                    mCoachAdapter.addItem(list.get(0));
                    mCoachAdapter.addItem(list.get(1));
                    mCoachAdapter.addItem(list.get(2));
                    mMore.setVisibility(View.VISIBLE);
                }
                mNodata.setVisibility(View.GONE);
            } else {
                mNodata.setVisibility(View.VISIBLE);
            }
            // The adapter is attached only when school data exists, even if its coach list is
            // empty.
            mRecyclerView.setAdapter(mCoachAdapter); // 配置适配器
        } else {
            mNodata.setVisibility(View.VISIBLE);
        }
        mCoachAdapter.setItemClickListener(new CoachAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), CoachDetailActivity.class);
                // The detail screen receives the coach id as text, built by string concatenation.
                intent.putExtra("id", ""+mCoachAdapter.getItemData(position).getId());
                startActivity(intent);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // setHasFixedSize tells RecyclerView that its own size does not depend on the adapter's
        // contents, so item changes skip a full relayout.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(
                getActivity(), 1, 2, R.color.divider_color);
    }


    //根据地区和学校
    private void queryCoachPage(String city, String schoolId) {
        // Fixed query: page 1 with ten per page, empty name, district and labels, order_by 1,
        // filtered only by city and school.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("page", 1);
        parameters.put("pageSize", 10);
        parameters.put("name", "");
        parameters.put("city_id", city);
        parameters.put("district_id", "");
        parameters.put("school_id", schoolId);
        parameters.put("order_by", 1);
        parameters.put("labels", "");
        // The subscription is kept in mSubscription. Work runs on an IO thread and the callbacks
        // run on the main thread, where views may be touched.
        mSubscription = NetworkUtil.getApiService().queryCoachPage(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        // Only code 200 is handled; other codes and onError leave the current list
                        // as it was.
                        if (resultJson.getCode() == 200) {
                            // Items are cleared before parsing, so a 200 response whose data
                            // cannot be read leaves an empty list.
                            mCoachAdapter.clearItems();
                            if (resultJson.getData() != null) {
                                // The data is re-serialised with Gson and parsed again as a
                                // JSONObject to reach its result array. Gson then maps that array
                                // to a list of MobileCoachListVo.
                                String json = GsonUtil.getGson().toJson(resultJson.getData());

                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    // A missing or JSON-null result shows the no-data text over
                                    // the now-cleared list.
                                    if (jsonObject.has("result") && !jsonObject.isNull("result")) {
                                        JSONArray array = jsonObject.getJSONArray("result");
                                        List<MobileCoachListVo> list = GsonUtil.getGson().
                                                fromJson(array.toString(), new TypeToken<List<MobileCoachListVo>>(){}.getType());
                                        if(list != null && list.size() > 0) {
                                            if (list.size() <= 3) {
                                                mCoachAdapter.addItems(list);
                                                mMore.setVisibility(View.GONE);
                                            } else {
                                                mCoachAdapter.addItem(list.get(0));
                                                mCoachAdapter.addItem(list.get(1));
                                                mCoachAdapter.addItem(list.get(2));
                                                mMore.setVisibility(View.VISIBLE);
                                            }
                                            mNodata.setVisibility(View.GONE);
                                        } else {
                                            mNodata.setVisibility(View.VISIBLE);
                                        }
                                        mRecyclerView.setAdapter(mCoachAdapter); // 配置适配器
                                    } else {
                                        mNodata.setVisibility(View.VISIBLE);
                                    }
                                } catch (JSONException e) {
                                    // A parse failure is only logged. The list stays cleared and
                                    // both labels keep their previous visibility.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

}
