/*
 * Shows one collected exam question as a page inside MyCollectedActivity's ViewPager and lets the
 * user answer it, review it, comment on it and share it. onCreate reads the question from the
 * arguments. onCreateView then binds the views and calls initUI, which decrypts and shows the stem
 * and image, builds a single- or multi-choice adapter and loads the first page of comments. The
 * page reads and writes static fields of MyCollectedActivity, which all pages share: mode flags
 * (mCanEdit, isVip), the question list, the pager, the right/wrong counters, the audio player and
 * isLast. An answer is checked in the single-choice click listener or in submitAnswer and saved
 * through ExamDao. It then goes either to toNext, which advances the pager after 500 ms, or to
 * addError, which records the mistake and reports it to the server. Both send
 * POINT_UPDATED_BROADCAST_ACTION so other screens can refresh the question's state.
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
import com.talnemex.yibaifen.ui.exam.activity.MyCollectedActivity;
import com.talnemex.yibaifen.ui.exam.adapter.AnswerMultiSelectAdapter;
import com.talnemex.yibaifen.ui.exam.adapter.AnswerSingleSelectAdapter;
import com.talnemex.yibaifen.ui.exam.adapter.JiqiaoAdapter;
import com.talnemex.yibaifen.ui.login.LoginActivity;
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

public class CollectedFragment extends UserInfoBasedFragment {
    /**
     * Any broadcast with this action makes every page that has a live view rerun initUI. That
     * rebuilds the adapters and requests the comments again from the current static mode flags.
     */
    public static final String collected_MODEL_UPDATED_BROADCAST_ACTION = "collected exam model updated " +
            "broadcast action com.talnemex.yibaifen";
    /**
     * Sent by toNext and addError after an answer is checked. This class only sends it and never
     * listens for it.
     */
    private static final String POINT_UPDATED_BROADCAST_ACTION =
            "exam collected model point updated broadcast action com.talnemex.yibaifen";
    /**
     * Passed to WXAPIFactory.createWXAPI and registerApp in onCreateView before any WeChat share
     * request is sent.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Used by shareToQQ to create the Tencent instance each time the user shares to QQ or QQ Zone.
     */
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    /**
     * Decrypts the stored question content and keywords in initTopic, and encrypts the question id
     * for the signature in uploadWrongExam.
     */
    private static final String AES_KEY = "YOUR_AES_KEY";

    /**
     * Registered in onCreateView and unregistered in onDestroyView, so it only fires while the
     * page has a view. initUI touches the bound views.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initUI();
        }
    };
    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.topic_img)
    ImageView mImageView;
    /**
     * Comes from the "type" argument set by newInstance. If no arguments were given it stays null,
     * and most methods here dereference it.
     */
    private TExamination mExamination;
    @BindView(R.id.type)
    RoundTextView mType;
    @BindView(R.id.answer_tv)
    TextView mAnswer;
    @BindView(R.id.explain_tv)
    TextView mExplain;
    @BindView(R.id.explain_img)
    ImageView mExplainImageView;
    @BindView(R.id.answer_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.multi_submit)
    RoundTextView mSubmit;
    @BindView(R.id.jiqiao_list)
    RecyclerView mJiqiaoList;
    @BindView(R.id.explain_layout)
    LinearLayout mExplainLayout;
    @BindView(R.id.pinglun_content)
    EditText mPinglunContent;
    @BindView(R.id.reply_item)
    LinearLayout mReplyItem;
    @BindView(R.id.show_jiqiao)
    TextView mShowJiqotv;
    @BindView(R.id.topic_layout)
    LinearLayout mTopicLayout;
    @BindView(R.id.download_resource_tip)
    TextView mDownloadResourceTip;
    /**
     * Only one of the two answer adapters is rebuilt on each initUI call, chosen by question
     * category. submitAnswer uses multiSelectAdapter alone, and its button is only made visible
     * for category 3.
     */
    private AnswerSingleSelectAdapter mSingleSelectAdapter;
    private AnswerMultiSelectAdapter multiSelectAdapter;
    private JiqiaoAdapter mJiqiaoAdapter;
    /**
     * Created on the first comment submit and reused afterwards. Its content view is replaced with
     * the progress layout on every submit.
     */
    private AlertDialog mAlertDialog;
    /**
     * Null until the first QQ share. onActivityResult only forwards results to the Tencent SDK
     * once it is set.
     */
    private Tencent mTencent;
    /**
     * Receives QQ share results that arrive through onActivityResult. A completed share shows
     * nothing; an error or a cancel shows a toast.
     */
    IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {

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
    /**
     * Width and height in pixels of the square thumbnail attached to WeChat shares.
     */
    private static final int THUMB_SIZE = 150;
    private IWXAPI api;
    /**
     * Manages the optional offline image package. checkImageResources and downloadImageResources
     * use it to decide whether the download hint is shown.
     */
    private ResourcesDownload mResourcesDownload;
    /**
     * Absolute path of the local resource directory. Offline images for question bank "7" are
     * loaded from here, using the file name taken from show_img.
     */
    private String mImagePath;

    /**
     * Reads the question before any view work, so mExamination is ready when onCreateView calls
     * initUI.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mExamination = (TExamination) getArguments().getSerializable("type");
        }
    }

    /**
     * Order matters here. ButterKnife must bind before initUI or the receiver can touch any view.
     * mImagePath must be set before initUI, because initTopic reads it when the device is offline.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mUserCache = UserCache.getInstance(getActivity());
        api = WXAPIFactory.createWXAPI(getActivity(), WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
        View view = inflater.inflate(R.layout.exam_beiti_layout, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        IntentFilter intentFilter = new IntentFilter(collected_MODEL_UPDATED_BROADCAST_ACTION);
        getActivity().registerReceiver(mReceiver, intentFilter);
        // Both lists are made non-focusable so they do not take focus when they are laid out.
        mRecyclerView.setFocusable(false);
        mJiqiaoList.setFocusable(false);

        mResourcesDownload = new ResourcesDownload(getContext());
        mImagePath = mResourcesDownload.getResourceDir().getAbsolutePath();

        // Builds the page from mExamination. Further rebuilds happen only through mReceiver.
        initUI();
        checkImageResources();

        return view;
    }

    /**
     * Puts the question into the argument Bundle as a Serializable under "type", so onCreate can
     * read it back.
     */
    public static CollectedFragment newInstance(TExamination examination) {
        CollectedFragment fragment = new CollectedFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", examination);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens ImageActivity with a one-element list holding the question's show_img value as stored,
     * and starts at position 0. noDoubleClick drops rapid repeated taps.
     */
    @OnClick(R.id.topic_img)
    void showBigImg() {
        if (LecoUtil.noDoubleClick()) {
            // 查看图片
            ArrayList<String> urlList = new ArrayList<>();
            urlList.add(mExamination.getShow_img());
            Intent intent = new Intent(getActivity(), ImageActivity.class);
            intent.putStringArrayListExtra("pic", urlList);
            intent.putExtra("position", 0);
            startActivity(intent);
        }
    }

    /**
     * Left empty. This page does not react to login changes until initUI runs again.
     */
    @Override
    public void onUserInfoUpdated(boolean login, int userId) {

    }

    /**
     * Uses the toggle's own text as the state. "收起" means the tips list is currently shown, so a
     * tap hides it and changes the text to "展开". Any other text shows the list. If the label
     * strings change, this check must change with them.
     */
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

    /**
     * Flag 0 sends to a friend or chat and flag 1 to the timeline or Zone. Both helpers snapshot
     * mTopicLayout, so the question must already be laid out on screen.
     */
    @OnClick( {R.id.share_wx, R.id.share_circle, R.id.share_qq, R.id.share_qqzone})
    void share(View view) {
        switch (view.getId()) {
            // 分享微信好友
            case R.id.share_wx:
                shareToweixin(0);
                break;

            // 分享微信朋友圈
            case R.id.share_circle:
                shareToweixin(1);
                break;

            // QQ
            case R.id.share_qq:
                shareToQQ(0);
                break;

            // qq空间
            case R.id.share_qqzone:
                shareToQQ(1);
                break;
            default:
                break;
        }
    }

    /**
     * Runs for each page whose view is destroyed. It clears Glide's memory cache on the main
     * thread and clears the disk cache on a worker thread, since Glide's clearDiskCache must not
     * run on the main thread.
     */
    @Override
    public void onDestroyView() {
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
        }
        Glide.clear(mImageView);
        // All Glide memory is cleared here and the disk cache is cleared on a background thread
        // when each page view is destroyed. That thread uses the application context taken here.
        System.gc();
        Glide.get(getActivity()).clearMemory();
        // The application context is taken here, on the main thread. The worker thread may run
        // after the fragment has lost its activity, when getActivity() returns null.
        final Context appContext = getActivity().getApplicationContext();
        ThreadUtil.runInThread(new Runnable() {
            @Override
            public void run() {
                Glide.get(appContext).clearDiskCache();
            }
        });
        super.onDestroyView();
    }

    /**
     * Decrypts the stem with AES_KEY and prefixes it with four full-width spaces. In VIP recite
     * mode (isVip and not mCanEdit), the decrypted keywords are highlighted in color_error. If
     * decryption throws, the title keeps its previous text.
     */
    private void initTopic() {
        // vip版背题模式下高亮题目中的关键字
        if (MyCollectedActivity.isVip && !MyCollectedActivity.mCanEdit) {
            try {
                if (!TextUtils.isEmpty(mExamination.getKeywords())) {
                    mTitle.setText(LecoUtil.matcherSearchTitle(getResources().getColor(R.color.color_error),
                            "　　　　" + AESCrypt.decrypt(AES_KEY, mExamination.getContent()),
                            AESCrypt.decrypt(AES_KEY, mExamination.getKeywords())));
                } else {
                    mTitle.setText("　　　　" + AESCrypt.decrypt(AES_KEY, mExamination.getContent()));
                }
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
        } else {
            try {
                mTitle.setText("　　　　" + AESCrypt.decrypt(AES_KEY, mExamination.getContent()));
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
        }

        // The image is loaded at half-size thumbnail first and skips the memory cache. Question
        // bank "7" loads from the server when online and from the local resource directory when
        // offline. Other banks load only when online. An empty show_img hides the view.
        try {
            if (!TextUtils.isEmpty(mExamination.getShow_img())) {
                mImageView.setVisibility(View.VISIBLE);
                // 加载这些图的时候，一定要优化。只加载小图。
                if (LocalDao.queryById(1L).getUser_tiku_id().equals("7")) {
                    if (LecoUtil.isNetworkAvailable(getActivity())) {
                        Glide.with(this)
                                .load(UrlConstant.SERVER_URL + mExamination.getShow_img())
                                .thumbnail(0.5f)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(mImageView);
                    } else {
                        // Keeps the last path segment with its leading slash. For example,
                        // show_img "/upload/q/a12.png" gives pos at the last "/" and url
                        // "/a12.png", so Glide loads mImagePath + "/a12.png".
                        int pos = mExamination.getShow_img().lastIndexOf("/");
                        String url = mExamination.getShow_img().substring(pos, mExamination.getShow_img().length());
                        MLog.d("---------------------mImagePath --------------------------" + mImagePath);
                        if (mImagePath != null) {
                            MLog.d("---------------------mImagePath + url--------------------------" + mImagePath + url);
                            Glide.with(this)
                                    .load(mImagePath + url)
                                    .thumbnail(0.5f)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .into(mImageView);
                        }
                    }
                } else {
                    if (LecoUtil.isNetworkAvailable(getActivity())) {
                        Glide.with(this)
                                .load(UrlConstant.SERVER_URL + mExamination.getShow_img())
                                .thumbnail(0.5f)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(mImageView);
                    }
                }
            } else {
                mImageView.setVisibility(View.GONE);
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            initTopic();
        }

    }

    /**
     * Called from onCreateView and from mReceiver, so it must be safe to repeat. Each call makes a
     * new layout manager and adapter, and requests page 1 of the comments.
     */
    private void initUI() {
        // 设置题目信息
        initTopic();

        // Vertical scrolling is switched off, so the options list never scrolls by itself.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        new DividerItemDecoration(getActivity(), 1, 2, R.color.line_color);
        // 设置适配器
        try {
            // Any exception while setting the explanation, the visibility or the adapters is
            // swallowed. Comments are still requested afterwards.
            mExplain.setText("" + mExamination.getAnalysis());
            // In answer mode (mCanEdit), the explanation and reply box stay hidden until the
            // question is answered. In recite mode they are shown at once.
            if (MyCollectedActivity.mCanEdit) {
                mExplainLayout.setVisibility(View.GONE);
                mReplyItem.setVisibility(View.GONE);
            } else {
                mExplainLayout.setVisibility(View.VISIBLE);
                mReplyItem.setVisibility(View.VISIBLE);
            }
            // Category 3 is multi-choice and category 1 single-choice. Every other value is shown
            // as true/false but uses the single-choice adapter.
            if (mExamination.getExam_category_id() == 3) {
                mType.setText("多选题");
                initMultiAnswer(mExamination);
            } else if (mExamination.getExam_category_id() == 1) {
                mType.setText("单选题");
                initSingleAnswer(mExamination);
            } else {
                mType.setText("判断题");
                initSingleAnswer(mExamination);
            }
        } catch (Exception e) {
        }

        // 查询评论
        if (mUserCache.isLogined()) {
            queryComment(1, 5, "" + mExamination.getId(), "" + mUserCache.getmUserSession().getUser().getId());
        } else {
            queryComment(1, 5, "" + mExamination.getId(), "");
        }
    }

    /**
     * Multi-choice builds a letter string from the right-answer flags, checking only as many
     * fields as the adapter has rows. For example, with 4 rows and An1_right = An3_right = 1, the
     * text becomes "答案：AC". Single-choice sets the text once for each right flag, so the last
     * right option wins. If no option is right, the existing text is left as it was.
     */
    private void setAnswer(TExamination examination) {
        if (examination.getExam_category_id() == 3) {
            String a = "";
            for (int i = 0; i < multiSelectAdapter.getItemCount(); i++) {
                switch (i) {
                    case 0:
                        if (examination.getAn1_right() != null && examination.getAn1_right() == 1) {
                            a = a + "A";
                        }
                        break;
                    case 1:
                        if (examination.getAn2_right() != null && examination.getAn2_right() == 1) {
                            a = a + "B";
                        }
                        break;
                    case 2:
                        if (examination.getAn3_right() != null && examination.getAn3_right() == 1) {
                            a = a + "C";
                        }
                        break;
                    case 3:
                        if (examination.getAn4_right() != null && examination.getAn4_right() == 1) {
                            a = a + "D";
                        }
                        break;
                    case 4:
                        if (examination.getAn5_right() != null && examination.getAn5_right() == 1) {
                            a = a + "E";
                        }
                        break;
                    case 5:
                        if (examination.getAn6_right() != null && examination.getAn6_right() == 1) {
                            a = a + "F";
                        }
                        break;
                    case 6:
                        if (examination.getAn7_right() != null && examination.getAn7_right() == 1) {
                            a = a + "G";
                        }
                        break;
                    default:
                        break;
                }
            }
            mAnswer.setText("答案：" + a);
        } else {
            if (examination.getAn1_right() != null && examination.getAn1_right() == 1) {
                mAnswer.setText("答案：A");
            }
            if (examination.getAn2_right() != null && examination.getAn2_right() == 1) {
                mAnswer.setText("答案：B");
            }
            if (examination.getAn3_right() != null && examination.getAn3_right() == 1) {
                mAnswer.setText("答案：C");
            }
            if (examination.getAn4_right() != null && examination.getAn4_right() == 1) {
                mAnswer.setText("答案：D");
            }
            if (examination.getAn5_right() != null && examination.getAn5_right() == 1) {
                mAnswer.setText("答案：E");
            }
            if (examination.getAn6_right() != null && examination.getAn6_right() == 1) {
                mAnswer.setText("答案：F");
            }
            if (examination.getAn7_right() != null && examination.getAn7_right() == 1) {
                mAnswer.setText("答案：G");
            }
        }
    }


    /**
     * Options An1 to An7 are added in order, skipping empty ones, so an adapter row index equals
     * the field index only while no earlier option is empty. setCurrentSelect(-1) starts with
     * nothing selected.
     */
    private void initSingleAnswer(final TExamination examination) {
        mSubmit.setVisibility(View.GONE);
        mSingleSelectAdapter = new AnswerSingleSelectAdapter(getActivity(), examination);
        mSingleSelectAdapter.setVip(MyCollectedActivity.isVip);
        mSingleSelectAdapter.clearItems();
        mSingleSelectAdapter.setCurrentSelect(-1);


        if (!TextUtils.isEmpty(examination.getAn1())) {
            mSingleSelectAdapter.addItem(examination.getAn1() + "");
        }
        if (!TextUtils.isEmpty(examination.getAn2())) {
            mSingleSelectAdapter.addItem(examination.getAn2() + "");
        }
        if (!TextUtils.isEmpty(examination.getAn3())) {
            mSingleSelectAdapter.addItem(examination.getAn3() + "");
        }
        if (!TextUtils.isEmpty(examination.getAn4())) {
            mSingleSelectAdapter.addItem(examination.getAn4() + "");
        }
        if (!TextUtils.isEmpty(examination.getAn5())) {
            mSingleSelectAdapter.addItem(examination.getAn5() + "");
        }
        if (!TextUtils.isEmpty(examination.getAn6())) {
            mSingleSelectAdapter.addItem(examination.getAn6() + "");
        }
        if (!TextUtils.isEmpty(examination.getAn7())) {
            mSingleSelectAdapter.addItem(examination.getAn7() + "");
        }

        // Selection is only possible in answer mode. Beiti (recite) display is used when the page
        // is not in answer mode.
        mSingleSelectAdapter.setEnableSelect(MyCollectedActivity.mCanEdit);
        mSingleSelectAdapter.setBeiti(!MyCollectedActivity.mCanEdit);
        // 已作答过的题目直接显示之前的答案
        if (MyCollectedActivity.mCanEdit) {
            if (!TextUtils.isEmpty(examination.getMy_answer())) {
                for (int i = 0; i < mSingleSelectAdapter.getItemCount(); i++) {
                    if (examination.getMy_answer().equals(mSingleSelectAdapter.getItemData(i))) {
                        mSingleSelectAdapter.setCurrentSelect(i);
                        mSingleSelectAdapter.notifyItemRangeChanged(0, mSingleSelectAdapter.getItemCount());
                    }
                }
                mSingleSelectAdapter.setEnableSelect(false);
                mExplainLayout.setVisibility(View.VISIBLE);
                mReplyItem.setVisibility(View.VISIBLE);
            }
        } else {
            // In recite mode the right option is preselected. If several right flags are set, the
            // highest-numbered one stays selected.
            if (examination.getAn1_right() != null && examination.getAn1_right() == 1) {
                mSingleSelectAdapter.setCurrentSelect(0);
            }
            if (examination.getAn2_right() != null && examination.getAn2_right() == 1) {
                mSingleSelectAdapter.setCurrentSelect(1);
            }
            if (examination.getAn3_right() != null && examination.getAn3_right() == 1) {
                mSingleSelectAdapter.setCurrentSelect(2);
            }
            if (examination.getAn4_right() != null && examination.getAn4_right() == 1) {
                mSingleSelectAdapter.setCurrentSelect(3);
            }
            if (examination.getAn5_right() != null && examination.getAn5_right() == 1) {
                mSingleSelectAdapter.setCurrentSelect(4);
            }
            if (examination.getAn6_right() != null && examination.getAn6_right() == 1) {
                mSingleSelectAdapter.setCurrentSelect(5);
            }
            if (examination.getAn7_right() != null && examination.getAn7_right() == 1) {
                mSingleSelectAdapter.setCurrentSelect(6);
            }
        }


        mRecyclerView.setAdapter(mSingleSelectAdapter);
        // A tap counts only while selection is enabled and the adapter has no selection yet.
        // Selection is then disabled, so each question is answered at most once.
        mSingleSelectAdapter.setItemClickListener((view, position) -> {
            if (mSingleSelectAdapter.isEnableSelect()) {

                if (!mSingleSelectAdapter.isSelectDate()) {
                    mSingleSelectAdapter.setCurrentSelect(position);
                    mSingleSelectAdapter.notifyItemRangeChanged(0, mSingleSelectAdapter.getItemCount());
                    mSingleSelectAdapter.setEnableSelect(false);

                    // The entry is fetched by the pager's current item, which is taken to be this
                    // page's question. t below is the same list element, so my_answer is set on
                    // one object.
                    MyCollectedActivity.mExaminations.get(MyCollectedActivity.mViewpager.getCurrentItem())
                            .setMy_answer(mSingleSelectAdapter.getItemData(position));

                    // 记入已做答
                    TExamination t = MyCollectedActivity.mExaminations.get(MyCollectedActivity.mViewpager.getCurrentItem());
                    t.setMy_answer(mSingleSelectAdapter.getItemData(position));
                    t.setIs_answer(mSingleSelectAdapter.getItemData(position)); // 记入已做答
                    // The answer is saved before it is checked, so it is stored whether it turns
                    // out right or wrong.
                    ExamDao.insertExamination(t);

                    // 判断所选答案是否正确
                    switch (position) {
                        case 0:
                            if (examination.getAn1_right() != null && examination.getAn1_right() == 1) {
                                MyCollectedActivity.mCount_OK++;
                                ThreadUtil.runInUIThread(() -> toNext(), 500);
                            } else {
                                MyCollectedActivity.mCount_ERROR++;
                                addError(t);
                            }
                            break;
                        case 1:
                            if (examination.getAn2_right() != null && examination.getAn2_right() == 1) {
                                MyCollectedActivity.mCount_OK++;
                                ThreadUtil.runInUIThread(() -> toNext(), 500);
                            } else {
                                MyCollectedActivity.mCount_ERROR++;
                                addError(t);
                            }
                            break;
                        case 2:
                            if (examination.getAn3_right() != null && examination.getAn3_right() == 1) {
                                MyCollectedActivity.mCount_OK++;
                                ThreadUtil.runInUIThread(() -> toNext(), 500);
                            } else {
                                MyCollectedActivity.mCount_ERROR++;
                                addError(t);
                            }
                            break;
                        case 3:
                            if (examination.getAn4_right() != null && examination.getAn4_right() == 1) {
                                MyCollectedActivity.mCount_OK++;
                                ThreadUtil.runInUIThread(() -> toNext(), 500);
                            } else {
                                MyCollectedActivity.mCount_ERROR++;
                                addError(t);
                            }
                            break;
                        case 4:
                            if (examination.getAn5_right() != null && examination.getAn5_right() == 1) {
                                MyCollectedActivity.mCount_OK++;
                                ThreadUtil.runInUIThread(() -> toNext(), 500);
                            } else {
                                MyCollectedActivity.mCount_ERROR++;
                                addError(t);
                            }
                            break;
                        case 5:
                            if (examination.getAn6_right() != null && examination.getAn6_right() == 1) {
                                MyCollectedActivity.mCount_OK++;
                                ThreadUtil.runInUIThread(() -> toNext(), 500);
                            } else {
                                MyCollectedActivity.mCount_ERROR++;
                                addError(t);
                            }
                            break;
                        case 6:
                            if (examination.getAn7_right() != null && examination.getAn7_right() == 1) {
                                MyCollectedActivity.mCount_OK++;
                                ThreadUtil.runInUIThread(() -> toNext(), 500);
                            } else {
                                MyCollectedActivity.mCount_ERROR++;
                                addError(t);
                            }
                            break;
                        default:
                            break;
                    }

                    // The explanation and reply box are shown after any checked answer, right or
                    // wrong.
                    mExplainLayout.setVisibility(View.VISIBLE);
                    mReplyItem.setVisibility(View.VISIBLE);
                }
            }
        });
        setAnswer(examination);
    }

    /**
     * The submit button appears only in answer mode. The adapter is built with mExamination, which
     * is the same object initUI passes as examination.
     */
    private void initMultiAnswer(final TExamination examination) {
        if (MyCollectedActivity.mCanEdit) {
            mSubmit.setVisibility(View.VISIBLE);
        } else {
            mSubmit.setVisibility(View.GONE);
        }
        multiSelectAdapter = new AnswerMultiSelectAdapter(getActivity(), mExamination);
        multiSelectAdapter.setVip(MyCollectedActivity.isVip);
        multiSelectAdapter.clearItems();
        multiSelectAdapter.clearAllSelect();
        multiSelectAdapter.setBeiti(!MyCollectedActivity.mCanEdit);
        if (!TextUtils.isEmpty(examination.getAn1())) {
            multiSelectAdapter.addItem(examination.getAn1() + "");
        }
        if (!TextUtils.isEmpty(examination.getAn2())) {
            multiSelectAdapter.addItem(examination.getAn2() + "");
        }
        if (!TextUtils.isEmpty(examination.getAn3())) {
            multiSelectAdapter.addItem(examination.getAn3() + "");
        }
        if (!TextUtils.isEmpty(examination.getAn4())) {
            multiSelectAdapter.addItem(examination.getAn4() + "");
        }
        if (!TextUtils.isEmpty(examination.getAn5())) {
            multiSelectAdapter.addItem(examination.getAn5() + "");
        }
        if (!TextUtils.isEmpty(examination.getAn6())) {
            multiSelectAdapter.addItem(examination.getAn6() + "");
        }
        if (!TextUtils.isEmpty(examination.getAn7())) {
            multiSelectAdapter.addItem(examination.getAn7() + "");
        }

        multiSelectAdapter.setSelectedEnable(MyCollectedActivity.mCanEdit);

        // 已作答过的题目直接显示之前的答案
        if (MyCollectedActivity.mCanEdit) {
            // A stored multi answer has the form "text1;text2;". Adding a leading ";" lets each
            // row match as a whole token. For example, my_answer "X;Y;" becomes ";X;Y;", which
            // contains ";Y;", so the Y row is selected. After this the selection is locked.
            if (!TextUtils.isEmpty(examination.getMy_answer())) {
                multiSelectAdapter.setSelectedEnable(false);

                for (int i = 0; i < multiSelectAdapter.getItemCount(); i++) {
                    if ((";" + examination.getMy_answer()).contains(";" + multiSelectAdapter.getItemData(i) + ";")) {
                        multiSelectAdapter.addSelectPosition(i);
                    }
                }
            }
        } else {
            // In recite mode each right option's field index is selected, and then selection is
            // locked.
            if (examination.getAn1_right() != null && examination.getAn1_right() == 1) {
                multiSelectAdapter.addSelectPosition(0);
            }
            if (examination.getAn2_right() != null && examination.getAn2_right() == 1) {
                multiSelectAdapter.addSelectPosition(1);
            }
            if (examination.getAn3_right() != null && examination.getAn3_right() == 1) {
                multiSelectAdapter.addSelectPosition(2);
            }
            if (examination.getAn4_right() != null && examination.getAn4_right() == 1) {
                multiSelectAdapter.addSelectPosition(3);
            }
            if (examination.getAn5_right() != null && examination.getAn5_right() == 1) {
                multiSelectAdapter.addSelectPosition(4);
            }
            if (examination.getAn6_right() != null && examination.getAn6_right() == 1) {
                multiSelectAdapter.addSelectPosition(5);
            }
            if (examination.getAn7_right() != null && examination.getAn7_right() == 1) {
                multiSelectAdapter.addSelectPosition(6);
            }
            multiSelectAdapter.setSelectedEnable(false);
        }

        mRecyclerView.setAdapter(multiSelectAdapter);
        // Each tap toggles one row while selection is enabled, and only that row is redrawn.
        // Checking waits for submitAnswer.
        multiSelectAdapter.setItemClickListener((view1, position) -> {
            if (multiSelectAdapter.isSelectedEnable()) {
                if (multiSelectAdapter.isSelected(position)) {
                    multiSelectAdapter.removeSelectPosition(position);
                } else {
                    multiSelectAdapter.addSelectPosition(position);
                }
                multiSelectAdapter.notifyItemChanged(position);
            }
        });
        setAnswer(examination);
    }

    /**
     * Needs at least two selected rows, otherwise a toast asks for more. The chosen texts are
     * joined as "text;" in the order getMultiSelectPositions returns them and saved as my_answer
     * before the answer is checked.
     */
    @OnClick(R.id.multi_submit)
    void submitAnswer() {
        if (LecoUtil.noDoubleClick()) {
            if (MyCollectedActivity.mCanEdit) {
                if (multiSelectAdapter.getMultiSelectPositions().size() >= 2) {
                    multiSelectAdapter.notifyItemRangeChanged(0, multiSelectAdapter.getItemCount());
                    multiSelectAdapter.setSelectedEnable(false);

                    String a = "";
                    for (int i : multiSelectAdapter.getMultiSelectPositions()) {
                        a += multiSelectAdapter.getItemData(i) + ";";
                    }
                    MyCollectedActivity.mExaminations.get(MyCollectedActivity.mViewpager.getCurrentItem()).setMy_answer(a);

                    TExamination t = MyCollectedActivity.mExaminations.get(MyCollectedActivity.mViewpager.getCurrentItem());
                    t.setMy_answer(a);
                    t.setIs_answer(a);
                    ExamDao.insertExamination(t);

                    // 判断多选题的答案
                    String aa = "";
                    for (int i = 0; i < multiSelectAdapter.getItemCount(); i++) {
                        switch (i) {
                            case 0:
                                if (t.getAn1_right() != null && t.getAn1_right() == 1) {
                                    aa = aa + t.getAn1() + ";";
                                }
                                break;
                            case 1:
                                if (t.getAn2_right() != null && t.getAn2_right() == 1) {
                                    aa = aa + t.getAn2() + ";";
                                }
                                break;
                            case 2:
                                if (t.getAn3_right() != null && t.getAn3_right() == 1) {
                                    aa = aa + t.getAn3() + ";";
                                }
                                break;
                            case 3:
                                if (t.getAn4_right() != null && t.getAn4_right() == 1) {
                                    aa = aa + t.getAn4() + ";";
                                }
                                break;
                            case 4:
                                if (t.getAn5_right() != null && t.getAn5_right() == 1) {
                                    aa = aa + t.getAn5() + ";";
                                }
                                break;
                            case 5:
                                if (t.getAn6_right() != null && t.getAn6_right() == 1) {
                                    aa = aa + t.getAn6() + ";";
                                }
                                break;
                            case 6:
                                if (t.getAn7_right() != null && t.getAn7_right() == 1) {
                                    aa = aa + t.getAn7() + ";";
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    int rr = 0;

                    // 正确答案  多个的
                    String trueAnswer = aa.substring(0, Math.max(0, aa.length() - 1));
                    String[] trueAnswerStr = trueAnswer.split(";");

                    // rr counts right options found in my_answer and stops at the first one that
                    // is missing. So rr equals the array length only if every right option was
                    // chosen.
                    for (int i = 0; i < trueAnswerStr.length; i++) {
                        // The match compares whole ";"-separated option texts, so an option text
                        // that is a substring of another chosen option does not count.
                        if ((";" + t.getMy_answer()).contains(";" + trueAnswerStr[i] + ";")) {
                            rr++;
                        } else {
                            break;
                        }
                    }
                    if (rr == trueAnswerStr.length) {
                        // Extra choices also make the answer wrong. For example, right ["B","C"]
                        // with my_answer "B;C;D;" splits into 3 parts, 3 is not 2, and addError
                        // runs.
                        if (t.getMy_answer().split(";").length == trueAnswerStr.length) {
                            MyCollectedActivity.mCount_OK++;
                            ThreadUtil.runInUIThread(() -> toNext(), 500);
                        } else {
                            MyCollectedActivity.mCount_ERROR++;
                            addError(t);
                        }
                    } else {
                        MyCollectedActivity.mCount_ERROR++;
                        addError(t);
                    }
                    mExplainLayout.setVisibility(View.VISIBLE);
                    mReplyItem.setVisibility(View.VISIBLE);
                } else {
                    LecoUtil.showToast(getActivity(), "请至少选择两个答案！");
                }
            }
        }
    }

    /**
     * Needs network. VIP plays the question's voice_path from the server, and does nothing if it
     * is empty. The free version asks the server for a TTS file through getExaminationTTS. Both
     * reuse the shared player in MyCollectedActivity, or create it on first use.
     */
    @OnClick(R.id.yuyin)
    void yuyin() {
        if (LecoUtil.noDoubleClick()) {
            if (LecoUtil.isNetworkAvailable(getActivity())) {
                // vip版
                if (MyCollectedActivity.isVip) {
                    if (!TextUtils.isEmpty(MyCollectedActivity.mExaminations.get(MyCollectedActivity.mViewpager.getCurrentItem()).getVoice_path())) {
                        String path = UrlConstant.SERVER_URL + MyCollectedActivity.mExaminations.get(MyCollectedActivity.mViewpager.getCurrentItem()).getVoice_path();
                        if (MyCollectedActivity.mPlayer != null) {
                            MyCollectedActivity.mPlayer.play(path);
                        } else {
                            MyCollectedActivity.mPlayer = new Player(path);
                            MyCollectedActivity.mPlayer.play(path);
                        }
                    }
                    // 免费版
                } else {
                    getExaminationTTS(MyCollectedActivity.mExaminations.get(MyCollectedActivity.mViewpager.getCurrentItem()).getId() + "");
                }
            } else {
                LecoUtil.showToast(getActivity(), "请先联网");
            }
        }
    }

    /**
     * Empty input is ignored. Without login only a toast appears. Otherwise the comment is sent
     * with ref type 5, this question's id and star value 3.
     */
    @OnClick(R.id.pinglun)
    void pinglun() {
        // 评论，没有评论内容时不处理
        if (LecoUtil.noDoubleClick()) {
            if (!TextUtils.isEmpty(mPinglunContent.getText().toString())) {
                if (mUserCache.isLogined()) {
                    MobileUserSession mUserSession = mUserCache.getmUserSession();
                    submitComment(
                            mUserSession.getUser().getId(),
                            mUserSession.getToken(),
                            5, // 题目是5
                            mExamination.getId() + "",
                            3,
                            mPinglunContent.getText().toString());
                } else {
                    // 请先登录
                    LecoUtil.showToast(getActivity(), "请先登录");
                }
            }
        }
    }

    /**
     * Builds a new non-scrolling list and a new adapter from the given comments, replacing any
     * earlier adapter. It is only called with a non-empty list.
     */
    private void initJiqiao(List<MobileCommentVo> mCommentList) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mJiqiaoList.setHasFixedSize(true);
        mJiqiaoList.setLayoutManager(manager);
        mJiqiaoList.setItemAnimator(new DefaultItemAnimator());
        mJiqiaoAdapter = new JiqiaoAdapter(getActivity());
        mJiqiaoAdapter.addItems(mCommentList);
        mJiqiaoList.setAdapter(mJiqiaoAdapter);
        mJiqiaoAdapter.setItemClickListener(new JiqiaoAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on your own comment opens PersonalHomeActivity. A tap on anyone else's
                // comment, or any tap while logged out, opens PersonalOtherHomeActivity with that
                // comment's user_id as a string.
                if (mUserCache.isLogined()) {
                    MobileUserSession mUserSession = mUserCache.getmUserSession();
                    if (mJiqiaoAdapter.getItemData(position).getUser_id().intValue() ==
                            mUserSession.getUser().getId().intValue()) { // 自己的
                        Intent intent = new Intent(getActivity(), PersonalHomeActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), PersonalOtherHomeActivity.class);
                        intent.putExtra("id", "" + mJiqiaoAdapter.getItemData(position).getUser_id());
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), PersonalOtherHomeActivity.class);
                    intent.putExtra("id", "" + mJiqiaoAdapter.getItemData(position).getUser_id());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemDianzanClick(View view, int pos) {
                MobileCommentVo m = mJiqiaoAdapter.getItemData(pos);
                if (mUserCache.isLogined()) {
                    MobileUserSession mUserSession = mUserCache.getmUserSession();
                    // 说明点过赞
                    if (m.getIs_praise() != null && m.getIs_praise() > 0) {
                        cancelPraise(mUserSession.getUser().getId(),
                                mUserSession.getToken(),
                                2,
                                m.getComment_id(),
                                pos);
                    } else {
                        submitPraise(mUserSession.getUser().getId(),
                                mUserSession.getToken(),
                                2,
                                m.getComment_id(),
                                pos);
                    }
                }
            }
        });
    }

    /**
     * Runs 500 ms after a right answer, when the page may already be detached. The null check then
     * skips the broadcast and the pager move.
     */
    private void toNext() {
        if (getActivity() == null) {
            return;
        }
        // 更新当前题目收藏，点赞，评论，做题等状态
        Intent broadcast = new Intent(POINT_UPDATED_BROADCAST_ACTION);
        getActivity().sendBroadcast(broadcast);

        // At the last question (current index at least size − 1), isLast is set and the pager
        // stays. Otherwise it moves forward one page.
        if (MyCollectedActivity.mViewpager.getCurrentItem() >= MyCollectedActivity.mExaminations.size() - 1 ||
                MyCollectedActivity.mViewpager.getCurrentItem() == MyCollectedActivity.mExaminations.size() - 1) {
            MyCollectedActivity.isLast = true;
        } else {
            MyCollectedActivity.mViewpager.setCurrentItem(MyCollectedActivity.mViewpager.getCurrentItem() + 1);
        }
    }

    /**
     * The alltype argument becomes ref_type and the page size is fixed at 20. A network error or a
     * non-200 code leaves the current list as it is.
     */
    private void queryComment(int page, int alltype, String examinationId, String userId) {
        Map<String, Object> par = new HashMap<>();
        par.put("page", page);
        par.put("pageSize", 20);
        par.put("star", "");
        par.put("has_img", "");
        par.put("ref_type", alltype);
        par.put("ref_id", examinationId);
        par.put("user_id", userId);
        par.put("query_user_id", "");
        mSubscription = NetworkUtil.getApiService()
                .queryComment(par)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(new Observer<ResultJson>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(final ResultJson t) {
                        if (t.getCode() == 200) {
                            if (t.getData() != null) {
                                // On page 1 the existing comments are cleared first. If page 1
                                // then returns no comments, the list stays empty, because
                                // initJiqiao only runs for a non-empty list.
                                if (page == 1 && mJiqiaoAdapter != null) {
                                    mJiqiaoAdapter.clearItems();
                                }
                                // data is turned back into JSON with Gson and read with org.json,
                                // so the "result" array can be taken out and mapped to
                                // MobileCommentVo with a TypeToken.
                                String json = GsonUtil.getGson().toJson(t.getData());
                                try {
                                    JSONObject pp = new JSONObject(json);
                                    if (pp.has("result") && !pp.isNull("result")) {
                                        JSONArray array = pp.getJSONArray("result");
                                        List<MobileCommentVo> comments = GsonUtil.getGson()
                                                .fromJson(array.toString(), new
                                                        TypeToken<List<MobileCommentVo>>() {
                                                        }.getType());
                                        if (comments != null && comments.size() > 0) {
                                            initJiqiao(comments);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }


    /**
     * On code 200 it updates the list item locally without reloading: praise_count + 1 (or 1 if
     * null) and is_praise = 1. Then only row pos is redrawn. pos is the position captured at tap
     * time.
     */
    private void submitPraise(int userId, String token, int refType, int refId, final int pos) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("client_type", "android");
        params.put("token", token);
        params.put("ref_type", refType);
        params.put("ref_id", refId);
        mSubscription = NetworkUtil.getApiService()
                .submitPraise(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(new Observer<ResultJson>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(final ResultJson t) {
                        if (t.getCode() == 200) {
                            MobileCommentVo m = mJiqiaoAdapter.getItemData(pos);
                            if (m.getPraise_count() != null) {
                                m.setPraise_count(m.getPraise_count() + 1);
                            } else {
                                m.setPraise_count(1);
                            }
                            m.setIs_praise(1);
                            mJiqiaoAdapter.notifyItemChanged(pos);
                        }
                    }
                });
    }

    /**
     * Mirrors submitPraise: on code 200 praise_count − 1 (or 0 if null), is_praise = 0 and row pos
     * is redrawn. Errors are ignored.
     */
    private void cancelPraise(int userId, String token, int refType, int refId, final int pos) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("client_type", "android");
        params.put("token", token);
        params.put("ref_type", refType);
        params.put("ref_id", refId);
        mSubscription = NetworkUtil.getApiService()
                .cancelPraise(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(new Observer<ResultJson>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(final ResultJson t) {
                        if (t.getCode() == 200) {
                            MobileCommentVo m = mJiqiaoAdapter.getItemData(pos);
                            if (m.getPraise_count() != null) {
                                m.setPraise_count(m.getPraise_count() - 1);
                            } else {
                                m.setPraise_count(0);
                            }
                            m.setIs_praise(0);
                            mJiqiaoAdapter.notifyItemChanged(pos);
                        }
                    }
                });
    }


    /**
     * Shows a progress dialog until the request ends. The dialog gets its content view after
     * show(), and the hint text is then found inside that layout. Both onNext and onError dismiss
     * it.
     */
    private void submitComment(int userId, String token, int refType, String refId, int star,
                               String content) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(getActivity()).create();
        }
        mAlertDialog.show();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(true); // 点击屏幕外不取消，按返回键可以取消
        mAlertDialog.setContentView(R.layout.progress_layout);
        TextView tv = (TextView) mAlertDialog.findViewById(R.id.hint_content);
        tv.setText("发布评论...");
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("client_type", "android");
        params.put("token", token);
        params.put("ref_type", refType); // 题目5
        params.put("ref_id", refId);
        params.put("star", star);
        params.put("content", content);
        params.put("imgs", "");
        mSubscription = NetworkUtil.getApiService()
                .submitComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(new Observer<ResultJson>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mAlertDialog != null) {
                            mAlertDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(final ResultJson t) {
                        if (mAlertDialog != null) {
                            mAlertDialog.dismiss();
                        }
                        // On code 200 the input is cleared and page 1 of the comments is reloaded,
                        // so the new comment shows up. Code −201 logs the user out and opens
                        // LoginActivity. Any other code only closes the dialog.
                        if (t.getCode() == 200) {
                            LecoUtil.showToast(getActivity(), "评论已发布");
                            mPinglunContent.setText("");
                            if (mUserCache.isLogined()) {
                                queryComment(1, 5, "" + mExamination.getId(), "" + mUserCache.getmUserSession().getUser().getId());
                            } else {
                                queryComment(1, 5, "" + mExamination.getId(), "");
                            }
                        } else if (t.getCode() == -201) {
                            // token 已过期   重新登录
                            mUserCache.logout();
                            // 请先登录
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Passes activity results to the Tencent SDK so iUiListener gets the outcome of a QQ share.
     * This only happens once a share has created mTencent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mTencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
    }

    /**
     * Sends the question id and "sgin", an MD5Base64 of the AES-encrypted id string. If encryption
     * throws, the request goes out without "sgin". The response code is read but not acted on.
     */
    private void uploadWrongExam(long localId) {
        Map<String, Object> params = new HashMap<>();
        params.put("exam_id", localId);
        try {
            params.put("sgin", LecoUtil.MD5Base64(AESCrypt.encrypt(AES_KEY, localId + "")));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        mSubscription = NetworkUtil.getApiService()
                .uploadWrongExam(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(new rx.Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultJson t) {
                        t.getCode();
                    }
                });
    }

    /**
     * 答题错误增加错题
     *
     * @param examination 所做的题目
     */
    private void addError(TExamination examination) {
        // 更新主界面题目收藏，点赞，评论，做题等状态
        Intent broadcast = new
                Intent(POINT_UPDATED_BROADCAST_ACTION);
        // The broadcast goes out before the question is updated. isLast is set only by position,
        // and unlike toNext the pager is never advanced here.
        getActivity().sendBroadcast(broadcast);
        if (MyCollectedActivity.mViewpager.getCurrentItem() >= MyCollectedActivity.mExaminations.size() - 1 ||
                MyCollectedActivity.mViewpager.getCurrentItem() == MyCollectedActivity.mExaminations.size() - 1) {
            MyCollectedActivity.isLast = true;
        } else {
            MyCollectedActivity.isLast = false;
        }
        // The VIP flag selects which error field is marked. error_count starts at 1 when null and
        // otherwise goes up by one. The question is then saved again through ExamDao.
        if (MyCollectedActivity.isVip) {
            examination.setErrored_vip(1L); // 记入错题
        } else {
            examination.setErrored(1L); // 记入错题
        }
        if (examination.getError_count() == null) {
            examination.setError_count(1L); // 错次1
        } else {
            examination.setError_count(examination.getError_count() + 1L); // 错次加1
        }
        ExamDao.insertExamination(examination);

        // Reported by local_id, after the local record is saved.
        uploadWrongExam(examination.getLocal_id());
    }

    /**
     * @param flag 分享给好友还是空间
     */
    private void shareToQQ(int flag) {
        // 生成分享题目背景图
        String path = ImageUtil.saveBitmap(ImageUtil.getBitmapFromView(mTopicLayout),
                "leco_" + mExamination.getId() + ".jpg");

        // A new Tencent instance is made for each share. It is kept in mTencent so
        // onActivityResult can forward the result.
        mTencent = Tencent.createInstance(QQ_APP_ID, getActivity());

        Bundle params = new Bundle();
        // Shares a local JPEG made by snapshotting mTopicLayout and saving it as "leco_<question
        // id>.jpg".
        params.putString("imageLocalUrl", path);
        // 应用名称
        params.putString("appName", getResources().getString(R.string.app_name));
        // qq类型  图片
        params.putInt("req_type", 5);
        // Flag 0 selects a QQ friend and any other value selects QQ Zone.
        if (flag == 0) {
            // qq好友
            params.putInt("cflag", 2);
        } else {
            // qq空间
            params.putInt("cflag", 1);
        }
        mTencent.shareToQQ(getActivity(), params, iUiListener);
    }

    /**
     * Shares a snapshot of mTopicLayout as the image. The 150×150 thumbnail is made from the
     * snapshot before the snapshot is recycled, since createScaledBitmap reads from it.
     */
    private void shareToweixin(int flag) {
        Bitmap bitmapFromView = ImageUtil.getBitmapFromView(mTopicLayout);
        WXImageObject imageObject = new WXImageObject(bitmapFromView);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        Bitmap bmp = Bitmap.createScaledBitmap(bitmapFromView, THUMB_SIZE, THUMB_SIZE, true);
        bitmapFromView.recycle();
        msg.thumbData = ImageUtil.bmpToByteArray(bmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id for this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Flag 0 sends to a WeChat chat and any other value posts to the timeline.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Reads "path" from the response data. A path that does not start with "http" is made absolute
     * with SERVER_URL, which also lets https paths through. A missing "path" throws JSONException,
     * which is caught, and nothing plays.
     */
    private void getExaminationTTS(String id) {
        Map<String, Object> par = new HashMap<>();
        par.put("id", id);
        mSubscription = NetworkUtil.getApiService()
                .getExaminationTTS(par)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(new rx.Observer<ResultJson>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(final ResultJson json) {
                        if (json.getCode() == 200) {
                            if (json.getData() != null) {
                                String a = GsonUtil.getGson().toJson(json.getData());
                                try {
                                    JSONObject jsonObject = new JSONObject(a);
                                    String path = jsonObject.getString("path");

                                    if (!path.startsWith("http")) {
                                        path = UrlConstant.SERVER_URL + path;
                                    }
                                    // The player in MyCollectedActivity is shared by all pages, so
                                    // a new track replaces whatever was playing.
                                    if (MyCollectedActivity.mPlayer != null) {
                                        MyCollectedActivity.mPlayer.play(path);
                                    } else {
                                        MyCollectedActivity.mPlayer = new Player(path);
                                        MyCollectedActivity.mPlayer.play(path);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Starts the resource download only after a tap, and noDoubleClick drops rapid repeated taps.
     */
    @OnClick(R.id.download_resource_tip)
    void clickDownloadResourceTip() {
        if (LecoUtil.noDoubleClick()) {
            downloadImageResources();
        }
    }

    /**
     * The hint stays visible only while the offline image package has not been downloaded. It is
     * checked once, in onCreateView.
     */
    private void checkImageResources() {
        if (mResourcesDownload.resourcesHasBeenDownload()) {
            mDownloadResourceTip.setVisibility(View.GONE);
        } else {
            mDownloadResourceTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The hint is hidden only on success. After a failure it stays visible so the user can tap it
     * again.
     */
    private void downloadImageResources() {
        mResourcesDownload.downloadResourceZip(getContext(), new ResourcesDownload.Listener() {
            @Override
            public void onComplete(boolean success) {
                if (success) {
                    mDownloadResourceTip.setVisibility(View.GONE);
                }
            }
        });
    }

}
