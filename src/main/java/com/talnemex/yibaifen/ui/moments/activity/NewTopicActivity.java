/*
 * Screen for composing a post made of text, up to nine photos and one second-level circle chosen
 * from a three-column grid. onCreate wires the views and starts loading the circle list. The list
 * request and the publish request both store their subscription in mSubscription. Publishing
 * uploads the photos one after another and gathers the server paths they return. It then sends the
 * post with those paths joined by commas. On success it reports RESULT_OK to the caller and
 * closes.
 */
package com.talnemex.yibaifen.ui.moments.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.google.gson.reflect.TypeToken;
import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.BaseActivity;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.vo.MobileFirstFriendsCircleVo;
import com.talnemex.yibaifen.model.vo.MobileSecondFriendsCircleVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.ui.moments.adapter.QuanSelectAdapter;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发话题：文字、图片（最多9张）、选择圈子；发布成功返回 RESULT_OK
 * extras: "id" 一级圈子ID（可选，只列出该圈子的二级圈子）
 */
public class NewTopicActivity extends BaseActivity {

    /**
     * Request code for the photo picker, matched in onActivityResult.
     */
    private static final int REQUEST_PHOTO = 1;
    private static final int MAX_PHOTO = 9;

    private EditText mContent;
    private BGASortableNinePhotoLayout mPhotoLayout;
    private RecyclerView mQuanList;
    private QuanSelectAdapter mQuanAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_topic);
        APP.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.title)).setText("发帖");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.title_right).setOnClickListener(v -> publishTopic());
        mContent = (EditText) findViewById(R.id.content_et);

        mPhotoLayout = (BGASortableNinePhotoLayout) findViewById(R.id.photo_layout);
        mPhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<String> models) {
                // The current photos are handed to the picker as its starting selection, capped at
                // MAX_PHOTO. onActivityResult then replaces the whole list with what comes back,
                // so earlier picks are not added a second time.
                startActivityForResult(BGAPhotoPickerActivity.newIntent(NewTopicActivity.this, null, MAX_PHOTO, models, false),
                        REQUEST_PHOTO);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
                // Removing only changes the local list, since nothing is uploaded until
                // publishTopic runs.
                layout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
                startActivity(BGAPhotoPreviewActivity.newIntent(NewTopicActivity.this, null, models, position));
            }
        });

        mQuanList = (RecyclerView) findViewById(R.id.quan_list);
        mQuanList.setLayoutManager(new GridLayoutManager(this, 3));
        mQuanAdapter = new QuanSelectAdapter(this);
        // Tapping a circle only records the selection in the adapter; publishTopic reads it back
        // through getCurrentSelect.
        mQuanAdapter.setItemClickListener((v, position) -> mQuanAdapter.setCurrentSelect(position));
        // The optional first-level circle id narrows the choices. Without the extra it is null,
        // and every circle's children are listed.
        queryFriendsCirclelist(getIntent().getStringExtra("id"));
    }

    //圈子列表：列出（指定一级圈子的）二级圈子
    private void queryFriendsCirclelist(String firstCircleId) {
        mSubscription = NetworkUtil.getApiService().queryFriendsCirclelist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson -> {
                    if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                        // getData returns an untyped object, so it is written back to JSON and
                        // parsed again with a TypeToken to get typed circle objects.
                        List<MobileFirstFriendsCircleVo> list = GsonUtil.getGson().fromJson(
                                GsonUtil.getGson().toJson(resultJson.getData()),
                                new TypeToken<List<MobileFirstFriendsCircleVo>>() {
                                }.getType());
                        for (MobileFirstFriendsCircleVo circle : list) {
                            // Ids are compared as strings because the extra is a String. For
                            // example, the extra "3" matches the circle whose getId() prints as 3,
                            // and only that circle's second-level list is added.
                            if (firstCircleId == null || firstCircleId.equals("" + circle.getId())) {
                                mQuanAdapter.addItems(circle.getSecond_list());
                            }
                        }
                        // The adapter is attached only after its items are filled in. On a non-200
                        // reply the grid is left without an adapter and no message is shown.
                        mQuanList.setAdapter(mQuanAdapter);
                    }
                }, e -> LecoUtil.showToast(this, getString(R.string.network_anomalies)));
    }

    /**
     * 先逐张上传图片，再发布
     */
    private void publishTopic() {
        UserCache userCache = UserCache.getInstance(this);
        // Login is checked before any validation, so a logged-out user sees the login screen
        // rather than an input toast.
        if (!userCache.isLogined()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        final String content = mContent.getText().toString().trim();
        final ArrayList<String> photos = mPhotoLayout.getData();
        // A post needs text or at least one photo, and text made only of spaces counts as empty
        // after trim.
        if (TextUtils.isEmpty(content) && photos.isEmpty()) {
            LecoUtil.showToast(this, "请输入话题内容");
            return;
        }
        // A negative index means no circle has been tapped yet.
        if (mQuanAdapter.getCurrentSelect() < 0) {
            LecoUtil.showToast(this, "请选择圈子");
            return;
        }
        // When noDoubleClick returns false the repeated tap is dropped, so one press starts only
        // one upload chain.
        if (!LecoUtil.noDoubleClick()) {
            return;
        }
        MobileSecondFriendsCircleVo quan = mQuanAdapter.getItemData(mQuanAdapter.getCurrentSelect());
        // concatMap uploads the photos strictly one at a time and in order, and toList waits for
        // all of them. With no photos the list is empty, and the post goes out with an empty
        // "imgs" string.
        mSubscription = Observable.from(photos)
                .concatMap(path -> NetworkUtil.getApiService().signleImageUpload(TopicDetailActivity.imagePart(path)))
                .toList()
                .flatMap(uploads -> {
                    List<String> paths = new ArrayList<>();
                    for (ResultJson upload : uploads) {
                        // The first failed upload is passed down as the result, so publishTopic is
                        // skipped and the subscriber shows that upload's message. With three
                        // photos where the second fails, the third is still uploaded before this
                        // check runs.
                        if (upload.getCode() != 200) {
                            return Observable.just(upload);
                        }
                        // Each successful upload is expected to return a map whose "path" entry is
                        // the stored image path.
                        paths.add(String.valueOf(((Map<?, ?>) upload.getData()).get("path")));
                    }
                    Map<String, Object> param = new HashMap<>();
                    param.put("user_id", userCache.getmUserSession().getUser().getId());
                    param.put("client_type", "android");
                    param.put("token", userCache.getmUserSession().getToken());
                    param.put("content", content);
                    // Paths are joined in upload order, so two uploads give "first,second".
                    param.put("imgs", TextUtils.join(",", paths));
                    // The first-level id comes from the chosen second-level circle, so it is
                    // filled in even when no "id" extra was given.
                    param.put("first_circle_id", quan.getFirst_circle_id());
                    param.put("second_circle_id", quan.getId());
                    return NetworkUtil.getApiService().publishTopic(param);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson -> {
                    if (resultJson.getCode() == 200) {
                        LecoUtil.showToast(this, "发布成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        LecoUtil.showToast(this, resultJson.getMsg());
                        // The server's message is always toasted first; code -201 also clears the
                        // cached login and opens the login screen.
                        if (resultJson.getCode() == -201) {
                            userCache.logout();
                            startActivity(new Intent(this, LoginActivity.class));
                        }
                    }
                }, e -> LecoUtil.showToast(this, getString(R.string.network_anomalies)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty result leaves the current photos unchanged.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null) {
            mPhotoLayout.setData(BGAPhotoPickerActivity.getSelectedImages(data));
        }
    }
}
