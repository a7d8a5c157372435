/*
 * Receives the outcome of one download: the finished file or the error, with percentage updates in
 * between.
 */
package com.hz.constantdelight.utils.update;

import java.io.File;

/**
 * Download events, delivered on the main thread.
 */
public interface IDownloadCallback {

    void onSuccess(File apkFile);

    /**
     * Percent done, 0 to 100; not called when the size is unknown.
     */
    void progress(int progress);

    void onFailure(Throwable throwable);
}
