/*
 * Drives a camera into a TextureView preview and an ImageReader. On the frameThread, every frame
 * is converted into a reused bitmap and passed to the MediaPipe detector. The resulting pose is
 * checked against the controller's border, turned upright, compared with the previous frame and
 * measured. The surface listener opens and closes the camera, setForward reopens it on the other
 * lens, and onViewClosed ends the frame thread, after which openCamera does nothing. Frames are
 * skipped until both a controller and the detector, which is built on a background thread, are
 * set.
 */
package com.pridadex.trainai.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.pridadex.trainai.databinding.VBodyCheckBinding;
import com.pridadex.trainai.info.PoseAiTrainInfo;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.ml.MediaPipeDetector;
import com.pridadex.trainai.model.PoseLandmarkNew;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.opengl.YuvToRgbConverter;
import com.pridadex.trainai.utils.CameraCapturer;
import com.pridadex.trainai.utils.CommonUtils;

/**
 * 体态检测视图: shows the camera preview, finds the pose in every frame and tells the controller
 * whether the whole body stands still inside its border, whether it faces the camera or stands
 * sideways, together with the frame and the posture angles (shoulder, hip and head tilt, knee
 * angle from the front; head and hip forward angle from the side).
 */
public class BodyCheckView extends FrameLayout {

    public interface BodyViewController {
        /**
         * Called on the frame thread once per frame; with no usable pose the four flags are false
         * and info is null.
         */
        void checkInfos(Boolean isContainsBody, Boolean isFaceForward, Boolean isFaceSide, Boolean isStandStill, Bitmap pic, PoseAiTrainInfo info);

        /**
         * The border the body must stay in, in frame pixels.
         */
        Rect getBodyBorder(boolean isPortrait, int width, int height, int realWidth, int realHeight);
    }

    // Landmarks that must be seen inside the border: nose, shoulders, hips, knees, ankles.
    private static final int[] BODY_POINTS = {0, 11, 12, 23, 24, 25, 26, 27, 28};
    /**
     * Each body point needs at least this in-frame likelihood to count as seen.
     */
    private static final float MIN_LIKELIHOOD = 0.5f;
    // Shoulder width against torso length: at least this facing the camera, at most SIDE sideways.
    private static final float FORWARD_RATIO = 0.4f;
    /**
     * With a torso of 200 px, facing the camera needs shoulders at least 80 px apart and sideways
     * needs at most 40 px; between the two, both flags are false.
     */
    private static final float SIDE_RATIO = 0.2f;
    // Largest move of the body points between two frames, in torso lengths, that counts as still.
    private static final float STILL_RATIO = 0.05f;

    private final TextureView textureView;
    private final CameraCapturer cameraCapturer = new CameraCapturer();
    private HandlerThread frameThread;
    /**
     * Camera callbacks, YUV conversion and pose detection all run on this thread, off the UI
     * thread.
     */
    private Handler frameHandler;
    private ImageReader imageReader;
    private YuvToRgbConverter yuvConverter;
    /**
     * Null until the background thread started in the constructor has built it; checkFrame skips
     * frames until then.
     */
    private MediaPipeDetector detector;
    private BodyViewController controller;
    /**
     * Reused for every frame and reallocated only when the frame size changes.
     */
    private Bitmap frameBitmap;
    private Size cameraSize;
    /**
     * The previous frame's upright pose; it is cleared when a frame has no usable pose, so
     * stillness again needs two good frames in a row.
     */
    private PoseNew lastPose;
    /**
     * true selects the front camera, which also makes upright mirror x.
     */
    private boolean forward = false;

    public BodyCheckView(Context context) {
        this(context, null);
    }

    public BodyCheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = VBodyCheckBinding.inflate(LayoutInflater.from(context), this, true).tvCamera;
        yuvConverter = new YuvToRgbConverter(context);
        new Thread(() -> detector = new MediaPipeDetector(context)).start();
        frameThread = new HandlerThread("bodyCheck");
        frameThread.start();
        frameHandler = new Handler(frameThread.getLooper());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                openCamera();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                cameraCapturer.closeCamera();
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public void setController(BodyViewController controller) {
        this.controller = controller;
    }

