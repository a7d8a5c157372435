/*
 * Bottom sheet offering up to three navigation-app choices. Each true flag makes its option
 * visible and wires a click that passes a triple with one true value, in (baidu, gaode, tencent)
 * order, to mapCall and then dismisses. Options whose flag is false keep the visibility set by the
 * layout and get no listener. Cancel only dismisses.
 */
package com.hz.constantdelight.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hz.constantdelight.R
import com.hz.constantdelight.databinding.DialogMapSelectBinding

/**
 * 通用-地图选择弹框
 */
class MapSelectDialog(
    val activity: Activity,
    baidu: Boolean,
    gaode: Boolean,
    tencent: Boolean,
    val mapCall: (Boolean, Boolean, Boolean) -> Unit,
) : BottomSheetDialog(activity, R.style.BottomSheetDialog) {

    private val binding = DialogMapSelectBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)

        if (baidu) {
            binding.tvBaiduNav.visibility = View.VISIBLE
            // line1 is shown only with the baidu option and line2 only with the gaode option. For
            // example, baidu=false, gaode=true shows tvGaodeNav and line2 but leaves line1 as the
            // layout set it.
            binding.line1.visibility = View.VISIBLE
            binding.tvBaiduNav.setOnClickListener {
                // The position of the single true argument tells mapCall which app was picked;
                // (true, false, false) means the baidu option.
                mapCall(true, false, false)
                dismiss()
            }
        }

        if (gaode) {
            binding.tvGaodeNav.visibility = View.VISIBLE
            binding.line2.visibility = View.VISIBLE
            binding.tvGaodeNav.setOnClickListener {
                mapCall(false, true, false)
                dismiss()
            }
        }

        if (tencent) {
            binding.tvTencentNav.visibility = View.VISIBLE
            binding.tvTencentNav.setOnClickListener {
                mapCall(false, false, true)
                dismiss()
            }
        }

        binding.tvCancel.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Forces the sheet fully expanded on each show, so all visible options appear at once.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
