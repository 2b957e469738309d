package com.zenmetix.tea.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.jpush.android.api.JPushInterface;

import com.zenmetix.tea.App;
import com.zenmetix.tea.R;
import com.zenmetix.tea.ServerRule;
import com.zenmetix.tea.global.UserConstants;
import com.zenmetix.tea.ui.LoginActivity;
import com.zenmetix.tea.ui.contract.PayingActivity;
import com.zenmetix.tea.ui.contract.PayingFailActivity;
import com.zenmetix.tea.ui.contract.WaitFaceActivity;
import com.zenmetix.tea.ui.contract.WaitPayActivity;
import com.zenmetix.tea.ui.contract.WaitSignActivity;
import com.zenmetix.tea.ui.face.DetectActivity;
import com.zenmetix.tea.ui.pay.PayActivity;
import com.zenmetix.tea.ui.pay.WithdrawalActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * Both fields are set by open(), so each test calls open before touching them.
     */
    private WebActivity activity;
    private WebView web;

    private WebViewClient open(String url) {
        activity = Robolectric.buildActivity(WebActivity.class,
                new Intent(App.getContext(), WebActivity.class).putExtra("url", url)).setup().get();
        // The test expects the WebView as the first child of the web_fl container.
        web = (WebView) ((ViewGroup) activity.findViewById(R.id.web_fl)).getChildAt(0);
        return shadowOf(web).getWebViewClient();
    }

    @Test
    public void pageLoadsWithTokenAndBackWalksHistoryThenCloses() throws Exception {
        serverRule.login();
        // The shadow WebView only records loadUrl calls, so the example host is never contacted.
        open("https://shop.example/teaMountain/home.html");
        ShadowWebView page = shadowOf(web);
        assertEquals("https://shop.example/teaMountain/home.html", page.getLastLoadedUrl());
        // The shadow runs no page lifecycle, so onPageFinished is called by hand; the client then
        // evaluates script that stores the logged-in token in localStorage.
        page.getWebViewClient().onPageFinished(web, "https://shop.example/teaMountain/home.html");
        assertTrue(page.getLastEvaluatedJavascript().contains("localStorage.token ='" + UserConstants.getInstance().token() + "'"));

        // A one-element array lets the callback lambda hand the chosen URIs back to the test.
        Uri[][] chosen = new Uri[1][];
        page.getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser's first initial intent is the camera capture, whose EXTRA_OUTPUT URI is
        // where the photo is meant to land.
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        // With RESULT_OK and no data intent, the callback still receives the camera's output URI.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)}, chosen[0]);
        // a camera app that answers with an empty intent
        page.getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, null);
        chooser = shadowOf(activity).getNextStartedActivity();
        // Same outcome with an empty data intent: no URI in it, so the prepared camera URI is
        // passed on.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertArrayEquals(new Uri[]{camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)}, chosen[0]);

        // Two history entries make the page able to go back, so the left button goes back once
        // instead of finishing.
        page.pushEntryToHistory("https://shop.example/teaMountain/home.html");
        page.pushEntryToHistory("https://shop.example/teaMountain/my.html");
        activity.findViewById(R.id.web_left).performClick();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // After that step back, the hardware back key closes the screen.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareLinksFetchDetailsDownloadPictureAndShowShareDialog() throws Exception {
        // Share links point at the local test server, which serves the detail pages and the
        // picture.
        String host = "http://127.0.0.1:" + serverRule.server.port();
        WebViewClient client = open(host + "/teaMountain/home.html");
        for (String link : new String[]{"share://" + host + "/activityDetail.html?id=1",
                "share://" + host + "/dynamicDetail.html?xmd=1&id=1", "share://" + host + "/projectDetail.html?id=3",
                "sharecode://" + host + "/files/cover.png"}) {
            // Remembering the previous dialog lets the await wait for this link's new dialog
            // rather than the last iteration's.
            Dialog before = ShadowDialog.getLatestDialog();
            assertTrue(client.shouldOverrideUrlLoading(web, link));
            ServerRule.await(() -> ShadowDialog.getLatestDialog() != before);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // WeChat is absent: the row hands the share to its SDK and closes the dialog.
            dialog.findViewById(R.id.friend).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void linkSchemesOpenTheirScreensAndQuiteLogsOut() throws Exception {
        serverRule.login();
        WebViewClient client = open("https://shop.example/teaMountain/my.html");
        Object[][] cases = {{"face://", DetectActivity.class, "type", 1},
                {"idiograph://3|2", WaitSignActivity.class, "id", "3"}, {"idiograph://3|4", WaitFaceActivity.class, "id", "3"},
                {"idiograph://3|5", WaitPayActivity.class, "id", "3"}, {"idiograph://3|9", PayingActivity.class, "id", "3"},
                {"idiograph://3|3", PayingFailActivity.class, "id", "3"}, {"invest://12.5", PayActivity.class, "money", "12.5"},
                {"withdraw://1234.5", WithdrawalActivity.class, "money", "1234.5"}};
        for (Object[] c : cases) {
            assertTrue(client.shouldOverrideUrlLoading(web, (String) c[0]));
            // getNextStartedActivity consumes the intent, so each row sees only the screen its own
            // link started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), started.getComponent().getClassName());
            // assertEquals compares the boxed values, so the extra's type matters too: an Integer
            // 1 would not equal a String "1".
            assertEquals(c[3], started.getExtras().get((String) c[2]));
        }

        assertTrue(client.shouldOverrideUrlLoading(web, "quite://"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and leaves the login in place; 10001 is the user id from
        // login().
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("10001", UserConstants.getInstance().userid());

        client.shouldOverrideUrlLoading(web, "quite://");
        dialog = ShadowDialog.getLatestDialog();
        // Confirming clears the user, resets the push alias to "0" and opens login.
        dialog.findViewById(R.id.sure).performClick();
        assertFalse(dialog.isShowing());
        assertNull(UserConstants.getInstance().userid());
        assertEquals("0", JPushInterface.getAlias());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masking checks that both bits are set, whatever other flags the intent carries.
        int task = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(task, login.getFlags() & task);
        assertTrue(activity.isFinishing());
    }
}
