/*
 * Registration screen where the user enters a phone number, an SMS code and a password twice, then
 * either requests a code or submits. Clicks arrive at the bound onClick, which validates the
 * input. It then calls getver, which sends the code request and runs a resend countdown on the
 * get-code button, or register, which chains a code check and an account request. Countdown state
 * lives in two places: the verificationCountDownTimer field, which setCountDownTimer replaces, and
 * static fields on VerificationCountDownTimer that outlive this activity.
 */
package com.zenmetix.tea.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.zenmetix.tea.R;
import com.zenmetix.tea.base.BaseActivity;
import com.zenmetix.tea.base.BaseCallBack;
import com.zenmetix.tea.data.User;
import com.zenmetix.tea.network.RetrofitHelper;
import com.zenmetix.tea.network.apiservice.SecurityApi;
import com.zenmetix.tea.network.callback.HttpResult;
import com.zenmetix.tea.tool.VerificationCountDownTimer;
import com.zenmetix.tea.ui.me.VIPActivity;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.getver)
    Button getVer;
    @BindView(R.id.phone_re)
    TextView mphone;
    @BindView(R.id.ver)
    TextView mver;
    @BindView(R.id.pass)
    TextView mpassword;
    @BindView(R.id.pass_again)
    TextView mpassagain;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.agree_register)
    AppCompatCheckBox agree;

    /**
     * The starting timer is 60 s and ticks every second, with no onTick override here. The first
     * code request replaces it through setCountDownTimer, and until then it is the one onDestroy
     * cancels.
     */
    private VerificationCountDownTimer verificationCountDownTimer = new VerificationCountDownTimer(60000, 1000);

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // Cancels whichever timer the field holds at this point. After a code request that is the
        // latest one built by setCountDownTimer.
        verificationCountDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.getver, R.id.register, R.id.xieyi, R.id.back})
    public void onClick(View view) {
        // All four fields are read and trimmed on every click, even for back and the agreement
        // link. Because of the trim, passwords that differ only in leading or trailing spaces
        // count as equal.
        String phone = mphone.getText().toString().trim();
        String ver = mver.getText().toString().trim();
        String password = mpassword.getText().toString().trim();
        String passagain = mpassagain.getText().toString().trim();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xieyi:
                Intent intent = new Intent(this, VIPActivity.class);
                startActivity(intent);
                break;
            case R.id.getver:
                if (phone.isEmpty()) {
                    ToastUtils.showShort("请输入手机号");
                } else {
                    getver(phone);
                }
                break;
            case R.id.register:
                // Checks run in order and the first failure wins. With a phone filled in but no
                // code, only the code prompt appears and no request is sent.
                if (phone.isEmpty()) {
                    ToastUtils.showShort("请输入手机号");
                } else if (ver.isEmpty()) {
                    ToastUtils.showShort("请输入验证码");
                } else if (password.isEmpty()) {
                    ToastUtils.showShort("请输入密码");
                } else if (passagain.isEmpty()) {
                    ToastUtils.showShort("请再次输入密码");
                } else if (!passagain.equals(password)) {
                    ToastUtils.showShort("两次密码输入不准确");
                } else {
                    register(phone, ver, password,passagain);
                }
                break;
        }
    }


    private void getver(String phone) {
        // Starts the current timer first. initCountDownTimer then rebuilds the button countdown
        // for the full 60 s or only the time left, and only after that is the code request sent.
        verificationCountDownTimer.timerStart(true);
        initCountDownTimer();
        getvernum(phone);
    }

    /**
     * 获取服务器验证码
     *
     * @param phone 手机号
     */
    private void getvernum(String phone) {
        SecurityApi securityApi = RetrofitHelper.getRetrofit().create(SecurityApi.class);
        securityApi.sender(true, phone).enqueue(new BaseCallBack<HttpResult>() {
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
     * 注册
     *
     * @param phone      手机号
     * @param ver        验证码
     * @param password   密码
     * @param passagain 再次输入密码
     */
    private void register(String phone, String ver, String password, String passagain) {
        SecurityApi securityApi = RetrofitHelper.getRetrofit().create(SecurityApi.class);
        // Registration is two chained requests. The code is checked with compared first, and
        // registered is sent only when that check returns code 0; otherwise the server's message is
        // shown and the flow stops here.
        securityApi.compared(ver, phone).enqueue(new BaseCallBack<HttpResult>() {
            @Override
            public void onSuccess(@NotNull Call<HttpResult> call, @NotNull Response<HttpResult> response) {
                if (response.body().getCode() == 0) {
                    SecurityApi securityApi = RetrofitHelper.getRetrofit().create(SecurityApi.class);
                    securityApi.registered(phone, password).enqueue(new BaseCallBack<HttpResult<User>>() {
                        @Override
                        public void onSuccess(@NotNull Call<HttpResult<User>> call, @NotNull Response<HttpResult<User>> response) {
                            // Only success closes the screen; a failed registration keeps the
                            // inputs for another try.
                            if (response.body().getCode() == 0) {
                                ToastUtils.showShort("注册成功");
                                RegisterActivity.this.finish();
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

    public void initCountDownTimer() {
        //非首次进入且上次计时未满60秒时按剩余时间继续倒计时，否则重新设置为60秒
        if (!VerificationCountDownTimer.FLAG_FIRST_IN && VerificationCountDownTimer.curMillis + 60 * 1000 > System.currentTimeMillis()) {
            setCountDownTimer(VerificationCountDownTimer.curMillis + 60 * 1000 - System.currentTimeMillis());
            verificationCountDownTimer.timerStart(false);
        } else {
            setCountDownTimer(60 * 1000);
        }
    }

    /**
     * 重新创建倒计时，并在倒计时期间更新获取验证码按钮
     *
     * @param countDownTimer 倒计时时长（毫秒）
     */
    public void setCountDownTimer(long countDownTimer) {
        // Only builds the timer and stores it in the field; nothing here starts it or cancels the
        // one it replaces.
        verificationCountDownTimer = new VerificationCountDownTimer(countDownTimer, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getVer.setEnabled(false);
                // Integer division drops the fraction, so 39500 ms left shows as 39秒后重试.
                getVer.setText(millisUntilFinished / 1000 + "秒后重试");
            }

            @Override
            public void onFinish() {
                getVer.setEnabled(true);
                getVer.setText("获取验证码");
                //倒计时结束后恢复为60秒
                if (countDownTimer != 60 * 1000) {
                    setCountDownTimer(60 * 1000);
                }
            }
        };
    }
}
