/*
 * Java front end to the native hzai library. The Java wrappers pass fixed thresholds and
 * preallocated output arrays to private native methods, then turn the filled arrays into
 * InferenceResult.Recognition lists. The face wrappers are start_face, detect_face, extract_face
 * (which takes detect_face's list and adds 512-value features) and stop_face. Pose offers a
 * synchronous run_pose, or run_pose_asyn followed by polling with get_pose_result_asyn. Several
 * public native methods overload the Java wrappers and differ only by argument count.
 */
package com.hz.ai;

import android.graphics.RectF;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

public class NPULib {
    ArrayList<InferenceResult.Recognition> mRecognitions = new ArrayList<>();
    
    static {
        // Runs when the class is first used; if the library can't be found this throws
        // UnsatisfiedLinkError, and the class is unusable.
        System.loadLibrary("hzai");
    }
    
    /**
     * By position: 0.4, 0.3 and 0.8 become the box, person and feature thresholds, and
     * minBrightness becomes bright_thresold. The third model path is an empty string, click is 0
     * and log_level is 10, while gpuId and enableVirtualNpu fill init_gpu and taskLevel.
     */
    public int start_face(String detectModelPath, String featureModelPath, int gpuId, int enableVirtualNpu, float minBrightness) { //for facerecognition
        return native_start_face(detectModelPath, featureModelPath, "", 0.4f, 0.3f, 0.8f, minBrightness, 0, 10, gpuId, enableVirtualNpu);
    }
    
    public ArrayList<InferenceResult.Recognition> detect_face(byte[] data, int videoWidth, int videoHeight, int frameIndex) { //for facerecognition
        ArrayList<InferenceResult.Recognition> results = new ArrayList<>();
        // The buffers hold up to 80 faces: 80 × 5 box floats and 80 × 20 landmark floats. Ids
        // start at -1 so that slots the native call leaves unwritten stop the loop below.
        float box_array[] = new float[400];
        float point_array[] = new float[400 * 4];
        int id_array[] = new int[80];
        Arrays.fill(id_array, -1);
        native_detect_face(data, videoWidth, videoHeight, frameIndex, 0L, box_array, id_array, point_array);
        // each box takes 5 floats: left, top, right, bottom, score; a negative id ends the list
        for (int i = 0; i < 80; ++i) {
            if (id_array[i] < 0) {
                break;
            }
            RectF det_ = new RectF();
            det_.left = box_array[i * 5 + 0];
            det_.top = box_array[i * 5 + 1];
            det_.right = box_array[i * 5 + 2];
            det_.bottom = box_array[i * 5 + 3];
            // A point count of 5 makes a 20-float points array, matching p below, and feature size
            // 512 leaves room for extract_face to fill.
            InferenceResult.Recognition res = new InferenceResult.Recognition(id_array[i], box_array[i * 5 + 4], det_, 5, 512, 2);
            float[] p = new float[5 * 4];
            for (int k = 0; k < 5 * 4; ++k) {
                // Face i's landmarks are the 20 floats from i * 20; for i = 2 these are indices 40
                // to 59, and its box is at 10 to 14.
                p[k] = point_array[i * 5 * 4 + k];
            }
            // The native id doubles as the track id.
            res.setTrackId(id_array[i]);
            res.setPoints(p);
            results.add(res);
        }
        return results;
    }
    
    public ArrayList<InferenceResult.Recognition> extract_face(byte[] data, int videoWidth, int videoHeight, int frameIndex, ArrayList<InferenceResult.Recognition> recogs) { //for facerecognition
        int count = recogs.size();
        // An empty list is returned as the same object and the native call is skipped.
        if (count < 1) {
            return recogs;
        }
        ArrayList<InferenceResult.Recognition> results = new ArrayList<>();
        // The loop below reads features as count consecutive blocks of 512 floats, in the order of
        // recogs.
        float box_array[] = new float[count * 4];
        float point_array[] = new float[count * 5 * 2];
        float feature[] = new float[count * 512];
        native_extract_face(data, videoWidth, videoHeight, frameIndex, count, box_array, point_array, feature);
        for (int i = 0; i < count; ++i) {
            InferenceResult.Recognition res = recogs.get(i);
            // The offset i * getFeatureDim() lines up with the 512-float blocks only for
            // recognitions built with feature size 512, as detect_face builds them. The objects
            // are updated in place, so the caller's list sees the features too.
            res.setFeature(feature, i * res.getFeatureDim());
            results.add(res);
        }
        return results;
    }
    
