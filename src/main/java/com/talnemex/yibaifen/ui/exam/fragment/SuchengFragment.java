/*
 * Shows one exam question inside the pager of SuchengActivity and lets the user answer it, review
 * it, discuss it, hear it read aloud and share it as an image. onCreate takes the TExamination
 * from the arguments. onCreateView then sets up the user cache, the WX API, the update receiver
 * and the resource folder, and calls initUI. initUI decrypts and shows the question text and
 * picture, builds a single- or multi-select answer list, and loads the first page of comments. In
 * answer mode a choice is saved through ExamDao and scored in the static counters of
 * SuchengActivity: a right answer moves the pager on after 500 ms, and a wrong one goes through
 * addError. State is shared with the host through the static fields of SuchengActivity (isVip,
 * mCanEdit, mExaminations, mViewpager, mCount_OK, mCount_ERROR, isLast, mPlayer).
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
import com.talnemex.yibaifen.ui.exam.activity.SuchengActivity;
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
import java.util.Arrays;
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
 * One instance exists per question page. Most behaviour switches on two static flags of
 * SuchengActivity: mCanEdit selects answer mode against review mode, and isVip selects keyword
 * highlighting, the stored voice file and the errored_vip flag.
 */
public class SuchengFragment extends UserInfoBasedFragment {

    /**
     * A broadcast with this action makes mReceiver rebuild the whole page. The receiver is
     * registered in onCreateView and unregistered in onDestroyView.
     */
    public static final String sucheng_MODEL_UPDATED_BROADCAST_ACTION = "sucheng exam model updated broadcast action com.talnemex.yibaifen";
    /**
     * This is the question shown on the page, read from the "type" argument in onCreate. It stays
     * null if the fragment was made without arguments, and every builder method reads it.
     */
    private TExamination mExamination;
    /**
     * A new adapter is made on each initSingleAnswer call, so a rebuild from the receiver drops
     * any earlier selection state.
     */
    private AnswerSingleSelectAdapter mSingleSelectAdapter;
    @BindView(R.id.answer_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.topic_layout)
    LinearLayout mTopicLayout;
    @BindView(R.id.answer_tv)
    TextView mAnswer;
    @BindView(R.id.explain_tv)
    TextView mExplain;
    @BindView(R.id.type)
    RoundTextView mType;
    @BindView(R.id.topic_img)
    ImageView mImageView;
    @BindView(R.id.explain_layout)
    LinearLayout mExplainLayout;
    @BindView(R.id.multi_submit)
    RoundTextView mSubmit;
    @BindView(R.id.download_resource_tip)
    TextView mDownloadResourceTip;
    @BindView(R.id.explain_img)
    ImageView mExplainImageView;
    /**
     * Assigned only when the question is multi-select (category 3). submitAnswer and setAnswer's
     * category 3 branch read it.
     */
    private AnswerMultiSelectAdapter multiSelectAdapter;
    /**
     * Created and registered in onCreateView; shareToweixin sends its request through it.
     */
    private IWXAPI api;
    /**
     * Stays null until the first shareToQQ call. onActivityResult forwards results to the QQ SDK
     * only once it is set.
     */
    private Tencent mTencent;
    // 缩略图宽高
    private static final int THUMB_SIZE = 150;

    @BindView(R.id.show_jiqiao)
    TextView mShowJiqotv;
    @BindView(R.id.jiqiao_list)
    RecyclerView mJiqiaoList;
    @BindView(R.id.pinglun_content)
    EditText mPinglunContent;
    @BindView(R.id.reply_item)
    LinearLayout mReplyItem;
    /**
     * Replaced by a new adapter on every non-empty comment page. It stays null until one arrives,
     * which is why queryComment checks it before clearing.
     */
    private JiqiaoAdapter mJiqiaoAdapter;
    /**
     * The progress dialog for submitComment is built on first use and then reused for later
     * submissions.
     */
    private AlertDialog mAlertDialog;

    /**
     * The absolute path of the downloaded resource folder. Offline pictures are loaded from this
     * path joined with the picture's file name.
     */
    private String mImagePath;
    /**
     * Owns the resource folder and the zip download. It must exist before mImagePath and
     * checkImageResources are set up.
     */
    private ResourcesDownload mResourcesDownload;

    /**
     * Runs before onCreateView, so mExamination is already set when initUI reads it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments mExamination stays null.
        if (getArguments() != null) {
            mExamination = (TExamination) getArguments().getSerializable("type");
        }
    }

    /**
     * The order matters: mUserCache must be set before initUI asks whether the user is logged in,
     * ButterKnife must bind the views before anything touches them, and mResourcesDownload must
     * exist before mImagePath and checkImageResources use it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mUserCache = UserCache.getInstance(getActivity());

        // The app is registered with the WX API here, before any share request is sent.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");

        View view = inflater.inflate(R.layout.exam_beiti_layout, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        // The receiver is registered on the host activity, not the fragment, so it stays live
        // until onDestroyView unregisters it. Each new view registers it once.
        IntentFilter intentFilter = new IntentFilter(SuchengFragment.sucheng_MODEL_UPDATED_BROADCAST_ACTION);
        getActivity().registerReceiver(mReceiver, intentFilter);

        mRecyclerView.setFocusable(false);
        mJiqiaoList.setFocusable(false);

        mResourcesDownload = new ResourcesDownload(getContext());
        mImagePath = mResourcesDownload.getResourceDir().getAbsolutePath();

        // initUI also starts the comment request, so the page begins loading comments as soon as
        // the view exists.
        initUI();
        checkImageResources();

        return view;
    }


    /**
     * Puts the question under the "type" key that onCreate reads back. TExamination must therefore
     * be Serializable.
     */
    public static SuchengFragment newInstance(TExamination examination) {
        SuchengFragment f = new SuchengFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", examination);
        f.setArguments(args);
        return f;
    }

