package com.pridadex.trainai.utils

import android.graphics.RectF

object RotateUtils {
    /**
     * 镜像矩形框
     *
     * @param rect 矩形框
     * @param useWidth 功能宽度
     * @param scaleRate 缩放比例
     */
    fun mirrorRectF(rect: RectF, useWidth: Int, scaleRate: Float? = 1f): RectF {
        // A null scaleRate throws here. Each x becomes useWidth - x*scale and left/right swap, so
        // width 100 with a rect from 10 to 30 gives 70 to 90.
        val scale = scaleRate!!
        return RectF(
            useWidth - rect.right * scale,
            rect.top * scale,
            useWidth - rect.left * scale,
            rect.bottom * scale
        )
    }
}
