// Stand-in for PictureSelector's PictureFileUtils (the library is not served): the picker's cache
// folder (the external cache folder if there is one, else the app's cache folder) and its clearing.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    public static String getDiskCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getPath();
    }

    /** Deletes the plain files of the cache folder. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(getDiskCacheDir(context)).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
