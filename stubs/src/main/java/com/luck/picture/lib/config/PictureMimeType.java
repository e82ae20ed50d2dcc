// Stand-in for PictureSelector's PictureMimeType (the library is not served): the kinds of media
// (image 1, video 2) and the photo file suffixes.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";
    public static final String JPEG = ".JPEG";

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
