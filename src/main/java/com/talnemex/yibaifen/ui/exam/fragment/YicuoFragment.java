/*
 * Shows one question of the practice set run by Yicuo100Activity and records the user's answer to
 * it. The question comes in through the fragment arguments, and onCreateView draws it. Drawing it
 * means decrypting the stem, loading its image, filling a single- or multi-select option list and
 * showing the right answer and analysis. A tap (single choice) or the submit button (multiple
 * choice) writes the answer into Yicuo100Activity.mExaminations and saves it with ExamDao. A right
 * answer adds to mCount_OK and moves the pager on after 500 ms; a wrong one adds to mCount_ERROR
 * and goes to addError, which marks, saves and uploads the question. The fragment and its activity
 * share state through Yicuo100Activity's static fields: isVip, mCanEdit, mExaminations,
 * mViewpager, mPlayer, isLast and the two counters.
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
import com.talnemex.yibaifen.ui.exam.activity.Yicuo100Activity;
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
 * One page of the pager. Build it with newInstance so that onCreate finds the question under the
 * "type" key before onCreateView renders it.
 */
public class YicuoFragment extends UserInfoBasedFragment {

    /**
     * Intent action that makes this fragment redraw itself. The receiver for it is registered on
     * the host activity in onCreateView and removed in onDestroyView.
     */
    public static final String yicuo_MODEL_UPDATED_BROADCAST_ACTION = "yicuo exam model updated broadcast action com.talnemex.yibaifen";

    /**
     * Redraws the whole page from mExamination by calling initUI, so the current values of
     * Yicuo100Activity.mCanEdit and isVip decide the mode again.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // initUI builds new option and tip adapters, so selections made earlier on this page
            // are shown again only as far as the stored my_answer restores them.
            initUI();
        }
    };
    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.type)
    RoundTextView mType;
    @BindView(R.id.answer_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.topic_img)
    ImageView mImageView;
    @BindView(R.id.topic_layout)
    LinearLayout mTopicLayout;
    @BindView(R.id.multi_submit)
    RoundTextView mSubmit;
    @BindView(R.id.reply_item)
    LinearLayout mReplyItem;
    @BindView(R.id.download_resource_tip)
    TextView mDownloadResourceTip;
    /**
     * Only one of the two answer adapters is built for a question: the single one for categories
     * other than 3, the multi one for category 3.
     */
    private AnswerSingleSelectAdapter mSingleSelectAdapter;
    /**
     * Stays null on single-choice pages. submitAnswer reads it, and the submit button that calls
     * it is hidden on those pages.
     */
    private AnswerMultiSelectAdapter multiSelectAdapter;
    /**
     * Holds the offline resource directory and reports whether the resource zip is already on the
     * device.
     */
    private ResourcesDownload mResourcesDownload;
    /**
     * Absolute path of the resource directory. The offline image branch of initTopic appends a
     * file name that starts with "/" to it.
     */
    private String mImagePath;
    @BindView(R.id.explain_img)
    ImageView mExplainImageView;
    @BindView(R.id.answer_tv)
    TextView mAnswer;
    @BindView(R.id.explain_tv)
    TextView mExplain;
    @BindView(R.id.jiqiao_list)
    RecyclerView mJiqiaoList;
    @BindView(R.id.show_jiqiao)
    TextView mShowJiqotv;
    @BindView(R.id.pinglun_content)
    EditText mPinglunContent;
    private JiqiaoAdapter mJiqiaoAdapter;
    /**
     * The question on this page. It is read from the "type" argument in onCreate and used by every
     * drawing and network method below.
     */
    private TExamination mExamination;
    /**
     * Side length in pixels of the square thumbnail attached to a WeChat share.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Created and registered in onCreateView; shareToweixin sends through it.
     */
    private IWXAPI api;//微信分享api对象
    @BindView(R.id.explain_layout)
    LinearLayout mExplainLayout;
    /**
     * Created on each QQ share. onActivityResult forwards results only once it is non-null.
     */
    private Tencent mTencent;
    /**
     * Progress dialog for posting a comment. It is built once and shown again on later
     * submissions.
     */
    private AlertDialog mAlertDialog;

    /**
     * Gets the QQ share result through Tencent.onActivityResultData. Success is silent; an error
     * or a cancel shows a toast.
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
     * Reads the question before any view exists, because onCreateView and initUI dereference
     * mExamination at once.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments mExamination stays null.
        if (getArguments() != null) {
            mExamination = (TExamination) getArguments().getSerializable("type");
        }
    }

    /**
     * The order of steps matters. mUserCache has to be set before initUI, which checks login for
     * the tip query. Views have to be bound before initUI touches them. mImagePath has to be known
     * before initTopic builds offline image paths.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mUserCache = UserCache.getInstance(getActivity());
        // The WeChat API object is created and the app id registered here, so a share can be sent
        // once this view exists.
        api = WXAPIFactory.createWXAPI(getActivity(), "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");

        View view = inflater.inflate(R.layout.exam_beiti_layout, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        IntentFilter filter = new IntentFilter(yicuo_MODEL_UPDATED_BROADCAST_ACTION);
        // The receiver is tied to the host activity, and onDestroyView has to unregister it from
        // that same activity.
        getActivity().registerReceiver(mReceiver, filter);

        // Neither the answer list nor the tip list takes focus.
        mRecyclerView.setFocusable(false);

        mJiqiaoList.setFocusable(false);
        mResourcesDownload = new ResourcesDownload(getContext());
        mImagePath = mResourcesDownload.getResourceDir().getAbsolutePath();

        // Draws the question, the options and the answer, and starts the tip query.
        initUI();

        // Shows the download tip only while the image resource pack is not on the device.
        checkImageResources();

        return view;
    }

    /**
     * Puts the question into the arguments under "type", where onCreate reads it. The object
     * therefore travels as a Serializable.
     */
    public static YicuoFragment newInstance(TExamination examination) {
        YicuoFragment fragment = new YicuoFragment();

        Bundle args = new Bundle();
        args.putSerializable("type", examination);
        fragment.setArguments(args);

        return fragment;
    }

