/*
 * Collects a withdrawal amount in yuan, a payout method and a receiving account, checks them in
 * that order, and submits them through applyWithdraw. The amount is sent in cents. On success the
 * screen reports RESULT_OK to its caller and closes.
 */
package com.talnemex.yibaifen.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.network.NetworkUtil;
import com.talnemex.yibaifen.ui.mine.adapter.PayWayAdapter;
import com.talnemex.yibaifen.utils.LecoUtil;

import java.util.Arrays;
import java.util.Map;

/**
 * 申请提现：金额（元）、提现方式、收款账号；提交成功后 RESULT_OK
 */
public class WithdrawActivity extends MineBaseActivity {

    private EditText mMoneyEt;

    private EditText mAccountEt;

    private PayWayAdapter mPayWayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        initTitle("申请提现");
        mMoneyEt = (EditText) findViewById(R.id.money_et);
        mAccountEt = (EditText) findViewById(R.id.account_et);
        mPayWayAdapter = new PayWayAdapter(this);
        // The chosen entry's text itself is sent as "pay_way", so these labels are what the server
        // receives.
        mPayWayAdapter.addItems(Arrays.asList("微信", "支付宝", "银行卡"));
        // A tap marks that row as the current selection; before any tap getCurrentSelect() is
        // checked for a negative value.
        mPayWayAdapter.setItemClickListener((view, position) -> mPayWayAdapter.setCurrentSelect(position));
        RecyclerView payWayList = (RecyclerView) findViewById(R.id.pay_way_list);
        payWayList.setLayoutManager(new LinearLayoutManager(this));
        payWayList.setAdapter(mPayWayAdapter);
        findViewById(R.id.submit).setOnClickListener(view -> submit());
    }

    private void submit() {
        long cents;
        // Yuan are turned into whole cents with rounding: "12.3" gives 1230 and "12.345" gives
        // 1235 (1234.5 rounded up).
        try {
            cents = Math.round(Double.parseDouble(mMoneyEt.getText().toString().trim()) * 100);
        } catch (NumberFormatException e) {
            // Empty or non-numeric input becomes 0 and is then rejected as a missing amount.
            cents = 0;
        }
        String account = mAccountEt.getText().toString().trim();
        // Checks run in order, and only the first failing field is reported.
        if (cents <= 0) {
            LecoUtil.showToast(this, "请输入提现金额");
        } else if (mPayWayAdapter.getCurrentSelect() < 0) {
            LecoUtil.showToast(this, "请选择提现方式");
        } else if (TextUtils.isEmpty(account)) {
            LecoUtil.showToast(this, "请输入收款账号");
        } else {
            Map<String, Object> params = params();
            // The amount is sent in cents, not the yuan the user typed.
            params.put("money", cents);
            params.put("pay_way", mPayWayAdapter.getItemData(mPayWayAdapter.getCurrentSelect()));
            params.put("account", account);
            // The callback only runs for a successful reply, and it ends the screen with
            // RESULT_OK.
            call(NetworkUtil.getApiService().applyWithdraw(params), resultJson -> {
                LecoUtil.showToast(this, "提现申请已提交");
                setResult(RESULT_OK);
                finish();
            });
        }
    }
}
