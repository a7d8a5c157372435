/*
 * Groups the mutable counting state into one holder with public fields. It carries frame and index
 * counters, start and end flags, the detector and classifier, label bookkeeping and the current
 * exercise rules.
 */
package com.pridadex.trainai.model;

import com.pridadex.trainai.core.AlgorithmDynamic;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.knn.KnnPoseClassifierProcessor;
import com.pridadex.trainai.ml.MoveNet;

import java.util.List;

public class GlTextureCountDownBean {
    public int frameCount;
    public int currIndex;
    /**
     * The constructor overwrites this initializer with its argument.
     */
    public boolean isCount=false;
    public boolean countStart;
    public AiTrainInfo aiTrainInfo;
    public boolean endCount;
    public List<Person> personList;
    public MoveNet detector;
    public boolean isRight;
    public AlgorithmDynamic algorithmDynamic;
    public int countIndex;
    public String classifierType;
    public KnnPoseClassifierProcessor classifier;
    public BaseTrain trainInfo;
    public String startClassifierLabel;
    public String countClassifierLabel;
    public boolean isEffective;
    public boolean newLabel;
    public List<Boolean> isEffectiveList;
    public String nextLabel;
    public List<String> classifierLabels;
    public int classifierLabelsSize;

    /**
     * Sets only the two counters, the three flags and algorithmDynamic. Every other field stays
     * null, false or 0 until it is assigned directly.
     */
    public GlTextureCountDownBean(int frameCount, int currIndex, boolean isCount,
            boolean countStart, boolean endCount, AlgorithmDynamic algorithmDynamic) {
        this.frameCount = frameCount;
        this.isCount = isCount;
        this.countStart = countStart;
        this.endCount = endCount;
        this.currIndex = currIndex;
        this.algorithmDynamic = algorithmDynamic;
    }
}
