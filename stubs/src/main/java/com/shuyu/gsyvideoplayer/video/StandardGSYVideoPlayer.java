// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (the library is not served): the plain player
// of GSYBaseVideoPlayer; it renders no video.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void startPlayLogic() {
        prepareAndPlay();
    }
}
