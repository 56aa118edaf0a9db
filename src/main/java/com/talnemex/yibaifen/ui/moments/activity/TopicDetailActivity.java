/*
 * Topic detail screen showing one topic with its images, the users who praised it, a paged list of
 * replies, and a reply box for text, emoji and up to three photos. A pull-to-refresh reloads the
 * topic and then page 1 of the replies, one after the other. Load-more asks for further reply
 * pages. Sending a reply uploads its photos one at a time, posts the reply with the resulting
 * paths, then closes the box and refreshes. A praise toggle or a login change reloads only the
 * topic.
 */
package com.talnemex.yibaifen.ui.moments.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.gson.reflect.TypeToken;
import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.UserInfoBasedActvity;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.session.MobileUserSession;
import com.talnemex.yibaifen.model.vo.MobileReplyVo;
import com.talnemex.yibaifen.model.vo.MobileTopicDetailVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.ImageActivity;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.ui.mine.activity.PersonalHomeActivity;
import com.talnemex.yibaifen.ui.mine.activity.PersonalOtherHomeActivity;
import com.talnemex.yibaifen.ui.moments.adapter.CommentDAdapter;
import com.talnemex.yibaifen.ui.moments.adapter.DianzanAdapter;
import com.talnemex.yibaifen.ui.moments.adapter.HeadImgAdapter;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.ImageUtil;
import com.talnemex.yibaifen.utils.LecoUtil;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconTextView;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 话题详情：话题、图片、点赞的人，点赞；回复列表（分页）；回复（文字、表情、图片）
 * extras: "id" 话题ID
 */
