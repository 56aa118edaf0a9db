/*
 * Shows one exam question on a page of the ExamActivity pager. It decrypts and displays the
 * question text and image, builds a single-choice or multiple-choice answer list, scores the
 * user's pick, and loads user comments under the question. Set-up runs in a fixed order:
 * newInstance stores the question in the arguments, onCreate reads it back, and onCreateView binds
 * the views and calls initTopic, initUI and checkImageResources. Answers are scored into static
 * counters on ExamActivity, saved through ExamDao, and then either advance the pager after 500 ms
 * (toNext) or record a wrong answer (addError). The visibility of mExplainLayout acts as the
 * "already answered" flag that the init, submit and scoring code all read and set.
 */
package com.talnemex.yibaifen.ui.exam.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.roundview.RoundTextView;
import com.google.gson.reflect.TypeToken;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.fragment.UserInfoBasedFragment;
import com.talnemex.yibaifen.common.MLog;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.db.ExamDao;
import com.talnemex.yibaifen.db.LocalDao;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.TExamination;
import com.talnemex.yibaifen.model.session.MobileUserSession;
import com.talnemex.yibaifen.model.vo.MobileCommentVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.ImageActivity;
import com.talnemex.yibaifen.ui.exam.activity.ExamActivity;
import com.talnemex.yibaifen.ui.exam.adapter.AnswerMultiSelectAdapter;
import com.talnemex.yibaifen.ui.exam.adapter.AnswerSingleSelectAdapter;
import com.talnemex.yibaifen.ui.exam.adapter.JiqiaoAdapter;
import com.talnemex.yibaifen.ui.mine.activity.PersonalHomeActivity;
import com.talnemex.yibaifen.ui.mine.activity.PersonalOtherHomeActivity;
import com.talnemex.yibaifen.utils.AESCrypt;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.ImageUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.talnemex.yibaifen.utils.Player;
import com.talnemex.yibaifen.utils.ResourcesDownload;
import com.talnemex.yibaifen.utils.ThreadUtil;
import com.talnemex.yibaifen.view.diver.DividerItemDecoration;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description 试卷 -- 背题模式
 */


public class ExamFragment extends UserInfoBasedFragment {

    /**
     * Receives the decrypted question text, indented by four ideographic spaces.
     */
    @BindView(R.id.title_tv)
    TextView mTitle;

    @BindView(R.id.topic_img)
    ImageView mImageView;

    @BindView(R.id.topic_layout)
    LinearLayout mTopicLayout;

    @BindView(R.id.answer_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.answer_tv)
    TextView mAnswer;

    @BindView(R.id.explain_tv)
    TextView mExplain;

    /**
     * The label text of this toggle is also its state: "收起" means the tips list is currently
     * expanded.
     */
    @BindView(R.id.show_jiqiao)
    TextView mShowJiqotv;

    /**
     * Holds the comment list that initJiqiao builds from the first page returned by queryComment.
     */
    @BindView(R.id.jiqiao_list)
    RecyclerView mJiqiaoList;

    /**
     * Visible means the question counts as answered or revealed. Hidden means it is still open for
     * selection. The init and submit methods branch on this flag.
     */
    @BindView(R.id.explain_layout)
    LinearLayout mExplainLayout;

    @BindView(R.id.explain_img)
    ImageView mExplainImageView;

    /**
     * Shown and hidden together with mExplainLayout, so the comment area appears only after an
     * answer.
     */
    @BindView(R.id.reply_item)
    LinearLayout mReplyItem;

    @BindView(R.id.type)
    RoundTextView mType;

    /**
     * Submit button for multiple-choice questions. initSingleAnswer hides it because a single tap
     * commits a single-choice answer.
     */
    @BindView(R.id.multi_submit)
    RoundTextView mSubmit;

    /**
     * Comment input read by pinglun and cleared after a comment posts successfully.
     */
    @BindView(R.id.pinglun_content)
    EditText mPinglunContent;

    /**
     * Download prompt that stays visible until ResourcesDownload reports that its resource package
     * is present.
     */
    @BindView(R.id.download_resource_tip)
    TextView mDownloadResourceTip;

    /**
     * Created only by initMultiAnswer, so it stays null for single-choice and judgement questions.
     * setAnswer (category 3) and submitAnswer dereference it.
     */
    private AnswerMultiSelectAdapter multiSelectAdapter;
    /**
     * Recreated on each initSingleAnswer call, which runs again whenever the update broadcast
     * arrives.
     */
    private AnswerSingleSelectAdapter mSingleSelectAdapter;
    /**
     * Stays null until a comment query returns at least one comment. queryComment checks for null
     * before clearing it.
     */
    private JiqiaoAdapter mJiqiaoAdapter;
    /**
     * The question shown on this page, read from the "type" argument. Praise and comment calls use
     * its id.
     */
    private TExamination mExamination;
    /**
     * Absolute path of the resource directory. initTopic appends the image file name to it for
     * offline loading, so it must be set before initTopic runs.
     */
    private String mImagePath;

    private ResourcesDownload mResourcesDownload;
    /**
     * Progress dialog for comment posting. It is created on first use and reused afterwards.
     */
    private AlertDialog mAlertDialog;

    /**
     * Side length in pixels of the square WeChat thumbnail. The snapshot is scaled to 150x150
     * whatever its aspect ratio.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Assigned only when shareToQQ runs, so onActivityResult skips the Tencent callback until a QQ
     * share has started.
     */
    private Tencent mTencent;
    private IWXAPI api;
    /**
     * When a broadcast with this action arrives, mReceiver runs initUI again and rebuilds the
     * answer area.
     */
    public static final String EXAM_MODEL_UPDATED_BROADCAST_ACTION = "exam model updated broadcast action com.talnemex.yibaifen";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mExamination = (TExamination) getArguments().getSerializable("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigned before initUI, which reads the login state to choose the user id for the
        // comment query.
        mUserCache = UserCache.getInstance(getActivity());
        /**
         * 通过WXAPIFactory
         * 工厂类创建IWXAPI的实例
         */
        api = WXAPIFactory
                .createWXAPI(getActivity(), "YOUR_WX_APP_ID", false);
        /**
         * 将该app注册到微信
         */
        api.registerApp("YOUR_WX_APP_ID");
        // ButterKnife binds the annotated fields to this inflated layout. The unbinder is stored
        // so the base fragment can release them.
        View tabView = inflater.inflate(R.layout.exam_beiti_layout, container, false);
        mUnbinder = ButterKnife.bind(this, tabView);

        // Listens for the model-updated action so the answer area can be rebuilt without
        // recreating the fragment.
        IntentFilter filter = new IntentFilter(EXAM_MODEL_UPDATED_BROADCAST_ACTION);
        getActivity().registerReceiver(mReceiver, filter);

        // Turns off focus for both nested lists, so neither list can take focus when the page is
        // shown.
        mRecyclerView.setFocusable(false);
        mJiqiaoList.setFocusable(false);

        // The download helper also supplies the resource directory used for offline question
        // images.
        mResourcesDownload = new ResourcesDownload(getContext());
        // 题目图片存储路径
        mImagePath = mResourcesDownload.getResourceDir().getAbsolutePath();

        // initTopic fills the question header. initUI builds the answers and starts the comment
        // query. checkImageResources then decides whether to show the download prompt.
        initTopic();
        initUI();
        checkImageResources();
        return tabView;
    }

