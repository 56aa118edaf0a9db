/*
 * Shows one coach's profile. The coach id comes from the launching intent, and the coach details
 * and the first page of comments are requested at the same time on the IO scheduler and handled on
 * the main thread. The details response is stored in mobileCoachDetailVo and passed to initUI,
 * which fills the header, verification state, tags, rating and course list. The comment,
 * all-comments and consult actions check that field first, so they do nothing until the details
 * arrive. Comments go into one shared CommentAdapter; a page-1 response clears it first, and
 * returning RESULT_OK from the comment screen reloads page 1.
 */
package com.talnemex.yibaifen.ui.apply.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.UserInfoBasedActvity;
import com.talnemex.yibaifen.common.MLog;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.session.MobileUserSession;
import com.talnemex.yibaifen.model.vo.MobileCoachDetailVo;
import com.talnemex.yibaifen.model.vo.MobileCommentVo;
import com.talnemex.yibaifen.model.vo.MobileCourseListVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.exam.adapter.ClassAdapter;
import com.talnemex.yibaifen.ui.exam.adapter.CommentAdapter;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.ui.mine.activity.CommentCoachActivity;
import com.talnemex.yibaifen.ui.mine.activity.PersonalHomeActivity;
import com.talnemex.yibaifen.ui.mine.activity.PersonalOtherHomeActivity;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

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
 * 教练详情
 */
public class CoachDetailActivity extends UserInfoBasedActvity {

  @BindView(R.id.recyclerview)
  RecyclerView mHotClassList;
  @BindView(R.id.comment_list)
  RecyclerView mCommentList;
  @BindView(R.id.loading_tip)
  LinearLayout mLoading;
  @BindView(R.id.title_tv)
  TextView mTitle;
  @BindView(R.id.head_img)
  CircularImageView mHeadImg;
  @BindView(R.id.name)
  TextView mName;
  @BindView(R.id.teach_age)
  TextView mTeachAge;
  @BindView(R.id.status)
  ImageView mStatus;
  @BindView(R.id.status_tv)
  TextView mstatus_tv;
  @BindView(R.id.coach_school)
  TextView mSchool;
  @BindView(R.id.description_tv)
  TextView mDescription;
  @BindView(R.id.ratingBar)
  RatingBar mRatingBar;
  @BindView(R.id.title_right)
  TextView mRight;
  @BindView(R.id.pinglun_count)
  TextView mPinglunCount;
  @BindView(R.id.flow_tag)
  TagFlowLayout mFlowLayout;
  @BindView(R.id.coach_tag)
  TagFlowLayout mCoachTag;
  /**
   * Created only when the coach has at least one course, so it stays null otherwise.
   */
  private ClassAdapter mClassAdapter;
  private String mCoachId;
  private CommentAdapter mCommentAdapter;

  /**
   * Never changes in the shown code, so every comment request asks for page 1.
   */
  private int PAGE = 1;
  private int PAGESIZE = 20;
  /**
   * Null until a successful details response is parsed. Click handlers check it before they read
   * coach fields.
   */
  private MobileCoachDetailVo mobileCoachDetailVo;

  private boolean mCanLoadMore = false;
  /**
   * Request code for the comment screen, matched in onActivityResult to trigger a reload.
   */
  private static final int PINGLUN_RESULT = 1010;
  /**
   * These fixed labels are what mFlowLayout shows, whatever the coach's own features are.
   */
  private String[] mVals0 = new String[]{"教练证", "身份证", "教练车"};

