/*
 * Encodes whatever is drawn onto an encoder input surface into H.264 and writes each encoded
 * sample to any number of MP4 files at once. The first startRecording builds the encoder and
 * starts a drain thread, then blocks until that thread has registered the surface with HZPlayerLib
 * and set isRecording; later calls only append a muxer to recordInfoList. Muxers created before
 * the encoder reports its output format are started from the drain loop, and later ones start at
 * once. The list and all muxer state are touched only under lock. Removing the last recording, or
 * calling forceStop, tears down the encoder and the surface.
 */
package com.hz.ai;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;
import android.view.Surface;

import com.pridadex.trainai.utils.CommonUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MediaCodecRecorder {
    private MediaCodec mediaCodec;
    private Surface inputSurface;
    private String TAG = "MediaCodecRecorder";
    /**
     * Read by the drain loop without taking lock, so it must stay volatile; the loop sets it true
     * and stopMediaCodec sets it false.
     */
    private volatile boolean isRecording = false;
    /**
     * Guards recordInfoList and muxer state, and also serves as the monitor for the wait/notify
     * startup handshake between initEncoder and recordLoop.
     */
    private Object lock = new Object();
    private List<RecordInfo> recordInfoList = new ArrayList<>();
    /**
     * Stays null until the encoder reports INFO_OUTPUT_FORMAT_CHANGED and is reset on stop;
     * startOneRecord checks it to decide whether a new muxer can start now.
     */
    private MediaFormat mediaFormat = null;
    private boolean printLog = false;
    private int cameraPreviewId = 0;
    /**
     * Reset by every start; writeData clears it only when logging is on, so it only controls the
     * one-time log line.
     */
    boolean firstData = true;

    public void enableLog(boolean enable) {
        printLog = enable;
    }

    /**
     * One output file; stop is set before its muxer is finalized so that writeData skips it from
     * then on.
     */
    public static class RecordInfo {
        public long id;
        public String savePath = "";
        public MediaMuxer mediaMuxer = null;
        public boolean muxerStarted = false;
        public int trackIndex = -1;
        public boolean stop = false;
    }

    public MediaCodecRecorder() {

    }

    public long startRecording(Context context, String fileName) throws IOException {
        return startRecording(context, fileName, HZPlayerLib.dPlayerId);
    }

    /**
     * Lock is held across initEncoder; the lock.wait inside it releases the monitor fully, which
     * lets recordLoop enter even though this thread holds it reentrantly.
     */
    public long startRecording(Context context, String fileName, int cameraPreviewId) throws IOException {
        synchronized (lock) {
            if (!isRecording) {
                initEncoder(cameraPreviewId);
            }
            // cameraPreviewId only takes effect when a new encoder is built; while one is running,
            // new files record from the existing one.
            return startOneRecord(context, fileName);
        }
    }

    public long startRecording(String outputPath, int cameraPreviewId) throws IOException {
        synchronized (lock) {
            if (!isRecording) {
                initEncoder(cameraPreviewId);
            }
            return startOneRecord(outputPath);
        }
    }

    /**
     * Ids are millisecond timestamps, so two recordings started in the same millisecond share one,
     * and stopRecording acts on the first list entry that matches.
     */
    private long startOneRecord(String outputPath) throws IOException {
        RecordInfo recordInfo = new RecordInfo();
        recordInfo.savePath = outputPath;
        recordInfo.mediaMuxer = new MediaMuxer(recordInfo.savePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        synchronized (lock) {
            recordInfo.id = System.currentTimeMillis();
            recordInfoList.add(recordInfo);
        }

        // Once the format is known, the track is added and the muxer started here; before that,
        // startAllMuxer does it when the drain loop sees the format change.
        if (mediaFormat != null) {
            recordInfo.trackIndex = recordInfo.mediaMuxer.addTrack(mediaFormat);
            recordInfo.mediaMuxer.start();
            recordInfo.muxerStarted = true;
        }

        if (printLog)
            Log.e(TAG, "startOneRecord" + " outputPath:" + outputPath + " id:" + recordInfo.id);

        firstData = true;
        return recordInfo.id;
    }

    private long startOneRecord(Context context, String fileName) throws IOException {
        RecordInfo recordInfo = new RecordInfo();
        String saveDir = context.getExternalCacheDir().getAbsolutePath() + "/tempVideo/";
        CommonUtils.fileIsExist(saveDir);
        recordInfo.savePath = saveDir + fileName;

        recordInfo.mediaMuxer = new MediaMuxer(recordInfo.savePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        synchronized (lock) {
            recordInfo.id = System.currentTimeMillis();
            recordInfoList.add(recordInfo);
        }

        if (mediaFormat != null) {
            recordInfo.trackIndex = recordInfo.mediaMuxer.addTrack(mediaFormat);
            recordInfo.mediaMuxer.start();
            recordInfo.muxerStarted = true;
        }

        if (printLog)
            Log.e(TAG, "startOneRecord" + " outputPath:" + fileName + " id:" + recordInfo.id);

        firstData = true;
        return recordInfo.id;
    }


    /**
     * Surface color format means frames arrive through inputSurface rather than input buffers; 1
     * Mbps, 15 fps, and a key frame every 10 seconds.
     */
    private void initEncoder(int cameraPreviewId) throws IOException {
        int[] VideoSize = HZPlayerLib.getVideoSize();
        int mRecordWidth = VideoSize[0];
        int mRecordHeight = VideoSize[1];

        if (printLog)
            Log.e(TAG, "initEncoder" + " w:" + mRecordWidth + " h:" + mRecordHeight);

        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mRecordWidth, mRecordHeight);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 1_000_000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 15);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10);

        mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        inputSurface = mediaCodec.createInputSurface();
        mediaCodec.start();

        this.cameraPreviewId = cameraPreviewId;

        // Starting the thread while holding lock guarantees its notify cannot come before this
        // wait, because recordLoop needs the monitor that wait releases.
        synchronized (lock) {
            new Thread(this::recordLoop).start();

            try {
                if (printLog)
                    Log.e(TAG, "initEncoder wait thread start ." + "cameraID:" + cameraPreviewId);
                lock.wait();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (printLog)
            Log.e(TAG, "addSurface" + " camera:" + cameraPreviewId);
    }

    private void recordLoop() {
        if (printLog)
            Log.e(TAG, "recordLoop thread start ." + "cameraID:" + cameraPreviewId);

        synchronized (lock) {
            // Attaching the surface to the player is what feeds frames into the encoder.
            HZPlayerLib.addSurface(cameraPreviewId, inputSurface);
            isRecording = true;
            lock.notify();
        }

        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        // stopMediaCodec nulls the field while this loop may still be blocked in writeData, so
        // the loop keeps its own reference to the codec it drains.
        MediaCodec codec = mediaCodec;

        while (isRecording) {
            // The 10 ms timeout lets the loop re-check isRecording at least that often when no
            // output is ready.
            int outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 10_000);
            if (outputBufferIndex >= 0) {
                ByteBuffer outputBuffer = codec.getOutputBuffer(outputBufferIndex);

                // Codec-config buffers carry stream headers that each muxer gets from the format
                // in addTrack, so they are not written as samples.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    bufferInfo.size = 0;
                }

                if (bufferInfo.size != 0) {
                    writeData(outputBuffer, bufferInfo);
                }

                try {
                    // After stopMediaCodec has stopped and released the codec this throws, and the
                    // thread simply ends.
                    codec.releaseOutputBuffer(outputBufferIndex, false);
                } catch (IllegalStateException e) {
                    return;
                }

                // The end-of-stream flag follows signalEndOfInputStream in stopMediaCodec.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                mediaFormat = codec.getOutputFormat();
                startAllMuxer();
            }
        }
    }

    /**
     * Narrows the buffer to this sample's window, then hands the same buffer and info to every
     * started, unstopped muxer.
     */
    private void writeData(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        synchronized (lock) {
            Iterator<RecordInfo> iterator = recordInfoList.iterator();
            buffer.position(bufferInfo.offset);
            buffer.limit(bufferInfo.offset + bufferInfo.size);

            while (iterator.hasNext()) {
                RecordInfo recordInfo = iterator.next();

                if (firstData && printLog) {
                    Log.e(TAG, "write first data" + "cameraID" + cameraPreviewId);
                    firstData = false;
                }

                if (recordInfo != null) {
                    if (recordInfo.muxerStarted && !recordInfo.stop) {
                        recordInfo.mediaMuxer.writeSampleData(recordInfo.trackIndex, buffer, bufferInfo);
                    }
                }
            }
        }
    }

    /**
     * Runs once the output format arrives and starts every muxer created while the format was
     * still unknown.
     */
    private void startAllMuxer() {
        synchronized (lock) {
            for (RecordInfo recordInfo : recordInfoList) {
                if (!recordInfo.muxerStarted) {
                    recordInfo.muxerStarted = true;
                    recordInfo.trackIndex = recordInfo.mediaMuxer.addTrack(mediaFormat);
                    recordInfo.mediaMuxer.start();

                    if (printLog)
                        Log.e(TAG, "start mediaMuxer" + "camera" + cameraPreviewId);
                }
            }
        }


    }

    /**
     * Finalizing happens outside lock, after removal, so writeData no longer sees the entry. When
     * the list is empty afterward, the encoder is stopped even if the id matched nothing. Negative
     * ids return an empty string.
     */
    public String stopRecording(long id) {
        if (id < 0)
            return "";

        if (printLog)
            Log.e(TAG, "stopRecording" + "  ID:" + id);

        RecordInfo info = null;
        synchronized (lock) {
            if (recordInfoList.size() > 0) {
                info = getRecordInfoByID(id);
                if (info != null) {
                    recordInfoList.remove(info);
                }
            }

            if (recordInfoList.size() <= 0) {
                stopMediaCodec();
            }
        }

        if (info != null) {
            return stopOneRecord(info);
        } else {
            return "";
        }
    }

    /**
     * Finalizes every started, unstopped recording and returns their paths. The entries stay in
     * the list but are marked stopped, so writeData skips them.
     */
    public List<String> forceStop() {
        if (printLog)
            Log.e(TAG, "forceStop");

        List<String> list = new ArrayList<>();

        synchronized (lock) {
            for (RecordInfo info : recordInfoList) {
                if (info.muxerStarted && !info.stop) {
                    String str = stopOneRecord(info);
                    list.add(str);
                }
            }
            stopMediaCodec();
        }

        return list;
    }

    private RecordInfo getRecordInfoByID(long id) {
        for (int i = 0; i < recordInfoList.size(); i++) {
            if (recordInfoList.get(i).id == id) {
                return recordInfoList.get(i);
            }
        }

        return null;
    }

    /**
     * A failing muxer stop is only printed; the muxer is still released and the path is returned
     * regardless.
     */
    private String stopOneRecord(RecordInfo info) {
        if (info.mediaMuxer != null) {
            info.stop = true;

            try {
                info.mediaMuxer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            info.mediaMuxer.release();
            info.mediaMuxer = null;
        }

        info.muxerStarted = false;

        return info.savePath;
    }

    /**
     * Callers hold lock; clearing isRecording and signalling end of input let the drain loop
     * finish before the codec is stopped and released.
     */
    private void stopMediaCodec() {
        if (printLog)
            Log.e(TAG, "stopMediaCodec" + "cameraID" + cameraPreviewId);

        isRecording = false;
        mediaFormat = null;
        if (mediaCodec != null) {
            try {
                mediaCodec.signalEndOfInputStream();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        try {
            // Gives the drain loop about 200 ms to reach end of stream or leave its loop before
            // the codec is stopped under it.
            Thread.sleep(200);
        } catch (InterruptedException e) {
        }

        if (mediaCodec != null) {
            try {
                mediaCodec.stop();
            } catch (IllegalStateException e) {
            }
            mediaCodec.release();
            mediaCodec = null;
        }

        if (inputSurface != null) {
            // Detaches the encoder surface from the player so nothing renders into the released
            // codec.
            HZPlayerLib.removeSurface(cameraPreviewId, inputSurface);
            inputSurface = null;
        }

        Log.e(TAG, "stopMediaCodec");
    }
}