    /**
     * Stores the question in the arguments under "type", which onCreate reads. Fragment arguments
     * are kept when the system recreates the fragment, so the question survives that.
     */
    public static ExamFragment newInstance(TExamination examination) {
        ExamFragment fragment = new ExamFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", examination);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens the full-screen image viewer with a one-element list holding the raw show_img path,
     * without the SERVER_URL prefix, at position 0.
     */
    @OnClick(R.id.topic_img)
    void showBigImg() {
        // noDoubleClick filters rapid repeat taps so only one viewer opens.
        if (LecoUtil.noDoubleClick()) {
            ArrayList<String> list = new ArrayList<>();
            list.add(mExamination.getShow_img());
            Intent intent = new Intent(getActivity(), ImageActivity.class);
            intent.putStringArrayListExtra("pic", list);
            intent.putExtra("position", 0);
            startActivity(intent);
        }
    }

    @OnClick(R.id.show_jiqiao)
    void show() {
        if (LecoUtil.noDoubleClick()) {
            if (mShowJiqotv.getText().toString().equals("收起")) {
                mJiqiaoList.setVisibility(View.GONE);
                mShowJiqotv.setText("展开");
            } else {
                mJiqiaoList.setVisibility(View.VISIBLE);
                mShowJiqotv.setText("收起");
            }
        }
    }

    @OnClick({R.id.share_circle, R.id.share_wx, R.id.share_qq, R.id.share_qqzone})
    void share(View view) {
        switch (view.getId()) {
            case R.id.share_circle:
                shareToweixin(1);
                break;
            case R.id.share_wx:
                shareToweixin(0);
                break;
            case R.id.share_qq:
                shareToQQ(0);
                break;
            case R.id.share_qqzone:
                shareToQQ(1);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
        }

        // Stops any pending image load into mImageView so it cannot finish after the view is gone.
        Glide.clear(mImageView);// cancel any pending load requests
        System.gc();
        Glide.get(getActivity()).clearMemory();
        // The application context is captured so that the background task does not hold on to the
        // activity.
        final Context appContext = getActivity().getApplicationContext();
        // Glide's clearDiskCache has to run off the main thread, so it is posted to a worker
        // thread.
        ThreadUtil.runInThread(new Runnable() {
            @Override
            public void run() {
                Glide.get(appContext).clearDiskCache();
            }
        });

        super.onDestroyView();
    }

    /**
     * Rebuilds the answer area on each model-updated broadcast. initUI hides the explanation
     * first, so the question shows as unanswered unless it has a stored my_answer.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initUI();
        }
    };

    /**
     * 初始化题目TOPIC部分
     */
    private void initTopic() {
        // The question text is stored encrypted and is decrypted with AESCrypt. If decryption
        // throws GeneralSecurityException, the title keeps its previous text.
        try {
            mTitle.setText("\u3000\u3000\u3000\u3000" + AESCrypt.decrypt("YOUR_AES_KEY", mExamination.getContent()));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        try {
            // An empty or null show_img hides the image view. Any other value makes it visible
            // before loading starts.
            if (!TextUtils.isEmpty(mExamination.getShow_img())) {
                mImageView.setVisibility(View.VISIBLE);

                // The branch depends on user_tiku_id of the local record with id 1. Only "7" falls
                // back to the downloaded resource directory when offline. For other values with no
                // network, the image view is visible but nothing is loaded into it.
                switch (LocalDao.queryById(1l).getUser_tiku_id()) {
                    case "7":
                        if (LecoUtil.isNetworkAvailable(getActivity())) {
                            // The URL is SERVER_URL followed by show_img. A half-size thumbnail
                            // loads first, the memory cache is skipped, and the original source
                            // data is kept in the disk cache.
                            Glide.with(getActivity()).load(UrlConstant.SERVER_URL + mExamination.getShow_img()).thumbnail(0.5f).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mImageView);
                        } else {
                            // 离线时从本地资源目录加载图片
                            String url = mExamination.getShow_img();
                            // Keeps the part from the last "/" onward, slash included. For
                            // example, "/upload/exam/q12.png" gives "/q12.png", which is appended
                            // directly to mImagePath.
                            int indexEnd = url.lastIndexOf("/");
                            String url2 = url.substring(indexEnd, url.length());

                            MLog.d("---------------------mImagePath --------------------------" + mImagePath);

                            // When no resource directory was resolved, no local load is attempted.
                            if (mImagePath != null) {
                                MLog.d("---------------------mImagePath + url--------------------------" + mImagePath + url2);
                                Glide.with(this).load(mImagePath + url2).thumbnail(0.5f).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mImageView);
                            }
                        }

                        break;
                    default:
                        if (LecoUtil.isNetworkAvailable(getActivity())) {
                            Glide.with(this).load(UrlConstant.SERVER_URL + mExamination.getShow_img()).thumbnail(0.5f).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mImageView);
                        }
                        break;
                }
            } else {
                mImageView.setVisibility(View.GONE);
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            initTopic();
        }
    }

    private void setAnswer(TExamination item) {
        // For multiple choice it concatenates letters in option order over the adapter's item
        // count. For example, with four options where An1 and An3 are flagged right, the text is
        // "答案：AC". No flagged option gives "答案：" alone.
        if (item.getExam_category_id() == 3) {
            String answer = "";
            // Depends on multiSelectAdapter already being filled, so only as many option fields
            // are checked as the adapter has rows.
            for (int i = 0; i < multiSelectAdapter.getItemCount(); i++) {
                switch (i) {
                    case 0:
                        if (item.getAn1_right() != null && item.getAn1_right() == 1) {
                            answer += "A";
                        }
                        break;
                    case 1:
                        if (item.getAn2_right() != null && item.getAn2_right() == 1) {
                            answer += "B";
                        }
                        break;
                    case 2:
                        if (item.getAn3_right() != null && item.getAn3_right() == 1) {
                            answer += "C";
                        }
                        break;
                    case 3:
                        if (item.getAn4_right() != null && item.getAn4_right() == 1) {
                            answer += "D";
                        }
                        break;
                    case 4:
                        if (item.getAn5_right() != null && item.getAn5_right() == 1) {
                            answer += "E";
                        }
                        break;
                    case 5:
                        if (item.getAn6_right() != null && item.getAn6_right() == 1) {
                            answer += "F";
                        }
                        break;
                    case 6:
                        if (item.getAn7_right() != null && item.getAn7_right() == 1) {
                            answer += "G";
                        }
                        break;
                }
            }
            mAnswer.setText("答案：" + answer);
        } else {
            // For other categories each flagged option overwrites the text, so the last flagged
            // letter wins. If nothing is flagged, mAnswer keeps its previous text.
            if (item.getAn1_right() != null && item.getAn1_right() == 1)
                mAnswer.setText("答案：A");
            if (item.getAn2_right() != null && item.getAn2_right() == 1)
                mAnswer.setText("答案：B");
            if (item.getAn3_right() != null && item.getAn3_right() == 1)
                mAnswer.setText("答案：C");
            if (item.getAn4_right() != null && item.getAn4_right() == 1)
                mAnswer.setText("答案：D");
            if (item.getAn5_right() != null && item.getAn5_right() == 1)
                mAnswer.setText("答案：E");
            if (item.getAn6_right() != null && item.getAn6_right() == 1)
                mAnswer.setText("答案：F");
            if (item.getAn7_right() != null && item.getAn7_right() == 1)
                mAnswer.setText("答案：G");
        }
    }