  @Override
  public void onUserInfoUpdated(boolean islogin, int type) {

  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The user cache is set before binding and before any request, because the head-click listener
    // and both query paths read it.
    mUserCache = UserCache.getInstance(this);
    setContentView(R.layout.coach_detail_layout);
    mUnbinder = ButterKnife.bind(this);
    APP.getInstance().addActivity(this);
    StatusBarUtil.setColor(this, getResources().getColor(R.color.white));

    mTitle.setText("教练详情");

    Intent intent = getIntent();
    if (intent != null) {
      // If the extra is absent, mCoachId stays null and is still sent as-is to both requests.
      mCoachId = intent.getStringExtra("id");
    }

    mCommentAdapter = new CommentAdapter(getBaseContext());
    mCommentAdapter.setItemClickListener(new CommentAdapter.ItemClickListener() {
      @Override
      public void onItemClick(View v, int pos) {

      }

      @Override
      public void onItemHeadClick(View v, int pos) {
        if (mUserCache.isLogined()) {
          MobileUserSession userSession = mUserCache.getmUserSession();
          // Both ids are Integer objects, so they are compared by intValue to match by value. A
          // match opens the user's own home page, and any other author opens the other-user page
          // with that author's id.
          if (mCommentAdapter.getItemData(pos).getUser_id().intValue() == userSession.getUser().getId().intValue()) {
            // 跳转到个人中心
            Intent intent = new Intent(getBaseContext(), PersonalHomeActivity.class);
            startActivity(intent);
          } else {
            Intent intent = new Intent(getBaseContext(), PersonalOtherHomeActivity.class);
            intent.putExtra("id", mCommentAdapter.getItemData(pos).getUser_id() + "");
            startActivity(intent);
          }
        } else {
          Intent intent = new Intent(getBaseContext(), PersonalOtherHomeActivity.class);
          intent.putExtra("id", mCommentAdapter.getItemData(pos).getUser_id() + "");
          startActivity(intent);
        }
      }
    });

    // 判断网络并加载初始数据
    if (LecoUtil.isNetworkAvailable(getBaseContext())) {
      queryCoachDetail(mCoachId);
      if (mUserCache.isLogined()) {
        // The logged-in user's id is appended to an empty string, so 42 is sent as "42", while
        // guests send an empty string.
        queryComment(PAGE, 2, mCoachId, mUserCache.getmUserSession().getUser().getId() + "");
      } else {
        queryComment(PAGE, 2, mCoachId, "");
      }
    } else {
      // 无网络
      LecoUtil.showToast(getBaseContext(), getResources().getString(R.string.network_anomalies));
    }
  }

  private void initUI(MobileCoachDetailVo mobileCoachDetailVo) {

    mRight.setText("我要评论");
    mHotClassList.setFocusable(false);
    mCommentList.setFocusable(false);
    // 头像，姓名，教龄
    if (!TextUtils.isEmpty(mobileCoachDetailVo.getHeadimg())) {
      // The stored head image path is relative and is prefixed with SERVER_URL. An empty path
      // leaves the view as the layout set it.
      Glide.with(this).load(UrlConstant.SERVER_URL + mobileCoachDetailVo.getHeadimg())
        .asBitmap().placeholder(R.mipmap.head_default).centerCrop().into(mHeadImg);
    }
    if (!TextUtils.isEmpty(mobileCoachDetailVo.getName())) {
      mName.setText(mobileCoachDetailVo.getName());
    }
    // A teach age of 5 shows as "5年教龄", and a missing value clears the text.
    if (mobileCoachDetailVo.getTeach_age() != null) {
      mTeachAge.setText(mobileCoachDetailVo.getTeach_age() + "年教龄");
    } else {
      mTeachAge.setText("");
    }
    // 认证
    if (mobileCoachDetailVo.getCheck_status() != null && mobileCoachDetailVo.getCheck_status().intValue() == 1) {
      mStatus.setVisibility(View.VISIBLE);
      mFlowLayout.setVisibility(View.VISIBLE);
      mstatus_tv.setText("已认证：");
    } else {
      mStatus.setVisibility(View.GONE);
      mFlowLayout.setVisibility(View.GONE);
      mstatus_tv.setText("未认证");
    }
    // 所属学校
    if (!TextUtils.isEmpty(mobileCoachDetailVo.getSchool_name())) {
      // The student count is always shown. When a school name exists, it goes in front, joined by
      // a full-width space.
      mSchool.setText(mobileCoachDetailVo.getSchool_name() + "　" + mobileCoachDetailVo.getCoach_student() + "名学员");
    } else {
      mSchool.setText(mobileCoachDetailVo.getCoach_student() + "名学员");
    }
    // 个人简介
    mDescription.setText(mobileCoachDetailVo.getDescription());
    // 教练标签
    if (TextUtils.isEmpty(mobileCoachDetailVo.getFeature())) {
      mCoachTag.setVisibility(View.GONE);
      initTag(new String[0]);
    } else {
      mCoachTag.setVisibility(View.VISIBLE);
      String tags = mobileCoachDetailVo.getFeature();
      // Features are separated by semicolons, so "a;b" gives two tags and "a" gives one. Trailing
      // empty pieces are dropped by String.split, so "a;b;" also gives two.
      if (tags.contains(";")) {
        String[] mVals = mobileCoachDetailVo.getFeature().split(";");
        initTag(mVals);
      } else {
        String[] mVales = new String[]{tags};
        initTag(mVales);
      }
    }
    // 评论星
    if (mobileCoachDetailVo.getStar() != null) {
      mRatingBar.setRating(mobileCoachDetailVo.getStar().floatValue());
    }
    // 热门课程
    if (mobileCoachDetailVo.getCourseList() != null && mobileCoachDetailVo.getCourseList().size() > 0) {
      initHotClass(mobileCoachDetailVo.getCourseList());
    }
  }

