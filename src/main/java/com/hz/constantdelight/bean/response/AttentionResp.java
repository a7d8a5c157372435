/*
 * Wraps the followed-user entries; the list starts null and nothing here makes it empty, so
 * callers check it before iterating.
 */
package com.hz.constantdelight.bean.response;

import java.util.List;

/**
 * The users the signed-in user follows.
 */
public class AttentionResp {

    private List<FollowerDTOSBean> followerDTOS;

    public List<FollowerDTOSBean> getFollowerDTOS() {
        return followerDTOS;
    }

    /**
     * isFollowed 1: followed, 0: not followed.
     */
    public static class FollowerDTOSBean {
        private String followerId;
        private String followerName;
        private String followerPhoto;
        private int isFollowed;

        public String getFollowerId() {
            return followerId;
        }

        public String getFollowerName() {
            return followerName;
        }

        public String getFollowerPhoto() {
            return followerPhoto;
        }

        public int getIsFollowed() {
            return isFollowed;
        }

        /**
         * The only mutable field, letting a follow toggle update the held entry in place, e.g. 1
         * to 0 on unfollow, without a new response.
         */
        public void setIsFollowed(int isFollowed) {
            this.isFollowed = isFollowed;
        }
    }
}
