// Stand-in for the Baidu face SDK's FaceInfo: the face detector is absent; one face's place in the camera frame.
package com.baidu.idl.facesdk;

public class FaceInfo {

    public final int mWidth;
    public final int mCenter_x;
    public final int mCenter_y;

    public FaceInfo(int width, int centerX, int centerY) {
        mWidth = width;
        mCenter_x = centerX;
        mCenter_y = centerY;
    }
}
