package org.song.videoplayer;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;

/**
 * Stand-in for QSVideoPlayer's DemoQSVideoView (org.song.videoplayer): a video view that plays one
 * URL with Android's MediaPlayer onto a TextureView, under a cover image, a loading spinner, an
 * error mark, a start button and top/bottom bars. Every state change calls
 * changeUiWithStateAndMode (subclasses choose the visible controls with showChangeViews) and the
 * PlayListener. With isShowWifiDialog set, starting playback off Wi-Fi asks first.
 */
public class DemoQSVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final String TAG = "DemoQSVideoView";
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 4;
    public static final int STATE_AUTO_COMPLETE = 5;
    public static final int STATE_ERROR = 6;
    public static final int MODE_WINDOW_NORMAL = 100;
    public static final int EVENT_PREPARE_END = 11;

    protected ImageView coverImageView;
    protected View loadingContainer;
    protected View errorContainer;
    protected ImageView startButton;
    protected View topContainer;
    protected View bottomContainer;
    protected ImageView fullscreenButton;
    protected View floatCloseView;
    protected View floatBackView;
    /** Ask before playing when the active network is not Wi-Fi. */
    public boolean isShowWifiDialog = true;

    private final TextView titleView;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private String url;
    private int nowPlayIndex = -1;
    private int currentState = STATE_NORMAL;
    /**
     * The mode is fixed at MODE_WINDOW_NORMAL, so changeUiWithStateAndMode always gets that mode,
     * unlike QSVideoPlayer, which also switches to full-screen and floating windows.
     */
    private final int currentMode = MODE_WINDOW_NORMAL;
    private boolean startWhenPrepared;
    private boolean mute;
    private boolean mobileDataAllowed;
    private PlayListener playListener;

    public DemoQSVideoView(Context context) {
        this(context, null);
    }

    public DemoQSVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DemoQSVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        coverImageView = new ImageView(context);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingContainer = new ProgressBar(context);
        addView(loadingContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        ImageView error = new ImageView(context);
        error.setImageResource(android.R.drawable.ic_dialog_alert);
        errorContainer = error;
        addView(errorContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> {
            if (currentState == STATE_PLAYING) {
                pause();
            } else {
                play();
            }
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine();
        topContainer = titleView;
        addView(topContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // The full-screen button gets no image and no click listener, so tapping it does nothing
        // here, unlike QSVideoPlayer, where it enters full screen.
        fullscreenButton = new ImageView(context);
        bottom.addView(fullscreenButton);
        bottomContainer = bottom;
        addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        floatBackView = new ImageView(context);
        addView(floatBackView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        floatCloseView = new ImageView(context);
        addView(floatCloseView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        changeUiWithStateAndMode(currentState, currentMode);
    }

    /** Sets the video to play (replacing and releasing any earlier one) and its title. */
    public void setUp(String url, String title) {
        releasePlayer();
        this.url = url;
        nowPlayIndex = 0;
        titleView.setText(title);
        setState(STATE_NORMAL);
    }

    /** Index of the video set up with setUp, -1 while there is none. */
    public int getNowPlayIndex() {
        return nowPlayIndex;
    }

    public ImageView getCoverImageView() {
        return coverImageView;
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
        }
    }

    /** Starts, resumes or restarts playback of the video set up; prepares it first if needed. */
    public void play() {
        if (url == null) {
            return;
        }
        if (isShowWifiDialog && !mobileDataAllowed && !isOnWifi()) {
            new AlertDialog.Builder(getContext())
                    .setMessage("当前为非WiFi网络，继续播放将消耗流量")
                    .setPositiveButton("继续播放", (dialog, which) -> {
                        mobileDataAllowed = true;
                        play();
                    })
                    .setNegativeButton("取消", null)
                    .show();
            return;
        }
        switch (currentState) {
            case STATE_PLAYING:
                break;
            case STATE_PREPARING:
                startWhenPrepared = true;
                break;
            case STATE_PAUSE:
            case STATE_AUTO_COMPLETE:
                if (currentState == STATE_AUTO_COMPLETE) {
                    mediaPlayer.seekTo(0);
                }
                mediaPlayer.start();
                setState(STATE_PLAYING);
                break;
            default:
                prepare();
                break;
        }
    }

    public void pause() {
        if (currentState == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSE);
        } else if (currentState == STATE_PREPARING) {
            startWhenPrepared = false;
        }
    }

    /** Stops playback and frees the player; the set-up video stays and play() prepares it again. */
    public void release() {
        releasePlayer();
        setState(STATE_NORMAL);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void prepare() {
        releasePlayer();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        startWhenPrepared = true;
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) {
                return;
            }
            event(EVENT_PREPARE_END);
            if (startWhenPrepared && currentState == STATE_PREPARING) {
                mp.start();
                setState(STATE_PLAYING);
            } else if (currentState == STATE_PREPARING) {
                setState(STATE_PAUSE);
            }
        });
        player.setOnCompletionListener(mp -> setState(STATE_AUTO_COMPLETE));
        player.setOnErrorListener((mp, what, extra) -> {
            Log.w(TAG, "playback error " + what + "/" + extra);
            releasePlayer();
            setState(STATE_ERROR);
            return true;
        });
        try {
            player.setDataSource(getContext(), Uri.parse(url));
            if (surface != null) {
                player.setSurface(surface);
            }
            setMute(mute);
            setState(STATE_PREPARING);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot play " + url, e);
            releasePlayer();
            setState(STATE_ERROR);
        }
    }

    private boolean isOnWifi() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (SecurityException e) {
            return true;
        }
    }

    private void setState(int state) {
        currentState = state;
        changeUiWithStateAndMode(state, currentMode);
        if (playListener != null) {
            playListener.onStatus(state);
        }
    }

    private void event(int what) {
        if (playListener != null) {
            playListener.onEvent(what);
        }
    }

    /** Chooses the visible controls for a state and window mode. */
    protected void changeUiWithStateAndMode(int state, int mode) {
        switch (state) {
            case STATE_PREPARING:
                showChangeViews(coverImageView, loadingContainer);
                break;
            case STATE_PLAYING:
            case STATE_PAUSE:
            case STATE_AUTO_COMPLETE:
                showChangeViews(startButton, topContainer, bottomContainer);
                break;
            case STATE_ERROR:
                showChangeViews(coverImageView, errorContainer);
                break;
            default:
                showChangeViews(coverImageView, startButton);
                break;
        }
        startButton.setImageResource(state == STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** Shows the given controls (nulls are skipped) and hides the other ones. */
    protected void showChangeViews(View... views) {
        for (View v : new View[]{coverImageView, loadingContainer, errorContainer, startButton, topContainer, bottomContainer}) {
            v.setVisibility(INVISIBLE);
        }
        for (View v : views) {
            if (v != null) {
                v.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