    @OnClick(R.id.topic_img)
    void showBigImg() {
        // The guard drops rapid repeat taps so only one viewer activity opens.
        if (LecoUtil.noDoubleClick()) {
            ArrayList<String> arrayList = new ArrayList<>();
            // The viewer gets the raw show_img value with no server prefix, as a one-item list
            // opened at position 0.
            arrayList.add(mExamination.getShow_img());
            Intent intent = new Intent(getActivity(), ImageActivity.class);
            intent.putStringArrayListExtra("pic", arrayList);
            intent.putExtra("position", 0);
            startActivity(intent);
        }
    }

    /**
     * The label text itself holds the state. If it shows the collapse text, the list is hidden and
     * the label switches to the expand text; any other text shows the list. The first tap
     * therefore depends on the label text set in the layout.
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


    @OnClick({R.id.share_wx, R.id.share_circle, R.id.share_qqzone, R.id.share_qq})
    void share(View view) {

        // 0 and 1 select the WX chat or timeline scene. For QQ, 0 hides the Qzone item and 1 opens
        // Qzone automatically.
        switch (view.getId()) {
            case R.id.share_wx:
                //跳转到微信
                shareToweixin(0);
                break;
            case R.id.share_circle:
                shareToweixin(1);
                break;
            case R.id.share_qqzone:
                shareToQQ(1);
                break;
            case R.id.share_qq:
                shareToQQ(0);
                break;
        }

    }

    /**
     * Any broadcast with the update action rebuilds the topic, the answer list and the comments
     * from mExamination and the current static flags of SuchengActivity. For example, a change to
     * mCanEdit switches the page between answer and review mode.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initUI();
        }
    };

    /**
     * Undoes the setup done in onCreateView and releases Glide caches before the view goes away.
     */
    @Override
    public void onDestroyView() {
        if (mReceiver != null) {
            // This must pair with the registerReceiver in onCreateView, or the activity would keep
            // a receiver that points at a dead view.
            getActivity().unregisterReceiver(mReceiver);
        }
        // Cancels any load still pending into the picture view before the caches are cleared.
        Glide.clear(mImageView);
        //清理系统缓存
        System.gc();
        //清理Glide内存和磁盘缓存
        Glide.get(getActivity()).clearMemory();
        // The application context is captured now because the fragment may be detached by the time
        // the background task runs.
        final Context appContext = getActivity().getApplicationContext();
        // Glide's clearDiskCache must run off the main thread, so it is posted to a worker thread.
        ThreadUtil.runInThread(new Runnable() {
            @Override
            public void run() {
                Glide.get(appContext).clearDiskCache();
            }
        });
        super.onDestroyView();

    }

