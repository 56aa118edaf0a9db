/*
 * First screen of a two-step city and district picker. onCreate builds the list UI and fetches
 * every city with all filters empty; the response becomes MeiTuanBean objects keyed by uppercase
 * pinyin, sorted and shown with an index bar and sticky headers, while the search action filters
 * them into a separate list. Tapping a city opens ChooseAreaActivity with request code 112, and
 * when that returns RESULT_OK this screen forwards the city and area to its own caller and
 * finishes.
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
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.utils.ComparatorListCity;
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

public class ChooseCityActivity extends BaseActivity {

    private Context mContext;
    private MeituanAdapter mAdapter;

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
     * Full list of loaded cities; the adapter and decoration start from this instance and searches
     * only read it, so a later search still filters every city.
     */
    private List<MeiTuanBean> mBodyDatas = new ArrayList();

    @BindView(R.id.loading_tip)
    LinearLayout mLoadingTip;
    /**
     * Cleared at each search action and then shown in place of the full list.
     */
    private List<MeiTuanBean> mBodyDataSearch = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_city_layout);
        mUnbinder = ButterKnife.bind(this);
        // initUI runs before the request so the views the response fills already exist.
        initUI();
        APP.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        queryCityList("", "", "", "");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the area picker started with 112 are handled; if it closes without
        // RESULT_OK this screen stays open for another choice.
        if (resultCode == RESULT_OK && requestCode == 112) {
            Intent intent = new Intent();
            // Both extras are read from the area picker's result and re-sent under the same keys,
            // so this screen's caller gets city and area in one result.
            MeiTuanBean city = (MeiTuanBean) data.getSerializableExtra("city");
            AreaBean area = (AreaBean) data.getSerializableExtra("area");
            intent.putExtra("city", city);
            intent.putExtra("area", area);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void initUI() {
        mContext = this;
        mAdapter = new MeituanAdapter(this, R.layout.item_select_city, mBodyDatas);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                Intent intent = new Intent(getBaseContext(), ChooseAreaActivity.class);
                // The tapped MeiTuanBean goes under "data", the key the area picker reads its city
                // from.
                intent.putExtra("data", (Serializable) mAdapter.getItem(position));
                startActivityForResult(intent, 112);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

        mRecyclerView.setLayoutManager(mManager = new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);


        // Header height of 35 dp and font size of 16 sp are converted to pixels for the screen
        // density.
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
            // Only the search action filters; the listener returns false on every path, leaving
            // the editor's default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mBodyDataSearch.clear();
                LecoUtil.hideInput(mContext, mSearchEdit);
                if (mBodyDatas == null || mBodyDatas.size() <= 0) {
                    return false;
                }
                for (MeiTuanBean meiTuanBean : mBodyDatas) {
                    // A city matches if its name contains the trimmed query or its pinyin key
                    // contains the uppercased query, e.g. "bei" becomes "BEI" and matches
                    // "BEIJING"; an empty query matches every city.
                    if (meiTuanBean.getCity().contains(mSearchEdit.getText().toString().trim()) ||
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
        // Results are ordered only by the index bar helper here; ComparatorListCity is not
        // applied.
        mIndexBar.getDataHelper().sortSourceDatas(mBodyDataSearch);//排序
        // Adapter, index bar and decoration are all pointed at the search list so positions, index
        // letters and headers agree.
        mAdapter.setDatas(mBodyDataSearch);
        mIndexBar.setmSourceDatas(mBodyDataSearch)//设置数据
                .invalidate();
        mDecoration.setmDatas(mBodyDataSearch);
    }

    /**
     * 初始化城市数据
     */
    private void initCity(List<MeiTuanBean> cityBeanList) {
        // Appends to mBodyDatas without clearing it; each key concatenates Pinyin.toPinyin of
        // every character, e.g. 北京 gives "BEI" + "JING" = "BEIJING".
        for (int i = 0; i < cityBeanList.size(); i++) {
            MeiTuanBean cityBean = cityBeanList.get(i);
            if (cityBean.getCity().length() > 0) {
                String baseIndexPinyin = "";
                for (int j = 0; j < cityBean.getCity().length(); j++) {
                    baseIndexPinyin = baseIndexPinyin + Pinyin.toPinyin(cityBean.getCity().charAt(j));
                }
                cityBean.setBaseIndexPinyin(baseIndexPinyin);
            }
            mBodyDatas.add(cityBean);
        }

//数据处理
        mIndexBar.getDataHelper().sortSourceDatas(mBodyDatas);//排序

        // Runs after the helper's sort, so ComparatorListCity decides the order finally shown.
        Collections.sort(mBodyDatas, new ComparatorListCity());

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


    private void queryCityList(String provinceId, String city, String status,String hot) {
        Map<String, Object> map = new HashMap<>();
        map.put("province_id", provinceId);
        map.put("city", city);
        map.put("status", status);
        map.put("hot", hot);
        // Runs on an IO thread and delivers on the main thread, where the view updates must
        // happen; the subscription is held in mSubscription.
        mSubscription = NetworkUtil.getApiService().queryCityList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<ResultJson>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only hides the loading tip; no message is shown and the
                        // list stays empty.
                        mLoadingTip.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ResultJson user) {
                        mLoadingTip.setVisibility(View.GONE);
                        // Any other code shows the server message as a toast; a null message
                        // displays as "null".
                        if (user.getCode() == 200) {
                            if(user.getData() != null){
                                // The untyped payload is turned back into JSON and parsed with a
                                // TypeToken into a typed List<MeiTuanBean>; an empty result leaves
                                // the list blank.
                                List<MeiTuanBean> meiTuanBeans =GsonUtil.getGson().fromJson(GsonUtil.getGson()
                                                .toJson(user.getData()),new TypeToken<List<MeiTuanBean>>() {}.getType());
                                if(meiTuanBeans != null && meiTuanBeans.size() > 0){
                                    initCity(meiTuanBeans);
                                }

                            }
                        } else {
                            LecoUtil.showToast(getBaseContext(), user.getMsg() + "");
                        }
                    }
                });
    }
}
