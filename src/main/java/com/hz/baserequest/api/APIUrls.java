/*
 * Relative endpoint paths grouped by feature, shaped to fill the "{url}" placeholder of
 * BaseService methods, where encoded=true inserts each string exactly as written. As interface
 * fields, every entry is implicitly public static final, so each is a compile-time constant copied
 * into the classes that read it. Most paths start with a slash. Several also end with one, so any
 * text concatenated onto them becomes a final path segment.
 */
package com.hz.baserequest.api;

public interface APIUrls {

    /**
     * Paired with SEND_TEST_CODE: both sit under /api/open/ and differ only in their last segment.
     */
    String SEND_CODE = "/api/open/sendCode";//获取验证码
    String SEND_TEST_CODE = "/api/open/testSendCode";//获取测试验证码
    String LOGIN = "/api/open/codeCheck";//手机号登录
    String LOG_OUT = "/api/open/logout";//退出登录
    String JG_LOGIN = "/api/open/jgOnekeyLogin";//极光登录
    String ADDRESS_LIST = "/api/address/list";//查询地址列表
    String ADDRESS_SAVE = "/api/address/save";//添加地址
    String ADDRESS_EDIT = "/api/address/update";//编辑地址
    String ADDRESS_DELETE = "/api/address/delete";//删除地址
    String ADDRESS_SET_DEFAULT = "/api/address/updateDefaultAddress";//设置默认地址
    String ADDRESS_PROVINCE_LIST = "/api/chinaprovince/list";//省列表
    String ADDRESS_CITY_LIST = "/api/chinacity/list";//市列表
    String ADDRESS_COUNTY_LIST = "/api/chinacounty/list";//区县列表
    String ADDRESS_STREET_LIST = "/api/chinatown/list";//街道列表
    String UPLOAD_FILE = "/api/upload";//上传文件
    String USER_COMMONDITY_INFO = "/api/commodity/userCommodityInfo";//点击福利图片获取商品详情
    String UPLOAD_HEAD = "/api/uploadPortrait";//上传头像
    String WX_LOGIN = "/api/open/wxLogin";//微信登录
    String ATTENTION_LIST = "/api/follow/followerdList";//我关注的列表
    String FANS_LIST = "/api/follow/fansList";//我的粉丝列表
    String FANS_SAVE = "/api/follow/fansSave";//添加粉丝关注
    String FANS_CANCEL = "/api/follow/cancelFollow";//取消关注粉丝
    String FANS_DELETE = "/api/follow/deleteFans";//删除粉丝
    String COUPON_LIST = "/api/couponuser/app/list";//打卡优惠券列表
    String APP_USER_POINT = "/api/user/appUserPoint";//用户积分、勋章、格力贝
    String APP_UPDATE_USER = "/api/user/appUpdateUser";//更新用户信息
    String OTHER_USER_INFO = "/api/user/appViewOthersPersonalCenter";//查看他人个人中心
    String OPENING_ACTIVITY = "api/activity/app/openingRewardReceive";//开启礼包
    String COUPON_COUNT = "api/coupon/app/availableNum";//优惠券数量
    /**
     * Identical string to VERSION_UPDATA further down, so both constants reach one endpoint. If
     * both stay in use, a path change to one must be copied to the other.
     */
    String LASTEST_VERSION = "/api/version/latestVersion";//判断最新版本
    String NOTICE_READ = "/api/notice/noticeRead";//已读信息
    String NOTICE_READ_ALL = "/api/notice/readAll";//全部已读
    /**
     * Trailing slash: text appended to it forms the last path segment. Because BaseService's paths
     * are encoded=true, that text is passed unescaped and must already be URL-safe.
     */
    String NOTICE_INFO = "/api/notice/info/";//消息详情
    String APP_UNREAD_COUNT = "/api/notice/appUnReadCount";//读取信息未读数量
    String APP_NOTICE_LIST = "/api/notice/appNoticeList";//消息列表
    String APP_USER_INFO = "/api/user/appUserInfo";//根据用户id查询用户信息
    String PERSONAL_DYNAMIC = "/api/sportsdetail/list";//个人动态详情
    String PERSONAL_PLAN = "/api/trainingplan/appPlanList";//个人计划列表
    String SPORTS_DATA = "/api/trainingplan/dynamic";//动态信息
    String GOODS_SAVE = "/api/commodityorder/save";//购买商品
    String SIGN_OR_RESIGN = "/api/signin/save";//签到补签
    String PERSONAL_CLASS = "/api/course/appCourseList";//进行中和未进行的课程
    String ADD_BROWSER = "/api/course/addBrowseNum";//增加课程浏览量
    String QUESTION_NAIRE = "/api/open/questionnaire";//体测问卷
    String GOODS_LIST = "/api/commodity/userList";//进行商品列表
    String ORDER_LIST = "/api/commodityorder/userOrderList";//订单列表
    String ORDER_DETAIL = "/api/commodityorder/userOrderInfo";//订单详情
    String ORDER_CANCEL = "/api/commodityorder/cancelOrder";//取消订单
    String SIGN_DATA = "/api/signin/fourWeekSign";//签到个数
    String GAME_LIST = "/api/aigame/listApp";//游戏列表
    /**
     * Ends with a slash like NOTICE_INFO, so it is a complete path only once a segment is
     * appended.
     */
    String GAME_DETAIL = "/api/aigame/infoApp/";//获取游戏详情
    /**
     * Same trailing-slash form, but under aigamerecords, while GAME_DETAIL sits under aigame.
     */
    String GAME_RANK_LIST = "/api/aigamerecords/rankingList/";//游戏排名
    String GAME_STATISTICS = "/api/aigame/addNumberOfParticipants";//增加游戏参与人数
    String SPORTS_LIST = "/api/topiccourse/app/list";//主题课程列表
    String THEME_SPORTS_DETAIL = "/api/topiccourse/app/info";//主题课程详情
    /**
     * Same string as SPORT_ACTION_SAVE, so both constants call one endpoint under
     * /api/businessaction/.
     */
    String SPORTS_ACTION = "/api/businessaction/actionSave";//点赞动作
    String RANK_LIST = "/api/trainingrecords/rankingListPhone";//运动排名列表
    String SPORT_DATA = "/api/user/sprotData";//运动概述
    String NEW_RUN = "/api/trainingrun/save";//保存跑步记录
    String UPDATA_RUNNING = "/api/trainingrun/update";//更新跑步记录
    String CHECK_RUNNING = "/api/trainingrun/abnormalEnd";//检测跑步状态
    String GET_RUNNING = "/api/trainingrun/laster";//最新一条跑步记录
    String SPORT_ACTION_SAVE = "/api/businessaction/actionSave";//运动点赞
    String RECOMMEND_PLAN = "/api/trainingplan/recommendPlan";//推荐计划
    String MYPLAN_LIST = "/api/trainingplan/definedList";//我的计划列表
    String ADD_FOLLOW_TRAINING = "/api/topiccourse/addExerciseTimes";//添加主题课程跟练
    String PLAN_UNFINISH_COUNT = "/api/trainingplan/unfinishedCount";//获取未完成计划数量
    String START_PLAN = "/api/trainingplan/startPlan";//开始计划
    String PLAN_DETAIL = "/api/trainingplan/info";//计划详情
    String FINISH_PLAN = "/api/trainingplan/overPlan";//中止计划
    String SUBMIT_PLAN_RESULT = "/api/trainingplan/submitPlan";//计划结果提交
    String CANCELLATION_ACCOUNT = "/api/feedback/cancellationAccount";//账号注销
    String FEEDBACK_SAVE = "/api/feedback/save";//意见反馈
    String GET_HOT_ACTIVITY_LIST = "/api/businessaction/appIndexV2";//热门活动
    String GET_BANNER_VIDEO_LIST = "/api/course/appHostCourseListV2";//首页轮播视频
    /**
     * The three physique paths ending in a slash (this one, GET_PHYSIQUE_RECOMMEND_LESSON and
     * GET_PHYSIQUE_REPORT_DATA) all live under corporealsideuserreportUs and need a segment
     * appended.
     */
    String GET_PHYSIQUE_RECOMMEND_TEST = "/api/corporealsideuserreportUs/selectTestProjectList/";//获取推荐体测项目
    String PHYSIQUE_ASS_PROJECT_LIST = "/api/corporealsideuserreportUs/selectTestHomePageProjectList";//获取体测项目rank
    String PHYSIQUE_CALCULATE_INFO = "/api/corporealsideuserreportUs/calculatePhysicalIndicatorInformation";//计算体测数据
    String GET_PHYSIQUE_BODY_DATA = "/api/corporealsideuserreportUs/selectBodyData";//获取体测身体数据
    String PHYSIQUE_SUBMIT_DATA = "/api/corporealsideuserreportUs/submitTestData";//提交体测数据
    /**
     * Goes to againVideoDetection under corporealsideuserscheduleUs, not to the report group's
     * submitTestData used by PHYSIQUE_SUBMIT_DATA.
     */
    String PHYSIQUE_SUBMIT_DATA_AGAIN = "/api/corporealsideuserscheduleUs/againVideoDetection";//提交体测数据
    String GET_PHYSIQUE_RECOMMEND_LESSON = "/api/corporealsideuserreportUs/selectTestCourseList/";//获取体测推荐课程
    String GET_PHYSIQUE_REPORT_DATA = "/api/corporealsideuserreportUs/selectTestReport/";//获取体测报告详情
    String SUBMIT_COURSE = "/api/trainingrecords/submitCourse";//运动课程提交
    String SUBMIT_RESULT = "/api/trainingrecords/submitSubject";//主题运动提交
    /**
     * Under trainingrecordsUs, unlike the neighbouring trainingrecords paths without the Us
     * suffix.
     */
    String MY_SPORT_LIST = "/api/trainingrecordsUs/myList";
    /**
     * REPORT_DETAIL and SPORT_RESPORT name the same trainingrecords/info path. This one has a
     * trailing slash for an appended segment; SPORT_RESPORT has none.
     */
    String REPORT_DETAIL = "/api/trainingrecords/info/";
    String ARTICLE_ACTION = "/api/article/articleAction";//文章点赞和分享
    String SPORT_RESPORT = "/api/trainingrecords/info";//运动报告

