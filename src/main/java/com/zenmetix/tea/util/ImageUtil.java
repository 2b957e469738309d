/*
 * Scales a bitmap to a fixed width and height and writes it to a file as a JPEG.
 */
package com.zenmetix.tea.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class ImageUtil {

    /**
     * 把图片缩放为 width x height 并以 JPEG 写入文件
     */
    public static void resize(Bitmap bitmap, File file, int width, int height) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The true flag turns on filtering for smoother scaling, quality 100 is the highest
            // JPEG setting, and the aspect ratio changes whenever width and height do not match
            // the source.
            Bitmap.createScaledBitmap(bitmap, width, height, true).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }
}
