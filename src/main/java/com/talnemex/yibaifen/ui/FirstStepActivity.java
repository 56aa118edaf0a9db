/*
 * Lets the user pick a question bank: loadTiku lists every second-level bank under the top-level
 * ones and marks the stored choice, and a tap in selectTiku saves the bank id as a string in
 * LocalInfo row 1, broadcasts the change and returns RESULT_OK to the caller.
 */
package com.talnemex.yibaifen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.BaseActivity;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.db.TikuDao;
import com.talnemex.yibaifen.model.LocalInfo;
import com.talnemex.yibaifen.model.TExamStorehouse;
import com.talnemex.yibaifen.ui.mine.adapter.TikuSingleSelectAdapter;
import com.talnemex.yibaifen.utils.ThreadUtil;

import java.util.List;

/**
 * 选择题库：列出各题库，选中的题库存入 LocalInfo 第 1 行并广播
 */
public class FirstStepActivity extends BaseActivity {

    public static final String USER_tiku_UPDATED_BROADCAST_ACTION = "user tiku info updated broadcast action com.talnemex.yibaifen";

    private TikuSingleSelectAdapter mAdapter;

    private RecyclerView mTikuList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_step);
        APP.getInstance().addActivity(this);
        mTikuList = (RecyclerView) findViewById(R.id.tiku_list);
        mTikuList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TikuSingleSelectAdapter(this);
        // The position is looked up in the adapter, so it maps to the bank added at that index in
        // loadTiku.
        mAdapter.setItemClickListener((view, position) -> selectTiku(mAdapter.getItemData(position)));
        loadTiku();
    }

    /**
     * 二级题库；首次启动时题库还在后台导入，导入完成前稍后再查
     */
    private void loadTiku() {
        // A null top-level list means the import is still running; the check repeats every 500 ms
        // on the UI thread until the list is not null, and only then is the list built.
        List<TExamStorehouse> roots = TikuDao.queryByParentId();
        if (roots == null) {
            ThreadUtil.runInUIThread(this::loadTiku, 500);
            return;
        }
        mAdapter.clearItems();
        LocalInfo localInfo = LocalDao.queryById(1L);
        for (TExamStorehouse root : roots) {
            List<TExamStorehouse> children = TikuDao.queryByParentId(root.getId());
            if (children == null) {
                continue;
            }
            for (TExamStorehouse tiku : children) {
                if (localInfo != null && String.valueOf(tiku.getId()).equals(localInfo.getUser_tiku_id())) {
                    // Called before addItem, so the item count is the index this bank is about to
                    // take; the third bank added gets index 2.
                    mAdapter.setCurrentSelect(mAdapter.getItemCount());
                }
                mAdapter.addItem(tiku);
            }
        }
        mTikuList.setAdapter(mAdapter);
    }

    private void selectTiku(TExamStorehouse tiku) {
        LocalInfo localInfo = LocalDao.queryById(1L);
        if (localInfo == null) {
            localInfo = new LocalInfo();
            localInfo.setId(1L);
        }
        localInfo.setUser_tiku_id(String.valueOf(tiku.getId()));
        // Row 1 is created when missing, so the first choice and later changes both go through
        // this write.
        LocalDao.insertLocal(localInfo);
        sendBroadcast(new Intent(USER_tiku_UPDATED_BROADCAST_ACTION));
        setResult(RESULT_OK);
        finish();
    }
}
