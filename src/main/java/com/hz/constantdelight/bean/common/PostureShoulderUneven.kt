/*
 * Plain mutable holder with the same three null-defaulting fields as the other posture classes.
 */
package com.hz.constantdelight.bean.common

class PostureShoulderUneven {
    var condition: List<Condition>? = null
    var disease: String? = null
    var proposal: String? = null

}
