/*
 * Writes text as UTF-8 into a new, uniquely named temp file in the given directory and returns its
 * path, or null on any IO failure. It also wraps File.delete.
 */
package com.solmelio.gansu.common.utils;

import java.io.*;

public class FileUtils {

    /** 写不成返回 null */
    public static String writeTempFile(File dir, String suffix, String text) {
        try {
            File file = File.createTempFile("tmp", suffix, dir);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(text.getBytes("UTF-8"));
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean deleteFile(File file) { return file.delete(); }
}