    String GET_AGREEMENT_AND_POLICY = "/api/open/getAgreementAndPolicy";//获取协议/政策
    String GET_STORE_LOCATION = "/api/open/storeInformationList";//门店位置信息
    /**
     * Sits directly under /api/, like UPLOAD_FILE, UPLOAD_HEAD and UPLOAD_VIDEOS, rather than
     * inside a feature folder.
     */
    String GET_OSS_CREDENTIAL = "/api/getCredentials";//获取OSS凭证
    // 直播动态
    String LIVE_LIST = "/api/livestreaming/app/list";
    /**
     * LIVE_TOP_BANNER lacks the app segment used by LIVE_LIST. LIVE_DETAIL ends with a slash for
     * an appended segment.
     */
    String LIVE_TOP_BANNER = "/api/livestreaming/liveBanner";
    String LIVE_DETAIL = "/api/livestreaming/info/";

    //评论
    String LINE_COMMENT_LIKE = "/api/communitydynamiccommentlike/like";
    String LINE_COMMENT_UNLIKE = "/api/communitydynamiccommentlike/cancelLike";

    String TODAY_CALORIE = "/api/trainingrecords/todayCalorie";//今日卡路里数目
    String GET_NOTIFY_MENU_CONFIG = "/api/user/getIfAcceptMsgUnfollowUser";//获取是否接受未关注用户消息配置
    String UPDATE_NOTIFY_MENU_CONFIG = "/api/user/updateIfAcceptMsgUnfollowUser";//更新消息配置
    String DELETE_SPORT_ITEM = "/api/trainingrecords/delete";
    //动态
    String LINE_LIST = "/api/communitydynamicUs/list";
    String MY_LINE_LIST = "/api/communitydynamicUs/myList";//我的动态列表
    String OTHER_LINE_LIST = "/api/communitydynamicUs/otherList";
    /**
     * Trailing slash again; the other community paths in this block end without one.
     */
    String LINE_DETAIL = "/api/communitydynamicUs/info/";
    String LINE_COMMENT_LIST = "/api/communitydynamiccomment/listApp";
    String LINE_LIKE = "/api/communitydynamiclikeUs/like";
    String LINE_CANCEL_LIKE = "/api/communitydynamiclikeUs/cancelLike";
    String PUBLISH_LINE = "/api/communitydynamicUs/release";
    String DELETE_LINE = "/api/communitydynamicUs/userDelete";

