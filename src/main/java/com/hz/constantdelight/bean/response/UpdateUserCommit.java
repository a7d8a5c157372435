/*
 * Keeps one profile as plain fields. The setters update them one at a time, and getMapParams turns
 * all of them into the flat string map a request sends. Being Serializable lets the object go into
 * an Intent extra or a Bundle unchanged.
 */
package com.hz.constantdelight.bean.response;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The profile being edited. The edit screens pass it along as "user_edit_info", and every save
 * posts all of it through getMapParams.
 */
public class UpdateUserCommit implements Serializable {

    private String id;
    private String nickName;
    private String photo;
    private int gender;
    private String birthday;
    private String stature;
    private String weight;
    private String briefIntroduction;

    /**
     * Every field as a string parameter; a field not set yet is sent empty.
     */
    public Map<String, String> getMapParams() {
        // A fresh HashMap is built on each call, so a caller can change the result without
        // touching this object.
        Map<String, String> params = new HashMap<>();
        params.put("id", text(id));
        params.put("nickName", text(nickName));
        params.put("photo", text(photo));
        // gender is a primitive int, so an unset gender is sent as "0" rather than empty. For
        // example, a new object yields gender=0 while every other key maps to "".
        params.put("gender", String.valueOf(gender));
        params.put("birthday", text(birthday));
        params.put("stature", text(stature));
        params.put("weight", text(weight));
        params.put("briefIntroduction", text(briefIntroduction));
        return params;
    }

    /**
     * Maps null to "", so the map never holds a null value. A set but blank string passes through
     * unchanged.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getStature() {
        return stature;
    }

    public void setStature(String stature) {
        this.stature = stature;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }
}
