package com.king.zxing;

/**
 * Stand-in for zxing-lite's scan result callback (com.king.zxing, 1.1.x API as the app calls it).
 */
public interface OnCaptureCallback {
    /**
     * @param result the decoded text
     * @return true when the caller has handled the result; otherwise the helper returns it to the
     * starting activity and finishes
     */
    boolean onResultCallback(String result);
}