    /**
     * Post and comment complaints go to separate report groups, communitydynamicreportUs and
     * communitydynamiccommentreport, each ending in submit.
     */
    String LINE_COMPLAINT = "/api/communitydynamicreportUs/submit";//动态举报
    String COMMENT_COMPLAINT = "/api/communitydynamiccommentreport/submit";//动态评论举报
    String NOTICE_DELETE = "/api/notice/noticeDelete";

    String CREATE_NEW_PLAN = "/api/trainingplan/saveDefinedPlan";//创建新计划
    String JOIN_PLAN = "/api/trainingplan/joinPlan";//加入计划
    String PLAN_DELETE = "/api/trainingplan/delete";//删除计划
    String SYSTEM_MSG_LIST = "/api/systemmessageUs/list";//系统消息列表
    String LINE_RECOMMEND_LIST = "/api/communitydynamicUs/recommendOrFollowUserList";//推荐用户列表
    String LINE_MSG_LIST = "/api/communitydynamicmessageUs/list";//动态通知列表
    String REDA_MSG = "/api/communitydynamicmessageUs/read";//单条动态通知已读，通过 id 确认那条已读
    String DELETE_LINE_MSG = "/api/communitydynamicmessageUs/delete";//删除动态通知
    String UNREDA_MSG_COUNT = "/api/communitydynamicmessageUs/unreadCount";//动态通知未读数量
    String LINE_HOME_LIST = "/api/communitydynamicUs/homePageList";//动态主页列表
    /**
     * Despite the SYSTEM_MSG prefix, this path is in the communitydynamicmessageUs group with
     * LINE_MSG_LIST, not in systemmessageUs like SYSTEM_MSG_LIST.
     */
    String SYSTEM_MSG_READ_ALL = "/api/communitydynamicmessageUs/readAll";//未读消息置为已读