    /**
     * true uses the front camera. Switching reopens the camera when the preview is showing.
     */
    public void setForward(boolean forward) {
        this.forward = forward;
        // When the preview is not yet available, onSurfaceTextureAvailable opens the camera later
        // with the new setting.
        if (textureView.isAvailable()) {
            cameraCapturer.closeCamera();
            openCamera();
        }
    }

    public boolean getForward() {
        return forward;
    }

    /**
     * Closes the camera and stops the frame thread; the view shows nothing after this.
     */
    public void onViewClosed() {
        cameraCapturer.closeCamera();
        if (frameThread != null) {
            // quitSafely lets messages already queued finish; the null field then makes openCamera
            // return early.
            frameThread.quitSafely();
            frameThread = null;
        }
    }

    private boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private void openCamera() {
        if (frameThread == null) {
            return;
        }
        cameraCapturer.setFront(forward);
        // Chosen from the view size; a null size leaves the camera closed.
        cameraSize = cameraCapturer.getCameraSize(getContext(), textureView.getWidth(), textureView.getHeight());
        if (cameraSize == null) {
            return;
        }
        if (imageReader != null) {
            // On reopen, the old reader is closed before a new one takes its place.
            imageReader.close();
        }
        // acquireLatestImage keeps only the newest of up to three buffered frames, so frames
        // arriving during detection are dropped rather than queued.
        imageReader = ImageReader.newInstance(cameraSize.getWidth(), cameraSize.getHeight(), ImageFormat.YUV_420_888, 3);
        imageReader.setOnImageAvailableListener(reader -> {
            Image image = reader.acquireLatestImage();
            if (image == null) {
                return;
            }
            if (frameBitmap == null || frameBitmap.getWidth() != image.getWidth() || frameBitmap.getHeight() != image.getHeight()) {
                frameBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            }
            yuvConverter.yuvToRgb(image, frameBitmap);
            // Closed right after conversion so its buffer goes back to the reader before pose
            // detection runs.
            image.close();
            checkFrame(frameBitmap);
        }, frameHandler);
        // Frames reach checkFrame through the ImageReader listener, not through this capture
        // callback.
        cameraCapturer.openCamera(getContext(), textureView.getSurfaceTexture(), imageReader, cameraSize,
                new CameraCaptureSession.CaptureCallback() {
                }, frameHandler);
    }

    private void checkFrame(Bitmap frame) {
        if (controller == null || detector == null) {
            return;
        }
        DetectedInfo detectedInfo = detector.estimatePoses(frame);
        PoseNew pose = detectedInfo.getPose();
        // Indices up to 28 are read below, so a pose with fewer than 33 landmarks counts as no
        // body.
        if (pose == null || pose.getAllPoseLandmarks().size() < 33) {
            lastPose = null;
            controller.checkInfos(false, false, false, false, frame, null);
            return;
        }
        boolean portrait = isPortrait();
        // The real size is the frame as displayed: in portrait, a 1280 x 720 frame is passed as
        // 720 wide and 1280 high.
        Rect border = controller.getBodyBorder(portrait, getWidth(), getHeight(),
                portrait ? frame.getHeight() : frame.getWidth(), portrait ? frame.getWidth() : frame.getHeight());
        boolean containsBody = true;
        for (int index : BODY_POINTS) {
            PoseLandmarkNew landmark = pose.getPoseLandmark(index);
            // A missing border fails the check; Rect.contains excludes the right and bottom edges.
            if (landmark.getInFrameLikelihood() < MIN_LIKELIHOOD || border == null
                    || !border.contains((int) landmark.getPosition().x, (int) landmark.getPosition().y)) {
                containsBody = false;
                break;
            }
        }
        // Upright copy of the pose, so the angles are taken against the screen's axes.
        PoseNew upright = upright(pose, frame.getWidth(), frame.getHeight(), portrait);
        // Torso length is the distance between the shoulder and hip midpoints, and it is the unit
        // for all three ratios.
        float torso = distance(middle(upright, 11, 12), middle(upright, 23, 24));
        float shoulderWidth = distance(upright.getPoseLandmark(11).getPosition(), upright.getPoseLandmark(12).getPosition());
        boolean faceForward = shoulderWidth >= torso * FORWARD_RATIO;
        boolean faceSide = shoulderWidth <= torso * SIDE_RATIO;
        // The first frame after a gap is never still, since there is nothing to compare it with.
        boolean standStill = lastPose != null;
        if (lastPose != null) {
            for (int index : BODY_POINTS) {
                // Both poses are upright copies, so the comparison uses the same axes across
                // frames.
                if (distance(upright.getPoseLandmark(index).getPosition(), lastPose.getPoseLandmark(index).getPosition()) > torso * STILL_RATIO) {
                    standStill = false;
                    break;
                }
            }
        }
        lastPose = upright;
        // frame is the shared frameBitmap, refilled on the next camera frame, so a controller
        // keeping it past this call must copy it.
        controller.checkInfos(containsBody, faceForward, faceSide, standStill, frame, postureInfo(upright));
    }

