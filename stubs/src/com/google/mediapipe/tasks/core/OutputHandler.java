package com.google.mediapipe.tasks.core;

/**
 * Stand-in for MediaPipe's output handler types: only the result listener a live-stream task
 * calls with each result.
 */
public class OutputHandler {
    public interface ResultListener<OutputT, InputT> {
        void run(OutputT result, InputT input);
    }
}
