/*
 * Shows one exam question taken from the list held in static fields of MyErrorActivity, lets the
 * user answer it or view its answer, and records the outcome. The question arrives as a
 * Serializable argument. onCreateView builds the view, registers a receiver that rebuilds it, and
 * calls initUI, which decrypts and shows the text, fills a single- or multi-select adapter
 * according to exam_category_id, shows the answer letters and loads comments. When
 * MyErrorActivity.mCanEdit is true the user picks answers: a right answer leads to toNext, which
 * can clear the error flag and advance the shared pager, and a wrong one leads to addError, which
 * raises the error flag and count, saves locally and uploads. Other handlers post and like
 * comments, play audio for the question, and share a screenshot of the question area through the
 * WeChat and QQ SDKs.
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
import com.talnemex.yibaifen.ui.exam.activity.MyErrorActivity;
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

/**
 * 错题本页面
 */
public class ErrorFragment extends UserInfoBasedFragment {

	/**
	 * Action that makes mReceiver rebuild the page through initUI. It differs from the action this
	 * fragment itself sends in toNext and addError.
	 */
	public static final String error_MODEL_UPDATED_BROADCAST_ACTION = "error exam model updated broadcast action com.talnemex.yibaifen";

	/**
	 * Key given to AESCrypt to decrypt the question content and keywords in initTopic, and to
	 * encrypt the exam id for the upload signature in uploadWrongExam.
	 */
	private static final String SECRET_KEY = "YOUR_AES_KEY";

	@BindView(R.id.title_tv)
	TextView mTitle;

    @BindView(R.id.answer_list)
	RecyclerView mRecyclerView;

	/**
	 * Question shown by this page, read from the "type" argument in onCreate. Most methods read it
	 * without a null check, so the fragment needs to be created through newInstance or with that
	 * argument set.
	 */
	private TExamination mExamination;

	@BindView(R.id.type)
	RoundTextView mType;

	@BindView(R.id.reply_item)
	LinearLayout mReplyItem;

	@BindView(R.id.show_jiqiao)
	TextView mShowJiqotv;

    /**
     * Adapter for every category except 3. It is rebuilt on each initUI call.
     */
    private AnswerSingleSelectAdapter mSingleSelectAdapter;

    /**
     * Adapter used when exam_category_id is 3. setAnswer and submitAnswer read it, so
     * initMultiAnswer has to run before either of them.
     */
    private AnswerMultiSelectAdapter multiSelectAdapter;

	@BindView(R.id.explain_img)
	ImageView mExplainImageView;

	@BindView(R.id.pinglun_content)
	EditText mPinglunContent;

	@BindView(R.id.topic_img)
	ImageView mImageView;

	@BindView(R.id.jiqiao_list)
	RecyclerView mJiqiaoList;

	@BindView(R.id.multi_submit)
	RoundTextView mSubmit;

	@BindView(R.id.answer_tv)
	TextView mAnswer;

	@BindView(R.id.explain_layout)
	LinearLayout mExplainLayout;

	@BindView(R.id.explain_tv)
	TextView mExplain;

	@BindView(R.id.topic_layout)
	LinearLayout mTopicLayout;

	@BindView(R.id.download_resource_tip)
	TextView mDownloadResourceTip;

	private JiqiaoAdapter mJiqiaoAdapter;

	/**
	 * Progress dialog created on the first comment submit and reused by later ones.
	 */
	private AlertDialog mAlertDialog;

	/**
	 * Supplies the local image directory, the check for downloaded offline images, and their
	 * download.
	 */
	private ResourcesDownload mResourcesDownload;

	/**
	 * Absolute path of the resource directory. initTopic appends an image file name to it when
	 * loading offline.
	 */
	private String mImagePath;

	/**
	 * WeChat API handle, created and registered in onCreateView and used by shareToweixin.
	 */
	private IWXAPI api;

	/**
	 * Created only in shareToQQ. While it is null, onActivityResult does not forward results to
	 * the SDK.
	 */
	private Tencent mTencent;

	/**
	 * Width and height in pixels of the square thumbnail built for WeChat sharing.
	 */
	private static final int THUMB_SIZE = 150;

