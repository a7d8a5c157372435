/*
 * Holds the newest detection output so it can be shared between threads. setResult copies three
 * raw byte grids into an OutputBuffer, and setRecogs swaps in a copied list of Recognition
 * objects; both run under the instance lock. Each Recognition carries one detected object's id,
 * confidence, box, flat point array and feature vector, which NPULib builds and fills. init must
 * run before setResult, because setResult dereferences mOutputBuffer. Both setters clear mIsVaild,
 * and only reset sets it, and only when a list exists.
 */
package com.hz.ai;

import android.content.res.AssetManager;
import android.graphics.PointF;
import android.graphics.RectF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InferenceResult {
    ArrayList<Recognition> recognitions = null;
    OutputBuffer mOutputBuffer;
    private boolean mIsVaild = false;
    
    /**
     * Creates the buffer that setResult fills; calling setResult before this throws
     * NullPointerException.
     */
    public void init(AssetManager assetManager) throws IOException {
        mOutputBuffer = new OutputBuffer();
    }
    public void reset(int width, int height) {
        if (recognitions != null) {
            recognitions.clear();
            mIsVaild = true;
        }
    }
    
    /**
     * The first call clones the incoming arrays, and later calls copy into them in place using the
     * incoming lengths. Each new array must therefore be no longer than the stored one, or
     * System.arraycopy throws IndexOutOfBoundsException. Only mGrid0Out is checked for null
     * because this method always sets the three grids together.
     */
    synchronized public void setResult(OutputBuffer outputBuffer) {
    
        if (mOutputBuffer.mGrid0Out == null) {
            this.mOutputBuffer.mGrid0Out = outputBuffer.mGrid0Out.clone();
            this.mOutputBuffer.mGrid1Out = outputBuffer.mGrid1Out.clone();
            this.mOutputBuffer.mGrid2Out = outputBuffer.mGrid2Out.clone();
            
        } else {
            System.arraycopy(outputBuffer.mGrid0Out, 0, this.mOutputBuffer.mGrid0Out, 0, outputBuffer.mGrid0Out.length);
            System.arraycopy(outputBuffer.mGrid1Out, 0, this.mOutputBuffer.mGrid1Out, 0, outputBuffer.mGrid1Out.length);
            System.arraycopy(outputBuffer.mGrid2Out, 0, this.mOutputBuffer.mGrid2Out, 0, outputBuffer.mGrid2Out.length);
        }
        mIsVaild = false;
        
    }
    
    /**
     * Copying the list keeps later changes to the caller's list out of this one; the Recognition
     * objects themselves stay shared.
     */
    synchronized public void setRecogs(ArrayList<Recognition> results) {
        recognitions = null;
        recognitions = new ArrayList<Recognition>(results);
        mIsVaild = false;
    }
    
    public static class DetectResultGroup {
        public int count = 0;
        public float[] boxes;
        public int[] ids;
        public float[] scores;
    }
    
    public static class OutputBuffer {
        public byte[] mGrid0Out;
        public byte[] mGrid1Out;
        public byte[] mGrid2Out;
    }
    
    public static class Recognition {
        private final int id;
        private final Float confidence;
        private RectF location;
        private List<PointF> previewLocationPointF;
        private float[] points;
        private float[] previewPoints;
        private int trackId = 0;
        private int point_num = 0;
        private int feature_dim = 0;
        private float[] feature;
        private RectF previewLocation;
        private int type = 0;
        
        /**
         * points gets 4 floats per point and feature gets feature_dim floats; a count of zero
         * leaves that array null. NPULib passes 5 points, 512 features and type 2 from
         * detect_face, and 17 points, no features and type 1 from the pose calls.
         */
        public Recognition(final int id, final Float confidence, final RectF location, int point_num, int feature_dim, int type) {
            this.id = id;
            this.confidence = confidence;
            this.location = location;
            this.type = type;
            this.point_num = point_num;
            if (point_num > 0) {
                this.points = new float[4 * point_num];
            }
            this.feature_dim = feature_dim;
            if (feature_dim > 0) {
                this.feature = new float[feature_dim];
            }
            
        }
        
        public List<PointF> getPreviewLocationPointF() {
            return previewLocationPointF;
        }
        
        public void setPreviewLocationPointF(List<PointF> previewLocationPointF) {
            this.previewLocationPointF = previewLocationPointF;
        }
        
        public float[] getPreviewPoints() {
            return previewPoints;
        }
        
        public void setPreviewPoints(float[] previewPoints) {
            this.previewPoints = previewPoints;
        }
        
        public int getId() {
            return id;
        }
        
        public int getType() {
            return type;
        }
        
        public int getFeatureDim() {
            return feature_dim;
        }
        
        public int getPoint_num() {
            return point_num;
        }
        
        public Float getConfidence() {
            return confidence;
        }
        
        /**
         * Returns a copy, so callers can edit the box freely, whereas getPoints returns the live
         * array.
         */
        public RectF getLocation() {
            return new RectF(location);
        }
        
        public float[] getPoints() {
            return points;
        }
        
        /**
         * Returns -1 unless src holds exactly point_num * 4 values; otherwise it copies them and
         * returns 0. For 5 points, src must hold 20 values.
         */
        public int setPoints(float[] src) {
            if (src.length != this.point_num * 4) {
                return -1;
            }
            for (int i = 0; i < this.point_num * 4; i++) {
                this.points[i] = src[i];
            }
            return 0;
        }
        
        /**
         * Returns -1 when fewer than feature_dim values remain after start_pos, -2 for a negative
         * start, and 0 after copying. The length check runs first, so a negative start passes it
         * and then gets -2. Example: dim 512, src length 1024, start 512 leaves 512 values, so the
         * copy succeeds.
         */
        public int setFeature(float[] src, int start_pos) {
            if (src.length - start_pos < this.feature_dim) {
                return -1;
            }
            if (start_pos < 0) {
                return -2;
            }
            for (int i = 0; i < this.feature_dim; i++) {
                this.feature[i] = src[start_pos + i];
            }
            return 0;
        }
        
        public RectF getPreviewLocation() {
            return previewLocation;
        }
        
        public void setPreviewLocation(RectF previewLocation) {
            this.previewLocation = previewLocation;
        }
        
        public void setLocation(RectF location) {
            this.location = location;
        }
        
        public void setTrackId(int trackId) {
            this.trackId = trackId;
        }
        
        public int getTrackId() {
            return this.trackId;
        }
        
        /**
         * For id 3 and confidence 0.876 this gives "[3] (87.6%)" followed by the box; a null
         * confidence or location is left out. The number format follows the default locale.
         */
        @Override
        public String toString() {
            String resultString = "";
            resultString += "[" + id + "] ";
            
            if (confidence != null) {
                resultString += String.format("(%.1f%%) ", confidence * 100.0f);
            }
            
            if (location != null) {
                resultString += location + " ";
            }
            
            return resultString.trim();
        }
    }
}