    private PoseAiTrainInfo postureInfo(PoseNew pose) {
        PoseAiTrainInfo info = new PoseAiTrainInfo();
        info.shoulderAngle = lineTilt(pose, 11, 12);
        info.hipUnevenAngle = lineTilt(pose, 23, 24);
        info.headTiltAngle = lineTilt(pose, 7, 8);
        // Average of the left leg (23, 25, 27) and right leg (24, 26, 28) angles: 170 and 176 give
        // 173.
        info.kneeAngle = (CommonUtils.getAngle(pose, 23, 25, 27) + CommonUtils.getAngle(pose, 24, 26, 28)) / 2;
        // From the side the nearer side is the one seen with the higher likelihood.
        boolean left = pose.getPoseLandmark(11).getInFrameLikelihood() >= pose.getPoseLandmark(12).getInFrameLikelihood();
        // Ear, shoulder, hip and knee of the chosen side: 7, 11, 23, 25 on the left and 8, 12, 24,
        // 26 on the right.
        int ear = left ? 7 : 8, shoulder = left ? 11 : 12, hip = left ? 23 : 24, knee = left ? 25 : 26;
        // 90 with the ear straight above the shoulder, less as the head goes forward.
        info.headForwadAngle = lineTilt(pose, shoulder, ear);
        info.hipForwardAngle = CommonUtils.getAngle(pose, shoulder, hip, knee);
        return info;
    }

    /**
     * Angle in degrees, 0 to 90, between the line through two landmarks and the horizontal.
     */
    private static double lineTilt(PoseNew pose, int a, int b) {
        return CommonUtils.getHorizontalAngle(pose.getPoseLandmark(a).getPosition(), pose.getPoseLandmark(b).getPosition());
    }

    /**
     * In portrait the frame is turned a quarter (and mirrored for the front camera), as the preview
     * shows it.
     */
    private PoseNew upright(PoseNew pose, int frameWidth, int frameHeight, boolean portrait) {
        PoseNew copy = pose.deepCopy();
        for (PoseLandmarkNew landmark : copy.getAllPoseLandmarks()) {
            PointF p = landmark.getPosition();
            float x = p.x, y = p.y;
            if (portrait) {
                // Portrait turns a 1280 x 720 frame: (100, 50) becomes x = 720 - 50 = 670 and y =
                // 100, or 1280 - 100 = 1180 for the front camera; landscape only mirrors x for the
                // front camera.
                p.x = frameHeight - y;
                p.y = forward ? frameWidth - x : x;
            } else if (forward) {
                p.x = frameWidth - x;
            }
        }
        return copy;
    }

    private static PointF middle(PoseNew pose, int a, int b) {
        return CommonUtils.getMiddlePoint(pose.getPoseLandmark(a).getPosition(), pose.getPoseLandmark(b).getPosition());
    }

    private static float distance(PointF a, PointF b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }
}
