/*
 * Implements INetManager by enqueuing an OkHttp request, copying the response body into the target
 * file on OkHttp's callback thread, and posting every result to the main thread through one
 * Handler. A non-success status or a missing body is thrown as an IOException, so it shares the
 * error path of a failed read or write: the target file is deleted, then onFailure is posted.
 * Progress is posted only when the whole percentage changes, about once per percent rather than
 * once per 8 KB buffer.
 */
package com.hz.constantdelight.utils.update;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads with OkHttp on its own threads and reports on the main thread. A failed download
 * leaves no file behind.
 */
public class OkHttpNetManager implements INetManager {

    /**
     * One client for every download, so they share its connection pool and dispatcher threads.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void download(String url, File targetFile, IDownloadCallback callback, Object tag) {
        Request request = new Request.Builder().url(url).tag(tag).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    long total = body.contentLength();
                    long done = 0;
                    // Starts at -1 so the first chunk always reports, even when it rounds down to
                    // 0%.
                    int lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(targetFile)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // Whole percent, rounded down: 8192 of 200000 bytes gives 819200 /
                                // 200000 = 4.
                                int percent = (int) (done * 100 / total);
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    mainHandler.post(() -> callback.progress(percent));
                                }
                            }
                        }
                    }
                    // Posted only after the inner try has closed the file stream, so the file is
                    // complete on disk when onSuccess runs.
                    mainHandler.post(() -> callback.onSuccess(targetFile));
                } catch (IOException e) {
                    targetFile.delete();
                    mainHandler.post(() -> callback.onFailure(e));
                }
            }
        });
    }
}
