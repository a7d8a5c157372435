/*
 * Mutable option state for a questionnaire step: the text fields are fixed at construction, and
 * isSelected is toggled as the user picks.
 */
package com.hz.constantdelight.bean.common;

/**
 * One option of a questionnaire step: the question, the option text and the tag shown once it
 * is picked. Target options also carry their selected and unselected backgrounds.
 */
public class QuestionDataBean {

    public String questions;
    public String answer;
    public String tag;
    public int selectedRes;
    public int unselectRes;
    public boolean isSelected;

    /**
     * For plain options; both background ids stay 0.
     */
    public QuestionDataBean(String questions, String answer, String tag) {
        this.questions = questions;
        this.answer = answer;
        this.tag = tag;
    }

    /**
     * Reuses the three-argument constructor, then sets the two backgrounds.
     */
    public QuestionDataBean(String questions, String answer, String tag, int selectedRes, int unselectRes) {
        this(questions, answer, tag);
        this.selectedRes = selectedRes;
        this.unselectRes = unselectRes;
    }
}
