/*
 * Wraps the fan entries in a list that starts null; entries are read through getters, and only the
 * follow-back flag can be changed.
 */
package com.hz.constantdelight.bean.response;

import java.util.List;

/**
 * The users who follow the signed-in user.
 */
public class FansResp {

    private List<FollowFansDTOSBean> followFansDTOS;

    public List<FollowFansDTOSBean> getFollowFansDTOS() {
        return followFansDTOS;
    }

    /**
     * isFollowedByUser 0 means the user does not follow this fan back; isUnregistered 1 marks a
     * deleted account.
     */
    public static class FollowFansDTOSBean {
        private String followerId;
        private String followerName;
        private String followerPhoto;
        private int isFollowedByUser;
        private int isUnregistered;

        public String getFollowerId() {
            return followerId;
        }

        public String getFollowerName() {
            return followerName;
        }

        public String getFollowerPhoto() {
            return followerPhoto;
        }

        public int getIsFollowedByUser() {
            return isFollowedByUser;
        }

        /**
         * Lets a follow-back toggle update the held entry in place, e.g. 0 to 1 after following
         * the fan, without reloading the list.
         */
        public void setIsFollowedByUser(int isFollowedByUser) {
            this.isFollowedByUser = isFollowedByUser;
        }

        /**
         * Read-only, so a deleted account's flag cannot be changed here.
         */
        public int getIsUnregistered() {
            return isUnregistered;
        }
    }
}
