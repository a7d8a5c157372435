/*
 * Tracks per-runner state: time starts at -1, timeMap maps float keys to long values, and state
 * flags whether a previous step exists.
 */
package com.pridadex.trainai.info;

import java.util.HashMap;

public class RunnerInfo {
    public float time = -1f;
    public HashMap<Float, Long> timeMap = new HashMap<>();
    public float centW = 0f;
    public int state = 0;  //state = 0有上一步  state = 1 无上一步

    public RunnerInfo() {
    }
}
