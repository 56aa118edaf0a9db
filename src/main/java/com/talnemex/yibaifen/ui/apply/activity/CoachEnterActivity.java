/*
 * Form for applying as a coach, or as a partner when identityType() says so: head image, name,
 * phone, teaching years, city, school, labels, description and extra photos. City is chosen first
 * and scopes the school list; labels are loaded by identity type and their picks kept in arrays
 * that outlive each dialog. Image picks return through onActivityResult by request code. On submit
 * the fields are checked in order, then every image is uploaded first and the returned paths are
 * put in the form before the apply call for the identity runs; a logged-out user is sent away.
 */
package com.talnemex.yibaifen.ui.apply.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.UserInfoBasedActvity;
import com.talnemex.yibaifen.model.TCity;
import com.talnemex.yibaifen.model.TLabel;
import com.talnemex.yibaifen.model.vo.MobileSchoolListVo;
import com.talnemex.yibaifen.model.vo.MobileUserVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.mine.adapter.MySchoolAdapter;
import com.talnemex.yibaifen.utils.LecoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 教练入驻：头像、姓名、电话、教龄、城市、所属驾校、标签、简介、照片，提交后等待审核
 */
public class CoachEnterActivity extends UserInfoBasedActvity {

    /**
     * Request codes telling onActivityResult whether picks are for the head image or the photo
     * grid.
     */
    private static final int REQUEST_HEAD = 1;
    private static final int REQUEST_PHOTOS = 2;

    private ImageView mHeadImg;
    private EditText mName;
    private EditText mPhone;
    private EditText mTeachAge;
    private TextView mCity;
    private TextView mSchool;
    private TextView mLabel;
    private EditText mDescription;
    private BGASortableNinePhotoLayout mNinePhotoLayout;

    /**
     * Set only from a head pick; a null here blocks submit.
     */
    private String mHead;//头像本地路径
    /**
     * Changing the city clears mSelectSchool, since the school list depends on it.
     */
    private TCity mSelectCity;
    private MobileSchoolListVo mSelectSchool;
    /**
     * Labels from the last query; mChecked is parallel to it, one flag per label by index.
     */
    private List<TLabel> mLabels;
    private boolean[] mChecked;

    /**
     * Closes the form whenever the user is not logged in.
     */
    @Override
    public void onUserInfoUpdated(boolean logined, int userId) {
        if (!logined) {
            finish();
        }
    }

    /**
     * 入驻的身份：2 教练，3 陪练
     */
    protected int identityType() {
        // Any other value makes the title read 陪练入驻, the label query use that type and submit go
        // to submitPartnerApply.
        return MobileUserVo.IDENTITY_TYPE_COACH;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_enter);
        ((TextView) findViewById(R.id.title_tv)).setText(identityType() == MobileUserVo.IDENTITY_TYPE_COACH ? "教练入驻" : "陪练入驻");
        mHeadImg = (ImageView) findViewById(R.id.head_img);
        mName = (EditText) findViewById(R.id.name);
        mPhone = (EditText) findViewById(R.id.phone);
        mTeachAge = (EditText) findViewById(R.id.teach_age);
        mCity = (TextView) findViewById(R.id.city_tv);
        mSchool = (TextView) findViewById(R.id.school_tv);
        mLabel = (TextView) findViewById(R.id.label_tv);
        mDescription = (EditText) findViewById(R.id.description_et);
        mNinePhotoLayout = (BGASortableNinePhotoLayout) findViewById(R.id.ninePhoto);
        // The phone field is prefilled from the logged-in session and stays editable.
        mPhone.setText(mUserCache.isLogined() ? mUserCache.getmUserSession().getUser().getPhone() : "");

        findViewById(R.id.back).setOnClickListener(v -> finish());
        // At most one image is asked for here.
        findViewById(R.id.head_up).setOnClickListener(v -> EnterHelper.pickImages(this, 1, REQUEST_HEAD));
        // A new city resets the school choice and its text, so a school from another city cannot
        // be submitted.
        mCity.setOnClickListener(v -> mSubscription = EnterHelper.pickCity(this, city -> {
            mSelectCity = city;
            mCity.setText(city.getCity());
            mSelectSchool = null;
            mSchool.setText("");
        }));
        mSchool.setOnClickListener(v -> chooseSchool());
        mLabel.setOnClickListener(v -> chooseLabels());
        findViewById(R.id.submit).setOnClickListener(v -> toSubmit());

