/*
 * Runs a practice session that shows one question per page. onCreate gets the questions from the
 * subclass's loadExaminations and keeps each local id only once. It hands the list, the pager and
 * the VIP flag to the subclass's share, which resets the counters the pages update. The pager
 * builds each page through newPage. After each answer a page sends the pointAction broadcast, and
 * the receiver calls refresh and then asks takeLast whether onLast should run. The answer/memorise
 * tabs store the mode through setCanEdit and then broadcast modelAction. Favourites are toggled on
 * both the shown question and the object held in mSaved.
 */
package com.talnemex.yibaifen.ui.exam.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.UserInfoBasedActvity;
import com.talnemex.yibaifen.db.ExamDao;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.db.TikuDao;
import com.talnemex.yibaifen.model.TExamStorehouse;
import com.talnemex.yibaifen.model.TExamination;
import com.talnemex.yibaifen.ui.ImageActivity;
import com.talnemex.yibaifen.ui.exam.adapter.TopicTFAdapter;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.talnemex.yibaifen.view.slidingup.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 做题页面的公共部分（activity_practice）：一题一页、答题/背题切换、对错计数、答题卡、收藏、技巧图。
 * 子类给出题目和题目页，并把题目、ViewPager 和计数放进它的题目页读取的静态字段；题目页每答一题发一次广播，这里据此刷新。
 */
public abstract class PracticeActivity extends UserInfoBasedActvity {

    SlidingUpPanelLayout mSlidingUpPanelLayout;
    ImageView mShadowView;
    TextView mRightNum;
    TextView mErrorNum;
    TextView mTotalNum;
    TextView mDati;
    TextView mBeiti;
    View mLine1;
    View mLine2;
    RecyclerView mTopicList;
    ImageView mCollectedImg;
    TextView mCollectedTv;
    LinearLayout mJiqiao;

    ViewPager mPager;
    TextView mTitleTv;
    /**
     * Holds the deduplicated questions in pager order. Pager positions, answer-card positions and
     * getCurrentItem() all index this one list.
     */
    List<TExamination> mList;
    boolean mVip;
    private TopicTFAdapter mTopicAdapter;
    /**
     * Maps each local id to the question object exactly as loaded, with any earlier answer. mList
     * may hold an answer-free copy of it instead, so shouchang updates both.
     */
    private final Map<Long, TExamination> mSaved = new LinkedHashMap<>();

