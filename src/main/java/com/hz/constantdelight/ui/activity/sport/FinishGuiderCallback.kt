/*
 * Callback that ignores any success payload and leaves failure handling entirely to the
 * LocalCallBack base behaviour.
 */
package com.hz.constantdelight.ui.activity.sport

import com.hz.baserequest.api.BaseResult
import com.hz.constantdelight.bean.LocalCallBack

class FinishGuiderCallback : LocalCallBack<BaseResult<Any>,Any>(){
    override fun onSuccess(data: Any?) {
    }

    override fun onFailure(data: BaseResult<*>) {
        super.onFailure(data)
    }
}