public class TopicDetailActivity extends UserInfoBasedActvity implements EmojiconGridFragment.OnEmojiconClickedListener,
        EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    /**
     * Request codes for the camera and the photo picker, which onActivityResult tells apart.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_PHOTO = 2;
    /**
     * Cap on reply photos: takePhoto checks it before opening the camera, and it is passed to the
     * picker as its limit.
     */
    private static final int MAX_PHOTO = 3;
    private static final int PAGESIZE = 20;

    TextView mTitle;
    TextView mTitleRight;
    BGARefreshLayout mRefreshLayout;
    /**
     * Declared as a RecyclerView but cast to BGASortableNinePhotoLayout wherever it is used;
     * pinglunImg is handled the same way.
     */
    RecyclerView mImgList;
    RecyclerView mHeadList;
    RecyclerView mPinglunList;
    LinearLayout mLoading;
    CircularImageView mHeadImg;
    TextView mName;
    TextView mCircleType;
    TextView mTime;
    EmojiconTextView mContent;
    TextView mDianzanNum;
    ImageView mDianzanImg;
    TextView mPinglunNum;
    ImageView mPinglunImg;
    TextView mReplyTip;
    LinearLayout mdianzan_count_item;
    TextView mdianzan_count;
    TextView mPinglunCount;
    LinearLayout mReplyItem;
    RecyclerView pinglunImg;
    EmojiconEditText mPinglunContent;
    TextView mContent_count;
    FrameLayout mEmojiconsView;

    private String mId;
    /**
     * Last topic loaded. It stays null until the first detail reply arrives, which dianzan and
     * todianzanList check for.
     */
    private MobileTopicDetailVo mTopic;
    private HeadImgAdapter mHeadImgAdapter;
    private CommentDAdapter mCommentAdapter;
    /**
     * Last reply page loaded successfully; it is updated only on success.
     */
    private int PAGE = 1;
    private boolean mCanLoadMore = false;
    /**
     * 被回复的用户；为空时回复话题
     */
    private Integer mReplyUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        APP.getInstance().addActivity(this);
        mUnbinder = ButterKnife.bind(this);
        mId = getIntent().getStringExtra("id");
        mTitle.setText("话题详情");
        mTitleRight.setText("发帖");

        ((BGASortableNinePhotoLayout) mImgList).setDelegate(new PhotoDelegate() {
            // Topic images open the full-screen viewer at the tapped index, while add and delete
            // clicks keep PhotoDelegate's empty bodies.
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
                Intent intent = new Intent(TopicDetailActivity.this, ImageActivity.class);
                intent.putStringArrayListExtra("pic", models);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        ((BGASortableNinePhotoLayout) pinglunImg).setDelegate(new PhotoDelegate() {
            // Reply photos can be removed and previewed here. Adding goes through takePhoto and
            // toXiangece, so the add callback stays empty.
            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
                layout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
                startActivity(BGAPhotoPreviewActivity.newIntent(TopicDetailActivity.this, null, models, position));
            }
        });

        mHeadList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mHeadImgAdapter = new HeadImgAdapter(this);
        mHeadList.setAdapter(mHeadImgAdapter);

        mPinglunList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mCommentAdapter = new CommentDAdapter(this);
        mCommentAdapter.setItemClickListener(new CommentDAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a reply opens its author's home page.
                toUserHome(mCommentAdapter.getItemData(position).getFu_user_id());
            }

            @Override
            public void onItemReplyClick(View view, int position) {
                MobileReplyVo reply = mCommentAdapter.getItemData(position);
                // Replying to a reply targets that reply's author, whose id sendPinglun later
                // sends as reply_user_id.
                openReply(reply.getFu_user_id(), reply.getFu_user_name());
            }
        });

        mPinglunContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, for example "12/200" for 12 characters.
                mContent_count.setText(s.length() + "/200");
            }
        });

        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // A pull reloads the topic, and page 1 of the replies follows from the topic
                // request's success path.
                queryTopicDetail(true);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Asks for the next reply page only while the last one was full; the topic itself
                // is not reloaded.
                if (mCanLoadMore) {
                    queryReply(PAGE + 1);
                }
                return mCanLoadMore;
            }
        });
        // The first load goes through the refresh delegate, so the refresh indicator is shown
        // while it runs.
        mRefreshLayout.beginRefreshing();
    }

    /**
     * 话题详情；withReplies 时再从第一页重新读取回复
     */
    private void queryTopicDetail(boolean withReplies) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", mId);
        param.put("user_id", mUserCache.isLogined() ? "" + mUserCache.getmUserSession().getUser().getId() : "");
        // Both this method and queryReply store into mSubscription, so it holds the most recent
        // request.
        mSubscription = NetworkUtil.getApiService().queryTopicDetail(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson -> {
                    // The loading overlay is hidden on the first reply of any kind, success or
                    // error.
                    mLoading.setVisibility(View.GONE);
                    if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                        showTopic(GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), MobileTopicDetailVo.class));
                        // With replies, the refresh indicator is left running, and queryReply(1)
                        // ends it through endLoading, so it stops only after both requests are
                        // done.
                        if (withReplies) {
                            queryReply(1);
                            return;
                        }
                    } else {
                        LecoUtil.showToast(this, resultJson.getMsg());
                    }
                    // Reached on failure, or on success without replies, such as after a praise
                    // toggle.
                    mRefreshLayout.endRefreshing();
                }, e -> {
                    mLoading.setVisibility(View.GONE);
                    mRefreshLayout.endRefreshing();
                    LecoUtil.showToast(this, getString(R.string.network_anomalies));
                });
    }

    private void showTopic(MobileTopicDetailVo topic) {
        // Kept for dianzan and todianzanList.
        mTopic = topic;
        mCommentAdapter.setTopicUserId(topic.getUser_id());
        mName.setText(topic.getUser_name());
        mCircleType.setText(topic.getFirst_circle_name());
        mTime.setText(LecoUtil.formatStrTime(topic.getCreate_time()));
        mContent.setText(topic.getContent());
        if (!TextUtils.isEmpty(topic.getHeadimg())) {
            // Server image paths are relative and get SERVER_URL in front. An empty head image
            // leaves the view showing whatever it had.
            Glide.with(this).load(UrlConstant.SERVER_URL + topic.getHeadimg()).asBitmap().into(mHeadImg);
        }
        ArrayList<String> imgs = new ArrayList<>();
        // A null image list gives an empty grid, which clears images from an earlier load.
        if (topic.getImgs() != null) {
            for (String img : topic.getImgs()) {
                imgs.add(UrlConstant.SERVER_URL + img);
            }
        }
        ((BGASortableNinePhotoLayout) mImgList).setData(imgs);

        // is_praise counts as praised only when present and above zero; null or 0 means not
        // praised.
        boolean praised = topic.getIs_praise() != null && topic.getIs_praise() > 0;
        mDianzanImg.setImageResource(praised ? R.mipmap.dianzan_down : R.mipmap.dianzan_nor);
        mDianzanNum.setTextColor(getResources().getColor(praised ? R.color.tag_blue : R.color.color_6));
        mDianzanNum.setText(topic.getPraise_count() + "");
        // A null reply count shows as 0 and selects the unfilled icon.
        int replyCount = topic.getReply_count() == null ? 0 : topic.getReply_count();
        mPinglunImg.setImageResource(replyCount > 0 ? R.mipmap.pinglun_down : R.mipmap.pinglun_mor);
        mPinglunNum.setText(replyCount + "");
        mPinglunCount.setText("全部回复（" + replyCount + "）");

        // Clearing first keeps a reload from repeating avatars. The row is hidden when nobody has
        // praised, and the label counts the avatars shown, so three avatars give "3人赞过 >".
        mHeadImgAdapter.clearItems();
        if (topic.getPraise_list() != null) {
            mHeadImgAdapter.addItems(topic.getPraise_list());
        }
        mdianzan_count_item.setVisibility(mHeadImgAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        mdianzan_count.setText(mHeadImgAdapter.getItemCount() + "人赞过 >");
    }

    private void queryReply(final int page) {
        Map<String, Object> param = new HashMap<>();
        param.put("ref_id", mId);
        param.put("page", page);
        param.put("pageSize", PAGESIZE);
        mSubscription = NetworkUtil.getApiService().queryReply(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson -> {
                    // The indicator is ended before the result is checked, so a non-200 reply
                    // still stops it.
                    endLoading(page);
                    if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                        Map<?, ?> data = (Map<?, ?>) resultJson.getData();
                        List<MobileReplyVo> list = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(data.get("result")),
                                new TypeToken<List<MobileReplyVo>>() {
                                }.getType());
                        // Page 1 replaces the replies; later pages append to them.
                        if (page == 1) {
                            mCommentAdapter.clearItems();
                        }
                        mCommentAdapter.addItems(list);
                        mPinglunList.setAdapter(mCommentAdapter);
                        PAGE = page;
                        // With PAGESIZE 20, a full page of 20 allows another load-more, and a
                        // shorter or null list stops it.
                        mCanLoadMore = list != null && list.size() >= PAGESIZE;
                    }
                }, e -> endLoading(page));
    }

    /**
     * Ends whichever state started the request: page 1 comes from a refresh, and later pages come
     * from load-more.
     */
    private void endLoading(int page) {
        if (page == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    private void toUserHome(Integer userId) {
        // The user's own id opens the personal home page. Any other user, or any user while logged
        // out, opens the other-user page with the id as a String extra. The two Integer objects
        // are compared through intValue.
        if (mUserCache.isLogined() && userId.intValue() == mUserCache.getmUserSession().getUser().getId().intValue()) {
            startActivity(new Intent(this, PersonalHomeActivity.class));
        } else {
            Intent intent = new Intent(this, PersonalOtherHomeActivity.class);
            intent.putExtra("id", "" + userId);
            startActivity(intent);
        }
    }

    void toNew() {
        // A fast repeated tap is dropped. No circle id is passed, so the new-post screen lists
        // every circle.
        if (LecoUtil.noDoubleClick()) {
            startActivity(new Intent(this, NewTopicActivity.class));
        }
    }

    void back() {
        finish();
    }

    /**
     * Opens the box with a null target, which replies to the topic starter.
     */
    void showReply() {
        openReply(null, null);
    }

    /**
     * Same as showReply: the reply goes to the topic starter.
     */
    void pinglun() {
        openReply(null, null);
    }

    /**
     * 打开回复框；userId 为空时回复楼主
     */
    private void openReply(Integer userId, String userName) {
        // A logged-out user is sent to login, and the box stays closed.
        if (!mUserCache.isLogined()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Kept until closeReply or the next openReply, and read by sendPinglun.
        mReplyUserId = userId;
        mPinglunContent.setHint(userId == null ? "回复楼主" : "回复 " + userName);
        mReplyTip.setVisibility(View.GONE);
        mReplyItem.setVisibility(View.VISIBLE);
        mPinglunContent.requestFocus();
    }

    /**
     * Undoes everything openReply and the editor set, namely the target, text, photos and emoji
     * panel, then hides the keyboard. It runs after a successful reply and on logout.
     */
    private void closeReply() {
        mReplyUserId = null;
        mPinglunContent.setText("");
        ((BGASortableNinePhotoLayout) pinglunImg).setData(new ArrayList<>());
        mEmojiconsView.setVisibility(View.GONE);
        mReplyItem.setVisibility(View.GONE);
        mReplyTip.setVisibility(View.VISIBLE);
        LecoUtil.hideInput(this, mPinglunContent);
    }

    void todianzanList() {
        // There is nothing to show before the topic loads or when it has no praise list.
        if (mTopic == null || mTopic.getPraise_list() == null) {
            return;
        }
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        DianzanAdapter adapter = new DianzanAdapter(this);
        adapter.addItems(mTopic.getPraise_list());
        list.setAdapter(adapter);
        // The item listener is attached after show() because it needs the dialog in order to
        // dismiss it before opening the user's home page.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("赞过的人").setView(list).setNegativeButton("关闭", null).show();
        adapter.setItemClickListener((view, position) -> {
            dialog.dismiss();
            toUserHome(adapter.getItemData(position).getUser_id());
        });
    }

    void dianzan() {
        if (mTopic == null) {
            return;
        }
        if (!mUserCache.isLogined()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // The current state picks the call: a praised topic is un-praised, and an unpraised one is
        // praised.
        boolean praised = mTopic.getIs_praise() != null && mTopic.getIs_praise() > 0;
        Map<String, Object> param = userParam();
        param.put("ref_type", 1);
        param.put("ref_id", mTopic.getId());
        mSubscription = (praised ? NetworkUtil.getApiService().cancelPraise(param) : NetworkUtil.getApiService().submitPraise(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson -> {
                    // On success only the topic is reloaded, which refreshes is_praise, the count
                    // and the avatar row.
                    if (resultJson.getCode() == 200) {
                        // 点赞的人随之变化：重新读取详情
                        queryTopicDetail(false);
                    } else {
                        onFailed(resultJson);
                    }
                }, e -> LecoUtil.showToast(this, getString(R.string.network_anomalies)));
    }

    void takePhoto() {
        // Checked before launching because a camera shot is appended one at a time and bypasses
        // the picker's limit. With three photos already attached, the camera does not open.
        if (((BGASortableNinePhotoLayout) pinglunImg).getItemCount() >= MAX_PHOTO) {
            LecoUtil.showToast(this, "最多选择" + MAX_PHOTO + "张图片");
            return;
        }
        try {
            // No output file is given, so the camera returns a small bitmap in the result extras
            // under "data", which onActivityResult reads.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            // When no app can handle the capture intent, a toast is shown instead of a crash.
            LecoUtil.showToast(this, "无法打开相机");
        }
    }

    void toXiangece() {
        // The picker starts from the current reply photos with the MAX_PHOTO limit. Its result
        // replaces the whole list, camera shots included.
        startActivityForResult(BGAPhotoPickerActivity.newIntent(this, null, MAX_PHOTO,
                ((BGASortableNinePhotoLayout) pinglunImg).getData(), false), REQUEST_PHOTO);
    }

    void showBiaoqing() {
        // The emoji fragment is added once, on first use; after that it is only shown or hidden.
        if (getSupportFragmentManager().findFragmentById(R.id.emojicons) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.emojicons, EmojiconsFragment.newInstance(false)).commit();
        }
        boolean show = mEmojiconsView.getVisibility() != View.VISIBLE;
        mEmojiconsView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // Showing the panel hides the soft keyboard; hiding the panel does not bring the
            // keyboard back.
            LecoUtil.hideInput(this, mPinglunContent);
        }
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(mPinglunContent, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(mPinglunContent);
    }

    /**
     * 先逐张上传图片，再提交回复；成功后刷新
     */
    void sendPinglun() {
        final String content = mPinglunContent.getText().toString().trim();
        final ArrayList<String> photos = ((BGASortableNinePhotoLayout) pinglunImg).getData();
        // Text or at least one photo is required, and spaces alone count as empty.
        if (TextUtils.isEmpty(content) && photos.isEmpty()) {
            LecoUtil.showToast(this, "请输入回复内容");
            return;
        }
        // A logged-out user or a repeated tap returns here without a message. The box is normally
        // opened through openReply, which requires login.
        if (!mUserCache.isLogined() || !LecoUtil.noDoubleClick()) {
            return;
        }
        // concatMap uploads one photo at a time in order, and toList waits for all of them. With
        // no photos it yields an empty list, so the reply goes out with an empty "imgs".
        mSubscription = Observable.from(photos)
                .concatMap(path -> NetworkUtil.getApiService().signleImageUpload(imagePart(path)))
                .toList()
                .flatMap(uploads -> {
                    List<String> paths = new ArrayList<>();
                    for (ResultJson upload : uploads) {
                        // The first failed upload becomes the result, so submitReply is skipped,
                        // and onFailed shows that upload's message.
                        if (upload.getCode() != 200) {
                            return Observable.just(upload);
                        }
                        paths.add(String.valueOf(((Map<?, ?>) upload.getData()).get("path")));
                    }
                    Map<String, Object> param = userParam();
                    param.put("ref_id", mId);
                    param.put("content", content);
                    param.put("imgs", TextUtils.join(",", paths));
                    // An empty reply_user_id replies to the topic itself.
                    param.put("reply_user_id", mReplyUserId == null ? "" : "" + mReplyUserId);
                    return NetworkUtil.getApiService().submitReply(param);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson -> {
                    if (resultJson.getCode() == 200) {
                        LecoUtil.showToast(this, "回复成功");
                        // closeReply empties the box before the refresh. The refresh then reloads
                        // the topic and page 1 of the replies, which brings in the new reply and
                        // count.
                        closeReply();
                        mRefreshLayout.beginRefreshing();
                    } else {
                        onFailed(resultJson);
                    }
                }, e -> LecoUtil.showToast(this, getString(R.string.network_anomalies)));
    }

    /**
     * Builds one multipart part per file. The map key is the part name with a quoted filename
     * spliced in, so a header written as name="key" reads name="file"; filename="the file's name".
     * It is package-private so NewTopicActivity can reuse it.
     */
    static Map<String, RequestBody> imagePart(String path) {
        File file = new File(path);
        Map<String, RequestBody> part = new HashMap<>();
        part.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        return part;
    }

    /**
     * Common fields for write calls (user id, client type and token); it requires a logged-in
     * session.
     */
    private Map<String, Object> userParam() {
        MobileUserSession session = mUserCache.getmUserSession();
        Map<String, Object> param = new HashMap<>();
        param.put("user_id", session.getUser().getId());
        param.put("client_type", "android");
        param.put("token", session.getToken());
        return param;
    }

    private void onFailed(ResultJson resultJson) {
        LecoUtil.showToast(this, resultJson.getMsg());
        // Code -201 clears the cached login and opens the login screen after the message toast.
        if (resultJson.getCode() == -201) {
            mUserCache.logout();
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, are ignored for both request codes.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        BGASortableNinePhotoLayout photos = (BGASortableNinePhotoLayout) pinglunImg;
        if (requestCode == REQUEST_PHOTO) {
            // The picker returns the full selection, which replaces the current photos.
            photos.setData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == REQUEST_CAMERA && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // The camera bitmap is saved to a file named with the current time, such as reply_
            // followed by the millis and .jpg, then appended. A null path from saveBitmap adds
            // nothing.
            String path = ImageUtil.saveBitmap((Bitmap) data.getExtras().get("data"), "reply_" + System.currentTimeMillis() + ".jpg");
            if (path != null) {
                photos.addLastItem(path);
            }
        }
    }

    @Override
    public void onUserInfoUpdated(boolean logined, int userId) {
        // 点赞状态随登录用户变化
        if (!logined) {
            // Logging out closes any open reply box, because sending needs a session.
            closeReply();
        }
        // Only the topic is reloaded; the loaded replies stay as they are.
        queryTopicDetail(false);
    }

    /**
     * 图片格子的回调：默认什么也不做
     */
    private static class PhotoDelegate implements BGASortableNinePhotoLayout.Delegate {
        /**
         * Anonymous subclasses in onCreate override only the callbacks their grid uses.
         */
        @Override
        public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<String> models) {
        }

        @Override
        public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
        }

        @Override
        public void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
        }
    }
}
