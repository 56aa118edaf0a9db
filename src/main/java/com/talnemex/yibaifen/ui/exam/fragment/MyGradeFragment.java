/*
 * Shows the header of a weekly score ranking: the current user's (or a guest's) best score this
 * week from the local exam-record store, then the top three ranked users and the rest of a ranking
 * list fetched from the server. initUI reads the question-bank id from the local record with id 1
 * and the subject from MyExamGradeActivity.mKemu. It fills the user block, sets up a non-scrolling
 * list, and calls weekTop, which requests the ranking on an IO thread and fills the views on the
 * main thread. initUI runs on view creation, on every resume and on each user-info update, so the
 * display follows login changes. Two click handlers open the login screen or a simulated exam for
 * the current subject.
 */
package com.talnemex.yibaifen.ui.exam.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.gson.reflect.TypeToken;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.fragment.UserInfoBasedFragment;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.db.ExamRecordDao;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.TMyExamRecord;
import com.talnemex.yibaifen.model.TPaihang;
import com.talnemex.yibaifen.model.session.MobileUserSession;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.exam.activity.MyExamGradeActivity;
import com.talnemex.yibaifen.ui.exam.activity.Subject1SimActivity;
import com.talnemex.yibaifen.ui.exam.activity.Subject4SimActivity;
import com.talnemex.yibaifen.ui.exam.activity.ZigeSimActivity;
import com.talnemex.yibaifen.ui.exam.adapter.GradeAdapter;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.szysky.customize.siv.SImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  我的成绩-每周榜单（头部）
 */
public class MyGradeFragment extends UserInfoBasedFragment {

    /**
     * Container for the ranking views: hidden on a network error, a non-200 code or an empty list,
     * and shown once at least one entry arrives.
     */
    @BindView(R.id.paiming)
    View mpaiming;

    @BindView(R.id.head_img1)
    SImageView mHead1;

    @BindView(R.id.head_img2)
    SImageView mHead2;

    @BindView(R.id.head_img3)
    SImageView mHead3;

    @BindView(R.id.name1)
    TextView mName1;

    @BindView(R.id.name2)
    TextView mName2;

    @BindView(R.id.name3)
    TextView mName3;

    @BindView(R.id.point_tv1)
    TextView mPoint1;

    @BindView(R.id.point_tv2)
    TextView mPoint2;

    @BindView(R.id.point_tv3)
    TextView mPoint3;

    /**
     * Avatar of the current user; it is loaded from the server when logged in and reset to the
     * default image for a guest.
     */
    @BindView(R.id.head_img)
    CircularImageView mHeadImg;

    @BindView(R.id.user_name)
    TextView mName;

    /**
     * Holds the "best score" line, either the score or "暂无" when no record exists for this week.
     */
    @BindView(R.id.point_tv)
    TextView mPoint;

    /**
     * 提醒
     */
    @BindView(R.id.tip_tv)
    TextView mTip;

