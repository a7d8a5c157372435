/*
 * Holds a user's calorie, course, sign-in and training-time totals in private fields, each behind
 * a getter/setter pair.
 */
package com.hz.constantdelight.bean.response;

public class SportDataResp {

    private float calorieCount;
    private int courseCount;
    private int signCount;
    private int trainingTimeCount;
    /**
     * userId is an int here, unlike the String ids in the other response types.
     */
    private int userId;

    public float getCalorieCount() {
        return calorieCount;
    }

    /**
     * Takes an int although the field and getter are float. Java widens the argument, so values
     * stored through this setter are whole numbers.
     */
    public void setCalorieCount(int calorieCount) {
        this.calorieCount = calorieCount;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public int getTrainingTimeCount() {
        return trainingTimeCount;
    }

    public void setTrainingTimeCount(int trainingTimeCount) {
        this.trainingTimeCount = trainingTimeCount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
