// Stand-in for the Baidu face SDK's DetectRegionProcessor: the SDK can't be had; the region of the frame where a
// face is looked for.
package com.baidu.aip.face;

import android.graphics.RectF;

public class DetectRegionProcessor {

    RectF rect;

    public void setDetectedRect(RectF rect) {
        this.rect = rect;
    }
}
