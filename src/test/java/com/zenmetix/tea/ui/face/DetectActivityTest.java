/*
 * Exercises the face check screen by feeding single-brightness NV21 preview frames through the
 * Robolectric camera shadow. @Before registers a back camera at id 0 and a front camera at id 1.
 * open() grants the camera permission, sets the activity up and advances the main looper 1600 ms
 * past the delayed camera start. feed() then delivers one frame and drains the looper. A face
 * stored from a luma-200 frame matches later luma-200 frames but not luma-30 ones. Extra "type" 1
 * stores the face on the server, while an "id" extra matches against it and ends with result 2016.
 */
package com.zenmetix.tea.ui.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Looper;
import android.provider.Settings;
import android.view.TextureView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.aip.face.PreviewView;
import com.zenmetix.tea.R;
import com.zenmetix.tea.ServerRule;
import com.zenmetix.tea.network.RetrofitHelper;
import com.zenmetix.tea.network.apiservice.SecurityApi;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

/** Face check with camera frames of one brightness (the face stand-in tracks each frame as a face). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = DetectActivityTest.ShadowTextureView.class)
public class DetectActivityTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    /** Robolectric has no GPU surface behind a TextureView: its canvas here records drawRect(RectF) too. */
    @Implements(TextureView.class)
    public static class ShadowTextureView extends ShadowView {
        /**
         * Holds the canvas from the latest lockCanvas call, so tests can read what the overlay
         * drew.
         */
        Canvas canvas;

        @Implementation
        protected Canvas lockCanvas() {
            // The subclass forwards drawRect(RectF) to the four-float overload, which the canvas
            // shadow records; without it the face box would be missing from the rect history.
            return canvas = new Canvas() {
                @Override
                public void drawRect(RectF r, Paint paint) {
                    drawRect(r.left, r.top, r.right, r.bottom, paint);
                }
            };
        }
    }

    /**
     * Camera id 1 is the only front-facing one, and the tests expect id 1 to be opened.
     */
    @Before
    public void frontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        ShadowCamera.addCameraInfo(0, info);
        info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, info);
    }

    @Test
    public void opensFrontCameraAfterPermissionBrightensAndOutlinesFace() {
        // With system brightness 100 the activity sets the window to 200/255; with 250, in
        // faceLinkKeepsTheFaceThatThenMatches, it leaves -1.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
        ActivityController<DetectActivity> controller = Robolectric.buildActivity(DetectActivity.class).setup();
        DetectActivity activity = controller.get();
        assertEquals(200 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        // Nothing is requested at 1400 ms but the camera request is there by 1600 ms, so the
        // delayed start fires in between.
        idleFor(1400);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        idleFor(200);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Without the permission no camera is opened.
        assertNull(camera(activity));
        // allowed in the settings, the user comes back
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Going through pause, stop and restart brings the screen back, and its return path opens
        // the camera now that the permission is granted.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        feed(activity, 200);
        // a 320x470 frame region, box centred on it, scaled by 0.5 into the 320x470 view
        ShadowTextureView overlay = Shadow.extract(activity.findViewById(R.id.texture_view));
        ShadowCanvas.RectPaintHistoryEvent box = shadowOf(overlay.canvas).getLastDrawnRect();
        // The box is a square of side 194, and its left edge lies off the view at -17.
        assertEquals(new RectF(-17, 135.5f, 177, 329.5f), box.rect);
        assertEquals(Color.GREEN, box.paint.getColor());
        assertEquals(Paint.Style.STROKE, box.paint.getStyle());
        activity.findViewById(R.id.closeIv).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leftBeforeTheDelayedStartTheCameraOpensOnlyOnReturn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The activity is stopped before the delayed start, so idling 1600 ms opens nothing; only
        // the return opens camera 1.
        ActivityController<DetectActivity> controller = Robolectric.buildActivity(DetectActivity.class).setup().pause().stop();
        idleFor(1600);
        assertNull(camera(controller.get()));
        controller.restart().start().resume();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void faceLinkKeepsTheFaceThatThenMatches() throws Exception {
        // Without a login the type 1 screen shows a toast and finishes.
        DetectActivity loggedOut = open(new Intent().putExtra("type", 1));
        feed(loggedOut, 200);
        ServerRule.await(loggedOut::isFinishing);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        serverRule.login();
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 250);
        DetectActivity activity = open(new Intent().putExtra("type", 1));
        // -1 is the window's no-override value, so at 250 the screen leaves brightness alone,
        // unlike the 100 case.
        assertEquals(-1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        feed(activity, 200);
        ServerRule.await(activity::isFinishing);
        assertEquals("人脸修改成功", ShadowToast.getTextOfLatestToast());

        // Project 3 matched against the luma-200 face stored just before ends with result 2016.
        DetectActivity match = open(new Intent().putExtra("id", "3"));
        feed(match, 200);
        ServerRule.await(match::isFinishing);
        assertEquals(2016, shadowOf(match).getResultCode());
    }

    @Test
    public void otherFacesKeepTrackingUntilTenAnswers() throws Exception {
        serverRule.login();
        // Stores a luma-200 face first, so every luma-30 frame afterwards is a non-matching face.
        feed(open(new Intent().putExtra("type", 1)), 200);
        ServerRule.await(() -> "人脸修改成功".equals(ShadowToast.getTextOfLatestToast()));

        DetectActivity activity = open(new Intent().putExtra("id", "3"));
        // Ten non-matching answers leave the screen open. The frame after them ends it with the
        // failure toast and a finish, with no waiting.
        for (int i = 0; i < 10; i++) {
            feed(activity, 30);
            // The reply is posted from another thread, so this waits up to 500 steps of 20 ms
            // until the main looper has work queued, then runs it.
            for (int wait = 0; wait < 500 && shadowOf(Looper.getMainLooper()).isIdle(); wait++) {
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(activity.isFinishing());
        }
        feed(activity, 30);
        assertEquals("人脸审核失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedPicturesAreToldAndTrackingGoesOn() throws Exception {
        serverRule.login();
        // This login has no stored face yet, so the screen shows a toast and keeps tracking.
        DetectActivity activity = open(new Intent().putExtra("id", "3"));
        feed(activity, 200);
        ServerRule.await(() -> "未录入人脸".equals(ShadowToast.getTextOfLatestToast()));
        // the kept face is no picture
        RetrofitHelper.getRetrofit().create(SecurityApi.class).UserByUpd(new JSONObject().fluentPut("face", "x")).execute();
        feed(activity, 200);
        ServerRule.await(() -> "人脸审核失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    private static DetectActivity open(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DetectActivity activity = Robolectric.buildActivity(DetectActivity.class, intent).setup().get();
        // 1600 ms passes the delayed camera start measured in the first test.
        idleFor(1600);
        return activity;
    }

    private static Camera camera(DetectActivity activity) {
        // The camera belongs to the PreviewView and stays null until it is opened.
        return ((PreviewView) activity.findViewById(R.id.preview_view)).getCamera();
    }

    /** One NV21 640x480 camera frame of the given luma. */
    private static void feed(DetectActivity activity, int luma) {
        // NV21 holds 640*480 luma bytes followed by half as many chroma bytes, 460800 in all.
        // Chroma 128 is neutral, so the frame differs from others only by its luma.
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        Arrays.fill(nv21, 0, 640 * 480, (byte) luma);
        shadowOf(camera(activity)).invokePreviewCallback(nv21);
        // Idling runs whatever the frame's callback posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
