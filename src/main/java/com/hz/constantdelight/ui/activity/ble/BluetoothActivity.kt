/*
 * Runs a remote-control screen over Bluetooth LE. On start it walks a chain of checks, and once
 * all pass it scans for a device, connects and subscribes to its notifications. checkAllPermission
 * is the gate: each failed step asks the user for a permission or switch and returns. The chain is
 * re-entered from the top by either the permission callback or onResume when
 * againRequestPermission is set. Connection state lives in mClient and MAC, which sendData and
 * onDestroy read. Two broadcast receivers track the Bluetooth and location switches into
 * isBleEnabled and isLocationEnabled and show or hide an indefinite Snackbar.
 */
package com.hz.constantdelight.ui.activity.ble

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.material.snackbar.Snackbar
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hz.baserequest.utils.DensityUtil
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.databinding.ActivityBluetoothBinding
import com.hz.constantdelight.utils.PermissionTool
import com.inuker.bluetooth.library.BluetoothClient
import com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS
import com.inuker.bluetooth.library.Constants.STATUS_CONNECTED
import com.inuker.bluetooth.library.Constants.STATUS_DISCONNECTED
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener
import com.inuker.bluetooth.library.connect.options.BleConnectOptions
import com.inuker.bluetooth.library.connect.response.BleConnectResponse
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse
import com.inuker.bluetooth.library.model.BleGattProfile
import com.inuker.bluetooth.library.search.SearchRequest
import com.inuker.bluetooth.library.search.SearchResult
import com.inuker.bluetooth.library.search.response.SearchResponse
import java.util.ArrayList
import java.util.UUID

class BluetoothActivity: BaseActivity() {

    /**
     * Every use depends on initView having run first; reading it sooner throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityBluetoothBinding


    private val MY_UUID: UUID by lazy { UUID.fromString("") }
    private val CHARACTERISTIC_UUID: UUID by lazy { UUID.fromString("") }
    private val NORITY_UUID: UUID by lazy { UUID.fromString("") }
    private val NOTIFY_CHARACTERISTIC_UUID: UUID by lazy { UUID.fromString("") }

    private val WRITE_UUID: UUID by lazy { UUID.fromString("") }
    private val WRITE_CHARACTERISTIC_UUID: UUID by lazy { UUID.fromString("") }

    /**
     * Empty until a scan finds a matching device. sendData and onDestroy key on it, and onDestroy
     * skips the disconnect while it is empty.
     */
    private var MAC = ""
    /**
     * Created in toConnectTv and null before that, so the ?. calls in sendData and onDestroy do
     * nothing until a scan has started.
     */
    var mClient: BluetoothClient? = null

    /**
     * Both flags are read once in registerListener and afterwards change only in the receivers.
     * showPermissionTip hides the Snackbar only when both are true.
     */
    var isBleEnabled = false    //蓝牙开关
    var isLocationEnabled = false //定位开关

    /**
     * 蓝牙状态变化回调
     */
    var bluetoothStateChange: ((Boolean) -> Unit)? = null

    private var mySnackbar: Snackbar? = null

    /**
     * Kept so onDestroy can unregister the same listener instance that onDeviceFounded registered.
     */
    private var connectStatusListener: BleConnectStatusListener? = null


    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityBluetoothBinding.inflate(layoutInflater)
        // Pushes itemTop down by the status bar height so the top row clears the status bar, which
        // ImmersionBar lets the content draw under.
        val statusBarHeight = DensityUtil.getStatusBarHeight()

        val layoutParams = mBinding.itemTop.layoutParams as ViewGroup.MarginLayoutParams

        // The params object is changed in place before setContentView, so the first layout pass
        // already uses the margin.
        layoutParams.topMargin = statusBarHeight

