/*
 * Holds one pose classification result: a label string and its confidence, which default to an
 * empty string and 0 until set.
 */
package com.pridadex.trainai.sport;

public class PoseClassifyInfo {
    private String classifyStr = "";
    private float confidence = 0F;

    public String getClassifyStr() {
        return classifyStr;
    }

    public void setClassifyStr(String classifyStr) {
        this.classifyStr = classifyStr;
    }

    public float getConfidence() {
        return confidence;
    }

    public void setConfidence(float confidence) {
        this.confidence = confidence;
    }
}
