/*
 * Holds one BLE list entry: its mac, display name and count.
 */
package com.hz.constantdelight.ui.activity.ble

data class BleDataBean(var mac: String, var name: String, var count: Int)
