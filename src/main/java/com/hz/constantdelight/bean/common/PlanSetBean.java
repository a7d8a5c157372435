/*
 * Mutable editing state for one plan subject; the constructor fills only name, id and target, so
 * the rest start at their declared defaults.
 */
package com.hz.constantdelight.bean.common;

/**
 * One subject row of a plan being set up. type 1 counts (targetCount times grounCount) and
 * type 2 times (timeCount); totalTimeCount and totalCalore are worked out by the adapter.
 */
public class PlanSetBean {

    public String subjectName;
    public String subjectId;
    public int targetCount;
    /**
     * Defaults of 1 keep a new row's group and time counts from multiplying a total to zero.
     */
    public int grounCount = 1;
    public int timeCount = 1;
    public int type = 1;
    public boolean isSelected;
    public int totalTimeCount;
    public double totalCalore;

    public PlanSetBean(String subjectName, String subjectId, int targetCount) {
        this.subjectName = subjectName;
        this.subjectId = subjectId;
        this.targetCount = targetCount;
    }
}
