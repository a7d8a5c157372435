package com.hz.constantdelight.utils

import android.content.Context
import com.hz.constantdelight.widget.DateSelectPop
import com.hz.constantdelight.widget.DoubleScrollSelectPop
import com.hz.constantdelight.widget.ScrollSelectPop
import com.lxj.xpopup.XPopup

/**
 * Builds XPopup scroll pickers and their option lists.
 */
object ScrollSelectUtils {

    /**
     * 显示滑动选择弹窗
     */
    fun showScrollPop(
        context: Context,
        list: ArrayList<String>,
        title: String = "",
        oldData: String,
        callback: (item: String) -> Unit
    ) {
        (XPopup.Builder(context).asCustom(ScrollSelectPop(context)) as ScrollSelectPop).let {
            it.setData(list,title, oldData, callback)
            it.show()
        }
    }

    /**
     * Unlike showScrollPop, title is passed to setData first. The callback returns two values
     * named height and weight.
     */
    fun showDoubleScrollPop(
        context: Context,
        title: String = "",
        list: ArrayList<String>,
        oldData: String,
        list2: ArrayList<String>,
        oldData2: String,
        callback: (height: String,weight: String) -> Unit
    ) {
        (XPopup.Builder(context).asCustom(DoubleScrollSelectPop(context)) as DoubleScrollSelectPop).let {
            it.setData(title,list, oldData, list2,oldData2, callback)
            it.show()
        }
    }

    /**
     * 显示日期滑动选择弹窗
     */
    fun showScrollTimePop(
        context: Context,
        oldData: String,
        callback: (item: String) -> Unit
    ) {
        (XPopup.Builder(context).asCustom(DateSelectPop(context)) as DateSelectPop).let {
            // The year range is fixed at 1946 and 2018, not computed from the current date.
            it.setSelectRange(1946, 2018)
            it.show()
            it.setSelectDate(null, callback)
        }

    }

    fun getHeightData():ArrayList<String>{
        val data = ArrayList<String>()
        // 100..230 is inclusive: 131 entries, "100" to "230".
        for (i in 100..230) {
            data.add("$i")
        }
        return data
    }

    fun getWeightData():ArrayList<String>{
        val data = ArrayList<String>()
        // 20..200 is inclusive: 181 entries.
        for (i in 20..200) {
            data.add("$i")
        }
        return data

    }
    fun getUnitData():ArrayList<String>{
        val data = ArrayList<String>()
        // Ten suffix entries starting with a dot, ".0kg" to ".9kg".
        for (i in 0..9) {
            data.add(".${i}kg")
        }
        return data
    }
}
