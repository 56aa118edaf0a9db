/*
 * Shows one partner's profile for the id extra and lets the user comment, ask a question or sign
 * up for one of the partner's courses. onCreate wires the buttons and both lists. Then, if the
 * device is online and an id was passed, it starts two independent requests: queryPartnerDetail
 * fills mPartner and the page through initUI, and queryComment fills the first page of comments.
 * mPartner stays null until the detail arrives, so the comment and consult actions are ignored
 * before then, and course rows appear only once initUI runs. After a comment is posted,
 * onActivityResult reloads the comment list.
 */
package com.talnemex.yibaifen.ui.apply.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.google.gson.reflect.TypeToken;
import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.UserInfoBasedActvity;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.vo.MobileCommentVo;
import com.talnemex.yibaifen.model.vo.MobilePartnerDetailVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.exam.adapter.ClassAdapter;
import com.talnemex.yibaifen.ui.exam.adapter.CommentAdapter;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.ui.mine.activity.CommentCoachActivity;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 陪练详情（与教练详情同一布局）：头像、姓名、教龄、认证、驾校、简介、特色标签、评分、课程和学员评论
 */
public class PartnerDetailActivity2 extends UserInfoBasedActvity {

    /**
     * 评论和报名中陪练的 ref_type
     */
    static final int PARTNER_TYPE = 3;
    /**
     * Request code that ties the comment screen's result back to onActivityResult.
     */
    private static final int PINGLUN_RESULT = 1010;
    /**
     * Tags shown next to the certified label; they appear only when check_status is 1, and
     * otherwise the tag row is hidden.
     */
    private static final String[] CERTIFIED = {"陪练证", "身份证", "陪练车"};

    private String mPartnerId;
    private MobilePartnerDetailVo mPartner;
    private ClassAdapter mClassAdapter;
    private CommentAdapter mCommentAdapter;