    /**
     * Lists ranking entries from the fourth place onward; the first three go to the fixed views
     * above.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Recreated on every initUI call, so it starts empty and is filled only when the ranking has
     * more than three entries.
     */
    private GradeAdapter mGradeAdapter;
    /**
     * Cost-time labels for places one to three, formatted as minutes and seconds by the ranking
     * callback.
     */
    @BindView(R.id.time1)
    TextView mTime1;
    @BindView(R.id.time2)
    TextView mTime2;
    @BindView(R.id.time3)
    TextView mTime3;
    /**
     * Visible only while no user is logged in.
     */
    @BindView(R.id.login_btn)
    View mLogin;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before binding and initUI because initUI reads login state and the session from this
        // inherited cache.
        mUserCache = UserCache.getInstance(getActivity());
        View grade = inflater.inflate(R.layout.grade_top_fm_layout, container, false);
        // Binding must come before initUI, which writes to the bound views; the Unbinder is kept
        // in the inherited mUnbinder field.
        mUnbinder = ButterKnife.bind(this, grade);
        // The list is made non-focusable so it does not take focus when the layout is shown.
        mRecyclerView.setFocusable(false);
        initUI();
        return grade;
    }

    @Override
    public void onUserInfoUpdated(boolean state, int type) {
        // Any exception from the refresh is printed and swallowed, so it does not propagate to
        // whoever delivers this callback.
        try {
            initUI();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-reads this week's local best score and requests the ranking again, so a
        // just-finished exam or a new login shows up.
        initUI();
    }

    /**
     * Rebuilds the whole header; both login branches set the same tip and score views, differing
     * in the user query, the login button and the name and avatar.
     */
    private void initUI() {
        // The bank id is later parsed with Integer.valueOf, so it must be a decimal integer string
        // or a NumberFormatException is thrown; weekTop sends it as a string.
        String tikuId = LocalDao.queryById(1L).getUser_tiku_id();
        if (mUserCache.isLogined()) {
            //已登录
            mLogin.setVisibility(View.GONE);
            // The week start comes from LecoUtil's first-day string converted to a long; the
            // logged-in query also passes the user's id, the guest query does not.
            long weekStart = LecoUtil.str2long(LecoUtil.getCurrentWeekFirstDay());
            TMyExamRecord bestWeek = ExamRecordDao.queryBestWeek(mUserCache.getmUserSession().getUser().getId(), Integer.valueOf(tikuId), MyExamGradeActivity.mKemu, weekStart);
            // A null record means nothing for this week: the tip is shown and "暂无" replaces the
            // score.
            if (bestWeek != null) {
                mTip.setVisibility(View.GONE);
                mPoint.setText("最佳成绩　　" + bestWeek.getPoint());
            } else {
                mTip.setVisibility(View.VISIBLE);
                mPoint.setText("最佳成绩　　暂无");
            }

            MobileUserSession session = mUserCache.getmUserSession();
            //头像
            if (!TextUtils.isEmpty(session.getUser().getHeadimg())) {

                Glide.with(this).load(UrlConstant.SERVER_URL + session.getUser().getHeadimg()).asBitmap().into(mHeadImg);

            }
            mName.setText(session.getUser().getNick_name());
        } else {
            //未登录
            mLogin.setVisibility(View.VISIBLE);
            mName.setText("游客");
            // Clearing cancels any pending Glide load into this view first, so a late avatar load
            // from a logged-in state cannot overwrite the guest image.
            Glide.clear(mHeadImg);
            mHeadImg.setImageResource(R.mipmap.head_default);

            long weekStart = LecoUtil.str2long(LecoUtil.getCurrentWeekFirstDay());
            TMyExamRecord bestWeek = ExamRecordDao.queryBestWeek(Integer.valueOf(tikuId), MyExamGradeActivity.mKemu, weekStart);
            if (bestWeek != null) {
                mTip.setVisibility(View.GONE);
                mPoint.setText("最佳成绩　　" + bestWeek.getPoint());
            } else {
                mTip.setVisibility(View.VISIBLE);
                mPoint.setText("最佳成绩　　暂无");
            }
        }

        mGradeAdapter = new GradeAdapter(getActivity());
        // Vertical scrolling is turned off so the list does not scroll on its own and shows its
        // rows inside the surrounding layout.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁用滚动事件
            }
        };
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mGradeAdapter);
        // Called last, after the new adapter is attached, because the response callback fills
        // mGradeAdapter.
        weekTop(tikuId, MyExamGradeActivity.mKemu);
    }

    /**
     * noDoubleClick filters repeated taps; subject 1 and 4 open their own simulation screens with
     * the subject as "type", and any other value opens ZigeSimActivity with no extra.
     */
    @OnClick(R.id.to_exam)
    void toExam() {
        if (LecoUtil.noDoubleClick()) {
            if (MyExamGradeActivity.mKemu == 1) {
                //科目一
                Intent intent = new Intent(getActivity(), Subject1SimActivity.class);
                intent.putExtra("type", MyExamGradeActivity.mKemu);
                startActivity(intent);
            } else if (MyExamGradeActivity.mKemu == 4) {
                //科目四
                Intent intent = new Intent(getActivity(), Subject4SimActivity.class);
                intent.putExtra("type", MyExamGradeActivity.mKemu);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), ZigeSimActivity.class);
                startActivity(intent);
            }
        }

    }

    @OnClick(R.id.login_btn)
    void toLogin() {
        // Same double-tap guard as toExam before opening the login screen.
        if (LecoUtil.noDoubleClick()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }

    }


    /**
     * Sends the bank id as storehouse_id and the subject as kemu; the subscription goes into the
     * inherited mSubscription field, and the results are delivered on the main thread so the
     * callbacks can touch views.
     */
    private void weekTop(String tikuId, int kemu) {
        Map<String, Object> map = new HashMap<>();
        map.put("storehouse_id", tikuId);
        map.put("kemu", kemu);
        mSubscription = NetworkUtil.getApiService().weekTop(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onError(Throwable e) {
                        // On a failed request only the ranking container is hidden; the user's own
                        // block keeps its values.
                        mpaiming.setVisibility(View.GONE);

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        // Exceptions while parsing or filling are printed and swallowed; views
                        // filled before the exception keep their new values.
                        try {
                            if (resultJson.getCode() == 200) {
                                // A 200 code with null data changes nothing, so the ranking keeps
                                // its previous visibility.
                                if (resultJson.getData() != null) {
                                    // The untyped data is serialized back to JSON and parsed again
                                    // with a TypeToken to get a typed List<TPaihang>.
                                    List<TPaihang> paihangs = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), new TypeToken<List<TPaihang>>() {
                                    }.getType());

                                    if (paihangs != null && paihangs.size() > 0) {
                                        mpaiming.setVisibility(View.VISIBLE);

                                        // An empty head-image path shows the default avatar;
                                        // otherwise the server URL is loaded with the default as
                                        // its error image.
                                        if (TextUtils.isEmpty(paihangs.get(0).getHeadimg())) {
                                            mHead1.setIdRes(R.mipmap.head_default);
                                        } else {
                                            mHead1.setErrPicResID(R.mipmap.head_default).setImageUrls(UrlConstant.SERVER_URL + paihangs.get(0).getHeadimg());
                                        }
                                        mName1.setText(paihangs.get(0).getNick_name());
                                        mPoint1.setText(paihangs.get(0).getScore() + "分");

                                        // Times of 60 seconds or more are split into minutes and
                                        // seconds, e.g. 125 gives "2分5秒"; shorter times such as 45
                                        // show as "45秒".
                                        if (paihangs.get(0).getCost_time() != null && paihangs.get(0).getCost_time() >= 60) {
                                            mTime1.setText(paihangs.get(0).getCost_time() / 60 + "分" + paihangs.get(0).getCost_time() % 60 + "秒");
                                        } else {
                                            mTime1.setText(paihangs.get(0).getCost_time() + "秒");
                                        }

                                        // Second and third places are filled only when the list is
                                        // that long; otherwise those views keep their earlier
                                        // content.
                                        if (paihangs.size() > 1) {
                                            if (TextUtils.isEmpty(paihangs.get(1).getHeadimg())) {
                                                mHead2.setIdRes(R.mipmap.head_default);
                                            } else {
                                                mHead2.setErrPicResID(R.mipmap.head_default).setImageUrls(UrlConstant.SERVER_URL + paihangs.get(1).getHeadimg());
                                            }

                                            mName2.setText(paihangs.get(1).getNick_name());
                                            mPoint2.setText(paihangs.get(1).getScore() + "分");

                                            if (paihangs.get(1).getCost_time() != null && paihangs.get(1).getCost_time() >= 60) {
                                                mTime2.setText(paihangs.get(1).getCost_time() / 60 + "分" + paihangs.get(1).getCost_time() % 60 + "秒");
                                            } else {
                                                mTime2.setText(paihangs.get(1).getCost_time() + "秒");
                                            }
                                        }

                                        if (paihangs.size() > 2) {
                                            if (TextUtils.isEmpty(paihangs.get(2).getHeadimg())) {
                                                mHead3.setIdRes(R.mipmap.head_default);
                                            } else {
                                                mHead3.setErrPicResID(R.mipmap.head_default).setImageUrls(UrlConstant.SERVER_URL + paihangs.get(2).getHeadimg());
                                            }
                                            mName3.setText(paihangs.get(2).getNick_name());
                                            mPoint3.setText(paihangs.get(2).getScore() + "分");
                                            if (paihangs.get(2).getCost_time() != null && paihangs.get(2).getCost_time() >= 60) {
                                                mTime3.setText(paihangs.get(2).getCost_time() / 60 + "分" + paihangs.get(2).getCost_time() % 60 + "秒");
                                            } else {
                                                mTime3.setText(paihangs.get(2).getCost_time() + "秒");
                                            }
                                        }

                                        // Entries from index 3 onward become list rows, e.g. five
                                        // entries give two rows; with three or fewer the adapter
                                        // stays empty.
                                        if (paihangs.size() > 3) {
                                            mGradeAdapter.clearItems();
                                            for (int i = 3; i < paihangs.size(); i++) {
                                                mGradeAdapter.addItem(paihangs.get(i));
                                            }
                                            // Setting the adapter again makes the RecyclerView
                                            // rebind its rows from the newly added items.
                                            mRecyclerView.setAdapter(mGradeAdapter);
                                        }

                                    } else {
                                        // A 200 response with an empty list also hides the
                                        // ranking.
                                        mpaiming.setVisibility(View.GONE);
                                    }

                                }
                            } else {
                                mpaiming.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

}
