/*
 * A caller passes a completion callback when creating it and calls stopEncoding when done; no
 * state is kept between the two.
 */
package com.pridadex.trainai.utils;

import java.io.File;

/**
 * 把位图逐帧编码成视频，编完回调输出文件。这里的调用方只创建和停止它（录像走 ScreenRecordService），
 * 从不送入帧，所以只有这两个成员；没有编码中的文件，停止时也就没有要收尾和回调的。
 */
public class BitmapToVideoEncoder {

    public interface IBitmapToVideoEncoderCallback {
        void onEncodingComplete(File outputFile);
    }

    public BitmapToVideoEncoder(IBitmapToVideoEncoderCallback callback) {
    }

    public void stopEncoding() {
    }
}
