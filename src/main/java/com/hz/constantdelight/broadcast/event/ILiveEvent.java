/*
 * Holds string keys that name app-wide events. As interface fields they are implicitly public
 * static final, so any class can refer to them as ILiveEvent constants and compare received event
 * names against them. Every value here differs from the others, so string equality picks out
 * exactly one event. Values do not always mirror the constant names, for example EVENT_SWTICH_TAB
 * holds event_switch_type, so senders and receivers should both use the constant rather than a
 * string typed from its name.
 */
package com.hz.constantdelight.broadcast.event;

public interface ILiveEvent {



    /**
     * 切换TAB
     */
    String EVENT_CHANGE_TAB = "event_change_tab";

    /**
     * 切换运动TAB
     */
    String EVENT_CHANGE_SPORTS_TAB = "event_change_sports_tab";

    /**
     * 关闭姿势设置页面
     */
    String EVENT_CLOSE_POSE_SET = "event_close_pose_set";

    /**
     * 关闭排行榜
     */
    String EVENT_CLOSE_RANK = "event_close_rank";

    /**
     * 我的搜索
     */
    String EVENT_MINE_SEARCH = "event_mine_search";

    /**
     * 我的个人信息
     */
    String EVENT_PERSONAL_INFO = "event_personal_info";

    /**
     * 训练计划创建完成
     */
    String EVENT_PLAN_CREATE_COMPLETE = "event_plan_create_complete";

    /**
     * 播放视频
     */
    String EVENT_PLAY_VIDEO = "event_play_video";

    /**
     * 刷新计划列表
     */
    String EVENT_REFRESH_PLAN_INDEX = "event_refresh_plan_index";

    /**
     * 刷新订单列表
     */
    String EVENT_REFRESH_ORDER_LIST = "event_refresh_order_list";

    /**
     * resize屏幕重置
     */
    String EVENT_RESIZE="event_resize";

    /**
     * tab切换
     */
    String EVENT_TAB_CHANGE = "event_tab_change";

    /**
     * 用户未找到
     */
    String USER_NOT_FOUND = "user_not_fond";

    /**
     * 用户支付完成
     */
    String USER_PAY_FINISH = "user_pay_finish";
    /**
     * 默认收货地址使用事件
     */
    String EVENT_RETURN_DEFAULT_ADDRESS = "event_return_default_address";
    /**
     * 退货商品列表
     */
    String EVENT_RETURN_GOODS_LIST = "event_return_goods_list";
    /**
     * 网络状态变化
     */
    String EVENT_NETWORK_CHANGED = "event_network_changed";
    /**
     * 切换类型
     */
    String EVENT_SWTICH_TAB = "event_switch_type";

    /**
     * 刷新主题运动数据
     */
    String EVENT_REFRESH_THEME_SPORT_DATA = "event_refresh_theme_sport_data";

    // 发布动态完成
    String LINE_PUBLISH_FINISH = "line_publish_finish";

    String LINE_ACTION_EVENT = "line_action_event";
}
