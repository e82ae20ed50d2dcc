// Stand-in for GSYVideoPlayer's GSYVideoManager (the library is not served; the real one holds the
// media player): it holds the player that is current (the last one started) and its state; no video
// is decoded, and these calls report nothing to the callback.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static GSYBaseVideoPlayer current;

    /** Makes the player current (a player that starts playing). */
    public static void setCurrent(GSYBaseVideoPlayer player) {
        current = player;
    }

    /** Leaves full screen if the current player is in it; false when there was nothing to leave. */
    public static boolean backFromWindowFull(Context context) {
        return current != null && current.quitFullscreen();
    }

    public static void onPause() {
        if (current != null) {
            current.setPlaying(false);
        }
    }

    public static void onResume() {
        if (current != null) {
            current.setPlaying(true);
        }
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.setPlaying(false);
            current = null;
        }
    }
}
