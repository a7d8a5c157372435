/*
 * Names files after a URL's last path segment with non-alphanumeric characters removed, so
 * .../clip_01.mp4 becomes clip01mp4; a URL without '/' is returned unchanged.
 */
package com.hz.constantdelight.utils;

import com.hz.constantdelight.utils.videocache.file.FileNameGenerator;

public class MyFileNameGenerator implements FileNameGenerator {

    public MyFileNameGenerator() {
    }

    @Override
    public String generate(String url) {
        int lastIndex = url.lastIndexOf('/');
        String ossPrefix;
        if (lastIndex != -1) {
            ossPrefix = url.substring(lastIndex + 1);
            ossPrefix = ossPrefix.replaceAll("[^a-zA-Z0-9]", "");
        } else {
            ossPrefix = url;
        }
        return ossPrefix;
    }
}
