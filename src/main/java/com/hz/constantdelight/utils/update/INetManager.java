package com.hz.constantdelight.utils.update;

import java.io.File;

/**
 * Downloads for the updater.
 */
public interface INetManager {

    /**
     * Fetches url into targetFile, replacing it. tag names the download; it may be null.
     */
    void download(String url, File targetFile, IDownloadCallback callback, Object tag);
}
