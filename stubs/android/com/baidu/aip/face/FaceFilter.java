// Stand-in for the Baidu face SDK's FaceFilter: the face detector is absent; the tracked face of a frame.
package com.baidu.aip.face;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.baidu.aip.ImageFrame;
import com.baidu.idl.facesdk.FaceInfo;

public class FaceFilter {

    public enum Event { OnEnter, OnUpdate, OnLeave }

    public interface OnTrackListener {
        void onTrack(TrackedModel trackedModel);
    }

    public static class TrackedModel {
        private final FaceInfo mInfo;
        private final ImageFrame mFrame;
        private final Rect mFace;
        private final Event mEvent;

        TrackedModel(FaceInfo info, ImageFrame frame, Rect face, Event event) {
            mInfo = info;
            mFrame = frame;
            mFace = face;
            mEvent = event;
        }

        public FaceInfo getInfo() {
            return mInfo;
        }

        public ImageFrame getImageFrame() {
            return mFrame;
        }

        public Event getEvent() {
            return mEvent;
        }

        /** The face is lit well enough: its mean luma is at least 40 of 255. */
        public boolean meetCriteria() {
            long sum = 0;
            for (int y = mFace.top; y < mFace.bottom; y++) {
                for (int x = mFace.left; x < mFace.right; x++) {
                    int c = mFrame.getArgb()[y * mFrame.getWidth() + x];
                    sum += (299 * Color.red(c) + 587 * Color.green(c) + 114 * Color.blue(c)) / 1000;
                }
            }
            return sum >= 40L * mFace.width() * mFace.height();
        }

        /** The face's part of the frame. */
        public Bitmap cropFace() {
            return Bitmap.createBitmap(mFrame.getArgb(), mFace.top * mFrame.getWidth() + mFace.left, mFrame.getWidth(),
                    mFace.width(), mFace.height(), Bitmap.Config.ARGB_8888);
        }
    }
}
