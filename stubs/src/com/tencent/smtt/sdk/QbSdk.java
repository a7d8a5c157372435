package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Tencent X5's QbSdk (the vendor's downloadable web core). The served SDK fetches
 * its core from the vendor's servers, which are not reachable here; there is no X5 core, so
 * initialisation reports it unused and com.tencent.smtt.sdk.WebView shows pages with the
 * system WebView.
 */
public final class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        /** @param isX5 whether the X5 core is used: never here */
        void onViewInitFinished(boolean isX5);
    }

    private QbSdk() {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        // The context goes unused and both callbacks are only posted to the main thread, reporting
        // no X5 core, whereas QbSdk first loads or downloads the core.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }

    /** Whether the core may download over mobile data; no core is downloaded here. */
    public static void setDownloadWithoutWifi(boolean allowed) {
    }
}
