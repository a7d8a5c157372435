/*
 * Bottom sheet that shows a vertical list backed by PayInfoAdapter, seeded with the strings "1",
 * "2" and "3" through setAssign. Cancel dismisses the sheet, and every show opens it fully
 * expanded. updateAdapter lets a caller have the list redrawn after the adapter's data changes.
 */
package com.hz.constantdelight.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hz.constantdelight.R
import com.hz.constantdelight.databinding.DialogPayInfoBinding
import com.hz.constantdelight.ui.adapter.PayInfoAdapter
import com.hz.constantdelight.utils.ViewUtils

/**
 * 付款指引弹框
 */
class PayInfoDialog(
    val activity: Activity,
) : BottomSheetDialog(activity, R.style.BottomSheetDialog) {

    private val binding = DialogPayInfoBinding.inflate(LayoutInflater.from(context))
    private var adapter = PayInfoAdapter()

    init {
        setContentView(binding.root)

        // The data is assigned before the adapter is attached to dataList, so the first layout
        // pass already uses it.
        adapter.setAssign(arrayListOf("1", "2", "3"))

        binding.dataList.layoutManager = LinearLayoutManager(context)
        binding.dataList.adapter = adapter

        binding.tvCancel.setOnClickListener { dismiss() }

        adapter.setOnItemClickLitener { _, _, _ ->
            if (!ViewUtils.allowClick()) {
                return@setOnItemClickLitener
            }
        }
    }

    override fun onStart() {
        super.onStart()
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun updateAdapter() {
        // notifyDataSetChanged invalidates every item, so the whole list is rebound without any
        // diffing.
        adapter.notifyDataSetChanged()
    }
}
