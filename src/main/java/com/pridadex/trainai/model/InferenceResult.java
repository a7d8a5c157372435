/*
 * Holds the output of one inference pass: a list of Recognition objects (id, score, box,
 * keypoints, feature vector) and three raw byte grids copied from a model's output. setResult and
 * setRecogs replace the stored data under the object's lock and clear the mIsVaild flag. reset
 * empties an existing list and sets the flag. init must run before setResult, because setResult
 * dereferences mOutputBuffer, which init creates.
 */
package com.pridadex.trainai.model;

import android.content.res.AssetManager;
import android.graphics.RectF;

import java.io.IOException;
import java.util.ArrayList;

public class InferenceResult
{

    public static class Recognition
    {
        /**
         * 目标 ID
         */
        private final int id;

        /**
         * 目标匹配置信度
         */
        private final Float confidence;

        /**
         * 目标位置
         */
        private RectF location;
        /**
         * 追踪目标ID
         */
        private int trackId = 0;

        /**
         * 目标关键点特征数
         */
        private int point_num = 0;

        /**
         * 目标识别特征维度
         */
        private int feature_dim = 0;

        /**
         * 目标类型
         */
        private int type = 0;

        /**
         * ND 关键点时间序列组成的 特征向量
         */
        private float[] points;
        /**
         * ReID 目标表征特征
         */
        private float[] feature;

        /**
         * Constructor.
         */
        public Recognition(
                final int id, final Float confidence, final RectF location,int point_num,int feature_dim,int type)
        {
            this.id = id;
            this.confidence = confidence;
            this.location = location;
            this.type = type;
            this.point_num = point_num;
            // Keypoints take four floats each, so point_num 17 allocates 68 floats. A point_num of
            // 0 or less leaves points null, and a feature_dim of 0 or less leaves feature null.
            if(point_num>0)
                this.points = new float[point_num * 4 ];
            this.feature_dim = feature_dim;
            if(feature_dim > 0)
                this.feature = new float[feature_dim];
        }

        /**
         * 获取目标 ID
         * @return ID
         */
        public int getId()
        {
            return id;
        }

        /**
         * 获取目标类型
         * @return int
         */
        public int getType()
        {
            return type;
        }

        /**
         * 获取识别特征维度
         * @return int
         */
        public int getFeatureDim()
        {
            return feature_dim;
        }

        /**
         * 获取关键点数量
         * @return int
         */
        public int getPoint_num()
        {
            return point_num;
        }

        /**
         * 目标检测置信度
         * @return
         */
        public Float getConfidence()
        {
            return confidence;
        }

        /**
         * 获取目标位置
         * @return
         */
        public RectF getLocation()
        {
            // Returns a new RectF copied from location, so edits by the caller leave the stored
            // box untouched.
            return new RectF(location);
        }

        /**
         * 获取目标关键点 io_sequence
         * @return
         */
        public float[] getPoints()
        {
            // Returns the internal array itself, not a copy.
            return points;
        }

        public int setPoints( float[] SourcePoint)
        {
            // Returns -1 unless the source holds exactly four floats per point; for 17 points it
            // needs exactly 68 values. On a match it copies every value and returns 0.
            if(SourcePoint.length!=point_num*4)
                return -1;

            for(int i = 0 ; i < point_num * 4 ; i++ )
            {
                points[i] = SourcePoint[i];
            }
            return 0;
        }
        /**
         * Copies feature_dim floats starting at offset FaceID. The length check runs first, then
         * the negative-offset check. With length 256 and feature_dim 128, offset 128 passes and
         * returns 0, while offset 129 leaves 127 values and returns -1.
         */
        public int setFeature( float[] TargetFeature , int FaceID)
        {
            if(TargetFeature.length-FaceID < feature_dim)
                return -1;

            if(FaceID<0)
                return -2;

            for(int i = 0 ; i < feature_dim ; i++ )
            {

                feature[i] = TargetFeature[FaceID+i];
            }
            return 0;
        }
        public void setLocation(RectF location)
        {
            this.location = location;
        }
        public void setTrackId(int id)
        {
            this.trackId = id;
        }
        public int getTrackId()
        {
            return trackId;
        }

