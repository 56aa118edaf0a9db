/*
 * Shows one of ten paged lists of the logged-in user's data, chosen once in onCreate by the
 * intent's type. initAdapter picks the adapter, the row tap actions and the JSON element type, and
 * request picks the matching endpoint. Pull-to-refresh resets to page 1 and load-more advances
 * PAGE. query sends the page, clears the rows on page 1, appends the parsed rows and decides from
 * the row count whether more pages exist. Row taps report reads to the server without waiting.
 * Sending a letter, deleting a message, or a RESULT_OK from the withdraw or feedback screen
 * reloads from page 1.
 */
package com.talnemex.yibaifen.ui.mine.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.TVipOrder;
import com.talnemex.yibaifen.model.vo.AllUserMoneyVo;
import com.talnemex.yibaifen.model.vo.MobileAttentionUserVo;
import com.talnemex.yibaifen.model.vo.MobileFeedbackVo;
import com.talnemex.yibaifen.model.vo.MobileReplyVo;
import com.talnemex.yibaifen.model.vo.MobileUserContactCountVo;
import com.talnemex.yibaifen.model.vo.MobileUserContactVo;
import com.talnemex.yibaifen.model.vo.MobileUserIntegralVo;
import com.talnemex.yibaifen.model.vo.MobileUserLetterVo;
import com.talnemex.yibaifen.model.vo.MobileUserMessageVo;
import com.talnemex.yibaifen.network.ApiService;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.mine.adapter.FeedbackAdapter;
import com.talnemex.yibaifen.ui.mine.adapter.IncomeAdapter;
import com.talnemex.yibaifen.ui.mine.adapter.LetterAdapter;
import com.talnemex.yibaifen.ui.mine.adapter.MyContactsAdapter;
import com.talnemex.yibaifen.ui.mine.adapter.MyFocusAdapter;
import com.talnemex.yibaifen.ui.mine.adapter.MyIntegralAdapter;
import com.talnemex.yibaifen.ui.mine.adapter.NewCommentAdapter;
import com.talnemex.yibaifen.ui.mine.adapter.OrderAdapter;
import com.talnemex.yibaifen.ui.mine.adapter.ReplyAdapter;
import com.talnemex.yibaifen.ui.mine.adapter.StuInfoAdapter;
import com.talnemex.yibaifen.ui.mine.adapter.SysMsgAdapter;
import com.talnemex.yibaifen.ui.moments.activity.TopicDetailActivity;
import com.talnemex.yibaifen.utils.DisplayUtil;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.talnemex.yibaifen.view.diver.DividerItemDecoration;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 我的列表（extra "type"）：系统消息、私信、回复我的、新的评论、订单、积分、收益、关注、人脉、反馈
 * Pages of 20 with pull to refresh and load-more; tapping a message, letter or reply marks it read.
 */
public class MineListActivity extends MineBaseActivity {

    /**
     * Values of the intent's type extra, each also the index of its title in TITLES, so the two
     * must stay in the same order.
     */
    public static final int SYS_MSG = 0;
    public static final int LETTER = 1;
    public static final int REPLY = 2;
    public static final int COMMENT = 3;
    public static final int ORDER = 4;
    public static final int INTEGRAL = 5;
    public static final int INCOME = 6;
    public static final int FOCUS = 7;
    public static final int CONTACTS = 8;
    public static final int FEEDBACK = 9;

    public static final String[] TITLES = {"系统消息", "私信", "回复我的", "新的评论", "我的订单", "我的积分",
            "我的收益", "我的关注", "我的人脉", "我的反馈"};

    /**
     * Rows asked for per page, and the threshold for load-more: a page with fewer rows is taken as
     * the last.
     */
    private static final int PAGESIZE = 20;

    /**
     * List type read once from the intent; it decides the adapter, the endpoint and the send bar.
     */
    private int mType;

    private BGARefreshLayout mRefreshLayout;

    private EditText mLetterEt;

    private BaseRecyclerAdapter mAdapter;

    /**
     * List<VO> of the rows under data.result.
     */
    private Type mListType;

