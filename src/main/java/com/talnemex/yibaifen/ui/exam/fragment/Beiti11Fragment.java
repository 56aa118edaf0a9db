/*
 * Shows one exam question inside a pager of questions, with its answers, explanation, comment
 * list, sharing buttons and spoken playback. onCreate reads the question from the arguments, and
 * onCreateView binds the views and then runs initTopic, initUI and checkImageResources in that
 * order. initTopic decrypts the title and loads the picture, and initUI builds a single- or
 * multi-choice answer list from exam_category_id. Exam2modelPagerActivity.mCanEdit decides between
 * answer mode and recite mode: answer mode grades taps and submissions, while recite mode only
 * marks the right options. Grading updates the static counters, question list, pager and player on
 * Exam2modelPagerActivity, saves through ExamDao and broadcasts a score update, so every page of
 * the pager shares that state.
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
import com.talnemex.yibaifen.ui.exam.activity.Exam2modelPagerActivity;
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

public class Beiti11Fragment extends UserInfoBasedFragment {

    /**
     * Action this fragment listens for while its view exists; onCreateView registers mReceiver for
     * it. Receiving it re-runs initUI, so the answer list is rebuilt from the current
     * Exam2modelPagerActivity.mCanEdit value without recreating the fragment.
     */
    public static final String EXAM_MODEL_UPDATED_BROADCAST_ACTION = "exam model updated broadcast action com.talnemex.yibaifen";

    /**
     * Question shown by this fragment, read from the arguments in onCreate. Nearly every method
     * dereferences it without a null check, so the fragment has to be created through newInstance
     * with a non-null item.
     */
    private TExamination mExamination;
    /**
     * Label that initUI sets to the question kind: multiple choice, single choice or true/false.
     */
    @BindView(R.id.type)
    RoundTextView mType;

    /**
     * Adapter for single-choice and true/false questions. initSingleAnswer replaces it each time
     * initUI runs.
     */
    private AnswerSingleSelectAdapter mSingleSelectAdapter;
    /**
     * Adapter for multi-choice questions. It must be built before setAnswer runs for category 3,
     * because setAnswer reads its item count; initMultiAnswer keeps that order.
     */
    private AnswerMultiSelectAdapter multiSelectAdapter;

    /**
     * Submit button for multi-choice answers. It is visible only in answer mode and only for
     * category 3, and it is hidden for single-choice questions.
     */
    @BindView(R.id.multi_submit)
    RoundTextView mSubmit;
    @BindView(R.id.explain_tv)
    TextView mExplain;
    @BindView(R.id.answer_tv)
    TextView mAnswer;

    /**
     * List of comments filled by initJiqiao after queryComment returns at least one entry.
     */
    @BindView(R.id.jiqiao_list)
    RecyclerView mJiqiaoList;
    @BindView(R.id.pinglun_content)
    EditText mPinglunContent;

    /**
     * Toggle label whose current text also serves as the expanded or collapsed state of
     * mJiqiaoList; see show().
     */
    @BindView(R.id.show_jiqiao)
    TextView mShowJiqotv;

    private JiqiaoAdapter mJiqiaoAdapter;


    /**
     * Rebuilds the answer area when the model-updated broadcast arrives. It is registered in
     * onCreateView and unregistered in onDestroyView, so it only fires while the views are bound.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initUI();
        }
    };
    /**
     * Container captured as a bitmap by both share methods, so whatever it holds on screen is what
     * gets shared.
     */
    @BindView(R.id.topic_layout)
    LinearLayout mTopicLayout;
    @BindView(R.id.topic_img)
    ImageView mImageView;
    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.answer_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.reply_item)
    LinearLayout mReplyItem;

    @BindView(R.id.explain_layout)
    LinearLayout mExplainLayout;

    @BindView(R.id.explain_img)
    ImageView mExplainImageView;

    /**
     * Tip that invites the user to download the image resources. checkImageResources shows it
     * until ResourcesDownload reports that they are present.
     */
    @BindView(R.id.download_resource_tip)
    TextView mDownloadResourceTip;
    /**
     * Handles the offline image resources. It is created in onCreateView before initTopic, because
     * the offline image branch needs mImagePath.
     */
    private ResourcesDownload mResourcesDownload;
    /**
     * Absolute path of the resource directory, without a trailing separator; initTopic appends a
     * file name that starts with "/".
     */
    private String mImagePath;


    /**
     * Stores the question under the key "type". onCreate reads the same key back, so both places
     * must change together.
     */
    public static Beiti11Fragment newInstance(TExamination item) {
        Beiti11Fragment fragment = new Beiti11Fragment();
        Bundle args = new Bundle();
        args.putSerializable("type", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mExamination stays null, and the setup steps that follow read it
        // unchecked.
        if (getArguments() != null) {
            mExamination = (TExamination) getArguments().getSerializable("type");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The user cache has to be ready before initUI, which checks the login state to decide
        // which user id goes into the comment query.
        mUserCache = UserCache.getInstance(getActivity());
        // Creates and registers the WeChat API handle that shareToweixin later uses to send image
        // messages.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        View view = inflater.inflate(R.layout.exam_beiti_layout, container, false);
        // Binding must come before any use of the @BindView fields below, including those in
        // initTopic and initUI.
        mUnbinder = ButterKnife.bind(this, view);
        IntentFilter filter = new IntentFilter(EXAM_MODEL_UPDATED_BROADCAST_ACTION);
        // The receiver is registered on the hosting activity, so onDestroyView has to unregister
        // it there to avoid leaking this fragment.
        getActivity().registerReceiver(mReceiver, filter);
        // Both nested lists are made non-focusable so they do not take focus when the layout is
        // built.
        mRecyclerView.setFocusable(false);
        mJiqiaoList.setFocusable(false);
        mExplainImageView.setVisibility(View.GONE);
        mResourcesDownload = new ResourcesDownload(getContext());
        mImagePath = mResourcesDownload.getResourceDir().getAbsolutePath();
        // The order matters: the title and picture come first, then the answer list and comment
        // query, then the download tip, which depends only on mResourcesDownload.
        initTopic();
        initUI();
        checkImageResources();
        return view;
    }

    /**
     * Opens the full-screen viewer with the question's picture as a one-item list starting at
     * index 0. It passes the raw show_img value, without the SERVER_URL prefix that initTopic
     * adds.
     */
    @OnClick(R.id.topic_img)
    void showBigImg() {
        // The action runs only when LecoUtil.noDoubleClick() returns true; the other click
        // handlers use the same guard.
        if (LecoUtil.noDoubleClick()) {
            ArrayList<String> list = new ArrayList<>();
            list.add(mExamination.getShow_img());
            Intent intent = new Intent(getActivity(), ImageActivity.class);
            intent.putStringArrayListExtra("pic", list);
            intent.putExtra("position", 0);
            startActivity(intent);
        }
    }

    /**
     * Toggles the comment list. When the label reads "收起" (collapse), the list is hidden and the
     * label becomes "展开" (expand). Any other label text, including whatever the layout starts
     * with, shows the list and sets the label to collapse.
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
     * Maps the four share buttons onto two methods. WeChat friend and QQ pass 0, while WeChat
     * moments and QQ zone pass 1, which selects the scene or cflag inside the called method.
     */
    @OnClick({R.id.share_wx, R.id.share_qq, R.id.share_qqzone, R.id.share_circle})
    void share(View view) {
        switch (view.getId()) {
            case R.id.share_wx:
                shareToweixin(0);
                break;
            case R.id.share_qq:
                shareToQQ(0);
                break;
            case R.id.share_qqzone:
                shareToQQ(1);
                break;
            case R.id.share_circle:
                shareToweixin(1);
                break;
        }
    }


    /**
     * Tears down in a fixed order: it unregisters the receiver, clears the topic image request,
     * frees Glide's memory cache, then clears the disk cache in the background, and calls super
     * only at the end, while getActivity() is still usable.
     */
    @Override
    public void onDestroyView() {
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
        }
        // Cancels the pending load and releases the bitmap held by mImageView before the memory
        // cache is cleared.
        Glide.clear(mImageView);
        System.gc();
        Glide.get(getActivity()).clearMemory();
        final Context appContext = getActivity().getApplicationContext();
        ThreadUtil.runInThread(new Runnable() {
            @Override
            public void run() {
                // The disk cache is cleared on a worker thread because clearDiskCache must not run
                // on the main thread. This uses the application context captured before the view
                // is gone.
                Glide.get(appContext).clearDiskCache();
            }
        });
        super.onDestroyView();
    }

    /**
     * Sets the title and the question picture. The title is the decrypted content with four
     * ideographic spaces (U+3000) in front, which indent the first line. The picture is hidden
     * when show_img is empty; otherwise the source depends on the stored question bank and on the
     * network.
     */
    private void initTopic() {
        mExplainImageView.setVisibility(View.GONE);
        try {
            // If decryption throws GeneralSecurityException, the title keeps its previous text and
            // the picture setup below still runs.
            mTitle.setText("\u3000\u3000\u3000\u3000" + AESCrypt.decrypt("YOUR_AES_KEY", mExamination.getContent()));

        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        try {
            // Any non-empty show_img makes the image visible before loading. If no branch below
            // loads anything, for example offline with a bank other than "7", the view stays
            // visible without a new picture.
            if (!TextUtils.isEmpty(mExamination.getShow_img())) {
                mImageView.setVisibility(View.VISIBLE);
                // The bank id comes from the local record with id 1. Only bank "7" has an offline
                // fallback that reads from the downloaded resource directory.
                if (LocalDao.queryById(1L).getUser_tiku_id().equals("7")) {
                    if (LecoUtil.isNetworkAvailable(getActivity())) {
                        // Online loads show a half-size thumbnail first, bypass the memory cache
                        // and keep the original source data in Glide's disk cache.
                        Glide.with(getActivity()).load(UrlConstant.SERVER_URL + mExamination.getShow_img())
                                .thumbnail(0.5f).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(mImageView);
                    } else {
                        // Keeps the "/" in the file name. For show_img "img/q/a12.png", index is 5
                        // and fileName is "/a12.png", so the path loaded is mImagePath +
                        // "/a12.png".
                        int index = mExamination.getShow_img().lastIndexOf("/");
                        String fileName = mExamination.getShow_img().substring(index, mExamination.getShow_img().length());
                        MLog.d("---------------------mImagePath --------------------------" + mImagePath);

                        if (mImagePath != null) {
                            MLog.d("---------------------mImagePath + url--------------------------" + mImagePath+ fileName);
                            Glide.with(this).load(mImagePath + fileName)
                                    .thumbnail(0.5f).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .into(mImageView);
                        }
                    }
                } else {
                    if (LecoUtil.isNetworkAvailable(getActivity())) {
                        Glide.with(this).load(UrlConstant.SERVER_URL + mExamination.getShow_img())
                                .thumbnail(0.5f).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(mImageView);
                    }
                }
            } else {
                mImageView.setVisibility(View.GONE);
            }
        } catch (OutOfMemoryError e) {
            //解决oom问题
            System.gc();
            initTopic();
        }
    }

    /**
     * Builds the answer list for the current mode and question type, sets whether the explanation
     * and comment area is visible, and then requests the first page of comments. It runs from
     * onCreateView and again each time the model-updated broadcast arrives.
     */
    private void initUI() {

        // Turns off vertical scrolling for the answer list so that it never scrolls inside its own
        // bounds.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        new DividerItemDecoration(getActivity(), 1, 2, R.color.line_color);
        try {
            mExplain.setText(mExamination.getAnalysis() + "");
            // In answer mode the explanation and comment area start hidden and are shown once the
            // question is answered; in recite mode they are shown at once.
            if (Exam2modelPagerActivity.mCanEdit) {
                mExplainLayout.setVisibility(View.GONE);
                mReplyItem.setVisibility(View.GONE);
            } else {
                mExplainLayout.setVisibility(View.VISIBLE);
                mReplyItem.setVisibility(View.VISIBLE);
            }
            // Category 3 uses the multi-select adapter. Category 1 is labelled single choice, and
            // every other value is labelled true/false; both share the single-select path.
            if (mExamination.getExam_category_id() == 3) {
                mType.setText("多选题");
                initMultiAnswer(mExamination);
            } else {// 单选 和判断
                if (mExamination.getExam_category_id() == 1) {
                    mType.setText("单选题");
                } else {
                    mType.setText("判断题");
                }
                initSingleAnswer(mExamination);
            }
        } catch (Exception e) {

        }
        // Requests page 1 of the comments for this question with ref_type 5. It passes the
        // logged-in user's id, or an empty string when nobody is logged in.
        if (mUserCache.isLogined()) {
            queryComment(1, 5, mExamination.getId() + "", mUserCache.getmUserSession().getUser().getId() + "");
        } else {
            queryComment(1, 5, mExamination.getId() + "", "");
        }
    }

    /**
     * Fills a new single-select adapter with the non-empty options An1 to An7 in order, then
     * restores a previous answer in answer mode or marks the right option in recite mode. The
     * grading switch and the recite marks map position i to An(i+1), which matches the list only
     * when the options are filled from An1 with no gaps.
     */
    private void initSingleAnswer(final TExamination examination) {
        mSubmit.setVisibility(View.GONE);
        mSingleSelectAdapter = new AnswerSingleSelectAdapter(getActivity(), examination);
        mSingleSelectAdapter.clearItems();
        // -1 means no option is selected; a restored or recited answer replaces it below.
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
        // Taps are enabled only in answer mode; recite mode tells the adapter to display the right
        // option instead.
        mSingleSelectAdapter.setEnableSelect(Exam2modelPagerActivity.mCanEdit);
        mSingleSelectAdapter.setBeiti(!Exam2modelPagerActivity.mCanEdit);
        if (Exam2modelPagerActivity.mCanEdit) {
            // A stored answer is the text of the chosen option, so the loop matches it against
            // each option's text. A match becomes the selection, the list is locked and the
            // explanation is revealed.
            if (!TextUtils.isEmpty(examination.getMy_answer())) {
                //我已经做过了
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
            //背题模式
            if (examination.getAn1_right() != null) {
                if (examination.getAn1_right() == 1) {
                    mSingleSelectAdapter.setCurrentSelect(0);
                }
            }
            if (examination.getAn2_right() != null) {
                if (examination.getAn2_right() == 1) {
                    mSingleSelectAdapter.setCurrentSelect(1);
                }
            }
            if (examination.getAn3_right() != null) {
                if (examination.getAn3_right() == 1) {
                    mSingleSelectAdapter.setCurrentSelect(2);
                }
            }

            if (examination.getAn4_right() != null) {
                if (examination.getAn4_right() == 1) {
                    mSingleSelectAdapter.setCurrentSelect(3);
                }
            }
            if (examination.getAn5_right() != null) {
                if (examination.getAn5_right() == 1) {
                    mSingleSelectAdapter.setCurrentSelect(4);
                }
            }


            if (examination.getAn6_right() != null) {
                if (examination.getAn6_right() == 1) {
                    mSingleSelectAdapter.setCurrentSelect(5);
                }
            }
            if (examination.getAn7_right() != null) {
                if (examination.getAn7_right() == 1) {
                    mSingleSelectAdapter.setCurrentSelect(6);
                }
            }

        }
        mRecyclerView.setAdapter(mSingleSelectAdapter);
        // Handles a single-choice tap in answer mode. It selects the option and locks the list,
        // saves the chosen text as both my_answer and is_answer in the shared list entry at the
        // pager's current index, persists it, then grades it. The write goes to the pager's
        // current entry rather than to mExamination, so the tapped page is assumed to be the one
        // on screen.
        mSingleSelectAdapter.setItemClickListener((view, position) -> {
            if (mSingleSelectAdapter.isEnableSelect()) {
                // The tap is ignored when isSelectDate() returns true.
                if (mSingleSelectAdapter.isSelectDate()) {
                    return;
                }
                mSingleSelectAdapter.setCurrentSelect(position);
                mSingleSelectAdapter.notifyItemRangeChanged(0, mSingleSelectAdapter.getItemCount());
                mSingleSelectAdapter.setEnableSelect(false);
                //设置答案
                Exam2modelPagerActivity.mExaminations.get(Exam2modelPagerActivity.mBeitiViewpager.getCurrentItem()).setMy_answer(mSingleSelectAdapter.getItemData(position));
                //更新到数据库
                TExamination item = Exam2modelPagerActivity.mExaminations.get(Exam2modelPagerActivity.mBeitiViewpager.getCurrentItem());
                item.setMy_answer(mSingleSelectAdapter.getItemData(position));
                item.setIs_answer(mSingleSelectAdapter.getItemData(position));
                ExamDao.insertExamination(item);

                // Grades the tap by the right flag of the matching option. A flag of 1 counts as
                // correct: mCount_OK goes up and the pager moves on after 500 ms. A flag of 0 or
                // null counts as wrong: mCount_ERROR goes up and addError records the mistake. For
                // example, tapping position 2 with An3_right == 1 is correct.
                switch (position) {
                    case 0:
                        if (examination.getAn1_right() != null) {
                            if (examination.getAn1_right() == 1) {
                                //恭喜对了
                                Exam2modelPagerActivity.mCount_OK++;
                                ThreadUtil.runInUIThread(() -> toNext(), 500);
                            } else {
                                //打错了
                                Exam2modelPagerActivity.mCount_ERROR++;
                                addError(item);
                            }
                        } else {
                            //打错了
                            Exam2modelPagerActivity.mCount_ERROR++;
                            addError(item);
                        }

                        break;
                    case 1:
                        if (examination.getAn2_right() != null) {
                            if (examination.getAn2_right() == 1) {
                                //恭喜对了
                                Exam2modelPagerActivity.mCount_OK++;
                                ThreadUtil.runInUIThread(() -> toNext(), 500);
                            } else {
                                Exam2modelPagerActivity.mCount_ERROR++;
                                //打错了
                                addError(item);
                            }
                        } else {
                            Exam2modelPagerActivity.mCount_ERROR++;
                            //打错了
                            addError(item);
                        }
                        break;
                    case 2:
                        if (examination.getAn3_right() != null) {
                            if (examination.getAn3_right() == 1) {
                                //恭喜对了
                                Exam2modelPagerActivity.mCount_OK++;
                                ThreadUtil.runInUIThread(() -> toNext(), 500);
                            } else {
                                //打错了
                                Exam2modelPagerActivity.mCount_ERROR++;
                                addError(item);
                            }
                        } else {
                            //打错了
                            Exam2modelPagerActivity.mCount_ERROR++;
                            addError(item);
                        }
                        break;
                    case 3:
                        if (examination.getAn4_right() != null) {
                            if (examination.getAn4_right() == 1) {
                                //恭喜对了
                                Exam2modelPagerActivity.mCount_OK++;

                                ThreadUtil.runInUIThread(() -> toNext(), 500);
                            } else {
                                //打错了
                                Exam2modelPagerActivity.mCount_ERROR++;
                                addError(item);
                            }
                        } else {
                            //打错了
                            Exam2modelPagerActivity.mCount_ERROR++;
                            addError(item);
                        }
                        break;
                    case 4:
                        if (examination.getAn5_right() != null) {
                            if (examination.getAn5_right() == 1) {
                                //恭喜对了
                                Exam2modelPagerActivity.mCount_OK++;
                                ThreadUtil.runInUIThread(() -> toNext(), 500);
                            } else {
                                //打错了
                                Exam2modelPagerActivity.mCount_ERROR++;
                                addError(item);
                            }
                        } else {
                            //打错了
                            Exam2modelPagerActivity.mCount_ERROR++;
                            addError(item);
                        }
                        break;
                    case 5:
                        if (examination.getAn6_right() != null) {
                            if (examination.getAn6_right() == 1) {
                                //恭喜对了
                                Exam2modelPagerActivity.mCount_OK++;
                                ThreadUtil.runInUIThread(() -> toNext(), 500);
                            } else {
                                //打错了
                                Exam2modelPagerActivity.mCount_ERROR++;
                                addError(item);
                            }
                        } else {
                            //打错了
                            Exam2modelPagerActivity.mCount_ERROR++;
                            addError(item);
                        }
                        break;
                    case 6:
                        if (examination.getAn7_right() != null) {
                            if (examination.getAn7_right() == 1) {
                                //恭喜对了
                                Exam2modelPagerActivity.mCount_OK++;
                                ThreadUtil.runInUIThread(() -> toNext(), 500);
                            } else {
                                //打错了
                                Exam2modelPagerActivity.mCount_ERROR++;
                                addError(item);
                            }
                        } else {
                            //打错了
                            Exam2modelPagerActivity.mCount_ERROR++;
                            addError(item);
                        }
                        break;
                }
                // The explanation and comment area open after every graded tap, whether the answer
                // was right or wrong.
                mExplainLayout.setVisibility(View.VISIBLE);
                mReplyItem.setVisibility(View.VISIBLE);
            }
        });
        setAnswer(examination);
    }

    /**
     * Fills a new multi-select adapter with the non-empty options An1 to An7, restores saved
     * selections in answer mode or marks every right option in recite mode, and then shows the
     * answer letters. The adapter is built from mExamination while the options come from the
     * parameter; initUI passes the same object for both.
     */
    private void initMultiAnswer(TExamination examination) {
        if (Exam2modelPagerActivity.mCanEdit) {
            mSubmit.setVisibility(View.VISIBLE);
        } else {
            mSubmit.setVisibility(View.GONE);
        }
        multiSelectAdapter = new AnswerMultiSelectAdapter(getActivity(), mExamination);
        multiSelectAdapter.clearItems();
        multiSelectAdapter.clearAllSelect();
        multiSelectAdapter.setBeiti(!Exam2modelPagerActivity.mCanEdit);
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
        //背题  控制能否点击
        //背题 我已经做过 不能点击
        multiSelectAdapter.setSelectedEnable(Exam2modelPagerActivity.mCanEdit);
        if (Exam2modelPagerActivity.mCanEdit) {
            if (!TextUtils.isEmpty(examination.getMy_answer())) {
                multiSelectAdapter.setSelectedEnable(false);
                //我已经做过
                for (int i = 0; i < multiSelectAdapter.getItemCount(); i++) {
                    // A stored multi-select answer is matched by whole ";"-separated entries, so
                    // an option whose text appears inside another option's text is not selected.
                    if ((";" + examination.getMy_answer()).contains(";" + multiSelectAdapter.getItemData(i) + ";")) {
                        multiSelectAdapter.addSelectPosition(i);
                    }
                }
            }
        } else {
            //背题模式
            if (examination.getAn1_right() != null) {
                if (examination.getAn1_right() == 1) {
                    multiSelectAdapter.addSelectPosition(0);
                }
            }
            if (examination.getAn2_right() != null) {
                if (examination.getAn2_right() == 1) {
                    multiSelectAdapter.addSelectPosition(1);
                }
            }
            if (examination.getAn3_right() != null) {
                if (examination.getAn3_right() == 1) {
                    multiSelectAdapter.addSelectPosition(2);
                }
            }

            if (examination.getAn4_right() != null) {
                if (examination.getAn4_right() == 1) {
                    multiSelectAdapter.addSelectPosition(3);
                }
            }
            if (examination.getAn5_right() != null) {
                if (examination.getAn5_right() == 1) {
                    multiSelectAdapter.addSelectPosition(4);
                }
            }


            if (examination.getAn6_right() != null) {
                if (examination.getAn6_right() == 1) {
                    multiSelectAdapter.addSelectPosition(5);
                }
            }
            if (examination.getAn7_right() != null) {
                if (examination.getAn7_right() == 1) {
                    multiSelectAdapter.addSelectPosition(6);
                }
            }
            // Recite mode only displays the right options, so selection stays locked.
            multiSelectAdapter.setSelectedEnable(false);
        }

        mRecyclerView.setAdapter(multiSelectAdapter);
        // Toggles the tapped option while selection is enabled and refreshes only that row.
        multiSelectAdapter.setItemClickListener((view, position) -> {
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
     * Saves and grades the multi-choice selection. At least two options must be chosen; otherwise
     * a toast asks the user to pick at least two answers. The answer is each selected option's
     * text followed by ";", in the order getMultiSelectPositions() returns, for example "A;C;". It
     * is stored on the shared list entry at the pager's current index and persisted before
     * grading.
     */
    @OnClick(R.id.multi_submit)
    void submitAnswer() {
        if (LecoUtil.noDoubleClick()) {
            if (Exam2modelPagerActivity.mCanEdit) {
                if (multiSelectAdapter.getMultiSelectPositions().size() >= 2) {
                    // The rows are refreshed and selection is locked first, so the options cannot
                    // change while the answer is saved and graded.
                    multiSelectAdapter.notifyItemRangeChanged(0, multiSelectAdapter.getItemCount());
                    multiSelectAdapter.setSelectedEnable(false);
                    String str = "";

                    for (Integer integer : multiSelectAdapter.getMultiSelectPositions()) {
                        str += multiSelectAdapter.getItemData(integer) + ";";
                    }

                    //设置答案
                    Exam2modelPagerActivity.mExaminations.get(Exam2modelPagerActivity.mBeitiViewpager.getCurrentItem()).setMy_answer(str);
                    //更新到数据库
                    TExamination item = Exam2modelPagerActivity.mExaminations.get(Exam2modelPagerActivity.mBeitiViewpager.getCurrentItem());
                    item.setMy_answer(str);
                    item.setIs_answer(str);
                    ExamDao.insertExamination(item);
                    //判题
                    String right_answer = "";
                    // Builds the right answer in the same text format from the right flags of the
                    // first getItemCount() options. For example, options A to D with An1 and An3
                    // flagged give "A;C;".
                    for (int i = 0; i < multiSelectAdapter.getItemCount(); i++) {
                        switch (i) {
                            case 0:
                                if (item.getAn1_right() != null) {
                                    if (item.getAn1_right() == 1) {
                                        right_answer += item.getAn1() + ";";
                                    }
                                }
                                break;
                            case 1:
                                if (item.getAn2_right() != null) {
                                    if (item.getAn2_right() == 1) {
                                        right_answer += item.getAn2() + ";";
                                    }
                                }
                                break;
                            case 2:
                                if (item.getAn3_right() != null) {
                                    if (item.getAn3_right() == 1) {
                                        right_answer += item.getAn3() + ";";
                                    }
                                }
                                break;
                            case 3:
                                if (item.getAn4_right() != null) {
                                    if (item.getAn4_right() == 1) {
                                        right_answer += item.getAn4() + ";";
                                    }
                                }
                                break;
                            case 4:
                                if (item.getAn5_right() != null) {
                                    if (item.getAn5_right() == 1) {
                                        right_answer += item.getAn5() + ";";
                                    }
                                }
                                break;
                            case 5:
                                if (item.getAn6_right() != null) {
                                    if (item.getAn6_right() == 1) {
                                        right_answer += item.getAn6() + ";";
                                    }
                                }
                                break;
                            case 6:
                                if (item.getAn7_right() != null) {
                                    if (item.getAn7_right() == 1) {
                                        right_answer += item.getAn7() + ";";
                                    }
                                }
                                break;
                        }
                    }
                    // This drops the trailing ";" that the loop above appends after every correct
                    // option. If no option is flagged as right, right_answer stays empty.
                    right_answer = right_answer.substring(0, Math.max(0, right_answer.length() - 1));
                    // Splitting gives the correct option texts, for example ["A", "C"]. If nothing
                    // is flagged, right_answer is "" and split returns one empty entry, which
                    // cannot match because the saved answer never contains ";;".
                    String[] split = right_answer.split(";");

                    int f = 0;

                    for (int i = 0; i < split.length; i++) {
                        // Each correct option must occur as a whole ";"-separated entry of the
                        // saved answer; the loop stops at the first miss, so f equals split.length
                        // only when every correct option was chosen.
                        if ((";" + item.getMy_answer()).contains(";" + split[i] + ";")) {
                            f++;
                        } else {
                            break;
                        }
                    }


                    // Correct only when every right option was chosen and no extra option was. For
                    // example, a saved answer of "C;A;" splits into 2 entries and matches both
                    // right options, so it passes; "A;B;C;" also matches both but has 3 entries,
                    // so it fails. A correct answer advances after 500 ms, and a wrong one goes
                    // through addError.
                    if (f == split.length && item.getMy_answer().split(";").length == split.length) {
                        //正确
                        Exam2modelPagerActivity.mCount_OK++;
                        ThreadUtil.runInUIThread(() -> toNext(), 500);
                    } else {
                        //打错了
                        Exam2modelPagerActivity.mCount_ERROR++;
                        addError(item);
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
     * Requests spoken audio for the question at the pager's current index, which is not
     * necessarily mExamination. Without a network connection it only shows a toast asking the user
     * to connect first.
     */
    @OnClick(2131297118)
    void yuyin() {
        if (LecoUtil.noDoubleClick()) {
            if (LecoUtil.isNetworkAvailable(getActivity())) {
                getExaminationTTS(Exam2modelPagerActivity.mExaminations.get(Exam2modelPagerActivity.mBeitiViewpager.getCurrentItem()).getId() + "");
            } else {
                LecoUtil.showToast(getActivity(), "请先联网");
            }

        }
    }

    /**
     * Posts the comment box text as a comment on this question with ref_type 5 and a star value of
     * 3. Empty text does nothing; a user who is not logged in gets a toast asking them to log in.
     */
    @OnClick(2131296899)
    void pinglun() {
        if (LecoUtil.noDoubleClick()) {
            if (!TextUtils.isEmpty(mPinglunContent.getText().toString())) {
                if (mUserCache.isLogined()) {
                    MobileUserSession session = mUserCache.getmUserSession();
                    submitComment(session.getUser().getId(), session.getToken(), 5, mExamination.getId() + "", 3, mPinglunContent.getText().toString());
                } else {
                    LecoUtil.showToast(getActivity(), "请先登录");
                }
            }
        }
    }

    /**
     * Replaces the comment adapter with a new one holding the given list and wires its two
     * callbacks. Tapping an entry opens the user's own home page when the comment's author is the
     * logged-in user, and otherwise the other user's page with the author's id. The praise
     * callback toggles praise only for a logged-in user.
     */
    private void initJiqiao(List<MobileCommentVo> jiqiaolist) {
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
        mJiqiaoAdapter.addItems(jiqiaolist);
        mJiqiaoList.setAdapter(mJiqiaoAdapter);
        mJiqiaoAdapter.setItemClickListener(new JiqiaoAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mUserCache.isLogined()) {
                    MobileUserSession session = mUserCache.getmUserSession();
                    // Both ids are compared through intValue(), so the numbers are compared rather
                    // than the boxed object references.
                    if (mJiqiaoAdapter.getItemData(position).getUser_id().intValue() == session.getUser().getId().intValue()) {
                        Intent intent = new Intent(getActivity(), PersonalHomeActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), PersonalOtherHomeActivity.class);
                        intent.putExtra("id", mJiqiaoAdapter.getItemData(position).getUser_id() + "");
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), PersonalOtherHomeActivity.class);
                    intent.putExtra("id", mJiqiaoAdapter.getItemData(position).getUser_id() + "");
                    startActivity(intent);
                }

            }

            @Override
            public void onItemDianzanClick(View view, int position) {
                MobileCommentVo item = mJiqiaoAdapter.getItemData(position);
                if (mUserCache.isLogined()) {
                    MobileUserSession session = mUserCache.getmUserSession();
                    // is_praise greater than 0 means the user has already praised this comment, so
                    // the tap cancels it; null or 0 adds praise. Both use ref_type 2 with the
                    // comment id.
                    if (item.getIs_praise() != null && item.getIs_praise() > 0) {
                        cancelPraise(session.getUser().getId(), session.getToken(), 2, item.getComment_id(), position);
                    } else {
                        submitPraise(session.getUser().getId(), session.getToken(), 2, item.getComment_id(), position);
                    }
                }

            }
        });
    }

    /**
     * Announces a score update and moves the pager forward by one page unless it is already on the
     * last question. It runs 500 ms after a correct answer, so it returns early when the fragment
     * is no longer attached by then.
     */
    private void toNext() {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent("exam dati model point updated broadcast action com.talnemex.yibaifen");
        getActivity().sendBroadcast(intent);
        if (Exam2modelPagerActivity.mBeitiViewpager.getCurrentItem() < Exam2modelPagerActivity.mExaminations.size() - 1
                && Exam2modelPagerActivity.mBeitiViewpager.getCurrentItem() != Exam2modelPagerActivity.mExaminations.size() - 1) {
            Exam2modelPagerActivity.mBeitiViewpager.setCurrentItem(Exam2modelPagerActivity.mBeitiViewpager.getCurrentItem() + 1);
        }
    }

    /**
     * Loads comments for one reference with a fixed page size of 20. The response data is
     * converted back to JSON so its "result" array can be parsed into MobileCommentVo items. On
     * page 1 the existing adapter is emptied first, so an empty result leaves the list blank,
     * while a non-empty result replaces the adapter through initJiqiao. Network errors are
     * ignored.
     */
    private void queryComment(int page, int ref_type, String ref_id, String user_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", 20);
        map.put("star", "");
        map.put("has_img", "");
        map.put("ref_type", ref_type);
        map.put("ref_id", ref_id);
        map.put("user_id", user_id);
        map.put("query_user_id", "");
        mSubscription = NetworkUtil.getApiService().queryComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultJson json) {
                        if (json.getCode() == 200) {
                            if (json.getData() != null) {
                                if (page == 1 && mJiqiaoAdapter != null) {
                                    mJiqiaoAdapter.clearItems();
                                }
                                String s = GsonUtil.getGson().toJson(json.getData());
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    if (jsonObject.has("result") && !jsonObject.isNull("result")) {
                                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                                        List<MobileCommentVo> baseItemList = GsonUtil.getGson().fromJson(jsonArray.toString(), new TypeToken<List<MobileCommentVo>>() {
                                        }.getType());
                                        if (baseItemList != null && baseItemList.size() > 0) {
                                            initJiqiao(baseItemList);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (json.getCode() == -201) {
                            mUserCache.logout();
                        }
                    }
                });
    }

    /**
     * Adds praise for a comment and, on success, updates the row locally instead of reloading the
     * list. The count goes up by one, starting from 1 when it is null, and is_praise is set to 1.
     * pos is the adapter position at the moment of the tap.
     */
    private void submitPraise(int userId, String token, int ref_type, int ref_id, final int pos) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("client_type", "android");
        map.put("token", token);
        map.put("ref_type", ref_type);
        map.put("ref_id", ref_id);
        mSubscription = NetworkUtil.getApiService().submitPraise(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultJson json) {
                        if (json.getCode() == 200) {
                            MobileCommentVo item = mJiqiaoAdapter.getItemData(pos);
                            if (item.getPraise_count() != null) {
                                item.setPraise_count(item.getPraise_count() + 1);
                            } else {
                                item.setPraise_count(1);
                            }
                            item.setIs_praise(1);
                            mJiqiaoAdapter.notifyItemChanged(pos);
                        } else if (json.getCode() == -201) {
                            mUserCache.logout();
                        }
                    }
                });
    }

    /**
     * Removes praise and, on success, lowers the local count by one (a null count becomes 0) and
     * sets is_praise to 0 before refreshing the row.
     */
    private void cancelPraise(int userId, String token, int ref_type, int ref_id, final int pos) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("client_type", "android");
        map.put("token", token);
        map.put("ref_type", ref_type);
        map.put("ref_id", ref_id);
        mSubscription = NetworkUtil.getApiService().cancelPraise(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultJson json) {
                        if (json.getCode() == 200) {
                            MobileCommentVo item = mJiqiaoAdapter.getItemData(pos);
                            if (item.getPraise_count() != null) {
                                item.setPraise_count(item.getPraise_count() - 1);
                            } else {
                                item.setPraise_count(0);
                            }
                            item.setIs_praise(0);
                            mJiqiaoAdapter.notifyItemChanged(pos);
                        } else if (json.getCode() == -201) {
                            mUserCache.logout();
                        }
                    }
                });
    }

    /**
     * Shows a progress dialog, posts the comment with no images, and closes the dialog on any
     * response or error. On success it clears the input box and reloads page 1 of the comments so
     * the new entry appears. The dialog is created once and reused across submissions.
     */
    private void submitComment(int userId, String token, int ref_type, String ref_id, int star, String content) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(getActivity()).create();
        }
        // The dialog is shown before setContentView, because an AlertDialog installs its own
        // content when it is first shown. Setting the layout afterwards keeps progress_layout, and
        // findViewById can then reach hint_content.
        mAlertDialog.show();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(true);
        mAlertDialog.setContentView(R.layout.progress_layout);
        TextView message = (TextView) mAlertDialog.findViewById(R.id.hint_content);
        message.setText("发布评论...");
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("client_type", "android");
        map.put("token", token);
        map.put("ref_type", ref_type);
        map.put("ref_id", ref_id);
        map.put("star", star);
        map.put("content", content);
        map.put("imgs", "");
        mSubscription = NetworkUtil.getApiService().submitComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                    public void onNext(ResultJson json) {
                        if (mAlertDialog != null) {
                            mAlertDialog.dismiss();
                        }
                        if (json.getCode() == 200) {
                            LecoUtil.showToast(getActivity(), "评论已发布");
                            mPinglunContent.setText("");
                            if (mUserCache.isLogined()) {
                                queryComment(1, 5, mExamination.getId() + "", mUserCache.getmUserSession().getUser().getId() + "");
                            } else {
                                queryComment(1, 5, mExamination.getId() + "", "");
                            }
                        } else if (json.getCode() == -201) {
                            mUserCache.logout();
                        }
                    }
                });
    }

    /**
     * No work is needed when the base class reports a user info update.
     */
    @Override
    public void onUserInfoUpdated(boolean success, int operation) {
    }

    /**
     * Receives the result of a QQ share, both through shareToQQ and through onActivityResult. A
     * completed share is silent; an error shows "share failed" and a cancel shows "share
     * cancelled".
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
     * Edge length in pixels of the square WeChat thumbnail; the shared picture is scaled to 150 by
     * 150 without keeping its aspect ratio.
     */
    private static final int THUMB_SIZE = 150;

    private IWXAPI api;

    /**
     * Passes the activity result on to the Tencent SDK so that iUiListener learns how the share
     * ended. mTencent stays null until the first QQ share, so results before that are not
     * forwarded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (mTencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
    }

    /**
     * Reports a wrongly answered question to the server in the background. The signature field
     * "sgin" is the MD5Base64 of the AES-encrypted id string; if encryption throws, the request
     * goes out without it. The response code is read and then discarded.
     */
    private void uploadWrongExam(long id) {
        Map map = new HashMap();
        map.put("exam_id", id);
        try {
            map.put("sgin", LecoUtil.MD5Base64(AESCrypt.encrypt("YOUR_AES_KEY", id + "")));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }

        mSubscription = NetworkUtil.getApiService().uploadWrongExam(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultJson json) {
                        json.getCode();
                    }
                });
    }

    /**
     * Records a wrong answer. It broadcasts a score update, sets errored to 1, increments
     * error_count (starting at 1 when it is null), saves the item and uploads it using local_id
     * rather than id. Callers have already saved the item with its answer, so it is written a
     * second time here.
     */
    private void addError(TExamination item) {
        Intent intent = new Intent("exam dati model point updated broadcast action com.talnemex.yibaifen");
        getActivity().sendBroadcast(intent);
        item.setErrored(1L);
        if (item.getError_count() == null) {
            item.setError_count(1L);
        } else {
            item.setError_count(item.getError_count() + 1L);
        }
        ExamDao.insertExamination(item);
        //异步上传错误试题到服务器
        uploadWrongExam(item.getLocal_id());
    }

    /**
     * Writes the right answer as letters in mAnswer. For multiple choice, the letters of all
     * flagged options among the first getItemCount() positions are joined; for example, An1 and
     * An3 flagged give "答案：AC". For other types each flagged option overwrites the text, so the
     * last flagged option wins, and if none is flagged mAnswer keeps its earlier text.
     */
    private void setAnswer(TExamination examination) {
        if (examination.getExam_category_id() == 3) {
            String an = "";
            for (int i = 0; i < multiSelectAdapter.getItemCount(); i++) {
                switch (i) {
                    case 0:
                        if (examination.getAn1_right() != null) {
                            if (examination.getAn1_right() == 1) {
                                an += "A";
                            }
                        }
                        break;
                    case 1:
                        if (examination.getAn2_right() != null) {
                            if (examination.getAn2_right() == 1) {
                                an += "B";
                            }
                        }
                        break;
                    case 2:
                        if (examination.getAn3_right() != null) {
                            if (examination.getAn3_right() == 1) {
                                an += "C";
                            }
                        }
                        break;
                    case 3:
                        if (examination.getAn4_right() != null) {
                            if (examination.getAn4_right() == 1) {
                                an += "D";
                            }
                        }
                        break;
                    case 4:
                        if (examination.getAn5_right() != null) {
                            if (examination.getAn5_right() == 1) {
                                an += "E";
                            }
                        }
                        break;
                    case 5:
                        if (examination.getAn6_right() != null) {
                            if (examination.getAn6_right() == 1) {
                                an += "F";
                            }
                        }
                        break;
                    case 6:
                        if (examination.getAn7_right() != null) {
                            if (examination.getAn7_right() == 1) {
                                an += "G";
                            }
                        }
                        break;
                }
            }
            mAnswer.setText("答案：" + an);
        } else {
            if (examination.getAn1_right() != null) {
                if (examination.getAn1_right() == 1) {
                    mAnswer.setText("答案：A");
                }
            }
            if (examination.getAn2_right() != null) {
                if (examination.getAn2_right() == 1) {
                    mAnswer.setText("答案：B");
                }
            }
            if (examination.getAn3_right() != null) {
                if (examination.getAn3_right() == 1) {
                    mAnswer.setText("答案：C");
                }
            }

            if (examination.getAn4_right() != null) {
                if (examination.getAn4_right() == 1) {
                    mAnswer.setText("答案：D");
                }
            }
            if (examination.getAn5_right() != null) {
                if (examination.getAn5_right() == 1) {
                    mAnswer.setText("答案：E");
                }
            }


            if (examination.getAn6_right() != null) {
                if (examination.getAn6_right() == 1) {
                    mAnswer.setText("答案：F");
                }
            }
            if (examination.getAn7_right() != null) {
                if (examination.getAn7_right() == 1) {
                    mAnswer.setText("答案：G");
                }
            }
        }

    }

    /**
     * Created again on every QQ share; before the first share it is null, and onActivityResult
     * checks for that.
     */
    private Tencent mTencent;
    private AlertDialog mAlertDialog;

    /**
     * Shares a snapshot of the question area to QQ. The bitmap is saved as "leco_<id>.jpg" and
     * passed as a local image path. type 0 sets cflag to 2 and any other value sets it to 1, and
     * the result arrives at iUiListener.
     */
    private void shareToQQ(int type) {
        Bitmap bitmap = ImageUtil.getBitmapFromView(mTopicLayout);
        String picPath = ImageUtil.saveBitmap(bitmap, "leco_" + mExamination.getId() + ".jpg");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", picPath);
        params.putString("appName", getResources().getString(R.string.app_name));
        params.putInt("req_type", 5);
        if (type == 0) {
            params.putInt("cflag", 2);
        } else {
            params.putInt("cflag", 1);
        }

        mTencent.shareToQQ(getActivity(), params, iUiListener);
    }

    /**
     * 分享到微信好友或者朋友圈
     *
     * @param type 聊天 0  0；朋友圈 1  WXSceneTimeline;
     */
    private void shareToweixin(int type) {
        Bitmap bitmap = ImageUtil.getBitmapFromView(mTopicLayout);
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // The thumbnail is scaled before bitmap.recycle(), because createScaledBitmap reads the
        // source pixels and a recycled bitmap cannot be read.
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        bitmap.recycle();
        msg.thumbData = ImageUtil.bmpToByteArray(thumbBitmap, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // type 0 sends to a chat session and any other value posts to moments.
        req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Fetches the audio path for a question and plays it through the player shared on
     * Exam2modelPagerActivity, creating that player the first time. A relative path gets
     * SERVER_URL in front, for example "tts/12.mp3" becomes SERVER_URL + "tts/12.mp3"; paths
     * starting with "http", which also covers "https", are used as they are. A response without
     * "path" throws JSONException, which is caught and printed.
     */
    private void getExaminationTTS(final String examId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", examId);
        mSubscription = NetworkUtil.getApiService().getExaminationTTS(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultJson json) {
                        if (json.getCode() == 200) {
                            if (json.getData() != null) {
                                String examData = GsonUtil.getGson().toJson(json.getData());
                                try {
                                    JSONObject obj = new JSONObject(examData);
                                    String path = obj.getString("path");
                                    if (!path.startsWith("http")) {
                                        path = UrlConstant.SERVER_URL + path;
                                    }
                                    if (Exam2modelPagerActivity.mPlayer != null) {
                                        Exam2modelPagerActivity.mPlayer.play(path);
                                    } else {
                                        Exam2modelPagerActivity.mPlayer = new Player(path);
                                        Exam2modelPagerActivity.mPlayer.play(path);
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
     * Starts the resource download when the tip is tapped, using the same double-click guard as
     * the other buttons.
     */
    @OnClick(R.id.download_resource_tip)
    void clickDownloadResourceTip(){
        if (LecoUtil.noDoubleClick()){
            downloadImageResources();
        }
    }

    /**
     * The tip stays visible until ResourcesDownload reports that the resources have been
     * downloaded; onCreateView checks this once.
     */
    private void checkImageResources() {
        if (mResourcesDownload.resourcesHasBeenDownload()) {
            mDownloadResourceTip.setVisibility(View.GONE);
        } else {
            mDownloadResourceTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Downloads the resource archive and hides the tip only on success, so after a failure the tip
     * remains available to try again. The topic picture is not reloaded here; the downloaded files
     * are used the next time initTopic runs.
     */
    private void downloadImageResources() {
        mResourcesDownload.downloadResourceZip(getContext(), new ResourcesDownload.Listener() {
            @Override
            public void onComplete(boolean isSuccess) {
                if (isSuccess) {
                    mDownloadResourceTip.setVisibility(View.GONE);
                }
            }
        });
    }
}
