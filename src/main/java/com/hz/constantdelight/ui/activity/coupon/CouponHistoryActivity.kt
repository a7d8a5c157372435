/*
 * Loads up to 100 coupon write-off records from /api/coupon/app/writeOffList and lists them. A
 * successful response is sorted newest first, and each day's first record is tagged with its date
 * and that day's record count. onDataLoad then either replaces or appends the adapter data and
 * sets its load-more state. Both steps use the adapter created in initViewListener, so that must
 * run before a response arrives. Failures show the response message as a toast.
 */
package com.hz.constantdelight.ui.activity.coupon

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.TimeUtil
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.CouponUsedRecordResp
import com.hz.constantdelight.databinding.ActivityCouponHistoryBinding
import com.hz.constantdelight.ui.adapter.CouponHistoryListAdapter
import java.util.Collections

/*
 * 优惠券核销历史记录列表
 * */
class CouponHistoryActivity :BaseActivity() {

    private lateinit var mBinding: ActivityCouponHistoryBinding
    private lateinit var adapter: CouponHistoryListAdapter
    /**
     * Page number sent as pageNum; 1 means the first page, which replaces the list instead of
     * appending to it.
     */
    var nextPageIndex = 1

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityCouponHistoryBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initData(savedInstanceState: Bundle?) {
        RetrofitHelper.with(this).get("/api/coupon/app/writeOffList")
            .param("pageNum",nextPageIndex)
            .param("pageSize",100)
            .callback(object : LocalCallBack<BaseResult<CouponUsedRecordResp?>?, CouponUsedRecordResp?>() {

                override fun onSuccess(data: CouponUsedRecordResp?) {
                    adapter.setEnableLoadMore(false)
                    if (data != null && (data.list?.size ?: 0) > 0)
                        data.list = sortData(data.list!!)
                    data?.let {
                        onDataLoad(it)
                    }?: if (nextPageIndex == 1) {
                        adapter.setNewData(null)
                    } else {
                        adapter.loadMoreEnd(false)
                    }
                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                    showToast(data?.message)
                }
             }).start()
    }

    /**
     * 列表数据处理
     */
    private fun onDataLoad(data: CouponUsedRecordResp) {
        data.list?: return
        if (data.list!!.isNotEmpty()) {
            if (nextPageIndex > 1) {
                adapter.addData(data.list!!)

                // 判断还有无下一页
                if (data.list!!.size < 100) {
                    adapter.loadMoreEnd(false)
                } else {
                    adapter.loadMoreComplete()
                }
            } else {
                adapter.setNewData(data.list)
                // 判断还有无下一页
                if (data.list!!.size < 100) {
                    adapter.loadMoreEnd(true)
                }
                adapter.disableLoadMoreIfNotFullPage(mBinding.dataList)
            }
        } else {

            if (nextPageIndex == 1) {
                adapter.setNewData(null)
            } else {
                adapter.loadMoreEnd(false)
            }
        }
    }

    /**
     * 时间排序
     */
    fun sortData(list: List<CouponUsedRecordResp.ListDTO>): List<CouponUsedRecordResp.ListDTO> {
        val format = "yyyy-MM-dd HH:mm:ss"
        // Sorts in place by the parsed writeOffTime, comparing c2 to c1 so that later times come
        // first.
        Collections.sort(list) { c1, c2 ->
            val time1 = TimeUtil.getLongData(c1.writeOffTime, format)
            val time2 = TimeUtil.getLongData(c2.writeOffTime, format)
            time2.compareTo(time1)
        }
        //按天聚合
        val hashMap = LinkedHashMap<String, Int>()
        list.forEach {

            val key = it.writeOffTime
            // Times that are empty or shorter than 10 characters are left out of the counts.
            if (!TextUtils.isEmpty(key) && key!!.length >= 10) {
                val newKey = key.substring(0, 10)
                if (hashMap.get(newKey) == null) {
                    hashMap.put(newKey, 1)
                } else {
                    hashMap.put(newKey, hashMap.get(newKey)!! + 1)
                }
            }
        }

        hashMap.forEach { (key, value) ->
            run {
                // only the first entry of each day carries the day header
                for (item in list) {
                    // Because the list is sorted newest first, the first match is that day's
                    // latest record, and only it gets titleCount and titleDate.
                    if (item.writeOffTime!!.startsWith(key)) {
                        item.titleCount = value
                        item.titleDate = key
                        break
                    }
                }
            }
        }
        return list
    }

    override fun initViewListener() {
        adapter = CouponHistoryListAdapter()
        mBinding.dataList.layoutManager = LinearLayoutManager(this)
        mBinding.dataList.adapter = adapter
    }
}
