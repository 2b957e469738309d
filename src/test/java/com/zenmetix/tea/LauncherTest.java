/*
 * A Robolectric test that looks up the app's launcher activity through the package manager, starts
 * it, and checks that the phone and password fields are visible. It also prints the window's
 * visible text views to standard output as a rough picture of the screen. ServerRule wraps the
 * test, so the app talks to a local server and starts logged out.
 */
package com.zenmetix.tea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher of the manifest starts and shows its screen (also the README's way to start the app). */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void launcherShowsPhoneAndPassword() throws Exception {
        // The launcher is looked up rather than named, so the test follows whichever activity the
        // manifest marks as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zenmetix.tea");
        // setup() drives the activity through create, start, resume and visible, so its views are
        // laid out before the checks.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        View phone = activity.findViewById(R.id.phone);
        View password = activity.findViewById(R.id.password);
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertEquals(View.VISIBLE, password.getVisibility());
        StringBuilder screen = new StringBuilder();
        print(activity.getWindow().getDecorView(), screen);
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":\n" + screen);
        // At least one visible text view must have been printed.
        assertTrue(screen.length() > 0);
    }

    /**
     * Walks the view tree depth first and skips hidden views together with their children. Each
     * text view writes its class name and text, or its hint in brackets when the text is empty,
     * for example "EditText: [hint]".
     */
    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            out.append(text.getClass().getSimpleName()).append(": ")
                    .append(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
