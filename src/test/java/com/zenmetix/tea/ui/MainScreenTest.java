package com.zenmetix.tea.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.zenmetix.tea.MainActivity;
import com.zenmetix.tea.R;
import com.zenmetix.tea.ServerRule;
import com.zenmetix.tea.fragments.BriefFragment;
import com.zenmetix.tea.global.UserConstants;
import com.zenmetix.tea.ui.face.DetectActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void newMainBarSwitchesPagesThatInjectTokenRouteLinksAndTakeChooserResults() throws Exception {
        serverRule.login();
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        NewMainActivity activity = controller.get();
        // Opening the screen asks for the camera permission. Empty result arrays are what a
        // cancelled request delivers, and the screen must still go on to load the home page.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        activity.onRequestPermissionsResult(1, new String[0], new int[0]); // the request was cancelled
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        WebView homeWeb = webOf(home);
        assertEquals("https://shop.example/teaMountain/home.html", shadowOf(homeWeb).getLastLoadedUrl());

        ViewGroup tabs = activity.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        // Tapping the second tab adds the mine fragment and hides home instead of replacing it, so
        // both remain in the fragment manager.
        tabs.getChildAt(1).performClick();
        // Runs the tab's pending transaction now, so the added fragment can be read on the next
        // line.
        activity.getSupportFragmentManager().executePendingTransactions();
        List<Fragment> added = activity.getSupportFragmentManager().getFragments();
        Fragment me = added.get(1);
        assertEquals("https://shop.example/teaMountain/my.html", shadowOf(webOf(me)).getLastLoadedUrl());
        assertTrue(home.isHidden() && !me.isHidden());
        // The shown page (我的) picks a picture: the result goes to it.
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> callback = uris -> chosen[0] = uris;
        // The shown page's chrome client opens a chooser intent, and the result, here a picture
        // URI, is delivered to this callback.
        shadowOf(webOf(me)).getWebChromeClient().onShowFileChooser(webOf(me), callback, null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
        assertArrayEquals(new Uri[]{picture}, chosen[0]);
        shadowOf(webOf(me)).getWebChromeClient().onShowFileChooser(webOf(me), callback, null);
        chooser = shadowOf(activity).getNextStartedActivity();
        // A result without data counts as a camera shot. The callback then gets the output URI
        // that was given to the camera intent, which is the chooser's first initial intent.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertArrayEquals(new Uri[]{camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)}, chosen[0]);
        tabs.getChildAt(0).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // Switching back to home reuses the existing fragments, so there are still two.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(!home.isHidden() && me.isHidden());

        ShadowWebView web = shadowOf(homeWeb);
        // When a page finishes loading, the saved token is written into its localStorage by
        // JavaScript.
        web.getWebViewClient().onPageFinished(homeWeb, "https://shop.example/teaMountain/home.html");
        assertTrue(web.getLastEvaluatedJavascript().contains("localStorage.token ='" + UserConstants.getInstance().token() + "'"));
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(homeWeb, "face://"));
        Intent face = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetectActivity.class.getName(), face.getComponent().getClassName());
        assertEquals(1, face.getIntExtra("type", 0));

        // Recreated (camera granted meanwhile): the old fragments go, a new home page comes.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller.recreate();
        // After the recreate only one fragment exists, the new home page.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void oldMainOpensWithThreeTabsAndDropsFragmentsOnRecreate() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentActivity activity = controller.get();
        assertEquals(3, ((ViewGroup) activity.findViewById(
                com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container)).getChildCount());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        activity.onRequestPermissionsResult(1, new String[0], new int[0]); // the request was cancelled

        BriefFragment brief = BriefFragment.newInstance(0);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment, brief).commitNow();
        // The brief fragment's view becomes the first child of the container.
        assertEquals(brief.getView(), ((ViewGroup) activity.findViewById(R.id.fragment)).getChildAt(0));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller.recreate();
        // After the recreate no fragments remain, because the added brief fragment is not
        // restored.
        assertTrue(controller.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    /**
     * Each page fragment's web view is the first child of its root view.
     */
    private static WebView webOf(Fragment fragment) {
        return (WebView) ((ViewGroup) fragment.getView()).getChildAt(0);
    }
}
