/*
 * Loads the native hzfacelib library when the class is first used, and exposes its model setup,
 * face detection, feature extraction and matching as native methods.
 */
package com.hz.ai;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

public class HZFaceLib {
    static {
        System.loadLibrary("hzfacelib");
    }
    public native int Init(AssetManager mgr, int detTypeID, int extractorTypeID);
    public native int Release();
    public native float[] Detect(Bitmap bitmap);
    public native float[] Extract(Bitmap bitmap,int extractorTypeID,float[] landmark);
    public native double Match(float[] fea0,float[] fea1,int extractorTypeID);

}
