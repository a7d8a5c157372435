package com.lwc.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for com.lwc.download's DownloadManager: downloads a URL over HTTP (OkHttp) into
 * dir/fileName on a background thread, one download per URL at a time, reporting start, progress,
 * end, failure and cancel to its DownloadListener on the main thread.
 */
public final class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Running downloads, and failed ones until cancelDownload clears them. */
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();

    private static final class Task {
        final File file;
        final DownloadListener listener;
        volatile Call call;
        volatile boolean cancelled;
        volatile boolean failed;

        Task(File file, DownloadListener listener) {
            this.file = file;
            this.listener = listener;
        }
    }

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** Starts downloading url into dirPath/fileName; ignored while url is already downloading. */
    public void download(Context context, String url, String dirPath, String fileName, DownloadListener listener) {
        Task running = tasks.get(url);
        if (running != null && !running.failed) {
            return;
        }
        Task task = new Task(new File(dirPath, fileName), listener);
        tasks.put(url, task);
        executor.execute(() -> run(url, task));
    }

    /**
     * Stops the download of url (the listener hears onCancelDownload if it was still running) and,
     * with deleteFile, deletes what was written of it.
     */
    public void cancelDownload(String url, boolean deleteFile) {
        Task task = tasks.remove(url);
        if (task == null) {
            return;
        }
        if (!task.failed) {
            task.cancelled = true;
            Call call = task.call;
            if (call != null) {
                call.cancel();
            }
            mainHandler.post(() -> task.listener.onCancelDownload(null));
        }
        if (deleteFile) {
            task.file.delete();
        }
    }

    private void run(String url, Task task) {
        mainHandler.post(() -> task.listener.onStartDownload(null));
        try {
            File dir = task.file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            task.call = client.newCall(new Request.Builder().url(url).build());
            if (task.cancelled) {
                return;
            }
            try (Response response = task.call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                long total = body.contentLength();
                long done = 0;
                long lastStep = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(task.file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (task.cancelled) {
                            return;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        // Reported once per percent, or per 64 KiB when the size is unknown.
                        long step = total > 0 ? done * 100 / total : done >> 16;
                        if (step != lastStep) {
                            lastStep = step;
                            long current = done;
                            mainHandler.post(() -> task.listener.onProgress(current, total, null));
                        }
                    }
                }
            }
            if (!task.cancelled) {
                tasks.remove(url, task);
                String path = task.file.getAbsolutePath();
                mainHandler.post(() -> task.listener.onFinishDownload(path, null));
            }
        } catch (IOException | RuntimeException e) {
            if (!task.cancelled) {
                task.failed = true;
                String message = e.getMessage() != null ? e.getMessage() : e.toString();
                mainHandler.post(() -> task.listener.onFail(message, null));
            }
        }
    }
}
