package com.pridadex.trainai.info;

import com.hz.ai.InferenceResult;

import java.util.ArrayList;

/**
 * Receives recognitions together with the RGBA frame bytes and the ww and hh sizes.
 */
public interface DetectAreaCallback {
    /**
     * 将 yuv转为 bitmap 时 ，将 Recognition 坐标 映射到原图坐标（ 旋转后的 ）
     */
    public void getPose(ArrayList<InferenceResult.Recognition> recognitions, byte[] rgbaBytes, int ww, int hh);
}
