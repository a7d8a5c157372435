/*
 * Hosts a ViewPager2 of coupon lists under a TabLayout. initView inflates the binding, sets it as
 * content, gives the pager an adapter that builds one CouponListFragment per entry of states, and
 * then attaches a TabLayoutMediator that labels tab i with titles[i].
 */
package com.hz.constantdelight.ui.activity.coupon

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.databinding.ActivityCouponListBinding

/*
 * 电子优惠券: the user's coupons in three tabs, one CouponListFragment each, by coupon state:
 * 1 usable, 2 used, 3 expired.
 * */
class CouponListActivity : BaseActivity() {

    private lateinit var mBinding: ActivityCouponListBinding
    /**
     * states and titles are read at the same position, so they must keep the same length and
     * order; the page count comes from states alone.
     */
    private val states = intArrayOf(1, 2, 3)
    private val titles = arrayOf("未使用", "已使用", "已过期")

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityCouponListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.vpContent.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = CouponListFragment.newInstance(states[position])

            override fun getItemCount(): Int = states.size
        }
        // attach runs after the adapter is set, because the mediator builds its tabs from the
        // adapter's item count.
        TabLayoutMediator(mBinding.tlTop, mBinding.vpContent) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initViewListener() {
    }
}
