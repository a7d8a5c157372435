/*
 * Holds a user's profile, account and session data as public string fields, plus two int flags.
 * toString lists every field by name but prints '***' for password, salt and token, so the string
 * form never carries their values. All other values, including mobile, email and certificateNo,
 * appear as stored.
 */
package com.hz.constantdelight.bean.response;

public class UserInfoResp {
        public String address;
        public String avatarUrl;
        public String birthday;
        public String censusRegister;
        public String certificateNo;
        public String certificateType;
        public String clientId;
        public String createUser;
        public String email;
        public String gender;
        public String gmtCreate;
        public String gmtModified;
        public String height;
        public String id;
        public String isPhotoUpdate;
        public String isValid;
        public String mobile;
        public String modifyUser;
        public String nickname;
        public String openId;
        public String orgId;
        public String orgName;
        public String password;
        public String perms;
        public String photo;
        public String realname;
        public String remark;
        public String roleName;
        public String salt;
        public String schoolNo;
        public String tenantId;
        public String type;
        public String userId;
        public String username;
        public String weight;
        public String token;
        /**
         * questionNaire and isGuidePage are ints, so they read 0 when the response omits them,
         * unlike the string fields, which stay null.
         */
        public int questionNaire;
        public int isGuidePage;

        /**
         * Fields are listed by hand in declaration order, so a new field must be added here as
         * well. A new sensitive field should be written as a fixed '***' literal like password
         * rather than concatenated.
         */
        @Override
        public String toString() {
                // String fields are wrapped in single quotes, so an unset value prints as 'null',
                // while the two int fields are printed bare. For example, password="x" still
                // yields password='***'.
                return "UserInfoResp{" +
                        "address='" + address + '\'' +
                        ", avatarUrl='" + avatarUrl + '\'' +
                        ", birthday='" + birthday + '\'' +
                        ", censusRegister='" + censusRegister + '\'' +
                        ", certificateNo='" + certificateNo + '\'' +
                        ", certificateType='" + certificateType + '\'' +
                        ", clientId='" + clientId + '\'' +
                        ", createUser='" + createUser + '\'' +
                        ", email='" + email + '\'' +
                        ", gender='" + gender + '\'' +
                        ", gmtCreate='" + gmtCreate + '\'' +
                        ", gmtModified='" + gmtModified + '\'' +
                        ", height='" + height + '\'' +
                        ", id='" + id + '\'' +
                        ", isPhotoUpdate='" + isPhotoUpdate + '\'' +
                        ", isValid='" + isValid + '\'' +
                        ", mobile='" + mobile + '\'' +
                        ", modifyUser='" + modifyUser + '\'' +
                        ", nickname='" + nickname + '\'' +
                        ", openId='" + openId + '\'' +
                        ", orgId='" + orgId + '\'' +
                        ", orgName='" + orgName + '\'' +
                        ", password='***'" +
                        ", perms='" + perms + '\'' +
                        ", photo='" + photo + '\'' +
                        ", realname='" + realname + '\'' +
                        ", remark='" + remark + '\'' +
                        ", roleName='" + roleName + '\'' +
                        ", salt='***'" +
                        ", schoolNo='" + schoolNo + '\'' +
                        ", tenantId='" + tenantId + '\'' +
                        ", type='" + type + '\'' +
                        ", userId='" + userId + '\'' +
                        ", username='" + username + '\'' +
                        ", weight='" + weight + '\'' +
                        ", token='***'" +
                        ", questionNaire=" + questionNaire +
                        ", isGuidePage=" + isGuidePage +
                        '}';
        }
}
