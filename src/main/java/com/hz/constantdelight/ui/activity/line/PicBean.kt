/*
 * Holds one picture's url, file name and integer type.
 */
package com.hz.constantdelight.ui.activity.line

data class PicBean(
    var url:String?,
    var fileName:String?,//文件名称
    var type:Int
)
