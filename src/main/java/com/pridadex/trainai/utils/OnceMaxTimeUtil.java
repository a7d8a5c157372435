/*
 * Reports whether a counter has stayed unchanged longer than maxOverTimeMS.
 */
package com.pridadex.trainai.utils;

/**
 * 单次最长运行时间工具
 */
public class OnceMaxTimeUtil {
    private final long maxOverTimeMS;
    private long lastTimeMS = 0;
    private int lastCount = 0;

    public OnceMaxTimeUtil(long maxOverTimeMS) {
        this.maxOverTimeMS = maxOverTimeMS;
    }


    /**
     * 时间检查，检查次数，次数无变化大于最大时间返回true
     *
     * @param count 次数
     * @return 超时返回
     */
    public boolean overTimeCheck(int count) {
        // The first call after construction or reset only records the start time and count.
        if (lastTimeMS == 0) {
            lastTimeMS = System.currentTimeMillis();
            lastCount = count;
            return false;
        }
        // Once past the limit, returns true on every call until reset; e.g. limit 3000 with the
        // count stuck from t=0 is true at 3001.
        if (System.currentTimeMillis() - lastTimeMS > maxOverTimeMS) {
            return true;
        }

        if (lastCount != count) {
            lastTimeMS = System.currentTimeMillis();
            lastCount = count;
        }
        return false;
    }

    public void reset() {
        lastTimeMS = 0;
        lastCount = 0;
    }
}
