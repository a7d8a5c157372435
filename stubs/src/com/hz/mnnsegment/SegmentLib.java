package com.hz.mnnsegment;

/**
 * Java face of the native person segmentation library (MNN model "detinst.mnn", native code; not
 * part of this build). Like com.hz.ai.NPULib it loads the library when the class is first used,
 * which fails here.
 */
public class SegmentLib {
    private static SegmentLib instance;

    static {
        System.loadLibrary("mnnsegment");
    }

    public static synchronized SegmentLib getInstance() {
        if (instance == null) {
            instance = new SegmentLib();
        }
        return instance;
    }

    /** 加载模型，返回 0 为成功 */
    public native int start(String modelPath);
}
