/*
 * Lists the logged-in user's sign-up records of ref_type 2 in a pull-to-refresh list, paged from
 * the server. onCreateView binds the views and runs initUI. initUI sets up a non-scrolling list, a
 * divider and the adapter, installs a refresh delegate, and starts a refresh that loads page 1.
 * Loading more requests PAGE + 1, and only after a full page. querySignUpPage ends the matching
 * indicator and clears the list for page 1. It then appends the parsed rows, or shows a toast for
 * any result code other than 200.
 */
package com.talnemex.yibaifen.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.google.gson.reflect.TypeToken;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.fragment.UserInfoBasedFragment;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.session.MobileUserSession;
import com.talnemex.yibaifen.model.vo.MobileSignUpVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.mine.adapter.SignUpAdapter;
import com.talnemex.yibaifen.utils.DisplayUtil;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.talnemex.yibaifen.view.diver.DividerItemDecoration;
import com.talnemex.yibaifen.view.lazy.LazyFragmentPagerAdapter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Sign2Fragment extends UserInfoBasedFragment implements LazyFragmentPagerAdapter.Laziable {


    @BindView(R.id.refresh)
    BGARefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Loading hint, hidden on the first response or error.
     */
    @BindView(R.id.loading_tip)
    LinearLayout mLoading;

    private SignUpAdapter mSignUpAdapter;

    /**
     * Last page requested. It is reset to 1 on refresh, raised before a load-more, and lowered
     * again when that load-more fails.
     */
    private int PAGE = 1;

    /**
     * Rows requested per page. Receiving at least this many enables load-more.
     */
    private int PAGESIZE = 20;

    /**
     * Set from the size of the last parsed page. Load-more does nothing while it is false.
     */
    private boolean mCanLoadMore = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Must be set before initUI, whose refresh reads the session from mUserCache.
        mUserCache = UserCache.getInstance(getActivity());

        View view = inflater.inflate(R.layout.recyclerview_layout, container, false);

        // The views must be bound before initUI touches them.
        mUnbinder = ButterKnife.bind(this, view);

        initUI();

        return view;
    }

    private void initUI() {

        // Vertical scrolling is turned off in the layout manager, so the RecyclerView does not
        // scroll itself.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Row divider: a 10 dp value converted to pixels, in divider_color.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                getActivity(), 1,
                DisplayUtil.dp2px(getActivity(), 10),
                R.color.divider_color);
        mRecyclerView.addItemDecoration(itemDecoration);
        mSignUpAdapter = new SignUpAdapter(getActivity());

        mSignUpAdapter.setItemClickListener(new SignUpAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        // The true flag enables the load-more footer of the BGA refresh view.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // When offline, the refresh ends immediately instead of waiting on a request.
                if (LecoUtil.isNetworkAvailable(getActivity())) {
                    MobileUserSession mMobileUserSession = mUserCache.getmUserSession();
                    // Page 1 makes the response replace the list. The request uses an empty ref_id
                    // and ref_type 2.
                    PAGE = 1;
                    querySignUpPage(mMobileUserSession.getUser().getId(), mMobileUserSession.getToken(),
                            "", 2, PAGE);
                } else {
                    mRefreshLayout.endRefreshing();
                }
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Returns whether a load started. While mCanLoadMore is false, it returns false
                // and sends nothing.
                if (mCanLoadMore) {
                    if (LecoUtil.isNetworkAvailable(getActivity())) {
                        MobileUserSession mMobileUserSession = mUserCache.getmUserSession();
                        // Incremented before the request and rolled back if the request errors.
                        PAGE += 1;
                        querySignUpPage(mMobileUserSession.getUser().getId(), mMobileUserSession.getToken(),
                                "", 2, PAGE);
                    } else {
                        mRefreshLayout.endLoadingMore();
                    }
                }
                return mCanLoadMore;
            }
        });
        // Runs onBGARefreshLayoutBeginRefreshing, so the first page loads as soon as the view is
        // built.
        mRefreshLayout.beginRefreshing();
    }

    /**
     * Login changes trigger no reload here.
     */
    @Override
    public void onUserInfoUpdated(boolean isLoggedIn, int userId) {

    }

    /**
     * Builds and sends one page request. The final page lets each callback tell refresh from
     * load-more and roll back its own page, even when PAGE has since changed.
     */
    private void querySignUpPage(int userId, String token, String ref_id, int ref_type, final int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("client_type", "android");
        params.put("token", token);
        params.put("ref_id", ref_id);
        params.put("ref_type", ref_type);
        params.put("page", page);
        params.put("pageSize", PAGESIZE);
        // The call runs on the io scheduler and is observed on the main thread, where the views
        // may be updated.
        mSubscription = NetworkUtil.getApiService().querySignUpPage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoading.setVisibility(View.GONE);
                        if (page == 1) {
                            mRefreshLayout.endRefreshing();
                        } else {
                            mRefreshLayout.endLoadingMore();
                            // The rollback happens only when no later request has moved PAGE.
                            // Example: page 3 fails while PAGE is 3, so PAGE becomes 2. If a
                            // refresh has set PAGE to 1 in the meantime, it stays 1.
                            if (PAGE == page) {
                                PAGE = page - 1;
                            }
                        }
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        mLoading.setVisibility(View.GONE);
                        // Stops the indicator that this request started, before looking at the
                        // result code.
                        if (page == 1) {
                            mRefreshLayout.endRefreshing();
                        } else {
                            mRefreshLayout.endLoadingMore();
                        }

                        if (resultJson.getCode() == 200) {
                            if (resultJson.getData() != null) {
                                // A first page replaces the previous rows; any other page appends.
                                if (page == 1) {
                                    mSignUpAdapter.clearItems();
                                }

                                // The data is written back to JSON to read its "result" array with
                                // org.json, then parsed by Gson into MobileSignUpVo objects.
                                String JsonData = GsonUtil.getGson().toJson(resultJson.getData());
                                try {
                                    JSONObject obj = new JSONObject(JsonData);
                                    // Without a non-null "result", no rows are added and
                                    // mCanLoadMore is left unchanged.
                                    if (obj.has("result") && !obj.isNull("result")) {
                                        JSONArray table = obj.getJSONArray("result");
                                        Type listtype = new TypeToken<List<MobileSignUpVo>>() {
                                        }.getType();
                                        List<MobileSignUpVo> data = GsonUtil.getGson().
                                                fromJson(table.toString(), listtype);
                                        mSignUpAdapter.addItems(data);
                                        // The same adapter is attached again after every page.
                                        mRecyclerView.setAdapter(mSignUpAdapter);

                                        // With PAGESIZE 20: 20 rows keep paging on, and 12 rows
                                        // turn it off.
                                        if (data.size() >= PAGESIZE) {
                                            mCanLoadMore = true;
                                        } else {
                                            mCanLoadMore = false;
                                        }
                                    }

                                } catch (JSONException e) {
                                    // A parse failure only prints the stack trace and leaves the
                                    // list as it stood.
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Every code other than 200, including -201, only shows the server
                            // message. A null message shows as "null".
                            LecoUtil.showToast(getActivity(), resultJson.getMsg() + "");
                        }
                    }
                });
    }

}
