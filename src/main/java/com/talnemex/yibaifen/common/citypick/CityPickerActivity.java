/*
 * Lets the user choose a city from a hot grid, a grid of all cities sorted by pinyin, a search
 * result list or the located city. onCreate wires the three adapters and starts queryCityList,
 * whose reply fills mAllCities and mPinyin. search and the located-city click read those
 * collections, so before the reply arrives they find nothing. pick writes the choice into
 * LocalInfo row 1, broadcasts USER_CITY_UPDATED_BROADCAST_ACTION and closes the screen.
 */
package com.talnemex.yibaifen.common.citypick;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.reflect.TypeToken;
import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.BaseActivity;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.model.LocalInfo;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.TCity;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择城市：定位城市、热门城市、全部城市（按拼音），可按城市名或拼音搜索；
 * 选中的城市存入 LocalInfo 第 1 行并广播
 */
public class CityPickerActivity extends BaseActivity {

    public static final String USER_CITY_UPDATED_BROADCAST_ACTION = "user city info updated broadcast action com.talnemex.yibaifen";

    /**
     * Filled only by a successful reply, already sorted by pinyin; empty until then.
     */
    private final List<TCity> mAllCities = new ArrayList<>();
    /**
     * The joined per-character pinyin of each city name, used both to match searches and to sort;
     * it has an entry for every city in mAllCities.
     */
    private final Map<TCity, String> mPinyin = new HashMap<>();
    private ResultCityListAdapter mHotAdapter;
    private ResultCityListAdapter mAllAdapter;
    private ResultCityListAdapter mResultAdapter;
    private View mContent;
    private ListView mResultList;
    private TextView mEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_picker_layout);
        // Registers with APP; BaseActivity.onDestroy removes it again.
        APP.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.title_tv)).setText("选择城市");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        mContent = findViewById(R.id.city_content);
        mResultList = (ListView) findViewById(R.id.search_result);
        mEmpty = (TextView) findViewById(R.id.empty_tv);

        mHotAdapter = new ResultCityListAdapter(this, new ArrayList<>());
        mAllAdapter = new ResultCityListAdapter(this, new ArrayList<>());
        mResultAdapter = new ResultCityListAdapter(this, new ArrayList<>());
        WrapHeightGridView hotGrid = (WrapHeightGridView) findViewById(R.id.hot_grid);
        WrapHeightGridView allGrid = (WrapHeightGridView) findViewById(R.id.all_grid);
        hotGrid.setAdapter(mHotAdapter);
        allGrid.setAdapter(mAllAdapter);
        mResultList.setAdapter(mResultAdapter);
        // All three lists end in pick, each taking the city at the clicked position from its own
        // adapter.
        hotGrid.setOnItemClickListener((parent, view, position, id) -> pick(mHotAdapter.getItem(position)));
        allGrid.setOnItemClickListener((parent, view, position, id) -> pick(mAllAdapter.getItem(position)));
        mResultList.setOnItemClickListener((parent, view, position, id) -> pick(mResultAdapter.getItem(position)));

        initLocated();
        ((EditText) findViewById(R.id.search_et)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-runs the whole scan; trimming makes a whitespace-only query count
                // as empty.
                search(s.toString().trim());
            }
        });
        queryCityList();
    }

    /**
     * 定位到的城市（县则显示县名）
     */
    private void initLocated() {
        TextView located = (TextView) findViewById(R.id.located_city);
        final LocalInfo localInfo = LocalDao.queryById(1L);
        // City and district must both be non-empty; otherwise the label reads unknown and gets no
        // click handler.
        if (localInfo == null || TextUtils.isEmpty(localInfo.getUser_city()) || TextUtils.isEmpty(localInfo.getUser_district())) {
            located.setText("定位城市：未知");
            return;
        }
        located.setText("定位城市：" + StringUtils.extractLocation(localInfo.getUser_city(), localInfo.getUser_district()));
        located.setOnClickListener(v -> {
            // Compares each loaded city id, as a string, with the stored located city id; if the
            // list has not loaded yet, the click does nothing.
            for (TCity city : mAllCities) {
                if ((city.getId() + "").equals(localInfo.getUser_city_id())) {
                    pick(city);
                }
            }
        });
    }

    /**
     * 按城市名或拼音（不分大小写）查找
     */
    private void search(String keyword) {
        // An empty keyword restores the grids and hides both the results and the empty tip.
        if (TextUtils.isEmpty(keyword)) {
            mContent.setVisibility(View.VISIBLE);
            mResultList.setVisibility(View.GONE);
            mEmpty.setVisibility(View.GONE);
            return;
        }
        List<TCity> result = new ArrayList<>();
        for (TCity city : mAllCities) {
            // A city matches if its name contains the keyword, or if its joined pinyin contains
            // the upper-cased keyword. For example, "jing" becomes "JING" and must appear as one
            // unbroken run, so initials alone do not match.
            if (city.getCity().contains(keyword) || mPinyin.get(city).contains(keyword.toUpperCase())) {
                result.add(city);
            }
        }
        mResultAdapter.changeData(result);
        mContent.setVisibility(View.GONE);
        // Exactly one of the result list and the empty tip is shown.
        mResultList.setVisibility(result.isEmpty() ? View.GONE : View.VISIBLE);
        mEmpty.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void pick(TCity city) {
        // LocalInfo row 1 also holds the located-city data. Only the three selected-city fields
        // are overwritten, and a missing row is created with id 1.
        LocalInfo localInfo = LocalDao.queryById(1L);
        if (localInfo == null) {
            localInfo = new LocalInfo();
            localInfo.setId(1L);
        }
        localInfo.setUser_select_city(city.getCity());
        localInfo.setUser_select_city_id(city.getId() + "");
        localInfo.setUser_select_province_id(city.getProvince_id());
        LocalDao.insertLocal(localInfo);
        // The intent carries no extras; receivers learn the choice by reading LocalInfo row 1.
        sendBroadcast(new Intent(USER_CITY_UPDATED_BROADCAST_ACTION));
        finish();
    }

    private void queryCityList() {
        Map<String, Object> map = new HashMap<>();
        // Every filter is sent as an empty string.
        map.put("province_id", "");
        map.put("city", "");
        map.put("status", "");
        map.put("hot", "");
        // Kept in mSubscription so BaseActivity.onDestroy cancels it; the callbacks run on the
        // main thread and touch views.
        mSubscription = NetworkUtil.getApiService().queryCityList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loading tip is hidden; the grids stay empty and no
                        // message is shown.
                        findViewById(R.id.loading_tip).setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        findViewById(R.id.loading_tip).setVisibility(View.GONE);
                        // Any code other than 200, or missing data, shows the server message as a
                        // toast; a null message shows as "null".
                        if (resultJson.getCode() != 200 || resultJson.getData() == null) {
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg() + "");
                            return;
                        }
                        // Converts the data to JSON and back through Gson to get typed TCity
                        // objects.
                        List<TCity> cities = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()),
                                new TypeToken<List<TCity>>() {}.getType());
                        List<TCity> hot = new ArrayList<>();
                        for (TCity city : cities) {
                            StringBuilder pinyin = new StringBuilder();
                            for (char c : city.getCity().toCharArray()) {
                                pinyin.append(Pinyin.toPinyin(c));
                            }
                            mPinyin.put(city, pinyin.toString());
                            // hot is a nullable Integer: only the value 1 counts, and the null
                            // check avoids unboxing null.
                            if (city.getHot() != null && city.getHot() == 1) {
                                hot.add(city);
                            }
                        }
                        // Hot cities were collected before this sort, so the hot grid keeps the
                        // server's order while the full list is ordered by pinyin string.
                        Collections.sort(cities, (a, b) -> mPinyin.get(a).compareTo(mPinyin.get(b)));
                        // Clearing first keeps a repeated reply from duplicating cities.
                        mAllCities.clear();
                        mAllCities.addAll(cities);
                        mHotAdapter.changeData(hot);
                        mAllAdapter.changeData(cities);
                    }
                });
    }
}
