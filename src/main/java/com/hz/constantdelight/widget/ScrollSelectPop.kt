/*
 * Shows a popup with a non-cyclic wheel of strings and reports the chosen one. setData copies the
 * list, stores the callback, sets a non-empty title and records where the previous value sits;
 * onCreate binds the wheel to that list and preselects the recorded index. Preselection only takes
 * effect if setData runs before onCreate.
 */
package com.hz.constantdelight.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.adapter.SimpleWheelAdapter
import com.contrarywind.view.WheelView
import com.hz.constantdelight.R
import com.lxj.xpopup.core.BasePopupView

class ScrollSelectPop(val mContext: Context) : BasePopupView(mContext) {
    private val dataList = ArrayList<String>()

    private lateinit var wvContent: WheelView

    private lateinit var adapter: SimpleWheelAdapter<String>

    private var selectCall: ((name: String) -> Unit)? = null

    /**
     * Stays -1 when oldData is empty or absent. Duplicates resolve to the last match:
     * ["a","b","a"] with "a" gives 2.
     */
    private var selectIndex = -1


    /**
     * 设置弹出框数据
     */
    fun setData(list: ArrayList<String>, title: String, oldData: String, callback: ((name: String) -> Unit)?) {
        dataList.clear()
        dataList.addAll(list)
        selectCall = callback
        if (!TextUtils.isEmpty(title)) findViewById<TextView>(R.id.tvTitle).text = title
        if (!TextUtils.isEmpty(oldData)) {
            dataList.forEachIndexed { index, s ->
                if (s == oldData) {
                    selectIndex = index
                }
            }
        }

    }

    override fun getInnerLayoutId(): Int = R.layout.scroll_select_pop

    override fun onCreate() {
        super.onCreate()
        wvContent = findViewById(R.id.wvContent)
        adapter = SimpleWheelAdapter(dataList)
        wvContent.adapter = adapter
        wvContent.setCyclic(false)
        // Read once here, so later changes to selectIndex do not move the wheel.
        if (selectIndex != -1) wvContent.currentItem = selectIndex
        findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tvCommit).setOnClickListener {
            selectCall?.let {
                // Takes whichever item the wheel shows on confirm, even if the user never
                // scrolled.
                val item = adapter.getItem(wvContent.currentItem) as String
                it.invoke(item)
            }
            dismiss()
        }

    }
}
