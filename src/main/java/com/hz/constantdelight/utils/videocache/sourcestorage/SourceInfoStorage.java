package com.hz.constantdelight.utils.videocache.sourcestorage;

import com.hz.constantdelight.utils.videocache.SourceInfo;

/**
 * A local storage of {@link SourceInfo}.
 */
public interface SourceInfoStorage {

    /**
     * @param url the url of source(network source) or file path(local file).
     * @return the {@link SourceInfo}
     */
    SourceInfo get(String url);

    /**
     * @param url          the url of source(network source) or file path(local file).
     * @param sourceInfo the sourceInfo
     */
    void put(String url, SourceInfo sourceInfo);

    /**
     * Release the storage.
     */
    void release();

}
