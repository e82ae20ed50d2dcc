// Stand-in for utilcode (com.blankj.utilcode.util): FileUtils, a file's size as text.
package com.blankj.utilcode.util;

import java.io.File;
import java.util.Locale;

public final class FileUtils {

    /** "" for a missing file, else the length in B, KB, MB or GB (1024 steps) with three decimals. */
    public static String getFileSize(File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        double size = file.length();
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%.3f%s", size, units[unit]);
    }
}
