/*
 * Non-null question text fixed at construction, paired with a reassignable selected flag.
 */
package com.hz.constantdelight.bean.common

data class QuestionBean(val question: String, var selected: Boolean)
