/*
 * Fills each item_ble_count row with a BleDataBean's name and count.
 */
package com.hz.constantdelight.ui.activity.ble

import com.hz.baserequest.adapter.CustomQuickAdapter
import com.hz.baserequest.adapter.CustomViewHolder
import com.hz.constantdelight.R

class BleCountAdapter : CustomQuickAdapter<BleDataBean, CustomViewHolder>(R.layout.item_ble_count) {

    override fun convert(helper: CustomViewHolder, item: BleDataBean?) {
        // A null item makes the count show the text "null".
        helper.setText(R.id.tvName, item?.name)
            .setText(R.id.tvCount,item?.count.toString())


    }
}
