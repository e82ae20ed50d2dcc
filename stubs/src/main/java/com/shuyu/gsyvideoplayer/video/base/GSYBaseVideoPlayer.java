// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (the library is not served; the real one decodes
// and renders video): a plain frame with a title, back and full-screen controls, a thumbnail and a
// start control. It keeps the URL and title it is given and reports to its callback; it renders
// nothing, so no completion or play error ever follows.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout thumbContainer;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private VideoAllCallBack videoAllCallBack;
    private String url;
    private String title;
    private boolean playing;
    private boolean fullscreen;

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = new ImageView(context);
        addView(backButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        Button startButton = new Button(context);
        startButton.setText("播放");
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoAllCallBack != null) {
                    videoAllCallBack.onClickStartIcon(url, title, GSYBaseVideoPlayer.this);
                }
                startPlayLogic();
            }
        });
        addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        return true;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        thumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (!fullscreen) {
            GSYVideoManager.setCurrent(this);
            fullscreen = true;
            if (videoAllCallBack != null) {
                videoAllCallBack.onEnterFullscreen(url, title, GSYBaseVideoPlayer.this);
            }
        }
        return this;
    }

    /** Called by GSYVideoManager.backFromWindowFull: leaves full screen; false if not in it. */
    public boolean quitFullscreen() {
        if (!fullscreen) {
            return false;
        }
        fullscreen = false;
        if (videoAllCallBack != null) {
            videoAllCallBack.onQuitFullscreen(url, title, GSYBaseVideoPlayer.this);
        }
        return true;
    }

    /** Called by GSYVideoManager on pause, resume and release. */
    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    /**
     * Starts playing: the player becomes current and reports that preparing started, then (posted on
     * the main thread, as the real media player answers later) that it is prepared.
     */
    public abstract void startPlayLogic();

    /** What startPlayLogic does in this plain player. */
    protected void prepareAndPlay() {
        GSYVideoManager.setCurrent(this);
        playing = true;
        if (videoAllCallBack != null) {
            videoAllCallBack.onStartPrepared(url, title, GSYBaseVideoPlayer.this);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playing && videoAllCallBack != null) {
                    videoAllCallBack.onPrepared(url, title, GSYBaseVideoPlayer.this);
                }
            }
        });
    }
}
