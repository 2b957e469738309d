/*
 * Checks the two navigation buttons of DetectLoginActivity: home starts NewMainActivity without
 * closing the screen, and back finishes it.
 */
package com.zenmetix.tea.ui.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenmetix.tea.R;
import com.zenmetix.tea.ui.NewMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetectLoginActivityTest {

    @Test
    public void homeOpensMainScreenAndBackCloses() {
        DetectLoginActivity activity = Robolectric.buildActivity(DetectLoginActivity.class).setup().get();
        activity.findViewById(R.id.fl_nav_home).performClick();
        assertEquals(NewMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
        // Drains work posted by the home tap first, so the finishing check reflects only the back
        // button.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.fl_nav_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