    /**
     * The three search paths share /api/businessaction/ with the activity and like endpoints.
     * Saving and deleting search history go to /api/searchrecords/ instead.
     */
    String COLLECT_SEARCH = "/api/businessaction/collectSearch";
    String SEARCH_INDEX = "/api/businessaction/indexSearch";
    String SEARCH = "/api/businessaction/searchResult";//搜索结果
    String SEARCH_HISTROY_SAVE = "/api/searchrecords/save";
    String DELETE_SEARCH_HISTROY = "/api/searchrecords/deleteKeywords";
    /**
     * Both writeOff paths are under coupon/app, as is COUPON_COUNT, separate from the
     * couponuser/app group used by COUPON_LIST.
     */
    String COUPON_USED_RECORDS = "/api/coupon/app/writeOffList";
    String COUPON_CHECK = "/api/coupon/app/writeOff";
    /**
     * Both wednesday paths are under /api/activityUs/, as is CHECK_ACTIVITY. OPENING_ACTIVITY uses
     * activity without the Us suffix.
     */
    String GET_WEDNESDAY_SPORT_DETAIL = "/api/activityUs/wednesdayInfo";
    String GET_ACTIVITY_REWARD = "/api/activityUs/wednesdayReceive";
    String GET_ALERT_CONFIG = "/api/popup-config/showList";
    String CHECK_ACTIVITY = "/api/activityUs/activityListInfo";

    /**
     * Trailing slash; COURSE_INFO is the only course path here that ends with one.
     */
    String COURSE_INFO = "/api/course/info/";
    String BANNER_LIST = "/api/advertisement/commodityBannerList";
    String ADD_COMMENT = "/api/communitydynamiccomment/saveApp";//评论
    String DELETE_COMMENT = "/api/communitydynamiccomment/deleteApp";//删除评论

    String GAME_FEED_BACK = "/api/aigamefeedback/save";//体感游戏反馈
    String APP_INDEX = "/api/businessaction/appIndex";//根据条件获取活动列表

    String START_STATUS = "/api/communitydynamicUs/userFollowStatus";//用户是否关注标记关注

    String CONTINUOUS_SIGN_DAY = "/api/signin/continuousSignDay";

    String SHARE = "/api/trainingplan/share";//学习计划分享
    String DOWNLOAD_COUNT = "/api/appchanneldownloadrecord/save";//app下载记录
    String EASSY_LIST = "/api/article/listByPhone";//科学文章列表
    String EASSY_DETAIL = "/api/article/infoPhone";//科学文章详情
    String UPDATE_GUIDER = "/api/user/guidePageComplete";//更新已经引导页
    String VERSION_UPDATA = "/api/version/latestVersion";//更新检测
    String UPLOAD_VIDEOS = "/api/uploadVideos";//上传视频
    String TRAIN_TERMINAL = "/api/corporealsideuserscheduleUs/courseStop";//体测中断
    /**
     * Trailing slash, unlike the other corporealsideuserscheduleUs paths such as TRAIN_TERMINAL
     * and GET_TRAIN_PROGRESS_INFO.
     */
    String GET_TRAIN_RESULT = "/api/corporealsideuserscheduleUs/trainingResults/";//获取体测结果
    /**
     * Report-group counterpart of PHYSIQUE_SUBMIT_DATA_AGAIN, whose path lives in the schedule
     * group instead.
     */
    String PHYSIQUE_SUBMIT_TEST_DATA_AGAIN = "/api/corporealsideuserreportUs/submitTestDataAndCourseStop";
    String GET_TRAIN_PROGRESS_INFO = "/api/corporealsideuserscheduleUs/progressInfo";//中断时进度信息
    String GET_JUNIOR_EXAM_DETAIL = "/api/introduce-config/info";//获取中考介绍详情
    String GET_BODY_DETECTION_DATA = "/api/corporealsideuserscheduleUs/getVideoDetectionIndicators";//获取体测身体数据
    /**
     * SUBJECT_DETAIL takes an appended segment; SUBJECT_LIST and APP_RANK_SUBJECT_LIST are
     * complete paths in the same trainingsubject group.
     */
    String SUBJECT_DETAIL = "/api/trainingsubject/info/";
    String SUBJECT_LIST = "/api/trainingsubject/findAll";
    String APP_RANK_SUBJECT_LIST = "/api/trainingsubject/appRankingSubjectList";
    String GET_JUNIOR_EXAM_DATA = "/api/open/middleSchoolCorporealSideDetails";//获取中间视频测试详情
    /**
     * Sits under /api/address/ with the other address paths.
     */
    String GET_DEFAULT_ADDRESS = "/api/address/defaultAddrss";

}
