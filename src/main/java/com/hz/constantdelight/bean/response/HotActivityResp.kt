package com.hz.constantdelight.bean.response

import com.hz.constantdelight.bean.common.HotActivityData

/**
 * @description :  精彩活动响应数据
 */
data class HotActivityResp(
    var appAdvertisementRespList: ArrayList<HotActivityData>?
)