    /**
     * Login changes need no handling here; queryComment reads the login state each time it runs.
     */
    @Override
    public void onUserInfoUpdated(boolean logined, int userId) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The coach detail layout is reused, so its title and right-hand title text are
        // overwritten below.
        setContentView(R.layout.coach_detail_layout);
        APP.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.title_tv)).setText("陪练详情");
        ((TextView) findViewById(R.id.title_right)).setText("我要评论");
        // May be null when the extra is absent; the check further down then skips both requests.
        mPartnerId = getIntent().getStringExtra("id");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.title_right).setOnClickListener(v -> toComment());
        findViewById(R.id.allcomment).setOnClickListener(v -> {
            // Opens the full comment list for this partner id under the partner ref_type, when
            // noDoubleClick allows it.
            if (LecoUtil.noDoubleClick()) {
                Intent intent = new Intent(this, CommentListActivity.class);
                intent.putExtra("id", mPartnerId);
                intent.putExtra("type", PARTNER_TYPE);
                startActivity(intent);
            }
        });
        findViewById(R.id.tosign).setOnClickListener(v -> toZixun());

        mClassAdapter = new ClassAdapter(this);
        // Rows exist only after initUI, so mPartner is set by the time one can be tapped. A guest
        // is sent to login instead of the apply form, and a missing school name is sent as an
        // empty string.
        mClassAdapter.setItemClickListener((v, position) -> {
            if (mUserCache.isLogined()) {
                Intent intent = new Intent(this, SubmitApplyActivity.class);
                intent.putExtra("data", mClassAdapter.getItemData(position));
                intent.putExtra("type", PARTNER_TYPE);
                intent.putExtra("id", mPartner.getId() + "");
                intent.putExtra("name", TextUtils.isEmpty(mPartner.getSchool_name()) ? "" : mPartner.getSchool_name());
                startActivity(intent);
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        });
        mCommentAdapter = new CommentAdapter(this);
        setList(R.id.recyclerview, mClassAdapter);
        setList(R.id.comment_list, mCommentAdapter);

        // Without a network or an id nothing is loaded: the loading tip is hidden and the page
        // stays empty apart from the error toast.
        if (LecoUtil.isNetworkAvailable(this) && mPartnerId != null) {
            queryPartnerDetail();
            queryComment();
        } else {
            findViewById(R.id.loading_tip).setVisibility(View.GONE);
            LecoUtil.showToast(this, getResources().getString(R.string.network_anomalies));
        }
    }

    private void setList(int id, RecyclerView.Adapter adapter) {
        RecyclerView list = (RecyclerView) findViewById(id);
        // Both lists sit on one page, so each has vertical scrolling turned off and is made
        // non-focusable.
        list.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        list.setFocusable(false);
        list.setAdapter(adapter);
    }

    private void initUI(MobilePartnerDetailVo partner) {
        ImageView head = (ImageView) findViewById(R.id.head_img);
        if (!TextUtils.isEmpty(partner.getHeadimg())) {
            // Head images are relative paths, hence the SERVER_URL prefix; without one the view
            // keeps what the layout set.
            Glide.with(this).load(UrlConstant.SERVER_URL + partner.getHeadimg())
                    .asBitmap().placeholder(R.mipmap.head_default).centerCrop().into(head);
        }
        ((TextView) findViewById(R.id.name)).setText(partner.getName());
        ((TextView) findViewById(R.id.teach_age)).setText(partner.getTeach_age() == null ? "" : partner.getTeach_age() + "年驾龄");
        // check_status is a nullable Integer; the null check avoids unboxing null, and only 1
        // counts as certified.
        boolean certified = partner.getCheck_status() != null && partner.getCheck_status() == 1;
        findViewById(R.id.status).setVisibility(certified ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.status_tv)).setText(certified ? "已认证：" : "未认证");
        // An empty tag array hides the flow layout; see setTags.
        setTags(R.id.flow_tag, certified ? CERTIFIED : new String[0], R.layout.textview_item2);
        String students = (partner.getPartner_student() == null ? 0 : partner.getPartner_student()) + "名学员";
        ((TextView) findViewById(R.id.coach_school)).setText(TextUtils.isEmpty(partner.getSchool_name())
                ? students : partner.getSchool_name() + "　" + students);
        ((TextView) findViewById(R.id.description_tv)).setText(partner.getDescription());
        // Features come as one ';'-separated string. Example: "a;b" becomes two tags; an empty or
        // null string gives no tags and hides the row.
        setTags(R.id.coach_tag, TextUtils.isEmpty(partner.getFeature()) ? new String[0] : partner.getFeature().split(";"),
                R.layout.textview_item);
        ((RatingBar) findViewById(R.id.ratingBar)).setRating(partner.getStar() == null ? 0 : partner.getStar().floatValue());
        // Clearing first keeps the course list from doubling if the detail is loaded again.
        mClassAdapter.clearItems();
        mClassAdapter.addItems(partner.getCourseList());
    }

    private void setTags(int id, final String[] tags, final int layout) {
        TagFlowLayout flowLayout = (TagFlowLayout) findViewById(id);
        // Each tag is cast to RoundTextView after inflating the given layout, so that layout's
        // root must be one.
        flowLayout.setVisibility(tags.length == 0 ? View.GONE : View.VISIBLE);
        flowLayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                RoundTextView tv = (RoundTextView) getLayoutInflater().inflate(layout, parent, false);
                tv.setText(tag);
                return tv;
            }
        });
    }

    // 我要评论
    private void toComment() {
        // Ignored until the detail has loaded, because the comment screen needs mPartner's id and
        // name; the result returns under PINGLUN_RESULT.
        if (LecoUtil.noDoubleClick() && mPartner != null) {
            Intent intent = new Intent(this, CommentCoachActivity.class);
            intent.putExtra("id", mPartner.getId() + "");
            intent.putExtra("name", mPartner.getName());
            intent.putExtra("type", PARTNER_TYPE);
            startActivityForResult(intent, PINGLUN_RESULT);
        }
    }

    // 马上咨询
    private void toZixun() {
        // Same guard as toComment. The partner name goes in the coach extra and the school name in
        // name, empty when missing.
        if (LecoUtil.noDoubleClick() && mPartner != null) {
            Intent intent = new Intent(this, SubmitZixunActivity.class);
            intent.putExtra("type", PARTNER_TYPE);
            intent.putExtra("id", mPartner.getId() + "");
            intent.putExtra("coach", mPartner.getName());
            intent.putExtra("name", TextUtils.isEmpty(mPartner.getSchool_name()) ? "" : mPartner.getSchool_name());
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful comment reloads the list, so the new comment and the new count appear.
        if (requestCode == PINGLUN_RESULT && resultCode == RESULT_OK) {
            queryComment();
        }
    }

    private void queryPartnerDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mPartnerId);
        mSubscription = NetworkUtil.getApiService().queryPartnerDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the loading tip is hidden and nothing else is shown.
                        findViewById(R.id.loading_tip).setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        findViewById(R.id.loading_tip).setVisibility(View.GONE);
                        if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                            // A Gson round trip turns the untyped data into the detail model,
                            // which is kept in mPartner for the action buttons.
                            mPartner = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()),
                                    MobilePartnerDetailVo.class);
                            initUI(mPartner);
                        } else {
                            // A non-200 code or empty data leaves the page unfilled and only shows
                            // the server message.
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg() + "");
                        }
                    }
                });
    }

    /**
     * 第 1 页评论，标题显示评论总数
     */
    private void queryComment() {
        Map<String, Object> map = new HashMap<>();
        // Always page 1 with 20 rows; user_id is the logged-in user's id, or empty for a guest.
        map.put("page", 1);
        map.put("pageSize", 20);
        map.put("star", "");
        map.put("has_img", "");
        map.put("ref_type", PARTNER_TYPE);
        map.put("ref_id", mPartnerId);
        map.put("user_id", mUserCache.isLogined() ? mUserCache.getmUserSession().getUser().getId() + "" : "");
        map.put("query_user_id", "");
        NetworkUtil.getApiService().queryComment(map)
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
                        // Errors and failure codes are dropped silently, so the previous list and
                        // count stay in place.
                        if (resultJson.getCode() != 200 || resultJson.getData() == null) {
                            return;
                        }
                        try {
                            JSONObject data = new JSONObject(GsonUtil.getGson().toJson(resultJson.getData()));
                            List<MobileCommentVo> list = new ArrayList<>();
                            // A missing or null result leaves the list empty, and the adapter is
                            // still cleared below.
                            if (data.has("result") && !data.isNull("result")) {
                                list = GsonUtil.getGson().fromJson(data.getJSONArray("result").toString(),
                                        new TypeToken<List<MobileCommentVo>>() {}.getType());
                            }
                            mCommentAdapter.clearItems();
                            // The count shows the server's total rather than the rows on this
                            // page, falling back to the rows received when total is absent.
                            // Example: total 57 with 20 rows shows 学员评论(57).
                            mCommentAdapter.addItems(list);
                            ((TextView) findViewById(R.id.pinglun_count)).setText("学员评论(" + data.optInt("total", list.size()) + ")");
                        } catch (JSONException e) {
                            // A malformed payload is only logged; the throw happens before the
                            // adapter is cleared, so the list and count keep their old values.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
