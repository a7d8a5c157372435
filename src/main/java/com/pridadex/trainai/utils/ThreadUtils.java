/*
 * Runs each task on one shared cached pool, which reuses idle threads and otherwise starts new
 * ones with no upper limit.
 */
package com.pridadex.trainai.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池，耗时任务（如设备登录）放到这里执行。
 */
public class ThreadUtils {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
