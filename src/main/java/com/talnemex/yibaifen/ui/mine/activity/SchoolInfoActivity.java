/*
 * Supplies the driving-school parts of BaseInfoActivity. These are the identity type, the query
 * and update calls, and how a school record fills the shared fields, including its photo grid.
 */
package com.talnemex.yibaifen.ui.mine.activity;

import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.vo.MobileSchoolVo;
import com.talnemex.yibaifen.model.vo.MobileUserVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.apply.activity.EnterHelper;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

/**
 * 驾校资料：驾校的基本资料、照片、课程、场地和报名学员
 */
public class SchoolInfoActivity extends BaseInfoActivity {

    @Override
    protected int identityType() {
        return MobileUserVo.IDENTITY_TYPE_SCHOOL;
    }

    @Override
    protected Observable<ResultJson> queryInfo(Map<String, Object> data) {
        // The service method is named queryShoolInfo; calls must use that spelling.
        return NetworkUtil.getApiService().queryShoolInfo(data);
    }

    @Override
    protected Observable<ResultJson> updateInfo(Map<String, Object> data) {
        return NetworkUtil.getApiService().updateSchoolInfo(data);
    }

    @Override
    protected Integer showInfo(Object data) {
        // The data is converted into MobileSchoolVo, which adds address, website and photos to the
        // fields that partners also have.
        MobileSchoolVo vo = EnterHelper.parse(data, MobileSchoolVo.class);
        mName.setText(vo.getName());
        mPhone.setText(vo.getPhone());
        mAddress.setText(vo.getAddress());
        mWebsite.setText(vo.getWebsite());
        mDescription.setText(vo.getDescription());
        // Each stored path is prefixed with SERVER_URL to make a full image address. A null list
        // gives an empty grid instead of leaving old photos on screen.
        ArrayList<String> imgs = new ArrayList<>();
        if (vo.getImgs() != null) {
            for (String img : vo.getImgs()) {
                imgs.add(UrlConstant.SERVER_URL + img);
            }
        }
        mNinePhotoLayout.setData(imgs);
        // The record id goes back to BaseInfoActivity as the result of this method.
        return vo.getId();
    }
}
