/*
 * Same three null-initialised mutable fields as the other posture holders, with no generated
 * equals.
 */
package com.hz.constantdelight.bean.common

class PostureHeadTilt {
    var condition: List<Condition>? = null
    var disease: String? = null
    var proposal: String? = null
}