	/**
	 * Rebuilds the whole question view on each broadcast with
	 * error_MODEL_UPDATED_BROADCAST_ACTION. It is registered in onCreateView and unregistered in
	 * onDestroyView.
	 */
	BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			initUI();
		}
	};

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without arguments, mExamination stays null.
		if (getArguments() != null) {
			mExamination = (TExamination) getArguments().getSerializable("type");
		}
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigned before initUI, which reads the login state to choose the comment query.
        mUserCache = UserCache.getInstance(getActivity());

		api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
		// The app is registered on every view creation, so it is ready before any share button can
		// be tapped.
		api.registerApp("YOUR_WECHAT_APP_ID");

		View rootView = inflater.inflate(R.layout.exam_beiti_layout, container, false);
		// Binding has to come before the calls below, which all use the bound views.
		mUnbinder = ButterKnife.bind(this, rootView);

		IntentFilter filter = new IntentFilter(error_MODEL_UPDATED_BROADCAST_ACTION);
		// The receiver is registered on the host activity, so each view creation must be matched
		// by the unregister in onDestroyView.
		getActivity().registerReceiver(mReceiver, filter);
		mRecyclerView.setFocusable(false);
		mJiqiaoList.setFocusable(false);

		mResourcesDownload = new ResourcesDownload(getContext());
		// The directory is captured before initUI so that initTopic can build offline image paths.
		mImagePath = mResourcesDownload.getResourceDir().getAbsolutePath();

		initUI();
		// Runs after initUI and only decides whether the offline-download tip is visible.
		checkImageResources();
		return rootView;
	}

	/**
	 * Stores the question under the "type" key, the same key onCreate reads back. Because it
	 * travels in the arguments bundle, the question is still there when the fragment is recreated.
	 */
	public static ErrorFragment newInstance(TExamination mExamination) {
		ErrorFragment errorFragment = new ErrorFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("type", mExamination);
		errorFragment.setArguments(bundle);
		return errorFragment;
	}

	@OnClick(R.id.topic_img)
	void showBigImg() {
		// The noDoubleClick guard, used by the tap handlers here, drops rapid repeated taps. The
		// raw show_img value, without the SERVER_URL prefix, is passed as a one-element "pic" list
		// starting at position 0.
		if (LecoUtil.noDoubleClick()) {
			ArrayList<String> strings = new ArrayList<>();
			strings.add(mExamination.getShow_img());
			Intent intent = new Intent(getActivity(), ImageActivity.class);
			intent.putStringArrayListExtra("pic", strings);
			intent.putExtra("position", 0);
			startActivity(intent);
		}
	}

	@OnClick(R.id.show_jiqiao)
	void show() {
		if (LecoUtil.noDoubleClick()) {
			// The label text itself holds the toggle state. When it reads 收起 the list is hidden
			// and the label becomes 展开, and the reverse happens otherwise.
			if (mShowJiqotv.getText().toString().equals("收起")) {
				mJiqiaoList.setVisibility(View.GONE);
				mShowJiqotv.setText("展开");
			} else {
				mJiqiaoList.setVisibility(View.VISIBLE);
				mShowJiqotv.setText("收起");
			}
		}
	}

	@OnClick({ R.id.share_wx, R.id.share_circle, R.id.share_qq, R.id.share_qqzone })
	void share(View view) {
		// The two WeChat buttons pass SDK scene constants. The two QQ buttons pass 0 or 1, which
		// shareToQQ turns into its cflag parameter.
		switch (view.getId()) {
		case R.id.share_wx:
			shareToweixin(SendMessageToWX.Req.WXSceneSession);
			break;
		case R.id.share_circle:
			shareToweixin(SendMessageToWX.Req.WXSceneTimeline);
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
		// This pairs with the registration in onCreateView on the same activity.
		if (mReceiver != null) {
			getActivity().unregisterReceiver(mReceiver);
		}

		// Releases the question image and Glide's memory cache on the main thread.
		Glide.clear(mImageView);
		System.gc();
		Glide.get(getActivity()).clearMemory();
		// The application context is captured because the background task can outlive this
		// fragment's attachment to its activity.
		final Context appContext = getActivity().getApplicationContext();
		ThreadUtil.runInThread(new Runnable() {
			@Override
			public void run() {
				// Glide requires disk-cache clearing off the main thread, hence runInThread.
				Glide.get(appContext).clearDiskCache();
			}
		});

		super.onDestroyView();
	}

	/**
	 * Shows the question text and image. In every branch the stored content is AES-decrypted and
	 * prefixed with four ideographic spaces as an indent. Keywords are highlighted only for VIP
	 * users outside edit mode whose keywords are non-empty. If decryption throws, the title keeps
	 * the text it had.
	 */
	private void initTopic() {
		if(MyErrorActivity.isVip && !MyErrorActivity.mCanEdit) {
			// 设置错题关键字高亮显示
			try {
				if(!TextUtils.isEmpty(mExamination.getKeywords())) {
					// Content and keywords are both stored encrypted, so both are decrypted before
					// matcherSearchTitle colours the keyword matches with color_error.
					mTitle.setText(LecoUtil.matcherSearchTitle(getResources().getColor(R.color.color_error), "　　　　" + AESCrypt.decrypt(SECRET_KEY, mExamination.getContent()), AESCrypt.decrypt(SECRET_KEY, mExamination.getKeywords())));
				} else {
					mTitle.setText("　　　　" + AESCrypt.decrypt(SECRET_KEY, mExamination.getContent()));
				}
			} catch(GeneralSecurityException e) {
				e.printStackTrace();
			}
		} else {
			try {
				mTitle.setText("　　　　" + AESCrypt.decrypt(SECRET_KEY, mExamination.getContent()));
			} catch(GeneralSecurityException e) {
				e.printStackTrace();
			}
		}
		try {
			if (!TextUtils.isEmpty(mExamination.getShow_img())) {
				mImageView.setVisibility(View.VISIBLE);

				// The offline fallback applies only when local record 1 has user_tiku_id "7". For
				// other values nothing loads without a network, and the view stays visible but
				// empty.
				if (LocalDao.queryById(1L).getUser_tiku_id().equals("7")) {
					if (LecoUtil.isNetworkAvailable(getActivity())) {
						// Loads the remote copy with a half-size thumbnail first. It skips the
						// memory cache and keeps the source on disk.
						Glide.with(this)
								.load(UrlConstant.SERVER_URL + mExamination.getShow_img())
								.thumbnail(0.5f).skipMemoryCache(true)
								.diskCacheStrategy(DiskCacheStrategy.SOURCE)
								.into(mImageView);
					} else {
						// The offline file name runs from the last "/" to the end, slash included.
						// For example, "/upload/q/12.png" gives "/12.png", which is loaded from
						// mImagePath + "/12.png". A show_img without any "/" makes lastIndexOf
						// return -1, and substring then throws.
						int p = mExamination.getShow_img().lastIndexOf("/");
						String pic = mExamination.getShow_img().substring(p, mExamination.getShow_img().length());
						MLog.d("---------------------mImagePath --------------------------" + mImagePath);

						if(mImagePath != null) {
							MLog.d("---------------------mImagePath + url--------------------------" + mImagePath + pic);
							Glide.with(this)
									.load(mImagePath + pic)
									.thumbnail(0.5f).skipMemoryCache(true)
									.diskCacheStrategy(DiskCacheStrategy.SOURCE)
									.into(mImageView);
						}
					}
				} else {
					if (LecoUtil.isNetworkAvailable(getActivity())) {
						Glide.with(this)
								.load(UrlConstant.SERVER_URL + mExamination.getShow_img())
								.thumbnail(0.5f).skipMemoryCache(true)
								.diskCacheStrategy(DiskCacheStrategy.SOURCE)
								.into(mImageView);
					}
				}
			} else {
				mImageView.setVisibility(View.GONE);
			}
		} catch (OutOfMemoryError e) {
			// On OutOfMemoryError it requests a collection and runs the whole method again, title
			// included.
			System.gc();
			initTopic();
		}
	}

	/**
	 * For category 3 it walks positions 0 to item count − 1 and appends the letter of each option
	 * whose An_right is 1. For example, An1 and An3 marked gives "答案：AC". For other categories
	 * each marked option overwrites the text, so the last marked letter wins, and with none marked
	 * the text is left unchanged. Position i is read as An(i+1), which holds only while options
	 * fill An1 upward without gaps, because empty options are skipped when the adapters are
	 * filled.
	 */
	private void setAnswer(TExamination examination) {
		if (examination.getExam_category_id().longValue() == 3L) {
			String answerNo = "";
			for (int i = 0; i < multiSelectAdapter.getItemCount(); i++) {
				switch (i) {
				case 0:
					if (examination.getAn1_right() != null && examination.getAn1_right().intValue() == 1) {
						answerNo += "A";
					}
					break;
				case 1:
					if (examination.getAn2_right() != null && examination.getAn2_right().intValue() == 1) {
						answerNo += "B";
					}
					break;
				case 2:
					if (examination.getAn3_right() != null && examination.getAn3_right().intValue() == 1) {
						answerNo += "C";
					}
					break;
				case 3:
					if (examination.getAn4_right() != null && examination.getAn4_right().intValue() == 1) {
						answerNo += "D";
					}
					break;
				case 4:
					if (examination.getAn5_right() != null && examination.getAn5_right().intValue() == 1) {
						answerNo += "E";
					}
					break;
				case 5:
					if (examination.getAn6_right() != null && examination.getAn6_right().intValue() == 1) {
						answerNo += "F";
					}
					break;
				case 6:
					if (examination.getAn7_right() != null && examination.getAn7_right().intValue() == 1) {
						answerNo += "G";
					}
					break;
				}

			}
			mAnswer.setText("答案：" + answerNo);
		} else {
			if (examination.getAn1_right() != null && examination.getAn1_right().intValue() == 1) {
				mAnswer.setText("答案：A");
			}
			if (examination.getAn2_right() != null && examination.getAn2_right().intValue() == 1) {
				mAnswer.setText("答案：B");
			}
			if (examination.getAn3_right() != null && examination.getAn3_right().intValue() == 1) {
				mAnswer.setText("答案：C");
			}
			if (examination.getAn4_right() != null && examination.getAn4_right().intValue() == 1) {
				mAnswer.setText("答案：D");
			}
			if (examination.getAn5_right() != null && examination.getAn5_right().intValue() == 1) {
				mAnswer.setText("答案：E");
			}
			if (examination.getAn6_right() != null && examination.getAn6_right().intValue() == 1) {
				mAnswer.setText("答案：F");
			}
			if (examination.getAn7_right() != null && examination.getAn7_right().intValue() == 1) {
				mAnswer.setText("答案：G");
			}
		}

	}

	/**
	 * Builds the whole page. It is called from onCreateView and from every broadcast, so each call
	 * creates a new layout manager and new adapters.
	 */
	private void initUI() {
		initTopic();

		// Vertical scrolling is switched off so the option list does not scroll on its own.
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 2, R.color.line_color);

		// Any exception in this block silently skips the rest of it, and the comment query below
		// still runs.
		try {
			mExplain.setText(mExamination.getAnalysis() + "");

			// In edit mode the explanation and comment area stay hidden until an answer is given.
			// initSingleAnswer, its click listener and submitAnswer reveal them.
			if (MyErrorActivity.mCanEdit) {
				mExplainLayout.setVisibility(View.GONE);
				mReplyItem.setVisibility(View.GONE);
			} else {
				mExplainLayout.setVisibility(View.VISIBLE);
				mReplyItem.setVisibility(View.VISIBLE);
			}

			// Category 3 uses the multi-select adapter and category 1 the single-select one. Every
			// other value gets the 判断题 label and also uses the single-select adapter.
			if (mExamination.getExam_category_id().longValue() == 3L) {
				mType.setText("多选题");
				initMultiAnswer(mExamination);
			} else {
				if (mExamination.getExam_category_id().longValue() == 1L) {
					mType.setText("单选题");
				} else {
					mType.setText("判断题");
				}
				initSingleAnswer(mExamination);
			}
		} catch (Exception e) {	}

		// Requests page 1 with ref_type 5 for this question. The user id is sent when logged in,
		// and an empty string otherwise.
		if (mUserCache.isLogined()) {
			queryComment(1, 5, "" + mExamination.getId(),
                    "" + mUserCache.getmUserSession().getUser().getId());
        } else {
			queryComment(1, 5, "" + mExamination.getId(), "");
		}
	}

	private void initSingleAnswer(TExamination mExamination) {
		// Options come from the non-empty An1–An7 texts in order, so adapter positions count only
		// the options that are present. The selection starts at -1, meaning nothing is selected.
		mSubmit.setVisibility(View.GONE);

        mSingleSelectAdapter = new AnswerSingleSelectAdapter(getActivity(), mExamination);
        mSingleSelectAdapter.setVip(MyErrorActivity.isVip);
        mSingleSelectAdapter.clearItems();
        mSingleSelectAdapter.setCurrentSelect(-1);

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

        // In edit mode selection is enabled and the adapter's beiti flag is off. Outside edit mode
        // both are reversed.
        mSingleSelectAdapter.setEnableSelect(MyErrorActivity.mCanEdit);
        mSingleSelectAdapter.setBeiti(!MyErrorActivity.mCanEdit);
		if (MyErrorActivity.mCanEdit) {
			// A stored my_answer re-selects the option whose text equals it exactly. Selection is
			// then locked and the explanation and comments are shown, so the question cannot be
			// answered a second time.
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
			// Outside edit mode the correct option is preselected. If several are marked, the
			// highest position wins.
			if (mExamination.getAn1_right() != null && mExamination.getAn1_right().intValue() == 1) {
                mSingleSelectAdapter.setCurrentSelect(0);
			}
			if (mExamination.getAn2_right() != null && mExamination.getAn2_right().intValue() == 1) {
                mSingleSelectAdapter.setCurrentSelect(1);
			}
			if (mExamination.getAn3_right() != null && mExamination.getAn3_right().intValue() == 1) {
                mSingleSelectAdapter.setCurrentSelect(2);
			}
			if (mExamination.getAn4_right() != null && mExamination.getAn4_right().intValue() == 1) {
                mSingleSelectAdapter.setCurrentSelect(3);
			}
			if (mExamination.getAn5_right() != null && mExamination.getAn5_right().intValue() == 1) {
                mSingleSelectAdapter.setCurrentSelect(4);
			}
			if (mExamination.getAn6_right() != null && mExamination.getAn6_right().intValue() == 1) {
                mSingleSelectAdapter.setCurrentSelect(5);
			}
			if (mExamination.getAn7_right() != null && mExamination.getAn7_right().intValue() == 1) {
                mSingleSelectAdapter.setCurrentSelect(6);
			}
		}

        mRecyclerView.setAdapter(mSingleSelectAdapter);

        // The listener accepts a single tap: it needs selection enabled and isSelectDate false,
        // and it disables selection immediately.
        mSingleSelectAdapter.setItemClickListener((view, position) -> {
            if (mSingleSelectAdapter.isEnableSelect() && !mSingleSelectAdapter.isSelectDate()) {
                mSingleSelectAdapter.setCurrentSelect(position);
                mSingleSelectAdapter.notifyItemRangeChanged(0, mSingleSelectAdapter.getItemCount());
                mSingleSelectAdapter.setEnableSelect(false);

				// Both writes go to the entry at the pager's current position in
				// MyErrorActivity.mExaminations. That entry matches this fragment only while this
				// page is the visible one. my_answer and is_answer both receive the chosen option
				// text before ExamDao saves the record.
				MyErrorActivity.mExaminations.get(MyErrorActivity.mViewpager.getCurrentItem()).setMy_answer(mSingleSelectAdapter.getItemData(position));

				final TExamination exam = MyErrorActivity.mExaminations.get(MyErrorActivity.mViewpager.getCurrentItem());
                exam.setMy_answer(mSingleSelectAdapter.getItemData(position));
                exam.setIs_answer(mSingleSelectAdapter.getItemData(position));
                ExamDao.insertExamination(exam);

                // The tap is judged against mExamination's An_right for the tapped position. A
                // right answer adds to mCount_OK and calls toNext after 500 ms on the UI thread. A
                // wrong answer adds to mCount_ERROR and calls addError at once, and the pager does
                // not move.
                switch (position) {
                case 0:
                    if (mExamination.getAn1_right() != null && mExamination.getAn1_right().intValue() == 1) {
                        MyErrorActivity.mCount_OK += 1;

						ThreadUtil.runInUIThread(() -> toNext(), 500L);
					} else {
                        MyErrorActivity.mCount_ERROR += 1;
						addError(exam);
					}
                    break;
                case 1:
                    if (mExamination.getAn2_right() != null && mExamination.getAn2_right().intValue() == 1) {
                        MyErrorActivity.mCount_OK += 1;
						ThreadUtil.runInUIThread(() -> toNext(), 500L);
					} else {
                        MyErrorActivity.mCount_ERROR += 1;
						addError(exam);
					}
                    break;
                case 2:
                    if (mExamination.getAn3_right() != null && mExamination.getAn3_right().intValue() == 1) {
                        MyErrorActivity.mCount_OK += 1;
						ThreadUtil.runInUIThread(() -> toNext(), 500L);
					} else {
                        MyErrorActivity.mCount_ERROR += 1;
						addError(exam);
					}
                    break;
                case 3:
                    if (mExamination.getAn4_right() != null && mExamination.getAn4_right().intValue() == 1) {
                        MyErrorActivity.mCount_OK += 1;
						ThreadUtil.runInUIThread(() -> toNext(), 500L);
					} else {
                        MyErrorActivity.mCount_ERROR += 1;
						addError(exam);
					}
                    break;
                case 4:
                    if (mExamination.getAn5_right() != null && mExamination.getAn5_right().intValue() == 1) {
                        MyErrorActivity.mCount_OK += 1;
						ThreadUtil.runInUIThread(() -> toNext(), 500L);
					} else {
                        MyErrorActivity.mCount_ERROR += 1;
						addError(exam);
					}
                    break;
                case 5:
                    if (mExamination.getAn6_right() != null && mExamination.getAn6_right().intValue() == 1) {
                        MyErrorActivity.mCount_OK += 1;
						ThreadUtil.runInUIThread(() -> toNext(), 500L);
					} else {
                        MyErrorActivity.mCount_ERROR += 1;
						addError(exam);
					}
                    break;
                case 6:
                    if (mExamination.getAn7_right() != null && mExamination.getAn7_right().intValue() == 1) {
                        MyErrorActivity.mCount_OK += 1;
						ThreadUtil.runInUIThread(() -> toNext(), 500L);
					} else {
                        MyErrorActivity.mCount_ERROR += 1;
						addError(exam);
					}
                    break;
                }

				// The explanation and comments appear after either outcome.
				mExplainLayout.setVisibility(View.VISIBLE);
				mReplyItem.setVisibility(View.VISIBLE);

			}
		});

		// The answer text is set only after the adapter is filled and attached.
		setAnswer(mExamination);
	}

	private void initMultiAnswer(TExamination mExamination) {
        // The submit button is shown only in edit mode, the only mode in which submitAnswer acts.
        if (MyErrorActivity.mCanEdit) {
			mSubmit.setVisibility(View.VISIBLE);
		} else {
			mSubmit.setVisibility(View.GONE);
		}

        multiSelectAdapter = new AnswerMultiSelectAdapter(getActivity(), mExamination);
        multiSelectAdapter.setVip(MyErrorActivity.isVip);
        multiSelectAdapter.clearItems();
        multiSelectAdapter.clearAllSelect();
        multiSelectAdapter.setBeiti(!MyErrorActivity.mCanEdit);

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

        // Selection starts enabled in edit mode, but it is disabled again when a stored answer is
        // restored.
        multiSelectAdapter.setSelectedEnable(MyErrorActivity.mCanEdit);
        if (MyErrorActivity.mCanEdit) {
			// The stored multiple-choice answer is restored by matching each option text against
			// its whole ";"-separated entries.
			if (!TextUtils.isEmpty(mExamination.getMy_answer())) {
                multiSelectAdapter.setSelectedEnable(false);
				for (int i = 0; i < multiSelectAdapter.getItemCount(); i++) {
                    if ((";" + mExamination.getMy_answer()).contains(";" + multiSelectAdapter.getItemData(i) + ";")) {
                        multiSelectAdapter.addSelectPosition(i);
					}
				}
			}
		} else {
			// Outside edit mode every correct position is preselected and selection is then
			// locked.
			if (mExamination.getAn1_right() != null && mExamination.getAn1_right().intValue() == 1) {
                multiSelectAdapter.addSelectPosition(0);
			}
			if (mExamination.getAn2_right() != null && mExamination.getAn2_right().intValue() == 1) {
                multiSelectAdapter.addSelectPosition(1);
			}
			if (mExamination.getAn3_right() != null && mExamination.getAn3_right().intValue() == 1) {
                multiSelectAdapter.addSelectPosition(2);
			}
			if (mExamination.getAn4_right() != null && mExamination.getAn4_right().intValue() == 1) {
                multiSelectAdapter.addSelectPosition(3);
			}
			if (mExamination.getAn5_right() != null && mExamination.getAn5_right().intValue() == 1) {
                multiSelectAdapter.addSelectPosition(4);
			}
			if (mExamination.getAn6_right() != null && mExamination.getAn6_right().intValue() == 1) {
                multiSelectAdapter.addSelectPosition(5);
			}
			if (mExamination.getAn7_right() != null && mExamination.getAn7_right().intValue() == 1) {
                multiSelectAdapter.addSelectPosition(6);
			}
            multiSelectAdapter.setSelectedEnable(false);
		}

        mRecyclerView.setAdapter(multiSelectAdapter);

        // Taps toggle a position only while selection is enabled, and only the tapped row is
        // redrawn.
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

	@OnClick(R.id.multi_submit)
	void submitAnswer() {
		// In edit mode it needs at least two selected options. Fewer shows a toast and changes
		// nothing.
		if (LecoUtil.noDoubleClick()) {
            if(MyErrorActivity.mCanEdit) {
                if (multiSelectAdapter.getMultiSelectPositions().size() >= 2) {
                    multiSelectAdapter.notifyItemRangeChanged(0, multiSelectAdapter.getItemCount());
                    multiSelectAdapter.setSelectedEnable(false);

                    // The stored answer is each selected option text followed by ";", for example
                    // "x;z;", in the order getMultiSelectPositions returns them.
                    String myanswer = "";
                    for (Integer position : multiSelectAdapter.getMultiSelectPositions()) {
                        myanswer += multiSelectAdapter.getItemData(position) + ";";
                    }

                    // As in the single-select listener, the record updated is the pager's current
                    // entry, and it is saved through ExamDao.
                    MyErrorActivity.mExaminations.get(MyErrorActivity.mViewpager.getCurrentItem()).setMy_answer(myanswer);

                    final TExamination exam = MyErrorActivity.mExaminations.get(MyErrorActivity.mViewpager.getCurrentItem());
                    exam.setMy_answer(myanswer);
                    exam.setIs_answer(myanswer);
                    ExamDao.insertExamination(exam);

                    // The correct answer is built in the same "text;" format from the An_right
                    // flags, over positions below the adapter's item count.
                    String correctAnswer = "";
                    for (int i = 0; i < multiSelectAdapter.getItemCount(); i++) {
                        switch (i) {
                            case 0:
                                if (exam.getAn1_right() != null && exam.getAn1_right().intValue() == 1) {
                                    correctAnswer += exam.getAn1() + ";";
                                }
                                break;
                            case 1:
                                if (exam.getAn2_right() != null && exam.getAn2_right().intValue() == 1) {
                                    correctAnswer += exam.getAn2() + ";";
                                }
                                break;
                            case 2:
                                if (exam.getAn3_right() != null && exam.getAn3_right().intValue() == 1) {
                                    correctAnswer += exam.getAn3() + ";";
                                }
                                break;
                            case 3:
                                if (exam.getAn4_right() != null && exam.getAn4_right().intValue() == 1) {
                                    correctAnswer += exam.getAn4() + ";";
                                }
                                break;
                            case 4:
                                if (exam.getAn5_right() != null && exam.getAn5_right().intValue() == 1) {
                                    correctAnswer += exam.getAn5() + ";";
                                }
                                break;
                            case 5:
                                if (exam.getAn6_right() != null && exam.getAn6_right().intValue() == 1) {
                                    correctAnswer += exam.getAn6() + ";";
                                }
                                break;
                            case 6:
                                if (exam.getAn7_right() != null && exam.getAn7_right().intValue() == 1) {
                                    correctAnswer += exam.getAn7() + ";";
                                }
                                break;
                        }
                    }

                    String[] mCurrent = new String[]{};
                    // Drops the trailing ";" before splitting. For example, the correct options
                    // "x;y;" become "x;y" and then the array {"x", "y"}. If no option is marked
                    // right, correctAnswer stays empty.
                    correctAnswer = correctAnswer.substring(0, Math.max(0, correctAnswer.length() - 1));
                    mCurrent = correctAnswer.split(";");
                    int t = 0;
                    // Stops at the first correct option that is missing, so t equals
                    // mCurrent.length only if all of them were found. Each one must match a whole
                    // ";"-separated entry.
                    for (int i = 0; i < mCurrent.length; i++) {
                        if ((";" + exam.getMy_answer()).contains(";" + mCurrent[i] + ";")) {
                            t += 1;
                        } else {
                            break;
                        }
                    }

                    // The answer is right only if every correct option is found and the number of
                    // chosen entries equals the number of correct ones. With correct {"x","z"},
                    // "x;z;" passes, while "x;y;z;" finds both but splits into three entries and
                    // fails. Java's split drops trailing empty strings, so the final ";" adds no
                    // entry.
                    if (t == mCurrent.length && exam.getMy_answer().split(";").length == mCurrent.length) {
                        MyErrorActivity.mCount_OK += 1;
						// The outcome handling matches the single-select listener: toNext after
						// 500 ms when right, addError at once when wrong.
						ThreadUtil.runInUIThread(() -> toNext(), 500L);
						} else {
                        MyErrorActivity.mCount_ERROR += 1;
						addError(exam);
					}

					mExplainLayout.setVisibility(View.VISIBLE);
					mReplyItem.setVisibility(View.VISIBLE);
                } else {
                    LecoUtil.showToast(getActivity(), "请至少选择两个答案！");
                }
			}
		}
	}

	@OnClick(R.id.yuyin)
	void yuyin() {
		// Requires a network. VIP users get the question's voice_path played, and nothing happens
		// if it is empty. Other users request server-synthesized audio by exam id. Both branches
		// read the pager's current entry, not mExamination.
		if (LecoUtil.noDoubleClick()) {
			if (LecoUtil.isNetworkAvailable(getActivity())) {
				if (MyErrorActivity.isVip) {
					if (!TextUtils.isEmpty(MyErrorActivity.mExaminations.get(MyErrorActivity.mViewpager.getCurrentItem()).getVoice_path())) {
						String mYuyinUrl = UrlConstant.SERVER_URL
                                + MyErrorActivity.mExaminations.get(MyErrorActivity.mViewpager.getCurrentItem()).getVoice_path();

						// The player lives in a static field of MyErrorActivity, so one instance
						// is created on first use and reused across pages.
						if (MyErrorActivity.mPlayer != null) {
							MyErrorActivity.mPlayer.play(mYuyinUrl);
						} else {
							MyErrorActivity.mPlayer = new Player(mYuyinUrl);
							MyErrorActivity.mPlayer.play(mYuyinUrl);
						}
					}
				} else {
					getExaminationTTS("" + MyErrorActivity.mExaminations.get(MyErrorActivity.mViewpager.getCurrentItem()).getId());
				}

			} else {
				LecoUtil.showToast(getActivity(), "请先联网");
			}
		}
	}

	@OnClick(R.id.download_resource_tip)
	void clickDownloadResourceTip() {
		if (LecoUtil.noDoubleClick()) {
			// The tip is visible only while offline images are missing, as set by
			// checkImageResources.
			downloadImageResources();
		}
	}

	@OnClick(R.id.pinglun)
	void pinglun() {
		if (LecoUtil.noDoubleClick()) {
			// Blank input is ignored. A logged-in user's comment is sent with ref_type 5, this
			// question's id and star 3.
			if (TextUtils.isEmpty(mPinglunContent.getText().toString())) {
				return;
			}

			if (mUserCache.isLogined()) {
                MobileUserSession sess = mUserCache.getmUserSession();
                submitComment(sess.getUser().getId(), sess.getToken(), 5, "" + mExamination.getId(), 3, mPinglunContent.getText().toString());
            } else {
				LecoUtil.showToast(getActivity(), "请先登录");
			}
		}
	}

	/**
	 * 初始化技巧场景数据
	 */
	private void initJiqiao(List<MobileCommentVo> comments) {
		// Each call creates a new layout manager and adapter, so every page-1 query that returns
		// comments replaces the list. Vertical scrolling is off, as for the option list.
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mJiqiaoList.setHasFixedSize(true);
		mJiqiaoList.setLayoutManager(mLayoutManager);
		mJiqiaoList.setItemAnimator(new DefaultItemAnimator());

        mJiqiaoAdapter = new JiqiaoAdapter(getActivity());
        mJiqiaoAdapter.addItems(comments);
		mJiqiaoList.setAdapter(mJiqiaoAdapter);
        mJiqiaoAdapter.setItemClickListener(new JiqiaoAdapter.ItemClickListener() {

			@Override
			public void onItemClick(View view, int position) {
				// Tapping a comment opens the user's own home page when its author id equals the
				// logged-in user id. Otherwise, and for guests, it opens the other-user page with
				// the author id as "id".
				if (mUserCache.isLogined()) {
                    MobileUserSession sess = mUserCache.getmUserSession();
                    if (mJiqiaoAdapter.getItemData(position).getUser_id().intValue() == sess.getUser().getId().intValue()) {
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
			public void onItemDianzanClick(View view, int position) {
                // Only logged-in users can toggle a like, and guests' taps do nothing. An
                // is_praise above 0 means already liked and cancels the like. Null or 0 submits
                // one. Both calls use ref_type 2 and the comment id.
                MobileCommentVo data = mJiqiaoAdapter.getItemData(position);
				if (mUserCache.isLogined()) {
                    MobileUserSession sess = mUserCache.getmUserSession();
                    if (data.getIs_praise() != null && data.getIs_praise().intValue() > 0) {
						cancelPraise(sess.getUser().getId(), sess.getToken(), 2, data.getComment_id(), position);
					} else {
						submitPraise(sess.getUser().getId(), sess.getToken(), 2, data.getComment_id(), position);
					}
				}
			}
		});
	}

	private void toNext() {
		// The call can arrive 500 ms after the answer, when the fragment may already be detached.
		// In that case it stops before touching the activity.
		if (getActivity() == null) {
			return;
		}
		Intent broadcastIntent = new Intent("exam error model point updated broadcast action com.talnemex.yibaifen");
		getActivity().sendBroadcast(broadcastIntent);

		// When isDelete is set, a right answer clears errored_vip for VIP users or errored
		// otherwise on the current pager entry and saves it.
		if (MyErrorActivity.isDelete) {
			TExamination examination = MyErrorActivity.mExaminations.get(MyErrorActivity.mViewpager.getCurrentItem());

			if (MyErrorActivity.isVip) {
				examination.setErrored_vip((long) 0);
			} else {
				examination.setErrored((long) 0);
			}

            MLog.i("delete.....right...." + examination.getId());
            ExamDao.insertExamination(examination);
		}

		// Advances the shared pager by one unless this is the last item. For example, with 10
		// items at index 9, isLast is set instead.
		if (MyErrorActivity.mViewpager.getCurrentItem() < MyErrorActivity.mExaminations.size() - 1
                && MyErrorActivity.mViewpager.getCurrentItem() != MyErrorActivity.mExaminations.size() - 1) {
            MyErrorActivity.mViewpager.setCurrentItem(MyErrorActivity.mViewpager.getCurrentItem() + 1);
        } else {
            MyErrorActivity.isLast = true;
        }
    }

	/**
	 * 查询评论
	 */
	private void queryComment(final int page, int ref_type, String ref_id, String user_id) {
		Map<String, Object> request = new HashMap<String, Object>();
		request.put("page", page);
		// The page size is fixed at 20 whatever page is requested.
		request.put("pageSize", 20);
		request.put("star", "");
		request.put("has_img", "");
		request.put("ref_type", ref_type);
		request.put("ref_id", ref_id);
		request.put("user_id", user_id);
		request.put("query_user_id", "");

		mSubscription = NetworkUtil.getApiService().queryComment(request)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ResultJson>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onNext(ResultJson result) {

						// Only code 200 with data is handled, and network errors are ignored. Page
						// 1 clears the current list before parsing.
						if (result.getCode() == 200 && result.getData() != null) {
							if (page == 1 && mJiqiaoAdapter != null) {
								mJiqiaoAdapter.clearItems();
							}

							// The data object is serialized back to JSON and its "result" array is
							// parsed into MobileCommentVo items. A missing, null or empty result
							// leaves the list as cleared, and parse errors are only printed.
							String json = GsonUtil.getGson().toJson(result.getData());
							try {
								JSONObject object = new JSONObject(json);
								if (object.has("result") && !object.isNull("result")) {
									JSONArray array = object.getJSONArray("result");
									List<MobileCommentVo> comments = GsonUtil.getGson().fromJson(array.toString(),
											new TypeToken<List<MobileCommentVo>>() {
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
				});
	}

	/**
	 * 点赞
	 */
	private void submitPraise(int user_id, String token, int ref_type, int ref_id, final int pos) {

		Map<String, Object> request = new HashMap<String, Object>();
		request.put("user_id", user_id);
		request.put("client_type", "android");
		request.put("token", token);
		request.put("ref_type", ref_type);
		request.put("ref_id", ref_id);

		mSubscription = NetworkUtil.getApiService().submitPraise(request)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ResultJson>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onNext(ResultJson result) {

						// On code 200 the local count goes up by one, or starts at 1 when null,
						// and is_praise becomes 1. Then row pos, captured at tap time, is redrawn.
						if (result.getCode() == 200) {
                            MobileCommentVo data = mJiqiaoAdapter.getItemData(pos);
							if (data.getPraise_count() != null) {
								data.setPraise_count(data.getPraise_count() + 1);
							} else {
								data.setPraise_count(1);
							}
							data.setIs_praise(1);

                            mJiqiaoAdapter.notifyItemChanged(pos);
						}
					}
				});
	}

	/**
	 * 取消点赞
	 */
	private void cancelPraise(int user_id, String token, int ref_type, int ref_id, final int pos) {

		Map<String, Object> request = new HashMap<String, Object>();
		request.put("user_id", user_id);
		request.put("client_type", "android");
		request.put("token", token);
		request.put("ref_type", ref_type);
		request.put("ref_id", ref_id);

		mSubscription = NetworkUtil.getApiService().cancelPraise(request)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ResultJson>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onNext(ResultJson result) {

						// On code 200 the local count goes down by one, or is set to 0 when null,
						// and is_praise becomes 0 before row pos is redrawn.
						if (result.getCode() == 200) {
                            MobileCommentVo data = mJiqiaoAdapter.getItemData(pos);
							if (data.getPraise_count() != null) {
								data.setPraise_count(data.getPraise_count() - 1);
							} else {
								data.setPraise_count(0);
							}
							data.setIs_praise(0);

                            mJiqiaoAdapter.notifyItemChanged(pos);
						}
					}
				});
	}

	/**
	 * 提交评论
	 */
	private void submitComment(int user_id, String token, int ref_type, String ref_id, int star, String content) {

		// The dialog is built once and reused. It shows the progress layout with a hint until the
		// response or error arrives.
		if (mAlertDialog == null) {
			mAlertDialog = new AlertDialog.Builder(getActivity()).create();
		}
		mAlertDialog.show();
		mAlertDialog.setCanceledOnTouchOutside(false);
		mAlertDialog.setCancelable(true);
		mAlertDialog.setContentView(R.layout.progress_layout);
		final TextView hintText = (TextView) mAlertDialog.findViewById(R.id.hint_content);
		hintText.setText("发布评论...");

		Map<String, Object> request = new HashMap<String, Object>();
		request.put("user_id", user_id);
		request.put("client_type", "android");
		request.put("token", token);
		request.put("ref_type", ref_type);
		request.put("ref_id", ref_id);
		request.put("star", star);
		request.put("content", content);
		request.put("imgs", "");

		mSubscription = NetworkUtil.getApiService().submitComment(request)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ResultJson>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						// The dialog is dismissed on a failed request as well as on any response.
						if (mAlertDialog != null) {
							mAlertDialog.dismiss();
						}
					}

					@Override
					public void onNext(ResultJson result) {
						if (mAlertDialog != null) {
							mAlertDialog.dismiss();
						}

						// On code 200 the input is cleared and page 1 is reloaded so the new
						// comment appears. Code -201 logs the user out and opens LoginActivity.
						// Other codes are ignored.
						if (result.getCode() == 200) {

							LecoUtil.showToast(getActivity(), "评论已发布");
							mPinglunContent.setText("");

							if (mUserCache.isLogined()) {
								queryComment(1, 5, "" + mExamination.getId(), "" + mUserCache.getmUserSession().getUser().getId());
							} else {
								queryComment(1, 5, "" + mExamination.getId(), "");
							}
						} else {
							if(result.getCode() == -201){
								mUserCache.logout();
								Intent intent = new Intent(getActivity(), LoginActivity.class);
								startActivity(intent);
							}
						}
					}
				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded to the QQ SDK only after shareToQQ has created mTencent, so that
		// iUiListener learns the share outcome.
		if (mTencent != null) {
			Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
		}
	}

	private void uploadWrongExam(long exam_id) {
		// Sends the exam id with "sgin" set to MD5Base64 of the AES-encrypted decimal id. If
		// encryption throws, the request goes out without "sgin". The response is not acted on.
		Map<String, Object> request = new HashMap<>();
		request.put("exam_id", exam_id);
		try {
			request.put("sgin", LecoUtil.MD5Base64(AESCrypt.encrypt(SECRET_KEY, exam_id + "")));
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}

		mSubscription = NetworkUtil.getApiService().uploadWrongExam(request)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ResultJson>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onNext(ResultJson result) {

						if (result.getCode() == 200) {
						}
					}
				});
	}

	/**
	 * 保存错题
	 */
	private void addError(TExamination exam) {
		// Sends the same broadcast as toNext but never advances the pager. It only sets isLast to
		// true when the current entry is the last one, and to false otherwise.
		Intent broadcastIntent = new Intent("exam error model point updated broadcast action com.talnemex.yibaifen");
		getActivity().sendBroadcast(broadcastIntent);

		if (MyErrorActivity.mViewpager.getCurrentItem() < MyErrorActivity.mExaminations.size() - 1
                && MyErrorActivity.mViewpager.getCurrentItem() != MyErrorActivity.mExaminations.size() - 1) {
            MyErrorActivity.isLast = false;
        } else {
            MyErrorActivity.isLast = true;
        }

		// VIP users get errored_vip raised and other users get errored, mirroring what toNext
		// clears.
		if (MyErrorActivity.isVip) {
			exam.setErrored_vip((long) 1);
		} else {
			exam.setErrored((long) 1);
		}

		// A null count becomes 1, and an existing count grows by one, for example 2 to 3.
		if (exam.getError_count() == null) {
			exam.setError_count((long) 1);
		} else {
			exam.setError_count(exam.getError_count() + 1);
		}
        ExamDao.insertExamination(exam);

		// The upload uses local_id, not the id used elsewhere in this class.
		uploadWrongExam(exam.getLocal_id());
	}

	private void shareToQQ(int flags) {
		// Renders the question area into a bitmap and saves it as "leco_<id>.jpg", whose local
		// path is sent as imageLocalUrl with req_type 5. flags 0 sends cflag 2, and any other
		// value sends 1.
		Bitmap bmp = ImageUtil.getBitmapFromView(mTopicLayout);
		String imagePath = ImageUtil.saveBitmap(bmp, "leco_" + mExamination.getId() + ".jpg");

		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
		final Bundle params = new Bundle();
		params.putString("imageLocalUrl", imagePath);
		params.putString("appName", getResources().getString(R.string.app_name));
		params.putInt("req_type", 5);
		if (flags == 0) {
			params.putInt("cflag", 2);
		} else {
			params.putInt("cflag", 1);
		}
		mTencent.shareToQQ(getActivity(), params, iUiListener);
	}

	/**
	 * Share errors and cancels show a toast, and success is silent. Results arrive through
	 * onActivityResult.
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
	 * 分享到微信
	 */
	private void shareToweixin(int flag) {
		// Captures the question area as the shared image and sends it with a 150×150 thumbnail.
		// The scene is the session when flag is 0 and the timeline otherwise.
		Bitmap bmp = ImageUtil.getBitmapFromView(mTopicLayout);
		WXImageObject imageObject = new WXImageObject(bmp);
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imageObject;

		// 设置缩略图
		Bitmap thumb = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
		bmp.recycle();
		msg.thumbData = ImageUtil.bmpToByteArray(thumb, true);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// Using the current time in milliseconds gives each request its own transaction id.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		api.sendReq(req);
	}

	/**
	 * 获取语音合成
	 */
	private void getExaminationTTS(String exam_id) {
		Map<String, Object> request = new HashMap<>();
		request.put("id", exam_id);
		mSubscription = NetworkUtil.getApiService().getExaminationTTS(request)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ResultJson>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onNext(ResultJson result) {

						if (result.getCode() == 200 && result.getData() != null) {
							String path = null;
							String json = GsonUtil.getGson().toJson(result.getData());
							try {
								JSONObject object = new JSONObject(json);
								// A response without "path" throws here, which leaves path null,
								// so nothing plays.
								path = object.getString("path");
							} catch (JSONException e) {
								e.printStackTrace();
							}

							// Relative paths are prefixed with SERVER_URL, and paths already
							// starting with "http" are used as they are.
							if(path != null && !path.startsWith("http")) {
								path = UrlConstant.SERVER_URL + path;
							}

							if(!TextUtils.isEmpty(path)) {

								if (MyErrorActivity.mPlayer != null) {
									MyErrorActivity.mPlayer.play(path);
								} else {
									MyErrorActivity.mPlayer = new Player(path);
									MyErrorActivity.mPlayer.play(path);
								}
							}
						}
					}
				});
	}

	private void checkImageResources() {
		// The tip stays visible until resourcesHasBeenDownload reports that the offline images are
		// present.
		if(mResourcesDownload.resourcesHasBeenDownload()) {
			mDownloadResourceTip.setVisibility(View.GONE);
		} else {
			mDownloadResourceTip.setVisibility(View.VISIBLE);
		}
	}

	private void downloadImageResources() {
		mResourcesDownload.downloadResourceZip(getContext(), new ResourcesDownload.Listener() {
			@Override
			public void onComplete(boolean success) {
				// The tip is hidden only on success, so after a failure it stays visible for
				// another tap.
				if(success) {
					mDownloadResourceTip.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * User info updates are not acted on by this page.
	 */
	@Override
	public void onUserInfoUpdated(boolean success, int errorCode) {

	}
}