    @OnClick(R.id.topic_img)
    void showBigImg() {
        // noDoubleClick guards against a second tap opening the viewer twice.
        if (LecoUtil.noDoubleClick()) {
            ArrayList<String> value = new ArrayList<>();
            // Passes the stored image path as it is, without the SERVER_URL prefix that initTopic
            // adds when it loads the image.
            value.add(mExamination.getShow_img());
            Intent intent = new Intent(getActivity(), ImageActivity.class);
            intent.putStringArrayListExtra("pic", value);
            // The viewer gets a one-item list and starts at index 0.
            intent.putExtra("position", 0);
            startActivity(intent);
        }
    }

    @OnClick(R.id.show_jiqiao)
    void show() {
        if (LecoUtil.noDoubleClick()) {
            // The button's label is the only record of the state: "收起" means the list is open, so
            // this tap hides it and the label becomes "展开". Any other label opens the list.
            if (mShowJiqotv.getText().toString().equals("收起")) {
                mJiqiaoList.setVisibility(View.GONE);
                mShowJiqotv.setText("展开");
            } else {
                mJiqiaoList.setVisibility(View.VISIBLE);
                mShowJiqotv.setText("收起");
            }
        }
    }

    @OnClick({R.id.share_wx, R.id.share_circle, R.id.share_qqzone, R.id.share_qq})
    void share(View view) {
        // The two WeChat buttons pass the SDK scene constants, and shareToweixin treats 0 as a
        // chat session and any other value as the timeline. For QQ, 1 means QZone and 0 means a
        // plain QQ share.
        switch (view.getId()) {
            case R.id.share_wx:
                shareToweixin(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.share_circle:
                shareToweixin(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.share_qqzone:
                shareToQQ(1);
                break;
            case R.id.share_qq:
                shareToQQ(0);
                break;
            default:
                break;
        }

    }

    /**
     * User-info events from the base class need no reaction on this page.
     */
    @Override
    public void onUserInfoUpdated(boolean success, int event) {

    }

    /**
     * Releases what onCreateView and the image loads took: the receiver, Glide's request on the
     * topic image, and Glide's memory and disk caches. super runs last.
     */
    @Override
    public void onDestroyView() {

        // mReceiver is assigned when the object is built and never set to null here, so the
        // receiver is unregistered every time.
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
        }

        Glide.clear(mImageView);

        // Asks the VM to collect garbage before the Glide memory cache is emptied.
        System.gc();

        Glide.get(getActivity()).clearMemory();
        // The application context is taken now, while getActivity() still returns the activity, so
        // the background task does not need the fragment or the activity later.
        final Context appContext = getActivity().getApplicationContext();
        // Glide's clearDiskCache has to run off the main thread, so it goes to ThreadUtil's
        // worker.
        ThreadUtil.runInThread(new Runnable() {
            @Override
            public void run() {
                Glide.get(appContext).clearDiskCache();
            }
        });

        super.onDestroyView();
    }

    /**
     * 更新题目信息
     */
    private void initTopic() {
        // VIP users in review mode (mCanEdit false) get the stem with keyword highlighting.
        // Everyone else gets the plain decrypted stem. The four leading full-width spaces indent
        // the first line of the title.
        if (Yicuo100Activity.isVip && !Yicuo100Activity.mCanEdit) {
            try {
                if (!TextUtils.isEmpty(mExamination.getKeywords())) {
                    // Content and keywords are both stored encrypted and decrypted with the same
                    // key. The decrypted keywords and the error color go to
                    // LecoUtil.matcherSearchTitle together with the indented stem.
                    mTitle.setText(LecoUtil.matcherSearchTitle(getResources().getColor(R.color.color_error), "　　　　" + AESCrypt.decrypt("YOUR_AES_KEY", mExamination.getContent()), AESCrypt.decrypt("YOUR_AES_KEY", mExamination.getKeywords())));
                } else {
                    mTitle.setText("　　　　" + AESCrypt.decrypt("YOUR_AES_KEY", mExamination.getContent()));
                }
            } catch (GeneralSecurityException e) {
                // If decryption fails, the title keeps its earlier text and the image part still
                // runs.
                e.printStackTrace();
            }
        } else {
            try {
                mTitle.setText("　　　　" + AESCrypt.decrypt("YOUR_AES_KEY", mExamination.getContent()));
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
        }

        // Image loading sits in its own try so that an OutOfMemoryError can be caught and the
        // whole method tried again.
        try {
            if (!TextUtils.isEmpty(mExamination.getShow_img())) {
                mImageView.setVisibility(View.VISIBLE);
                // Only when local record 1 has user_tiku_id "7" is there an offline fallback to
                // files in mImagePath. For other values the image is loaded only when the network
                // is up.
                if (LocalDao.queryById(1L).getUser_tiku_id().equals("7")) {
                    if (LecoUtil.isNetworkAvailable(getActivity())) {
                        // Online load from SERVER_URL plus the relative path. A half-size
                        // thumbnail shows first, the memory cache is skipped, and the source file
                        // is cached on disk.
                        Glide.with(this)
                                .load(UrlConstant.SERVER_URL + mExamination.getShow_img())
                                .thumbnail(0.5f)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(mImageView);
                    } else {
                        // Takes the file name from the stored path and keeps its leading slash.
                        // For "upload/exam/a1.png", lastIndexOf("/") gives 11 and substring(11,
                        // 18) gives "/a1.png", so the file loaded is mImagePath + "/a1.png".
                        String url = mExamination.getShow_img();

                        int position = url.lastIndexOf("/");

                        String imageName = url.substring(position, mExamination.getShow_img().length());

                        MLog.d("---------------------mImagePath --------------------------" + mImagePath);
                        // mImagePath comes from the resource directory in onCreateView. The check
                        // skips the load only if that path is null.
                        if (mImagePath != null) {
                            MLog.d("---------------------mImagePath + url--------------------------" + mImagePath + imageName);
                            Glide.with(this)
                                    .load(mImagePath + imageName)
                                    .thumbnail(0.5f)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .into(mImageView);
                        }
                    }
                } else {
                    // When the network is down here, the image view stays visible but nothing is
                    // loaded into it.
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
                // A question with no image hides the view, so no space is left empty.
                mImageView.setVisibility(View.GONE);
            }
        } catch (OutOfMemoryError error) {
            // After an OutOfMemoryError the method runs again from the start, so the title is set
            // a second time before the image is tried again.
            System.gc();
            initTopic();
        }
    }

    /**
     * 答案显示
     *
     * @param examination
     */
    private void setAnswer(TExamination examination) {
        // For multiple choice (category 3), the letters of every option marked right are joined in
        // order over the options in the multi adapter. With four options flagged 1, 0, 1, 0, the
        // text is "答案：AC". The loop runs over multiSelectAdapter.getItemCount(), so it needs the
        // adapter already filled, which is why initMultiAnswer calls this method last.
        if (examination.getExam_category_id() == 3) {
            String answer_mulity = "";
            // A loop index is a letter and a field number at once: index 0 is A and An1_right,
            // index 6 is G and An7_right. Indexes beyond the adapter's count are never looked at.
            for (int i = 0; i < multiSelectAdapter.getItemCount(); i++) {
                switch (i) {
                    case 0:
                        if (examination.getAn1_right() != null && examination.getAn1_right() == 1) {
                            answer_mulity += "A";
                        }
                        break;
                    case 1:
                        if (examination.getAn2_right() != null && examination.getAn2_right() == 1) {
                            answer_mulity += "B";
                        }
                        break;
                    case 2:
                        if (examination.getAn3_right() != null && examination.getAn3_right() == 1) {
                            answer_mulity += "C";
                        }
                        break;
                    case 3:
                        if (examination.getAn4_right() != null && examination.getAn4_right() == 1) {
                            answer_mulity += "D";
                        }
                        break;
                    case 4:
                        if (examination.getAn5_right() != null && examination.getAn5_right() == 1) {
                            answer_mulity += "E";
                        }
                        break;
                    case 5:
                        if (examination.getAn6_right() != null && examination.getAn6_right() == 1) {
                            answer_mulity += "F";
                        }
                        break;
                    case 6:
                        if (examination.getAn7_right() != null && examination.getAn7_right() == 1) {
                            answer_mulity += "G";
                        }
                        break;
                }
            }
            // If no option is marked right, the text is "答案：" with nothing after it.
            mAnswer.setText("答案：" + answer_mulity);
        } else {
            // For single choice and true/false, each right flag that is set overwrites the text,
            // so the last one set (in A to G order) wins. If none is set, mAnswer keeps whatever
            // text it had.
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
     * Renders the whole page: first the stem and image, then the option list in single or multi
     * mode, then a request for the tips. The receiver calls it again to redraw.
     */
    private void initUI() {
        initTopic();
        // The option list never scrolls by itself, so every option is laid out at full height
        // inside the page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(
                getActivity(), LinearLayoutManager.VERTICAL, 2, R.color.line_color);

        // Any exception while setting the analysis, the mode or the options is swallowed without a
        // trace, and the tip query below still runs.
        try {

            mExplain.setText(mExamination.getAnalysis() + "");

            // In answering mode (mCanEdit) the explanation and the reply area stay hidden until
            // the question is answered. In review mode they show at once.
            if (Yicuo100Activity.mCanEdit) {
                mExplainLayout.setVisibility(View.GONE);
                mReplyItem.setVisibility(View.GONE);
            } else {
                mExplainLayout.setVisibility(View.VISIBLE);
                mReplyItem.setVisibility(View.VISIBLE);
            }

            // Category 3 is multiple choice and 1 is single choice. Every other value is labeled
            // as a true/false question and uses the single-choice flow.
            if (mExamination.getExam_category_id() == 3) {
                mType.setText("多选题");
                initMultiAnswer(mExamination);
            } else {

                if (mExamination.getExam_category_id() == 1) {
                    mType.setText("单选题");
                } else {
                    mType.setText("判断题");
                }

                initSingleAnswer(mExamination);
            }
        } catch (Exception e) {
        }

        //查询技巧
        if (mUserCache.isLogined()) {
            // Asks for page 1 of the comments with ref type 5 for this question. Logged-out users
            // send an empty user id. pinglun posts new comments under the same ref type 5.
            queryComment(1, 5, "" + mExamination.getId(), mUserCache.getmUserSession().getUser().getId() + "");
        } else {
            queryComment(1, 5, "" + mExamination.getId(), "");
        }

    }

    /**
     * 单选
     */
    private void initSingleAnswer(TExamination examination) {
        // Single choice is answered by tapping an option, so the multi-select submit button is
        // hidden.
        mSubmit.setVisibility(View.GONE);
        mSingleSelectAdapter = new AnswerSingleSelectAdapter(getActivity(), examination);
        mSingleSelectAdapter.setVip(Yicuo100Activity.isVip);
        mSingleSelectAdapter.clearItems();
        // -1 means no option is selected yet.
        mSingleSelectAdapter.setCurrentSelect(-1);

        // Empty options are skipped, so the adapter holds only options that have text. They are
        // added in An1 to An7 order.
        if (!TextUtils.isEmpty(examination.getAn1()))
            mSingleSelectAdapter.addItem("" + examination.getAn1());
        if (!TextUtils.isEmpty(examination.getAn2()))
            mSingleSelectAdapter.addItem("" + examination.getAn2());
        if (!TextUtils.isEmpty(examination.getAn3()))
            mSingleSelectAdapter.addItem("" + examination.getAn3());
        if (!TextUtils.isEmpty(examination.getAn4()))
            mSingleSelectAdapter.addItem("" + examination.getAn4());
        if (!TextUtils.isEmpty(examination.getAn5()))
            mSingleSelectAdapter.addItem("" + examination.getAn5());
        if (!TextUtils.isEmpty(examination.getAn6()))
            mSingleSelectAdapter.addItem("" + examination.getAn6());
        if (!TextUtils.isEmpty(examination.getAn7()))
            mSingleSelectAdapter.addItem("" + examination.getAn7());


        // Options can be picked only in answering mode. The beiti flag is set in review mode.
        mSingleSelectAdapter.setEnableSelect(Yicuo100Activity.mCanEdit);
        mSingleSelectAdapter.setBeiti(!Yicuo100Activity.mCanEdit);

        // In answering mode, a question that already has a saved answer is restored. Its option is
        // selected, further picking is locked, and the explanation and replies are shown as if the
        // question had just been answered.
        if (Yicuo100Activity.mCanEdit) {
            if (!TextUtils.isEmpty(examination.getMy_answer())) {
                // The saved answer is matched by exact equality with the option text.
                for (int i = 0; i < mSingleSelectAdapter.getItemCount(); i++) {
                    if (examination.getMy_answer().equals(mSingleSelectAdapter.getItemData(i))) {
                        mSingleSelectAdapter.setCurrentSelect(i);
                        // All rows are refreshed so that the adapter can redraw every option
                        // against the new selection.
                        mSingleSelectAdapter.notifyItemRangeChanged(0, mSingleSelectAdapter.getItemCount());
                    }
                }
                mSingleSelectAdapter.setEnableSelect(false);

                mExplainLayout.setVisibility(View.VISIBLE);
                mReplyItem.setVisibility(View.VISIBLE);
            }
        } else {
            // In review mode the right option is preselected. If more than one flag is set, the
            // last one (An7 before An6 and so on) wins.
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
        // A tap counts only while picking is enabled and the adapter's isSelectDate() is false.
        // Once handled, picking is turned off, so a question can be answered only once per render.
        mSingleSelectAdapter.setItemClickListener((view, position) -> {
            if (mSingleSelectAdapter.isEnableSelect() && !mSingleSelectAdapter.isSelectDate()) {
                mSingleSelectAdapter.setCurrentSelect(position);
                mSingleSelectAdapter.notifyItemRangeChanged(0, mSingleSelectAdapter.getItemCount());
                mSingleSelectAdapter.setEnableSelect(false);


                // The answer is written to the entry of Yicuo100Activity.mExaminations at the
                // pager's current index, which this code treats as the page on screen. The same
                // text also goes into is_answer, and the entry is saved through ExamDao.
                Yicuo100Activity.mExaminations.get(Yicuo100Activity.mViewpager.getCurrentItem()).setMy_answer(mSingleSelectAdapter.getItemData(position));
                TExamination examination1 = Yicuo100Activity.mExaminations.get(Yicuo100Activity.mViewpager.getCurrentItem());
                examination1.setMy_answer(mSingleSelectAdapter.getItemData(position));
                examination1.setIs_answer(mSingleSelectAdapter.getItemData(position));
                ExamDao.insertExamination(examination1);

                // The tapped position is checked against the An(position+1)_right field. Tapping
                // position 2 on a question whose An3_right is 1 counts as right. A right answer
                // moves to the next page after 500 ms. A wrong one stays on the page and goes
                // through addError. Positions above 6 match no case and count as neither.
                switch (position) {
                    case 0:
                        if (examination.getAn1_right() != null && examination.getAn1_right() == 1) {
                            Yicuo100Activity.mCount_OK++;
                            ThreadUtil.runInUIThread(() -> toNext(), 500);
                        } else {
                            Yicuo100Activity.mCount_ERROR++;
                            addError(examination1);
                        }
                        break;
                    case 1:
                        if (examination.getAn2_right() != null && examination.getAn2_right() == 1) {
                            Yicuo100Activity.mCount_OK++;
                            ThreadUtil.runInUIThread(() -> toNext(), 500);
                        } else {
                            Yicuo100Activity.mCount_ERROR++;
                            addError(examination1);
                        }
                        break;
                    case 2:
                        if (examination.getAn3_right() != null && examination.getAn3_right() == 1) {
                            Yicuo100Activity.mCount_OK++;
                            ThreadUtil.runInUIThread(() -> toNext(), 500);
                        } else {
                            Yicuo100Activity.mCount_ERROR++;
                            addError(examination1);
                        }
                        break;
                    case 3:
                        if (examination.getAn4_right() != null && examination.getAn4_right() == 1) {
                            Yicuo100Activity.mCount_OK++;
                            ThreadUtil.runInUIThread(() -> toNext(), 500);
                        } else {
                            Yicuo100Activity.mCount_ERROR++;
                            addError(examination1);
                        }
                        break;
                    case 4:
                        if (examination.getAn5_right() != null && examination.getAn5_right() == 1) {
                            Yicuo100Activity.mCount_OK++;
                            ThreadUtil.runInUIThread(() -> toNext(), 500);
                        } else {
                            Yicuo100Activity.mCount_ERROR++;
                            addError(examination1);
                        }
                        break;
                    case 5:
                        if (examination.getAn6_right() != null && examination.getAn6_right() == 1) {
                            Yicuo100Activity.mCount_OK++;
                            ThreadUtil.runInUIThread(() -> toNext(), 500);
                        } else {
                            Yicuo100Activity.mCount_ERROR++;
                            addError(examination1);
                        }
                        break;
                    case 6:
                        if (examination.getAn7_right() != null && examination.getAn7_right() == 1) {
                            Yicuo100Activity.mCount_OK++;
                            ThreadUtil.runInUIThread(() -> toNext(), 500);
                        } else {
                            Yicuo100Activity.mCount_ERROR++;
                            addError(examination1);
                        }
                        break;
                }

                // The explanation and the reply area are shown after any answer, right or wrong.
                mExplainLayout.setVisibility(View.VISIBLE);
                mReplyItem.setVisibility(View.VISIBLE);
            }
        });

        // Runs after the adapter is filled, like the multi-choice path, so that both paths build
        // the answer text the same way.
        setAnswer(examination);
    }

    /**
     * 多选
     *
     * @param examination
     */
    private void initMultiAnswer(TExamination examination) {
        // Submitting exists only in answering mode. In review mode the right options are shown and
        // cannot be changed.
        if (Yicuo100Activity.mCanEdit) {
            mSubmit.setVisibility(View.VISIBLE);
        } else {
            mSubmit.setVisibility(View.GONE);
        }

        // The adapter gets mExamination while the options come from the parameter. initUI passes
        // mExamination, so both are the same object.
        multiSelectAdapter = new AnswerMultiSelectAdapter(getActivity(), mExamination);
        multiSelectAdapter.setVip(Yicuo100Activity.isVip);
        multiSelectAdapter.clearItems();
        multiSelectAdapter.clearAllSelect();
        multiSelectAdapter.setBeiti(!Yicuo100Activity.mCanEdit);

        // As with single choice, only options with text are added, in An1 to An7 order.
        if (!TextUtils.isEmpty(examination.getAn1()))
            multiSelectAdapter.addItem("" + examination.getAn1());
        if (!TextUtils.isEmpty(examination.getAn2()))
            multiSelectAdapter.addItem("" + examination.getAn2());
        if (!TextUtils.isEmpty(examination.getAn3()))
            multiSelectAdapter.addItem("" + examination.getAn3());
        if (!TextUtils.isEmpty(examination.getAn4()))
            multiSelectAdapter.addItem("" + examination.getAn4());
        if (!TextUtils.isEmpty(examination.getAn5()))
            multiSelectAdapter.addItem("" + examination.getAn5());
        if (!TextUtils.isEmpty(examination.getAn6()))
            multiSelectAdapter.addItem("" + examination.getAn6());
        if (!TextUtils.isEmpty(examination.getAn7()))
            multiSelectAdapter.addItem("" + examination.getAn7());

        // Picking starts enabled in answering mode and is turned off again below if a saved answer
        // exists.
        multiSelectAdapter.setSelectedEnable(Yicuo100Activity.mCanEdit);
        if (Yicuo100Activity.mCanEdit) {
            if (!TextUtils.isEmpty(examination.getMy_answer())) {
                multiSelectAdapter.setSelectedEnable(false);
                // The saved answer is a list of option texts, each followed by ";".
                for (int i = 0; i < multiSelectAdapter.getItemCount(); i++) {
                    // The saved answer is matched by whole ";"-separated entries, so an option
                    // whose text appears inside another selected option's text is not restored.
                    if ((";" + examination.getMy_answer()).contains(";" + multiSelectAdapter.getItemData(i) + ";")) {
                        multiSelectAdapter.addSelectPosition(i);
                    }
                }
            }
        } else {
            // Review mode selects every option marked right and then locks picking.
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
        // A tap toggles the option while picking is enabled, and only that row is redrawn. Nothing
        // is saved until submitAnswer runs.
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
     * 提交多选题答案
     */
    @OnClick(R.id.multi_submit)
    void submitAnswer() {
        // Runs only in answering mode. The debounce stops a double tap from counting the same
        // answer twice.
        if (LecoUtil.noDoubleClick() && Yicuo100Activity.mCanEdit) {

            // Fewer than two picks shows a toast and leaves the question open.
            if (multiSelectAdapter.getMultiSelectPositions().size() >= 2) {

                // Redraws every row before picking is locked, then saves and scores the answer.
                multiSelectAdapter.notifyItemRangeChanged(0, multiSelectAdapter.getItemCount());
                multiSelectAdapter.setSelectedEnable(false);


                // Joins the picked option texts in the order the adapter returns the positions,
                // each followed by ";". Picking "x" and "y" gives "x;y;".
                String myanswer = "";
                for (Integer i : multiSelectAdapter.getMultiSelectPositions()) {
                    myanswer += multiSelectAdapter.getItemData(i) + ";";
                }

                // As with single choice, the answer goes to the current pager entry. It is stored
                // in my_answer and is_answer and then saved.
                Yicuo100Activity.mExaminations.get(Yicuo100Activity.mViewpager.getCurrentItem()).setMy_answer(myanswer);
                TExamination examination = Yicuo100Activity.mExaminations.get(Yicuo100Activity.mViewpager.getCurrentItem());
                examination.setMy_answer(myanswer);
                examination.setIs_answer(myanswer);
                ExamDao.insertExamination(examination);

                // Builds the text of every option marked right in the same "text;" form, over the
                // options in the adapter.
                String allTrueAnswer = "";
                for (int i = 0; i < multiSelectAdapter.getItemCount(); i++) {
                    switch (i) {
                        case 0:
                            if (examination.getAn1_right() != null && examination.getAn1_right() == 1) {
                                allTrueAnswer += examination.getAn1() + ";";
                            }
                            break;
                        case 1:
                            if (examination.getAn2_right() != null && examination.getAn2_right() == 1) {
                                allTrueAnswer += examination.getAn2() + ";";
                            }
                            break;
                        case 2:
                            if (examination.getAn3_right() != null && examination.getAn3_right() == 1) {
                                allTrueAnswer += examination.getAn3() + ";";
                            }
                            break;
                        case 3:
                            if (examination.getAn4_right() != null && examination.getAn4_right() == 1) {
                                allTrueAnswer += examination.getAn4() + ";";
                            }
                            break;
                        case 4:
                            if (examination.getAn5_right() != null && examination.getAn5_right() == 1) {
                                allTrueAnswer += examination.getAn5() + ";";
                            }
                            break;
                        case 5:
                            if (examination.getAn6_right() != null && examination.getAn6_right() == 1) {
                                allTrueAnswer += examination.getAn6() + ";";
                            }
                            break;
                        case 6:
                            if (examination.getAn7_right() != null && examination.getAn7_right() == 1) {
                                allTrueAnswer += examination.getAn7() + ";";
                            }
                            break;
                    }
                }

                // Drops the trailing ";" left by the loop above, so "x;y;" becomes "x;y". If no
                // option is marked correct the string stays empty.
                if (allTrueAnswer.length() > 0) {
                    allTrueAnswer = allTrueAnswer.substring(0, allTrueAnswer.length() - 1);
                }

                // Splitting "x;y" gives ["x", "y"]. Splitting an empty string gives [""], whose
                // single empty entry can never be found as ";;" in the saved answer, so a question
                // with no option marked right is always scored wrong.
                String[] trueAnswer = allTrueAnswer.split(";");

                int count = 0;

                // The loop stops at the first correct option missing from the saved answer, so
                // count equals trueAnswer.length only when all of them are present. Each one must
                // match a whole ";"-separated entry of the saved answer.
                for (int i = 0; i < trueAnswer.length; i++) {
                    if ((";" + examination.getMy_answer()).contains(";" + trueAnswer[i] + ";")) {
                        count++;
                    } else {
                        break;
                    }
                }

                // Right means every right option was picked and nothing else was. With right
                // options "x;y", the saved answer "x;y;" splits into 2 entries (split drops the
                // trailing empty one) and is right. "x;y;z;" has 3 entries and is wrong.
                if (count == trueAnswer.length && examination.getMy_answer().split(";").length == trueAnswer.length) {
                    Yicuo100Activity.mCount_OK++;
                    ThreadUtil.runInUIThread(() -> toNext(), 500);
                } else {
                    Yicuo100Activity.mCount_ERROR++;
                    addError(examination);
                }

                // The explanation and replies open after a submitted answer, whatever the result.
                mExplainLayout.setVisibility(View.VISIBLE);
                mReplyItem.setVisibility(View.VISIBLE);


            } else {
                LecoUtil.showToast(getActivity(), "请至少选择两个答案！");
            }
        }
    }

    /**
     * 语音
     */
    @OnClick(2131297118)
    void yuyin() {
        // Needs a network connection. VIP users hear the recording at voice_path, and nothing
        // plays if that path is empty. Others get a synthesized reading whose path comes from
        // getExaminationTTS.
        if (LecoUtil.noDoubleClick()) {
            if (LecoUtil.isNetworkAvailable(getActivity())) {
                if (Yicuo100Activity.isVip) {
                    if (!TextUtils.isEmpty(Yicuo100Activity.mExaminations.get(Yicuo100Activity.mViewpager.getCurrentItem()).getVoice_path())) {
                        String s = UrlConstant.SERVER_URL + Yicuo100Activity.mExaminations.get(Yicuo100Activity.mViewpager.getCurrentItem()).getVoice_path();
                        // A single Player is shared through Yicuo100Activity.mPlayer. It is
                        // created on first use and reused by every page.
                        if (Yicuo100Activity.mPlayer != null) {
                            Yicuo100Activity.mPlayer.play(s);
                        } else {
                            Yicuo100Activity.mPlayer = new Player(s);
                            Yicuo100Activity.mPlayer.play(s);
                        }
                    }
                } else {
                    getExaminationTTS(Yicuo100Activity.mExaminations.get(Yicuo100Activity.mViewpager.getCurrentItem()).getId() + "");
                }
            } else {
                LecoUtil.showToast(getActivity(), "请先联网");
            }
        }
    }


    /**
     * 提交评论
     */
    @OnClick(R.id.pinglun_submit)
    void pinglun() {
        // Blank input is ignored with no message. A logged-out user gets a toast and nothing is
        // sent.
        if (LecoUtil.noDoubleClick()) {
            if (!TextUtils.isEmpty(mPinglunContent.getText().toString())) {
                if (mUserCache.isLogined()) {
                    MobileUserSession mUserSession = mUserCache.getmUserSession();
                    // Posts with ref type 5, the same one queryComment reads, and a fixed star
                    // value of 3.
                    submitComment(mUserSession.getUser().getId(), mUserSession.getToken(), 5, "" + mExamination.getId(), 3, mPinglunContent.getText().toString());
                } else {
                    LecoUtil.showToast(getActivity(), "请先登录");
                }
            }
        }
    }


    /**
     * 技巧列表
     */
    private void initJiqiao(List<MobileCommentVo> lists) {
        // Each call makes a new JiqiaoAdapter from the given list and puts it on the tip list, so
        // the list shows only the latest page fetched.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mJiqiaoList.setHasFixedSize(true);
        mJiqiaoList.setLayoutManager(linearLayoutManager);
        mJiqiaoList.setItemAnimator(new DefaultItemAnimator());

        mJiqiaoAdapter = new JiqiaoAdapter(getActivity());
        mJiqiaoAdapter.addItems(lists);
        mJiqiaoList.setAdapter(mJiqiaoAdapter);
        // Tapping a tip opens the viewer's own profile when the tip's author id equals the
        // logged-in user's id. Otherwise it opens the author's page with the id passed as a
        // string. Both ids are compared as int values.
        mJiqiaoAdapter.setItemClickListener(new JiqiaoAdapter.ItemClickListener() {
                                                @Override
                                                public void onItemClick(View view, int position) {
                                                    if (mUserCache.isLogined()) {
                                                        MobileUserSession mUserSession = mUserCache.getmUserSession();
                                                        if (mJiqiaoAdapter.getItemData(position).getUser_id().intValue() == mUserSession.getUser().getId().intValue()) {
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

                                                // The like button toggles. A comment with is_praise
                                                // above 0 gets a cancel request, any other gets a
                                                // like request. Both use ref type 2 and the comment
                                                // id. Logged-out taps do nothing.
                                                @Override
                                                public void onItemDianzanClick(View view, int position) {
                                                    MobileCommentVo mCommentVo = mJiqiaoAdapter.getItemData(position);
                                                    if (mUserCache.isLogined()) {
                                                        MobileUserSession mUserSession = mUserCache.getmUserSession();
                                                        if (mCommentVo.getIs_praise() != null && mCommentVo.getIs_praise() > 0) {
                                                            cancelPraise(mUserSession.getUser().getId(), mUserSession.getToken(), 2, mCommentVo.getComment_id(), position);
                                                        } else {

                                                            submitPraise(mUserSession.getUser().getId(), mUserSession.getToken(), 2, mCommentVo.getComment_id(), position);
                                                        }
                                                    }
                                                }
                                            }
        );
    }


    /**
     * 下一页
     */
    private void toNext() {
        // Runs 500 ms after a right answer, when the fragment may already be detached. Without an
        // activity it stops before broadcasting or moving the pager.
        if (getActivity() == null) {
            return;
        }
        // Tells receivers registered for this action that the score changed, before the page
        // moves.
        Intent intent = new Intent("exam yicuo model point updated broadcast action com.talnemex.yibaifen");
        getActivity().sendBroadcast(intent);
        // Moves the pager one page forward unless it is on the last question. With 10 questions,
        // index 8 goes to 9, while index 9 sets isLast to true and stays.
        if (Yicuo100Activity.mViewpager.getCurrentItem() < Yicuo100Activity.mExaminations.size() - 1) {
            if (Yicuo100Activity.mViewpager.getCurrentItem() != Yicuo100Activity.mExaminations.size() - 1) {
                Yicuo100Activity.mViewpager.setCurrentItem(Yicuo100Activity.mViewpager.getCurrentItem() + 1);
            } else {
                Yicuo100Activity.isLast = true;
            }
        } else {
            Yicuo100Activity.isLast = true;
        }
    }

    /**
     * 查询评论/技巧
     *
     * @param page
     * @param refType
     * @param refId
     * @param userId
     */
    private void queryComment(final int page, int refType, String refId, String userId) {

        // Asks for 20 comments per page. Empty strings leave the star, image and query-user
        // filters open.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", page);
        map.put("pageSize", 20);
        map.put("star", "");
        map.put("has_img", "");
        map.put("ref_type", refType);
        map.put("ref_id", refId);
        map.put("user_id", userId);
        map.put("query_user_id", "");

        // The request runs on an IO thread and its result is delivered on the main thread, where
        // the adapter is touched. Each new request replaces the subscription kept in
        // mSubscription.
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
                    public void onNext(ResultJson resultJson) {

                        // Only code 200 with data is used. Network errors and other codes leave
                        // the current tips as they are.
                        if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                            // Page 1 empties the current adapter first. If the new page is then
                            // empty, the list stays empty, because initJiqiao is not called.
                            if (page == 1 && mJiqiaoAdapter != null) {
                                mJiqiaoAdapter.clearItems();
                            }
                            // The data is turned back into JSON with Gson and read again to get
                            // the "result" array, which is then mapped to MobileCommentVo items.
                            String s = GsonUtil.getGson().toJson(resultJson.getData());
                            try {
                                JSONObject object = new JSONObject(s);
                                if (object.has("result") && !object.isNull("result")) {
                                    JSONArray array = object.getJSONArray("result");
                                    List<MobileCommentVo> list_temp = GsonUtil.getGson().fromJson(array.toString(), new TypeToken<List<MobileCommentVo>>() {
                                    }.getType());
                                    if (list_temp != null && list_temp.size() > 0) {
                                        initJiqiao(list_temp);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 提交点赞
     *
     * @param user_id
     * @param token
     * @param ref_type
     * @param ref_id
     * @param position
     */
    private void submitPraise(int user_id, String token, int ref_type, int ref_id, int position) {
        // Sends the like for the comment given by ref_id. On success only the local row changes,
        // with no new fetch.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", user_id);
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
                    public void onNext(ResultJson resultJson) {
                        // On code 200 the count goes up by one, a null count becoming 1, and the
                        // row is marked liked. position must still point to the same row when the
                        // answer comes back.
                        if (resultJson.getCode() == 200) {
                            MobileCommentVo mVo = mJiqiaoAdapter.getItemData(position);
                            if (mVo.getPraise_count() != null) {
                                mVo.setPraise_count(mVo.getPraise_count() + 1);
                            } else {
                                mVo.setPraise_count(1);
                            }

                            mVo.setIs_praise(1);

                            mJiqiaoAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    /**
     * 取消点赞
     *
     * @param user_id
     * @param token
     * @param ref_type
     * @param ref_id
     * @param position
     */
    private void cancelPraise(int user_id, String token, int ref_type, int ref_id, int position) {
        // Reverses submitPraise with the same parameters.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", user_id);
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
                    public void onNext(ResultJson resultJson) {
                        // On code 200 the count goes down by one, a null count becoming 0, and the
                        // row is marked not liked.
                        if (resultJson.getCode() == 200) {
                            MobileCommentVo mVo = mJiqiaoAdapter.getItemData(position);
                            if (mVo.getPraise_count() != null) {
                                mVo.setPraise_count(mVo.getPraise_count() - 1);
                            } else {
                                mVo.setPraise_count(0);
                            }

                            mVo.setIs_praise(0);

                            mJiqiaoAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }


    /**
     * 提交评论
     *
     * @param user_id
     * @param token
     * @param ref_type
     * @param ref_id
     * @param star
     * @param content
     */
    private void submitComment(int user_id, String token, int ref_type, String ref_id, int star, String content) {
        // The progress dialog can be closed with back but not by a touch outside it. The progress
        // layout is set after show() and its hint text is taken from that layout.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(getActivity()).create();
        }
        mAlertDialog.show();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(true);
        mAlertDialog.setContentView(R.layout.progress_layout);

        TextView mHintContent = (TextView) mAlertDialog.findViewById(R.id.hint_content);
        mHintContent.setText("发布评论...");

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", user_id);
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
                        // A network error only closes the dialog; the typed text stays in the box.
                        if (mAlertDialog != null) {
                            mAlertDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        if (mAlertDialog != null) {
                            mAlertDialog.dismiss();
                        }
                        // Code 200 clears the input and reloads page 1 so that the new comment
                        // shows. Code -201 logs the user out and opens the login screen. Any other
                        // code only closes the dialog.
                        if (resultJson.getCode() == 200) {
                            LecoUtil.showToast(getActivity(), "评论已发布");
                            mPinglunContent.setText("");
                            if (mUserCache.isLogined()) {
                                queryComment(1, 5, "" + mExamination.getId(), mUserCache.getmUserSession().getUser().getId() + "");
                            } else {
                                queryComment(1, 5, "" + mExamination.getId(), "");
                            }
                        } else if (resultJson.getCode() == -201) {
                            mUserCache.logout();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Hands the share result to the Tencent SDK so that iUiListener gets it. This happens only
     * after a QQ share has created mTencent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mTencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
    }

    /**
     * 上傳錯題
     *
     * @param exam_id
     */
    private void uploadWrongExam(long exam_id) {
        // Sends the question id with a "sgin" value: MD5Base64 of the id string encrypted with the
        // AES key. If encryption throws, the request goes out without "sgin". The response is not
        // acted on.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("exam_id", exam_id);
        try {
            map.put("sgin", LecoUtil.MD5Base64(AESCrypt.encrypt("YOUR_AES_KEY", exam_id + "")));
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
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200) {
                        }
                    }
                });
    }

    /**
     * 添加错题
     *
     * @param examination1
     */
    private void addError(TExamination examination1) {
        // Sends the same score broadcast as toNext. The page does not move, but isLast is set,
        // true only when the pager is on the last question.
        Intent intent = new Intent("exam yicuo model point updated broadcast action com.talnemex.yibaifen");
        getActivity().sendBroadcast(intent);
        if (Yicuo100Activity.mViewpager.getCurrentItem() < Yicuo100Activity.mExaminations.size() - 1) {
            if (Yicuo100Activity.mViewpager.getCurrentItem() != Yicuo100Activity.mExaminations.size() - 1) {
                Yicuo100Activity.isLast = false;
            } else {
                Yicuo100Activity.isLast = true;
            }
        } else {
            Yicuo100Activity.isLast = true;
        }

        // VIP and non-VIP wrong answers are marked in separate fields (errored_vip and errored),
        // so each kind of user has its own wrong-question list.
        if (Yicuo100Activity.isVip) {
            examination1.setErrored_vip(1L);
        } else {
            examination1.setErrored(1L);
        }

        // error_count starts at 1 when it is null and otherwise goes up by one. Two misses on a
        // fresh question give 2.
        if (examination1.getError_count() == null) {
            examination1.setError_count(1L);
        } else {
            examination1.setError_count(examination1.getError_count() + 1L);
        }

        ExamDao.insertExamination(examination1);

        // The upload sends the local row id, not the server id used by the comment and voice
        // requests.
        long model_id = examination1.getLocal_id();

        uploadWrongExam(model_id);
    }

    /**
     * 分享到QQ/QQ空間
     */
    private void shareToQQ(int flag) {
        // Saves a picture of the topic layout as "topic_<id>.jpg" and shares that local file as an
        // image. Flag 0 hides the QZone item and any other value opens QZone directly.
        String url = ImageUtil.saveBitmap(ImageUtil.getBitmapFromView(mTopicLayout), "topic_" + mExamination.getId() + ".jpg");
        mTencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", getActivity());
        Bundle bundle = new Bundle();
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, url);
        bundle.putString("appName", getResources().getString(R.string.app_name));
        bundle.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        if (flag == 0) {
            bundle.putInt("cflag", QQShare.SHARE_TO_QQ_FLAG_QZONE_ITEM_HIDE);
        } else {
            bundle.putInt("cflag", QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
        }
        mTencent.shareToQQ(getActivity(), bundle, iUiListener);
    }

    /**
     * 分享到微信
     */
    private void shareToweixin(int flag) {
        //初始化WXImageObject和WXMediaMessage对象
        Bitmap bmp = ImageUtil.getBitmapFromView(mTopicLayout);
        // The image object and the thumbnail are both made from bmp before bmp is recycled. The
        // thumbnail is a fixed 150 by 150 square whatever the shape of the layout.
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = ImageUtil.bmpToByteArray(thumbBmp, true);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is the transaction id of the request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The flag that share() passes is compared with 0: 0 sends to a chat session, any other
        // value to the timeline.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Asks the server for a synthesized reading of the question. A "path" that does not start with
     * "http" gets SERVER_URL in front, and the result plays through the shared Player. A reply
     * without "path" throws a JSONException, which is caught, so nothing plays.
     */
    private void getExaminationTTS(String id) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);

        mSubscription = NetworkUtil.getApiService().getExaminationTTS(map)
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
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                            String s = GsonUtil.getGson().toJson(resultJson.getData());
                            try {
                                JSONObject json = new JSONObject(s);
                                String path = json.getString("path");
                                if (!path.startsWith("http")) {
                                    path = UrlConstant.SERVER_URL + path;
                                }

                                if (Yicuo100Activity.mPlayer != null) {
                                    Yicuo100Activity.mPlayer.play(path);
                                } else {
                                    Yicuo100Activity.mPlayer = new Player(path);
                                    Yicuo100Activity.mPlayer.play(path);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.download_resource_tip)
    void clickDownloadResourceTip() {
        // The debounce stops a double tap from starting two downloads of the resource zip.
        if (LecoUtil.noDoubleClick()) {
            downloadImageResources();
        }
    }

    private void checkImageResources() {
        // Checked once when the view is created. The tip stays until the pack is on the device.
        if (mResourcesDownload.resourcesHasBeenDownload()) {
            mDownloadResourceTip.setVisibility(View.GONE);
        } else {
            mDownloadResourceTip.setVisibility(View.VISIBLE);
        }
    }

    private void downloadImageResources() {
        mResourcesDownload.downloadResourceZip(getContext(), new ResourcesDownload.Listener() {
            @Override
            public void onComplete(boolean success) {
                // Only a successful download hides the tip. After a failure it stays visible so
                // the user can tap again.
                if (success) {
                    mDownloadResourceTip.setVisibility(View.GONE);
                }
            }
        });
    }
}
