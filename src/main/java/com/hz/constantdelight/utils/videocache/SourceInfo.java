/*
 * Holds the url, the byte length and the mime type of one source as final public fields set by the
 * constructor.
 */
package com.hz.constantdelight.utils.videocache;

/**
 * What is known about a source: its url, its length in bytes (-1 when unknown) and its mime type.
 */
public class SourceInfo {

    public final String url;
    public final long length;
    public final String mime;

    public SourceInfo(String url, long length, String mime) {
        this.url = url;
        this.length = length;
        this.mime = mime;
    }
}
