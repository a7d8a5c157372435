/*
 * A Java front end to the native library hzaincnn, loaded when the class is initialized. The
 * public methods mostly pass their arguments to private native methods and return the native
 * status code. For results, they allocate the float or int arrays that native code fills. The
 * tracking and scoring wrappers then cut the flat float output into per-pose lists, using a fixed
 * stride of poseCount * 3 + 5 floats per pose.
 */
package com.hz.ai;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;

public class NCNNLib {

	// Load the native library on class initialization.
	static {
		// Runs once on first use of the class; if the library cannot be found, loadLibrary throws
		// UnsatisfiedLinkError and the class cannot be used.
		System.loadLibrary("hzaincnn");
	}

	public native int Init(AssetManager assetManager, int max_thread_, int id_);

	public native int Release();

	//DET Func
	public native float[] Detect(Bitmap bitmap);

	//Feat Func
	public native float[] Extract(Bitmap bitmap, int faceId, float[] pvPoint);

	public native double Match(float[] feat1, float[] feat2, int feat_size);


	/**
	 * Returns the native status unchanged; the two asset variants differ only in also passing an
	 * AssetManager.
	 */
	public int start_pose(String model_root, String param_name, String model_name, String key_path, float pts_score, float kpt_score, int num_threads){
		int ret = native_start_pose(model_root,param_name,model_name,key_path,pts_score,kpt_score,num_threads);
		return ret;
	}

	public int start_pose_ass(AssetManager assetManager,String model_root, String param_name, String model_name, String key_path, float pts_score, float kpt_score, int num_threads){
		int ret = native_start_pose_ass(assetManager,model_root,param_name,model_name,key_path,pts_score,kpt_score,num_threads);
		return ret;
	}

	public int start_pose26_ass(AssetManager assetManager,String model_root, String param_name, String model_name, String key_path, float pts_score, float kpt_score, int num_threads){
		int ret = native_start_pose26_ass(assetManager,model_root,param_name,model_name,key_path,pts_score,kpt_score,num_threads);
		return ret;
	}

	/**
	 * Allocates room for two poses, each poseCount * 3 + 5 floats; for poseCount 17 that is 56 per
	 * pose, 112 floats in all. The native return value is discarded.
	 */
	public float[] run_pose(byte[] in, int img_w, int img_h, int camera_angle, int poseCount){
		float[] result = new float[(poseCount * 3 + 5) * 2];
		native_run_pose(in,img_w,img_h,camera_angle,result);
		return result;
	}

	public float[] run_pose(Bitmap bitmap, int img_w, int img_h, int camera_angle, int poseCount){
		float[] result = new float[(poseCount * 3 + 5) * 2];
		native_run_pose_bitmap(bitmap,img_w,img_h,camera_angle,result);
		return result;
	}

	/**
	 * Holds up to 80 poses of pose_data_size floats each, so poseCount 17 gives a 4480-float
	 * buffer, with pose i starting at i * 56. The native receives the constant 2 as img_c and the
	 * caller's img_c as img_wc.
	 */
	public ArrayList<TrackPoseInfo> track_run_pose(byte[] in, int img_w, int img_h, int img_c, int camera_angle, int flip, int poseCount){
		ArrayList<TrackPoseInfo> resultList = new ArrayList<>();
		int  POSE_COUNT_MAX = 80;
		int pose_data_size = poseCount * 3 + 5;
		float[] result = new float[pose_data_size * POSE_COUNT_MAX];
		int[] track_ids = new int[POSE_COUNT_MAX];
		// Filling with -1 marks unused slots, because any id the native side does not overwrite
		// stays negative.
		Arrays.fill(track_ids, -1);
		native_track_run_pose(in,img_w,img_h, 2, img_c, camera_angle, flip, result, track_ids);
		for (int i=0; i<POSE_COUNT_MAX; i++) {
			// Stops at the first negative id, so any ids after a gap are never read.
			if (track_ids[i] < 0) break;

			TrackPoseInfo trackPoseInfo = new TrackPoseInfo();
			ArrayList<Float> poseInfo = new ArrayList<>();
			for (int j=0; j<pose_data_size; j++) {
				poseInfo.add(result[i*pose_data_size + j]);
			}
			trackPoseInfo.trackId = track_ids[i];
			trackPoseInfo.poseInfo = poseInfo;
			resultList.add(trackPoseInfo);
		}
		return resultList;
	}