  /**
   * Each call replaces both adapters. mFlowLayout ignores the argument and shows mVals0, while
   * mCoachTag shows the given values.
   */
  private void initTag(String[] mVales) {

    mFlowLayout.setAdapter(new TagAdapter(mVals0) {
      @Override
      public View getView(FlowLayout parent, int position, Object o) {

        RoundTextView tv = (RoundTextView) getLayoutInflater().inflate(R.layout.textview_item2, parent, false);
        tv.setText(mVals0[position] + "");
        return tv;
      }
    });

    mCoachTag.setAdapter(new TagAdapter(mVales) {
      @Override
      public View getView(FlowLayout parent, int position, Object o) {

        RoundTextView tv = (RoundTextView) getLayoutInflater().inflate(R.layout.textview_item, parent, false);
        tv.setText(mVales[position] + "");
        return tv;
      }
    });
  }

  // 热门课程
  private void initHotClass(List<MobileCourseListVo> lists) {

    // Vertical scrolling is turned off, so this list does not consume vertical scroll gestures
    // itself.
    LinearLayoutManager manager = new LinearLayoutManager(getBaseContext()) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    mHotClassList.setHasFixedSize(true);
    mHotClassList.setLayoutManager(manager);
    mHotClassList.setItemAnimator(new DefaultItemAnimator());

    mClassAdapter = new ClassAdapter(getBaseContext());
    mClassAdapter.addItems(lists);
    mHotClassList.setAdapter(mClassAdapter);

    // 课程item的点击监听事件
    mClassAdapter.setItemClickListener((v, position) -> {
      if (mUserCache.isLogined()) {
        Intent intent = new Intent(getBaseContext(), SubmitApplyActivity.class);
        intent.putExtra("data", mClassAdapter.getItemData(position));
        intent.putExtra("type", 2);
        intent.putExtra("id", mobileCoachDetailVo.getId() + "");
        if (TextUtils.isEmpty(mobileCoachDetailVo.getSchool_name())) {
          intent.putExtra("name", "");
        } else {
          intent.putExtra("name", mobileCoachDetailVo.getSchool_name() + "");
        }
        startActivity(intent);
      } else {

        startActivity(new Intent(getBaseContext(), LoginActivity.class));
      }
    });
  }

  // 评论
  private void initComment(List<MobileCommentVo> list) {
    // The count label shows the size of the list just received, which is at most PAGESIZE, not a
    // total across pages.
    mPinglunCount.setText("学员评论(" + list.size() + ")");
    LinearLayoutManager manager = new LinearLayoutManager(getBaseContext()) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    mCommentList.setHasFixedSize(true);
    mCommentList.setLayoutManager(manager);
    mCommentList.setItemAnimator(new DefaultItemAnimator());
    // This adds to whatever the adapter already holds. Clearing is done by the caller for page 1,
    // before this runs.
    mCommentAdapter.addItems(list);
    mCommentList.setAdapter(mCommentAdapter);
  }

  @OnClick(R.id.back)
  void back() {
    finish();
  }

  // 我要评论
  @OnClick(R.id.title_right)
  void to() {
    // Needs both the double-click guard and loaded details. The comment screen is started for a
    // result so that a successful comment triggers a reload.
    if (LecoUtil.noDoubleClick() && mobileCoachDetailVo != null) {
      Intent intent = new Intent(getBaseContext(), CommentCoachActivity.class);
      intent.putExtra("id", mobileCoachDetailVo.getId() + "");
      intent.putExtra("name", mobileCoachDetailVo.getName() + "");
      startActivityForResult(intent, PINGLUN_RESULT);
    }
  }

  // 全部评论
  @OnClick(R.id.allcomment)
  void allComment() {
    // Type 2 is the same ref_type that this screen uses for its own comment query.
    if (LecoUtil.noDoubleClick() && mobileCoachDetailVo != null) {
      Intent intent = new Intent(getBaseContext(), CommentListActivity.class);
      intent.putExtra("id", mobileCoachDetailVo.getId() + "");
      intent.putExtra("type", 2);
      startActivity(intent);
    }
  }

