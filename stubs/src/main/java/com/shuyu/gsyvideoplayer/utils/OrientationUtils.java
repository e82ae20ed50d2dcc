// Stand-in for GSYVideoPlayer's OrientationUtils (the library is not served; the real one follows
// the orientation sensor to turn the player): there is no sensor to follow, so it does nothing.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer gsyVideoPlayer) {
    }

    public void releaseListener() {
    }
}
