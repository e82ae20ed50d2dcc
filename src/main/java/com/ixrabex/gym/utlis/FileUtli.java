/*
 * Writes a bitmap as a quality-100 JPEG into the PictureSelector disk cache directory and returns
 * the file's path. The name comes from the current time to the second, read from a calendar for
 * the CHINA locale.
 */
package com.ixrabex.gym.utlis;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.DateFormat;

import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class FileUtli {

    public static String bitmapToFile(Bitmap mBitmap,Context mContext) {
            String cacheDir = PictureFileUtils.getDiskCacheDir(mContext);
            DateFormat format = new DateFormat();
            // Two calls within the same second produce the same name, so the later file replaces
            // the earlier one.
            String time = format.format("yyyyMMddkkmmss",
                    Calendar.getInstance(Locale.CHINA)) + ".jpg";
            String backPath = cacheDir+"/"+time;
            File filePhoto = new File(backPath);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(filePhoto);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return backPath;
    }
}
