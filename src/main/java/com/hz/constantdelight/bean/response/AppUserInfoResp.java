/*
 * Read-only profile: every field is private with only a getter and there is no constructor, so
 * nothing in the class writes them; only reflection, as JSON deserializers use, can fill them.
 */
package com.hz.constantdelight.bean.response;

/**
 * The signed-in user's profile from user/appUserInfo, also kept in HzApp as JSON. gender 0 is
 * unknown and 1 male; birthday reads "yyyy年MM月dd日"; stature and weight are numbers as text.
 */
public class AppUserInfoResp {

    private String userId;
    private String nickName;
    private String photo;
    private String mobile;
    private int gender;
    private String birthday;
    /**
     * Kept as strings, so arithmetic on height or weight needs parsing, and an empty or null value
     * must be handled first.
     */
    private String stature;
    private String weight;
    private String briefIntroduction;
    /**
     * These ints have no initializer, so a field the source omits keeps Java's default of 0 and a
     * missing count reads as zero.
     */
    private int point;
    private int followsCount;
    private int fansCount;
    private int likeCount;
    /**
     * An int, not a boolean, so callers compare it with a number.
     */
    private int ifUnReadMessage;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getMobile() {
        return mobile;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getStature() {
        return stature;
    }

    public String getWeight() {
        return weight;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public int getPoint() {
        return point;
    }

    public int getFollowsCount() {
        return followsCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getIfUnReadMessage() {
        return ifUnReadMessage;
    }
}
