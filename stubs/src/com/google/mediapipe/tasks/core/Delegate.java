package com.google.mediapipe.tasks.core;

/**
 * Stand-in for MediaPipe's inference delegate choice. The stand-in landmarker runs no model, so
 * the choice has no effect.
 */
public enum Delegate {
    CPU,
    GPU
}
