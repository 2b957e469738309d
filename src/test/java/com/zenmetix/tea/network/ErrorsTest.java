/*
 * Feeds each kind of failure to two error handlers and reads back the toast each one shows.
 * ErrorAction maps an HTTP error, an ApiException, a JSON parse error and anything else to a text
 * each. When the network is down it shows the network text instead, whatever the error kind. The
 * action from ErrorHandler shows toasts for I/O, API and unknown errors, but none for HTTP errors.
 */
package com.zenmetix.tea.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonParseException;
import com.zenmetix.tea.network.callback.ApiException;
import com.zenmetix.tea.network.callback.ErrorAction;
import com.zenmetix.tea.network.callback.ErrorHandler;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.functions.Action1;

/** A failed request becomes the toast of its kind. */
@RunWith(RobolectricTestRunner.class)
public class ErrorsTest {

    /**
     * A 500 response with an empty body, used as the server error case in both tests.
     */
    private static final HttpException HTTP_500 =
            new HttpException(Response.error(500, ResponseBody.create(null, "")));

    private static String toast(Action1<Throwable> action, Throwable error) {
        action.call(error);
        // Reads only the latest toast, so each check holds only if the call just made showed a new
        // toast.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void errorActionToastsEachKind() {
        ErrorAction action = new ErrorAction();
        assertEquals("服务器异常", toast(action, HTTP_500));
        assertEquals("余额不足", toast(action, new ApiException("余额不足")));
        assertEquals("数据解析异常", toast(action, new JsonParseException("bad")));
        assertEquals("请求错误,未知异常", toast(action, new IllegalStateException()));

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the active network disconnected, the same 500 error now gives the network text, so
        // the connectivity check comes before the error kind.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertEquals("网络不可用", toast(action, HTTP_500));
    }

    @Test
    public void errorHandlerToastsAllButHttpErrors() {
        Action1<Throwable> handler = ErrorHandler.throwableError();
        assertEquals("网络异常,请检查网络", toast(handler, new IOException()));
        assertEquals("余额不足", toast(handler, new ApiException("余额不足")));
        assertEquals("未知错误", toast(handler, new IllegalStateException()));
        handler.call(HTTP_500);
        // The three toasts come from the three earlier calls, which shows the HTTP 500 added none.
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