	/**
	 * Same unpacking as track_run_pose, but the native takes a Bitmap and has no channel or flip
	 * arguments.
	 */
	public ArrayList<TrackPoseInfo> track_run_pose_bitmap(Bitmap bitmap, int img_w, int img_h, int camera_angle, int poseCount){
		ArrayList<TrackPoseInfo> resultList = new ArrayList<>();
		int  POSE_COUNT_MAX = 80;
		int pose_data_size = poseCount * 3 + 5;
		float[] result = new float[pose_data_size * POSE_COUNT_MAX];
		int[] track_ids = new int[POSE_COUNT_MAX];
		Arrays.fill(track_ids, -1);
		native_track_run_pose_bitmap(bitmap,img_w,img_h,camera_angle,result, track_ids);
		for (int i=0; i<POSE_COUNT_MAX; i++) {
			if (track_ids[i] < 0) break;

			TrackPoseInfo trackPoseInfo = new TrackPoseInfo();
			ArrayList<Float> poseInfo = new ArrayList<>();
			for (int j=0; j<pose_data_size; j++) {
				poseInfo.add(result[i*pose_data_size + j]);
			}
			trackPoseInfo.trackId = track_ids[i];
			trackPoseInfo.poseInfo = poseInfo;
			resultList.add(trackPoseInfo);
		}
		return resultList;
	}

	public int load_teacher_pks_list(String list_dir){
		int ret = native_set_teacher_pks_list(list_dir);
		return ret;
	}

	/**
	 * Point count (17) and pose count (2) are fixed here rather than taken from the caller, so
	 * each pose spans 56 floats.
	 */
	public ArrayList<Float> run_pose_score(byte[] in, int img_w, int img_h, int camera_angle, int teacher_index, int corr_num){
		ArrayList<Float> resultList = new ArrayList<>();
		int POSE_COUNT_MAX = 2;
		int POINT_NUM = 17;
		int teacher_index_i = teacher_index;
		int teacher_corr_i = corr_num;
		// large enough for the 5-value offset plus every pose read below
		float[] result = new float[5 + POSE_COUNT_MAX * (POINT_NUM * 3 + 5)];
		float score = native_run_pose_score(in,img_w,img_h,camera_angle,teacher_index_i,teacher_corr_i,result);
		for(int i=0 ; i < POSE_COUNT_MAX ; i++){
			for(int ii=0 ; ii < POINT_NUM * 3 + 5 ; ii++){
				// Skips the first 5 floats of output; the returned list has 112 pose values
				// followed by the score, 113 elements in all.
				resultList.add(result[5+i * (POINT_NUM * 3 + 5) + ii]);
			}
		}
		resultList.add(score);
		return  resultList;
	}

	public int restart_score(){
		int ret = native_restart_score();
		return ret;
	}

	public int stop_pose(){
		int ret = native_stop_pose();
		return ret;
	}


	public int start_detins(String model_param, String model_bin){
		int ret = native_start_detins(model_param,model_bin);
		return ret;
	}

	/**
	 * Returns the caller's own array, not a copy, and discards the native return value.
	 */
	public byte[] run_detins(byte[] in, int img_w, int img_h, int img_c){
		native_run_detins(in,img_w,img_h,img_c);
		return in;
	}


	public int face_init(AssetManager assetManager){
		return native_face_Init(assetManager);
	}

	public float [][] face_eigen(Bitmap bitmapSrc, int x, int y){
		return native_face_Eigen(bitmapSrc,x,y);
	}

	/**
	 * Measures wall-clock milliseconds around the native call, including JNI overhead; the native
	 * return value is ignored.
	 */
	public long run_pose_time(Bitmap bitmap){
		long time_start = System.currentTimeMillis();
		native_run_pose_time(bitmap);
		long time_end = System.currentTimeMillis();
		return (time_end - time_start);
	}

	private native int native_start_pose(String model_root,String param_name,String model_name,String key_path, float pts_score, float kpt_score, int num_threads);
	private native int native_start_pose_ass(AssetManager assetManager,String model_root,String param_name,String model_name,String key_path, float pts_score, float kpt_score, int num_threads);
	private native int native_start_pose26_ass(AssetManager assetManager,String model_root,String param_name,String model_name,String key_path, float pts_score, float kpt_score, int num_threads);
	private native int native_run_pose(byte[] in, int img_w, int img_h, int camera_angle,float[] out);
	private native int native_run_pose_bitmap(Bitmap bitmap, int img_w, int img_h, int camera_angle,float[] out);
	private native int native_track_run_pose(byte[] in, int img_w, int img_h, int img_c, int img_wc, int camera_angle, int flip, float[] out, int[] track_ids);
	private native int native_track_run_pose_bitmap(Bitmap bitmap, int img_w, int img_h, int camera_angle, float[] out, int[] track_ids);
	private native int native_restart_score();
	private native int native_stop_pose();
	private native int native_set_teacher_pks_list(String list_dir);
	private native float native_run_pose_score(byte[] in, int img_w, int img_h, int camera_angle, int teacher_index, int teacher_corr, float[] out);

	private native int native_start_detins(String model_param, String model_bin);
	private native int native_run_detins(byte[] in, int img_w, int img_h, int img_c);

	private native int native_face_Init(AssetManager assetManager);
	private native float [][] native_face_Eigen(Bitmap bitmapSrc, int x, int y);
	private native int native_run_pose_time(Bitmap bitmap);
}
