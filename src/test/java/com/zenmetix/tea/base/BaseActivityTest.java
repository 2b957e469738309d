/*
 * Checks the waiting dialog of BaseActivity through LoginActivity. showDialog opens a
 * ProgressDialog with the given message, and hideDialog closes it only after a delay.
 */
package com.zenmetix.tea.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;

import com.zenmetix.tea.ui.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The waiting dialog of every screen: shown with its message, dismissed 365 ms after hideDialog. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void waitingDialogShowsAndHides() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.showDialog("登录中...");
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("登录中...", shadowOf(dialog).getMessage().toString());

        activity.hideDialog();
        // At 300 ms the dismissal delay has not yet passed, so the dialog still shows. The next
        // 100 ms moves the looper clock to 400 ms, which is past the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(dialog.isShowing());
    }
}
