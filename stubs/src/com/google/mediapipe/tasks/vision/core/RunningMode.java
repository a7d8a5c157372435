package com.google.mediapipe.tasks.vision.core;

/**
 * Stand-in for MediaPipe's vision running modes.
 */
public enum RunningMode {
    IMAGE,
    VIDEO,
    LIVE_STREAM
}
