/*
 * Lets the user pick a district of a city handed in by the caller, then returns both. onCreate
 * reads the city, builds the list UI and asks the server for that city's districts; the response
 * becomes AreaBean objects with an uppercase pinyin key, sorted and pushed to the adapter, index
 * bar and sticky-header decoration together. A search action filters the loaded list by name or
 * pinyin into a separate list and points all three at it. Tapping a row returns the city and the
 * chosen AreaBean.
 */
package com.talnemex.yibaifen.common.selectcity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.BaseActivity;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.TCity;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.utils.ComparatorListArea;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.talnemex.yibaifen.view.diver.DividerItemDecoration;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseAreaActivity extends BaseActivity {

    private Context mContext;
    private AreaAdapter mAdapter;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;//HintTextView

    @BindView(R.id.city_search_et)
    EditText mSearchEdit;
    private SuspensionDecoration mDecoration;
    private LinearLayoutManager mManager;
    /**
     * Full loaded district list; the adapter and decoration are built around this instance and
     * searches only read it, so it stays complete for later searches.
     */
    private List<AreaBean> mBodyDatas = new ArrayList();

    @BindView(R.id.loading_tip)
    LinearLayout mLoadingTip;
    private TCity city;
    /**
     * Reused for every search: cleared at each search action, then shown in place of mBodyDatas.
     */
    private List<AreaBean> mBodyDataSearch = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_city_layout);
        mUnbinder = ButterKnife.bind(this);
        // initUI must run before the request so the adapter, decoration and index bar exist when
        // the response arrives.
        initUI();
        APP.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));

        Intent intent = getIntent();
        if (intent != null) {
            // Requires a TCity under the "data" extra; without one city stays null and getId()
            // below throws. Only the city id filters the request.
            city = (TCity) intent.getSerializableExtra("data");
        }
        queryDistrictList(city.getId() + "", "", "");

    }

    private void initUI() {
        mContext = this;
        mAdapter = new AreaAdapter(this, R.layout.item_select_city, mBodyDatas);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                Intent intent = new Intent();
                // The caller gets the city it passed in under "city" and the tapped AreaBean under
                // "area".
                intent.putExtra("city", city);
                intent.putExtra("area", (Serializable) mAdapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

        mRecyclerView.setLayoutManager(mManager = new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);


        // The 35 dp header height and 16 sp font size are converted to pixels for the current
        // screen density.
        mRecyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(this, mBodyDatas)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                .setColorTitleBg(0xffefefef)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()))
                .setColorTitleFont(mContext.getResources().getColor(android.R.color.black)));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1));


        //indexbar初始化
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        mSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action filters; every path returns false, so the editor
            // keeps its default handling of the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mBodyDataSearch.clear();
                LecoUtil.hideInput(mContext, mSearchEdit);
                if (mBodyDatas == null || mBodyDatas.size() <= 0) {
                    return false;
                }
                for (AreaBean meiTuanBean : mBodyDatas) {
                    // A row matches if its name contains the trimmed query or its pinyin key
                    // contains the query uppercased, e.g. "hai" becomes "HAI" and matches
                    // "HAIDIAN"; an empty query matches every row.
                    if (meiTuanBean.getDistrict().contains(mSearchEdit.getText().toString().trim()) ||
                            meiTuanBean.getBaseIndexPinyin().contains(mSearchEdit.getText().toString().trim().toUpperCase())) {
                        mBodyDataSearch.add(meiTuanBean);
                    }
                }
                setCitySearchData();
            }
            return false;
        });
    }

    private void setCitySearchData() {
        // Search results are ordered only by the index bar helper; ComparatorListArea is not
        // applied here.
        mIndexBar.getDataHelper().sortSourceDatas(mBodyDataSearch);//排序
        // Adapter, index bar and decoration are all switched to the same list so row positions,
        // index letters and headers stay aligned.
        mAdapter.setDatas(mBodyDataSearch);
        mIndexBar.setmSourceDatas(mBodyDataSearch)//设置数据
                .invalidate();
        mDecoration.setmDatas(mBodyDataSearch);
    }

    /**
     * 初始化城市数据
     */
    private void initCity(List<AreaBean> cityBeanList) {
        // Appends to mBodyDatas without clearing it; each pinyin key concatenates Pinyin.toPinyin
        // of every character of the district name.
        for (int i = 0; i < cityBeanList.size(); i++) {
            AreaBean cityBean = cityBeanList.get(i);
            if (cityBean.getDistrict().length() > 0) {
                String baseIndexPinyin = "";
                for (int j = 0; j < cityBean.getDistrict().length(); j++) {
                    baseIndexPinyin = baseIndexPinyin + Pinyin.toPinyin(cityBean.getDistrict().charAt(j));
                }
                cityBean.setBaseIndexPinyin(baseIndexPinyin);
            }
            mBodyDatas.add(cityBean);
        }

//数据处理
        mIndexBar.getDataHelper().sortSourceDatas(mBodyDatas);//排序

        // Runs after the index bar helper's sort, so ComparatorListArea decides the order finally
        // shown.
        Collections.sort(mBodyDatas, new ComparatorListArea());

        //刷新数据
        mAdapter.setDatas(mBodyDatas);
        mIndexBar.setmSourceDatas(mBodyDatas)//设置数据
                .invalidate();
        mDecoration.setmDatas(mBodyDatas);
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }


    private void queryDistrictList(String cityId, String district, String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("city_id", cityId);
        map.put("district", district);
        map.put("status", status);
        // The request runs on an IO thread and results are delivered on the main thread, where the
        // view updates below must happen; the subscription is kept in mSubscription.
        mSubscription = NetworkUtil.getApiService().queryDistrictList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<ResultJson>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loading tip is hidden; the list stays empty and no
                        // message is shown.
                        mLoadingTip.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ResultJson user) {
                        mLoadingTip.setVisibility(View.GONE);
                        // Any code other than 200 shows the server message as a toast; a null
                        // message becomes the text "null" through the concatenation.
                        if (user.getCode() == 200) {
                            if (user.getData() != null) {
                                // The untyped payload is serialized back to JSON and parsed with a
                                // TypeToken to get a typed List<AreaBean>.
                                List<AreaBean> areaBeans = GsonUtil.getGson().fromJson(GsonUtil.getGson()
                                        .toJson(user.getData()), new TypeToken<List<AreaBean>>() {
                                }.getType());
                                if (areaBeans != null && areaBeans.size() > 0) {
                                    initCity(areaBeans);
                                }

                            }
                        } else {
                            LecoUtil.showToast(getBaseContext(), user.getMsg() + "");
                        }
                    }
                });
    }
}
