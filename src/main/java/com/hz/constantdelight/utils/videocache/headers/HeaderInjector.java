package com.hz.constantdelight.utils.videocache.headers;

import java.util.Map;

/**
 * A injector which inject header to the http request.
 */
public interface HeaderInjector {

    /**
     * @param url the url of the http request.
     * @return headers to inject.
     */
    Map<String, String> addHeaders(String url);
}
