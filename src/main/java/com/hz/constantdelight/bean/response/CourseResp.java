/*
 * Read-only course detail: fields are private, with getters only and no constructor, so a
 * reflective deserializer fills them and callers just read.
 */
package com.hz.constantdelight.bean.response;

import java.util.List;

/**
 * A single course from course/info. duration is in seconds.
 */
public class CourseResp {

    /**
     * Boxed types, so a key the response omits reads as null rather than 0; unboxing such a getter
     * result throws NullPointerException.
     */
    private Integer id;
    private Integer topicId;
    private String name;
    private String tag;
    private String level;
    private Integer participants;
    private String introduce;
    private String video;
    private String showImg;
    private Double calorie;
    private String coach;
    private String gmtCreate;
    /**
     * Whole seconds: 150 is 2 minutes 30 seconds, as 150 / 60 = 2 and 150 % 60 = 30.
     */
    private Integer duration;
    /**
     * Null if omitted, so check it before iterating the clips.
     */
    private List<VideoDecomposesDTO> videoDecomposes;

    public Integer getId() {
        return id;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getLevel() {
        return level;
    }

    public Integer getParticipants() {
        return participants;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getVideo() {
        return video;
    }

    public String getShowImg() {
        return showImg;
    }

    public Double getCalorie() {
        return calorie;
    }

    public String getCoach() {
        return coach;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public Integer getDuration() {
        return duration;
    }

    public List<VideoDecomposesDTO> getVideoDecomposes() {
        return videoDecomposes;
    }

    /**
     * One action clip of the course.
     */
    public static class VideoDecomposesDTO {
        /**
         * Each clip carries only its title and video address, both read-only.
         */
        private String title;
        private String video;

        public String getTitle() {
            return title;
        }

        public String getVideo() {
            return video;
        }
    }
}