    /**
     * Page last requested. It starts at 1, is reset to 1 on refresh, and is stepped back when a
     * later page fails.
     */
    private int PAGE = 1;

    /**
     * False until a page comes back full, so load-more does nothing before the first answer.
     */
    private boolean mCanLoadMore = false;

    /**
     * Who a letter goes to: the other side of the last letter tapped.
     */
    private Integer mLetterTo;

    /**
     * 人脉类型：1 直接人脉 2 间接人脉
     */
    private int mContactType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_list);
        // Defaults to the system message list when no type is given.
        mType = getIntent().getIntExtra("type", SYS_MSG);
        // The type indexes TITLES directly, so it must be 0 to 9.
        initTitle(TITLES[mType]);
        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.refresh);
        mLetterEt = (EditText) findViewById(R.id.letter_et);
        initAdapter();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, DisplayUtil.dp2px(this, 1), R.color.divider_color));
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Refresh always starts over at page 1, which query treats as replacing the rows.
                PAGE = 1;
                query();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                if (mCanLoadMore) {
                    PAGE += 1;
                    query();
                }
                // The return value tells the refresh layout whether a load has started.
                return mCanLoadMore;
            }
        });
        // Starts the first load through the refresh delegate above, so page 1 is queried.
        mRefreshLayout.beginRefreshing();
    }

    private void initAdapter() {
        switch (mType) {
            case SYS_MSG:
                SysMsgAdapter sysMsgAdapter = new SysMsgAdapter(this);
                sysMsgAdapter.setItemClickListener((view, position) -> showMessage(sysMsgAdapter.getItemData(position)));
                mAdapter = sysMsgAdapter;
                mListType = new TypeToken<List<MobileUserMessageVo>>() {
                }.getType();
                break;
            case LETTER:
                LetterAdapter letterAdapter = new LetterAdapter(this);
                letterAdapter.setItemClickListener((view, position) -> chooseLetter(letterAdapter.getItemData(position)));
                mAdapter = letterAdapter;
                mListType = new TypeToken<List<MobileUserLetterVo>>() {
                }.getType();
                // Only the letter list shows the send bar for replies.
                findViewById(R.id.send_bar).setVisibility(View.VISIBLE);
                findViewById(R.id.send).setOnClickListener(view -> sendLetter());
                break;
            case REPLY:
                ReplyAdapter replyAdapter = new ReplyAdapter(this);
                replyAdapter.setItemClickListener(new ReplyAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        readReply(replyAdapter.getItemData(position));
                    }

                    // Tapping the reply button in a row does nothing here.
                    @Override
                    public void onItemReplyClick(View view, int position) {
                    }
                });
                mAdapter = replyAdapter;
                mListType = new TypeToken<List<MobileReplyVo>>() {
                }.getType();
                break;
            case COMMENT:
                NewCommentAdapter commentAdapter = new NewCommentAdapter(this);
                commentAdapter.setItemClickListener((view, position) -> readReply(commentAdapter.getItemData(position)));
                mAdapter = commentAdapter;
                mListType = new TypeToken<List<MobileReplyVo>>() {
                }.getType();
                break;
            case ORDER:
                mAdapter = new OrderAdapter(this);
                mListType = new TypeToken<List<TVipOrder>>() {
                }.getType();
                break;
            case INTEGRAL:
                mAdapter = new MyIntegralAdapter(this);
                mListType = new TypeToken<List<MobileUserIntegralVo>>() {
                }.getType();
                break;
            case INCOME:
                mAdapter = new IncomeAdapter(this);
                mListType = new TypeToken<List<AllUserMoneyVo>>() {
                }.getType();
                // Income and feedback start their screens for a result, so onActivityResult can
                // reload after a RESULT_OK.
                initTitleRight("提现", view -> startActivityForResult(new Intent(this, WithdrawActivity.class), 1));
                break;
            case FOCUS:
                MyFocusAdapter focusAdapter = new MyFocusAdapter(this);
                // Opens the followed user's home page with their user id as a string.
                focusAdapter.setItemClickListener((view, position) -> startActivity(new Intent(this, PersonalOtherHomeActivity.class)
                        .putExtra("id", String.valueOf(focusAdapter.getItemData(position).getUser_id()))));
                mAdapter = focusAdapter;
                mListType = new TypeToken<List<MobileAttentionUserVo>>() {
                }.getType();
                break;
            case CONTACTS:
                initContacts();
                break;
            // FEEDBACK, and any other value, lands here and lists the user's feedback.
            default:
                mAdapter = new FeedbackAdapter(this);
                mListType = new TypeToken<List<MobileFeedbackVo>>() {
                }.getType();
                initTitleRight("我要反馈", view -> startActivityForResult(new Intent(this, FeedbackActivity.class), 1));
                break;
        }
    }

    /**
     * The two counts head the list; tapping one lists those contacts.
     */
    private void initContacts() {
        MyContactsAdapter contactsAdapter = new MyContactsAdapter(this);
        contactsAdapter.setType(mContactType);
        mAdapter = contactsAdapter;
        mListType = new TypeToken<List<MobileUserContactVo>>() {
        }.getType();
        StuInfoAdapter countAdapter = new StuInfoAdapter(this);
        countAdapter.setItemClickListener((view, position) -> {
            // Head rows are added direct first, then indirect, so position 0 maps to type 1 and
            // position 1 to type 2. The list then reloads from page 1 with that type.
            mContactType = position + 1;
            contactsAdapter.setType(mContactType);
            mRefreshLayout.beginRefreshing();
        });
        RecyclerView countList = (RecyclerView) findViewById(R.id.head_list);
        countList.setVisibility(View.VISIBLE);
        countList.setLayoutManager(new LinearLayoutManager(this));
        countList.setAdapter(countAdapter);
        // The counts are requested once, when the page is built, not on each refresh.
        call(NetworkUtil.getApiService().queryUserContactCount(params()), resultJson -> {
            MobileUserContactCountVo vo = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()),
                    MobileUserContactCountVo.class);
            countAdapter.clearItems();
            countAdapter.addItem("直接人脉：" + vo.getDirect() + "人");
            countAdapter.addItem("间接人脉：" + vo.getIndirect() + "人");
        });
    }

    /**
     * Matches each list type to its paging endpoint, in the same order as initAdapter.
     */
    private Observable<ResultJson> request(Map<String, Object> params) {
        ApiService api = NetworkUtil.getApiService();
        switch (mType) {
            case SYS_MSG:
                return api.queryUserMessage(params);
            case LETTER:
                return api.queryUserLetter(params);
            case REPLY:
                return api.queryUserReply(params);
            case COMMENT:
                return api.queryMyReplyPage(params);
            case ORDER:
                return api.queryUserVipOrderPage(params);
            case INTEGRAL:
                return api.queryIntegralPage(params);
            case INCOME:
                return api.queryUserMoneyPage(params);
            case FOCUS:
                return api.queryUserAttentionPage(params);
            case CONTACTS:
                // Only the contacts endpoint takes the direct or indirect contact type.
                params.put("type", mContactType);
                return api.queryUserContactPage(params);
            default:
                return api.queryUserFeedbackPage(params);
        }
    }

    @SuppressWarnings("unchecked")
    private void query() {
        // The page is copied so the callbacks judge this request by its own page, even if PAGE
        // moves on meanwhile.
        final int page = PAGE;
        Map<String, Object> params = params();
        params.put("page", page);
        params.put("pageSize", PAGESIZE);
        // The spinner ends on any answer; a failed page keeps the rows already shown.
        call(request(params).observeOn(AndroidSchedulers.mainThread()).doOnError(e -> {
            // A failed load-more steps PAGE back so the next attempt asks for the same page; for
            // example, a failed page 3 leaves PAGE at 2. A newer request that has already moved
            // PAGE is left alone.
            if (PAGE == page && page > 1) {
                PAGE = page - 1;
            }
        }).doOnTerminate(() -> {
            // Ends whichever spinner started this request: refresh for page 1, load-more
            // otherwise.
            if (page == 1) {
                mRefreshLayout.endRefreshing();
            } else {
                mRefreshLayout.endLoadingMore();
            }
        }), resultJson -> {
            // Page 1 replaces the list; later pages append to it.
            if (page == 1) {
                mAdapter.clearItems();
            }
            // Gson reads data.result through a JSON tree using mListType, so the adapter gets rows
            // of the type it was built for.
            List data = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJsonTree(resultJson.getData())
                    .getAsJsonObject().get("result"), mListType);
            mAdapter.addItems(data);
            // A full page of 20 allows another load-more; 13 rows, or 0, mark the end.
            mCanLoadMore = data.size() >= PAGESIZE;
            // The empty view follows the whole list, not only this page.
            findViewById(R.id.no_data).setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Reads the message (it no longer counts as unread) and shows it, with a delete button.
     */
    private void showMessage(MobileUserMessageVo vo) {
        // The same params, holding the message id, serve the read request now and the delete
        // request if it is chosen.
        Map<String, Object> params = params();
        params.put("id", vo.getId());
        call(NetworkUtil.getApiService().readUserMessage(params), resultJson -> {
        });
        // The dialog opens at once; the read result is not waited for.
        new AlertDialog.Builder(this)
                .setTitle(vo.getTitle())
                .setMessage(vo.getContent())
                .setPositiveButton("关闭", null)
                .setNegativeButton("删除", (dialog, which) -> call(NetworkUtil.getApiService().deleteMessage(params),
                        resultJson -> {
                            LecoUtil.showToast(this, "已删除");
                            mRefreshLayout.beginRefreshing();
                        }))
                .show();
    }

    /**
     * The letter's other side becomes who the send bar writes to; a received letter is read.
     */
    private void chooseLetter(MobileUserLetterVo vo) {
        // letter_type 1 marks a letter the user sent, so the reply goes to its recipient; any
        // other value sends it to the letter's sender.
        boolean sent = vo.getLetter_type() == 1;
        mLetterTo = sent ? vo.getTo_user_id() : vo.getFrom_user_id();
        mLetterEt.setHint("回复" + (sent ? vo.getTo_user_name() : vo.getFrom_user_name()));
        // Only received letters are reported as read.
        if (!sent) {
            Map<String, Object> params = params();
            params.put("id", vo.getId());
            call(NetworkUtil.getApiService().readUserLetter(params), resultJson -> {
            });
        }
    }

    private void sendLetter() {
        String content = mLetterEt.getText().toString().trim();
        // No letter tapped yet means no recipient, so nothing is sent.
        if (mLetterTo == null) {
            LecoUtil.showToast(this, "请先点一封私信，选择回复对象");
        } else if (TextUtils.isEmpty(content)) {
            LecoUtil.showToast(this, "请输入私信内容");
        } else {
            Map<String, Object> params = params();
            params.put("to_user_id", mLetterTo);
            params.put("content", content);
            call(NetworkUtil.getApiService().sendLetter(params), resultJson -> {
                // The text is cleared only after a 200 answer, so a failed send keeps it for
                // another try.
                mLetterEt.setText("");
                LecoUtil.showToast(this, "发送成功");
                mRefreshLayout.beginRefreshing();
            });
        }
    }

    /**
     * Reads the reply and opens its topic.
     */
    private void readReply(MobileReplyVo vo) {
        Map<String, Object> params = params();
        params.put("id", vo.getId());
        call(NetworkUtil.getApiService().readReply(params), resultJson -> {
        });
        // The topic opens without waiting for the read request; ref_id is passed as a string id.
        startActivity(new Intent(this, TopicDetailActivity.class).putExtra("id", String.valueOf(vo.getRef_id())));
    }

    /**
     * A withdraw or a feedback was sent: reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so a RESULT_OK from either the withdraw or the feedback
        // screen triggers the reload.
        if (resultCode == RESULT_OK) {
            mRefreshLayout.beginRefreshing();
        }
    }
}