  // 马上咨询
  @OnClick(R.id.tosign)
  void tosign() {
    if (LecoUtil.noDoubleClick() && mobileCoachDetailVo != null) {
      Intent intent = new Intent(getBaseContext(), SubmitZixunActivity.class);
      intent.putExtra("type", 2);
      intent.putExtra("id", mobileCoachDetailVo.getId() + "");
      intent.putExtra("coach", mobileCoachDetailVo.getName() + "");
      if (TextUtils.isEmpty(mobileCoachDetailVo.getSchool_name())) {
        intent.putExtra("name", "");
      } else {
        intent.putExtra("name", mobileCoachDetailVo.getSchool_name() + "");
      }

      startActivity(intent);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reloading page 1 clears the adapter before the new list is added, so the comments are
    // replaced rather than duplicated.
    if (resultCode == RESULT_OK && requestCode == PINGLUN_RESULT) {
      // 评论成功 重新加载评论界面！
      if (mUserCache.isLogined()) {
        queryComment(PAGE, 2, mCoachId, mUserCache.getmUserSession().getUser().getId() + "");
      } else {
        queryComment(PAGE, 2, mCoachId, "");
      }
    }
  }

  // 请求教练详情
  private void queryCoachDetail(String coachId) {
    MLog.e("ddd id = " + coachId);
    Map<String, Object> data = new HashMap<>();
    data.put("id", coachId);
    // The subscription is kept in mSubscription, separate from mCommentSubscription, so both
    // requests stay referenced while they run at the same time.
    mSubscription = NetworkUtil.getApiService().queryCoachDetail(data)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Observer<ResultJson>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
          // On failure the loading tip is hidden and no message is shown.
          mLoading.setVisibility(View.GONE);
        }

        @Override
        public void onNext(ResultJson resultJson) {
          mLoading.setVisibility(View.GONE);
          int code = resultJson.getCode();

          if (code == 200) {
            if (resultJson.getData() != null) {
              // The data arrives as an untyped object, so it is serialized back to JSON and parsed
              // again into the typed details class.
              String json = GsonUtil.getGson().toJson(resultJson.getData());
              MobileCoachDetailVo mobileCoachDetailVo = GsonUtil.getGson().fromJson(json, MobileCoachDetailVo.class);
              // The field is assigned before the null check, so an unparseable body leaves it null
              // and the click handlers stay inert.
              CoachDetailActivity.this.mobileCoachDetailVo = mobileCoachDetailVo;
              if (mobileCoachDetailVo != null) {
                initUI(mobileCoachDetailVo);
              }
            }
          } else {
            // For any code other than 200, the server's msg is shown as a toast.
            LecoUtil.showToast(getBaseContext(), resultJson.getMsg() + "");
          }
        }
      });
  }

  // 查询评论
  private void queryComment(int page, int ref_type, final String ref_id, String userId) {
    Map<String, Object> data = new HashMap<>();
    data.put("page", page);
    data.put("pageSize", PAGESIZE);
    // The star, has_img and query_user_id filters are sent as empty strings.
    data.put("star", "");
    data.put("has_img", "");
    data.put("ref_type", ref_type);
    data.put("ref_id", ref_id);
    data.put("user_id", userId);
    data.put("query_user_id", "");
    mCommentSubscription = NetworkUtil.getApiService().queryComment(data)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Observer<ResultJson>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
          mLoading.setVisibility(View.GONE);
        }

        @Override
        public void onNext(ResultJson resultJson) {
          mLoading.setVisibility(View.GONE);
          int code = resultJson.getCode();
          if (code == 200) {
            if (resultJson.getData() != null) {
              // The adapter is cleared only for a 200 response with data. If the result array then
              // turns out empty, initComment is skipped, so the adapter stays empty while the
              // count label keeps its earlier text.
              if (page == 1) {
                mCommentAdapter.clearItems();
              }
              String json = GsonUtil.getGson().toJson(resultJson.getData());
              try {
                JSONObject jsonObject = new JSONObject(json);
                // The comments sit under a "result" array. If that key is missing or null, nothing
                // is added.
                if (jsonObject.has("result")) {
                  if (!jsonObject.isNull("result")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    List<MobileCommentVo> list = GsonUtil.getGson().fromJson(jsonArray.toString(), new TypeToken<List<MobileCommentVo>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                      initComment(list);
                    }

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

}
