// Stand-in for the Baidu face SDK's CameraImageSource and its camera control (here one object): the SDK can't be
// had; frames come from android.hardware.Camera's preview (NV21 at the camera's preview size), turned into ARGB.
package com.baidu.aip.face;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.support.v4.content.ContextCompat;

import com.baidu.aip.ImageFrame;
import com.baidu.aip.face.camera.PermissionCallback;

import java.io.IOException;

public class CameraImageSource {

    private final Context mContext;
    private PreviewView mPreviewView;
    private PermissionCallback mPermissionCallback;
    private int mFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int mRotation;
    private Camera mCamera;
    /**
     * Each converted frame goes straight to this manager's onFrame, while the SDK's image source
     * passes frames to the listeners added to it.
     */
    FaceDetectManager manager;

    public CameraImageSource(Context context) {
        mContext = context;
    }

    public CameraImageSource getCameraControl() {
        return this;
    }

    public void setPreviewView(PreviewView previewView) {
        mPreviewView = previewView;
    }

    public void setCameraFacing(int facing) {
        mFacing = facing;
    }

    public void setPermissionCallback(PermissionCallback callback) {
        mPermissionCallback = callback;
    }

    /** rotation: the display's Surface.ROTATION_* value. */
    public void setDisplayOrientation(int rotation) {
        mRotation = rotation;
    }

    void start() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            mPermissionCallback.onRequestPermission();
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == mFacing) {
                open(id, info);
                return;
            }
        }
    }

    private void open(int id, Camera.CameraInfo info) {
        mCamera = Camera.open(id);
        int degrees = (info.orientation + (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? mRotation * 90 : 360 - mRotation * 90)) % 360;
        mCamera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - degrees) % 360 : degrees);
        final Camera.Size size = mCamera.getParameters().getPreviewSize();
        mPreviewView.frameWidth = size.width;
        mPreviewView.frameHeight = size.height;
        mPreviewView.camera = mCamera;
        try {
            mCamera.setPreviewDisplay(mPreviewView.getHolder());
        } catch (IOException e) {
            e.printStackTrace();
        }
        mCamera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                manager.onFrame(new ImageFrame(toArgb(data, size.width, size.height), size.width, size.height));
            }
        });
        mCamera.startPreview();
    }

    void stop() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            mPreviewView.camera = null;
        }
    }

    /** NV21: a w*h luma plane, then interleaved V,U at half resolution. */
    private static int[] toArgb(byte[] nv21, int w, int h) {
        int[] argb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int l = nv21[y * w + x] & 0xff;
                int uv = w * h + (y >> 1) * w + (x & ~1);
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                argb[y * w + x] = Color.rgb(clamp(l + 1.402f * v), clamp(l - 0.344f * u - 0.714f * v), clamp(l + 1.772f * u));
            }
        }
        return argb;
    }

    private static int clamp(float c) {
        return Math.max(0, Math.min(255, Math.round(c)));
    }
}
