/*
 * Reads an image file's bytes before upload; readFile returns the whole file as one array.
 */
package com.zenmetix.tea.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * 上传前读取图片文件
 */
public class Base64RequestBody {

    /**
     * 读出文件的全部字节
     */
    public static byte[] readFile(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
