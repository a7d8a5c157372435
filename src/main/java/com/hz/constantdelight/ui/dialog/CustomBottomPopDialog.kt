/*
 * Bottom sheet that puts a view supplied by the caller inside the contentRoot container of its own
 * layout and opens fully expanded.
 */
package com.hz.constantdelight.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hz.constantdelight.R
import com.hz.constantdelight.databinding.DialogCustomBottomPopBinding

/**
 * 通用-自定义内容底部弹框
 */
class CustomBottomPopDialog(
    val activity: Activity,
    val view: View,
) : BottomSheetDialog(activity, R.style.BottomSheetDialog) {

    private val binding = DialogCustomBottomPopBinding.inflate(LayoutInflater.from(context))

    init {
        // The view is added before the layout becomes the content. A view that already has a
        // parent makes addView throw, so each dialog needs a detached view.
        binding.contentRoot.addView(view)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        (behavior).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
