/*
 * Shows Wi-Fi scan results as list rows with the network name, a signal-strength icon and a lock
 * icon.
 */
package com.hz.constantdelight.ui.activity.ble

import android.net.wifi.ScanResult
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hz.constantdelight.R
import com.hz.constantdelight.databinding.ItemWifiListBinding
import com.hz.constantdelight.widget.adapter.SimpleAdapter
import com.hz.constantdelight.widget.adapter.SimpleViewHolder

class WifiListAdapter : SimpleAdapter<ScanResult>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<ScanResult> {
        return WifiItemHolder(ItemWifiListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class WifiItemHolder(val binding: ItemWifiListBinding) : SimpleViewHolder<ScanResult>(binding.root) {
        override fun bindData(pos: Int, data: ScanResult?) {
            // A null result returns early, so a reused row keeps whatever its views showed before.
            data ?: return
            binding.run {
                // The check mark is hidden on every row.
                ivCheck.visibility = View.INVISIBLE
                tvWifiName.text = data.SSID
                // Levels above -70 dBm get the full icon; -70 itself or lower, such as -80, gets
                // the low one.
                ivWifiLevel.setImageResource(if (data.level > -70) R.drawable.icon_wifi_signal_full else R.drawable.icon_wifi_signal_low)
                // An empty capabilities string is treated as an open network, so the lock is
                // hidden.
                ivLock.visibility = if (TextUtils.isEmpty(data.capabilities)) View.INVISIBLE else View.VISIBLE
            }
        }
    }
}
