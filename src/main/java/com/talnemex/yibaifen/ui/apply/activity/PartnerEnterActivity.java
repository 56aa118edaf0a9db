package com.talnemex.yibaifen.ui.apply.activity;

/**
 * 陪练入驻：与教练入驻同样的表单，提交到陪练申请
 */
public class PartnerEnterActivity extends CoachEnterActivity {

    @Override
    protected int identityType() {
        return 3;
    }
}
