/*
 * Holds one theme and its courses as private fields with accessors; unlike most responses here,
 * counts, flags and the course list have setters, so a screen can update the held object after a
 * like, collect or share and pass the same instance on.
 */
package com.hz.constantdelight.bean.response;

import java.util.List;

/**
 * A theme (topic) with its courses, from topiccourse/app/info. The detail screen posts it to its
 * fragments on "event_refresh_theme_sport_data".
 */
public class ThemeSportDetailResp {

    private int id;
    private String topicName;
    private String overview;
    private String tag;
    /**
     * Boxed, so an omitted value reads as null and unboxing it throws NullPointerException; the
     * three counts below are primitive and read as 0 instead.
     */
    private Integer participants;
    private String videoImg;
    private int likeCount;
    private int collectedCount;
    private int shareCount;
    private boolean liked;
    private boolean collected;
    private boolean shared;
    private List<CoursesBean> courses;

    public int getId() {
        return id;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getOverview() {
        return overview;
    }

    public String getTag() {
        return tag;
    }

    public Integer getParticipants() {
        return participants;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Plain assignment with no bounds: a caller that adds or subtracts one on a toggle must keep
     * it from going below 0 itself, e.g. 0 minus 1 stores -1.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCollectedCount() {
        return collectedCount;
    }

    public void setCollectedCount(int collectedCount) {
        this.collectedCount = collectedCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * Flag and count are separate fields with separate setters, so after a like both setLiked and
     * setLikeCount must be called to keep them in step.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public List<CoursesBean> getCourses() {
        return courses;
    }

    /**
     * Replaces the reference; the list passed in is not copied, so later changes to it show
     * through getCourses.
     */
    public void setCourses(List<CoursesBean> courses) {
        this.courses = courses;
    }

    /**
     * A course of the theme. duration is in seconds and calorie is a number as text. select is not
     * sent: the screens mark the course being shown.
     */
    public static class CoursesBean {
        /**
         * Boxed id and duration read as null when absent; the rest of the course is strings, so
         * numeric use of calorie needs parsing.
         */
        private Integer id;
        private String name;
        private String introduce;
        private String level;
        private String calorie;
        private Integer duration;
        private String coach;
        private String tag;
        private String gmtCreate;
        private String showImg;
        private String videoImg;
        private String video;
        private List<ImagesBean> videoDecomposes;
        /**
         * Starts false on every newly built course, so no course is marked until a screen sets
         * one.
         */
        private boolean select;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getLevel() {
            return level;
        }

        public String getCalorie() {
            return calorie;
        }

        public void setCalorie(String calorie) {
            this.calorie = calorie;
        }

        public Integer getDuration() {
            return duration;
        }

        /**
         * Whole seconds, e.g. 300 / 60 gives 5 minutes.
         */
        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public void setCoach(String coach) {
            this.coach = coach;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public String getShowImg() {
            return showImg;
        }

        public void setShowImg(String showImg) {
            this.showImg = showImg;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getVideo() {
            return video;
        }

        public List<ImagesBean> getVideoDecomposes() {
            return videoDecomposes;
        }

        /**
         * Replaces the clip list by reference, without copying.
         */
        public void setVideoDecomposes(List<ImagesBean> videoDecomposes) {
            this.videoDecomposes = videoDecomposes;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Only this course's flag changes; keeping a single selected course across the list means
         * clearing the others too.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * An action clip of the course. duration reads like "05:00".
         */
        public static class ImagesBean {
            /**
             * title, video and coverImage are plain strings, and duration is text too, unlike the
             * course's integer seconds, so the two need converting before they are compared.
             */
            private String title;
            private String video;
            private String coverImage;
            private String duration;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public String getDuration() {
                return duration;
            }
        }
    }
}
