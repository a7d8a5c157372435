/*
 * String keys for Intent extras, shared by sending and receiving screens; each constant's value is
 * the literal key, so both sides must use the same constant.
 */
package com.hz.constantdelight.base;

public class IntentConstant {
    // 默认选中的tab
    public static final String DEFAULT_SELECT_TAB = "default_select_tab";

    //选择计划结束时间
    public static final String SELECT_END_TIME="select_end_time";

    //选择的日期列表
    public static final String SELECT_DATE_LIST="select_date_list";
    //计划内容ID
    public static final String PLAN_CONTENT_ID="plan_content_id";
    //推荐计划详情
    public static final String RECOMMOND_PLAN_DATA="recommond_plan_data";

    //设置模式
    public static final String SETTING_NUMBERS="setting_number";

    //跳转详情Id
    public static final String COMMIT_ID="commit_id";
    //跳转我的粉丝 关注
    public static final String FANS_OR_ATTENTION="fans_or_attention";
    //查看个人信息
    public static final String PERSONAL_ID="personal_id";
    //跳转课程视频
    public static final String VIDEO_URL="searcg_tab";
    //跳转所属计划
    public static final String PLAN_ID="plan_id";
    //跳转首页
    public static final String IS_FROM_MAIN="is_from_main";
    //跳转计划
    public static final String IS_FROM_PLAN= "is_from_plan";

    /**
     * Key for a live item's id.
     */
    public static final String LIVE_ID="live_id";

    /**
     * SUBJECT_INFO carries subject data and SUBJECT_ID its id, as separate extras.
     */
    public static final String SUBJECT_INFO="subject_info";
    public static final String SUBJECT_ID="subject_id";

    public static final String SEARCH_CONTENT="search_content";

    /**
     * SPORTS_REPORT_ID's key string is "sports_result_id", which does not match the constant's
     * name, so look up the value, not the name.
     */
    public static final String CHECK_POINT = "check_point";
    public static final String SPORTS_REPORT_ID = "sports_result_id";

    /**
     * Key names for phone, order and WeChat openid extras.
     */
    public static final String PHONE_NUMBER = "phone_number";
    public static final String ORDER_ID = "order_id";
    public static final String ORDER_STATUS = "order_status";
    public static final String WECHAT_OPENID = "wechat_openid";

    /**
     * Key telling the address screen whether it was opened from an order.
     */
    public static final String ADDRESS_IS_FROM_ORDER = "address_is_from_order";
    //地址信息数据
    public static final String ADDRESS_EDIT_MODLE = "address_mode";
    /**
     * Key for address data, separate from the ADDRESS_EDIT_MODLE mode key above.
     */
    public static final String ADDRESS_INFO = "address_info";
    //商品详情
    public static final String GOODS_ID = "goods_id";
    //货物详情
    public static final String GOODS_INFO = "goods_info";
    //web 页面打开
    public static final String WEB_URL = "web_url";
    /**
     * Key paired with WEB_URL for a web page's type.
     */
    public static final String WEB_YTPE = "web_type";
    /**
     * Key for a plan's position, alongside PLAN_INFO below.
     */
    public static final String CURRENT_PLAN_POSTION = "current_plan_postion";
    public static final String PLAN_INFO = "plan_info";


    //是否进入详情就全部打卡
    public static final String IS_FINISH_PLAN_ALL = "is_finish_plan_all";
    //是否进入详情需要打卡
    public static final String IS_NEED_POINT = "is_need_point";
    //当日打卡记录
    public static final String PLAN_SET_DATA_LIST = "plan_set_data_list";
    //当日是否已经打满卡
    public static final String IS_TODAY_POINT_FULL = "is_today_point_full";

    //当前运动信息
    public static final String SPORTS_INFO = "sports_info";
    //当前运动ID
    public static final String SPORTS_TYPE = "sports_type";
    /**
     * Key for sports points, alongside SPORTS_INFO and SPORTS_TYPE.
     */
    public static final String SPORTS_POINT = "sports_point";
    //运动完成标识
    public static final String SPORTS_TARGET_TYPE = "sports_target_type";
    //当前课程id
    public static final String THEME_CLASS_ID = "theme_class_id";
    //课程下的运动id
    public static final String THEME_SPORTS_ID = "theme_sport_id";
    /**
     * Key for the essay list type; EASSY_ID carries an essay id.
     */
    public static final String ESSAY_LIST_TYPE = "essay_list_type";
    public static final String EASSY_ID = "eassy_id";

    /**
     * Search type key, separate from the tab key below.
     */
    public static final String SEARCH_TYPE = "search_type";
    /**
     * Same key string "searcg_tab" as VIDEO_URL, so both constants read and write one extra in the
     * same Intent.
     */
    public static final String SEARCH_TAB = "searcg_tab";

    //加载类型
    public static final String LOADING_TYPE = "loading_type";

    //跳转屏屏推
    public static final String SCREEN_PUSH_TITLE = "screen_push_title";

    /**
     * Paired with SCREEN_PUSH_TITLE for the screen-push page.
     */
    public static final String SCREEN_PUSH_URL = "screen_push_url";

    /**
     * Key for user data passed to the edit screen.
     */
    public static final String USER_EDIT_INFO = "user_edit_info";
    //获取协议类型
    public static final String AGREEMENT_TYPE = "agreement_type";
    /**
     * Key for a download link.
     */
    public static final String DOWNLOAD_URL = "download_url";

    /**
     * Distinct from WEB_YTPE ("web_type"), so the two carry different extras.
     */
    public static final String WEB_ACTIVITY_TYPE = "web_activity_type";
}
