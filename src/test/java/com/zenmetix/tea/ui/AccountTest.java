/*
 * Drives the login, register and forgot-password screens in Robolectric against ServerRule's local
 * server, typing into fields and tapping buttons as a user would. Server answers arrive on the
 * main looper, so steps that wait for the server use ServerRule.await or awaitAnswers. Local input
 * checks are read right after the tap. Results are checked through toasts, whether the screen
 * finishes, the user state saved in UserConstants, and, for new accounts and passwords, a fresh
 * login call to the server.
 */
package com.zenmetix.tea.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zenmetix.tea.R;
import com.zenmetix.tea.ServerRule;
import com.zenmetix.tea.global.UserConstants;
import com.zenmetix.tea.network.RetrofitHelper;
import com.zenmetix.tea.network.apiservice.SecurityApi;
import com.zenmetix.tea.tool.VerificationCountDownTimer;
import com.zenmetix.tea.ui.me.VIPActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The account jobs: start, login, register (code countdown, agreement), forgot password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void startWithSavedUserOpensMain() {
        // A saved user id alone makes the login screen skip itself: during setup it starts the
        // main screen and finishes.
        UserConstants.getInstance().saveUserID("10001");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(NewMainActivity.class.getName(), next(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginSavesUserAndOpensMainWrongPasswordStays() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The push alias is set to null first, so the alias checked at the end can only come from
        // the login.
        JPushInterface.setAlias(login, 1, null);
        type(login, R.id.phone, "13800000000");
        type(login, R.id.password, "000000");
        click(login, R.id.login);
        // A wrong password shows a toast and leaves the screen open, and no token is saved.
        ServerRule.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(UserConstants.getInstance().token());

        type(login, R.id.password, "123456");
        click(login, R.id.login);
        ServerRule.await(login::isFinishing);
        assertEquals("10001", UserConstants.getInstance().userid());
        assertTrue(UserConstants.getInstance().login());
        assertNotNull(UserConstants.getInstance().token());
        // the password goes in the body, not the address
        assertNull(api().login("13800000000", "123456").request().url().queryParameter("password"));
        // A successful login sets the push alias to the user id.
        assertEquals("10001", JPushInterface.getAlias());
        assertEquals(NewMainActivity.class.getName(), next(login));
    }

    /** The screen reads the wall clock, the timer the looper's: instrumented, the app reads the looper's clock too. */
    @Test
    @Config(instrumentedPackages = {"com.zenmetix.tea.tool", "com.zenmetix.tea.ui"})
    public void codeButtonCountsDownAndResumesOnReopenedScreen() {
        VerificationCountDownTimer.FLAG_FIRST_IN = true; // 应用刚启动
        // The controller is kept so the first screen can be paused, stopped and destroyed partway
        // through the countdown.
        ActivityController<RegisterActivity> first = Robolectric.buildActivity(RegisterActivity.class).setup();
        Button getver = first.get().findViewById(R.id.getver);
        // With the phone field empty, the tap only shows a toast, and the button stays enabled.
        click(first.get(), R.id.getver);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(getver.isEnabled());
        type(first.get(), R.id.phone_re, "13700000000");
        click(first.get(), R.id.getver);
        // One second after the tap the button reads 59, so the countdown starts at 60 seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(getver.isEnabled());
        assertEquals("59秒后重试", getver.getText().toString());
        // Another 19.5 s brings the elapsed time to about 20.5 s before the first screen is
        // destroyed.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(19500));
        first.pause().stop().destroy();

        RegisterActivity second = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Button again = second.findViewById(R.id.getver);
        type(second, R.id.phone_re, "13700000000");
        // The reopened screen continues the running countdown instead of starting again at 60.
        // With about 20.5 s gone, it shows 39 seconds.
        click(second, R.id.getver);
        assertFalse(again.isEnabled());
        assertEquals("39秒后重试", again.getText().toString());
        // The next 39.5 s runs past the remaining time, so the button is enabled again and shows
        // its original label.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(39500));
        assertTrue(again.isEnabled());
        assertEquals("获取验证码", again.getText().toString());
    }

    @Test
    public void registerChecksCodeThenRegisters() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.phone_re, "13700000000");
        click(register, R.id.getver);
        ServerRule.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The server records the code it sent to each phone, so the test can type the right one.
        String code = serverRule.server.codeFor("13700000000");
        type(register, R.id.pass, "abc123");
        type(register, R.id.pass_again, "abc123");
        // Appending a digit turns the code into a wrong one.
        type(register, R.id.ver, code + "0");
        click(register, R.id.register);
        // There is no finish to wait for here, so the test waits until no request is running and
        // the looper is idle.
        ServerRule.awaitAnswers();
        assertFalse(register.isFinishing());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast()); // registered never sent

        type(register, R.id.ver, code);
        click(register, R.id.register);
        ServerRule.await(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // A login with the new account returning code 0 shows that registration reached the
        // server.
        assertEquals(0, api().login("13700000000", "abc123").execute().body().getCode());
    }

    @Test
    public void registerReportsTheFirstMissingField() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        int[] fields = {R.id.phone_re, R.id.ver, R.id.pass, R.id.pass_again};
        String[] toasts = {"请输入手机号", "请输入验证码", "请输入密码", "请再次输入密码"};
        // Each round taps register with one more field filled, so the toast names the next empty
        // field in order: phone, code, password, then password again.
        for (int i = 0; i < fields.length; i++) {
            click(register, R.id.register);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            type(register, fields[i], "1");
        }
        // Every field now holds 1, and changing the repeat to 2 leaves the two passwords
        // different.
        type(register, R.id.pass_again, "2");
        click(register, R.id.register);
        assertEquals("两次密码输入不准确", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void agreementLinkOpensVipScreen() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.xieyi);
        // Robolectric only records the started intent, so the test starts the VIP screen from that
        // intent itself.
        Intent intent = shadowOf(register).getNextStartedActivity();
        assertEquals(VIPActivity.class.getName(), intent.getComponent().getClassName());
        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) vip.findViewById(R.id.title)).getText().toString());
        // The agreement view shows the agreement string resource unchanged.
        assertEquals(vip.getString(R.string.agreement), ((TextView) vip.findViewById(R.id.agreement)).getText().toString());
        click(vip, R.id.back);
        assertTrue(vip.isFinishing());
    }

    @Test
    public void forgotPasswordSetsTheNewOne() throws Exception {
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.phone_re, "13800000000");
        // The code is checked before the password fields, because both are empty but the toast
        // asks for the code.
        click(forget, R.id.sure);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(forget, R.id.getver);
        ServerRule.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.ver, serverRule.server.codeFor("13800000000"));
        type(forget, R.id.pass, "new123");
        type(forget, R.id.pass_again, "new123");
        click(forget, R.id.sure);
        ServerRule.await(forget::isFinishing);
        assertEquals("更改成功", ShadowToast.getTextOfLatestToast());
        // The new password logs in.
        assertEquals(0, api().login("13800000000", "new123").execute().body().getCode());
        // The old password is now rejected.
        assertEquals("账号或密码错误", api().login("13800000000", "123456").execute().body().getMsg());
    }

    /**
     * Builds a fresh SecurityApi on the app's Retrofit instance, which ServerRule points at the
     * local server.
     */
    private static SecurityApi api() {
        return RetrofitHelper.getRetrofit().create(SecurityApi.class);
    }

    /**
     * Returns the class name of the next activity the given one started, and throws if none was
     * started.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Taps through ServerRule, so the main looper is idled after each click as it would be on a
     * device.
     */
    private static void click(Activity activity, int id) {
        ServerRule.tap(activity.findViewById(id));
    }

    /**
     * setText replaces the field's whole text at once, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
