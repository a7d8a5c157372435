/*
 * Groups search results by kind into seven paged holders, each extending PageBaseResp with a list
 * of one bean type. Every bean implements IItemType and answers getItemType with its own code from
 * the constants at the end of the class. Beans of different kinds can therefore sit in one list
 * and still be told apart by that code. Most beans share the showImg, name, tag and id fields;
 * SubjectBean carries fewer fields, UserBean adds fansCount and CourseBean adds topicId.
 */
package com.hz.constantdelight.bean.response;

import com.hz.baserequest.constant.IItemType;

import java.util.List;

public class SearchResultResp {

    /**
     * Each group is a separate object that stays null when the response omits its key, so check it
     * before reading its list.
     */
    public SubjectList subjectList;
    public UserList userList;
    public PlanList planList;
    public CourseList courseList;
    public CommodityList commodityList;
    public ArticleList articleList;
    public ActivitiesArticleList activitiesArticleList;

    /**
     * Each holder below adds only a typed list to what PageBaseResp provides; the list's element
     * type decides which bean Gson builds for each entry.
     */
    public static class ActivitiesArticleList extends PageBaseResp {
        public List<ActivitiesArticleBean> list;
    }

    public static class ArticleList extends PageBaseResp {
        public List<ArticleListBean> list;
    }

    public static class CommodityList extends PageBaseResp {
        public List<CommodityBean> list;
    }

    public static class CourseList extends PageBaseResp {
        public List<CourseBean> list;
    }

    public static class PlanList extends PageBaseResp {
        public List<PlanBean> list;
    }

    public static class UserList extends PageBaseResp {
        public List<UserBean> list;
    }

    public static class SubjectList extends PageBaseResp {
        public List<SubjectBean> list;
    }

    /**
     * The only bean without a tag string; its tags come only through tagList.
     */
    public static class SubjectBean implements IItemType {

        /**
         * Returns the subject code. This value must stay distinct from the other beans' codes, or
         * the two kinds can no longer be told apart.
         */
        @Override
        public int getItemType() {
            return CUS_ITEM_TYPE_SUBJECT;
        }

        public String name;

        public String calorie;
        public String participants;
        public String showImg;
        public String id;
        public List<String> tagList;

    }

    public static class UserBean implements IItemType {

        @Override
        public int getItemType() {
            return CUS_ITEM_TYPE_USER;
        }

        public String showImg;
        public String name;
        public String tag;
        public String id;
        public String planCreateUser; //专属计划创建人
        public String redeem;//兑换 当为用户时：0为未兑换的用户，1为已兑换的用户
        public String calorie;
        public String participants;// 测量 参与人数
        public List<String> tagList;
        public int isEndTime;// 0未到期 1已到期

        /**
         * fansCount appears only in UserBean among these beans.
         */
        public int fansCount;
        public int isDefined;//专属计划
        public String gmtCreate;
        public String endTime;// 到期时间
    }

    /**
     * Has exactly the same fields as CommodityBean, ArticleListBean and ActivitiesArticleBean; the
     * four differ only in the code getItemType returns.
     */
    public static class PlanBean implements IItemType {

        @Override
        public int getItemType() {
            return CUS_ITEM_TYPE_PLAN;
        }

        public String showImg;
        public String name;
        public String tag;
        public String id;
        public String planCreateUser; //专属计划创建人
        public String redeem;//兑换 当为用户时：0为未兑换的用户，1为已兑换的用户
        public String calorie;
        public String participants;// 测量 参与人数
        public String gmtCreate;
        public List<String> tagList;

        public int isEndTime;// 0未到期 1已到期
        public int isDefined;//专属计划
        public String endTime;// 到期时间
    }

    /**
     * Has the same fields as PlanBean plus topicId, which the other beans lack.
     */
    public static class CourseBean implements IItemType {

        @Override
        public int getItemType() {
            return CUS_ITEM_TYPE_COURSE;
        }

        public String showImg;
        public String name;
        public String tag;
        public String id;
        public String planCreateUser; //专属计划创建人
        public String redeem;//兑换 当为用户时：0为未兑换的用户，1为已兑换的用户
        public String calorie;
        public String participants;// 测量 参与人数
        public String gmtCreate;
        public List<String> tagList;

        public int isEndTime;// 0未到期 1已到期
        public int isDefined;//专属计划
        public String endTime;// 到期时间

        public String topicId;//话题ID 只针对训练课有
    }

    public static class CommodityBean implements IItemType {
        @Override
        public int getItemType() {
            return CUS_ITEM_TYPE_COMMODITY;
        }

        public String showImg;
        public String name;
        public String tag;
        public String id;
        public String planCreateUser; //专属计划创建人
        public String redeem;//兑换 当为用户时：0为未兑换的用户，1为已兑换的用户
        public String calorie;
        public String participants;// 测量 参与人数
        public String gmtCreate;
        public List<String> tagList;

        public int isEndTime;// 0未到期 1已到期
        public int isDefined;//专属计划
        public String endTime;// 到期时间
    }

    public static class ArticleListBean implements IItemType {
        @Override
        public int getItemType() {
            // The article and activities-article beans are identical apart from this code (104
            // versus 103).
            return CUS_ITEM_TYPE_ARTICLE;
        }

        public String showImg;
        public String name;
        public String tag;
        public String id;
        public String planCreateUser; //专属计划创建人
        public String redeem;//兑换 当为用户时：0为未兑换的用户，1为已兑换的用户
        public String calorie;
        public String participants;// 测量 参与人数
        public String gmtCreate;
        public List<String> tagList;

        public int isEndTime;// 0未到期 1已到期
        public int isDefined;//专属计划
        public String endTime;// 到期时间
    }

    public static class ActivitiesArticleBean implements IItemType {
        @Override
        public int getItemType() {
            return CUS_ITEM_TYPE_ACTIVITIES_ARTICLE;
        }

        public String showImg;
        public String name;
        public String tag;
        public String id;
        public String planCreateUser; //专属计划创建人
        public String redeem;//兑换 当为用户时：0为未兑换的用户，1为已兑换的用户
        public String calorie;
        public String participants;// 测量 参与人数
        public String gmtCreate;
        public List<String> tagList;

        public int isEndTime;// 0未到期 1已到期
        public int isDefined;//专属计划
        public String endTime;// 到期时间
    }
    /**
     * Item-type codes: seven values, none equal to another, so each bean kind maps to one code. A
     * new kind needs a new unused value here and a getItemType that returns it.
     */
    public static final int CUS_ITEM_TYPE_SUBJECT = 108;
    public static final int CUS_ITEM_TYPE_USER = 106;
    public static final int CUS_ITEM_TYPE_PLAN = 102;
    public static final int CUS_ITEM_TYPE_COURSE = 101;
    public static final int CUS_ITEM_TYPE_ARTICLE = 104;
    public static final int CUS_ITEM_TYPE_ACTIVITIES_ARTICLE = 103;
    public static final int CUS_ITEM_TYPE_COMMODITY = 105;

}
