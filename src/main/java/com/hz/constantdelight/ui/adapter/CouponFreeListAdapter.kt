/*
 * Binds reward cards for opening activities, where each card shows either points or a coupon
 * depending on data.type. onCreateViewHolder inflates a fresh item binding for each holder, and
 * MyViewHolder.bindData fills all four views from that same type check.
 */
package com.hz.constantdelight.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hz.constantdelight.bean.response.OpeningActivityResp
import com.hz.constantdelight.databinding.ItemFreeCouponListBinding
import com.hz.constantdelight.widget.adapter.SimpleAdapter
import com.hz.constantdelight.widget.adapter.SimpleViewHolder

class CouponFreeListAdapter: SimpleAdapter<OpeningActivityResp>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<OpeningActivityResp> {
        return MyViewHolder(
            ItemFreeCouponListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class MyViewHolder(val binding: ItemFreeCouponListBinding):
            SimpleViewHolder<OpeningActivityResp>(binding.root) {
        @SuppressLint("SetTextI18n")
        override fun bindData(position: Int, data: OpeningActivityResp?) {
            // A null item returns early and leaves the recycled view showing whatever it held
            // before.
            data ?: return
            binding.run {
                // Type 1 is the points case: the unit label is hidden and the card shows
                // integralNum with fixed name and hint texts. Any other type shows couponNum,
                // couponName and the validity date.
                tvUnit.visibility = if (data.type == 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                tvNum.text = "${if (data.type == 1) data.integralNum else data.couponNum}"
                tvName.text = if (data.type == 1) "星跃积分" else data.couponName
                tvDate.text = if (data.type == 1) "积分可在集市中兑换奖品" else "有效期：${data.validUntilTime}"
            }
        }

    }

}
