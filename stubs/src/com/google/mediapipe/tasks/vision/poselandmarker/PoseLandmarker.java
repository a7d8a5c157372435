package com.google.mediapipe.tasks.vision.poselandmarker;

import android.content.Context;
import android.util.Log;

import com.google.mediapipe.framework.image.MPImage;
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark;
import com.google.mediapipe.tasks.core.BaseOptions;
import com.google.mediapipe.tasks.core.OutputHandler;
import com.google.mediapipe.tasks.vision.core.RunningMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * Stand-in for MediaPipe's pose landmarker, whose model runs in a native library that is not
 * served. It runs no model: the landmarks come from a landmark sequence file named by the system
 * property {@value #LANDMARKS_FILE_PROPERTY}. Each line of the file is one frame of one person:
 * 33 landmarks in BlazePose order, each as x,y,z,visibility with x and y as fractions of the image
 * width and height. Blank lines and lines starting with # are skipped. Every detectAsync call
 * hands the next frame to the result listener before it returns, and the sequence starts over
 * after its last frame. Without the property, or with an unreadable file, no person is found.
 */
public class PoseLandmarker {
    public static final String LANDMARKS_FILE_PROPERTY = "pose.landmarks.file";
    private static final String TAG = "PoseLandmarker";
    private static final int VALUES_PER_LANDMARK = 4;

    private final PoseLandmarkerOptions options;
    private final List<List<NormalizedLandmark>> frames;
    private int nextFrame = 0;

    private PoseLandmarker(PoseLandmarkerOptions options, List<List<NormalizedLandmark>> frames) {
        this.options = options;
        this.frames = frames;
    }

    public static PoseLandmarker createFromOptions(Context context, PoseLandmarkerOptions options) {
        return new PoseLandmarker(options, readFrames(System.getProperty(LANDMARKS_FILE_PROPERTY)));
    }

    private static List<List<NormalizedLandmark>> readFrames(String path) {
        List<List<NormalizedLandmark>> frames = new ArrayList<>();
        if (path == null || path.isEmpty()) {
            return frames;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] values = line.split(",");
                List<NormalizedLandmark> frame = new ArrayList<>();
                for (int i = 0; i + VALUES_PER_LANDMARK <= values.length; i += VALUES_PER_LANDMARK) {
                    frame.add(NormalizedLandmark.create(Float.parseFloat(values[i].trim()),
                            Float.parseFloat(values[i + 1].trim()), Float.parseFloat(values[i + 2].trim()),
                            Optional.of(Float.parseFloat(values[i + 3].trim()))));
                }
                frames.add(frame);
            }
        } catch (IOException | NumberFormatException e) {
            Log.e(TAG, "cannot read landmark file " + path, e);
            frames.clear();
        }
        return frames;
    }

    /**
     * No running-mode or timestamp check is made here, unlike MediaPipe, which rejects detectAsync
     * outside LIVE_STREAM mode or with a timestamp not above the last one.
     */
    public void detectAsync(MPImage image, long timestampMs) {
        List<List<NormalizedLandmark>> poses = Collections.emptyList();
        if (!frames.isEmpty()) {
            poses = Collections.singletonList(frames.get(nextFrame));
            nextFrame = (nextFrame + 1) % frames.size();
        }
        options.resultListener.run(new PoseLandmarkerResult(poses, timestampMs), image);
    }

    public static class PoseLandmarkerOptions {
        private final OutputHandler.ResultListener<PoseLandmarkerResult, MPImage> resultListener;

        private PoseLandmarkerOptions(Builder builder) {
            resultListener = builder.resultListener;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            private OutputHandler.ResultListener<PoseLandmarkerResult, MPImage> resultListener;

            public Builder setBaseOptions(BaseOptions baseOptions) {
                return this;
            }

            /**
             * Confidence limits are ignored here, so every frame from the file is reported, unlike
             * MediaPipe, which leaves out poses below them.
             */
            public Builder setMinPoseDetectionConfidence(Float confidence) {
                return this;
            }

            public Builder setMinTrackingConfidence(Float confidence) {
                return this;
            }

            public Builder setMinPosePresenceConfidence(Float confidence) {
                return this;
            }

            /**
             * Ignored here: each result holds one pose at most, unlike MediaPipe, which returns up
             * to this many people.
             */
            public Builder setNumPoses(Integer numPoses) {
                return this;
            }

            public Builder setRunningMode(RunningMode runningMode) {
                return this;
            }

            public Builder setResultListener(OutputHandler.ResultListener<PoseLandmarkerResult, MPImage> resultListener) {
                this.resultListener = resultListener;
                return this;
            }

            public PoseLandmarkerOptions build() {
                return new PoseLandmarkerOptions(this);
            }
        }
    }
}
