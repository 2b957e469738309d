/*
 * Writes a bitmap as a full-quality JPEG into the app's private files directory under the given
 * name.
 */
package com.zenmetix.tea.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存相机图片
 */
public class ImageSaveUtil {

    /**
     * 以 JPEG 保存到应用的 files 目录
     *
     * @param fileName 文件名
     */
    public static void saveCameraBitmap(Context context, Bitmap bitmap, String fileName) throws IOException {
        // MODE_PRIVATE replaces any existing file with that name, and try-with-resources closes
        // the stream whether compress finishes or throws.
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }
}
