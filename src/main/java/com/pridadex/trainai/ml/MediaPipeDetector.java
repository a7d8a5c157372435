/*
 * Runs MediaPipe pose landmarking on bitmaps in live-stream mode and turns the latest finished
 * result into a DetectedInfo whose landmarks are in pixels. It can also save a bitmap as a JPEG in
 * the shared Pictures gallery. The constructor builds the landmarker, and the landmarker's
 * listener stores each result and clears the busy flag. estimatePoses submits a frame only when no
 * detection is pending, then reads whatever result was last stored, so the returned pose usually
 * belongs to an earlier frame. The Rect overload crops and scales the frame first and records how
 * the landmarks relate back to the source bitmap.
 */
package com.pridadex.trainai.ml;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.google.mediapipe.framework.image.BitmapImageBuilder;
import com.google.mediapipe.framework.image.MPImage;
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark;
import com.google.mediapipe.tasks.core.BaseOptions;
import com.google.mediapipe.tasks.core.Delegate;
import com.google.mediapipe.tasks.vision.core.RunningMode;
import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarker;
import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarkerResult;
import com.pridadex.trainai.knn.PointF3D;
import com.pridadex.trainai.model.PoseLandmarkNew;
import com.pridadex.trainai.model.PoseNew;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.tensorflow.lite.task.vision.detector.ObjectDetector;

/**
 * MediaPipeDetector 是基于MediaPipe的关键点检测工具类
 */

public class MediaPipeDetector extends BaseDetector {
    private ObjectDetector objectDetector;
    /**
     * True from the moment a frame is handed to detectAsync until the listener delivers its
     * result; while it is true, new frames are not submitted.
     */
    private boolean runPoseDetector = false;
    /**
     * Size of the last frame given to estimatePoses; normalized landmark coordinates are
     * multiplied by these values to get pixels.
     */
    private int imageWidth;
    private int imageHeight;
    private PoseDetector detector;
    private long t1 = 0;
    /**
     * Stored by setupPoseLandmarker and used by saveBitmap2Gallery to reach the content resolver
     * and the media scanner.
     */
    private Context mContext;

    public MediaPipeDetector(Context context) {
        this(context, null);
    }

    /**
     * Builds the landmarker right away, so model loading or GPU setup errors are raised from the
     * constructor.
     */
    public MediaPipeDetector(Context context, String subDir) {
        setupPoseLandmarker(context, subDir);
    }

    PoseLandmarker poseLandmarker;
    /**
     * Latest result written by the listener; it is null until the first detection finishes, and
     * until then estimatePoses returns info without a pose.
     */
    private PoseLandmarkerResult result;

    /**
     * Sets up the pose landmarker with the supplied context.
     */
    private void setupPoseLandmarker(Context context, String subDir) {
        mContext = context;
        Log.e("yoyoyo", "setupPoseLandmarker");
        // Set general pose landmarker options
        String modelName = "pose_landmarker_full.task";
        BaseOptions.Builder baseOptionsBuilder = BaseOptions.builder();
        // Inference runs on the GPU delegate.
        baseOptionsBuilder.setDelegate(Delegate.GPU);

        baseOptionsBuilder.setModelAssetPath(modelName);

        BaseOptions baseOptions = baseOptionsBuilder.build();
        // Create a option builder with base options and specific
        // options only use for 姿态检测
        PoseLandmarker.PoseLandmarkerOptions.Builder optionsBuilder =
                PoseLandmarker.PoseLandmarkerOptions.builder()
                        .setBaseOptions(baseOptions)
                        .setMinPoseDetectionConfidence(0.8f)
                        .setMinTrackingConfidence(0.5f)
                        .setMinPosePresenceConfidence(0.5f)
                        .setNumPoses(1)
                        .setRunningMode(RunningMode.LIVE_STREAM)
                        .setResultListener((result, image) ->
                                returnLivestreamResult(result, image));

        // Live-stream mode delivers results only through the listener set above; it tracks at most
        // one pose and needs a detection confidence of 0.8 before a new pose is reported.
        PoseLandmarker.PoseLandmarkerOptions options = optionsBuilder.build();
        poseLandmarker =
                PoseLandmarker.createFromOptions(context, options);
    }

