// Stand-in for the Baidu face SDK's FaceDetectManager: the face detector is absent, so each camera frame is taken to
// hold one face filling the detect region (cut to the frame) and is reported as that tracked face.
package com.baidu.aip.face;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;

import com.baidu.aip.ImageFrame;
import com.baidu.idl.facesdk.FaceInfo;

public class FaceDetectManager {

    public interface OnFaceDetectListener {
        void onDetectFace(int status, FaceInfo[] faceInfos, ImageFrame imageFrame);
    }

    private CameraImageSource mImageSource;
    private DetectRegionProcessor mRegion;
    private OnFaceDetectListener mDetectListener;
    private FaceFilter.OnTrackListener mTrackListener;
    private boolean mTracking;

    public FaceDetectManager(Context context) {
    }

    public void setImageSource(CameraImageSource imageSource) {
        mImageSource = imageSource;
        imageSource.manager = this;
    }

    public void addPreProcessor(DetectRegionProcessor processor) {
        mRegion = processor;
    }

    public void setOnFaceDetectListener(OnFaceDetectListener listener) {
        mDetectListener = listener;
    }

    public void setOnTrackListener(FaceFilter.OnTrackListener listener) {
        mTrackListener = listener;
    }

    public void start() {
        mTracking = false;
        mImageSource.start();
    }

    public void stop() {
        mImageSource.stop();
    }

    void onFrame(ImageFrame frame) {
        RectF region = new RectF(0, 0, frame.getWidth(), frame.getHeight());
        if (!region.intersect(mRegion.rect)) {
            return;
        }
        Rect face = new Rect();
        region.round(face);
        FaceInfo info = new FaceInfo(face.width(), face.centerX(), face.centerY());
        mDetectListener.onDetectFace(0, new FaceInfo[]{info}, frame);
        // Only OnEnter and then OnUpdate are ever sent; the SDK's tracker also reports OnLeave
        // when a face is lost, but this stub never does.
        mTrackListener.onTrack(new FaceFilter.TrackedModel(info, frame, face, mTracking ? FaceFilter.Event.OnUpdate : FaceFilter.Event.OnEnter));
        mTracking = true;
    }
}