        setContentView(mBinding.root)
    }

    override fun initImmersionBar() {
        ImmersionBar
            .with(this)                         //通过当前Activity初始化ImmersionBar
            .statusBarDarkFont(false)        //指定状态栏是否为黑色字体，不包括低版本手机。
            .init()
    }

    override fun initData(savedInstanceState: Bundle?) {

        // initBluetooth starts the permission chain; registerListener then reads the current
        // switch states and registers the receivers.
        initBluetooth()
        registerListener()
    }

    override fun initViewListener() {

        // Each arrow button goes through sendData, which appends the checksum and writes only
        // while the device at MAC is connected.
        mBinding.ivTop.setOnClickListener {

            sendData( byteArrayOf()
            ) {

            }

        }

        mBinding.ivLeft.setOnClickListener {

            sendData( byteArrayOf()
            ) {

            }

        }

        mBinding.ivRight.setOnClickListener {

            sendData(
                byteArrayOf()
            ) {

            }

        }



    }


    private var againRequestPermission =
        false  //  当打开位置权限，打开蓝牙后是否再次执行检测每个条件是否都满足，不需要在回调每个条件中分别继续检测是否满足下一步的条件，
    // 例如：当先打开位置权限后，打开蓝牙，只能重新调用获取某个权限时才执行下一步，所以设置此变量方便在onResume中再次执行，这样便可一次性执行下一步，不会少执行一个方法
    override fun onResume() {
        super.onResume()
        //能否再次执行方法
        if (againRequestPermission) {
            //设置此变量是为了，当蓝牙重新连接时，只执行一次检测程序
            againRequestPermission = false
            // 重新检测蓝牙权限的正确性
            checkAllPermission()
        }

    }

    /**
     * Sums the bytes modulo 256. Kotlin bytes are signed, so 0xF5 adds -11, and masking with 0xFF
     * after each step keeps the total in 0..255 and equal to the unsigned sum. For example, [0x10,
     * 0xF5] gives 16 + -11 = 5, the same as (16 + 245) mod 256.
     */
    fun calculateChecksum(data: ByteArray): Byte {
        var sum = 0
        for (byte in data) {
            sum = (sum + byte) and 0xFF  // 累加并限制在 0-255 范围内
        }
        // toByte keeps the low 8 bits, so a sum of 245 comes back as the byte 0xF5, which is -11.
        return sum.toByte()
    }


    /**
     * 发送数据
     * data:要发送的数据，根据设备协议组装
     */
    private fun sendData(data: ByteArray, callBack: () -> Unit) {

        // The checksum byte goes last: [0x10, 0xF5] is sent as [0x10, 0xF5, 0x05].
        val dataWithCheckSum = data + calculateChecksum(data)

        // Null when no client exists yet, which fails the check below and skips the write.
        var status: Int? = mClient?.getConnectStatus(MAC)

        // Built only for the log. Each byte is shown as unsigned uppercase hex without zero
        // padding and joined by ", ", so [0x0A, 0xFF] becomes "A, FF".
        val sendData = "" + dataWithCheckSum.joinToString {
            it.toUByte().toString(16).uppercase()
        }

        // Writes only when the status equals BluetoothProfile.STATE_CONNECTED. Otherwise nothing
        // is sent and callBack is never invoked.
        if (status != null && status == BluetoothProfile.STATE_CONNECTED) {

            // writeNoRsp writes without waiting for a reply from the device. Its result code is
            // logged as sent when it is 0, and callBack runs in either case.
            mClient?.writeNoRsp(
                MAC,
                WRITE_UUID,
                WRITE_CHARACTERISTIC_UUID,
                dataWithCheckSum
            ) {
                if (it == 0) Log.d("lololo", "Write request sent：$sendData")
                else Log.d("lololo", "Write request Failed.")

                callBack()
            }
        } else Log.d("lololo", "")

    }


    /**
     * 设备支持蓝牙时，检测权限及蓝牙、定位开关
     */
    private fun initBluetooth() {

        // On a device with no Bluetooth adapter the checks never start, so no scan or connection
        // happens.
        if (BluetoothAdapter.getDefaultAdapter() != null) {

            checkAllPermission()
        } else {
            return
        }

    }


    private fun toConnectTv() {
        // Each call builds a new client, replacing any earlier one in mClient.
        mClient = BluetoothClient(this)
        // The phases run in the order given, so a full scan with no match lasts about 9 + 5 + 2 =
        // 16 s before onSearchStopped.
        val request = SearchRequest.Builder()
            .searchBluetoothLeDevice(3000, 3) // 先扫BLE设备3次，每次3s
            .searchBluetoothClassicDevice(5000) // 再扫经典蓝牙5s
            .searchBluetoothLeDevice(2000) // 再扫BLE设备2s
            .build()
        mClient?.search(request, object : SearchResponse {
            override fun onSearchStarted() {

            }

            override fun onDeviceFounded(device: SearchResult) {


                // A device may report no name, so the name is checked for null before matching.
                val name = device.device.name
                val address = device.getAddress()

                Log.d("lololo", "write() returned: $name")

                if (name != null && name.startsWith(
                        ""
                        , ignoreCase = true
                    )
                ) {
                    // Scanning stops before connecting, and the stored address is what every later
                    // call keys on.
                    mClient?.stopSearch()
                    MAC = address

                    Log.d("lololo", "onConnectStatusChanged() returned: $name")
                    Log.d("lololo", "onConnectStatusChanged() returned: $address")


                    /**
                     * 连接状态监听
                     */
                    val mBleConnectStatusListener: BleConnectStatusListener =
                        object : BleConnectStatusListener() {
                            // The library calls this with the device address and its new status;
                            // only connected and disconnected are handled.
                            override fun onConnectStatusChanged(
                                mac: String,
                                status: Int
                            ) {

                                when (status) {
                                    STATUS_CONNECTED -> {
                                        Log.d("lololo", "onConnectStatusChanged() returned: 连接")
                                        mClient?.stopSearch()

                                        // View.post runs dismissLoading on the UI thread,
                                        // whichever thread delivered the status change.
                                        mBinding.root.post {
                                            dismissLoading()
                                        }

                                    }

                                    STATUS_DISCONNECTED -> {
                                        Log.d("lololo", "onConnectStatusChanged() returned: 断开")
                                    }
                                }
                            }
                        }

                    // The listener is registered before connect, so the status changes of this
                    // connection reach it.
                    mClient?.registerConnectStatusListener(
                        MAC,
                        mBleConnectStatusListener
                    )
                    connectStatusListener = mBleConnectStatusListener



                    val options = BleConnectOptions.Builder()
                        .setConnectRetry(3) // 连接如果失败, 重试3次
                        .setConnectTimeout(30000) // 连接超时
                        .setServiceDiscoverRetry(3) // 发现服务如果失败, 重试3次
                        .setServiceDiscoverTimeout(20000) // 发现服务超时
                        .build()


                    mClient?.connect(
                        MAC,
                        options,
                        // 蓝牙连接监听
                        object : BleConnectResponse {
                            override fun onResponse(code: Int, data: BleGattProfile?) {
                                // Notifications are turned on only after a successful connect; a
                                // failed connect gets no retry here beyond the options' own.
                                if (code == REQUEST_SUCCESS) {
                                    // 连接成功,开启接收数据
                                    registerNotify()
                                }
                            }
                        })


                }


            }

            // Whether the scan runs out or is stopped, the loading indicator is dismissed.
            override fun onSearchStopped() {
                dismissLoading()

            }

            override fun onSearchCanceled() {
                dismissLoading()
            }
        })
    }

    private fun registerNotify() {

        // Subscribes on the notify service and characteristic. onResponse receives the
        // subscription's result code, and onNotify receives each incoming packet.
        mClient?.notify(MAC, NORITY_UUID, NOTIFY_CHARACTERISTIC_UUID,
            object : BleNotifyResponse {

                override fun onResponse(code: Int) {
                    Log.d("lololo", "$code")
                }

                override fun onNotify(service: UUID?, character: UUID?, value: ByteArray?) {
                    // Null or empty packets are dropped; the rest are logged in the same hex form
                    // sendData uses.
                    if (value != null && value.isNotEmpty()) {
                        Log.d("lololo", "onNotify: ${value.joinToString {
                            it.toUByte().toString(16).uppercase()
                        }}")
                    }
                }
            }
        )
    }

    /**
     * 强制开启蓝牙检测、强制开启定位权限、开启定位、蓝牙开关，根据Android版本进行判断
     */
    private fun checkAllPermission() {
        // 获取蓝牙权限首先
        if (!areBlePermissionsGranted()) {
            // Reached only on Android 12 and above, because areBlePermissionsGranted reports true
            // below that.
            val permissionList: MutableList<String> = ArrayList()
            permissionList.add(Manifest.permission.BLUETOOTH_SCAN)
            permissionList.add(Manifest.permission.BLUETOOTH_CONNECT)
            XXPermissions.with(this)
                .permission(permissionList)
                .request(object : OnPermissionCallback {
                    //有权限被授予
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        //所有权限都已授予时，继续检测下一步
                        if (all) {
                            // Re-enters from the top; this step now passes and the chain moves on
                            // to the location check.
                            checkAllPermission()
                        }
                    }

                    // 有权限被拒绝时，执行该方法
                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        // A refusal ends the chain here: nothing retries and no scan starts until
                        // checkAllPermission is called again.
                        super.onDenied(permissions, doNotAskAgain)

                    }
                }) //获取蓝牙权限
            return
        }

        //获取完蓝牙权限后，获取定位权限
        if (!areLocationPermissionsGranted()) {
            val permissionList: MutableList<String> = ArrayList()
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
            //在定位权限赋予后，允许后台定位
            //添加需要获取的权限

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android 10 background location is requested too, matching what
                // areLocationPermissionsGranted checks.
                permissionList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
            XXPermissions.with(this)
                .permission(permissionList)
                .request(object : OnPermissionCallback {
                    //有权限被授予
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        //所有权限都已授予时，继续检测下一步
                        if (all) {
                            checkAllPermission()
                        }
                    }

                    // 有权限被拒绝时，引导用户到设置页面
                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        // Sends the user to the app's settings and sets againRequestPermission, so
                        // coming back resumes the chain in onResume.
                        openLocationPermissionAgain()
                    }
                })
            return
        }

        // 获取完定位权限后，再次检测手机的蓝牙、GPS功能是否开启，没开启弹确定框提醒
        val adapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        // A disabled adapter gets the system enable prompt, and onResume re-runs the chain after
        // the user returns.
        if (adapter != null && !adapter.isEnabled) {
            startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            againRequestPermission = true
            return
        }

        val mLocationManager: LocationManager =
            getSystemService(LOCATION_SERVICE) as LocationManager
        // Only the GPS provider counts here. If it is off, location settings open, again with a
        // rerun on resume.
        if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            againRequestPermission = true
            return
        }

        if (adapter != null && adapter.isMultipleAdvertisementSupported) {
            // 手机支持同时作为Peripheral
            Log.d("lelele", "支持蓝牙多连接功能")
        } else {
            // 手机不支持同时作为Peripheral
            Log.d("lelele", "不支持蓝牙多连接功能")
        }

        // 检测高级功能支持状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && adapter!!.isLe2MPhySupported &&
            adapter.isLeExtendedAdvertisingSupported
        ) {
            Log.d("lelele", "支持高级BLE功能，多连接可能更稳定")
        }

        if (adapter != null) {
            // 按系统版本估算的最大连接设备数
            Log.d("lelele", "" + if (Build.VERSION.SDK_INT >= 18) 4 else 3)
        }
        // Reached only with every permission granted and both switches on. Each completed pass
        // through the chain starts a new scan here.
        toConnectTv()
    }

    /**
     * 动态获取蓝牙需要的权限是否已经赋予
     *
     * @return True为已经全部赋予，false为没有赋予
     */
    private fun areBlePermissionsGranted(): Boolean {
        // Below Android 12 the runtime Bluetooth permissions do not exist, so this returns true
        // and the first step is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //Android 12及以上版本
            return !(ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_SCAN
            ) != PackageManager.PERMISSION_GRANTED)
        } else {
            //低于版本直接通过
            return true
        }
    }

    /**
     * 检测定位权限是否已赋予，Android 10及以上还需要后台定位权限
     *
     * @return 定位权限是否赋予
     */
    private fun areLocationPermissionsGranted(): Boolean {
        // Three tiers: Android 10 and above needs fine and background location, 6 to 9 need fine
        // location only, and older versions pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            return true
        }
    }

    /**
     * 打开应用详情设置页面
     */
    private fun openLocationPermissionAgain() {
        //引导用户到设置中去进行设置
        val mIntent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A package: URI opens this app's own details page.
        mIntent.setData(Uri.fromParts("package", packageName, null))
        startActivity(mIntent)
        againRequestPermission = true
    }

    /**
     * 广播监听实时地理位置更改
     */
    private fun registerListener() {
        val mBluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        // A missing adapter counts as Bluetooth off.
        isBleEnabled = mBluetoothAdapter?.isEnabled ?: false
        isLocationEnabled = PermissionTool.isLocationEnabled2(this)


        // Created once and reused. showPermissionTip only changes its text and shows or dismisses
        // it, and LENGTH_INDEFINITE keeps it up until it is dismissed.
        mySnackbar = Snackbar.make(mBinding.root, "", Snackbar.LENGTH_INDEFINITE)
        // The tint's colour is blank here, as the UUIDs are; the Snackbar keeps its own background.
        val tint = ""
        if (tint.isNotEmpty()) mySnackbar?.setBackgroundTint(Color.parseColor(tint))
        mySnackbar?.setTextColor(Color.WHITE)

        /**
         * 监听蓝牙开关变化
         */
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Always registered, matching the unconditional unregister in onDestroy.
        registerReceiver(bluetoothReceiver, intentFilter)

        /**
         * 监听位置开关变化
         */
        val filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        intentFilter.addAction(Intent.ACTION_PROVIDER_CHANGED)
        // Registered only on API 29 and above. onDestroy checks the same level before
        // unregistering, because unregistering a receiver that was never registered throws.
        if (Build.VERSION.SDK_INT >= 29)
            registerReceiver(locationSwitchStateReceiver, filter)
    }


    /**
     * Returns the cached flag rather than querying the system.
     */
    fun isLocationEnabled_2(): Boolean {
        return isLocationEnabled
    }

    /**
     * 定位开关变化广播接收器
     */
    private val locationSwitchStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.getAction()
            // Re-reads the location switch on each provider change and refreshes the Snackbar.
            if (action != null && LocationManager.PROVIDERS_CHANGED_ACTION == action) {
                val locationManager =
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                isLocationEnabled = LocationManagerCompat.isLocationEnabled(locationManager)

                showPermissionTip()
            }
        }
    }

    /**
     * 蓝牙开关变化广播接收器
     */
    private val bluetoothReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.getAction()
            if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                // A missing extra yields ERROR, which matches neither branch and is ignored; the
                // turning-on and turning-off states are ignored too.
                val state_current = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE,
                    BluetoothAdapter.ERROR
                )
                // 获取当前的蓝牙状态
                when (state_current) {
                    BluetoothAdapter.STATE_OFF -> {
                        isBleEnabled = false
                        // bluetoothStateChange is optional; when it is set, it gets the new on or
                        // off value before the tip updates.
                        bluetoothStateChange?.invoke(isBleEnabled)
                        showPermissionTip()
                    }

                    BluetoothAdapter.STATE_ON -> {
                        isBleEnabled = true
                        bluetoothStateChange?.invoke(isBleEnabled)
                        showPermissionTip()
                    }
                }
            }
        }
    }

    /**
     * 显示提示
     */
    private fun showPermissionTip() {
        // The Snackbar hides only when both switches are on.
        if (isBleEnabled && isLocationEnabled) {

            mySnackbar?.dismiss()

        } else {
            var deskFour = ""
            var deskFive = ""
            if (!isLocationEnabled) {
                deskFour = "定位已被关闭,"
            }
            if (!isBleEnabled) {
                deskFive = "蓝牙已被关闭,"
            }
            // Puts the off reasons before the fixed ending, so both off gives
            // "定位已被关闭,蓝牙已被关闭,无法使用遥控器". Trimming with it <= ' ' strips leading and trailing
            // whitespace and control characters.
            mySnackbar?.setText("$deskFour${deskFive}无法使用遥控器".trim { it <= ' ' })
            mySnackbar?.show()
        }
    }

    /**
     * Undoes registerListener and toConnectTv: it removes both receivers, stops the scan, drops
     * the status listener and closes the connection.
     */
    override fun onDestroy() {
        super.onDestroy()

        /**
         * 取消注册广播
         */

        unregisterReceiver(bluetoothReceiver)
        // 定位开关广播只在 Android 10 及以上注册
        if (Build.VERSION.SDK_INT >= 29)
            unregisterReceiver(locationSwitchStateReceiver)

        mClient?.stopSearch()
        // An empty MAC means no device was ever matched, so there is no listener or connection to
        // release.
        if (MAC.isNotEmpty()) {
            connectStatusListener?.let { mClient?.unregisterConnectStatusListener(MAC, it) }
            mClient?.disconnect(MAC)
        }
        connectStatusListener = null
    }


    /**
     * These are bit tests on a GATT characteristic's properties, using the same masks as
     * BluetoothGattCharacteristic: notify 0x10, write 0x08, write without response 0x04, read
     * 0x02. For example, 0x1A sets notify, write and read. So isNotifiable, isWritable and
     * isReadable return true and isWritableWithoutResponse returns false.
     */
    private fun isNotifiable(properties: Int): Boolean {
        // 检查特征是否支持Notify方式
        val PROPERTY_NOTIFY = 0x10 // Notify特征标志位
        return (properties and PROPERTY_NOTIFY) != 0
    }

    private fun isWritable(properties: Int): Boolean {
        // 检查特征是否可写
        val PROPERTY_WRITE = 0x08 // 写特征标志位
        return (properties and PROPERTY_WRITE) != 0
    }

    /**
     * 0x04 is a separate bit from 0x08, so a characteristic can allow one kind of write without
     * the other.
     */
    private fun isWritableWithoutResponse(properties: Int): Boolean {
        // 检查特征是否可写（无需响应）
        val PROPERTY_WRITE_NO_RESPONSE = 0x04 // 无响应写特征标志位
        return (properties and PROPERTY_WRITE_NO_RESPONSE) != 0
    }

    private fun isReadable(properties: Int): Boolean {
        // 检查特征是否可读
        val PROPERTY_READ = 0x02 // 可读特征标志位
        return (properties and PROPERTY_READ) != 0
    }



}