    /**
     * Names the file after the current time in milliseconds and registers a MediaStore image row
     * that points at that path under the public Pictures directory. It writes the bitmap as a
     * quality-100 JPEG through the resolver's stream, then asks the media scanner to index the
     * path. Errors are printed and swallowed; if insert returns null, nothing is written and no
     * scan is requested.
     */
    public void saveBitmap2Gallery(Bitmap bitmap){
        String fileName = "" + System.currentTimeMillis();
        // An empty child name leaves the path at the Pictures directory itself; the file name is
        // appended later.
        File photoFile = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "");
        String mPicPath = null;
        String mSubPicPath = null;
        OutputStream out = null;
        try {
            // mkdirs returns false when the directory already exists, so its result is only
            // logged.
            boolean isMk = photoFile.mkdirs();
            Log.d("ImageUtils ", "isMk = " + isMk);
            photoFile = new File(photoFile, fileName + ".jpg");
            mPicPath = photoFile.getAbsolutePath();
            Log.d("ImageUtils ", "mPicPath = " + mPicPath);
            // Holds the same path as mPicPath, so the scan below always uses this path.
            mSubPicPath = photoFile.getAbsolutePath();
            String tempFileName = fileName;
            String tempPath = mSubPicPath;
            String tempType = "image/jpeg";
            ContentValues values = new ContentValues();
            ContentResolver resolver = mContext.getApplicationContext().getContentResolver();
            // DATA stores the absolute file path alongside the display name, the MIME type and the
            // capture time in milliseconds.
            values.put(MediaStore.MediaColumns.DATA, tempPath);
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, tempFileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, tempType);
            values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis() + "");
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                out = resolver.openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                Log.d("ImageUtils ", "compress");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // out is non-null only when a MediaStore row was created and its stream opened, so
                // the scan runs only after a successful open.
                if (out != null) {
                    out.flush();
                    out.close();
                    Log.d("ImageUtils", "finally close");
                    String finalMSubPicPath = mSubPicPath;
                    String finalMPicPath = mPicPath;
                    MediaScannerConnection.scanFile(mContext.getApplicationContext(), new String[]{
                                    finalMSubPicPath != null ? finalMSubPicPath : finalMPicPath}
                            , new String[]{
                                    "image/jpeg"}
                            , new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String s, Uri uri) {
                                    Log.d("ImageUtils", "onScanCompleted  s->" + s);
                                }
                            });
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Crops rect out of bitmap, scales the crop by scale, detects on it, and stores 1/scale plus
     * rect's top-left corner on the result. Example: rect 200x400 at (100, 50) with scale 0.5
     * gives a 100x200 frame, info scale 2 and deviation (100, 50); a landmark at (40, 80), times 2
     * plus the offset, is (180, 210) in the source bitmap. With a null rect the bitmap is used as
     * is, but scale is still recorded as 1/scale.
     */
    public DetectedInfo estimatePoses(Bitmap bitmap, Rect rect, float scale) {
        Rect scaleRect = null;
        int deviationX = 0, deivationY = 0;

        if (rect != null) {
            // Sizes are truncated to ints; a crop that rounds to zero width or height makes
            // createBitmap throw.
            scaleRect = new Rect(0, 0, (int) (rect.width() * scale), (int) (rect.height() * scale));
            deviationX = rect.left;
            deivationY = rect.top;
        }

        if (scaleRect != null) {
            Bitmap scaleBmp = Bitmap.createBitmap(scaleRect.width(), scaleRect.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(scaleBmp);
            // Drawing from the source rect into the smaller destination rect crops and scales in
            // one step.
            canvas.drawBitmap(bitmap, rect, scaleRect, null);
            bitmap = scaleBmp;
        }

        DetectedInfo info = estimatePoses(bitmap);
        info.setScale(1 / scale);
        info.setDeviationX(deviationX);
        info.setDeviationY(deivationY);

        return info;
    }

    /**
     * Never waits for inference: it may start a new detection and then converts the most recent
     * stored result, which can come from an earlier frame.
     */
    public DetectedInfo estimatePoses(Bitmap bitmap) {
        MPImage mpImage = new BitmapImageBuilder(bitmap).build();

        imageWidth = mpImage.getWidth();
        imageHeight = mpImage.getHeight();

        DetectedInfo info = new DetectedInfo();
        List<PoseLandmarkNew> landmarks = new ArrayList<>();
        // Wall-clock milliseconds serve as the frame timestamp for detectAsync.
        long frameTime = System.currentTimeMillis();
        // Only one frame is processed at a time; the result arrives asynchronously
        if (!runPoseDetector) {
            runPoseDetector = true;
            poseLandmarker.detectAsync(mpImage, frameTime);
        }
        // Copies the field once so that the listener replacing it during the conversion cannot mix
        // two results.
        PoseLandmarkerResult result = this.result;
        if (result != null) {
            List<List<NormalizedLandmark>> poseLandmarkers = result.landmarks();
            for (List<NormalizedLandmark> landmark : poseLandmarkers) {

                // x and y are scaled by width and height, and z is scaled by width as well; for
                // example, x 0.5 on a 640-wide frame becomes 320 px.
                for (int i = 0; i < landmark.size(); i++) {
                    landmarks.add(new PoseLandmarkNew(i,
                            PointF3D.from(landmark.get(i).x() * imageWidth,
                                    landmark.get(i).y() * imageHeight,
                                    landmark.get(i).z() * imageWidth),
                            (float) landmark.get(i).visibility().get()));
                }
            }
            // A pose is set whenever a result exists, even if the result holds no landmarks
            // because no person was found.
            PoseNew pose = new PoseNew(); //返回结果时生成，包含33个关键点的信息，其中3D坐标单位为px
            pose.setPoseLandmark(landmarks); //PointF3D的单位为px
            info.setPose(pose);
        }
        return info;
    }

    // Receives the live stream result from the landmarker
    private void returnLivestreamResult(PoseLandmarkerResult result, MPImage input) {
        // Clearing the flag lets the next estimatePoses call submit a frame.
        runPoseDetector = false;
        long finishTimeMs = System.currentTimeMillis();
        long interval = result.timestampMs();

        // Published for estimatePoses to read on its next call.
        this.result = result;
    }
}
