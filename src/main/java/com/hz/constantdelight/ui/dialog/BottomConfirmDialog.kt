/*
 * Bottom sheet that shows a title with confirm and cancel buttons whose labels default to 确认 and
 * 取消. Confirming runs confirmCall and then dismisses, cancelling only dismisses, and every show
 * opens the sheet fully expanded.
 */
package com.hz.constantdelight.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hz.constantdelight.R
import com.hz.constantdelight.databinding.DialogConfirmSelectBinding

/**
 * 通用-确认选择弹框
 */
class BottomConfirmDialog(
    val activity: Activity,
    title: String,
    confirmText: String = "确认",
    cancelText: String = "取消",
    val confirmCall: () -> Unit,
) : BottomSheetDialog(activity, R.style.BottomSheetDialog) {

    private val binding = DialogConfirmSelectBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)

        binding.tvTitle.text = title
        binding.tvConfirm.text = confirmText
        binding.tvCancel.text = cancelText

        // confirmCall runs before dismiss, so the callback still sees the dialog showing; if it
        // throws, dismiss is skipped and the sheet stays open.
        binding.tvConfirm.setOnClickListener {
            confirmCall()
            dismiss()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Set after super.onStart on every show, so the sheet opens fully expanded.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
