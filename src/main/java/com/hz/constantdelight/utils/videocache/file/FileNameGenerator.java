package com.hz.constantdelight.utils.videocache.file;

/**
 * Names the cache file of a url.
 */
public interface FileNameGenerator {

    /**
     * @param url the url of the source.
     * @return the file name, unique for each url the cache is to tell apart.
     */
    String generate(String url);
}
