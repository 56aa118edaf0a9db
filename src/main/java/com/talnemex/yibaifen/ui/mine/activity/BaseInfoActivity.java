/*
 * Shared profile screen for a school, coach or 陪练 account; subclasses choose the type and supply
 * the query, update and display calls. onCreate adapts the form to the type, then loads the
 * profile, whose returned id drives the sign-up query, and loads courses and places alongside it.
 * Courses and existing places are edited in dialogs that call the server and then reload the list.
 * New places stay in a local list with their picked images until uploadPlaces sends them one at a
 * time. Every request is added to mSubscriptions, which also becomes the inherited mSubscription.
 */
package com.talnemex.yibaifen.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.google.gson.reflect.TypeToken;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.UserInfoBasedActvity;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.vo.MobileCourseListVo;
import com.talnemex.yibaifen.model.vo.MobilePlaceListVo;
import com.talnemex.yibaifen.model.vo.MobileSignUpVo;
import com.talnemex.yibaifen.model.vo.MobileUserVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.apply.activity.EnterHelper;
import com.talnemex.yibaifen.ui.mine.adapter.ClassInfoAdapter;
import com.talnemex.yibaifen.ui.mine.adapter.SignUp2Adapter;
import com.talnemex.yibaifen.ui.mine.adapter.SiteInfoEditAdapter;
import com.talnemex.yibaifen.ui.mine.adapter.SiteLocalAdapter;
import com.talnemex.yibaifen.utils.LecoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * 驾校、教练、陪练的资料页：基本资料及修改、课程、场地、报名学员
 */
public abstract class BaseInfoActivity extends UserInfoBasedActvity {

    /**
     * Request codes for onActivityResult: REQUEST_PHOTOS fills the profile photo grid, and
     * REQUEST_PLACE_PHOTOS supplies images for the place waiting in mNewPlace.
     */
    private static final int REQUEST_PHOTOS = 1;
    private static final int REQUEST_PLACE_PHOTOS = 2;

    protected EditText mName;
    protected EditText mPhone;
    protected EditText mAddress;
    protected EditText mWebsite;
    protected EditText mTeachAge;
    protected EditText mDescription;
    protected BGASortableNinePhotoLayout mNinePhotoLayout;
    private View mUploadPlaces;
    private TextView mNoSignUp;

    private ClassInfoAdapter mClassInfoAdapter;
    private SiteInfoEditAdapter mSiteInfoEditAdapter;
    private SiteLocalAdapter mSiteLocalAdapter;
    private SignUp2Adapter mSignUp2Adapter;
    /**
     * Collects every request started here, so a single unsubscribe on it stops them all.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * Set only by editPlace when a place is being added, then consumed and reset to null in
     * onActivityResult. Place images returned while it is null are dropped.
     */
    private MobilePlaceListVo mNewPlace;//等待选图的新场地

    /**
     * 1 驾校，2 教练，3 陪练
     */
    protected abstract int identityType();

    /**
     * Called once from onCreate with the user data from EnterHelper.userData; its result goes to
     * showInfo.
     */
    protected abstract Observable<ResultJson> queryInfo(Map<String, Object> data);

    /**
     * Called by saveInfo only after the photo upload has emitted its paths, with the filled map.
     */
    protected abstract Observable<ResultJson> updateInfo(Map<String, Object> data);

    /**
     * 显示资料，返回驾校/教练/陪练的Id
     */
    protected abstract Integer showInfo(Object data);

