package com.zenmetix.tea;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.zenmetix.tea.global.UserConstants;
import com.zenmetix.tea.network.RetrofitHelper;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import teaserver.TeaServer;

/** Starts the server stand-in for one test, points the app at it and starts logged out. */
public class ServerRule extends ExternalResource {

    public TeaServer server;

    @Override
    protected void before() throws Throwable {
        server = TeaServer.start(0);
        RetrofitHelper.baseUrl = "http://127.0.0.1:" + server.port() + "/";
        UserConstants.getInstance().logout();
        // ButterKnife ignores taps until the frame after the last one; the looper reset between tests drops that frame
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Logs the seeded user in as LoginActivity does (token and user saved). */
    public void login() throws Exception {
        com.zenmetix.tea.network.callback.HttpResult<com.zenmetix.tea.data.User> result = RetrofitHelper.getRetrofit()
                .create(com.zenmetix.tea.network.apiservice.SecurityApi.class).login("13800000000", "123456").execute().body();
        UserConstants.getInstance().saveLogin(result.getData());
        UserConstants.getInstance().saveToken(result.getToken());
    }

    /** Taps the view as a user does; the next tap waits for the frame (ButterKnife's debouncing). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until every request has been answered and its answer handled. */
    public static void awaitAnswers() throws InterruptedException {
        okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) RetrofitHelper.getRetrofit().callFactory()).dispatcher();
        await(() -> dispatcher.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs the main looper (where Retrofit answers) until the condition holds, at most 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