    /**
     * Registered in onCreate for pointAction() and unregistered in onDestroy.
     */
    private final BroadcastReceiver mPointReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onPointUpdated();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);
        APP.getInstance().addActivity(this);
        bindViews();
        mPager = (ViewPager) findViewById(R.id.pager);
        mTitleTv = (TextView) findViewById(R.id.host_title);
        // mVip has to be set before loadExaminations runs, because a subclass's query choice can
        // read it (SuchengActivity picks its VIP queries from it).
        mVip = isVip(getIntent());
        // 同一题可能同时属于几个分类，只留一次
        Map<Long, TExamination> unique = new LinkedHashMap<>();
        // The first occurrence wins. For local ids 5, 7, 5, mList becomes [5, 7] and mSaved keeps
        // the first object for 5. Because keepsAnswers() defaults to false, the pages get copies
        // with my_answer cleared.
        for (TExamination item : loadExaminations(getIntent())) {
            if (!unique.containsKey(item.getLocal_id())) {
                unique.put(item.getLocal_id(), keepsAnswers() ? item : unanswered(item));
                mSaved.put(item.getLocal_id(), item);
            }
        }
        mList = new ArrayList<>(unique.values());
        share(mPager, mList, mVip);

        // Pages are created on demand from mList, so getItem(position) and getCount() always agree
        // with the list.
        mPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return newPage(mList.get(position));
            }

            @Override
            public int getCount() {
                return mList.size();
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page change updates the "n/total" text, the favourite icon and the card
                // highlight for the new question.
                refresh();
            }
        });

        // 答题卡：点一题跳过去
        mTopicAdapter = new TopicTFAdapter(this);
        mTopicAdapter.addItems(mList);
        // The answer card is a grid six questions wide.
        mTopicList.setLayoutManager(new GridLayoutManager(this, 6));
        mTopicList.setAdapter(mTopicAdapter);
        mTopicAdapter.setItemClickListener((v, position) -> {
            // Jumps to the question without smooth scrolling and then collapses the card.
            mPager.setCurrentItem(position, false);
            showPanel(false);
        });
        mShadowView.setOnClickListener(v -> showPanel(false));

        // A null modelAction means the screen has answer mode only, so the tabs are hidden and the
        // plain title is shown. Otherwise the answer tab is drawn as selected, which matches the
        // answer mode that share sets.
        if (modelAction() == null) {
            findViewById(R.id.model_tabs).setVisibility(View.GONE);
            mTitleTv.setVisibility(View.VISIBLE);
        } else {
            showModel(true);
        }
        registerReceiver(mPointReceiver, new IntentFilter(pointAction()));
        refresh();
        // An empty list still builds the whole screen. refresh shows "0/0" and "not collected"
        // without indexing mList.
        if (mList.isEmpty()) {
            LecoUtil.showToast(this, "暂无试题");
        }
    }

    /**
     * 找到公共控件并接上点击（MyCollectedActivity 用它的 ButterKnife 绑定）
     */
    void bindViews() {
        mSlidingUpPanelLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_panel);
        mShadowView = (ImageView) findViewById(R.id.shadowView);
        mRightNum = (TextView) findViewById(R.id.right_num);
        mErrorNum = (TextView) findViewById(R.id.error_num);
        mTotalNum = (TextView) findViewById(R.id.total_num);
        mDati = (TextView) findViewById(R.id.dati);
        mBeiti = (TextView) findViewById(R.id.beiti);
        mLine1 = findViewById(R.id.line1);
        mLine2 = findViewById(R.id.line2);
        mTopicList = (RecyclerView) findViewById(R.id.topic_list);
        mCollectedImg = (ImageView) findViewById(R.id.collected_img);
        mCollectedTv = (TextView) findViewById(R.id.collected_tv);
        mJiqiao = (LinearLayout) findViewById(R.id.jiqiao);
        // Both tabs share one handler, which tells them apart by view id.
        mDati.setOnClickListener(this::changeModel);
        mBeiti.setOnClickListener(this::changeModel);
        mJiqiao.setOnClickListener(v -> showExplainImg());
        findViewById(R.id.back).setOnClickListener(v -> back());
        findViewById(R.id.num_ok).setOnClickListener(v -> hidePanel());
        findViewById(R.id.num_error).setOnClickListener(v -> hidePanel());
        findViewById(R.id.collect).setOnClickListener(v -> shouchang());
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mPointReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ 分享由题目页发起，结果回到这里，转给题目页
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onUserInfoUpdated(boolean logined, int userId) {
    }

    /**
     * 刷新对错数、题号、收藏状态和答题卡
     */
    void refresh() {
        // The same index is used for the counter text, the favourite lookup and the card
        // highlight. For example, index 2 of 10 questions shows "3/10".
        int current = mPager.getCurrentItem();
        mRightNum.setText(String.valueOf(rightCount()));
        mErrorNum.setText(String.valueOf(wrongCount()));
        mTotalNum.setText(mList.isEmpty() ? "0/0" : (current + 1) + "/" + mList.size());
        boolean collected = !mList.isEmpty() && isCollected(mList.get(current));
        mCollectedImg.setImageResource(collected ? R.mipmap.shoucang_yes : R.mipmap.shoucang_no);
        mCollectedTv.setText(collected ? "已收藏" : "收藏");
        mTopicAdapter.setCurrentSelect(current);
    }

    private boolean isCollected(TExamination item) {
        // VIP sessions read collected_vip and other sessions read collected. A null flag, or any
        // value other than 1, counts as not collected.
        Long flag = mVip ? item.getCollected_vip() : item.getCollected();
        return flag != null && flag == 1;
    }

    void changeModel(View v) {
        // Only the dati view turns answering on. Any other view, such as beiti, switches to
        // memorise mode.
        boolean canEdit = v.getId() == R.id.dati;
        setCanEdit(canEdit);
        showModel(canEdit);
        // The new mode is stored before the broadcast goes out.
        sendBroadcast(new Intent(modelAction()));
    }

    private void showModel(boolean canEdit) {
        int on = ContextCompat.getColor(this, R.color.white);
        int off = ContextCompat.getColor(this, R.color.exam_tab_off);
        mDati.setTextColor(canEdit ? on : off);
        mBeiti.setTextColor(canEdit ? off : on);
        mLine1.setVisibility(canEdit ? View.VISIBLE : View.INVISIBLE);
        mLine2.setVisibility(canEdit ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 技巧图（题目的 prompt_img）全屏显示
     */
    void showExplainImg() {
        // With no questions there is no current question to look up.
        if (mList.isEmpty()) {
            return;
        }
        String img = mList.get(mPager.getCurrentItem()).getPrompt_img();
        if (TextUtils.isEmpty(img)) {
            LecoUtil.showToast(this, "本题暂无技巧图");
            return;
        }
        ArrayList<String> pics = new ArrayList<>();
        pics.add(img);
        Intent intent = new Intent(this, ImageActivity.class);
        intent.putStringArrayListExtra("pic", pics);
        // ImageActivity receives a one-item list and opens at index 0.
        intent.putExtra("position", 0);
        startActivity(intent);
    }

    void back() {
        finish();
    }

    /**
     * 点对错数打开或收起答题卡
     */
    void hidePanel() {
        // Collapses the card when it is expanded and expands it from any other state.
        showPanel(mSlidingUpPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    private void showPanel(boolean expand) {
        mSlidingUpPanelLayout.setPanelState(expand ? SlidingUpPanelLayout.PanelState.EXPANDED
                : SlidingUpPanelLayout.PanelState.COLLAPSED);
        // The shadow is visible only while the card is expanded, and tapping it collapses the
        // card.
        mShadowView.setVisibility(expand ? View.VISIBLE : View.GONE);
    }

    /**
     * 收藏或取消收藏当前题（VIP 用 collected_vip）
     */
    void shouchang() {
        if (mList.isEmpty()) {
            return;
        }
        TExamination item = mList.get(mPager.getCurrentItem());
        // Inverts the flag that isCollected reads for this session: 1 becomes 0, and anything else
        // becomes 1.
        long flag = isCollected(item) ? 0L : 1L;
        // Looks up the loaded object with the same local id. Every id in mList was put into mSaved
        // in onCreate.
        TExamination saved = mSaved.get(item.getLocal_id());
        if (mVip) {
            item.setCollected_vip(flag);
            saved.setCollected_vip(flag);
        } else {
            item.setCollected(flag);
            saved.setCollected(flag);
        }
        // When the shown copy has no answer, the loaded object, which still carries any earlier
        // answer, is written instead of the copy. Either way it carries the new favourite flag.
        ExamDao.insertExamination(item.getMy_answer() == null ? saved : item);
        LecoUtil.showToast(this, flag == 1 ? "已收藏" : "已取消收藏");
        refresh();
    }

    /**
     * 登录用户是否 VIP
     */
    boolean isVipUser() {
        // Returns false when no one is logged in, without reading the session, and also when
        // is_vip is null or not 1.
        return mUserCache.isLogined() && mUserCache.getmUserSession().getUser().getIs_vip() != null
                && mUserCache.getmUserSession().getUser().getIs_vip() == 1;
    }

    /**
     * 所选题库（LocalInfo 第 1 行）下与 type 对应的三级题库：1 科目一（第 1 个子题库），4 科目四（第 2 个），其他为全部子题库
     */
    static List<Long> storehouses(int type) {
        List<Long> ids = new ArrayList<>();
        // Row 1 of LocalDao holds the chosen storehouse id as a string. A value that is not
        // numeric makes Long.valueOf throw NumberFormatException.
        List<TExamStorehouse> children = TikuDao.queryByParentId(Long.valueOf(LocalDao.queryById(1L).getUser_tiku_id()));
        if (children == null) {
            return ids;
        }
        // For example, type 4 with only one child storehouse returns an empty list. Type 0 returns
        // every child id in query order.
        if (type == 1 || type == 4) {
            int index = type == 1 ? 0 : 1;
            if (children.size() > index) {
                ids.add(children.get(index).getId());
            }
        } else {
            for (TExamStorehouse child : children) {
                ids.add(child.getId());
            }
        }
        return ids;
    }

    /**
     * 本次练习用的题目副本，不带以前的作答（数据库会话给各页面的是同一题目对象）
     */
    private static TExamination unanswered(TExamination item) {
        // A Gson round trip makes an independent copy, so clearing my_answer leaves the shared
        // database object unchanged.
        TExamination copy = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(item), TExamination.class);
        copy.setMy_answer(null);
        return copy;
    }

    /**
     * 是否接着显示以前的作答（综合练习）
     */
    boolean keepsAnswers() {
        return false;
    }

    boolean isVip(Intent intent) {
        return intent.getBooleanExtra("isVip", false);
    }

    /**
     * 题目页答完一题
     */
    void onPointUpdated() {
        refresh();
        // takeLast clears its flag as it reads it, so one "last question" signal triggers onLast
        // only once.
        if (takeLast()) {
            onLast();
        }
    }

    /**
     * 答到最后一题时（默认提示）
     */
    void onLast() {
        LecoUtil.showToast(this, "已经是最后一题了");
    }

    /**
     * 按 intent 查出本页的题目
     */
    abstract List<TExamination> loadExaminations(Intent intent);

    abstract Fragment newPage(TExamination item);

    /**
     * 题目页每答一题发出的广播
     */
    abstract String pointAction();

    /**
     * 通知题目页切换答题/背题的广播；null 表示只有答题模式
     */
    abstract String modelAction();

    /**
     * 把 ViewPager、题目和 VIP 放进题目页读取的静态字段，计数清零，答题模式
     */
    abstract void share(ViewPager pager, List<TExamination> list, boolean vip);

    abstract void setCanEdit(boolean canEdit);

    abstract int rightCount();

    abstract int wrongCount();

    /**
     * 题目页是否刚答完最后一题（读后清除）
     */
    abstract boolean takeLast();
}