        mNinePhotoLayout.setData(new ArrayList<>());
        mNinePhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<String> models) {
                // Asks only for the free slots, e.g. if the max were 9 with 4 shown, 5 may be
                // picked.
                EnterHelper.pickImages(CoachEnterActivity.this, layout.getMaxItemCount() - layout.getItemCount(), REQUEST_PHOTOS);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
                layout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
                startActivity(BGAPhotoPreviewActivity.newIntent(CoachEnterActivity.this, null, models, position));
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
        if (requestCode == REQUEST_HEAD) {
            // Only the first picked path is used as the head image.
            mHead = picked.get(0);
            Glide.with(this).load(new File(mHead)).centerCrop().into(mHeadImg);
        } else if (requestCode == REQUEST_PHOTOS) {
            mNinePhotoLayout.addMoreData(picked);
        }
    }

    //所选城市的驾校
    private void chooseSchool() {
        // Schools are queried by city id, so a city must be chosen first.
        if (mSelectCity == null) {
            LecoUtil.showToast(this, "请先选择城市");
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("city_id", mSelectCity.getId());
        mSubscription = EnterHelper.call(this, NetworkUtil.getApiService().querySchoolList(data), result -> {
            MySchoolAdapter adapter = new MySchoolAdapter(this);
            adapter.addItems(EnterHelper.parse(result, new TypeToken<List<MobileSchoolListVo>>() {
            }.getType()));
            // With no schools the dialog is skipped and a toast shown instead.
            if (adapter.getItemCount() == 0) {
                LecoUtil.showToast(this, "该城市暂无驾校");
                return;
            }
            AlertDialog dialog = EnterHelper.twoListDialog(this, "选择驾校", adapter, null).setNegativeButton("取消", null).show();
            // The click listener is set after show() because it needs the dialog to dismiss it.
            adapter.setItemClickListener((view, pos) -> {
                dialog.dismiss();
                mSelectSchool = adapter.getItemData(pos);
                mSchool.setText(mSelectSchool.getName());
            });
        });
    }

    private void chooseLabels() {
        Map<String, Object> data = new HashMap<>();
        data.put("type", identityType());
        mSubscription = EnterHelper.call(this, NetworkUtil.getApiService().queryLabels(data), result -> {
            List<TLabel> labels = EnterHelper.parse(result, new TypeToken<List<TLabel>>() {
            }.getType());
            // Earlier checks are kept when the reopened list has the same count; a different count
            // resets them all. Example: 5 labels then 5 again keeps the ticks, 5 then 6 clears
            // them.
            if (mLabels == null || mLabels.size() != labels.size()) {
                mLabels = labels;
                mChecked = new boolean[labels.size()];
            }
            String[] names = new String[labels.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = labels.get(i).getName();
            }
            new AlertDialog.Builder(this).setTitle("选择标签")
                    .setMultiChoiceItems(names, mChecked, (dialog, which, isChecked) -> mChecked[which] = isChecked)
                    .setPositiveButton("确定", (dialog, which) -> mLabel.setText(TextUtils.join("，", checkedLabels(true))))
                    .show();
        });
    }

    /**
     * Returns names when names is true, else ids, for each ticked label in list order; e.g. ticks
     * at 0 and 2 give [name0, name2] or [id0, id2].
     */
    private List<Object> checkedLabels(boolean names) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; mLabels != null && i < mLabels.size(); i++) {
            if (mChecked[i]) {
                list.add(names ? mLabels.get(i).getName() : mLabels.get(i).getId());
            }
        }
        return list;
    }

    private void toSubmit() {
        String name = mName.getText().toString().trim();
        String phone = mPhone.getText().toString().trim();
        String teachAge = mTeachAge.getText().toString().trim();
        // Checks run in this order and only the first failure is shown; labels, description and
        // extra photos are optional.
        String error = mHead == null ? "请上传头像"
                : TextUtils.isEmpty(name) ? "请填写姓名"
                : TextUtils.isEmpty(phone) ? "请填写联系电话"
                : TextUtils.isEmpty(teachAge) ? "请填写教龄"
                : mSelectCity == null ? "请选择城市"
                : mSelectSchool == null ? "请选择所属驾校" : null;
        if (error != null) {
            LecoUtil.showToast(this, error);
            return;
        }
        // EnterHelper.userData supplies the base map, and the form fields are added to it.
        Map<String, Object> data = EnterHelper.userData(mUserCache);
        data.put("name", name);
        data.put("phone", phone);
        data.put("teach_age", teachAge);
        data.put("city_id", mSelectCity.getId());
        data.put("school_id", mSelectSchool.getId());
        data.put("label_ids", TextUtils.join(",", checkedLabels(false)));
        data.put("description", mDescription.getText().toString().trim());
        // The head image goes first, then the grid photos in order; the upload result is split by
        // that position.
        List<String> all = new ArrayList<>();
        all.add(mHead);
        all.addAll(mNinePhotoLayout.getData());
        LecoUtil.showToast(this, "正在提交…");
        // The apply call runs only after the upload emits its paths, inside flatMap.
        mSubscription = EnterHelper.call(this, EnterHelper.upload(all).flatMap(paths -> {
            data.put("headimg", paths.get(0));
            // Example: head plus two photos gives paths [h, p1, p2], so headimg is h and imgs is
            // "p1,p2"; with no photos imgs is empty.
            data.put("imgs", TextUtils.join(",", paths.subList(1, paths.size())));
            return identityType() == MobileUserVo.IDENTITY_TYPE_COACH ? NetworkUtil.getApiService().submitCoachApply(data)
                    : NetworkUtil.getApiService().submitPartnerApply(data);
        }), result -> EnterHelper.submitted(this));
    }
}