    /**
     * Leaves the screen when the user is no longer logged in; logged-in updates change nothing
     * here.
     */
    @Override
    public void onUserInfoUpdated(boolean logined, int userId) {
        if (!logined) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_info);
        // Shares the same composite with the base class field, so whatever the base does with
        // mSubscription covers every request added here.
        mSubscription = mSubscriptions;
        ((TextView) findViewById(R.id.title_tv)).setText(identityType() == MobileUserVo.IDENTITY_TYPE_SCHOOL ? "驾校资料" : identityType() == MobileUserVo.IDENTITY_TYPE_COACH ? "教练资料" : "陪练资料");
        mName = (EditText) findViewById(R.id.name);
        mPhone = (EditText) findViewById(R.id.phone);
        mAddress = (EditText) findViewById(R.id.school_address);
        mWebsite = (EditText) findViewById(R.id.website_et);
        mTeachAge = (EditText) findViewById(R.id.teach_age);
        mDescription = (EditText) findViewById(R.id.description_et);
        mNinePhotoLayout = (BGASortableNinePhotoLayout) findViewById(R.id.ninePhoto);
        mUploadPlaces = findViewById(R.id.upload_places);
        mNoSignUp = (TextView) findViewById(R.id.no_signup);
        //驾校有地址、网址、照片，教练陪练有教龄
        int school = identityType() == MobileUserVo.IDENTITY_TYPE_SCHOOL ? View.VISIBLE : View.GONE;
        mAddress.setVisibility(school);
        mWebsite.setVisibility(school);
        mNinePhotoLayout.setVisibility(school);
        // Every type other than school, including any that gets the 陪练 title, shows teach age in
        // place of address, website and photos.
        mTeachAge.setVisibility(identityType() == MobileUserVo.IDENTITY_TYPE_SCHOOL ? View.GONE : View.VISIBLE);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.save_info).setOnClickListener(v -> saveInfo());
        findViewById(R.id.add_course).setOnClickListener(v -> editCourse(null));
        findViewById(R.id.add_place).setOnClickListener(v -> editPlace(null, false));
        mUploadPlaces.setOnClickListener(v -> uploadPlaces());
        initPhotos();
        initLists();

        // querySignUp needs the id that showInfo returns, so it is chained inside this callback
        // rather than started alongside the other queries.
        mSubscriptions.add(EnterHelper.call(this, queryInfo(EnterHelper.userData(mUserCache)), data -> {
            Integer id = showInfo(data);
            querySignUp(id);
        }));
        // The course and place lists do not depend on that id and load at once.
        queryCourse();
        queryPlace();
    }

    private void initPhotos() {
        // The grid starts empty; photos come only from the picker and are uploaded on save.
        mNinePhotoLayout.setData(new ArrayList<>());
        mNinePhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<String> models) {
                // The picker is limited to the free slots: with a maximum of 9 and 4 photos
                // already shown, it allows 5.
                EnterHelper.pickImages(BaseInfoActivity.this, layout.getMaxItemCount() - layout.getItemCount(), REQUEST_PHOTOS);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
                // Removal is local; the server sees only the grid's contents at the next save.
                layout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
                startActivity(BGAPhotoPreviewActivity.newIntent(BaseInfoActivity.this, null, models, position));
            }
        });
    }

    private void initLists() {
        mClassInfoAdapter = new ClassInfoAdapter(this);
        mClassInfoAdapter.setItemClickListener(new ClassInfoAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                editCourse(mClassInfoAdapter.getItemData(position));
            }

            @Override
            public void onItemDeleteClick(View view, int position) {
                MobileCourseListVo course = mClassInfoAdapter.getItemData(position);
                // The course is captured before the dialog opens, so the confirmed request targets
                // that course object.
                confirm("确定下架课程“" + course.getName() + "”？", () -> {
                    Map<String, Object> data = EnterHelper.userData(mUserCache);
                    data.put("id", course.getId());
                    // Status 0 takes the course out of view: queryCourse asks only for status 1,
                    // so the refresh after success no longer lists it.
                    data.put("status", 0);
                    mSubscriptions.add(EnterHelper.call(BaseInfoActivity.this, NetworkUtil.getApiService().updateCourseStatus(data), result -> queryCourse()));
                });
            }

            @Override
            public void onItemEditClick(View view, int position) {
                editCourse(mClassInfoAdapter.getItemData(position));
            }
        });
        mSiteInfoEditAdapter = new SiteInfoEditAdapter(this);
        mSiteInfoEditAdapter.setItemClickListener(new SiteInfoEditAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                editPlace(mSiteInfoEditAdapter.getItemData(position), false);
            }

            @Override
            public void onItemEditClick(View v, int position) {
                editPlace(mSiteInfoEditAdapter.getItemData(position), false);
            }

            @Override
            public void onItemDeleteClick(View v, int position) {
                MobilePlaceListVo place = mSiteInfoEditAdapter.getItemData(position);
                confirm("确定删除场地“" + place.getName() + "”？", () -> {
                    Map<String, Object> data = EnterHelper.userData(mUserCache);
                    data.put("id", place.getId());
                    // As with courses, status 0 drops the place from queryPlace's status-1 list
                    // after the refresh.
                    data.put("status", 0);
                    mSubscriptions.add(EnterHelper.call(BaseInfoActivity.this, NetworkUtil.getApiService().updatePlaceStatus(data), result -> queryPlace()));
                });
            }
        });
        mSiteLocalAdapter = new SiteLocalAdapter(this);
        mSiteLocalAdapter.setItemClickListener(new SiteLocalAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                editPlace(mSiteLocalAdapter.getItemData(position), true);
            }

            @Override
            public void onItemEditClick(View v, int position) {
                editPlace(mSiteLocalAdapter.getItemData(position), true);
            }

            @Override
            public void onItemDeleteClick(View v, int position) {
                // Local places exist only in memory, so deleting one just removes it from the
                // list. showLocalPlaces then refreshes the list and hides the upload button once
                // it is empty.
                mSiteLocalAdapter.getDataList().remove(position);
                showLocalPlaces();
            }
        });
        mSignUp2Adapter = new SignUp2Adapter(this);
        setList(R.id.course_list, mClassInfoAdapter);
        setList(R.id.place_list, mSiteInfoEditAdapter);
        setList(R.id.local_place_list, mSiteLocalAdapter);
        setList(R.id.signup_list, mSignUp2Adapter);
    }

    /**
     * Every list gets a vertical LinearLayoutManager, with nested scrolling off, before its
     * adapter is attached.
     */
    private void setList(int id, RecyclerView.Adapter adapter) {
        RecyclerView list = (RecyclerView) findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }

    /**
     * onOk runs only on 确定; 取消 closes the dialog and does nothing else.
     */
    private void confirm(String message, Runnable onOk) {
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> onOk.run())
                .setNegativeButton("取消", null).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK yields an empty list, so cancelling the picker for a new
        // place still adds that place, with no images, to the local list.
        ArrayList<String> picked = resultCode == RESULT_OK ? EnterHelper.pickedImages(data) : new ArrayList<>();
        if (requestCode == REQUEST_PHOTOS) {
            mNinePhotoLayout.addMoreData(picked);
        } else if (requestCode == REQUEST_PLACE_PHOTOS && mNewPlace != null) {
            //新场地先放在本地列表，点“上传新场地”后再提交
            mNewPlace.setImgs(picked);
            mSiteLocalAdapter.addItem(mNewPlace);
            // Clearing mNewPlace makes a later REQUEST_PLACE_PHOTOS result without a pending place
            // do nothing.
            mNewPlace = null;
            showLocalPlaces();
        }
    }

    // 修改基本资料
    private void saveInfo() {
        String name = mName.getText().toString().trim();
        // Only the name is required; the other fields may be sent empty.
        if (TextUtils.isEmpty(name)) {
            LecoUtil.showToast(this, "请填写名称");
            return;
        }
        Map<String, Object> data = EnterHelper.userData(mUserCache);
        data.put("name", name);
        data.put("phone", mPhone.getText().toString().trim());
        data.put("description", mDescription.getText().toString().trim());
        // Schools send address and website, and other types send teach_age, matching the fields
        // onCreate shows.
        if (identityType() == MobileUserVo.IDENTITY_TYPE_SCHOOL) {
            data.put("address", mAddress.getText().toString().trim());
            data.put("website", mWebsite.getText().toString().trim());
        } else {
            data.put("teach_age", mTeachAge.getText().toString().trim());
        }
        // The grid photos are uploaded first, and updateInfo runs only after the upload emits its
        // paths. For a school, paths a and b become imgs "a,b".
        mSubscriptions.add(EnterHelper.call(this, EnterHelper.upload(mNinePhotoLayout.getData()).flatMap(paths -> {
            if (identityType() == MobileUserVo.IDENTITY_TYPE_SCHOOL) {
                data.put("imgs", TextUtils.join(",", paths));
            }
            return updateInfo(data);
        }), result -> LecoUtil.showToast(this, "资料已保存")));
    }

    // 课程
    private void queryCourse() {
        Map<String, Object> data = EnterHelper.userData(mUserCache);
        data.put("status", 1);
        // The list is cleared and refilled from the response, so it mirrors the server's active
        // courses rather than accumulating.
        mSubscriptions.add(EnterHelper.call(this, NetworkUtil.getApiService().queryCourseList(data), result -> {
            mClassInfoAdapter.clearItems();
            mClassInfoAdapter.addItems(EnterHelper.parse(result, new TypeToken<List<MobileCourseListVo>>() {
            }.getType()));
        }));
    }

    /**
     * 添加（course 为空）或修改课程
     */
    private void editCourse(MobileCourseListVo course) {
        View view = View.inflate(this, R.layout.dialog_course, null);
        EditText name = (EditText) view.findViewById(R.id.course_name);
        TextView type = (TextView) view.findViewById(R.id.course_type_tv);
        EditText price = (EditText) view.findViewById(R.id.course_price);
        EditText marketPrice = (EditText) view.findViewById(R.id.course_market_price);
        EditText description = (EditText) view.findViewById(R.id.course_description);
        // typeId is a one-element array because the lambdas below must capture an effectively
        // final variable yet still update the chosen type.
        Integer[] typeId = {course == null ? null : course.getCourse_type_id()};
        if (course != null) {
            name.setText(course.getName());
            type.setText(course.getCourse_type());
            // Prices are stored in hundredths and shown in whole units: 12800 becomes
            // formatDouble(128.0).
            price.setText(LecoUtil.formatDouble(course.getPrice() / 100.0));
            marketPrice.setText(LecoUtil.formatDouble(course.getMarket_price() / 100.0));
            description.setText(course.getDescription());
        }
        type.setOnClickListener(v -> mSubscriptions.add(EnterHelper.pickCourseType(this, t -> {
            typeId[0] = t.getId();
            type.setText(t.getName());
        })));
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(course == null ? "添加课程" : "修改课程").setView(view)
                .setPositiveButton("保存", null).setNegativeButton("取消", null).show();
        // The positive button was built with a null listener and is rewired here, after show().
        // Replacing the button's own listener keeps the dialog open when validation fails, and
        // getButton only returns the button once the dialog is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            Integer fen = yuanToFen(price.getText().toString());
            Integer marketFen = yuanToFen(marketPrice.getText().toString());
            // Checks run in the order name, type, price, and the first failure is shown. The
            // market price is optional.
            String error = TextUtils.isEmpty(name.getText().toString().trim()) ? "请填写课程名称"
                    : typeId[0] == null ? "请选择课程类型"
                    : fen == null ? "请填写正确的价格" : null;
            if (error != null) {
                LecoUtil.showToast(this, error);
                return;
            }
            Map<String, Object> data = EnterHelper.userData(mUserCache);
            if (course != null) {
                data.put("id", course.getId());
            }
            data.put("name", name.getText().toString().trim());
            data.put("course_type_id", typeId[0]);
            data.put("price", fen);
            // An empty or invalid market price falls back to the selling price.
            data.put("market_price", marketFen == null ? fen : marketFen);
            data.put("description", description.getText().toString().trim());
            // With no course, openCourse is called; otherwise updateCourse is called with the id.
            // The dialog closes and the list reloads in the success callback.
            mSubscriptions.add(EnterHelper.call(this, course == null ? NetworkUtil.getApiService().openCourse(data)
                    : NetworkUtil.getApiService().updateCourse(data), result -> {
                dialog.dismiss();
                queryCourse();
            }));
        });
    }

    /**
     * Converts a yuan string to whole fen, or returns null for text that is not a number or is
     * negative. Rounding rather than truncating matters: 19.99 * 100 is 1998.9999999999998 as a
     * double, which rounds to 1999 but would truncate to 1998.
     */
    private static Integer yuanToFen(String yuan) {
        try {
            double d = Double.parseDouble(yuan.trim());
            return d < 0 ? null : (int) Math.round(d * 100);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // 场地
    private void queryPlace() {
        Map<String, Object> data = EnterHelper.userData(mUserCache);
        data.put("status", 1);
        // Refills the list from the response, as queryCourse does.
        mSubscriptions.add(EnterHelper.call(this, NetworkUtil.getApiService().queryPlaceList(data), result -> {
            mSiteInfoEditAdapter.clearItems();
            mSiteInfoEditAdapter.addItems(EnterHelper.parse(result, new TypeToken<List<MobilePlaceListVo>>() {
            }.getType()));
        }));
    }

    /**
     * 添加（place 为空，填完后选图放入本地列表）、修改本地或已有的场地
     */
    private void editPlace(MobilePlaceListVo place, boolean local) {
        // After validation there are three paths. A new place is filled in, parked in mNewPlace
        // and sent to the picker. A local place is edited in memory and the local list redrawn. An
        // existing place is sent to updatePlace and the list reloaded.
        View view = View.inflate(this, R.layout.dialog_place, null);
        EditText name = (EditText) view.findViewById(R.id.place_name);
        EditText address = (EditText) view.findViewById(R.id.place_address);
        if (place != null) {
            name.setText(place.getName());
            address.setText(place.getAddress());
        }
        // As in editCourse, the positive button is rewired after show() so that a failed check
        // keeps the dialog open.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(place == null ? "添加场地" : "修改场地").setView(view)
                .setPositiveButton(place == null ? "下一步：选择图片" : "保存", null).setNegativeButton("取消", null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (TextUtils.isEmpty(name.getText().toString().trim()) || TextUtils.isEmpty(address.getText().toString().trim())) {
                LecoUtil.showToast(this, "请填写场地名称和地址");
                return;
            }
            if (place == null || local) {
                MobilePlaceListVo vo = place == null ? new MobilePlaceListVo() : place;
                vo.setName(name.getText().toString().trim());
                vo.setAddress(address.getText().toString().trim());
                dialog.dismiss();
                if (place == null) {
                    mNewPlace = vo;
                    // A new place may take up to 9 images; they arrive in onActivityResult.
                    EnterHelper.pickImages(this, 9, REQUEST_PLACE_PHOTOS);
                } else {
                    mSiteLocalAdapter.notifyDataSetChanged();
                }
                return;
            }
            Map<String, Object> data = EnterHelper.userData(mUserCache);
            data.put("id", place.getId());
            data.put("name", name.getText().toString().trim());
            data.put("address", address.getText().toString().trim());
            mSubscriptions.add(EnterHelper.call(this, NetworkUtil.getApiService().updatePlace(data), result -> {
                dialog.dismiss();
                queryPlace();
            }));
        });
    }

    private void showLocalPlaces() {
        mSiteLocalAdapter.notifyDataSetChanged();
        // The upload button is visible only while at least one local place is waiting.
        mUploadPlaces.setVisibility(mSiteLocalAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    // 逐个上传本地新场地（先传图再 addPlace），传完刷新场地列表
    private void uploadPlaces() {
        // The recursion ends here: with no local places left, the server list is reloaded. With
        // three local places, this runs three uploads in sequence, then queryPlace.
        if (mSiteLocalAdapter.getItemCount() == 0) {
            queryPlace();
            return;
        }
        MobilePlaceListVo place = mSiteLocalAdapter.getItemData(0);
        Map<String, Object> data = EnterHelper.userData(mUserCache);
        data.put("name", place.getName());
        data.put("address", place.getAddress());
        // Each place's images are uploaded first, and their paths are joined with commas into imgs
        // before addPlace is called.
        mSubscriptions.add(EnterHelper.call(this, EnterHelper.upload(place.getImgs()).flatMap(paths -> {
            data.put("imgs", TextUtils.join(",", paths));
            return NetworkUtil.getApiService().addPlace(data);
        }), result -> {
            // Removed by object rather than index, since the local list can be edited while the
            // upload runs; the recursive call then takes the new head.
            mSiteLocalAdapter.getDataList().remove(place);
            showLocalPlaces();
            uploadPlaces();
        }));
    }

    // 报名学员
    private void querySignUp(Integer id) {
        // Fetches only the first page of 20 sign-ups for this account. ref_type is the identity
        // type, and ref_id is the id from showInfo, sent as a string.
        Map<String, Object> data = EnterHelper.userData(mUserCache);
        data.put("client_type", "android");
        data.put("ref_id", id + "");
        data.put("ref_type", identityType());
        data.put("page", 1);
        data.put("pageSize", 20);
        mSubscriptions.add(EnterHelper.call(this, NetworkUtil.getApiService().querySignUpPage(data), result -> {
            mSignUp2Adapter.clearItems();
            mSignUp2Adapter.addItems(EnterHelper.parse(result, new TypeToken<List<MobileSignUpVo>>() {
            }.getType()));
            // The empty notice shows when the page has no rows.
            mNoSignUp.setVisibility(mSignUp2Adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }));
    }
}
