/*
 * Holds one personal training plan as a mutable bean: every field is private and reached only
 * through a getter/setter pair, and the boolean fields are read through isX getters. Several
 * members are loosely typed: contents, planTimes and tagList are List<?>, and startTime and
 * endTime are Object. Callers therefore have to cast what they read and cannot rely on a fixed
 * shape. tagsShow is the only list typed to String.
 */
package com.hz.constantdelight.bean.response;

import java.util.List;

public class PersonalPlanResp {
    private String calorie;
    /**
     * The element type is unchecked, so reading an element yields Object and needs a cast where it
     * is used; that cast fails at runtime if the list holds some other type.
     */
    private List<?> contents;
    /**
     * Declared as Object rather than a string or number, so its runtime type is whatever was last
     * assigned; startTime is typed the same way.
     */
    private Object endTime;
    private boolean exitPlan;
    private String gmtCreate;
    private String gmtModified;
    /**
     * A primitive int here, so a plan whose id was never set reads as 0, not null.
     */
    private int id;
    private String introduce;
    /**
     * An int flag, unlike the boolean fields beside it, so its values are integers rather than
     * true or false.
     */
    private int isDefined;
    private String level;
    private boolean overTime;
    private int participants;
    private int planDays;
    private String planImg;
    private String planName;
    private List<?> planTimes;
    private boolean relevancy;
    private Object startTime;
    private String tag;
    /**
     * Kept apart from tagList: tagsShow holds strings only, while tagList accepts a list of any
     * type and is set and read on its own.
     */
    private List<String> tagsShow;
    private List<?> tagList;
    private int subjectCount;
    private String definedUser;

    public String getDefinedUser() {
        return definedUser;
    }

    public void setDefinedUser(String definedUser) {
        this.definedUser = definedUser;
    }

    public void setSubjectCount(int subjectCount) {
        this.subjectCount = subjectCount;
    }


    public int getSubjectCount(){
        return subjectCount;
    }

    public void setTagsShow(List<String> tagsShow){
        this.tagsShow=tagsShow;
    }

    public List<String> getTagsShow(){
        return tagsShow;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setContents(List<?> contents) {
        this.contents = contents;
    }

    public List<?> getContents() {
        return contents;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public Object getEndTime() {
        return endTime;
    }

    public void setExitPlan(boolean exitPlan) {
        this.exitPlan = exitPlan;
    }

    /**
     * Boolean fields use the isX getter form (isExitPlan, isOverTime, isRelevancy) while their
     * setters keep setX, following the JavaBeans naming rule for primitive booleans.
     */
    public boolean isExitPlan() {
        return exitPlan;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIsDefined(int isDefined) {
        this.isDefined = isDefined;
    }

    public int getIsDefined() {
        return isDefined;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    public void setOverTime(boolean overTime) {
        this.overTime = overTime;
    }

    public boolean isOverTime() {
        return overTime;
    }

    public void setParticipants(int participants) {
        this.participants = participants;
    }

    public int getParticipants() {
        return participants;
    }

    public void setPlanDays(int planDays) {
        this.planDays = planDays;
    }

    public int getPlanDays() {
        return planDays;
    }

    public void setPlanImg(String planImg) {
        this.planImg = planImg;
    }

    public String getPlanImg() {
        return planImg;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanTimes(List<?> planTimes) {
        this.planTimes = planTimes;
    }

    public List<?> getPlanTimes() {
        return planTimes;
    }

    public void setRelevancy(boolean relevancy) {
        this.relevancy = relevancy;
    }

    public boolean isRelevancy() {
        return relevancy;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTagList(List<?> tagList) {
        this.tagList = tagList;
    }

    public List<?> getTagList() {
        return tagList;
    }

}
