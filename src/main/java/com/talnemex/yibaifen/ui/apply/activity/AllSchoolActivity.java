/*
 * Lists driving schools for one city, page by page, with three sort tabs and a filter panel. The
 * refresh layout's delegate does all list loading: a pull or beginRefreshing asks for page 1, and
 * load-more asks for mPage + 1 only while the last page came back full. Filter choices stay in
 * five option adapters until the confirm button copies them into the query fields through
 * applyFilter, toggles the panel and refreshes. querySchoolPage always sends those fields with the
 * sort order and city id. Picking another city reloads the district options and preselects the
 * returned district.
 */
package com.talnemex.yibaifen.ui.apply.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.BaseActivity;
import com.talnemex.yibaifen.common.selectcity.AreaBean;
import com.talnemex.yibaifen.common.selectcity.ChooseCityActivity;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.model.LocalInfo;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.TCity;
import com.talnemex.yibaifen.model.TCourseType;
import com.talnemex.yibaifen.model.TDistrict;
import com.talnemex.yibaifen.model.TLabel;
import com.talnemex.yibaifen.model.vo.MobileSchoolListVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.apply.adapter.SchoolAreaSelectAdapter;
import com.talnemex.yibaifen.ui.apply.adapter.StringSingleSelectAdapter;
import com.talnemex.yibaifen.ui.apply.adapter.TypeMultiSelectAdapter;
import com.talnemex.yibaifen.ui.apply.adapter.TypeSingleAdapter;
import com.talnemex.yibaifen.ui.apply.adapter.TypeSingleSelectAdapter;
import com.talnemex.yibaifen.ui.home.adapter.DrivingAdapter;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.talnemex.yibaifen.view.diver.DividerItemDecoration;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 全部驾校：所选城市的驾校，三种排序，筛选（区域、练车场地、课程类型、驾校类型、标签，或另选城市区域）
 */
public class AllSchoolActivity extends BaseActivity {

    // The views are assigned, and their clicks wired, by the shipped AllSchoolActivity_ViewBinding,
    // which ButterKnife.bind loads.
    TextView mTitle;
    BGARefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    LinearLayout mLoading;
    TextView mFilter1;
    TextView mFilter2;
    TextView mFilter3;
    TextView mFilter_tv;
    ImageView mjiantou;
    LinearLayout mFilter;

    /**
     * Page size sent to the server; a page that returns exactly this many rows is taken to mean
     * more may follow.
     */
    private static final int PAGESIZE = 10;
    /**
     * Request code for the city picker; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    private static final int CHOOSE_CITY = 113;
    /**
     * 驾校类型，下标即 school_type
     */
    private static final String[] SCHOOL_TYPES = {"合作驾校", "加盟驾校", "其他驾校"};

    private DrivingAdapter mAdapter;
    private SchoolAreaSelectAdapter mAreaAdapter;
    private StringSingleSelectAdapter mPlaceAdapter;
    private TypeSingleSelectAdapter mCourseAdapter;
    private TypeSingleAdapter mTypeAdapter;
    private TypeMultiSelectAdapter mLabelAdapter;
    private View mFilterPanel;
    private TextView mNoData;
    private TextView mCityArea;

