/*
 * Public, mutable holder; contents starts null and each ContentsBean pairs a subject name with a
 * single integer target.
 */
package com.hz.constantdelight.bean.common;

import java.util.List;

/**
 * A plan as submitted. targetType 1 counts groups; otherwise target is a time in seconds.
 */
public class PlanSubmitBean {

    public List<ContentsBean> contents;

    public static class ContentsBean {
        public String subjectName;
        public int target;
        public int targetType;
    }
}
