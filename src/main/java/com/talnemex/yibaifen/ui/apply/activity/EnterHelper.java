/*
 * Shared helpers for the sign-up form and profile screens. Image picking goes out through
 * pickImages and comes back in onActivityResult through pickedImages. upload turns the chosen
 * local paths into server-relative paths in input order. call runs any request on an IO thread and
 * routes its ResultJson by code on the main thread. parse converts the untyped data of a response
 * into model objects, and pickCourseType and pickCity chain call, parse and twoListDialog into a
 * two-column dialog whose right column is filled from the row tapped on the left.
 */
package com.talnemex.yibaifen.ui.apply.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.google.gson.reflect.TypeToken;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.common.UserCache;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.TCity;
import com.talnemex.yibaifen.model.TCourseType;
import com.talnemex.yibaifen.model.TProvince;
import com.talnemex.yibaifen.model.session.MobileUserSession;
import com.talnemex.yibaifen.model.vo.MobileFirstCourseTypeVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.ui.mine.adapter.CarTypeRightAdapter;
import com.talnemex.yibaifen.ui.mine.adapter.CitySelectAdapter;
import com.talnemex.yibaifen.ui.mine.adapter.ProvinceSelectAdapter;
import com.talnemex.yibaifen.utils.GsonUtil;
import com.talnemex.yibaifen.utils.LecoUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 入驻表单和资料页共用：选图、上传图片、请求、两栏选择框
 */
public class EnterHelper {

    /**
     * 打开相册选图，结果在 onActivityResult 里用 pickedImages 取
     */
    public static void pickImages(Activity activity, int max, int requestCode) {
        // The caller must reuse this requestCode to recognise the result in onActivityResult; max
        // is passed to the picker as the selection limit.
        activity.startActivityForResult(BGAPhotoPickerActivity.newIntent(activity, null, max, null, false), requestCode);
    }

