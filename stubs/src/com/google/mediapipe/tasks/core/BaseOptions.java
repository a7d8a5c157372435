package com.google.mediapipe.tasks.core;

/**
 * Stand-in for MediaPipe's base task options (native library, not served). The stand-in
 * landmarker loads no model, so the model path and delegate are accepted and not kept.
 */
public class BaseOptions {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        public Builder setModelAssetPath(String modelAssetPath) {
            return this;
        }

        public Builder setDelegate(Delegate delegate) {
            return this;
        }

        public BaseOptions build() {
            return new BaseOptions();
        }
    }
}
