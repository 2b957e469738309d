/*
 * Signs a user in with phone and password. On creation it wipes all WebView cookies and, when a
 * user id is already stored, goes straight to NewMainActivity. A successful login stores the
 * returned user and, if present, the token, registers the user id as the push alias, and opens the
 * main screen. The register and forgotten-password buttons open their own screens.
 */
package com.zenmetix.tea.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.zenmetix.tea.App;
import com.zenmetix.tea.R;
import com.zenmetix.tea.base.BaseActivity;
import com.zenmetix.tea.base.BaseCallBack;
import com.zenmetix.tea.data.User;
import com.zenmetix.tea.global.UserConstants;
import com.zenmetix.tea.network.RetrofitHelper;
import com.zenmetix.tea.network.apiservice.SecurityApi;
import com.zenmetix.tea.network.callback.HttpResult;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.phone)
    EditText mphone;
    @BindView(R.id.password)
    EditText mpassword;
    @BindView(R.id.forget)
    TextView mforget;
    private Unbinder unbinder;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        unbinder = ButterKnife.bind(this);
        // CookieSyncManager must be created before getInstance is used in the pre-Lollipop branch;
        // cookies are cleared every time this screen is created, even when it skips ahead.
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager cookie = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookie.removeSessionCookies(null);
            cookie.removeAllCookie();
            cookie.flush();
        } else {
            cookie.removeSessionCookie();
            cookie.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        // A stored user id skips the login; finish removes this screen so back from the main
        // screen doesn't return here.
        if (UserConstants.getInstance().userid() != null) {
                Intent intent1 = new Intent(LoginActivity.this, NewMainActivity.class);
                startActivity(intent1);

            finish();
        }

    }

    @OnClick({R.id.login, R.id.gotoregister, R.id.forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                login();
                break;
            case R.id.gotoregister:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.forget:
                startActivity(new Intent(LoginActivity.this, ForgetActivity.class));
                break;
            default:
                break;
        }
    }

    private void login() {
        String phone = mphone.getText().toString().trim();
        String pswd = mpassword.getText().toString().trim();
        // Inputs are sent trimmed but otherwise as typed, with no local check for empty fields.
        RetrofitHelper.getRetrofit().create(SecurityApi.class).login(phone, pswd).enqueue(new BaseCallBack<HttpResult<User>>() {
            @Override
            public void onFailure(@NotNull Call<HttpResult<User>> call, @NotNull Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onSuccess(@NotNull Call<HttpResult<User>> call, @NotNull Response<HttpResult<User>> response) {
                // Code 0 means success; any other code keeps the user here and shows the server's
                // message.
                if (response.body().getCode() == 0) {
                    UserConstants.getInstance().saveLogin(response.body().getData());
                    // The token and push alias are set only when a token came back, but the main
                    // screen opens either way; Long.parseLong throws NumberFormatException if the
                    // user id isn't a plain decimal number.
                    if (response.body().getToken() != null) {
                        UserConstants.getInstance().saveToken(response.body().getToken());
                        LoginActivity.this.setAlias(Long.parseLong(response.body().getData().getUserId()));
                    }
                    loginsuccess();
                } else {
                    ToastUtils.showShort(response.body().getMsg());
                }
            }
        });
    }

    private void loginsuccess() {
        // Sets the shared App.isLoadUrl flag before the main screen starts; finish drops the login
        // screen from the back stack.
        App.isLoadUrl = true;
            Intent intent1 = new Intent(LoginActivity.this, NewMainActivity.class);
            startActivity(intent1);
        finish();
    }

    private void setAlias(Long id) {
        // The alias is the user id written in decimal, e.g. 1024 becomes "1024".
        JPushInterface.setAlias(this, 1, "" + id);
    }
}
