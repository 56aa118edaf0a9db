/*
 * Supplies the coach variant of the profile page that BaseInfoActivity drives: the coach identity
 * type, the coach query and update endpoints, and how the returned data fills the name, phone,
 * teaching-age and description fields.
 */
package com.talnemex.yibaifen.ui.mine.activity;

import com.talnemex.yibaifen.model.ResultJson;
import com.talnemex.yibaifen.model.vo.MobileCoachVo;
import com.talnemex.yibaifen.model.vo.MobileUserVo;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.apply.activity.EnterHelper;

import java.util.Map;

import rx.Observable;

/**
 * 教练资料：教练的基本资料、课程、场地和报名学员
 */
public class CoachInfoActivity extends BaseInfoActivity {

    @Override
    protected int identityType() {
        return MobileUserVo.IDENTITY_TYPE_COACH;
    }

    @Override
    protected Observable<ResultJson> queryInfo(Map<String, Object> data) {
        return NetworkUtil.getApiService().queryCoachInfo(data);
    }

    @Override
    protected Observable<ResultJson> updateInfo(Map<String, Object> data) {
        return NetworkUtil.getApiService().updateCoachInfo(data);
    }

    @Override
    protected Integer showInfo(Object data) {
        MobileCoachVo vo = EnterHelper.parse(data, MobileCoachVo.class);
        mName.setText(vo.getName());
        mPhone.setText(vo.getPhone());
        // A missing teaching age shows as blank rather than the text null; a value of 5 becomes
        // "5".
        mTeachAge.setText(vo.getTeach_age() == null ? "" : vo.getTeach_age() + "");
        mDescription.setText(vo.getDescription());
        // The coach id is handed back to the base class.
        return vo.getId();
    }
}