    public int stop_face() {//for facerecognition
        return native_stop_face();
    }
    
    public int start_pose(String poseModel, String detModel, int taskLevel, int maxResolution, int gpuId, int jointNum) {
        // By position: 0.5, 0.3 and 0.2 go to keypoint_threshold, personReid and reserved, and
        // param is an empty string. Unlike the native start_pose overloads below, this wrapper
        // takes poseModel before detModel.
        return native_start_pose(poseModel, detModel, "", 0.5f, 0.3f, 0.2f, jointNum, gpuId, taskLevel, maxResolution);
    }
    
    public ArrayList<InferenceResult.Recognition> run_pose(byte[] data, int videoWidth, int videoHeight, int frameIndex) {
        ArrayList<InferenceResult.Recognition> results = new ArrayList<>();
        // Boxes are read 5 floats apiece at i * 5, and the point buffer holds 17 × 4 floats for
        // each of up to 80 people.
        float box_array[] = new float[480];
        float point_array[] = new float[80 * 4 * 17];
        int id_array[] = new int[80];
        Arrays.fill(id_array, -1);
        // The error code is only logged, at error level, on every call, and results are parsed
        // whatever its value.
        int error_code = native_run_pose(data, videoWidth, videoHeight, frameIndex, 0L, box_array, point_array, id_array);
        Log.e("hzai", "error_code:" + error_code);
        for (int i = 0; i < 80; ++i) {
            if (id_array[i] < 0) {
                break;
            }
            RectF det_ = new RectF();
            det_.left = box_array[i * 5 + 0];
            det_.top = box_array[i * 5 + 1];
            det_.right = box_array[i * 5 + 2];
            det_.bottom = box_array[i * 5 + 3];
            // 17 points give a 68-float points array, the same length as p below, so setPoints
            // succeeds.
            InferenceResult.Recognition res = new InferenceResult.Recognition(id_array[i], box_array[i * 5 + 4], det_, 17, 0, 1);
            float[] p = new float[34 * 2];
            for (int k = 0; k < 34 * 2; ++k) {
                // Person i's keypoints are the 68 floats from i * 68; for i = 1 these are 68 to
                // 135.
                p[k] = point_array[i * 4 * 17 + k];
            }
            res.setTrackId(id_array[i]);
            res.setPoints(p);
            results.add(res);
        }
        return results;
    }
    
    /**
     * Submits a frame and returns the native code; results are fetched separately through
     * get_pose_result_asyn.
     */
    public int run_pose_asyn(byte[] data, int videoWidth, int videoHeight, int frameIndex, long time_stamp, int res) {
        return native_run_pose_asyn(data, videoWidth, videoHeight, frameIndex, time_stamp, res);
    }
    
    /**
     * A nonzero native code returns null, while a result with no people returns an empty list, so
     * callers must tell the two apart. Parsing matches run_pose, except that the track id stays 0.
     */
    public ArrayList<InferenceResult.Recognition> get_pose_result_asyn(int timeout_usecond) {
        float box_array[] = new float[480];
        float point_array[] = new float[80 * 4 * 17];
        int id_array[] = new int[80];
        Arrays.fill(id_array, -1);
        long time_stamp_array[] = new long[1];
        int res_array[] = new int[1];
        int error_code = native_get_pose_result_asyn(timeout_usecond, box_array, point_array, id_array, time_stamp_array, res_array);
        if (error_code != 0) {
            return null;
        }
        ArrayList<InferenceResult.Recognition> results = new ArrayList<>();
        for (int i = 0; i < 80; ++i) {
            if (id_array[i] < 0) {
                break;
            }
            RectF det_ = new RectF();
            det_.left = box_array[i * 5 + 0];
            det_.top = box_array[i * 5 + 1];
            det_.right = box_array[i * 5 + 2];
            det_.bottom = box_array[i * 5 + 3];
            InferenceResult.Recognition res = new InferenceResult.Recognition(id_array[i], box_array[i * 5 + 4], det_, 17, 0, 1);
            float[] p = new float[34 * 2];
            for (int k = 0; k < 34 * 2; ++k) {
                p[k] = point_array[i * 4 * 17 + k];
            }
            res.setPoints(p);
            results.add(res);
        }
        return results;
    }
    