    /**
     * Fills the title and picture for mExamination. The content is stored encrypted and decrypted
     * here. The title always starts with four ideographic spaces (U+3000), which indent it past
     * the type badge laid over it.
     */
    private void initTopic() {

        // Only VIP users in review mode get keyword highlighting. The decrypted keywords are
        // marked in the color_error color inside the decrypted content.
        if (SuchengActivity.isVip && !SuchengActivity.mCanEdit) {

            try {
                if (!TextUtils.isEmpty(mExamination.getKeywords())) {
                    mTitle.setText(LecoUtil.matcherSearchTitle(
                            getResources().getColor(R.color.color_error),
                            "\u3000\u3000\u3000\u3000" + AESCrypt.decrypt("YOUR_AES_KEY", mExamination.getContent()),
                            AESCrypt.decrypt("YOUR_AES_KEY", mExamination.getKeywords())
                    ));
                } else {
                    mTitle.setText("\u3000\u3000\u3000\u3000" + AESCrypt.decrypt("YOUR_AES_KEY", mExamination.getContent()));
                }
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }

        } else {
            try {
                mTitle.setText("\u3000\u3000\u3000\u3000" + AESCrypt.decrypt("YOUR_AES_KEY", mExamination.getContent()));
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
        }


        try {
            // With no show_img the picture view is hidden. With a picture the view is shown before
            // loading, so a failed or skipped load leaves an empty visible area.
            if (!TextUtils.isEmpty(mExamination.getShow_img())) {
                mImageView.setVisibility(View.VISIBLE);

                // The local fallback applies only when the stored user row (id 1) has user_tiku_id
                // "7". For any other value the picture loads only when online.
                if (LocalDao.queryById(1L).getUser_tiku_id().equals("7")) {
                    if (LecoUtil.isNetworkAvailable(getActivity())) {
                        // Memory caching is skipped and the source file is kept on disk, so the
                        // picture is read again from the disk cache rather than held in RAM.
                        Glide.with(this).load(UrlConstant.SERVER_URL + mExamination.getShow_img())
                                .thumbnail(0.5f)
                                .skipMemoryCache(true)  // 不使用内存缓存
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)  // 磁盘缓存原始图片
                                .into(mImageView);
                    } else {
                        // The last slash is kept so the file name can be appended directly. For
                        // example, "upload/img/q12.png" gives "/q12.png", and Glide loads
                        // mImagePath + "/q12.png".
                        int i = mExamination.getShow_img().lastIndexOf("/");
                        String url = mExamination.getShow_img().substring(i, mExamination.getShow_img().length());
                        MLog.d("---------------------mImagePath --------------------------" + mImagePath);
                        if (mImagePath != null) {
                            MLog.d("---------------------mImagePath + url--------------------------" + mImagePath + url);
                            Glide.with(this).load(mImagePath + url)
                                    .thumbnail(0.5f)
                                    .skipMemoryCache(true)  // 不使用内存缓存
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)  // 磁盘缓存原始图片
                                    .into(mImageView);
                        }
                    }
                } else {
                    if (LecoUtil.isNetworkAvailable(getActivity())) {
                        Glide.with(getActivity()).load(UrlConstant.SERVER_URL + mExamination.getShow_img()).thumbnail(0.5f)
                                .skipMemoryCache(true)  // 不使用内存缓存
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)  // 磁盘缓存原始图片
                                .into(mImageView);
                    }

                }
            } else {
                mImageView.setVisibility(View.GONE);
            }
        } catch (OutOfMemoryError o) {
            System.gc();
            initTopic();
        }


    }

    /**
     * Writes the correct answer as letters into mAnswer. The parameter hides the field with the
     * same name.
     */
    private void setAnswer(TExamination mExamination) {
        // For multi-select, the letters are chosen by index up to the adapter's item count, so an
        // option beyond that count is never read. For example, 4 items with An1 and An3 flagged
        // right give "AC".
        if (mExamination.getExam_category_id() == 3) {
            String str = "";

            for (int i = 0; i < multiSelectAdapter.getItemCount(); i++) {
                switch (i) {
                    case 0:
                        if (mExamination.getAn1_right() != null && mExamination.getAn1_right() == 1) {
                            str = str + "A";
                        }
                        break;
                    case 1:
                        if (mExamination.getAn2_right() != null && mExamination.getAn2_right() == 1) {
                            str = str + "B";
                        }
                        break;
                    case 2:
                        if (mExamination.getAn3_right() != null && mExamination.getAn3_right() == 1) {
                            str = str + "C";
                        }
                        break;
                    case 3:
                        if (mExamination.getAn4_right() != null && mExamination.getAn4_right() == 1) {
                            str = str + "D";
                        }
                        break;
                    case 4:
                        if (mExamination.getAn5_right() != null && mExamination.getAn5_right() == 1) {
                            str = str + "E";
                        }
                        break;
                    case 5:
                        if (mExamination.getAn6_right() != null && mExamination.getAn6_right() == 1) {
                            str = str + "F";
                        }
                        break;
                    case 6:
                        if (mExamination.getAn7_right() != null && mExamination.getAn7_right() == 1) {
                            str = str + "G";
                        }
                        break;
                }
            }
            mAnswer.setText("答案：" + str);
        } else {

            // For a single answer the checks run in order and each match overwrites the text, so
            // the last flagged option wins. For example, with An2 and An4 both flagged the answer
            // shows D. If none is flagged, mAnswer keeps whatever text it had.
            if (mExamination.getAn1_right() != null && mExamination.getAn1_right() == 1) {
                mAnswer.setText("答案：A");
            }
            if (mExamination.getAn2_right() != null && mExamination.getAn2_right() == 1) {
                mAnswer.setText("答案：B");
            }
            if (mExamination.getAn3_right() != null && mExamination.getAn3_right() == 1) {
                mAnswer.setText("答案：C");
            }
            if (mExamination.getAn4_right() != null && mExamination.getAn4_right() == 1) {
                mAnswer.setText("答案：D");
            }
            if (mExamination.getAn5_right() != null && mExamination.getAn5_right() == 1) {
                mAnswer.setText("答案：E");
            }
            if (mExamination.getAn6_right() != null && mExamination.getAn6_right() == 1) {
                mAnswer.setText("答案：F");
            }
            if (mExamination.getAn7_right() != null && mExamination.getAn7_right() == 1) {
                mAnswer.setText("答案：G");
            }
        }
    }

    /**
     * Rebuilds the whole page: topic, answer list, visibility of the explanation and comments, and
     * a fresh first page of comments.
     */
    private void initUI() {
        initTopic();

        // Vertical scrolling is turned off on the list itself, so it never scrolls on its own
        // inside its parent.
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

        try {
            mExplain.setText("" + mExamination.getAnalysis());

            // In answer mode the explanation and comments stay hidden until the question is
            // answered. In review mode they show at once.
            if (SuchengActivity.mCanEdit) {
                mExplainLayout.setVisibility(View.GONE);
                mReplyItem.setVisibility(View.GONE);
            } else {
                mExplainLayout.setVisibility(View.VISIBLE);
                mReplyItem.setVisibility(View.VISIBLE);
            }

            // Category 3 is multi-select and category 1 is single-select. Any other category gets
            // the third type label but still uses the single-select list.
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

        // Comments are always requested as page 1 with ref type 5 for this question. The viewer's
        // id is passed only when logged in, otherwise an empty string.
        if (mUserCache.isLogined()) {
            queryComment(1, 5, mExamination.getId() + "", mUserCache.getmUserSession().getUser().getId() + "");
        } else {
            queryComment(1, 5, mExamination.getId() + "", "");
        }
    }

    /**
     * Builds the single-choice list. It restores the saved choice in answer mode or marks the
     * right option in review mode, then wires up the tap that scores the answer.
     */
    private void initSingleAnswer(TExamination mExamination) {
        mSubmit.setVisibility(View.GONE);
        mSingleSelectAdapter = new AnswerSingleSelectAdapter(getActivity(), mExamination);
        mSingleSelectAdapter.setVip(SuchengActivity.isVip);
        mSingleSelectAdapter.clearItems();
        mSingleSelectAdapter.setCurrentSelect(-1);
        // Empty option texts are skipped, so adapter positions count only the non-empty options,
        // in An1..An7 order.
        if (!TextUtils.isEmpty(mExamination.getAn1())) {
            mSingleSelectAdapter.addItem(mExamination.getAn1() + "");
        }
        if (!TextUtils.isEmpty(mExamination.getAn2())) {
            mSingleSelectAdapter.addItem(mExamination.getAn2() + "");
        }
        if (!TextUtils.isEmpty(mExamination.getAn3())) {
            mSingleSelectAdapter.addItem(mExamination.getAn3() + "");
        }
        if (!TextUtils.isEmpty(mExamination.getAn4())) {
            mSingleSelectAdapter.addItem(mExamination.getAn4() + "");
        }
        if (!TextUtils.isEmpty(mExamination.getAn5())) {
            mSingleSelectAdapter.addItem(mExamination.getAn5() + "");
        }
        if (!TextUtils.isEmpty(mExamination.getAn6())) {
            mSingleSelectAdapter.addItem(mExamination.getAn6() + "");
        }
        if (!TextUtils.isEmpty(mExamination.getAn7())) {
            mSingleSelectAdapter.addItem(mExamination.getAn7() + "");
        }

        // In answer mode the options can be tapped. The Beiti flag is the reverse of mCanEdit.
        mSingleSelectAdapter.setEnableSelect(SuchengActivity.mCanEdit);
        mSingleSelectAdapter.setBeiti(!SuchengActivity.mCanEdit);
        if (SuchengActivity.mCanEdit) {
            // If this question already has a saved my_answer, the option whose text equals it
            // exactly is re-selected. Selection is then locked and the explanation and comments
            // are shown, so an answered question cannot be answered again.
            if (!TextUtils.isEmpty(mExamination.getMy_answer())) {
                for (int i = 0; i < mSingleSelectAdapter.getItemCount(); i++) {

                    if (mExamination.getMy_answer().equals(mSingleSelectAdapter.getItemData(i))) {

                        mSingleSelectAdapter.setCurrentSelect(i);
                        mSingleSelectAdapter.notifyItemRangeChanged(0, mSingleSelectAdapter.getItemCount());
                    }
                }
                mSingleSelectAdapter.setEnableSelect(false);

                mExplainLayout.setVisibility(View.VISIBLE);
                mReplyItem.setVisibility(View.VISIBLE);
            }
        } else {
            // In review mode the checks run in order, so the last option flagged right becomes the
            // highlighted selection.
            if (mExamination.getAn1_right() != null && mExamination.getAn1_right() == 1) {
                mSingleSelectAdapter.setCurrentSelect(0);
            }
            if (mExamination.getAn2_right() != null && mExamination.getAn2_right() == 1) {
                mSingleSelectAdapter.setCurrentSelect(1);
            }
            if (mExamination.getAn3_right() != null && mExamination.getAn3_right() == 1) {
                mSingleSelectAdapter.setCurrentSelect(2);
            }
            if (mExamination.getAn4_right() != null && mExamination.getAn4_right() == 1) {
                mSingleSelectAdapter.setCurrentSelect(3);
            }
            if (mExamination.getAn5_right() != null && mExamination.getAn5_right() == 1) {
                mSingleSelectAdapter.setCurrentSelect(4);
            }
            if (mExamination.getAn6_right() != null && mExamination.getAn6_right() == 1) {
                mSingleSelectAdapter.setCurrentSelect(5);
            }
            if (mExamination.getAn7_right() != null && mExamination.getAn7_right() == 1) {
                mSingleSelectAdapter.setCurrentSelect(6);
            }
        }

        mRecyclerView.setAdapter(mSingleSelectAdapter);
        // The tap counts only while selection is enabled and isSelectDate is false. Selection is
        // disabled right away, so each question is scored once.
        mSingleSelectAdapter.setItemClickListener((view, position) -> {
            if (mSingleSelectAdapter.isEnableSelect() && !mSingleSelectAdapter.isSelectDate()) {
                mSingleSelectAdapter.setCurrentSelect(position);
                mSingleSelectAdapter.notifyItemRangeChanged(0, mSingleSelectAdapter.getItemCount());
                mSingleSelectAdapter.setEnableSelect(false);

                // The answer is written into the entry for the pager's current page, which is the
                // page this fragment shows when the user taps. That entry is then saved through
                // ExamDao.
                SuchengActivity.mExaminations.get(SuchengActivity.mViewpager.getCurrentItem()).setMy_answer(mSingleSelectAdapter.getItemData(position));
                TExamination examination = SuchengActivity.mExaminations.get(SuchengActivity.mViewpager.getCurrentItem());
                examination.setMy_answer(mSingleSelectAdapter.getItemData(position));
                examination.setIs_answer(mSingleSelectAdapter.getItemData(position));
                ExamDao.insertExamination(examination);

                // A position whose An(position+1)_right is 1 counts as correct. Correct answers
                // add to mCount_OK and move to the next page after 500 ms on the UI thread. Wrong
                // answers add to mCount_ERROR and stay on the page through addError.
                switch (position) {
                    case 0:
                        if (mExamination.getAn1_right() != null && mExamination.getAn1_right() == 1) {
                            SuchengActivity.mCount_OK++;
                            ThreadUtil.runInUIThread(() -> toNext(), 500L);
                        } else {
                            SuchengActivity.mCount_ERROR++;
                            addError(examination);
                        }
                        break;
                    case 1:
                        if (mExamination.getAn2_right() != null && mExamination.getAn2_right() == 1) {
                            SuchengActivity.mCount_OK++;
                            ThreadUtil.runInUIThread(() -> toNext(), 500L);
                        } else {
                            SuchengActivity.mCount_ERROR++;
                            addError(examination);
                        }
                        break;
                    case 2:
                        if (mExamination.getAn3_right() != null && mExamination.getAn3_right() == 1) {
                            SuchengActivity.mCount_OK++;
                            ThreadUtil.runInUIThread(() -> toNext(), 500L);
                        } else {
                            SuchengActivity.mCount_ERROR++;
                            addError(examination);
                        }
                        break;
                    case 3:
                        if (mExamination.getAn4_right() != null && mExamination.getAn4_right() == 1) {
                            SuchengActivity.mCount_OK++;
                            ThreadUtil.runInUIThread(() -> toNext(), 500L);
                        } else {
                            SuchengActivity.mCount_ERROR++;
                            addError(examination);
                        }
                        break;
                    case 4:
                        if (mExamination.getAn5_right() != null && mExamination.getAn5_right() == 1) {
                            SuchengActivity.mCount_OK++;
                            ThreadUtil.runInUIThread(() -> toNext(), 500L);
                        } else {
                            SuchengActivity.mCount_ERROR++;
                            addError(examination);
                        }
                        break;
                    case 5:
                        if (mExamination.getAn6_right() != null && mExamination.getAn6_right() == 1) {
                            SuchengActivity.mCount_OK++;
                            ThreadUtil.runInUIThread(() -> toNext(), 500L);
                        } else {
                            SuchengActivity.mCount_ERROR++;
                            addError(examination);
                        }
                        break;
                    case 6:
                        if (mExamination.getAn7_right() != null && mExamination.getAn7_right() == 1) {
                            SuchengActivity.mCount_OK++;
                            ThreadUtil.runInUIThread(() -> toNext(), 500L);
                        } else {
                            SuchengActivity.mCount_ERROR++;
                            addError(examination);
                        }
                        break;
                }

                // The explanation and comments are shown after any scored tap, right or wrong.
                mExplainLayout.setVisibility(View.VISIBLE);
                mReplyItem.setVisibility(View.VISIBLE);
            }
        });

        // The correct-answer text is filled even in answer mode; its container only becomes
        // visible once the explanation layout is shown.
        setAnswer(mExamination);
    }

    /**
     * Builds the multi-select list. Choices are only collected here; scoring happens in
     * submitAnswer.
     */
    private void initMultiAnswer(TExamination mExamination) {
        // The submit button appears only in answer mode.
        if (SuchengActivity.mCanEdit) {
            mSubmit.setVisibility(View.VISIBLE);
        } else {
            mSubmit.setVisibility(View.GONE);
        }

        multiSelectAdapter = new AnswerMultiSelectAdapter(getActivity(), this.mExamination);
        multiSelectAdapter.setVip(SuchengActivity.isVip);
        multiSelectAdapter.clearItems();
        multiSelectAdapter.clearAllSelect();
        multiSelectAdapter.setBeiti(!SuchengActivity.mCanEdit);
        if (!TextUtils.isEmpty(mExamination.getAn1())) {
            multiSelectAdapter.addItem(mExamination.getAn1() + "");
        }
        if (!TextUtils.isEmpty(mExamination.getAn2())) {
            multiSelectAdapter.addItem(mExamination.getAn2() + "");
        }
        if (!TextUtils.isEmpty(mExamination.getAn3())) {
            multiSelectAdapter.addItem(mExamination.getAn3() + "");
        }
        if (!TextUtils.isEmpty(mExamination.getAn4())) {
            multiSelectAdapter.addItem(mExamination.getAn4() + "");
        }
        if (!TextUtils.isEmpty(mExamination.getAn5())) {
            multiSelectAdapter.addItem(mExamination.getAn5() + "");
        }
        if (!TextUtils.isEmpty(mExamination.getAn6())) {
            multiSelectAdapter.addItem(mExamination.getAn6() + "");
        }
        if (!TextUtils.isEmpty(mExamination.getAn7())) {
            multiSelectAdapter.addItem(mExamination.getAn7() + "");
        }

        // Toggling is allowed in answer mode until a saved answer is found, which locks the list.
        multiSelectAdapter.setSelectedEnable(SuchengActivity.mCanEdit);
        if (SuchengActivity.mCanEdit) {
            if (!TextUtils.isEmpty(mExamination.getMy_answer())) {
                multiSelectAdapter.setSelectedEnable(false);
                // For example, a stored answer "red;blue;" becomes ";red;blue;". It contains
                // ";blue;", so "blue" is selected, but not ";bl;", so an option "bl" is not.
                for (int i = 0; i < multiSelectAdapter.getItemCount(); i++) {

                    // Restoring a previous answer selects every option whose text is a whole
                    // ";"-separated entry of the stored my_answer.
                    if ((";" + mExamination.getMy_answer()).contains(";" + multiSelectAdapter.getItemData(i) + ";")) {
                        multiSelectAdapter.addSelectPosition(i);
                    }
                }
            }
        } else {
            // In review mode every option flagged right is selected and the list is locked.
            if (mExamination.getAn1_right() != null && mExamination.getAn1_right() == 1) {
                multiSelectAdapter.addSelectPosition(0);
            }
            if (mExamination.getAn2_right() != null && mExamination.getAn2_right() == 1) {
                multiSelectAdapter.addSelectPosition(1);
            }
            if (mExamination.getAn3_right() != null && mExamination.getAn3_right() == 1) {
                multiSelectAdapter.addSelectPosition(2);
            }
            if (mExamination.getAn4_right() != null && mExamination.getAn4_right() == 1) {
                multiSelectAdapter.addSelectPosition(3);
            }
            if (mExamination.getAn5_right() != null && mExamination.getAn5_right() == 1) {
                multiSelectAdapter.addSelectPosition(4);
            }
            if (mExamination.getAn6_right() != null && mExamination.getAn6_right() == 1) {
                multiSelectAdapter.addSelectPosition(5);
            }
            if (mExamination.getAn7_right() != null && mExamination.getAn7_right() == 1) {
                multiSelectAdapter.addSelectPosition(6);
            }
            multiSelectAdapter.setSelectedEnable(false);
        }

        mRecyclerView.setAdapter(multiSelectAdapter);
        // Each tap flips that one position in or out of the selection and redraws only that row.
        // Nothing is saved until submit.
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

        setAnswer(mExamination);
    }

    /**
     * Scores the multi-select answer. It needs at least two options selected; otherwise it only
     * shows a toast and leaves the list editable.
     */
    @OnClick(R.id.multi_submit)
    void submitAnswer() {
        if (LecoUtil.noDoubleClick()) {
            if (SuchengActivity.mCanEdit) {
                if (multiSelectAdapter.getMultiSelectPositions().size() >= 2) {
                    multiSelectAdapter.notifyItemRangeChanged(0, multiSelectAdapter.getItemCount());
                    multiSelectAdapter.setSelectedEnable(false);

                    // The selected option texts are joined, each followed by ";", in the order
                    // returned by getMultiSelectPositions. For example, positions {0, 2} with
                    // options "x" and "z" give "x;z;".
                    String my_answer = "";
                    for (Integer item : multiSelectAdapter.getMultiSelectPositions()) {
                        my_answer = my_answer + multiSelectAdapter.getItemData(item) + ";";
                    }

                    SuchengActivity.mExaminations.get(SuchengActivity.mViewpager.getCurrentItem()).setMy_answer(my_answer);
                    TExamination examination = SuchengActivity.mExaminations.get(SuchengActivity.mViewpager.getCurrentItem());
                    examination.setMy_answer(my_answer);
                    examination.setIs_answer(my_answer);
                    ExamDao.insertExamination(examination);

                    // The same format is built for the right options, so both sides can be split
                    // on ";".
                    String str = "";

                    for (int i = 0; i < multiSelectAdapter.getItemCount(); i++) {
                        switch (i) {
                            case 0:
                                if (examination.getAn1_right() != null && examination.getAn1_right() == 1) {
                                    str = str + examination.getAn1() + ";";
                                }
                                break;
                            case 1:
                                if (examination.getAn2_right() != null && examination.getAn2_right() == 1) {
                                    str = str + examination.getAn2() + ";";
                                }
                                break;
                            case 2:
                                if (examination.getAn3_right() != null && examination.getAn3_right() == 1) {
                                    str = str + examination.getAn3() + ";";
                                }
                                break;
                            case 3:
                                if (examination.getAn4_right() != null && examination.getAn4_right() == 1) {
                                    str = str + examination.getAn4() + ";";
                                }
                                break;
                            case 4:
                                if (examination.getAn5_right() != null && examination.getAn5_right() == 1) {
                                    str = str + examination.getAn5() + ";";
                                }
                                break;
                            case 5:
                                if (examination.getAn6_right() != null && examination.getAn6_right() == 1) {
                                    str = str + examination.getAn6() + ";";
                                }
                                break;
                            case 6:
                                if (examination.getAn7_right() != null && examination.getAn7_right() == 1) {
                                    str = str + examination.getAn7() + ";";
                                }
                                break;
                        }
                    }

                    int count = 0;
                    // The trailing ";" is cut before splitting, and Math.max keeps the end index
                    // from going negative. If no option is flagged right, str is empty and
                    // splitting gives one empty entry, so the count below stays 0 and the answer
                    // is scored wrong.
                    String[] array = str.substring(0, Math.max(0, str.length() - 1)).split(";");

                    // Matching is by exact equality of each piece of the split my_answer string.
                    List<String> chosen = Arrays.asList(examination.getMy_answer().split(";"));
                    for (int i = 0; i < array.length; i++) {
                        if (chosen.contains(array[i])) {
                            count++;
                        }
                    }

                    // The answer is right only if every right option text was chosen and the
                    // number chosen equals the number right. For example, right "x;y" against
                    // chosen "x;y;z;" gives a count of 2, but the chosen split has length 3, so it
                    // is wrong. String.split drops the trailing empty piece, so "x;y;" has length
                    // 2.
                    if (count == array.length && (examination.getMy_answer().split(";").length == array.length)) {
                        SuchengActivity.mCount_OK++;
                        ThreadUtil.runInUIThread(() -> toNext(), 500L);
                    } else {
                        SuchengActivity.mCount_ERROR++;
                        addError(examination);
                    }

                    // The explanation and comments are shown after any accepted submit, right or
                    // wrong.
                    mExplainLayout.setVisibility(View.VISIBLE);
                    mReplyItem.setVisibility(View.VISIBLE);
                } else {
                    LecoUtil.showToast(getActivity(), "请至少选择两个答案！");
                }
            }
        }
    }


    /**
     * Reads the current question aloud. VIP users get the stored voice_path file; everyone else
     * gets a server-made TTS file from getExaminationTTS. A VIP question with no voice_path does
     * nothing. The network is required in both cases.
     */
    @OnClick(R.id.yuyin)
    void yuyin() {
        if (LecoUtil.noDoubleClick()) {
            if (LecoUtil.isNetworkAvailable(getActivity())) {
                if (SuchengActivity.isVip) {
                    if (!TextUtils.isEmpty(SuchengActivity.mExaminations.get(SuchengActivity.mViewpager.getCurrentItem()).getVoice_path())) {
                        String path = UrlConstant.SERVER_URL + SuchengActivity.mExaminations.get(SuchengActivity.mViewpager.getCurrentItem()).getVoice_path();
                        // One Player is shared through SuchengActivity across all pages. It is
                        // created on first use and then reused for each new path.
                        if (SuchengActivity.mPlayer != null) {
                            SuchengActivity.mPlayer.play(path);
                        } else {
                            SuchengActivity.mPlayer = new Player(path);
                            SuchengActivity.mPlayer.play(path);
                        }
                    }

                } else {
                    getExaminationTTS(SuchengActivity.mExaminations.get(SuchengActivity.mViewpager.getCurrentItem()).getId() + "");
                }
            } else {
                LecoUtil.showToast(getActivity(), "请先联网");
            }
        }
    }

    /**
     * Posts the typed text as a comment with ref type 5 and star 3. Empty input is ignored without
     * a message, and a logged-out user only gets a toast.
     */
    @OnClick(R.id.pinglun)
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
     * Replaces the comment list with a new adapter holding data. A later page 1 result from
     * queryComment clears and rebuilds it the same way.
     */
    private void initJiqiao(List<MobileCommentVo> data) {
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
        mJiqiaoAdapter.addItems(data);
        mJiqiaoList.setAdapter(mJiqiaoAdapter);


        mJiqiaoAdapter.setItemClickListener(new JiqiaoAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mUserCache.isLogined()) {
                    MobileUserSession session = mUserCache.getmUserSession();
                    // Both ids are compared as int values because == on two Integer objects
                    // compares references and can fail for equal ids.
                    if (mJiqiaoAdapter.getItemData(position).getUser_id().intValue() == session.getUser().getId().intValue()) {
                        // 点击自己的头像进入个人主页
                        Intent it = new Intent(getActivity(), PersonalHomeActivity.class);
                        startActivity(it);
                    } else {
                        // 点击他人头像进入他人主页
                        Intent it = new Intent(getActivity(), PersonalOtherHomeActivity.class);
                        it.putExtra("id", mJiqiaoAdapter.getItemData(position).getUser_id() + "");
                        startActivity(it);
                    }
                } else {
                    Intent it = new Intent(getActivity(), PersonalOtherHomeActivity.class);
                    it.putExtra("id", mJiqiaoAdapter.getItemData(position).getUser_id() + "");
                    startActivity(it);
                }
            }

            // Toggles the like: a positive is_praise cancels it, and anything else, including
            // null, adds one. Both use ref type 2 with the comment id. Taps are ignored when
            // logged out.
            @Override
            public void onItemDianzanClick(View view, int position) {
                MobileCommentVo mCommentVo = mJiqiaoAdapter.getItemData(position);
                if (mUserCache.isLogined()) {
                    MobileUserSession session = mUserCache.getmUserSession();
                    if (mCommentVo.getIs_praise() != null && mCommentVo.getIs_praise() > 0) {
                        cancelPraise(session.getUser().getId(), session.getToken(), 2, mCommentVo.getComment_id(), position);
                    } else {
                        submitPraise(session.getUser().getId(), session.getToken(), 2, mCommentVo.getComment_id(), position);
                    }
                }
            }
        });

    }

    /**
     * Runs 500 ms after a correct answer, so it first checks that the fragment is still attached.
     */
    private void toNext() {
        if (getActivity() == null) {
            return;
        }
        // This broadcast uses a different action from the one mReceiver listens for.
        Intent intent = new Intent("exam sucheng model point updated broadcast action com.talnemex.yibaifen");
        getActivity().sendBroadcast(intent);
        // Before the last page the pager moves forward one page. On the last page it stays put and
        // isLast is set instead.
        if (SuchengActivity.mViewpager.getCurrentItem() < SuchengActivity.mExaminations.size() - 1) {
            if (SuchengActivity.mViewpager.getCurrentItem() == SuchengActivity.mExaminations.size() - 1) {
                SuchengActivity.isLast = true;
            } else {
                SuchengActivity.mViewpager.setCurrentItem(SuchengActivity.mViewpager.getCurrentItem() + 1);
            }
        } else {
            SuchengActivity.isLast = true;
        }
    }

    /*
        评论列表接口
     */
    private void queryComment(final int page, int refType, String refId, String userId) {
        // The page size is fixed at 20, and the star and has_img filters are sent empty. page is
        // final because the observer below reads it to decide whether to clear the list.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", 20);
        params.put("star", "");
        params.put("has_img", "");
        params.put("ref_type", refType);
        params.put("ref_id", refId);
        params.put("user_id", userId);
        params.put("query_user_id", "");
        // The request runs on the io scheduler and the result arrives on the main thread. The
        // subscription replaces whatever mSubscription held before.
        mSubscription = NetworkUtil.getApiService().queryComment(params)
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
                        // Code 200 loads the list; -201 logs the user out. Any other code and any
                        // network error are ignored.
                        if (resultJson.getCode() == 200) {
                            if (resultJson.getData() != null) {
                                // On page 1 the old comments are cleared before parsing. If the
                                // new page turns out empty, initJiqiao is not called and the
                                // cleared list stays empty.
                                if (page == 1 && mJiqiaoAdapter != null) {
                                    mJiqiaoAdapter.clearItems();
                                }
                                // The data is turned back into JSON with Gson so org.json can pick
                                // out the "result" array. That array is then turned into
                                // MobileCommentVo objects with a TypeToken.
                                String jsonString = GsonUtil.getGson().toJson(resultJson.getData());
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonString);
                                    if (jsonObject.has("result") && !jsonObject.isNull("result")) {
                                        JSONArray array = jsonObject.getJSONArray("result");
                                        List<MobileCommentVo> commentVos = GsonUtil.getGson().fromJson(
                                                array.toString(), new TypeToken<List<MobileCommentVo>>() {
                                                }.getType());
                                        if (commentVos != null && commentVos.size() > 0) {
                                            initJiqiao(commentVos);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (resultJson.getCode() == -201) {
                            mUserCache.logout();
                        }
                    }
                });
    }

    /*
    点赞接口
     */
    private void submitPraise(int userId, String userToken, int refType, int refId, int position) {
        // Likes the comment at position. On code 200 the local copy is updated, with no reload:
        // the count rises by one (a null count becomes 1), is_praise becomes 1, and only that row
        // is redrawn.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("client_type", "android");
        params.put("token", userToken);
        params.put("ref_type", refType);
        params.put("ref_id", refId);
        mSubscription = NetworkUtil.getApiService().submitPraise(params)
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
                            // position is the one captured at tap time, so it assumes the list has
                            // not been rebuilt before the reply arrives.
                            MobileCommentVo mCommentVo = mJiqiaoAdapter.getItemData(position);
                            if (mCommentVo.getPraise_count() != null) {
                                mCommentVo.setPraise_count(mCommentVo.getPraise_count() + 1);
                            } else {
                                mCommentVo.setPraise_count(1);
                            }
                            mCommentVo.setIs_praise(1);
                            mJiqiaoAdapter.notifyItemChanged(position);
                        } else if (resultJson.getCode() == -201) {
                            mUserCache.logout();
                        }
                    }
                });
    }

    /*
    取消点赞接口
     */

    private void cancelPraise(int userId, String userToken, int refType, int refId, int position) {
        // Removes a like the same way submitPraise adds one. On code 200 the count drops by one (a
        // null count becomes 0), is_praise becomes 0, and that row is redrawn.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("client_type", "android");
        params.put("token", userToken);
        params.put("ref_type", refType);
        params.put("ref_id", refId);
        mSubscription = NetworkUtil.getApiService().cancelPraise(params)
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
                            MobileCommentVo mCommentVo = mJiqiaoAdapter.getItemData(position);
                            if (mCommentVo.getPraise_count() != null) {
                                mCommentVo.setPraise_count(mCommentVo.getPraise_count() - 1);
                            } else {
                                mCommentVo.setPraise_count(0);
                            }
                            mCommentVo.setIs_praise(0);
                            mJiqiaoAdapter.notifyItemChanged(position);
                        } else if (resultJson.getCode() == -201) {
                            mUserCache.logout();
                        }
                    }
                });
    }

    /*
    评论接口
     */
    private void submitComment(int userId, String userToken, int refType, String refId, int star, String content) {
        // Shows a progress dialog, posts the comment, then dismisses the dialog on reply or error.
        // imgs is always sent empty.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(getActivity()).create();
        }
        // The dialog is shown before setContentView because AlertDialog installs its own content
        // when first shown, which would replace a layout set earlier. findViewById only works
        // after that.
        mAlertDialog.show();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(true);
        mAlertDialog.setContentView(R.layout.progress_layout);
        TextView processTextView = (TextView) mAlertDialog.findViewById(R.id.hint_content);
        processTextView.setText("发布评论...");
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("client_type", "android");
        params.put("token", userToken);
        params.put("ref_type", refType);
        params.put("ref_id", refId);
        params.put("star", star);
        params.put("content", content);
        params.put("imgs", "");

        mSubscription = NetworkUtil.getApiService().submitComment(params)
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
                    public void onNext(ResultJson resultJson) {
                        if (mAlertDialog != null) {
                            mAlertDialog.dismiss();
                        }
                        // On success the input is cleared and comments are reloaded from page 1,
                        // so the new comment appears. Code -201 logs out and opens the login
                        // screen.
                        if (resultJson.getCode() == 200) {
                            LecoUtil.showToast(getActivity(), "评论已发布");
                            mPinglunContent.setText("");
                            if (mUserCache.isLogined()) {
                                queryComment(1, 5, mExamination.getId() + "", mUserCache.getmUserSession().getUser().getId() + "");
                            } else {
                                queryComment(1, 5, mExamination.getId() + "", "");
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
     * Receives the outcome of QQ shares. Completion is silent; errors and cancels show a toast.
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
     * The QQ SDK delivers share results through this callback. They are passed on only after
     * shareToQQ has created mTencent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mTencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
    }


    /**
     * Reports a wrong question by id. The sign value is the exam id, AES-encrypted and then run
     * through MD5Base64.
     */
    private void uploadWrongExam(long exam_id) {
        Map map = new HashMap<>();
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
                        // The response code is read but not acted on, and errors are ignored.
                        resultJson.getCode();
                    }
                });
    }


    /**
     * Handles a wrong answer. It broadcasts the point update, sets isLast for the current page
     * (true only on the last page), flags the question as wrong, counts the error, saves it, and
     * reports it to the server. Unlike toNext, it does not move the pager.
     */
    private void addError(TExamination examination) {
        Intent intent = new Intent("exam sucheng model point updated broadcast action com.talnemex.yibaifen");
        getActivity().sendBroadcast(intent);
        if (SuchengActivity.mViewpager.getCurrentItem() < SuchengActivity.mExaminations.size() - 1) {
            if (SuchengActivity.mViewpager.getCurrentItem() == SuchengActivity.mExaminations.size() - 1) {
                SuchengActivity.isLast = true;
            } else {
                SuchengActivity.isLast = false;
            }
        } else {
            SuchengActivity.isLast = true;
        }

        // VIP and non-VIP mistakes are kept in separate flags.
        if (SuchengActivity.isVip) {
            examination.setErrored_vip(1L);
        } else {
            examination.setErrored(1L);
        }
        // The error count starts at 1 when it has never been set and otherwise rises by one. For
        // example, null becomes 1, and 2 becomes 3.
        if (examination.getError_count() == null) {
            examination.setError_count(1L);
        } else {
            examination.setError_count(examination.getError_count() + 1);
        }
        ExamDao.insertExamination(examination);

        // The server report uses the local id, not the question id used for comments.
        uploadWrongExam(examination.getLocal_id());
    }


    /**
     * Renders the question layout to a bitmap and saves it as "leco_<id>.jpg". The saved file is
     * shared to QQ as a local image, and the Tencent instance is created fresh on each share.
     */
    private void shareToQQ(int share_flag) {
        String savePath = ImageUtil.saveBitmap(ImageUtil.getBitmapFromView(mTopicLayout), "leco_" + mExamination.getId() + ".jpg");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, savePath);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, getResources().getString(R.string.app_name));
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);

        // The flag sets only how the QQ share screen opens: 0 hides the Qzone item, and any other
        // value opens Qzone directly.
        if (share_flag == 0) {
            //朋友界面
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_ITEM_HIDE);
        } else {
            //空间界面
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
        }
        mTencent.shareToQQ(getActivity(), params, iUiListener);
    }

    /**
     * Captures the question layout as a bitmap and sends it to WX as an image with a 150 x 150
     * thumbnail. Scene 0 goes to a chat; any other value goes to the timeline.
     */
    private void shareToweixin(int scene) {
        Bitmap bitmap = ImageUtil.getBitmapFromView(mTopicLayout);

        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        // The original bitmap is recycled only after both the image object and the scaled
        // thumbnail have been built from it.
        bitmap.recycle();
        msg.thumbData = ImageUtil.bmpToByteArray(thumbBmp, true);  // 设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds tags the request with a transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }


    /**
     * Asks the server for a TTS file for the given question id and plays it with the shared
     * player. Non-200 codes and errors are ignored.
     */
    private void getExaminationTTS(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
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
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200) {
                            if (resultJson.getData() != null) {
                                String jsonString = GsonUtil.getGson().toJson(resultJson.getData());
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonString);
                                    String path = jsonObject.getString("path");
                                    // A relative path gets the server URL in front, and anything
                                    // starting with "http" (https included) is used as is. For
                                    // example, "tts/9.mp3" becomes SERVER_URL + "tts/9.mp3".
                                    if (!path.startsWith("http")) {
                                        path = UrlConstant.SERVER_URL + path;
                                    }
                                    if (SuchengActivity.mPlayer != null) {
                                        SuchengActivity.mPlayer.play(path);
                                    } else {
                                        SuchengActivity.mPlayer = new Player(path);
                                        SuchengActivity.mPlayer.play(path);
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
     * Tapping the tip starts the resource download; repeat taps are filtered.
     */
    @OnClick(R.id.download_resource_tip)
    void clickDownloadResourceTip() {
        if (LecoUtil.noDoubleClick()) {
            downloadImageResources();
        }
    }

    /**
     * The tip stays visible until the resource zip has been downloaded. This is checked only when
     * the view is created, and after a successful download from this page.
     */
    private void checkImageResources() {
        if (mResourcesDownload.resourcesHasBeenDownload()) {
            mDownloadResourceTip.setVisibility(View.GONE);
        } else {
            mDownloadResourceTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tip is hidden only when the download succeeds. After a failure it stays visible, so the
     * user can tap it to try again.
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

    /**
     * Login changes are not handled here. Comments keep the user id given when they were last
     * loaded until the page is rebuilt.
     */
    @Override
    public void onUserInfoUpdated(boolean isLogin, int id) {

    }
}
