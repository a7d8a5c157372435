/*
 * Extends PageBaseResp with a list of ListBean rows; each row gives one user's identity, level,
 * training time and a numeric (double) calorie value.
 */
package com.hz.constantdelight.bean.response;

import java.util.List;

public class RankListResp extends PageBaseResp {

    public List<ListBean> list;
    public static class ListBean {

        public String nickname;
        public String photo;
        public String level;
        public double calorie;
        public String mobile;
        public String realName;
        public String ipAddress;
        public String trainingTime;
        public String userId;

    }
}
