/*
 * Shows the user's collected exam questions as a total count plus a list with one entry per
 * chapter. initUI reads the user's question-bank id from local storage and picks which child
 * storehouses to count from two static settings on MyErrorCollectActivity: the VIP flag and a type
 * code. It then queries ExamDao for totals and collected items. The count and list are rebuilt on
 * every resume, on every user-info update and on every broadcast of the collected-updated action.
 * The receiver is registered in onCreateView and unregistered in onDestroyView, and those two
 * calls must stay paired.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.fragment.UserInfoBasedFragment;
import com.talnemex.yibaifen.common.MLog;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.db.ExamDao;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.db.TikuDao;
import com.talnemex.yibaifen.model.TExamStorehouse;
import com.talnemex.yibaifen.model.TExamination;
import com.talnemex.yibaifen.ui.exam.activity.MyCollectedActivity;
import com.talnemex.yibaifen.ui.exam.activity.MyErrorCollectActivity;
import com.talnemex.yibaifen.ui.exam.adapter.CollectedItemAdapter;
import com.talnemex.yibaifen.utils.DisplayUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.talnemex.yibaifen.view.diver.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyCollectFragment extends UserInfoBasedFragment {

    /**
     * Action string that other code broadcasts to make this fragment recount its collected
     * questions while its view exists.
     */
    public static final String EXAM_collected_UPDATED_BROADCAST_ACTION = "exam collected count model point updated broadcast action com.talnemex.yibaifen";

    @BindView(R.id.all_count)
    TextView mAllCount;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private CollectedItemAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mUserCache and mUnbinder are inherited from UserInfoBasedFragment; the cache is set
        // before inflation, and the unbinder is kept for the parent to release the ButterKnife
        // bindings.
        mUserCache = UserCache.getInstance(getActivity());

        View mRoot = inflater.inflate(R.layout.my_collect_fm_layout, container, false);

        mUnbinder = ButterKnife.bind(this, mRoot);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                1,
                DisplayUtil.dp2px(getActivity(), 10),
                R.color.divider_color);
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        IntentFilter intentFilterReceiver = new IntentFilter(EXAM_collected_UPDATED_BROADCAST_ACTION);
        // Registered on the activity rather than the fragment, so onDestroyView must unregister it
        // with the same activity before the view goes away.
        getActivity().registerReceiver(mReceiver, intentFilterReceiver);
        return mRoot;
    }

    @Override
    public void onUserInfoUpdated(boolean userIdModified, int resultCode) {
        // Exceptions thrown while rebuilding on a user-info update are dropped, so a failed query
        // leaves the previous list on screen.
        try {
            initUI();
        }catch (Exception e){}
    }

    @Override
    public void onResume() {
        super.onResume();
        initUI();
    }

    private void initUI() {

        // The user's question-bank id is stored as a string on local record 1 and is parsed to a
        // long before each TikuDao lookup.
        String tikuId = LocalDao.queryById(1L).getUser_tiku_id();

        List<TExamination> mList = new ArrayList<TExamination>();
        List<Long> mItemIds = new ArrayList<Long>();
        List<TExamination> allList = new ArrayList<TExamination>();

        // Running total across the chosen storehouses; it stays 0 if any query in the try block
        // throws.
        long collectedAll = 0;
        try{
            if (MyErrorCollectActivity.isVip){
                // Type 1 counts only the first child storehouse of the bank and type 4 only the
                // second; any other type sums over all children. VIP mode uses the Vip variants of
                // the same queries.
                if(MyErrorCollectActivity.mType == 1) {
                    collectedAll = ExamDao.queryAllCollectedVipCount(TikuDao.queryByParentId(Long.parseLong(tikuId)).get(0).getId());
                    allList = ExamDao.queryAllCollectedVip(TikuDao.queryByParentId(Long.parseLong(tikuId)).get(0).getId());
                }else if(MyErrorCollectActivity.mType == 4) {
                    collectedAll = ExamDao.queryAllCollectedVipCount(TikuDao.queryByParentId(Long.parseLong(tikuId)).get(1).getId());
                    allList = ExamDao.queryAllCollectedVip(TikuDao.queryByParentId(Long.parseLong(tikuId)).get(1).getId());
                }else {
                    // Example: two child storehouses with 3 and 2 collected questions give
                    // collectedAll = 5, and allList holds the items of both.
                    List<TExamStorehouse> tikuList = TikuDao.queryByParentId(Long.parseLong(tikuId));
                    if (tikuList != null && tikuList.size() > 0) {
                        for (TExamStorehouse storehouse : tikuList) {
                            MLog.e("ddd vip tiku = " + tikuId + "   storehouse = " + storehouse.getId());
                            collectedAll = collectedAll + ExamDao.queryAllCollectedVipCount(storehouse.getId());
                            if (ExamDao.queryAllCollectedVip(storehouse.getId()) != null) {
                                allList.addAll(ExamDao.queryAllCollectedVip(storehouse.getId()));
                            }
                        }
                    }
                }
            }else{
                // The non-VIP branch follows the same type selection as the VIP branch above,
                // using the non-VIP queries.
                if(MyErrorCollectActivity.mType == 1) {
                    collectedAll = ExamDao.queryAllCollectedCount(TikuDao.queryByParentId(Long.parseLong(tikuId)).get(0).getId());
                    allList = ExamDao.queryAllCollected(TikuDao.queryByParentId(Long.parseLong(tikuId)).get(0).getId());
                }else if(MyErrorCollectActivity.mType == 4) {
                    collectedAll = ExamDao.queryAllCollectedCount(TikuDao.queryByParentId(Long.parseLong(tikuId)).get(1).getId());
                    allList = ExamDao.queryAllCollected(TikuDao.queryByParentId(Long.parseLong(tikuId)).get(1).getId());
                }else {
                    List<TExamStorehouse> tikuList = TikuDao.queryByParentId(Long.parseLong(tikuId));
                    if (tikuList != null && tikuList.size() > 0) {
                        for (TExamStorehouse storehouse : tikuList) {
                            MLog.e("ddd tiku = " + tikuId + "   storehouse = " + storehouse.getId());
                            collectedAll = collectedAll + ExamDao.queryAllCollectedCount(storehouse.getId());
                            if (ExamDao.queryAllCollected(storehouse.getId()) != null) {
                                allList.addAll(ExamDao.queryAllCollected(storehouse.getId()));
                            }
                        }
                    }
                }
            }
        }catch (Exception e){}

        // The total is shown even when it is 0, so an empty or failed query still updates the
        // label.
        mAllCount.setText(collectedAll + "");

        // one entry per chapter, carrying that chapter's collected count
        if (allList != null && allList.size() > 0){
            for (TExamination mItem : allList) {
                // Items with no chapter id are skipped, and only the first item of each chapter
                // becomes an entry: chapter ids 5, 5, 7 yield two entries, for chapters 5 and 7.
                // This chapter loop sits outside the try block above.
                if (mItem.getChapter_category_id() != null && !mItemIds.contains(mItem.getChapter_category_id())) {
                    mItemIds.add(mItem.getChapter_category_id());

                    // Per-chapter count, using the same VIP flag and type selection as the total;
                    // in the all-storehouses case it is summed across children, so 3 and 2 for
                    // chapter 5 give 5.
                    long collectedCount=0;
                    if (MyErrorCollectActivity.isVip){
                        if(MyErrorCollectActivity.mType == 1) {
                            collectedCount = ExamDao.queryAllCollectedVipCountByChapter(TikuDao.queryByParentId(Long.parseLong(tikuId)).get(0).getId(), mItem.getChapter_category_id());
                        }else if(MyErrorCollectActivity.mType == 4) {
                            collectedCount = ExamDao.queryAllCollectedVipCountByChapter(TikuDao.queryByParentId(Long.parseLong(tikuId)).get(1).getId(), mItem.getChapter_category_id());
                        }else {
                            List<TExamStorehouse> tikuList = TikuDao.queryByParentId(Long.parseLong(tikuId));
                            if (tikuList != null && tikuList.size() > 0) {
                                for (TExamStorehouse storehouse : tikuList) {
                                    MLog.e("ddd vip tiku = " + tikuId + "   storehouse = " + storehouse.getId());
                                    collectedCount = collectedCount + ExamDao.queryAllCollectedVipCountByChapter(storehouse.getId(), mItem.getChapter_category_id());
                                }
                            }
                        }
                    }else{
                        if(MyErrorCollectActivity.mType == 1) {
                            collectedCount = ExamDao.queryAllCollectedCountByChapter(TikuDao.queryByParentId(Long.parseLong(tikuId)).get(0).getId(), mItem.getChapter_category_id());
                        }else if(MyErrorCollectActivity.mType == 4) {
                            collectedCount = ExamDao.queryAllCollectedCountByChapter(TikuDao.queryByParentId(Long.parseLong(tikuId)).get(1).getId(), mItem.getChapter_category_id());
                        }else {
                            List<TExamStorehouse> tikuList = TikuDao.queryByParentId(Long.parseLong(tikuId));
                            if (tikuList != null && tikuList.size() > 0) {
                                for (TExamStorehouse storehouse : tikuList) {
                                    MLog.e("ddd tiku = " + tikuId + "   storehouse = " + storehouse.getId());
                                    collectedCount = collectedCount + ExamDao.queryAllCollectedCountByChapter(storehouse.getId(), mItem.getChapter_category_id());
                                }
                            }
                        }
                    }
                    // The representative item carries its chapter's count to the adapter.
                    mItem.setCollected_count(collectedCount);
                    mList.add(mItem);
                }
            }
        }

        // With entries, a fresh adapter replaces the old one; with none, the existing adapter is
        // only emptied, and it stays null if nothing was ever shown.
        if (mList.size()>0){
            initCollectedItem(mList);
        }else{
            if (mAdapter!=null)
                mAdapter.clearItems();
        }
    }

    private void initCollectedItem(List<TExamination> mList) {
        // A new adapter is built on each refresh, so the click listener set below always reads
        // positions from the current list.
        mAdapter = new CollectedItemAdapter(getActivity());
        mAdapter.clearItems();
        mAdapter.addItems(mList);
        mRecyclerView.setAdapter(mAdapter);
        // A tap opens the collected-question screen for that entry's chapter, passing the chapter
        // id as a string together with the current type and VIP flag.
        mAdapter.setItemClickListener((view, pos) -> {

            Intent mIntent = new Intent(getActivity(), MyCollectedActivity.class);
            mIntent.putExtra("id", mAdapter.getItemData(pos).getChapter_category_id() + "");
            mIntent.putExtra("type", MyErrorCollectActivity.mType);
            mIntent.putExtra("isVip", MyErrorCollectActivity.isVip);
            startActivity(mIntent);
        });
    }

    @OnClick(R.id.all_collected)
    void allCollected() {
        // Returns without opening anything when LecoUtil.noDoubleClick() returns false.
        if (!LecoUtil.noDoubleClick())
            return;

        // Opens the same screen as a chapter tap, but with no chapter id in the id extra.
        Intent mIntent = new Intent(getActivity(), MyCollectedActivity.class);
        mIntent.putExtra("id", "");
        mIntent.putExtra("type", MyErrorCollectActivity.mType);
        mIntent.putExtra("isVip", MyErrorCollectActivity.isVip);
        startActivity(mIntent);
    }

    @Override
    public void onDestroyView() {
        // Unregisters the receiver registered in onCreateView. It runs before
        // super.onDestroyView(), while getActivity() still returns the activity it was registered
        // on.
        getActivity().unregisterReceiver(mReceiver);
        super.onDestroyView();
    }

    /**
     * Any matching broadcast triggers a full rebuild through initUI. Unlike onUserInfoUpdated,
     * this path does not catch exceptions.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initUI();
        }
    };
}
