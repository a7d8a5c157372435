/*
 * Runs a report screen with six reason checkboxes, kept to at most one checked at a time, where
 * tapping a row toggles its checkbox. Submitting turns the checked box into a reason string and
 * posts it to one of two endpoints, chosen by whether a COMMENT_ID extra is present. Success
 * closes the screen, and failure shows the server message. The findViewById lookups in
 * initViewListener need the content view that initView sets.
 */
package com.hz.constantdelight.ui.activity.line

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.databinding.ActivityComplaintBinding

/**
 * 舉報頁面
 */
class ComplaintActivity : BaseActivity() {
    private lateinit var mBinding: ActivityComplaintBinding
    /**
     * Kept index-aligned with itemIdList and contentList, so position i in each list refers to the
     * same reason.
     */
    private lateinit var idList: ArrayList<Int>
    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityComplaintBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViewListener() {
        idList = arrayListOf(
            R.id.checkBox1,
            R.id.checkBox2,
            R.id.checkBox3,
            R.id.checkBox4,
            R.id.checkBox5,
            R.id.checkBox6
        )
        for (id in idList) {
            // Only checking clears the other boxes, so the group acts as a single choice, and
            // unticking the current box leaves none checked.
            findViewById<CheckBox>(id).setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    clearSelect(buttonView.id)
                }
            }
        }
        val contentList = arrayListOf(
            "垃圾营销",
            "有害信息",
            "违法信息",
            "淫秽色情",
            "人身攻击",
            "其它"
        )

        val itemIdList = arrayListOf(
            R.id.item1,
            R.id.item2,
            R.id.item3,
            R.id.item4,
            R.id.item5,
            R.id.item6,
        )
        for (id in itemIdList) {
            findViewById<View>(id).setOnClickListener {
                // The row's position picks the checkbox at the same position, so item3 gives index
                // 2 and toggles checkBox3.
                val index = itemIdList.indexOf(it.id)
                val view = findViewById<CheckBox>(idList[index])
                view.isChecked = !view.isChecked
            }
        }
        mBinding.tvSubmit.setOnClickListener {
            // Stays empty when no box is checked, which triggers the toast below; otherwise it
            // takes the text at the checked box's index, so checkBox2 gives "有害信息".
            var reason = ""
            for (id in idList) {
                val view = findViewById<CheckBox>(id)
                if (view.isChecked) {
                    reason = contentList[idList.indexOf(id)]
                }
            }
            if (TextUtils.isEmpty(reason)) {
                showToast("请选择举报原因～")
                return@setOnClickListener
            }
            submitComplaint(reason)
        }
    }

    private fun submitComplaint(reason: String) {
        // A non-empty COMMENT_ID means a comment is reported; otherwise the report targets the
        // dynamic named by the LINE_ID extra.
        if (!TextUtils.isEmpty(intent.getStringExtra("COMMENT_ID"))) {
            RetrofitHelper.with(this)
                .post("/api/communitydynamiccommentreport/submit")
                .param("commentId", intent.getStringExtra("COMMENT_ID"))
                .param("reason", reason)
                .callback(object : LocalCallBack<BaseResult<Any>, Any>() {
                    override fun onSuccess(res: Any?) {
                        showToast("已收到您的举报")
                        finish()
                    }

                    override fun onFailure(data: BaseResult<*>?) {
                        super.onFailure(data)
                        // The screen stays open on failure, so the user can submit again with the
                        // same selection.
                        showToast(data?.message)
                    }
                })
                .start()
        } else {
            RetrofitHelper.with(this)
                .post("/api/communitydynamicreportUs/submit")
                .param("dynamicId", intent.getStringExtra("LINE_ID"))
                .param("reason", reason)
                .callback(object : LocalCallBack<BaseResult<Any>, Any>() {
                    override fun onSuccess(res: Any?) {
                        showToast("已收到您的举报")
                        finish()
                    }

                    override fun onFailure(data: BaseResult<*>?) {
                        super.onFailure(data)
                        showToast(data?.message)
                    }
                })
                .start()
        }
    }

    /**
     * 清除选中效果
     */
    private fun clearSelect(ignoreId: Int) {
        // Unchecking a box here fires its listener with isChecked false, which does nothing, so
        // these calls do not cascade.
        for (id in idList) {
            if (id != ignoreId) {
                findViewById<CheckBox>(id).isChecked = false
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}
