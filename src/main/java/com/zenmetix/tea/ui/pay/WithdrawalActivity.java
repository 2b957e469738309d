package com.zenmetix.tea.ui.pay;

import android.os.Bundle;
import android.widget.TextView;

import com.zenmetix.tea.R;
import com.zenmetix.tea.base.BaseActivity;

/**
 * Shows the amount that can be withdrawn, passed by the withdraw:// link as the "money" extra.
 */
public class WithdrawalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ((TextView) findViewById(R.id.money)).setText("可提现金额：￥" + getIntent().getStringExtra("money"));
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
