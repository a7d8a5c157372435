package com.hz.constantdelight.widget;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoSize;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * Jiaozi player engine playing through ExoPlayer. The player is built on the main thread when the
 * texture view's surface becomes available, and reports back to the Jzvd as Jiaozi's own
 * MediaPlayer engine does: prepared once ready, rendering start, buffering, seek done, completion,
 * errors and video size, plus the buffered percentage while it plays. A data source marked
 * looping repeats.
 */
public class JZMediaExo extends JZMediaInterface implements Player.Listener {

    private static final long BUFFER_TICK_MS = 300;

    private SimpleExoPlayer player;
    private boolean prepared;
    private boolean buffering;
    private final Runnable bufferTick = new Runnable() {
        @Override
        public void run() {
            if (player == null) return;
            jzvd.setBufferProgress(player.getBufferedPercentage());
            handler.postDelayed(this, BUFFER_TICK_MS);
        }
    };

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        release();
        handler = new Handler(Looper.getMainLooper());
        prepared = false;
        buffering = false;
        player = new SimpleExoPlayer.Builder(jzvd.getContext()).build();
        player.addListener(this);
        player.setRepeatMode(jzvd.jzDataSource.looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        player.setMediaItem(MediaItem.fromUri(jzvd.jzDataSource.getCurrentUrl().toString()));
        if (SAVED_SURFACE != null) player.setVideoSurface(new Surface(SAVED_SURFACE));
        player.prepare();
        handler.post(bufferTick);
    }

    @Override
    public void start() {
        if (player != null) player.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        if (player != null) player.setPlayWhenReady(false);
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (player != null) player.seekTo(time);
    }

    @Override
    public void release() {
        if (player == null) return;
        handler.removeCallbacks(bufferTick);
        player.removeListener((Player.Listener) this);
        player.release();
        player = null;
        SAVED_SURFACE = null;
    }

    @Override
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    /**
     * 0 until the length is known.
     */
    @Override
    public long getDuration() {
        if (player == null) return 0;
        long duration = player.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    /**
     * ExoPlayer has one volume for both channels; it is held within 0 to 1.
     */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (player != null) player.setVolume((leftVolume + rightVolume) / 2);
    }

    @Override
    public void setSpeed(float speed) {
        if (player != null) player.setPlaybackParameters(new PlaybackParameters(speed));
    }

    @Override
    public void setSurface(Surface surface) {
        if (player != null) player.setVideoSurface(surface);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY) {
            if (!prepared) {
                prepared = true;
                jzvd.onPrepared();
            } else if (buffering) {
                jzvd.onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
            }
            buffering = false;
        } else if (state == Player.STATE_BUFFERING && prepared) {
            buffering = true;
            jzvd.onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        } else if (state == Player.STATE_ENDED) {
            jzvd.onCompletion();
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        jzvd.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK) jzvd.onSeekComplete();
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        jzvd.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, error.type);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        jzvd.onVideoSizeChanged(videoSize.width, videoSize.height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