    /**
     * 初始化题目部分
     */
    private void initUI() {
        // Resets the answered state first. As a result, initMultiAnswer and initSingleAnswer,
        // called below, both see the explanation hidden and take their not-yet-answered branch.
        mExplainLayout.setVisibility(View.GONE);
        mReplyItem.setVisibility(View.GONE);

        // Vertical scrolling is turned off, so the answer list does not scroll on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Fixed size lets RecyclerView skip a relayout of the list when items change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 2, R.color.line_color);

        // Category 3 uses the multiple-choice adapter and category 1 the single-choice one. Every
        // other category is labelled a judgement question and reuses the single-choice adapter.
        // Any exception here is swallowed, so the comment query below still runs.
        try {
            // A null analysis is turned into the text "null" by the string concatenation.
            mExplain.setText("" + mExamination.getAnalysis());
            if (mExamination.getExam_category_id() == 3) { // 多选题
                mType.setText("多选题");
                initMultiAnswer(mExamination);
            } else if (mExamination.getExam_category_id() == 1) { // 单选题
                mType.setText("单选题");
                initSingleAnswer(mExamination);
            } else {
                mType.setText("判断题");
                initSingleAnswer(mExamination);
            }
        } catch (Exception e) {
        }

        // Loads the first comment page with ref_type 5 for this question. The user id is sent when
        // logged in and left as an empty string otherwise.
        if (mUserCache.isLogined()) {
            queryComment(1, 5, "" + mExamination.getId(), "" + mUserCache.getmUserSession().getUser().getId());
        } else {
            queryComment(1, 5, "" + mExamination.getId(), "");
        }
    }

