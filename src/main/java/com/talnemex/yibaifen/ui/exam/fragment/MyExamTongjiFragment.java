/*
 * Shows exam-score statistics for the question bank selected in local row 1 and the subject held
 * in the static MyExamGradeActivity.mKemu. These are a header with the decrypted bank name and
 * subject label, the user's avatar and nickname, the number of recorded attempts, the best score
 * and the list of attempt records. initUI fills everything once when the view is created, querying
 * records by user id when logged in and the records with no user otherwise. The score broadcast
 * only empties the list; nothing here reloads it afterward, and onUserInfoUpdated does nothing.
 */
package com.talnemex.yibaifen.ui.exam.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.fragment.UserInfoBasedFragment;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.db.ExamRecordDao;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.db.TikuDao;
import com.talnemex.yibaifen.model.TExamStorehouse;
import com.talnemex.yibaifen.model.TMyExamRecord;
import com.talnemex.yibaifen.ui.exam.activity.MyExamGradeActivity;
import com.talnemex.yibaifen.ui.exam.adapter.ExamResultAdapter;
import com.talnemex.yibaifen.utils.AESCrypt;
import com.szysky.customize.siv.SImageView;

import java.security.GeneralSecurityException;
import java.util.List;

public class MyExamTongjiFragment extends UserInfoBasedFragment {
    /**
     * Action that makes mReceiver clear the record list; registered in onCreateView and
     * unregistered in onDestroy.
     */
    public static final String EXAM_chengji_UPDATED_BROADCAST_ACTION = "exam chengji model updated broadcast action com.talnemex.yibaifen";

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.head_img)
    SImageView mHeadImg;
    @BindView(R.id.user_name)
    TextView mName;
    @BindView(R.id.type_tv)
    TextView mType;
    @BindView(R.id.point_tv)
    TextView mPoint;
    @BindView(R.id.count)
    TextView mCount;

    private ExamResultAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mUserCache = UserCache.getInstance(getActivity());
        View view = inflater.inflate(R.layout.exam_tongji_fm_layout, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mRecyclerView.setFocusable(false);
        IntentFilter intentFilter = new IntentFilter(EXAM_chengji_UPDATED_BROADCAST_ACTION);
        getActivity().registerReceiver(mReceiver, intentFilter);
        // initUI runs after binding because it writes to every bound view; the receiver registered
        // just above is dispatched on the main thread only after onCreateView returns, by which
        // time mAdapter exists.
        initUI();
        return view;
    }

    @Override
    public void onUserInfoUpdated(boolean isEdit, int edit) {

    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * Empties the adapter and attaches it again, leaving the header texts and score as they were.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mAdapter.clearItems();
            mRecyclerView.setAdapter(mAdapter);
        }
    };

    /**
     * mKemu 1 appends the subject-one label after two full-width spaces, mKemu 4 the subject-four
     * label, and any other value shows the bank name alone. Example: with mKemu 4 the text is the
     * decrypted name, two full-width spaces, then 科目四.
     */
    private void initUI() {
        TExamStorehouse table = TikuDao.queryById(Long.valueOf(LocalDao.queryById(1L).getUser_tiku_id()));
        if (MyExamGradeActivity.mKemu == 1) {
            try {
                // A GeneralSecurityException from decrypting the stored name is only printed and
                // leaves mType with its previous text.
                mType.setText(AESCrypt.decrypt("YOUR_AES_KEY", table.getName()) + "　　" + "科目一");
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
        } else if (MyExamGradeActivity.mKemu == 4) {
            try {
                mType.setText(AESCrypt.decrypt("YOUR_AES_KEY", table.getName()) + "　　" + "科目四");
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
        } else {
            try {
                mType.setText(AESCrypt.decrypt("YOUR_AES_KEY", table.getName()));
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
        }
        // A new adapter is created on every call and filled only when records exist, so with none
        // the list is empty.
        mAdapter = new ExamResultAdapter(getActivity());
        if (mUserCache.isLogined()) {
            // A non-empty avatar path is loaded from the server base URL plus that path, with the
            // default head image shown on error; an empty path shows the default directly.
            if (!TextUtils.isEmpty(mUserCache.getmUserSession().getUser().getHeadimg()))
                mHeadImg.setErrPicResID(R.mipmap.head_default).setImageUrls(UrlConstant.SERVER_URL + mUserCache.getmUserSession().getUser().getHeadimg());
            else
                mHeadImg.setIdRes(R.mipmap.head_default);
            mName.setText(mUserCache.getmUserSession().getUser().getNick_name());
            // Records are filtered by user id, bank id parsed as an Integer, and subject. Count
            // and best score are written only when at least one record exists, so with none those
            // texts keep their layout values; a missing best record shows 0分.
            List<TMyExamRecord> list = ExamRecordDao.queryByUserId(mUserCache.getmUserSession().getUser().getId(),
                    Integer.valueOf(LocalDao.queryById(1L).getUser_tiku_id()), MyExamGradeActivity.mKemu);

            if (list != null && list.size() > 0) {
                mCount.setText(list.size() + "次");
                TMyExamRecord best = ExamRecordDao.queryBestByUser(mUserCache.getmUserSession().getUser().getId(),
                        Integer.valueOf(LocalDao.queryById(1L).getUser_tiku_id()), MyExamGradeActivity.mKemu);
                if (best != null) {
                    mPoint.setText(best.getPoint() + "分");
                } else {
                    mPoint.setText("0分");
                }
                mAdapter.addItems(list);
            }
        } else {
            // Without login, records with no user attached are used for the same bank and subject,
            // under the same count and best-score rules.
            List<TMyExamRecord> list = ExamRecordDao.queryNoUser(Integer.valueOf(LocalDao.queryById(1L).getUser_tiku_id()), MyExamGradeActivity.mKemu);
            if (list != null && list.size() > 0) {
                mCount.setText(list.size() + "次");
                TMyExamRecord best = ExamRecordDao.queryBest(Integer.valueOf(LocalDao.queryById(1L).getUser_tiku_id()), MyExamGradeActivity.mKemu);
                if (best != null) {
                    mPoint.setText(best.getPoint() + "分");
                } else {
                    mPoint.setText("0分");
                }
                mAdapter.addItems(list);
            }
        }
        // Vertical scrolling is switched off in the layout manager, so the RecyclerView does not
        // scroll vertically on its own.
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }
}
