/*
 * Collects a driving school's application and submits it in one go. Every image pick goes through
 * EnterHelper.pickImages and comes back to onActivityResult, which routes it by request code: 0 to
 * 4 fill the five document slots of mImgs, REQUEST_PHOTOS feeds the photo grid, and REQUEST_SITE
 * plus a row index extends that site row. Course types are toggled into mCourseTypes through
 * EnterHelper.pickCourseType, and each site row holds its images as one comma-joined string.
 * toSubmit validates the form, uploads every local image in a fixed order, then cuts the returned
 * paths back into fields before sending the application.
 */
package com.talnemex.yibaifen.ui.apply.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bumptech.glide.Glide;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.UserInfoBasedActvity;
import com.talnemex.yibaifen.model.TCourseType;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.apply.adapter.SiteAddAdapter;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 驾校入驻：填写驾校资料、课程、场地、图片和证件，提交后等待审核
 */
public class SchoolEnterActivity extends UserInfoBasedActvity {

    TextView mTitle;
    RecyclerView mIntroList;//场地
    EditText mSchoolName;
    ScrollView mScrollView;
    EditText mAddress;
    EditText mWebSiteEt;
    TextView mCourse;
    TextView mSite;
    EditText mDescriptionEt;
    BGASortableNinePhotoLayout mNinePhotoLayout;
    EditText mAdminName;
    EditText mAdminDuty;
    EditText mAdminPhone;
    ImageView mLicenseImg;
    ImageView mZizhi;
    ImageView mIconImg;
    ImageView mIdCardImg1;
    ImageView mIdCardImg2;

    /**
     * Request codes 0 to 4 are the mImgs slots, so both constants must stay above 4; site rows use
     * REQUEST_SITE plus the row index.
     */
    private static final int REQUEST_PHOTOS = 10;
    private static final int REQUEST_SITE = 100;//+场地位置

    //营业执照、资质证明、图标、身份证正面、身份证反面（本地路径）
    private String[] mImgs = new String[5];
    /**
     * Chosen course types in pick order; toCourse keeps at most one entry per id.
     */
    private List<TCourseType> mCourseTypes = new ArrayList<>();
    private SiteAddAdapter mSiteAddAdapter;
    /**
     * Stays 0 until a type is chosen, and toSubmit rejects 0.
     */
    private int mType;//合作类型 1：合作 2：加盟 3：其他

    @Override
    public void onUserInfoUpdated(boolean logined, int userId) {
        // The form needs a logged-in user because toSubmit reads the session, so logging out
        // closes it.
        if (!logined) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_enter);
        mUnbinder = ButterKnife.bind(this);
        mTitle.setText("驾校入驻");

        mSiteAddAdapter = new SiteAddAdapter(this);
        mIntroList.setLayoutManager(new LinearLayoutManager(this));
        mIntroList.setAdapter(mSiteAddAdapter);
        mSiteAddAdapter.setItemClickListener(new SiteAddAdapter.ItemClickListener() {
            @Override
            public void onItemAddPicClick(View view, int position) {
                // Each row gets its own request code so the result knows which row to extend; a
                // single pick may return up to 9 images.
                EnterHelper.pickImages(SchoolEnterActivity.this, 9, REQUEST_SITE + position);
            }

            @Override
            public void onItemDeleteClick(View view, int position) {
                mSiteAddAdapter.getDataList().remove(position);
                mSiteAddAdapter.notifyDataSetChanged();
                showSiteCount();
            }
        });

