/*
 * Copies two string lists and their starting indexes in setData, then builds the wheels from them
 * in onCreate, so setData must come first for the wheels to show the data. Commit reads each
 * wheel's current index back into its list, hands both strings to the callback and then dismisses;
 * the close button dismisses without calling it.
 */
package com.hz.constantdelight.widget

import android.content.Context
import android.text.TextUtils
import com.bigkoo.pickerview.adapter.SimpleWheelAdapter
import com.hz.constantdelight.R
import com.hz.constantdelight.databinding.ScrollDoubleSelectPopBinding
import com.lxj.xpopup.core.BasePopupView

/**
 * Two side-by-side wheels, e.g. the whole and the decimal part of a weight. Confirming passes both
 * chosen entries to the callback and closes.
 */
class DoubleScrollSelectPop(val mContext: Context) : BasePopupView(mContext) {
    private val dataList = ArrayList<String>()
    private val dataList2 = ArrayList<String>()
    /**
     * -1 when the old value is not in the list, which leaves that wheel at its default position.
     */
    private var selectIndex = -1
    private var selectIndex2 = -1
    private var selectCall: ((first: String, second: String) -> Unit)? = null

    private lateinit var binding: ScrollDoubleSelectPopBinding

    override fun getInnerLayoutId(): Int = R.layout.scroll_double_select_pop

    /**
     * Sets the title and both wheels' entries, each opening on its old value when the list holds
     * it. Call before show().
     */
    fun setData(
        title: String,
        list: ArrayList<String>,
        oldData: String,
        list2: ArrayList<String>,
        oldData2: String,
        callback: ((first: String, second: String) -> Unit)?
    ) {
        // Copies the entries into the popup's own lists, so later changes to the caller's lists do
        // not reach the wheels.
        dataList.clear()
        dataList.addAll(list)
        dataList2.clear()
        dataList2.addAll(list2)
        selectIndex = dataList.indexOf(oldData)
        selectIndex2 = dataList2.indexOf(oldData2)
        selectCall = callback
        // Binds the content view directly, because binding is only assigned in onCreate; a blank
        // title keeps the layout's own text.
        if (!TextUtils.isEmpty(title)) ScrollDoubleSelectPopBinding.bind(getChildAt(0)).tvTitle.text = title
    }

    override fun onCreate() {
        super.onCreate()
        binding = ScrollDoubleSelectPopBinding.bind(getChildAt(0))
        binding.wvContent1.adapter = SimpleWheelAdapter(dataList)
        // Not cyclic, so each wheel stops at its first and last entry.
        binding.wvContent1.setCyclic(false)
        if (selectIndex != -1) binding.wvContent1.currentItem = selectIndex
        binding.wvContent2.adapter = SimpleWheelAdapter(dataList2)
        binding.wvContent2.setCyclic(false)
        if (selectIndex2 != -1) binding.wvContent2.currentItem = selectIndex2
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvCommit.setOnClickListener {
            selectCall?.invoke(dataList[binding.wvContent1.currentItem], dataList2[binding.wvContent2.currentItem])
            dismiss()
        }
    }
}