    public int stop_pose() {
        return native_stop_pose();
    }
    
    private native int native_config_detect(float box_threshold, float nms_threshold, int task_level);
    
    private native int native_start_detect(String pfile, String fbins_file, float cofidence_thresshold, float nms_threshold, int order);
    
    private native int native_stop_detect();
    
    private native int native_run_detect(byte[] src, int cols, int rows, int srcformat, long time);
    
    private native int native_config_face(float box_threshold, float person_threshold, float feature_threshold, float time_thresold, int goodsnum, int task_level);
    
    private native int native_start_face(String detec_pfile, String fea_pfile, String wast_std_pfile, float box_threshold, float person_threshold, float feature_threshold, float bright_thresold, int click, int log_level, int init_gpu, int taskLevel);
    
    private native int native_detect_face(byte[] src, int width, int height, int time, long time1, float[] boxs, int[] ids, float[] landmarks);
    
    private native int native_extract_face(byte[] src, int width, int height, int time, int target_count, float[] boxs, float[] landmarks, float[] features);
    
    private native int native_stop_face();
    
    private native int native_run_face(byte[] src, int width, int height, int time1, long time2, int target_count, int[] ids, float[] boxs, float[] clothfeatures, int[] bright_status, float[] features);
    
    private native int native_config_pose(float keypoint_threshold, float personReid, int joint_num);
    
    private native int native_start_pose(String pose_model, String bmp_detec_model, String param, float keypoint_threshold, float personReid, float reserved, int joint_num, int gpu_id, int task_level, int max_resolution);
    
    private native int native_run_pose(byte[] src, int cols, int rows, int time, long time1, float[] boxes, float[] posePoints, int[] ids);
    
    private native int native_run_pose_asyn(byte[] src, int cols, int rows, int time, long time1, int reserved);
    
    private native int native_get_pose_result_asyn(int timeout, float[] boxes, float[] posePoints, int[] ids, long[] time_stamp, int[] process_type);
    
    private native int native_stop_pose();

    public native byte[] image_overlay(byte[] frame, byte[] image1, byte[] image2, byte[] image3, int width, int height, int[] cropBox1, int[] cropBox2);

    private static NPULib instance;

    /**
     * Lazily creates a shared instance; the lock stops concurrent first calls from creating two.
     * The implicit constructor is public, so other instances can still be made.
     */
    public static synchronized NPULib getInstance() {
        if (instance == null) {
            instance = new NPULib();
        }
        return instance;
    }

    /**
     * Native overloads of the Java wrappers above, told apart by argument count; they reach the
     * library directly, without the Java-side defaults.
     */
    public native int start_pose(String detModel, String poseModel, String label, int npuIdDet, int boxNumDet, int npuIdPose, int coreId);

    public native int start_pose(String detModel, String poseModel, String label, int npuIdDet, int boxNumDet, int npuIdPose, int coreId, int boxNumPose, int[] areas);

    public native int start_face(String detectModelPath, String featureModelPath, int gpuId, int enableVirtualNpu, float minBrightness, int faceNum);

    public native int start_pose26(String detModel, String poseModel, String label, int npuIdDet, int boxNumDet, int npuIdPose, int coreId);

    /**
     * These native methods return lists built on the native side rather than by the Java parsing
     * above.
     */
    public native ArrayList<InferenceResult.Recognition> run_person_detect(byte[] data, int width, int height, int frameIndex);

    public native ArrayList<InferenceResult.Recognition> run_person_pose(byte[] data, int width, int height, int frameIndex, int[] boxes, int jointNum);

    public native ArrayList<InferenceResult.Recognition> track_run_pose_frame_difference(byte[] data, int width, int height, int cropX, int cropY, int cropWidth, int cropHeight, int frameIndex, boolean frameDifference, int interval, int areaLeft, int areaTop, int areaRight, int areaBottom, int trackId, int jointNum);
}
