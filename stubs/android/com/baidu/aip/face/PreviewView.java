// Stand-in for the Baidu face SDK's PreviewView: the SDK can't be had; a SurfaceView the camera preview is shown on
// (use <com.baidu.aip.face.PreviewView> in a layout), scaled to fill its width or its height.
package com.baidu.aip.face;

import android.content.Context;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class PreviewView extends SurfaceView {

    public enum ScaleType { FIT_WIDTH, FIT_HEIGHT }

    private ScaleType mScaleType = ScaleType.FIT_WIDTH;
    int frameWidth;
    int frameHeight;
    Camera camera;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The camera whose preview this view shows, null while stopped (a run hands it frames through ShadowCamera). */
    public Camera getCamera() {
        return camera;
    }

    public void setScaleType(ScaleType scaleType) {
        mScaleType = scaleType;
    }

    /** Maps a rect in camera-frame pixels to this view's pixels: scaled to fit, the other axis centred. */
    public void mapFromOriginalRect(RectF rect) {
        float scale = mScaleType == ScaleType.FIT_WIDTH ? (float) getWidth() / frameWidth : (float) getHeight() / frameHeight;
        rect.set(rect.left * scale, rect.top * scale, rect.right * scale, rect.bottom * scale);
        rect.offset((getWidth() - frameWidth * scale) / 2, (getHeight() - frameHeight * scale) / 2);
    }
}
