/*
 * Bottom sheet for choosing where an image comes from. Tapping tvTakePhone passes 1 to selectCall
 * and tapping tvSelectPhoto passes 2, while cancel passes nothing. Every tap then dismisses the
 * sheet, which opens fully expanded on each show.
 */
package com.hz.constantdelight.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hz.constantdelight.R
import com.hz.constantdelight.databinding.DialogPicSelectBinding
import com.hz.constantdelight.utils.ViewUtils

/**
 * 通用-图片来源选择弹框
 */
class PicSourceSelectDialog(
    val activity: Activity,
    val selectCall: (Int) -> Unit,
) : BottomSheetDialog(activity, R.style.BottomSheetDialog) {

    private val binding = DialogPicSelectBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)

        // One handler serves all three views through ViewUtils.setClickDelayed, and the when
        // branches on the clicked view; tvCancel matches no branch, so selectCall is not called
        // for it.
        ViewUtils.setClickDelayed(
            binding.tvTakePhone,
            binding.tvSelectPhoto,
            binding.tvCancel
        ) {
            when (it) {
                binding.tvTakePhone -> {
                    selectCall(1)
                }
                binding.tvSelectPhoto -> {
                    selectCall(2)
                }
            }
            // This runs after the when, so the sheet closes for cancel as well as for either
            // choice.
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
