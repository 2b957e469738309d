/*
 * Runs the payment step of a contract for the id passed in the launching intent. Each onResume
 * calls initData, which fetches the association record and the bank details. The record's amount
 * and business id are stored in fields that wxpay reads later, and a record already in raiseState
 * 6 sends the user straight to IdentifyActivity. Submit opens a bottom sheet offering online
 * payment or an offline voucher. A voucher screen that returns result code 2017 moves the flow on
 * to PayingActivity.
 */
package com.zenmetix.tea.ui.contract;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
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

public class WaitPayActivity extends AppCompatActivity {

    /**
     * These fields are filled by WaitPayActivity_ViewBinding when ButterKnife.bind runs, so they
     * cannot be private.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.lineNumber)
    TextView lineNumber;
    @BindView(R.id.bankNumber)
    TextView bankNumber;

    /**
     * The intent's "id" extra, or null if it is absent. It is sent unchanged to both lookups in
     * initData and to pay, and it is forwarded to VoucherActivity and PayingActivity.
     */
    private String id;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_pay);
        // Must follow setContentView, because the binding searches the decor view for views that
        // are required.
        ButterKnife.bind(this);
        title.setText("认筹合同签署");
        id = getIntent().getStringExtra("id");

        // Created once here and shown only by pay. Only the save-success branch in pay dismisses
        // it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("请稍候...");

    }

    @OnClick({R.id.back, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    private void submit() {
        // A new dialog is built on every submit tap. Its three buttons share the one listener
        // below, which switches on the id of the clicked view.
        final Dialog dialog = new Dialog(this, R.style.jmui_default_dialog_style);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.mystyle);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        TextView online = inflate.findViewById(R.id.online);
        TextView underline = inflate.findViewById(R.id.underline);
        Button dismiss = inflate.findViewById(R.id.dismiss);
        View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.dismiss:
                    dialog.dismiss();
                    break;
                case R.id.online:
                    // amount and BusinessId come from the latest initData response. Before that
                    // arrives they are 0 and null, and wxpay starts no payment.
                    wxpay();
                    dialog.dismiss();
                    break;
                case R.id.underline:
                    Intent intent = new Intent(this, VoucherActivity.class);
                    intent.putExtra("id", id);
                    // Request code 2017 is matched in onActivityResult, which acts only when the
                    // voucher screen also returns result code 2017.
                    startActivityForResult(intent, 2017);
                    dialog.dismiss();
                    break;
            }
        };
        online.setOnClickListener(onClickListener);
        underline.setOnClickListener(onClickListener);
        dismiss.setOnClickListener(onClickListener);
    }

    /**
     * Overwritten by every successful initData response. The record's amount is kept as it is here
     * and scaled by 100 only in wxpay.
     */
    private double amount = 0;
    private String BusinessId;

    private void wxpay() {
        if (BusinessId == null) {
            return;
        }
        // BigDecimal.valueOf goes through the double's decimal text, so an amount of 12.34 becomes
        // exactly 1234 rather than 1233.99…; intValue then drops any remaining fraction.
        BigDecimal bigDecimal = BigDecimal.valueOf(amount).multiply(new BigDecimal("100"));
         WxUtils.pay(bigDecimal.intValue(), 2, BusinessId, "1");
    }

    private void pay() {
        // The dialog is shown before the first request is sent.
        progressDialog.show();
        RetrofitHelper.getRetrofit()
            .create(SecurityApi.class)
            .AssociationByproJectId(id)
            .enqueue(new BaseCallBack<HttpResult<Association>>() {
                @Override
                public void onFailure(@NotNull Call<HttpResult<Association>> call, @NotNull Throwable t) {
                    ToastUtils.showShort("连接超时");
                    super.onFailure(call, t);
                }

                @Override
                public void onError(@NotNull Call<HttpResult<Association>> call, @NotNull Response<HttpResult<Association>> response) {
                    super.onError(call, response);
                }

                @Override
                public void onSuccess(@NotNull Call<HttpResult<Association>> call, @NotNull Response<HttpResult<Association>> response) {
                    if (response.body().getCode() == 0) {
                        if (response.body().getEntity() != null) {
                            // Converts the fetched entity into a fastjson JSONObject so that
                            // raiseState can be replaced with 6 before the whole record is posted
                            // back.
                            JSONObject object = (JSONObject) JSONObject.toJSON(response.body().getEntity());
                            object.remove("raiseState");
                            object.put("raiseState",6);
                            // The save is nested inside the fetch's success callback, so it only
                            // ever sends a record that was actually received.
                            RetrofitHelper.getRetrofit()
                                .create(SecurityApi.class)
                                .SaveAssociation(object)
                                .enqueue(new BaseCallBack<HttpResult<Association>>() {
                                    @Override
                                    public void onSuccess(@NotNull Call<HttpResult<Association>> call, @NotNull Response<HttpResult<Association>> response) {
                                        if(response.body().getCode()==0){
                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            // After a successful save, the flow moves to
                                            // IdentifyActivity and finishes this screen so Back
                                            // does not return here.
                                            Intent intent=new Intent(WaitPayActivity.this,IdentifyActivity.class);
                                            WaitPayActivity.this.startActivity(intent);
                                            finish();
                                        }else{
                                            ToastUtils.showShort(response.body().getMsg());
                                        }

                                    }
                                });
                        } else {
                            ToastUtils.showShort("出现了一个错误");
                        }
                    } else {
                        ToastUtils.showShort(response.body().getMsg());
                    }
                }
            });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Both the request code and the result code must be 2017; any other result leaves the user
        // on this screen.
        if(requestCode==2017&&resultCode==2017){
            Intent intent=new Intent(this,PayingActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including a return from the voucher screen without the matching
        // result. This refreshes amount and BusinessId and catches a record that has already
        // reached state 6. The two requests inside are independent and may finish in either order.
        initData();
        super.onResume();
    }

    private void initData() {
        RetrofitHelper.getRetrofit()
            .create(SecurityApi.class)
            .AssociationByproJectId(id)
            .enqueue(new BaseCallBack<HttpResult<Association>>() {
                @Override
                public void onSuccess(@NotNull Call<HttpResult<Association>> call, @NotNull Response<HttpResult<Association>> response) {

                    if(response.body().getCode()==0&&response.body().getEntity()!=null){
                        amount = response.body().getEntity().getAmount();
                        // Appending "" turns the value into text. A null business id therefore
                        // becomes the string "null", so the null check in wxpay only covers the
                        // time before the first response.
                        BusinessId=response.body().getEntity().getBusinessId()+"";
                        // Only state 6 leaves this screen; every other state keeps the user here.
                        switch (response.body().getEntity().getRaiseState()){
                            case 6:
                                Intent intent=new Intent(WaitPayActivity.this,IdentifyActivity.class);
                                WaitPayActivity.this.startActivity(intent);
                                finish();
                                break;
                        }
                    }else if(response.body().getCode()!=0){
                        ToastUtils.showShort(response.body().getMsg());
                    }
                }
            });
        RetrofitHelper.getRetrofit().create(SecurityApi.class)
                .projectByBusinessId(id)
                .enqueue(new BaseCallBack<HttpResult<Project>>() {
                    @Override
                    public void onFailure(@NotNull Call<HttpResult<Project>> call, @NotNull Throwable t) {
                        super.onFailure(call, t);
                    }

                    @Override
                    public void onSuccess(@NotNull Call<HttpResult<Project>> call, @NotNull Response<HttpResult<Project>> response) {
                        // Fills the three bank text views with labelled values, but only when the
                        // project lookup succeeds with an entity.
                        if(response.body().getCode()==0&&response.body().getEntity()!=null){
                            bankName.setText("开户行名称："+response.body().getEntity().getBankName());
                            lineNumber.setText("联行号："+response.body().getEntity().getLineNumber());
                            bankNumber.setText("银行账户："+response.body().getEntity().getBankNumber());
                        }
                    }
                });
    }
}