        @Override
        public String toString()
        {
            // Builds text such as "[3] (87.5%) " followed by the box, where confidence 0.875 is
            // scaled by 100 and printed to one decimal. The score or box part is skipped when it
            // is null, and trim drops the trailing space.
            String resultString = "";
            resultString += "[" + id + "] ";

            if (confidence != null)
                resultString += String.format("(%.1f%%) ", confidence * 100.0f);

            if (location != null)
                resultString += location + " ";

            return resultString.trim();
        }
    }
    /**
     * Stays null until the first setRecogs call, so reset does nothing before then and getRecogs
     * returns null.
     */
    ArrayList<Recognition> recognitions = null;
    /**
     * reset sets this to true only when a list exists; setResult and setRecogs set it to false.
     */
    private boolean mIsVaild = false;

    public static class OutputBuffer
    {
        /**
         * NHWC 分别表示：
         * - N：决策批次 也可以统一解释为 单帧图像下的有效决策数量 ；
         * - H：表示指定批次下的决策序列。形象地说，目标行人个数； H==1 则是单人；H==2，则是两人合并决策；
         * - W：是两者联合下的图谱数据
         * - C：特征通道
         * expression：[N，H，W，C]
         * */
        public byte[] mGrid0Out;
        public byte[] mGrid1Out;
        public byte[] mGrid2Out;
    }
    /**
     * Holds parallel arrays of boxes, ids and scores alongside a count.
     */
    public static class DetectResultGroup
    {
        public int count = 0;
        public float[] boxes;
        public int[] ids;
        public float[]  scores;
    }
    public InferenceResult(){}
    OutputBuffer mOutputBuffer;

    /**
     * Creates the empty OutputBuffer that setResult fills; calling setResult first throws
     * NullPointerException.
     */
    public void init(AssetManager assetManager) throws IOException
    {
        mOutputBuffer = new OutputBuffer();
    }

    /**
     * Clears the stored recognitions in place rather than replacing the list, so holders of the
     * list from getRecogs see it empty.
     */
    public void reset(int width, int height)
    {
        if(recognitions != null)
        {
            recognitions.clear();
            mIsVaild = true;
        }
    }

    /**
     * The null check on mGrid0Out decides all three grids. The first call clones each grid, sizing
     * the stored buffers from preOut. Later calls copy into those buffers, so a later grid longer
     * than the first throws IndexOutOfBoundsException.
     */
    public synchronized void setResult(OutputBuffer preOut)
    {
        if(mOutputBuffer.mGrid0Out == null)
        {
            mOutputBuffer.mGrid0Out = preOut.mGrid0Out.clone();
            mOutputBuffer.mGrid1Out = preOut.mGrid1Out.clone();
            mOutputBuffer.mGrid2Out = preOut.mGrid2Out.clone();
        }
        else
        {
            System.arraycopy( preOut.mGrid0Out, 0, mOutputBuffer.mGrid0Out, 0, preOut.mGrid0Out.length);
            System.arraycopy( preOut.mGrid1Out, 0, mOutputBuffer.mGrid1Out, 0, preOut.mGrid1Out.length );
            System.arraycopy( preOut.mGrid2Out, 0, mOutputBuffer.mGrid2Out, 0, preOut.mGrid2Out.length );
        }
        mIsVaild = false;
    }


    /**
     * Copies the caller's list into a new ArrayList, so later changes to the caller's list don't
     * show here; the Recognition objects themselves are shared.
     */
    public synchronized void setRecogs(ArrayList<Recognition>recogs)
    {
        recognitions = null;
        recognitions = new ArrayList<Recognition>(recogs);
        mIsVaild = false;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public synchronized ArrayList<Recognition> getRecogs()
    {
        return recognitions;
    }
}