    public static ArrayList<String> pickedImages(Intent data) {
        // Never returns null: a missing Intent and a result without a selection both yield an
        // empty list, so callers can test isEmpty directly.
        ArrayList<String> list = data == null ? null : BGAPhotoPickerActivity.getSelectedImages(data);
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * 逐张上传本地图片，得到服务器相对路径（与输入同序）；服务器上的图片（SERVER_URL 开头）直接取相对路径
     */
    public static Observable<List<String>> upload(List<String> paths) {
        // The input is copied before streaming. concatMap uploads one path at a time and keeps
        // results in input order, and toList gathers them into a single emission; an empty input
        // emits an empty list without any request. Example: [SERVER_URL + "img/a.jpg",
        // "/sdcard/b.jpg"] yields ["img/a.jpg", path returned for b].
        return Observable.from(new ArrayList<>(paths)).concatMap(path -> {
            // Images already on the server are not uploaded again; only the prefix is cut off, so
            // they end up in the same relative form as new uploads.
            if (path.startsWith(UrlConstant.SERVER_URL)) {
                return Observable.just(path.substring(UrlConstant.SERVER_URL.length()));
            }
            File file = new File(path);
            Map<String, RequestBody> parts = new HashMap<>();
            // The map key closes the part name's quote and appends a filename attribute, so the
            // multipart header names the part "file" and carries the local file name.
            parts.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            return NetworkUtil.getApiService().signleImageUpload(parts).map(resultJson -> {
                // A non-200 code or a data field that is not a JSON object fails the whole upload
                // stream. The server message becomes the exception message, which call's onError
                // shows as a toast.
                if (resultJson.getCode() != 200 || !(resultJson.getData() instanceof Map)) {
                    throw new IllegalStateException(resultJson.getMsg() + "");
                }
                return String.valueOf(((Map<?, ?>) resultJson.getData()).get("path"));
            });
        }).toList();
    }

    /**
     * 登录用户的 user_id、token
     */
    public static Map<String, Object> userData(UserCache userCache) {
        // Reads the session without a null check, so this may only be called while a user is
        // logged in.
        Map<String, Object> data = new HashMap<>();
        data.put("user_id", userCache.getmUserSession().getUser().getId());
        data.put("token", userCache.getmUserSession().getToken());
        return data;
    }

    /**
     * 发请求：200 交给 onOk，-201 退出登录并去登录，其余提示服务器消息
     */
    public static Subscription call(Activity activity, Observable<ResultJson> request, Action1<Object> onOk) {
        // subscribeOn moves the request to an IO thread and observeOn brings every callback back
        // to the main thread, so onOk may touch views; the returned Subscription is the caller's
        // to keep and unsubscribe.
        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Any IllegalStateException shows its own message, not only a rejected upload;
                    // every other error, such as a network failure, shows the generic network
                    // text.
                    @Override
                    public void onError(Throwable e) {
                        //图片上传被拒时提示服务器消息
                        LecoUtil.showToast(activity, e instanceof IllegalStateException ? e.getMessage()
                                : activity.getString(R.string.network_anomalies));
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200) {
                            // onOk gets the untyped data field as it is; parse converts it into
                            // models.
                            onOk.call(resultJson.getData());
                        } else if (resultJson.getCode() == -201) {
                            // The cached login is cleared before the login screen opens, and the
                            // current screen is left open underneath.
                            UserCache.getInstance(activity).logout();
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                        } else {
                            LecoUtil.showToast(activity, resultJson.getMsg() + "");
                        }
                    }
                });
    }

    /**
     * 入驻申请提交成功：身份变为审核中（identity_type 为空），保存登录信息后关闭页面
     */
    public static void submitted(Activity activity) {
        UserCache userCache = UserCache.getInstance(activity);
        MobileUserSession session = userCache.getmUserSession();
        // login is reused to write the modified session back into UserCache.
        session.getUser().setIdentity_type(null);
        userCache.login(session);
        LecoUtil.showToast(activity, "提交成功，请等待审核");
        activity.finish();
    }

    /**
     * data 转成对象；分页结果取其中的 result
     */
    @SuppressWarnings("unchecked")
    public static <T> T parse(Object data, Type type) {
        // The JSON round trip below turns untyped Maps and Lists into model objects of the target
        // type. Example: {"total": 12, "result": [a, b]} parsed as List<TCity> yields [a, b]; a
        // Map without a result key is converted whole.
        if (data instanceof Map && ((Map<String, Object>) data).containsKey("result")) {
            data = ((Map<String, Object>) data).get("result");
        }
        return GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(data), type);
    }

    public static AlertDialog.Builder twoListDialog(Activity activity, String title, RecyclerView.Adapter left,
                                                    RecyclerView.Adapter right) {
        // Returns the Builder instead of a dialog so the caller can add buttons before show. A
        // null right adapter hides the right column and leaves a single list.
        View view = View.inflate(activity, R.layout.dialog_two_list, null);
        RecyclerView leftList = (RecyclerView) view.findViewById(R.id.left_list);
        RecyclerView rightList = (RecyclerView) view.findViewById(R.id.right_list);
        leftList.setLayoutManager(new LinearLayoutManager(activity));
        leftList.setAdapter(left);
        rightList.setLayoutManager(new LinearLayoutManager(activity));
        if (right != null) {
            rightList.setAdapter(right);
        } else {
            rightList.setVisibility(View.GONE);
        }
        return new AlertDialog.Builder(activity).setTitle(title).setView(view);
    }

    /**
     * 课程类型：左栏一级类型，右栏其下的二级类型，点二级类型即选中
     */
    public static Subscription pickCourseType(Activity activity, Action1<TCourseType> onPick) {
        // Both columns use the same adapter class. The first-level VOs go into the left one, which
        // compiles only because they are TCourseType subtypes, and each tap on the left swaps the
        // right column to that type's children.
        return call(activity, NetworkUtil.getApiService().queryCourseTypes(), data -> {
            List<MobileFirstCourseTypeVo> types = parse(data, new TypeToken<List<MobileFirstCourseTypeVo>>() {
            }.getType());
            CarTypeRightAdapter left = new CarTypeRightAdapter(activity);
            CarTypeRightAdapter right = new CarTypeRightAdapter(activity);
            left.addItems(new ArrayList<TCourseType>(types));
            // The dialog is shown before the click listeners are set so the right-column listener
            // can refer to it and dismiss it.
            AlertDialog dialog = twoListDialog(activity, "选择课程类型", left, right).setNegativeButton("取消", null).show();
            left.setItemClickListener((view, position) -> {
                left.setCurrentSelect(position);
                right.clearItems();
                right.addItems(types.get(position).getChildren());
            });
            right.setItemClickListener((view, position) -> {
                // Only second-level types can be picked, and onPick runs with the dialog already
                // closed.
                dialog.dismiss();
                onPick.call(right.getItemData(position));
            });
        });
    }

    /**
     * 城市：左栏省份，右栏该省的城市，点城市即选中
     */
    public static Subscription pickCity(Activity activity, Action1<TCity> onPick) {
        // Cities are not loaded up front: each province tap sends its own queryCityList request
        // through call, and the right column is replaced when that response arrives.
        return call(activity, NetworkUtil.getApiService().queryProvinceList(new HashMap<>()), data -> {
            ProvinceSelectAdapter left = new ProvinceSelectAdapter(activity);
            CitySelectAdapter right = new CitySelectAdapter(activity);
            left.addItems(parse(data, new TypeToken<List<TProvince>>() {
            }.getType()));
            AlertDialog dialog = twoListDialog(activity, "选择城市", left, right).setNegativeButton("取消", null).show();
            left.setItemClickListener((view, position) -> {
                left.setCurrentSelect(position);
                Map<String, Object> query = new HashMap<>();
                query.put("province_id", left.getItemData(position).getId());
                query.put("city", "");
                query.put("status", "");
                query.put("hot", "");
                call(activity, NetworkUtil.getApiService().queryCityList(query), cities -> {
                    right.clearItems();
                    right.addItems(parse(cities, new TypeToken<List<TCity>>() {
                    }.getType()));
                });
            });
            right.setItemClickListener((view, position) -> {
                dialog.dismiss();
                onPick.call(right.getItemData(position));
            });
        });
    }
}