    /**
     * 多选题
     *
     * @param mExam
     */
    private void initMultiAnswer(TExamination mExam) {
        // The submit button is shown only while the question is still open. A stored answer below
        // hides it again.
        if (mExplainLayout.getVisibility() != View.VISIBLE) {
            mSubmit.setVisibility(View.VISIBLE);
        } else {
            mSubmit.setVisibility(View.GONE);
        }

        // A fresh adapter is built on every call, taking the VIP flag from ExamActivity's static
        // field.
        multiSelectAdapter = new AnswerMultiSelectAdapter(getActivity(), mExam);
        // init vip
        multiSelectAdapter.setVip(ExamActivity.isVip);

        multiSelectAdapter.clearItems();
        multiSelectAdapter.clearAllSelect();
        // Beiti is set to true only when the explanation is already visible, which is the reveal
        // case.
        multiSelectAdapter.setBeiti(mExplainLayout.getVisibility() == View.VISIBLE);
        // Only non-empty options are added, so the adapter holds between 0 and 7 rows, with
        // positions packed together in field order.
        if (!TextUtils.isEmpty(mExam.getAn1())) multiSelectAdapter.addItem("" + mExam.getAn1());
        if (!TextUtils.isEmpty(mExam.getAn2())) multiSelectAdapter.addItem("" + mExam.getAn2());
        if (!TextUtils.isEmpty(mExam.getAn3())) multiSelectAdapter.addItem("" + mExam.getAn3());
        if (!TextUtils.isEmpty(mExam.getAn4())) multiSelectAdapter.addItem("" + mExam.getAn4());
        if (!TextUtils.isEmpty(mExam.getAn5())) multiSelectAdapter.addItem("" + mExam.getAn5());
        if (!TextUtils.isEmpty(mExam.getAn6())) multiSelectAdapter.addItem("" + mExam.getAn6());
        if (!TextUtils.isEmpty(mExam.getAn7())) multiSelectAdapter.addItem("" + mExam.getAn7());
        //如果已经答过了题目不让再选
        multiSelectAdapter.setSelectedEnable(mExplainLayout.getVisibility() != View.VISIBLE);
        if (mExplainLayout.getVisibility() != View.VISIBLE) {
            // A stored my_answer restores the earlier choice and locks selection. Each row's text
            // is matched against the whole entries of the ";"-joined answer string.
            if (!TextUtils.isEmpty(mExam.getMy_answer())) {
                // 显示已作答的选项
                multiSelectAdapter.setSelectedEnable(false);
                // Hiding submit and revealing the explanation marks the question as answered, so
                // submitAnswer ignores any later taps.
                mSubmit.setVisibility(View.GONE);
                mExplainLayout.setVisibility(View.VISIBLE);
                mReplyItem.setVisibility(View.VISIBLE);
                for (int i = 0; i < multiSelectAdapter.getItemCount(); i++) {

                    // Example: my_answer "x;z;" becomes ";x;z;". Rows "x" and "z" match and are
                    // selected. A row "xy" does not match, because ";xy;" is not in the string.
                    if ((";" + mExam.getMy_answer()).contains(";" + multiSelectAdapter.getItemData(i) + ";")) {
                        multiSelectAdapter.addSelectPosition(i);
                    }
                }
            }
        } else {
            //显示正确选项结果
            if (mExam.getAn1_right() != null && mExam.getAn1_right() == 1) {
                multiSelectAdapter.addSelectPosition(0);
            }
            if (mExam.getAn2_right() != null && mExam.getAn2_right() == 1) {
                multiSelectAdapter.addSelectPosition(1);
            }
            if (mExam.getAn3_right() != null && mExam.getAn3_right() == 1) {
                multiSelectAdapter.addSelectPosition(2);
            }
            if (mExam.getAn4_right() != null && mExam.getAn4_right() == 1) {
                multiSelectAdapter.addSelectPosition(3);
            }
            if (mExam.getAn5_right() != null && mExam.getAn5_right() == 1) {
                multiSelectAdapter.addSelectPosition(4);
            }
            if (mExam.getAn6_right() != null && mExam.getAn6_right() == 1) {
                multiSelectAdapter.addSelectPosition(5);
            }
            if (mExam.getAn7_right() != null && mExam.getAn7_right() == 1) {
                multiSelectAdapter.addSelectPosition(6);
            }

            multiSelectAdapter.setSelectedEnable(false);
        }
        // The adapter is attached before its listener is set. The listener captures the field, so
        // it follows whichever adapter was assigned most recently.
        mRecyclerView.setAdapter(multiSelectAdapter);
        multiSelectAdapter.setItemClickListener(new AnswerMultiSelectAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, final int pos) {
                // A tap toggles that row's selection only while selection is enabled, and redraws
                // just that row.
                if (multiSelectAdapter.isSelectedEnable()) {
                    if (multiSelectAdapter.isSelected(pos)) {
                        multiSelectAdapter.removeSelectPosition(pos);
                    } else {
                        multiSelectAdapter.addSelectPosition(pos);
                    }
                    multiSelectAdapter.notifyItemChanged(pos);
                }
            }
        });
        // Called last because setAnswer reads the filled adapter's item count.
        setAnswer(mExam);
    }

    /**
     * 单选题
     *
     * @param mExam
     */
    private void initSingleAnswer(final TExamination mExam) {
        // Single-choice answers commit on the first tap, so the multiple-choice submit button is
        // hidden.
        mSubmit.setVisibility(View.GONE);
        mSingleSelectAdapter = new AnswerSingleSelectAdapter(getActivity(), mExam);
        // init vip
        mSingleSelectAdapter.setVip(ExamActivity.isVip);

        mSingleSelectAdapter.clearItems();
        // -1 clears any highlighted option before the rows are added.
        mSingleSelectAdapter.setCurrentSelect(-1);
        if (!TextUtils.isEmpty(mExam.getAn1())) mSingleSelectAdapter.addItem("" + mExam.getAn1());
        if (!TextUtils.isEmpty(mExam.getAn2())) mSingleSelectAdapter.addItem("" + mExam.getAn2());
        if (!TextUtils.isEmpty(mExam.getAn3())) mSingleSelectAdapter.addItem("" + mExam.getAn3());
        if (!TextUtils.isEmpty(mExam.getAn4())) mSingleSelectAdapter.addItem("" + mExam.getAn4());
        if (!TextUtils.isEmpty(mExam.getAn5())) mSingleSelectAdapter.addItem("" + mExam.getAn5());
        if (!TextUtils.isEmpty(mExam.getAn6())) mSingleSelectAdapter.addItem("" + mExam.getAn6());
        if (!TextUtils.isEmpty(mExam.getAn7())) mSingleSelectAdapter.addItem("" + mExam.getAn7());

        // Selection is enabled and beiti mode is off while the question is open. After a reveal,
        // the reverse applies.
        mSingleSelectAdapter.setEnableSelect(mExplainLayout.getVisibility() != View.VISIBLE);
        mSingleSelectAdapter.setBeiti(mExplainLayout.getVisibility() == View.VISIBLE);
        if (mExplainLayout.getVisibility() != View.VISIBLE) {
            // Restores a stored answer by exact text match against each row. If nothing matches,
            // no row is highlighted, but selection is still locked and the explanation is still
            // shown.
            if (!TextUtils.isEmpty(mExam.getMy_answer())) {
                for (int i = 0; i < mSingleSelectAdapter.getItemCount(); i++) {
                    if (mExam.getMy_answer().equals(mSingleSelectAdapter.getItemData(i))) {
                        mSingleSelectAdapter.setCurrentSelect(i);
                        // The whole range is refreshed so that the old highlight is cleared and
                        // the new one is drawn.
                        mSingleSelectAdapter.notifyItemRangeChanged(0, mSingleSelectAdapter.getItemCount());
                    }
                }
                mSingleSelectAdapter.setEnableSelect(false);
                mExplainLayout.setVisibility(View.VISIBLE);
                mReplyItem.setVisibility(View.VISIBLE);
            }
        } else {
            // Reveal branch: each flagged option overwrites the selection, so the highest flagged
            // index ends up highlighted.
            if (mExam.getAn1_right() != null && mExam.getAn1_right() == 1)
                mSingleSelectAdapter.setCurrentSelect(0);
            if (mExam.getAn2_right() != null && mExam.getAn2_right() == 1)
                mSingleSelectAdapter.setCurrentSelect(1);
            if (mExam.getAn3_right() != null && mExam.getAn3_right() == 1)
                mSingleSelectAdapter.setCurrentSelect(2);
            if (mExam.getAn4_right() != null && mExam.getAn4_right() == 1)
                mSingleSelectAdapter.setCurrentSelect(3);
            if (mExam.getAn5_right() != null && mExam.getAn5_right() == 1)
                mSingleSelectAdapter.setCurrentSelect(4);
            if (mExam.getAn6_right() != null && mExam.getAn6_right() == 1)
                mSingleSelectAdapter.setCurrentSelect(5);
            if (mExam.getAn7_right() != null && mExam.getAn7_right() == 1)
                mSingleSelectAdapter.setCurrentSelect(6);


        }
        mRecyclerView.setAdapter(mSingleSelectAdapter);

        mSingleSelectAdapter.setItemClickListener(new AnswerSingleSelectAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, final int pos) {
                // A tap counts only while selection is enabled and isSelectDate reports false. The
                // first accepted tap disables selection, so each question is scored once.
                if (mSingleSelectAdapter.isEnableSelect()) {
                    if (!mSingleSelectAdapter.isSelectDate()) {
                        // All rows are redrawn to show the pick. Selection is switched off before
                        // any scoring happens.
                        mSingleSelectAdapter.setCurrentSelect(pos);
                        mSingleSelectAdapter.notifyItemRangeChanged(0, mSingleSelectAdapter.getItemCount());
                        mSingleSelectAdapter.setEnableSelect(false);
                        // The answer text is written into the ExamActivity.mExaminations entry at
                        // the pager's current item. The local variable hides the fragment's
                        // mExamination field, so the save and addError below work on that list
                        // entry.
                        ExamActivity.mExaminations.get(ExamActivity.mViewPager.getCurrentItem()).setMy_answer(mSingleSelectAdapter.getItemData(pos));
                        TExamination mExamination = ExamActivity.mExaminations.get(ExamActivity.mViewPager.getCurrentItem());
                        mExamination.setMy_answer(mSingleSelectAdapter.getItemData(pos));
                        // is_answer holds the same text as my_answer. The updated entry is then
                        // saved through ExamDao.
                        mExamination.setIs_answer(mSingleSelectAdapter.getItemData(pos));
                        ExamDao.insertExamination(mExamination);
                        // Position n is checked against the right flag of field An(n+1). A right
                        // answer adds points, increments mCount_OK and moves on after 500 ms. A
                        // wrong answer increments mCount_ERROR, adds error points and calls
                        // addError.
                        switch (pos) {
                            case 0: {
                                if (mExam.getAn1_right() != null && mExam.getAn1_right() == 1) {
                                    // With mType 1, a right answer is worth 1 point for
                                    // user_tiku_id "7", "8" or "9" and 2 points for any other
                                    // value. mType 4 and every other mode give 2. Example: mType 1
                                    // with tiku "8" adds 1 to mExamPoint.
                                    if (ExamActivity.mType == 1) {
                                        switch (LocalDao.queryById(1l).getUser_tiku_id()) {
                                            case "7":
                                            case "8":
                                            case "9":
                                                ++ExamActivity.mExamPoint;
                                                break;
                                            default:
                                                ExamActivity.mExamPoint += 2;
                                                break;
                                        }
                                    } else if (ExamActivity.mType == 4) {
                                        ExamActivity.mExamPoint += 2;
                                    } else {
                                        ExamActivity.mExamPoint += 2;
                                    }

                                    ++ExamActivity.mCount_OK;

                                    // The move to the next page is delayed 500 ms on the UI thread
                                    // so the highlighted pick stays visible briefly. toNext checks
                                    // that the fragment is still attached.
                                    ThreadUtil.runInUIThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            toNext();
                                        }
                                    }, 500);
                                } else {
                                    // Wrong-answer error points: 1 when mType is 1, and 2 for
                                    // mType 4 or any other mode.
                                    ++ExamActivity.mCount_ERROR;
                                    if (ExamActivity.mType == 1) {
                                        ++ExamActivity.mExamErrorPoint;
                                    } else if (ExamActivity.mType == 4) {
                                        ExamActivity.mExamErrorPoint += 2;
                                    } else {
                                        ExamActivity.mExamErrorPoint += 2;
                                    }

                                    // addError reveals the explanation, saves the error count and
                                    // reports the question. It does not advance the pager.
                                    addError(mExamination);
                                }
                            }
                            break;
                            // Same scoring as position 0, checked against the second option's
                            // right flag.
                            case 1: {
                                if (mExam.getAn2_right() != null && mExam.getAn2_right() == 1) {
                                    if (ExamActivity.mType == 1) {
                                        switch (LocalDao.queryById(1l).getUser_tiku_id()) {
                                            case "7":
                                            case "8":
                                            case "9":
                                                ++ExamActivity.mExamPoint;
                                                break;
                                            default:
                                                ExamActivity.mExamPoint += 2;
                                                break;
                                        }
                                    } else if (ExamActivity.mType == 4) {
                                        ExamActivity.mExamPoint += 2;
                                    } else {
                                        ExamActivity.mExamPoint += 2;
                                    }

                                    ++ExamActivity.mCount_OK;
                                    ThreadUtil.runInUIThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            toNext();
                                        }
                                    }, 500);
                                } else {
                                    ++ExamActivity.mCount_ERROR;
                                    if (ExamActivity.mType == 1) {
                                        ++ExamActivity.mExamErrorPoint;
                                    } else if (ExamActivity.mType == 4) {
                                        ExamActivity.mExamErrorPoint += 2;
                                    } else {
                                        ExamActivity.mExamErrorPoint += 2;
                                    }

                                    addError(mExamination);
                                }
                            }
                            break;
                            // Same scoring, checked against the third option's right flag.
                            case 2: {
                                if (mExam.getAn3_right() != null && mExam.getAn3_right() == 1) {
                                    if (ExamActivity.mType == 1) {
                                        switch (LocalDao.queryById(1l).getUser_tiku_id()) {
                                            case "7":
                                            case "8":
                                            case "9":
                                                ++ExamActivity.mExamPoint;
                                                break;
                                            default:
                                                ExamActivity.mExamPoint += 2;
                                                break;
                                        }
                                    } else if (ExamActivity.mType == 4) {
                                        ExamActivity.mExamPoint += 2;
                                    } else {
                                        ExamActivity.mExamPoint += 2;
                                    }
                                    ++ExamActivity.mCount_OK;
                                    ThreadUtil.runInUIThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            toNext();
                                        }
                                    }, 500);
                                } else {
                                    ++ExamActivity.mCount_ERROR;
                                    if (ExamActivity.mType == 1) {
                                        ++ExamActivity.mExamErrorPoint;
                                    } else if (ExamActivity.mType == 4) {
                                        ExamActivity.mExamErrorPoint += 2;
                                    } else {
                                        ExamActivity.mExamErrorPoint += 2;
                                    }
                                    addError(mExamination);
                                }
                            }
                            break;
                            // Same scoring, checked against the fourth option's right flag.
                            case 3: {
                                if (mExam.getAn4_right() != null && mExam.getAn4_right() == 1) {
                                    if (ExamActivity.mType == 1) {
                                        switch (LocalDao.queryById(1l).getUser_tiku_id()) {
                                            case "7":
                                            case "8":
                                            case "9":
                                                ++ExamActivity.mExamPoint;
                                                break;
                                            default:
                                                ExamActivity.mExamPoint += 2;
                                                break;
                                        }
                                    } else if (ExamActivity.mType == 4) {
                                        ExamActivity.mExamPoint += 2;
                                    } else {
                                        ExamActivity.mExamPoint += 2;
                                    }
                                    ++ExamActivity.mCount_OK;
                                    ThreadUtil.runInUIThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            toNext();
                                        }
                                    }, 500);
                                } else {
                                    ++ExamActivity.mCount_ERROR;
                                    if (ExamActivity.mType == 1) {
                                        ++ExamActivity.mExamErrorPoint;
                                    } else if (ExamActivity.mType == 4) {
                                        ExamActivity.mExamErrorPoint += 2;
                                    } else {
                                        ExamActivity.mExamErrorPoint += 2;
                                    }
                                    addError(mExamination);
                                }
                            }
                            break;
                            // Same scoring, checked against the fifth option's right flag.
                            case 4: {
                                if (mExam.getAn5_right() != null && mExam.getAn5_right() == 1) {
                                    if (ExamActivity.mType == 1) {
                                        switch (LocalDao.queryById(1l).getUser_tiku_id()) {
                                            case "7":
                                            case "8":
                                            case "9":
                                                ++ExamActivity.mExamPoint;
                                                break;
                                            default:
                                                ExamActivity.mExamPoint += 2;
                                                break;
                                        }
                                    } else if (ExamActivity.mType == 4) {
                                        ExamActivity.mExamPoint += 2;
                                    } else {
                                        ExamActivity.mExamPoint += 2;
                                    }
                                    ++ExamActivity.mCount_OK;
                                    ThreadUtil.runInUIThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            toNext();
                                        }
                                    }, 500);
                                } else {
                                    ++ExamActivity.mCount_ERROR;
                                    if (ExamActivity.mType == 1) {
                                        ++ExamActivity.mExamErrorPoint;
                                    } else if (ExamActivity.mType == 4) {
                                        ExamActivity.mExamErrorPoint += 2;
                                    } else {
                                        ExamActivity.mExamErrorPoint += 2;
                                    }
                                    addError(mExamination);
                                }
                            }
                            break;
                            // Same scoring, checked against the sixth option's right flag.
                            case 5: {
                                if (mExam.getAn6_right() != null && mExam.getAn6_right() == 1) {
                                    if (ExamActivity.mType == 1) {
                                        switch (LocalDao.queryById(1l).getUser_tiku_id()) {
                                            case "7":
                                            case "8":
                                            case "9":
                                                ++ExamActivity.mExamPoint;
                                                break;
                                            default:
                                                ExamActivity.mExamPoint += 2;
                                                break;
                                        }
                                    } else if (ExamActivity.mType == 4) {
                                        ExamActivity.mExamPoint += 2;
                                    } else {
                                        ExamActivity.mExamPoint += 2;
                                    }
                                    ++ExamActivity.mCount_OK;
                                    ThreadUtil.runInUIThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            toNext();
                                        }
                                    }, 500);
                                } else {
                                    ++ExamActivity.mCount_ERROR;
                                    if (ExamActivity.mType == 1) {
                                        ++ExamActivity.mExamErrorPoint;
                                    } else if (ExamActivity.mType == 4) {
                                        ExamActivity.mExamErrorPoint += 2;
                                    } else {
                                        ExamActivity.mExamErrorPoint += 2;
                                    }
                                    addError(mExamination);
                                }
                            }
                            break;
                            // Same scoring, checked against the seventh option's right flag.
                            case 6: {
                                if (mExam.getAn7_right() != null && mExam.getAn7_right() == 1) {
                                    if (ExamActivity.mType == 1) {
                                        switch (LocalDao.queryById(1l).getUser_tiku_id()) {
                                            case "7":
                                            case "8":
                                            case "9":
                                                ++ExamActivity.mExamPoint;
                                                break;
                                            default:
                                                ExamActivity.mExamPoint += 2;
                                                break;
                                        }
                                    } else if (ExamActivity.mType == 4) {
                                        ExamActivity.mExamPoint += 2;
                                    } else {
                                        ExamActivity.mExamPoint += 2;
                                    }
                                    ++ExamActivity.mCount_OK;
                                    ThreadUtil.runInUIThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            toNext();
                                        }
                                    }, 500);
                                } else {
                                    ++ExamActivity.mCount_ERROR;
                                    if (ExamActivity.mType == 1) {
                                        ++ExamActivity.mExamErrorPoint;
                                    } else if (ExamActivity.mType == 4) {
                                        ExamActivity.mExamErrorPoint += 2;
                                    } else {
                                        ExamActivity.mExamErrorPoint += 2;
                                    }
                                    addError(mExamination);
                                }
                            }
                            break;
                        }
                        // Reveals the explanation and comments after either outcome, so the
                        // question reads as answered when the page is shown again.
                        mExplainLayout.setVisibility(View.VISIBLE);
                        mReplyItem.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Writes the correct letter into mAnswer, which is hidden inside the explanation area
        // until it is revealed.
        setAnswer(mExam);
    }

    @OnClick(R.id.multi_submit)
    void submitAnswer() {
        if (LecoUtil.noDoubleClick()) {
            if (mExplainLayout.getVisibility() != View.VISIBLE) {
                if (multiSelectAdapter.getMultiSelectPositions().size() >= 2) {

                    // Rows are refreshed and selection is locked before scoring, so picks cannot
                    // change afterwards.
                    multiSelectAdapter.notifyItemRangeChanged(0, multiSelectAdapter.getItemCount());
                    multiSelectAdapter.setSelectedEnable(false);

                    // Builds my_answer as each selected row's text followed by ";", in the order
                    // getMultiSelectPositions returns. For example, rows "x" and "z" give "x;z;".
                    String pushAnswer = "";
                    for (int s : multiSelectAdapter.getMultiSelectPositions()) {
                        pushAnswer += multiSelectAdapter.getItemData(s) + ";";
                    }

                    // As in the single-choice path, the answer goes to the
                    // ExamActivity.mExaminations entry at the current pager item. The local
                    // variable hides the field, and the entry is saved before scoring.
                    ExamActivity.mExaminations.get(ExamActivity.mViewPager.getCurrentItem()).setMy_answer(pushAnswer);
                    TExamination mExamination = ExamActivity.mExaminations.get(ExamActivity.mViewPager.getCurrentItem());
                    mExamination.setMy_answer(pushAnswer);
                    mExamination.setIs_answer(pushAnswer);
                    ExamDao.insertExamination(mExamination);

                    // 答案
                    String rightAnswers = "";
                    // Collects the text of each right option among the first getItemCount fields,
                    // each followed by ";". For example, An1 "x" and An3 "z" flagged give "x;z;".
                    for (int i = 0; i < multiSelectAdapter.getItemCount(); i++) {
                        switch (i) {
                            case 0: {
                                if (mExamination.getAn1_right() != null && mExamination.getAn1_right() == 1) {
                                    rightAnswers += mExamination.getAn1() + ";";
                                }
                            }
                            break;
                            case 1: {
                                if (mExamination.getAn2_right() != null && mExamination.getAn2_right() == 1) {
                                    rightAnswers += mExamination.getAn2() + ";";
                                }
                            }
                            break;
                            case 2: {
                                if (mExamination.getAn3_right() != null && mExamination.getAn3_right() == 1) {
                                    rightAnswers += mExamination.getAn3() + ";";
                                }
                            }
                            break;
                            case 3: {
                                if (mExamination.getAn4_right() != null && mExamination.getAn4_right() == 1) {
                                    rightAnswers += mExamination.getAn4() + ";";
                                }
                            }
                            break;
                            case 4: {
                                if (mExamination.getAn5_right() != null && mExamination.getAn5_right() == 1) {
                                    rightAnswers += mExamination.getAn5() + ";";
                                }
                            }
                            break;
                            case 5: {
                                if (mExamination.getAn6_right() != null && mExamination.getAn6_right() == 1) {
                                    rightAnswers += mExamination.getAn6() + ";";
                                }
                            }
                            break;
                            case 6: {
                                if (mExamination.getAn7_right() != null && mExamination.getAn7_right() == 1) {
                                    rightAnswers += mExamination.getAn7() + ";";
                                }
                            }
                            break;
                        }
                    }


                    // Drops the trailing ";" before splitting. With no option flagged right,
                    // rightAnswers stays empty.
                    String[] chars = rightAnswers.substring(0, Math.max(0, rightAnswers.length() - 1)).split(";");

                    // Counts the right options found in my_answer and stops at the first one
                    // missing. Each right option must match a whole ";"-separated entry.
                    int m = 0;
                    // Example: chars ["x","z"] and my_answer "x;z;" become ";x;z;", which contains
                    // both ";x;" and ";z;", so m reaches 2.
                    for (int i = 0; i < chars.length; i++) {
                        if ((";" + mExamination.getMy_answer()).contains(";" + chars[i] + ";")) {
                            ++m;
                        } else {
                            break;
                        }
                    }

                    // A right answer needs every right option picked and no extra picks. split
                    // drops trailing empty strings, so "x;z;" counts 2 entries and "x;y;z;" counts
                    // 3, which fails against 2 right options.
                    if (m == chars.length && mExamination.getMy_answer().split(";").length == chars.length) {
                        // Multiple-choice points do not depend on the tiku id: mType 1 adds 1 and
                        // every other mode adds 2.
                        if (ExamActivity.mType == 1) {
                            ++ExamActivity.mExamPoint;
                        } else if (ExamActivity.mType == 4) {
                            ExamActivity.mExamPoint += 2;
                        } else {
                            ExamActivity.mExamPoint += 2;
                        }
                        ++ExamActivity.mCount_OK;

                        // Same 500 ms delayed advance as the single-choice path.
                        ThreadUtil.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                toNext();
                            }
                        }, 500);
                    } else {
                        // Same error counting as the single-choice path, then addError marks and
                        // reports the question.
                        ++ExamActivity.mCount_ERROR;
                        if (ExamActivity.mType == 1) {
                            ++ExamActivity.mExamErrorPoint;
                        } else if (ExamActivity.mType == 4) {
                            ExamActivity.mExamErrorPoint += 2;
                        } else {
                            ExamActivity.mExamErrorPoint += 2;
                        }

                        addError(mExamination);
                    }
                    // Reveals the explanation for both outcomes, which also stops any further
                    // submit.
                    mExplainLayout.setVisibility(View.VISIBLE);
                    mReplyItem.setVisibility(View.VISIBLE);
                } else {
                    LecoUtil.showToast(getActivity(), "请至少选择两个答案！");
                }
            }
        }
    }

    @OnClick(R.id.sound_play_img)
    void yuyin() {
        if (LecoUtil.noDoubleClick()) {
            if (LecoUtil.isNetworkAvailable(getActivity())) {
                if (ExamActivity.isVip) {
                    // An empty voice_path does nothing for VIP users, and the non-VIP TTS route is
                    // not tried.
                    if (!TextUtils.isEmpty(ExamActivity.mExaminations.get(ExamActivity.mViewPager.getCurrentItem()).getVoice_path())) {
                        String url = UrlConstant.SERVER_URL + ExamActivity.mExaminations.get(ExamActivity.mViewPager.getCurrentItem()).getVoice_path();

                        // One Player is shared through ExamActivity's static field. It is created
                        // on first use and reused for later URLs.
                        if (ExamActivity.mPlayer != null) {
                            ExamActivity.mPlayer.play(url);
                        } else {
                            ExamActivity.mPlayer = new Player(url);
                            ExamActivity.mPlayer.play(url);
                        }
                    }
                } else {
                    getExaminationTTS("" + ExamActivity.mExaminations.get(ExamActivity.mViewPager.getCurrentItem()).getId());
                }
            } else {
                LecoUtil.showToast(getActivity(), "请先联网");
            }
        }
    }

    @OnClick(R.id.pinglun)
    void pinglun() {
        if (LecoUtil.noDoubleClick()) {
            if (!TextUtils.isEmpty(mPinglunContent.getText().toString())) {
                if (mUserCache.isLogined()) {
                    MobileUserSession session = mUserCache.getmUserSession();
                    submitComment(session.getUser().getId(), session.getToken(), 5, "" + mExamination.getId(), 3, mPinglunContent.getText().toString());
                } else {
                    LecoUtil.showToast(getActivity(), "请先登录");
                }
            }
        }
    }

    /**
     * Each call builds a new adapter from the given comments and replaces the list's current
     * adapter. It is called only with a non-empty first page from queryComment.
     */
    private void initJiqiao(List<MobileCommentVo> mCommentVos) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mJiqiaoList.setHasFixedSize(true);
        mJiqiaoList.setLayoutManager(layoutManager);
        mJiqiaoList.setItemAnimator(new DefaultItemAnimator());

        mJiqiaoAdapter = new JiqiaoAdapter(getActivity());
        mJiqiaoAdapter.addItems(mCommentVos);
        mJiqiaoList.setAdapter(mJiqiaoAdapter);
        mJiqiaoAdapter.setItemClickListener(new JiqiaoAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, final int pos) {
                if (mUserCache.isLogined()) {
                    MobileUserSession session = mUserCache.getmUserSession();
                    // The ids are compared with intValue, so the check compares numbers rather
                    // than Integer object identity. Tapping your own comment opens your own home
                    // page. Any other comment, or any comment while logged out, opens the
                    // other-user page with the author's id.
                    if (mJiqiaoAdapter.getItemData(pos).getUser_id().intValue() == session.getUser().getId().intValue()) {
                        Intent intent = new Intent(getActivity(), PersonalHomeActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), PersonalOtherHomeActivity.class);
                        intent.putExtra("id", "" + mJiqiaoAdapter.getItemData(pos).getUser_id());
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), PersonalOtherHomeActivity.class);
                    intent.putExtra("id", "" + mJiqiaoAdapter.getItemData(pos).getUser_id());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemDianzanClick(View view, final int pos) {
                // When logged in, a comment already praised (is_praise > 0) is un-praised and any
                // other is praised, with ref_type 2. Taps while logged out are ignored.
                MobileCommentVo mMobileCommentVo = mJiqiaoAdapter.getItemData(pos);
                if (mUserCache.isLogined()) {
                    MobileUserSession session = mUserCache.getmUserSession();
                    if (mMobileCommentVo.getIs_praise() != null && mMobileCommentVo.getIs_praise() > 0) {
                        cancelPraise(session.getUser().getId(), session.getToken(), 2, mMobileCommentVo.getComment_id(), pos);
                    } else {
                        submitPraise(session.getUser().getId(), session.getToken(), 2, mMobileCommentVo.getComment_id(), pos);
                    }
                }
            }
        });
    }

    private void toNext() {
        // The method runs 500 ms after an answer, so the fragment may already be detached. With no
        // activity it returns before touching views or the pager.
        if (getActivity() == null) {
            return;
        }
        mExplainLayout.setVisibility(View.VISIBLE);
        mReplyItem.setVisibility(View.VISIBLE);

        // Tells listeners that the score counters changed. The same action is sent by addError.
        Intent intent = new Intent("exam point updated broadcast action com.talnemex.yibaifen");
        getActivity().sendBroadcast(intent);

        // Advances while the current item is before the last index and otherwise sets isLast.
        // Example: with 10 questions, item 8 moves to 9, and item 9 sets isLast to true. An empty
        // list also sets isLast.
        if (ExamActivity.mViewPager.getCurrentItem() < (ExamActivity.mExaminations.size() - 1)
                && ExamActivity.mViewPager.getCurrentItem() != ExamActivity.mExaminations.size() - 1) {
            ExamActivity.mViewPager.setCurrentItem(ExamActivity.mViewPager.getCurrentItem() + 1);
        } else {
            ExamActivity.isLast = true;
        }
    }

    /**
     * Requests one page of 20 comments. The star, has_img and query_user_id filters are sent as
     * empty strings. Each request replaces the reference kept in mSubscription.
     */
    private void queryComment(final int page, int ref_type, String ref_id, String user_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", 20);
        params.put("star", "");
        params.put("has_img", "");
        params.put("ref_type", ref_type);
        params.put("ref_id", ref_id);
        params.put("user_id", user_id);
        params.put("query_user_id", "");
        mSubscription = NetworkUtil.getApiService().queryComment(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultJson mResultJson) {
                        // Only code 200 with data updates the list. Code -201 logs the user out.
                        // Any other code and any network error are ignored.
                        if (mResultJson.getCode() == 200) {
                            if (mResultJson.getData() != null) {
                                // Page 1 clears the current tips. If the result is then missing or
                                // empty, the old adapter stays attached with no rows.
                                if (page == 1) {  // 第一页，清除数据重新加载
                                    if (mJiqiaoAdapter != null) {
                                        mJiqiaoAdapter.clearItems();
                                    }
                                }
                                // The data is serialized back to JSON with Gson so org.json can
                                // read the "result" array, which Gson then converts to a list of
                                // MobileCommentVo.
                                String json = GsonUtil.getGson().toJson(mResultJson.getData());
                                try {
                                    JSONObject jsonObject = new JSONObject(json);

                                    if (jsonObject.has("result") && !jsonObject.isNull("result")) {
                                        JSONArray jArray = jsonObject.getJSONArray("result");
                                        List<MobileCommentVo> mCommentVos = GsonUtil.getGson().fromJson(jArray.toString(), new TypeToken<List<MobileCommentVo>>() {
                                        }.getType());
                                        if (mCommentVos != null && mCommentVos.size() > 0) {
                                            initJiqiao(mCommentVos);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (mResultJson.getCode() == -201) {
                            mUserCache.logout();
                        }
                    }
                });
    }

    /**
     * Likes a comment on the server, then updates the cached row at pos: the count goes up by one
     * (a null count becomes 1) and is_praise becomes 1. Errors and non-200 codes leave the row
     * unchanged.
     */
    private void submitPraise(int user_id, String token, int ref_type, int ref_id, final int pos) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("client_type", "android");
        params.put("token", token);
        params.put("ref_type", ref_type);
        params.put("ref_id", ref_id);
        mSubscription = NetworkUtil.getApiService().submitPraise(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultJson mResultJson) {
                        if (mResultJson.getCode() == 200) {
                            // pos is the position captured at tap time, so the row updated is
                            // whichever comment sits there when the response arrives.
                            MobileCommentVo mMobileCommentVo = mJiqiaoAdapter.getItemData(pos);
                            if (mMobileCommentVo.getPraise_count() != null) {
                                mMobileCommentVo.setPraise_count(mMobileCommentVo.getPraise_count() + 1);
                            } else {
                                mMobileCommentVo.setPraise_count(1);
                            }
                            mMobileCommentVo.setIs_praise(1);
                            mJiqiaoAdapter.notifyItemChanged(pos);
                        }
                    }
                });
    }

    /**
     * Undoes a like on the server, then lowers the cached count by one (a null count becomes 0),
     * clears is_praise and redraws the row. Failures leave the row unchanged.
     */
    private void cancelPraise(int user_id, String token, int ref_type, int ref_id, final int pos) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("client_type", "android");
        params.put("token", token);
        params.put("ref_type", ref_type);
        params.put("ref_id", ref_id);
        mSubscription = NetworkUtil.getApiService().cancelPraise(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultJson mResultJson) {
                        if (mResultJson.getCode() == 200) {
                            MobileCommentVo mMobileCommentVo = mJiqiaoAdapter.getItemData(pos);
                            if (mMobileCommentVo.getPraise_count() != null) {
                                mMobileCommentVo.setPraise_count(mMobileCommentVo.getPraise_count() - 1);
                            } else {
                                mMobileCommentVo.setPraise_count(0);
                            }
                            mMobileCommentVo.setIs_praise(0);
                            mJiqiaoAdapter.notifyItemChanged(pos);
                        }
                    }
                });
    }

    /**
     * Shows a progress dialog, posts the comment with no images, and on code 200 clears the input
     * and reloads the first comment page.
     */
    private void submitComment(int user_id, String token, int ref_type, String ref_id, int star, String content) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(getActivity()).create();
        }
        // The custom content view is set after show, and findViewById for hint_content is called
        // only after the progress layout is in place.
        mAlertDialog.show();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(true);
        mAlertDialog.setContentView(R.layout.progress_layout);
        TextView hint_content = (TextView) mAlertDialog.findViewById(R.id.hint_content);
        hint_content.setText("发布评论...");

        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("client_type", "android");
        params.put("token", token);
        params.put("ref_type", ref_type);
        params.put("ref_id", ref_id);
        params.put("star", star);
        params.put("content", content);
        params.put("imgs", "");
        mSubscription = NetworkUtil.getApiService().submitComment(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    // On a network error the dialog is dismissed without a message to the user.
                    @Override
                    public void onError(Throwable e) {
                        if (mAlertDialog != null) {
                            mAlertDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(ResultJson mResultJson) {
                        // The dialog is dismissed for every response. Non-200 codes show no
                        // message and keep the typed text.
                        if (mAlertDialog != null) {
                            mAlertDialog.dismiss();
                        }
                        if (mResultJson.getCode() == 200) {
                            LecoUtil.showToast(getActivity(), "评论已发布");
                            mPinglunContent.setText("");
                            if (mUserCache.isLogined()) {
                                queryComment(1, 5, "" + mExamination.getId(), "" + mUserCache.getmUserSession().getUser().getId());
                            } else {
                                queryComment(1, 5, "" + mExamination.getId(), "");
                            }
                        }
                    }
                });
    }

    @Override
    public void onUserInfoUpdated(boolean loginStatusChanged, int tikuId) {

    }

    /**
     * A successful share is silent. A failure or a cancel shows a short toast.
     */
    IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError uiError) {
            LecoUtil.showToast(getActivity(), "分享失败");
        }

        @Override
        public void onCancel() {
            LecoUtil.showToast(getActivity(), "取消分享");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mTencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
    }

    /**
     * Reports a wrongly answered question. The "sgin" value is the MD5Base64 of the AES-encrypted
     * id text. If encryption throws, the request is sent without it. The response code is read but
     * not acted on.
     */
    private void uploadWrongExam(long exam_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("exam_id", exam_id);
        try {
            params.put("sgin", LecoUtil.MD5Base64(AESCrypt.encrypt("YOUR_AES_KEY", "" + exam_id)));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        mSubscription = NetworkUtil.getApiService().uploadWrongExam(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultJson mResultJson) {
                        mResultJson.getCode();
                    }
                });
    }

    private void addError(TExamination mExamination) {
        // Reveals the explanation and comments so the wrong answer and its analysis can be seen.
        // The pager is not advanced.
        mExplainLayout.setVisibility(View.VISIBLE);
        mReplyItem.setVisibility(View.VISIBLE);

        Intent intent = new Intent("exam point updated broadcast action com.talnemex.yibaifen");
        getActivity().sendBroadcast(intent);

        // isLast is false when more pages follow and true on the last page. Example: with 10
        // questions, item 9 sets it to true.
        if (ExamActivity.mViewPager.getCurrentItem() < (ExamActivity.mExaminations.size() - 1)
                && ExamActivity.mViewPager.getCurrentItem() != ExamActivity.mExaminations.size() - 1) {
            ExamActivity.isLast = false;
        } else {
            ExamActivity.isLast = true;
        }
        // VIP users get errored_vip set and other users get errored set, so the two error marks
        // are kept apart.
        if (ExamActivity.isVip)
            mExamination.setErrored_vip(1l);
        else
            mExamination.setErrored(1l);
        // A null error count starts at 1. Otherwise it goes up by one, for example from 2 to 3.
        // The question is then saved and reported by its local id.
        if (mExamination.getError_count() == null)
            mExamination.setError_count(1l);
        else
            mExamination.setError_count(mExamination.getError_count() + 1l);
        ExamDao.insertExamination(mExamination);
        uploadWrongExam(mExamination.getLocal_id());
    }

    /**
     * 分享到qq
     *
     * @param type
     */
    private void shareToQQ(int type) {
        // Shares a snapshot of the question layout as an image. The bitmap is saved as
        // "leco_<question id>.jpg" and the local path is given to QQ.
        Bitmap bitmap = ImageUtil.getBitmapFromView(mTopicLayout);
        // 保存位图
        String path = ImageUtil.saveBitmap(bitmap, "leco_" + mExamination.getId() + ".jpg");

        // A new Tencent instance is created on each share and kept in mTencent so onActivityResult
        // can forward the result.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, path);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, getResources().getString(R.string.app_name));
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        // Type 0 hides the QZone item in the QQ share screen. Any other type opens QZone
        // automatically.
        if (type == 0)
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_ITEM_HIDE);
        else
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
        mTencent.shareToQQ(getActivity(), params, iUiListener);
    }

    private void shareToweixin(int type) {
        // Captures the question layout as a bitmap. The image object and the thumbnail are both
        // built from it before it is recycled.
        Bitmap bitmap = ImageUtil.getBitmapFromView(mTopicLayout);
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = imageObject;
        // The thumbnail is a 150x150 scaled copy, converted to bytes for thumbData.
        Bitmap thubmapBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        bitmap.recycle();
        wxMediaMessage.thumbData = ImageUtil.bmpToByteArray(thubmapBitmap, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id of the request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        // Type 0 sends to a WeChat chat. Any other value posts to the timeline.
        if (type == 0)
            req.scene = SendMessageToWX.Req.WXSceneSession;
        else
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Fetches a TTS audio path for the question id and plays it through the shared Player. Errors,
     * non-200 codes and missing data are ignored.
     */
    private void getExaminationTTS(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        mSubscription = NetworkUtil.getApiService().getExaminationTTS(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultJson mResultJson) {
                        if (mResultJson.getCode() == 200) {
                            if (mResultJson.getData() != null) {
                                String json = GsonUtil.getGson().toJson(mResultJson.getData());
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    String url = jsonObject.getString("path");
                                    // Paths that do not start with "http" (which also covers
                                    // "https") are treated as relative and prefixed with
                                    // SERVER_URL.
                                    if (!url.startsWith("http")) {
                                        url = UrlConstant.SERVER_URL + url;
                                    }

                                    if (ExamActivity.mPlayer != null) {
                                        ExamActivity.mPlayer.play(url);
                                    } else {
                                        ExamActivity.mPlayer = new Player(url);
                                        ExamActivity.mPlayer.play(url);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.download_resource_tip)
    void clickDownloadResourceTip() {
        if (LecoUtil.noDoubleClick()) {
            downloadImageResources();
        }
    }

    /**
     * The prompt is shown until ResourcesDownload reports the package is present, checked once
     * when the view is created.
     */
    private void checkImageResources() { // 查看资源包是否存在
        if (mResourcesDownload.resourcesHasBeenDownload()) {
            mDownloadResourceTip.setVisibility(View.GONE);
        } else {
            mDownloadResourceTip.setVisibility(View.VISIBLE);
        }
    }

    private void downloadImageResources() {
        // The prompt is hidden only when the download succeeds. After a failure it stays visible
        // so the user can try again.
        mResourcesDownload.downloadResourceZip(getContext(), new ResourcesDownload.Listener() {
            @Override
            public void onComplete(boolean succeed) {
                if (succeed) {
                    mDownloadResourceTip.setVisibility(View.GONE);
                }
            }
        });
    }
}
