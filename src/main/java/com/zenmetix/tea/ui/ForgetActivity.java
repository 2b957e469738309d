/*
 * Resets a password using a phone number and an SMS code. The send-code button starts a countdown
 * and asks the server for a code. The confirm button checks the four inputs locally, then verifies
 * the code and, only if the server's reply confirms it, submits the new password and closes. The
 * countdown lives in one replaceable timer field: setCountDownTimer swaps it, initCountDownTimer
 * sizes it from the shared start time kept on VerificationCountDownTimer, and onDestroy cancels
 * it.
 */
package com.zenmetix.tea.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.zenmetix.tea.R;
import com.zenmetix.tea.base.BaseActivity;
import com.zenmetix.tea.base.BaseCallBack;
import com.zenmetix.tea.network.RetrofitHelper;
import com.zenmetix.tea.network.apiservice.SecurityApi;
import com.zenmetix.tea.network.callback.HttpResult;
import com.zenmetix.tea.tool.VerificationCountDownTimer;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

public class ForgetActivity extends BaseActivity {


    @BindView(R.id.getver)
    TextView getVer;
    @BindView(R.id.phone_re)
    TextView mphone;
    @BindView(R.id.ver)
    TextView mver;
    @BindView(R.id.pass)
    TextView mpassword;
    @BindView(R.id.pass_again)
    TextView mpassagain;
    private Unbinder unbinder;
    /**
     * Starts as a 60,000 ms timer with 1,000 ms ticks; setCountDownTimer later replaces it, so
     * this field holds whichever timer was created last.
     */
    private VerificationCountDownTimer verificationCountDownTimer = new VerificationCountDownTimer(1 * 60 * 1000, 1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        unbinder = ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // Cancels the timer the field holds now, so its onTick stops writing to getVer once the
        // activity is gone.
        verificationCountDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.sure, R.id.getver})
    public void onClick(View view) {
        // All four inputs are read and trimmed on every click, even back, so passwords are
        // compared and sent without leading or trailing spaces.
        String phone = mphone.getText().toString().trim();
        String ver = mver.getText().toString().trim();
        String paswd = mpassword.getText().toString().trim();
        String paswdagain = mpassagain.getText().toString().trim();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.getver:
                getver(phone);
                break;
            case R.id.sure:
                // Checks run in this order and only the first failing one shows its toast; the
                // passwords are compared only after all four fields are non-empty.
                if (phone.isEmpty()) {
                    ToastUtils.showShort("请输入手机号");
                } else if (ver.isEmpty()) {
                    ToastUtils.showShort("请输入验证码");
                } else if (paswd.isEmpty()) {
                    ToastUtils.showShort("请输入密码");
                } else if (paswdagain.isEmpty()) {
                    ToastUtils.showShort("请再次输入密码");
                } else if (!paswdagain.equals(paswd)) {
                    ToastUtils.showShort("两次密码输入不一致");
                } else {
                    forget(phone, ver, paswd);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getver(String phone) {
        // timerStart(true) acts on the timer the field holds at this moment, before
        // initCountDownTimer swaps in a new one; the countdown begins before the request is sent,
        // whatever its outcome.
        verificationCountDownTimer.timerStart(true);
        initCountDownTimer();
        RetrofitHelper.getRetrofit().create(SecurityApi.class).sender( false,phone).enqueue(new BaseCallBack<HttpResult>() {
            @Override
            public void onSuccess(@NotNull Call<HttpResult> call, @NotNull Response<HttpResult> response) {
                // Code 0 means the server accepted the send; any other code shows the server's own
                // message.
                if (response.body().getCode() == 0) {
                    ToastUtils.showShort("验证码已发送");
                } else {
                    ToastUtils.showShort(response.body().getMsg());
                }
            }
        });
    }

    /**
     * 验证码倒计时代码
     */
    public void initCountDownTimer() {
        // If this is not the first entry and under 60 s have passed since curMillis, the new timer
        // gets only the remainder and is started: curMillis 20,000 ms ago gives 60,000 − 20,000 =
        // 40,000 ms. Otherwise a full 60,000 ms timer is created but not started here.
        if (!VerificationCountDownTimer.FLAG_FIRST_IN &&
                VerificationCountDownTimer.curMillis + 1 * 60 * 1000 > System.currentTimeMillis()) {
            setCountDownTimer(VerificationCountDownTimer.curMillis + 1 * 60 * 1000 - System.currentTimeMillis());
            verificationCountDownTimer.timerStart(false);
        } else {
            setCountDownTimer(1 * 60 * 1000);
        }
    }


    public void setCountDownTimer(long countDownTimer) {
        verificationCountDownTimer = new VerificationCountDownTimer(countDownTimer, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getVer.setEnabled(false);
                // Integer division truncates, so 39,999 ms left shows 39.
                getVer.setText(millisUntilFinished / 1000 + "秒后重试");
            }

            @Override
            public void onFinish() {
                getVer.setEnabled(true);
                getVer.setText("获取验证码");
                // After a shortened countdown the field gets a fresh full-length timer, created
                // but not started, so the next request counts the full 60 s.
                if (countDownTimer != (60 * 1000)) {
                    setCountDownTimer(60 * 1000);
                }
            }
        };
    }

    private void forget(String phone, String ver, String pswd) {
        RetrofitHelper.getRetrofit().create(SecurityApi.class).compared(ver, phone).enqueue(new BaseCallBack<HttpResult>() {
            @Override
            public void onSuccess(@NotNull Call<HttpResult> call, @NotNull Response<HttpResult> response) {
                // The code check passes only on this exact message text, not on the code field;
                // the password change is sent from inside this callback, so it always follows the
                // check.
                if ("验证通过".equals(response.body().getMsg())) {
                    RetrofitHelper.getRetrofit().create(SecurityApi.class).forget(phone, pswd).enqueue(new BaseCallBack<HttpResult>() {
                        @Override
                        public void onSuccess(@NotNull Call<HttpResult> call, @NotNull Response<HttpResult> response) {
                            // On code 0 the screen closes; otherwise it stays open with the
                            // server's message.
                            if (response.body().getCode() == 0) {
                                ToastUtils.showShort("更改成功");
                                finish();
                            } else {
                                ToastUtils.showShort(response.body().getMsg());
                            }
                        }
                    });
                } else {
                    ToastUtils.showShort(response.body().getMsg());
                }
            }
        });
    }
}
