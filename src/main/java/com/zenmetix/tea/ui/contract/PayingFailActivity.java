/*
 * Lets the user pay for the business id in the "id" extra, either online or by uploading a
 * voucher, and shows the bank account to pay into. On every resume, two independent requests run.
 * The association request fills amount and BusinessId and may jump to IdentifyActivity; the
 * project request fills the bank fields. Their replies can arrive in either order. The online
 * button needs the association reply first. The voucher path returns through onActivityResult,
 * which moves on to PayingActivity only when VoucherActivity answers with result 2017.
 */
package com.zenmetix.tea.ui.contract;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zenmetix.tea.R;
import com.zenmetix.tea.base.BaseCallBack;
import com.zenmetix.tea.data.Association;
import com.zenmetix.tea.data.Project;
import com.zenmetix.tea.network.RetrofitHelper;
import com.zenmetix.tea.network.apiservice.SecurityApi;
import com.zenmetix.tea.network.callback.HttpResult;
import com.zenmetix.tea.util.wxpay.WxUtils;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

public class PayingFailActivity extends AppCompatActivity {

    /**
     * Passed unchanged to both requests and to VoucherActivity and PayingActivity.
     */
    private String id;
    /**
     * Stays null until the first successful association reply, which is how wxpay knows whether it
     * can start a payment.
     */
    private String BusinessId;
    /**
     * Stays 0.0 until an association reply with code 0 and an entity sets it.
     */
    private double amount = 0.0;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.lineNumber)
    TextView lineNumber;
    @BindView(R.id.bankNumber)
    TextView bankNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paying_fail);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        title.setText("认筹合同签字");

    }

    @OnClick({R.id.back, R.id.online, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.online:
                // Does nothing until the association reply has set BusinessId.
                wxpay();
                break;
            case R.id.submit:
                Intent intent = new Intent(this, VoucherActivity.class);
                intent.putExtra("id", id);
                // 2017 is the request code here and also the result code that onActivityResult
                // checks for.
                startActivityForResult(intent, 2017);
                break;
            default:
        }
    }

    private void wxpay() {
        // The amount is sent as a whole number of hundredths with any fraction dropped: 12.5
        // becomes 1250. Before the association has arrived no payment is started.
        if (BusinessId == null) {
            return;
        }
        WxUtils.pay(BigDecimal.valueOf(amount).multiply(new BigDecimal("100")).intValue(), 2, BusinessId, "1");
    }

    @Override
    protected void onResume() {
        // Rerunning both requests on each resume rechecks the raise state after returning from the
        // payment or voucher screen.
        initData();
        super.onResume();
    }

    private void initData() {
        RetrofitHelper.getRetrofit().create(SecurityApi.class).AssociationByproJectId(id).enqueue(new BaseCallBack<HttpResult<Association>>() {
            @Override
            public void onSuccess(@NotNull Call<HttpResult<Association>> call, @NotNull Response<HttpResult<Association>> response) {
                if (response.body().getCode() == 0 && response.body().getEntity() != null) {
                    amount = response.body().getEntity().getAmount();
                    // Concatenating with "" turns the id into its string form for WxUtils.pay.
                    BusinessId = "" + response.body().getEntity().getBusinessId();
                    int status = response.body().getEntity().getRaiseState();
                    // Raise state 6 leaves this screen for IdentifyActivity, as PayingActivity
                    // does.
                    if (status == 6) {
                        Intent intent = new Intent(PayingFailActivity.this, IdentifyActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else if (response.body().getCode() != 0) {
                    ToastUtils.showShort(response.body().getMsg());
                }
            }
        });

        // The same id is also passed to projectByBusinessId; this reply touches only the bank
        // fields, so it does not depend on the association reply.
        RetrofitHelper.getRetrofit().create(SecurityApi.class).projectByBusinessId(id).enqueue(new BaseCallBack<HttpResult<Project>>() {
            @Override
            public void onSuccess(@NotNull Call<HttpResult<Project>> call, @NotNull Response<HttpResult<Project>> response) {
                if (response.body().getCode() == 0 && response.body().getEntity() != null) {
                    bankName.setText("开户行名称：" + response.body().getEntity().getBankName());
                    lineNumber.setText("联行号：" + response.body().getEntity().getLineNumber());
                    bankNumber.setText("银行账户：" + response.body().getEntity().getBankNumber());
                }
            }

            @Override
            public void onFailure(@NotNull Call<HttpResult<Project>> call, @NotNull Throwable t) {
                super.onFailure(call, t);
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Both codes must be 2017; a cancelled or different result leaves the user on this screen.
        if (requestCode == 2017 && resultCode == 2017) {
            Intent intent = new Intent(this, PayingActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
            finish();
        }
        // super runs in every case, after any navigation has been started.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