        mNinePhotoLayout.setData(new ArrayList<>());
        mNinePhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<String> models) {
                // Asks only for the slots still free in the grid. Example: a maximum of 9 with 4
                // photos already present allows 5 more.
                EnterHelper.pickImages(SchoolEnterActivity.this, layout.getMaxItemCount() - layout.getItemCount(), REQUEST_PHOTOS);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
                layout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
                startActivity(BGAPhotoPreviewActivity.newIntent(SchoolEnterActivity.this, null, models, position));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> picked = EnterHelper.pickedImages(data);
        // A cancelled or empty pick changes nothing.
        if (resultCode != RESULT_OK || picked.isEmpty()) {
            return;
        }
        // Codes 0 to 4 index both mImgs and the matching preview views, in the order of the choose
        // methods; only the first picked image is kept.
        if (requestCode < mImgs.length) {
            mImgs[requestCode] = picked.get(0);
            ImageView[] views = {mLicenseImg, mZizhi, mIconImg, mIdCardImg1, mIdCardImg2};
            Glide.with(this).load(new File(picked.get(0))).centerCrop().into(views[requestCode]);
        } else if (requestCode == REQUEST_PHOTOS) {
            mNinePhotoLayout.addMoreData(picked);
        } else if (requestCode - REQUEST_SITE < mSiteAddAdapter.getItemCount()) {
            //一个场地的图片以“,”连在一起
            int position = requestCode - REQUEST_SITE;
            String site = mSiteAddAdapter.getItemData(position);
            // New images are appended after those already in the row. Example: row "a.jpg" plus
            // picks [b, c] becomes "a.jpg,b,c", and an empty row becomes "b,c".
            mSiteAddAdapter.getDataList().set(position, (site.isEmpty() ? "" : site + ",") + TextUtils.join(",", picked));
            mSiteAddAdapter.notifyDataSetChanged();
        }
    }

    void changeType(RadioButton button, boolean checked) {
        if (checked) {
            // Radio ids map to type codes: hezuo gives 1, jiameng 2, any other button 3. Unchecked
            // events are ignored, so only the newly checked button sets mType.
            mType = button.getId() == R.id.hezuo ? 1 : button.getId() == R.id.jiameng ? 2 : 3;
        }
    }

    void back() {
        finish();
    }

    void toMap() {
        //无地图选点，直接填写地址
        mAddress.requestFocus();
        LecoUtil.showToast(this, "请直接填写驾校地址");
    }

    void chooseLicense() {
        // The second argument is both the request code and the mImgs slot; each document takes one
        // image.
        EnterHelper.pickImages(this, 1, 0);
    }

    void choosezizhi_up() {
        EnterHelper.pickImages(this, 1, 1);
    }

    void chooseIcon() {
        EnterHelper.pickImages(this, 1, 2);
    }

    void chooseIdcard1() {
        EnterHelper.pickImages(this, 1, 3);
    }

    void chooseIdcard2() {
        EnterHelper.pickImages(this, 1, 4);
    }

    void toCourse() {
        //选中的类型再选一次即取消
        mSubscription = EnterHelper.pickCourseType(this, type -> {
            TCourseType chosen = null;
            // Matches by id because each pick comes from a fresh query and parse, so it is never
            // the same object as one stored in the list.
            for (TCourseType t : mCourseTypes) {
                if (t.getId().equals(type.getId())) {
                    chosen = t;
                }
            }
            if (chosen != null) {
                mCourseTypes.remove(chosen);
            } else {
                mCourseTypes.add(type);
            }
            List<String> names = new ArrayList<>();
            for (TCourseType t : mCourseTypes) {
                names.add(t.getName());
            }
            // Names follow mCourseTypes order and are joined with a full-width comma.
            mCourse.setText(TextUtils.join("，", names));
        });
    }

    void toSite() {
        // Adds an empty row; an empty row is later sent as an empty image list.
        mSiteAddAdapter.addItem("");
        showSiteCount();
    }

    private void showSiteCount() {
        mSite.setText(mSiteAddAdapter.getItemCount() == 0 ? "" : "已添加" + mSiteAddAdapter.getItemCount() + "个场地");
    }

    void toSubmit() {
        String name = mSchoolName.getText().toString().trim();
        String address = mAddress.getText().toString().trim();
        String adminName = mAdminName.getText().toString().trim();
        String adminPhone = mAdminPhone.getText().toString().trim();
        // The checks run in this order and only the first failure is shown; website, description,
        // duty, photos, sites, qualification and logo are optional.
        String error = TextUtils.isEmpty(name) ? "请填写驾校名称"
                : TextUtils.isEmpty(address) ? "请填写驾校地址"
                : mCourseTypes.isEmpty() ? "请选择课程"
                : TextUtils.isEmpty(adminName) ? "请填写管理员姓名"
                : TextUtils.isEmpty(adminPhone) ? "请填写管理员电话"
                : mImgs[0] == null ? "请上传营业执照"
                : mImgs[3] == null || mImgs[4] == null ? "请上传身份证正反面"
                : mType == 0 ? "请选择合作类型" : null;
        if (error != null) {
            LecoUtil.showToast(this, error);
            return;
        }
        //先传图：照片、各场地图片、五张证件图，再按顺序取回
        List<String> all = new ArrayList<>(mNinePhotoLayout.getData());
        // siteSizes records how many images each row added, so the flat path list can be cut back
        // into rows.
        List<Integer> siteSizes = new ArrayList<>();
        for (String site : mSiteAddAdapter.getDataList()) {
            List<String> imgs = site.isEmpty() ? new ArrayList<>() : Arrays.asList(site.split(","));
            siteSizes.add(imgs.size());
            all.addAll(imgs);
        }
        // Empty slots are skipped here and later get an empty string, so the index walk after the
        // upload must skip the same slots.
        for (String img : mImgs) {
            if (img != null) {
                all.add(img);
            }
        }
        Map<String, Object> data = EnterHelper.userData(mUserCache);
        List<Integer> typeIds = new ArrayList<>();
        for (TCourseType t : mCourseTypes) {
            typeIds.add(t.getId());
        }
        data.put("course_type_ids", TextUtils.join(",", typeIds));
        data.put("name", name);
        data.put("address", address);
        data.put("website", mWebSiteEt.getText().toString().trim());
        data.put("description", mDescriptionEt.getText().toString().trim());
        data.put("admin_name", adminName);
        data.put("admin_duty", mAdminDuty.getText().toString().trim());
        data.put("admin_phone", adminPhone);
        data.put("type", mType);
        // Grid photos come first in all, so their count is where the site slices start.
        int photoCount = mNinePhotoLayout.getItemCount();
        LecoUtil.showToast(this, "正在提交…");
        // Worked order: 2 photos, sites "a,b" and "", and the license plus both ID cards give all
        // = [p1, p2, a, b, L, I1, I2] and siteSizes [2, 0]. imgs takes paths 0 to 1, places
        // becomes [[a', b'], []], license_img takes paths[4], zizhi_img and logo are empty, and
        // the ID cards take paths[5] and paths[6].
        mSubscription = EnterHelper.call(this, EnterHelper.upload(all).flatMap(paths -> {
            int index = photoCount;
            data.put("imgs", TextUtils.join(",", paths.subList(0, index)));
            List<List<String>> sites = new ArrayList<>();
            for (int size : siteSizes) {
                sites.add(new ArrayList<>(paths.subList(index, index + size)));
                index += size;
            }
            data.put("places", GsonUtil.getGson().toJson(sites));
            String[] keys = {"license_img", "zizhi_img", "logo", "id_card_img1", "id_card_img2"};
            for (int i = 0; i < keys.length; i++) {
                data.put(keys[i], mImgs[i] == null ? "" : paths.get(index++));
            }
            // The application is sent only after every upload succeeds; a failed upload ends the
            // stream and call shows its message.
            return NetworkUtil.getApiService().submitSchoolApply(data);
        }), result -> EnterHelper.submitted(this));
    }
}
