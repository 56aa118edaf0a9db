/*
 * Lists the logged-in user's sign-up records of ref_type 1 as a pull-to-refresh list, fetched from
 * the server one page at a time. onCreateView binds the views and then runs initUI. initUI builds
 * the list and adapter, installs the refresh delegate and starts a refresh, which triggers the
 * first load. A refresh asks for page 1. Loading more asks for PAGE + 1, and only after a full
 * page came back. querySignUpPage sends the request and ends the matching indicator on the main
 * thread. It then replaces or appends rows, and on code -201 it logs the user out and opens
 * LoginActivity.
 */
package com.talnemex.yibaifen.ui.mine.fragment;

import android.content.Intent;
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
import com.talnemex.yibaifen.ui.login.LoginActivity;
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

public class Sign1Fragment extends UserInfoBasedFragment implements LazyFragmentPagerAdapter.Laziable {


    @BindView(R.id.refresh)
    BGARefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Loading hint, hidden once any response or error arrives.
     */
    @BindView(R.id.loading_tip)
    LinearLayout mLoading;

    private SignUpAdapter mSignUpAdapter;

    /**
     * Last page requested. Refresh sets it to 1, load-more raises it before sending, and a failed
     * load-more lowers it again.
     */
    private int PAGE = 1;

    /**
     * Rows asked for per request. A page with at least this many rows turns load-more on.
     */
    private int PAGESIZE = 20;

    /**
     * True only after the last parsed page was full. Until then, load-more requests are refused.
     */
    private boolean mCanLoadMore = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // mUserCache is set before initUI, because the refresh that initUI starts reads the
        // session from it.
        mUserCache = UserCache.getInstance(getActivity());

        View view = inflater.inflate(R.layout.recyclerview_layout, container, false);

        // Binding must happen before initUI, which uses the bound views.
        mUnbinder = ButterKnife.bind(this, view);

        initUI();

        return view;
    }

    private void initUI() {

        // canScrollVertically returns false, so the RecyclerView never scrolls vertically by
        // itself.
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

        // Divider between rows, with a 10 dp value converted to pixels and drawn in divider_color.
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

        // The true argument turns on the load-more footer in the BGA refresh view.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // When there is no network, the indicator is ended right away so that it does not
                // stay spinning.
                if (LecoUtil.isNetworkAvailable(getActivity())) {
                    MobileUserSession mMobileUserSession = mUserCache.getmUserSession();
                    // The reset to 1 makes the response clear the adapter before adding rows.
                    // ref_id is sent empty and ref_type as 1.
                    PAGE = 1;
                    querySignUpPage(mMobileUserSession.getUser().getId(), mMobileUserSession.getToken(),
                            "", 1, PAGE);
                } else {
                    mRefreshLayout.endRefreshing();
                }
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // The return value tells the layout whether loading more started. While
                // mCanLoadMore is false, nothing is sent and false is returned.
                if (mCanLoadMore) {
                    if (LecoUtil.isNetworkAvailable(getActivity())) {
                        MobileUserSession mMobileUserSession = mUserCache.getmUserSession();
                        // The page number goes up before the request; a failed request sets it
                        // back.
                        PAGE += 1;
                        querySignUpPage(mMobileUserSession.getUser().getId(), mMobileUserSession.getToken(),
                                "", 1, PAGE);
                    } else {
                        mRefreshLayout.endLoadingMore();
                    }
                }
                return mCanLoadMore;
            }
        });
        // Triggers onBGARefreshLayoutBeginRefreshing, which performs the first page load when the
        // view is created.
        mRefreshLayout.beginRefreshing();
    }

    /**
     * Login changes cause no reload here; within this class the list reloads only through the
     * refresh delegate.
     */
    @Override
    public void onUserInfoUpdated(boolean isLoggedIn, int userId) {

    }

    /**
     * Sends one page request. page is both sent to the server and used in the callbacks to choose
     * between refresh and load-more. It is final, so the callbacks see this request's page even if
     * PAGE has moved since.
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
        // The request runs on the io scheduler and its callbacks on the main thread, since they
        // touch views. The subscription is kept in mSubscription.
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
                            // Rolls back the failed load-more without going above a newer value.
                            // Example: page 3 fails while PAGE is 3, so PAGE becomes 2 and the
                            // next load-more asks for 3 again. If a refresh had already reset PAGE
                            // to 1, min keeps 1.
                            PAGE = Math.min(PAGE, page - 1);
                        }
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        mLoading.setVisibility(View.GONE);
                        // Ends whichever indicator this request started, whatever the result code.
                        if (page == 1) {
                            mRefreshLayout.endRefreshing();
                        } else {
                            mRefreshLayout.endLoadingMore();
                        }

                        if (resultJson.getCode() == 200) {
                            if (resultJson.getData() != null) {
                                // Page 1 replaces the list; later pages append to it.
                                if (page == 1) {
                                    mSignUpAdapter.clearItems();
                                }

                                // The data is serialized back to JSON so that org.json can pick
                                // out the "result" array. Gson then turns that array into
                                // MobileSignUpVo objects.
                                String JsonData = GsonUtil.getGson().toJson(resultJson.getData());
                                try {
                                    JSONObject obj = new JSONObject(JsonData);
                                    // If "result" is missing or null, no rows are added and
                                    // mCanLoadMore keeps its old value; after page 1 the list is
                                    // left empty.
                                    if (obj.has("result") && !obj.isNull("result")) {
                                        JSONArray table = obj.getJSONArray("result");
                                        Type listtype = new TypeToken<List<MobileSignUpVo>>() {
                                        }.getType();
                                        List<MobileSignUpVo> data = GsonUtil.getGson().
                                                fromJson(table.toString(), listtype);
                                        mSignUpAdapter.addItems(data);
                                        // The same adapter is set again after every page.
                                        mRecyclerView.setAdapter(mSignUpAdapter);

                                        // With PAGESIZE 20, a page of 20 rows allows another
                                        // load-more, while a page of 7 rows ends paging.
                                        if (data.size() >= PAGESIZE) {
                                            mCanLoadMore = true;
                                        } else {
                                            mCanLoadMore = false;
                                        }
                                    }

                                } catch (JSONException e) {
                                    // On a parse failure, only the stack trace is printed. The
                                    // list keeps whatever state it had reached.
                                    e.printStackTrace();
                                }
                            }
                        } else if (resultJson.getCode() == -201) {
                            // Code -201 clears the cached login and opens LoginActivity.
                            mUserCache.logout();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        } else {
                            // Any other code shows the server message as a toast. The
                            // concatenation turns a null message into the text "null".
                            LecoUtil.showToast(getActivity(), resultJson.getMsg() + "");
                        }
                    }
                });
    }

}
