/*
 * Creates an empty file at a given path, making any missing parent directories first.
 */
package com.zenmetix.tea.util;

import java.io.File;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 创建文件，连同不存在的上级目录
     *
     * @param path 文件的完整路径
     */
    public File createFile(String path) throws IOException {
        File file = new File(path);
        // The directories come first because createNewFile throws an IOException when the parent
        // directory does not exist.
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }
}