    /**
     * Last page that loaded successfully. It is set only after a 200 reply, so a failed load-more
     * asks for the same next page again.
     */
    private int mPage = 1;
    /**
     * True only when the last page returned exactly PAGESIZE items. It is false before the first
     * reply, so load-more does nothing until a page has arrived.
     */
    private boolean mCanLoadMore;
    /**
     * Sort order sent as order_by: 1, 2 or 3, which is the tapped sort tab's position plus one.
     */
    private int mOrderBy = 1;
    /**
     * City id used by both the school query and the district query; it stays empty when no saved
     * city exists and is sent as it is.
     */
    private String mCityId = "";
    /**
     * District to preselect when the district list arrives. The response callback reads this field
     * when the reply comes, so a later call replaces the target for an earlier reply still in
     * flight.
     */
    private Integer mChosenDistrictId;
    /**
     * Applied query conditions, where an empty string means no condition; they change only in
     * applyFilter, not when options are tapped.
     */
    private String mDistrictId = "";
    private String mPlaceDistrict = "";
    private String mSchoolCourse = "";
    private String mSchoolType = "";
    /**
     * Ids of the selected labels joined by commas, such as "4,9".
     */
    private String mLabels = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_school_layout);
        mUnbinder = ButterKnife.bind(this);
        APP.getInstance().addActivity(this);
        mTitle.setText("全部驾校");
        mFilterPanel = findViewById(R.id.filter_panel);
        mNoData = (TextView) findViewById(R.id.no_data);
        mCityArea = (TextView) findViewById(R.id.city_area_tv);
        // Settings row 1 supplies the starting city; without that row or its city, the city id
        // stays empty.
        LocalInfo localInfo = LocalDao.queryById(1L);
        if (localInfo != null && localInfo.getUser_select_city_id() != null) {
            mCityId = localInfo.getUser_select_city_id();
        }
        // Both setups run before beginRefreshing, because the delegate set in initList turns the
        // refresh into a page-1 query that reads the filter fields.
        initList();
        initFilter();
        mRefreshLayout.beginRefreshing();
    }

    private void initList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1, 2, R.color.divider_color));
        mAdapter = new DrivingAdapter(this);
        // Opens the detail screen with the school id as a string extra named "id", which the
        // detail screen reads with getStringExtra.
        mAdapter.setItemClickListener((v, pos) -> {
            Intent intent = new Intent(this, SchoolDetailActivity2.class);
            intent.putExtra("id", mAdapter.getItemData(pos).getId() + "");
            startActivity(intent);
        });
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 1; querySchoolPage clears the list when
                // page 1 arrives.
                querySchoolPage(1);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // The returned flag tells the refresh layout whether a load-more was started.
                if (mCanLoadMore) {
                    querySchoolPage(mPage + 1);
                }
                return mCanLoadMore;
            }
        });
    }

    private void initFilter() {
        mAreaAdapter = new SchoolAreaSelectAdapter(this);
        // Tapping the selected option clears it to -1 and tapping another option selects that one,
        // so each single-choice list holds at most one pick.
        mAreaAdapter.setItemClickListener((v, pos) -> mAreaAdapter.setCurrentSelect(mAreaAdapter.getCurrentSelect() == pos ? -1 : pos));
        mPlaceAdapter = new StringSingleSelectAdapter(this);
        mPlaceAdapter.setItemClickListener((v, pos) -> mPlaceAdapter.setCurrentSelect(mPlaceAdapter.getCurrentSelect() == pos ? -1 : pos));
        mCourseAdapter = new TypeSingleSelectAdapter(this);
        mCourseAdapter.setItemClickListener((v, pos) -> mCourseAdapter.setCurrentSelect(mCourseAdapter.getCurrentSelect() == pos ? -1 : pos));
        mTypeAdapter = new TypeSingleAdapter(this);
        // Fixed school types. applyFilter sends position + 1, so 合作驾校 at position 0 is sent as
        // school_type 1.
        mTypeAdapter.addItems(Arrays.asList(SCHOOL_TYPES));
        mTypeAdapter.setItemClickListener((v, pos) -> mTypeAdapter.setCurrentSelect(mTypeAdapter.getCurrentSelect() == pos ? -1 : pos));
        mLabelAdapter = new TypeMultiSelectAdapter(this);
        // Labels allow several picks; each tap toggles one position and redraws only that item.
        mLabelAdapter.setItemClickListener((v, pos) -> {
            if (mLabelAdapter.isSelected(pos)) {
                mLabelAdapter.removeSelectPosition(pos);
            } else {
                mLabelAdapter.addSelectPosition(pos);
            }
            mLabelAdapter.notifyItemChanged(pos);
        });
        // Area, place, course and label options use three-column grids; school types use a single
        // column.
        setList(R.id.area_list, mAreaAdapter, 3);
        setList(R.id.place_list, mPlaceAdapter, 3);
        setList(R.id.course_list, mCourseAdapter, 3);
        setList(R.id.type_list, mTypeAdapter, 1);
        setList(R.id.label_list, mLabelAdapter, 3);

        mCityArea.setOnClickListener(v -> startActivityForResult(new Intent(this, ChooseCityActivity.class), CHOOSE_CITY));
        // Reset returns the panel picks and the city to their defaults and reloads districts with
        // none preselected. The applied query fields keep their values until confirm runs
        // applyFilter.
        findViewById(R.id.reset_tv).setOnClickListener(v -> {
            LocalInfo localInfo = LocalDao.queryById(1L);
            mCityId = localInfo != null && localInfo.getUser_select_city_id() != null ? localInfo.getUser_select_city_id() : "";
            mCityArea.setText("其他城市区域");
            mAreaAdapter.setCurrentSelect(-1);
            mPlaceAdapter.setCurrentSelect(-1);
            mCourseAdapter.setCurrentSelect(-1);
            mTypeAdapter.setCurrentSelect(-1);
            mLabelAdapter.clearAllSelect();
            queryDistrictList(null);
        });
        // Confirm copies the picks into the query fields, toggles the panel's visibility and
        // reloads from page 1.
        findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            applyFilter();
            showFilter();
            mRefreshLayout.beginRefreshing();
        });

        // Districts, labels and course types load once here; districts load again whenever the
        // city changes or the panel is reset.
        queryDistrictList(null);
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        // Label options are requested with type 1; an error or a non-200 reply leaves the options
        // empty.
        query(NetworkUtil.getApiService().queryLabels(map), new TypeToken<List<TLabel>>() {}.getType(),
                (List<TLabel> labels) -> mLabelAdapter.addItems(labels));
        query(NetworkUtil.getApiService().queryCourseTypeList(), new TypeToken<List<TCourseType>>() {}.getType(),
                (List<TCourseType> types) -> mCourseAdapter.addItems(types));
    }

    /**
     * A columns value of 1 gives a vertical list, and anything larger gives a grid with that many
     * columns.
     */
    private void setList(int id, RecyclerView.Adapter adapter, int columns) {
        RecyclerView list = (RecyclerView) findViewById(id);
        list.setLayoutManager(columns > 1 ? new GridLayoutManager(this, columns) : new LinearLayoutManager(this));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }

    /**
     * 把面板上的选择变成查询条件
     */
    private void applyFilter() {
        // Each single-choice adapter reports -1 when nothing is picked, and that becomes an empty
        // condition.
        int area = mAreaAdapter.getCurrentSelect();
        mDistrictId = area >= 0 ? mAreaAdapter.getItemData(area).getId() + "" : "";
        int place = mPlaceAdapter.getCurrentSelect();
        // The place condition is the district's name, not its id, because the place adapter holds
        // only names.
        mPlaceDistrict = place >= 0 ? mPlaceAdapter.getItemData(place) : "";
        int course = mCourseAdapter.getCurrentSelect();
        mSchoolCourse = course >= 0 ? mCourseAdapter.getItemData(course).getId() + "" : "";
        int type = mTypeAdapter.getCurrentSelect();
        // The type is sent one above its position: picking the third type, at position 2, sends
        // "3".
        mSchoolType = type >= 0 ? (type + 1) + "" : "";
        StringBuilder labels = new StringBuilder();
        for (int pos : mLabelAdapter.getMultiSelectPositions()) {
            // Commas go only between ids, never first: picks whose ids are 4 and 9 give "4,9".
            labels.append(labels.length() > 0 ? "," : "").append(mLabelAdapter.getItemData(pos).getId());
        }
        mLabels = labels.toString();
        // The five conditions joined together are empty only when every one is empty, so the
        // filter label turns blue as soon as any condition is set.
        boolean filtered = !(mDistrictId + mPlaceDistrict + mSchoolCourse + mSchoolType + mLabels).isEmpty();
        mFilter_tv.setTextColor(getResources().getColor(filtered ? R.color.tag_blue : R.color.color_3));
    }

    /**
     * The tab that matches view sets mOrderBy to its index + 1, so the third tab gives 3. Every
     * tab is recoloured so only that tab is blue, then the list reloads from page 1.
     */
    void changeFilter(View view) {
        TextView[] tabs = {mFilter1, mFilter2, mFilter3};
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                mOrderBy = i + 1;
            }
            tabs[i].setTextColor(getResources().getColor(tabs[i] == view ? R.color.tag_blue : R.color.color_3));
        }
        mRefreshLayout.beginRefreshing();
    }

    /**
     * Toggles the panel and flips the arrow: a visible panel becomes GONE with the down arrow, and
     * otherwise it becomes visible with the up arrow.
     */
    void showFilter() {
        boolean show = mFilterPanel.getVisibility() != View.VISIBLE;
        mFilterPanel.setVisibility(show ? View.VISIBLE : View.GONE);
        mjiantou.setImageResource(show ? R.mipmap.jiantou_up : R.mipmap.jiantou_down);
    }

    void back() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick that carries data counts. The city replaces mCityId, the label
        // shows "city·district", and the area and place picks are cleared before the districts
        // reload.
        if (requestCode == CHOOSE_CITY && resultCode == RESULT_OK && data != null) {
            TCity city = (TCity) data.getSerializableExtra("city");
            AreaBean area = (AreaBean) data.getSerializableExtra("area");
            mCityId = city.getId() + "";
            mCityArea.setText(city.getCity() + "·" + area.getDistrict());
            mAreaAdapter.setCurrentSelect(-1);
            mPlaceAdapter.setCurrentSelect(-1);
            // Passing the picked district's id makes that district come back already selected in
            // the area list.
            queryDistrictList(area.getId());
        }
    }

    /**
     * 当前城市的区县（区域和练车场地两栏）；select 为要选中的区县
     */
    private void queryDistrictList(Integer select) {
        // Kept in a field so the response callback can compare each returned district against it.
        mChosenDistrictId = select;
        Map<String, Object> map = new HashMap<>();
        map.put("city_id", mCityId);
        map.put("district", "");
        map.put("status", "");
        query(NetworkUtil.getApiService().queryDistrictList(map), new TypeToken<List<TDistrict>>() {}.getType(),
                (List<TDistrict> districts) -> {
                    // Both option lists are rebuilt from the same reply, so position n in each
                    // list is the same district.
                    mAreaAdapter.clearItems();
                    mPlaceAdapter.clearItems();
                    for (TDistrict district : districts) {
                        // Selecting before adding makes the current count the new item's index, so
                        // the third district added is index 2. With a null target equals never
                        // matches, so nothing is selected.
                        if (district.getId().equals(mChosenDistrictId)) {
                            mAreaAdapter.setCurrentSelect(mAreaAdapter.getItemCount());
                        }
                        mAreaAdapter.addItem(district);
                        mPlaceAdapter.addItem(district.getDistrict());
                    }
                });
    }

    /**
     * 选项列表：data 为数组的接口
     */
    private <T> void query(Observable<ResultJson> call, Type type, Action1<List<T>> onList) {
        // Shared loader for option lists. It runs the call on the io scheduler and delivers the
        // reply on the main thread. A non-200 code, null data or an error leaves the options
        // unchanged.
        call.subscribeOn(Schedulers.io())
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
                        if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                            // Data arrives as an untyped object, so it is serialised back to JSON
                            // and parsed with the given TypeToken type to get typed items.
                            List<T> list = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), type);
                            onList.call(list);
                        }
                    }
                });
    }

    private void querySchoolPage(final int page) {
        // Without a network both the refresh and load-more indicators are stopped, so neither
        // keeps spinning.
        if (!LecoUtil.isNetworkAvailable(this)) {
            LecoUtil.showToast(this, getResources().getString(R.string.network_anomalies));
            mRefreshLayout.endRefreshing();
            mRefreshLayout.endLoadingMore();
            return;
        }
        LocalInfo localInfo = LocalDao.queryById(1L);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", PAGESIZE);
        map.put("city_id", mCityId);
        map.put("district_id", mDistrictId);
        map.put("order_by", mOrderBy);
        map.put("school_type", mSchoolType);
        map.put("school_course", mSchoolCourse);
        map.put("place_district", mPlaceDistrict);
        map.put("labels", mLabels);
        // The saved latitude and longitude are sent as strings, or as empty strings when no
        // settings row exists.
        map.put("lat", localInfo == null ? "" : localInfo.getUser_lat() + "");
        map.put("lng", localInfo == null ? "" : localInfo.getUser_lng() + "");
        // Each page request overwrites this handle, so only the latest one is cancelled on
        // destroy.
        mSubscription = NetworkUtil.getApiService().querySchoolPage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error stops both indicators but leaves mPage and mCanLoadMore as they
                        // were, so the next load-more asks for the same page.
                        mLoading.setVisibility(View.GONE);
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        mLoading.setVisibility(View.GONE);
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        // A non-200 reply shows the server message and leaves the list and the
                        // paging state untouched.
                        if (resultJson.getCode() != 200) {
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg() + "");
                            return;
                        }
                        List<MobileSchoolListVo> list = null;
                        try {
                            JSONObject data = new JSONObject(GsonUtil.getGson().toJson(resultJson.getData()));
                            // The page's rows come from data.result; a missing or null result
                            // leaves list null, which ends paging.
                            if (data.has("result") && !data.isNull("result")) {
                                list = GsonUtil.getGson().fromJson(data.getJSONArray("result").toString(),
                                        new TypeToken<List<MobileSchoolListVo>>() {}.getType());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Page 1 replaces the list contents, and later pages append to them.
                        mPage = page;
                        if (page == 1) {
                            mAdapter.clearItems();
                        }
                        mAdapter.addItems(list);
                        // With PAGESIZE 10, a page of 10 rows allows another load-more; a page of
                        // 7 rows, or no rows, ends paging.
                        mCanLoadMore = list != null && list.size() == PAGESIZE;
                        // The empty-state text depends on the whole list, not only on the last
                        // page.
                        mNoData.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
