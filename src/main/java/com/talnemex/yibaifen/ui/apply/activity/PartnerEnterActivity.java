/*
 * Reuses the inherited sign-up form unchanged, overriding only the identity type it reports.
 */
package com.talnemex.yibaifen.ui.apply.activity;

import com.talnemex.yibaifen.model.vo.MobileUserVo;

/**
 * 陪练入驻：与教练入驻同样的表单，提交到陪练申请
 */
public class PartnerEnterActivity extends CoachEnterActivity {

    @Override
    protected int identityType() {
        return MobileUserVo.IDENTITY_TYPE_PARTNER;
    }
}
