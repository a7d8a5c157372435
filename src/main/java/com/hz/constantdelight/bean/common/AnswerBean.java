/*
 * A plain pair of question text and chosen answer, with public fields so a serializer can write
 * both as they are.
 */
package com.hz.constantdelight.bean.common;

/**
 * One question with the answer picked for it, as sent in questionNaireReq.
 */
public class AnswerBean {

    public String question;
    public String answer;

    public AnswerBean(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }
}
