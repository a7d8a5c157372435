package com.lwc.download;

import android.widget.TextView;

/**
 * Stand-in for com.lwc.download's listener. Every call comes on the main thread; textView is the
 * view given to the download (null when none).
 */
public interface DownloadListener {
    void onStartDownload(TextView textView);

    /** totalLength is -1 when the server does not tell the size. */
    void onProgress(long currentLength, long totalLength, TextView textView);

    /** Not called by this downloader: it has no pause, only cancel. */
    void onPauseDownload(TextView textView);

    void onFinishDownload(String downloadFilePath, TextView textView);

    void onFail(String errorMsg, TextView textView);

    void onCancelDownload(TextView textView);
}
