/*
 * Opens XPopup pickers. Each helper builds a custom popup through XPopup.Builder, casts it back to
 * its concrete type, fills it and shows it. The getters supply numeric string lists for such
 * pickers.
 */
package com.hz.constantdelight.utils

import android.content.Context
import com.hz.constantdelight.widget.DateSelectPop
import com.hz.constantdelight.widget.DoubleScrollSelectPop
import com.hz.constantdelight.widget.ScrollSelectPop
import com.lxj.xpopup.XPopup

object ScrollSelectUtils {

    /**
     * 显示滑动选择弹窗
     */
    fun showScrollPop(
        context: Context,
        list: ArrayList<String>,
        title: String = "",
        oldData: String,
        listener: (item: String) -> Unit
    ) {
        (XPopup.Builder(context).asCustom(ScrollSelectPop(context)) as ScrollSelectPop).let {
            // Data is set before show, so the list, title and preselected oldData are in place
            // when the popup appears.
            it.setData(list,title, oldData, listener)
            it.show()
        }
    }

    fun showDoubleScrollPop(
        context: Context,
        title: String = "",
        list: ArrayList<String>,
        oldData: String,
        list2: ArrayList<String>,
        oldData2: String,
        listener: (height: String,weight: String) -> Unit
    ) {
        (XPopup.Builder(context).asCustom(DoubleScrollSelectPop(context)) as DoubleScrollSelectPop).let {
            // The listener receives one value from each of the two lists.
            it.setData(title,list, oldData, list2,oldData2, listener)
            it.show()
        }
    }

    /**
     * 显示日期滑动选择弹窗
     */
    fun showScrollTimePop(
        context: Context,
        oldData: String,
        listener: (item: String?) -> Unit
    ) {
        (XPopup.Builder(context).asCustom(DateSelectPop(context)) as DateSelectPop).let {
            // The year range 1946 to 2018 is fixed before show. The date and listener are set only
            // after show, with null passed as the date.
            it.setSelectRange(1946, 2018)
            it.show()
            it.setSelectDate(null, listener)
        }

    }

    val heightData:ArrayList<String> get(){
        val data = ArrayList<String>()
        // Builds a new list on every read: "100" through "230", 131 entries.
        for (i in 100..230) {
            data.add("$i")
        }
        return data
    }

    val weightData:ArrayList<String> get(){
        val data = ArrayList<String>()
        // "20" through "200", 181 entries, again rebuilt on each access.
        for (i in 20..200) {
            data.add("$i")
        }
        return data

    }
    val unitData:ArrayList<String> get(){
        val data = ArrayList<String>()
        for (i in 0..9) {
            // Ten suffixes, ".0kg" through ".9kg".
            data.add(".${i}kg")
        }
        return data
    }
}
