/*
 * Records the screen into an MP4 file as a foreground service. onStartCommand goes foreground
 * first, then prepares a MediaRecorder that reads from a surface, turns the caller's capture grant
 * into a MediaProjection, and mirrors the display into a virtual display that draws on that
 * surface before recording starts. The three fields hold one recording. A failed setup or an
 * outside stop of the projection calls stopSelf, and onDestroy then stops and releases all three.
 */
package com.pridadex.trainai.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationCompat;

/**
 * 录屏前台服务：用录屏授权（extras "resultCode"、"data"）把屏幕录成 mp4 写到 "recordPath"，
 * 直到服务停止或授权被收回。
 */
public class ScreenRecordService extends Service {
    private static final String CHANNEL_ID = "screen_record";
    private static final int NOTIFICATION_ID = 1;

    /**
     * Set in onStartCommand and cleared in onDestroy; a non-null mediaRecorder also marks that a
     * recording is already set up.
     */
    private MediaProjection mediaProjection;
    private MediaRecorder mediaRecorder;
    private VirtualDisplay virtualDisplay;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start command while recording is ignored instead of opening another output
        // file.
        if (intent == null || mediaRecorder != null) {
            return START_NOT_STICKY;
        }
        // 取得录屏授权前须先成为前台服务
        startForeground();
        int resultCode = intent.getIntExtra("resultCode", Activity.RESULT_CANCELED);
        Intent data = intent.getParcelableExtra("data");
        String recordPath = intent.getStringExtra("recordPath");
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // 编码器要求宽高为偶数
        int width = metrics.widthPixels / 2 * 2;
        // Integer division drops an odd pixel: a width of 1081 gives 540 * 2 = 1080.
        int height = metrics.heightPixels / 2 * 2;
        try {
            mediaRecorder = new MediaRecorder();
            // MediaRecorder needs this order: video source, output format, encoder settings,
            // output file, then prepare; getSurface below only works after prepare.
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setVideoSize(width, height);
            mediaRecorder.setVideoFrameRate(30);
            // Five bits per pixel per second, for example 1080 x 2400 gives 12,960,000 bit/s.
            mediaRecorder.setVideoEncodingBitRate(5 * width * height);
            mediaRecorder.setOutputFile(recordPath);
            mediaRecorder.prepare();

            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
            // A cancelled or missing grant fails here or on the next line, and the catch then
            // stops the service.
            mediaProjection = manager.getMediaProjection(resultCode, data);
            // Lets an outside stop of the capture end the service, whose onDestroy finalizes the
            // file; with a null handler the callback runs on the calling thread's looper.
            mediaProjection.registerCallback(new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    stopSelf();
                }
            }, null);
            // AUTO_MIRROR copies the default display into the recorder's surface at the
            // even-rounded size and the screen's density.
            virtualDisplay = mediaProjection.createVirtualDisplay("ScreenRecord", width, height, metrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(), null, null);
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Whatever was already set up is released by onDestroy, including a recorder that was
            // prepared but never started.
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private void startForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "录屏", NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.presence_video_online)
                .setContentTitle("录屏中")
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public void onDestroy() {
        if (mediaRecorder != null) {
            // 没录到帧时 stop 会抛异常，文件作废
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // Runs even when stop threw, so the encoder is always freed.
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        super.onDestroy();
    }
}
