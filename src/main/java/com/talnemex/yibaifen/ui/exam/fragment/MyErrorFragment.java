/*
 * Lists the user's wrongly answered questions grouped by chapter for the question bank selected in
 * local row 1, and shows the overall error total. Each refresh goes through initUI, which reads
 * the static isVip and mType values of MyErrorCollectActivity and picks which child stores of the
 * bank to count. It sums their error totals, then keeps one representative question per chapter
 * carrying that chapter's error count. Refreshes happen on resume, on user-info updates and
 * whenever the error-updated broadcast arrives. Tapping a chapter row or the all-errors item asks
 * whether correctly answered questions should be removed, then opens MyErrorActivity with that
 * choice.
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

import com.flyco.dialog.widget.NormalDialog;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.fragment.UserInfoBasedFragment;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.db.ExamDao;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.db.TikuDao;
import com.talnemex.yibaifen.model.TExamStorehouse;
import com.talnemex.yibaifen.model.TExamination;
import com.talnemex.yibaifen.ui.exam.activity.MyErrorActivity;
import com.talnemex.yibaifen.ui.exam.activity.MyErrorCollectActivity;
import com.talnemex.yibaifen.ui.exam.adapter.ErrorItemAdapter;
import com.talnemex.yibaifen.utils.DisplayUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.talnemex.yibaifen.view.diver.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyErrorFragment extends UserInfoBasedFragment {
    /**
     * Action that makes mReceiver call initUI; the receiver is registered for it in onCreateView
     * and unregistered in onDestroyView, so a broadcast with this action refreshes only while the
     * view exists.
     */
    public static final String EXAM_error_UPDATED_BROADCAST_ACTION = "exam error count model point updated broadcast action com.talnemex.yibaifen";

    @BindView(R.id.all_count)
    TextView mAllCount;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private ErrorItemAdapter mAdapter;
    /**
     * Total error count from the last initUI, read by allError to decide whether to show its
     * dialog; it keeps whatever value was last assigned if a query in initUI throws.
     */
    private long count = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mUserCache = UserCache.getInstance(getActivity());
        View view = inflater.inflate(R.layout.my_error_fm_layout, container, false);
        // mAllCount and mRecyclerView are null until this bind call assigns them, so all view
        // setup must follow it.
        mUnbinder = ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Divider spacing of 10 dp converted to pixels for the screen's density.
        DividerItemDecoration decoration = new DividerItemDecoration(
                getActivity(), 1,
                DisplayUtil.dp2px(getActivity(), 10), R.color.divider_color);
        mRecyclerView.addItemDecoration(decoration);
        IntentFilter intentFilter = new IntentFilter(EXAM_error_UPDATED_BROADCAST_ACTION);
        // Registered on the host activity, so getActivity() must be non-null both here and in
        // onDestroyView, where the same receiver object is unregistered.
        getActivity().registerReceiver(mReceiver, intentFilter);
        return view;
    }

    @Override
    public void onUserInfoUpdated(boolean isEdit, int edit) {
        // isEdit and edit are ignored; any exception from initUI is caught here and not passed on,
        // so a user-info change never fails in this fragment.
        try {
            initUI();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(mReceiver);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread, so initUI can update the views directly.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initUI();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        initUI();
    }

    /**
     * Rebuilds the total and the chapter list from the local database. mType 1 uses only the first
     * child store of the bank, mType 4 only the second, and any other value sums over every child
     * store; isVip switches between the Vip and plain ExamDao queries with the same structure.
     * Example: two stores with 3 and 5 errors give count 8 for other types, 3 with mType 1 and 5
     * with mType 4.
     */
    private void initUI() {
        // The selected bank id is kept as a string and parsed with Long.valueOf at every use; this
        // read and the parses in the chapter pass below are outside the try.
        String id = LocalDao.queryById(1L).getUser_tiku_id();
        List<TExamination> datas = new ArrayList<>();
        List<Long> chapter_ids = new ArrayList<>();
        List<TExamination> examinations = new ArrayList<>();
        // Any exception in this block, such as no second store for mType 4 or an unparsable id, is
        // swallowed; count and examinations keep what was assigned before the failure and the rest
        // of the method still runs.
        try {
            if (MyErrorCollectActivity.isVip) {
                if (MyErrorCollectActivity.mType == 1) {
                    count = ExamDao.queryAllErrorVipCount(TikuDao.queryByParentId(Long.valueOf(id)).get(0).getId());
                    examinations = ExamDao.queryAllErrorVip(TikuDao.queryByParentId(Long.valueOf(id)).get(0).getId());
                } else if (MyErrorCollectActivity.mType == 4){
                    count = ExamDao.queryAllErrorVipCount(TikuDao.queryByParentId(Long.valueOf(id)).get(1).getId());
                    examinations = ExamDao.queryAllErrorVip(TikuDao.queryByParentId(Long.valueOf(id)).get(1).getId());
                } else {
                    count = 0;
                    List<TExamStorehouse> stores = TikuDao.queryByParentId(Long.valueOf(id));
                    if (stores != null && stores.size() > 0) {
                        for (TExamStorehouse store : stores) {
                            count = count + ExamDao.queryAllErrorVipCount(store.getId());
                            // The query runs twice, once for the null check and once to add its
                            // result, so addAll never receives null.
                            if (ExamDao.queryAllErrorVip(store.getId()) != null) {
                                examinations.addAll(ExamDao.queryAllErrorVip(store.getId()));
                            }
                        }
                    }
                }
            } else {
                if (MyErrorCollectActivity.mType == 1) {
                    count = ExamDao.queryAllErrorCount(TikuDao.queryByParentId(Long.valueOf(id)).get(0).getId());
                    examinations = ExamDao.queryAllError(TikuDao.queryByParentId(Long.valueOf(id)).get(0).getId());
                } else if (MyErrorCollectActivity.mType == 4){
                    count = ExamDao.queryAllErrorCount(TikuDao.queryByParentId(Long.valueOf(id)).get(1).getId());
                    examinations = ExamDao.queryAllError(TikuDao.queryByParentId(Long.valueOf(id)).get(1).getId());
                } else {
                    count = 0;
                    List<TExamStorehouse> stores = TikuDao.queryByParentId(Long.valueOf(id));
                    if (stores != null && stores.size() > 0) {
                        for (TExamStorehouse store : stores) {
                            count = count + ExamDao.queryAllErrorCount(store.getId());
                            if (ExamDao.queryAllError(store.getId()) != null) {
                                examinations.addAll(ExamDao.queryAllError(store.getId()));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        mAllCount.setText(count + "");
        // Keeps the first question seen for each non-null chapter id as that chapter's row and
        // overwrites its errored_count with the chapter total over the same stores chosen above.
        // Example: questions in chapters 7, 7 and 9 give two rows, chapter 7 then chapter 9, in
        // first-seen order; questions with a null chapter id are dropped.
        if (examinations != null && examinations.size() > 0) {
            for (TExamination examination : examinations) {
                if (examination.getChapter_category_id() != null && !chapter_ids.contains(examination.getChapter_category_id())) {
                    chapter_ids.add(examination.getChapter_category_id());
                    long errorCount = 0;
                    if (MyErrorCollectActivity.isVip) {
                        if (MyErrorCollectActivity.mType == 1) {
                            // These store lookups sit outside the try block above, so an exception
                            // raised here leaves initUI.
                            errorCount = ExamDao.queryAllErrorVipCountByChapter(TikuDao.queryByParentId(Long.valueOf(id)).get(0).getId(),
                                    examination.getChapter_category_id());
                        } else if (MyErrorCollectActivity.mType == 4) {
                            errorCount = ExamDao.queryAllErrorVipCountByChapter(TikuDao.queryByParentId(Long.valueOf(id)).get(1).getId(),
                                    examination.getChapter_category_id());
                        } else {
                            List<TExamStorehouse> stores = TikuDao.queryByParentId(Long.valueOf(id));
                            if (stores != null && stores.size() > 0) {
                                for (TExamStorehouse store : stores) {
                                    errorCount += ExamDao.queryAllErrorVipCountByChapter(store.getId(),
                                            examination.getChapter_category_id());
                                }
                            }
                        }
                        examination.setErrored_count(errorCount);
                    } else {
                        if (MyErrorCollectActivity.mType == 1) {
                            errorCount = ExamDao.queryAllErrorCountByChapter(TikuDao.queryByParentId(Long.valueOf(id)).get(0).getId(),
                                    examination.getChapter_category_id());
                        } else if (MyErrorCollectActivity.mType == 4) {
                            errorCount = ExamDao.queryAllErrorCountByChapter(TikuDao.queryByParentId(Long.valueOf(id)).get(1).getId(),
                                    examination.getChapter_category_id());
                        } else {
                            List<TExamStorehouse> stores = TikuDao.queryByParentId(Long.valueOf(id));
                            if (stores != null && stores.size() > 0) {
                                for (TExamStorehouse store : stores) {
                                    errorCount += ExamDao.queryAllErrorCountByChapter(store.getId(),
                                            examination.getChapter_category_id());
                                }
                            }
                        }
                        examination.setErrored_count(errorCount);
                    }
                    datas.add(examination);
                }
            }
        }
        // With no rows the existing adapter is cleared rather than replaced; before the first
        // non-empty refresh mAdapter is null and the list shows nothing.
        if (datas.size() > 0) {
            initErrorItem(datas);
        } else {
            if (mAdapter != null) {
                mAdapter.clearItems();
            }
        }
    }

    /**
     * A new adapter replaces the old one on every non-empty refresh, so mAdapter always points at
     * the adapter currently shown; the click handler reads rows through it when the tap happens.
     */
    private void initErrorItem(List<TExamination> list) {
        mAdapter = new ErrorItemAdapter(getActivity());
        mAdapter.clearItems();
        mAdapter.addItems(list);
        mRecyclerView.setAdapter(mAdapter);

        // Tapping a row asks whether questions answered correctly should be removed automatically;
        // the first listener pairs with the first button text (No) and sends delete false, the
        // second with Yes and sends delete true. Both pass the current static type and isVip
        // values.
        mAdapter.setItemClickListener((itemView, position) -> {
            final NormalDialog dialog = new NormalDialog(getActivity());
            dialog.content("错题做对后是否自动移除？")
                    .style(1)
                    .btnNum(2)
                    .btnTextColor(getResources().getColor(R.color.color_6),
                            getResources().getColor(R.color.tag_blue))
                    .btnText("否", "是").show();
            dialog.setOnBtnClickL(
                    () -> {
                        dialog.dismiss();
                        Intent it = new Intent(getActivity(), MyErrorActivity.class);
                        // Rows exist only for non-null chapter ids, so this extra is always the
                        // id's decimal text.
                        it.putExtra("id", mAdapter.getItemData(position).getChapter_category_id() + "");
                        it.putExtra("type", MyErrorCollectActivity.mType);
                        it.putExtra("isVip", MyErrorCollectActivity.isVip);
                        it.putExtra("delete", false);
                        startActivity(it);
                    }, () -> {
                        dialog.dismiss();
                        Intent it = new Intent(getActivity(), MyErrorActivity.class);
                        it.putExtra("id", mAdapter.getItemData(position).getChapter_category_id() + "");
                        it.putExtra("type", MyErrorCollectActivity.mType);
                        it.putExtra("isVip", MyErrorCollectActivity.isVip);
                        it.putExtra("delete", true);
                        startActivity(it);
                    });
        });
    }


    /**
     * Same No/Yes dialog as the row handler, but it passes an empty id where a row passes its
     * chapter id, and it is offered only when the last refresh counted at least one error.
     */
    @OnClick(R.id.all_error_item)
    void allError() {
        if (LecoUtil.noDoubleClick()) {
            // 防止双击
            if (count > 0) {
                // 错题
                final NormalDialog dialog = new NormalDialog(getActivity());
                dialog.content("错题做对后是否自动移除？")
                        .style(1)
                        .btnNum(2)
                        .btnTextColor(getResources().getColor(R.color.color_6),
                                getResources().getColor(R.color.tag_blue))
                        .btnText("否", "是").show();
                dialog.setOnBtnClickL(
                        () -> {
                            dialog.dismiss();
                            // 否
                            Intent it = new Intent(getActivity(), MyErrorActivity.class);
                            it.putExtra("id", "");
                            it.putExtra("type", MyErrorCollectActivity.mType);
                            it.putExtra("isVip", MyErrorCollectActivity.isVip);
                            it.putExtra("delete", false);
                            startActivity(it);
                        }, () -> {
                            dialog.dismiss();
                            // 是
                            Intent it = new Intent(getActivity(), MyErrorActivity.class);
                            it.putExtra("id", "");
                            it.putExtra("type", MyErrorCollectActivity.mType);
                            it.putExtra("isVip", MyErrorCollectActivity.isVip);
                            it.putExtra("delete", true);
                            startActivity(it);
                        });
            }
        }
    }
}
