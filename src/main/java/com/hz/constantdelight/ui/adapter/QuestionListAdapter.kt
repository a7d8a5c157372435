/*
 * Lists QuestionBean entries as question chips highlighted by their selected flag. bindData sets
 * the question text, then switches the text color and background on that flag.
 */
package com.hz.constantdelight.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hz.constantdelight.R
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.common.QuestionBean
import com.hz.constantdelight.databinding.ItemQuestionDataBinding
import com.hz.constantdelight.widget.adapter.SimpleAdapter
import com.hz.constantdelight.widget.adapter.SimpleViewHolder

class QuestionListAdapter : SimpleAdapter<QuestionBean>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleViewHolder<QuestionBean> {
        return MyViewHolder(ItemQuestionDataBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class MyViewHolder(val binding: ItemQuestionDataBinding): SimpleViewHolder<QuestionBean>(binding.root) {
        override fun bindData(position: Int, data: QuestionBean?) {
            if(data == null) return

            binding.tvQuestion.text = data.question
            // Selected entries get 0FCD87 text on the solid 2ed071 background, and unselected ones
            // get 999999 text on f2f2f2. Both states are set on every bind, so a recycled row does
            // not keep the other state's look. Colors are read through the application context
            // from HzApp.getApp().
            binding.tvQuestion.setTextColor(if(data.selected) HzApp.getApp().getColor(R.color.color_0FCD87) else HzApp.getApp().getColor(R.color.color_999999))
            binding.tvQuestion.setBackgroundResource(if(data.selected) R.drawable.shape_solid_2ed071_full_4 else R.drawable.shape_solid_f2f2f2_full_4)
        }

    }
}
