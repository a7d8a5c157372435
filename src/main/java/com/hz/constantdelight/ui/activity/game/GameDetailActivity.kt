/*
 * Shows one game's detail page. On every resume it reads the game id, fetches the game from the
 * server, fills the text views and starts a demo video that stays muted in portrait. The start
 * button counts a participation, gets storage and camera permission, and then opens
 * UnityPlayerActivity with a JSON payload that carries the session cookie, the user name, the game
 * id and the game key. A broadcast receiver is registered in initViewListener and unregistered in
 * onDestroy. It answers SHARE_GAME and QUITE_GAME broadcasts by opening OpenAppActivity or the
 * question page. gameInfo and gameKey2 are set only after the fetch succeeds, so each clickable
 * action waits on that first response.
 */
package com.hz.constantdelight.ui.activity.game

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import cn.jzvd.Jzvd

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.FileUtil
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.common.GameBean
import com.hz.constantdelight.bean.response.ShareResultResp
import com.hz.constantdelight.databinding.ActivityGameDetailBinding
import com.hz.constantdelight.databinding.DialogTypeComfirmBinding
import com.hz.constantdelight.ui.activity.OpenAppActivity
import com.hz.constantdelight.ui.dialog.TotalCustomDialog
import com.hz.constantdelight.utils.ShareUtils
import com.hz.constantdelight.utils.ViewUtils
import com.hz.constantdelight.widget.JZMediaExo
import com.hz.constantdelight.widget.MyVedioView

import com.hz.baserequest.utils.JsonUtil
import com.hz.constantdelight.bean.common.GameInfo
import com.umeng.analytics.MobclickAgent
import com.unity3d.player.UnityPlayerActivity

class GameDetailActivity : BaseActivity() {
    /**
     * Holds the game id taken from the intent in onResume. gameStatistics, the Unity payload and
     * the receiver read it as the last resume left it.
     */
    var id: String? = null

    /**
     * mBinding is lateinit, so it must be inflated here before any other method touches a view;
     * otherwise an UninitializedPropertyAccessException is thrown.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityGameDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Stays null until the first successful fetch. The click handler in initViewListener returns
     * early while it is null.
     */
    private var gameInfo : GameBean ?= null

    fun getGameInfo() = gameInfo

    fun setGameInfo(info:GameBean?){ gameInfo = info}

    /**
     * Running this on every resume rather than once means the play count and best score are
     * fetched again when the user comes back from the game.
     */
    override fun onResume() {
        super.onResume()
        id = intent.getStringExtra(GAME_ID)
        // Falls back to the gameId query parameter of the launching URI. The screen closes only
        // when a URI is present but that parameter is empty.
        if (TextUtils.isEmpty(id)) {
            if (intent.data != null) {
                id = intent.data?.getQueryParameter("gameId")
                if (TextUtils.isEmpty(id)) {
                    finish()
                    return
                }
            }
        }
        RetrofitHelper.with(this).get("/api/aigame/infoApp/${id}")
            .callback(object : LocalCallBack<BaseResult<GameBean>, GameBean>() {
                override fun onSuccess(data: GameBean?) {
                    gameInfo = data
                    data?.run {
                        mBinding.tvName.text = name
                        // Duration is shown in minutes with a Chinese unit suffix, e.g. 15 becomes
                        // "15分钟".
                        mBinding.tvTime.text = "${duration}分钟"
                        mBinding.tvLevel.text = getLevel(difficulty)
                        // The video URL is routed through the app's proxy, and a null
                        // demonstrationVideo is passed as an empty string. The player starts at
                        // once, and onStatePlaying below mutes it unless fullScreen is set.
                        mBinding.jzVideo.setUp(proxyUrl(demonstrationVideo?:""), "", 0, JZMediaExo::class.java)
                        mBinding.jzVideo.startVideo()

                        mBinding.tvTargetDes.text = trainingObjectives
                        mBinding.tvPlayDes.text = gameplayDescription

                        mBinding.tvCount.text = countResult?.toString()
                        mBinding.tvScore.text = maxResult?.toString()
                        // The rank page, the analytics event and the Unity payload all read the
                        // key from gameKey2.
                        gameKey2 = gameKey
                        // The start button is revealed only after the data has arrived.
                        mBinding.tvCommit.visibility = View.VISIBLE
                    }
                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                }
            }).start()
    }

    var gameKey2 : String ?= null

    override fun initViewListener() {
        mBinding.run {
            // All four views share one handler. Because it returns while gameInfo is null, even
            // the back button does nothing until the first fetch succeeds.
            ViewUtils.setClickDelayed(250, ivRank, tvCommit, ivShare, ivBack) {
                val info = gameInfo ?: return@setClickDelayed
                when (it) {
                    ivRank ->
                        readyGo(GameRankActivity::class.java, Bundle().apply {
                            putString(GAME_ID, "${info.id}")
                            putString(GAME_KEY, gameKey2)
                            putString(GAME_NAME, info.name)
                        })
                    tvCommit -> {
                        // The participation is reported before the permission check, so it is
                        // counted even if the user then declines permissions.
                        gameStatistics()
                        checkPermission {
                            MobclickAgent.onEvent(
                                this@GameDetailActivity,
                                "game_start_key_${gameKey2}"
                            )
                            Intent(
                                this@GameDetailActivity,
                                UnityPlayerActivity::class.java
                            ).apply {
                                // The session token is sent in cookie form "JSESSIONID=<token>".
                                // gameKey2 is asserted non-null here.
                                putExtra(
                                    "gameInfo", JsonUtil.toJson(
                                        GameInfo(
                                            "JSESSIONID=${HzApp.getApp().userToken}",
                                            HzApp.getApp().userName,
                                            "$id",
                                            gameKey2!!,
                                            "1"
                                        )
                                    )
                                )
                            }.run { startActivity(this) }
                        }
                    }
                    ivBack ->{
                        onBackPressed()
                    }
                    ivShare ->{
                        share()
                    }
                }
            }

            jzVideo.setClick(object : MyVedioView.OnViewClick {
                override fun onTvClick() {}

                override fun onPlayClick() {
                }

                override fun onBackClick(): Boolean {
                    return true
                }

                override fun onStatePause() {
                }

                // Together with onConfigurationChanged, this keeps the demo silent unless the
                // screen is in landscape.
                override fun onStatePlaying() {
                    if (!fullScreen)
                    jzVideo.mediaInterface?.setVolume(0f, 0f)
                }

            })

            // Unregistering first keeps the receiver registered at most once. The helper swallows
            // the exception Android throws when the receiver was not registered yet.
            unregisterReceiver()
            try {
                var filter = IntentFilter()
                filter.addAction("QUITE_GAME")
                filter.addAction("SHARE_GAME")
                registerReceiver(receiver, filter)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs the callback at once when storage and camera permissions are all granted. Otherwise it
     * shows an explanation dialog; only the confirm button starts the system request. The callback
     * runs only if every requested permission ends up granted, and cancelling simply drops it.
     */
    private fun checkPermission(checkCallback: (() -> Unit)?) {
        if (!XXPermissions.isGranted(
                this,
                Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.CAMERA
            )
        ) {
            val bindView = DialogTypeComfirmBinding.inflate(layoutInflater).apply {
                tvContent.text =
                    "我们需要申请【储存权限】与【相机权限】，分别用您做体感运动时，实时检测您的动作是否有效，以及储存相应的素材信息。是否立即开启权限？"
                tvCancel.text = "取消"
                tvConfirm.text = "打开"
            }

            val dialog = TotalCustomDialog.Builder(this).setView(bindView.root).setFullScreen()
                .create()

            bindView.run {
                tvCancel.setOnClickListener {
                    dialog.dismiss()
                }
                tvConfirm.setOnClickListener {
                    dialog.dismiss()
                    val activity = this@GameDetailActivity
                    XXPermissions.with(activity)
                        // 申请多个权限
                        .permission(
                            Permission.READ_EXTERNAL_STORAGE,
                            Permission.WRITE_EXTERNAL_STORAGE,
                            Permission.CAMERA
                        )
                        .request(object : OnPermissionCallback {

                            override fun onGranted(
                                permissions: MutableList<String>,
                                allGranted: Boolean
                            ) {
                                // A partial grant shows a toast and stops, so the game is never
                                // launched without the camera or storage.
                                if (!allGranted) {
                                    activity.showToast("获取部分权限成功，但部分权限未正常授予")
                                    return
                                }
                                checkCallback?.invoke()
                            }

                            override fun onDenied(
                                permissions: MutableList<String>,
                                doNotAskAgain: Boolean
                            ) {
                                // After a permanent denial the system dialog cannot appear again,
                                // so the app settings page is opened for the user to grant the
                                // permissions by hand.
                                if (doNotAskAgain) {
                                    activity.showToast("被永久拒绝授权，请手动授予")
                                    XXPermissions.startPermissionActivity(
                                        activity,
                                        permissions
                                    )
                                } else {
                                    activity.showToast("获取权限失败")
                                }
                            }
                        })
                }
            }
            dialog.show()
        } else checkCallback?.invoke()
    }

    /**
     * Reads the GAME_ID extra directly instead of the id field. When the page was opened only
     * through a URI with gameId, the extra is empty and sharing does nothing.
     */
    private fun share() {
        val id = intent.getStringExtra(GAME_ID)
        if (TextUtils.isEmpty(id)) return
        showLoading()
        RetrofitHelper.with(this)
            .post("/api/trainingplan/share")
            .param("businessId", id)
            .param("type", 7)
            .callback(object : LocalCallBack<BaseResult<ShareResultResp>, ShareResultResp>() {
                // The loading indicator is dismissed on both success and failure before the dialog
                // or the base failure handling runs.
                override fun onSuccess(detailData: ShareResultResp) {
                    dismissLoading()
                    shareDialog(detailData)
                }

                override fun onFailure(data: BaseResult<*>?) {
                    dismissLoading()
                    super.onFailure(data)
                }
            }).start()
    }

    private fun shareDialog(detailData: ShareResultResp) {
        // Builds a copy of the response in which only showImg is passed through
        // FileUtil.staticResourceCheck. The title and introduce text are also passed to the dialog
        // on their own.
        val resp = ShareResultResp().apply {
            title = detailData.title
            introduce = detailData.introduce
            showImg = FileUtil.staticResourceCheck(detailData.showImg)
            shareUrl = detailData.shareUrl
        }

        ShareUtils(this).toShareDialog(resp, resp.title, resp.introduce)
    }

    private fun proxyUrl(url:String):String{
        return HzApp.getApp().proxy.getProxyUrl(url)
    }

    /**
     * True while the device is in landscape. onStatePlaying reads it to decide whether to mute.
     */
    private var fullScreen = false

    /**
     * Landscape is treated as full screen and gets volume 50f on both channels; portrait mutes.
     * The volume is set only if the player already has a media interface.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mBinding.jzVideo.mediaInterface?.setVolume(0f, 0f);
            fullScreen = false
        } else {
            mBinding.jzVideo.mediaInterface?.setVolume(50f, 50f);
            fullScreen = true
        }
    }

    lateinit var mBinding: ActivityGameDetailBinding

    /**
     * Sends a one-off count request for the current id; nothing is done with the result.
     */
    private fun gameStatistics() {
        RetrofitHelper.with(this)
            .get("/api/aigame/addNumberOfParticipants/${id}")
            .callback(object : LocalCallBack<BaseResult<Any>, Any>() {
                override fun onSuccess(data: Any?) {

                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                }
            }).start()
    }

    companion object {
        const val GAME_ID = "GAME_ID"
        const val GAME_NAME = "GAME_NAME"
        const val GAME_KEY = "GAME_KEy"
    }

    /**
     * Pausing the player here stops the demo while another screen, such as the Unity game, is in
     * front.
     */
    override fun onPause() {
        super.onPause()
        mBinding.jzVideo.pausePlay()
    }

    /**
     * Unregisters the receiver and releases every Jzvd player so no video keeps playing after the
     * page is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver()
        Jzvd.releaseAllVideos()
    }

    private fun unregisterReceiver() {
        try {
            unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only SHARE_GAME and QUITE_GAME are registered, so the else branch handles QUITE_GAME.
     */
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // ShareType defaults to -1 when absent and is forwarded unchanged.
            // FLAG_ACTIVITY_NEW_TASK is set on the launch, and id is asserted non-null.
            if (intent?.action == "SHARE_GAME") {
                val shareType = intent.getIntExtra("ShareType", -1)
                Log.d(
                    "lololo",
                    "GameListActivity() returned: shareType:" + shareType
                )
                Intent(this@GameDetailActivity,OpenAppActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("id", id!!)
                    .putExtra("shareType", shareType)
                    .run {
                        startActivity(this)
                    }
            } else {
                val quiteType = intent?.getIntExtra("QuiteType", -1)
                Log.d(
                    "lololo",
                    "GameListActivity() returned: QuiteType:" + quiteType
                )
                // Only QuiteType 1 acts. The -1 default, a missing intent and every other value do
                // nothing.
                quiteType?.run {
                    if (this == 1) {
                        // Leaving the game opens the question page for this game
                        readyGo(GameQuestionActivity::class.java, Bundle().apply {
                            putString(GAME_ID, id)
                        })
                    }
                }
            }
        }
    }

    /**
     * Maps difficulty 3, 2 and 1 to the hard, normal and easy labels; e.g. 2 gives "普通". Any other
     * value gives an empty label.
     */
    private fun getLevel(level: Int) = when (level) {
        3 -> "困难"
        2 -> "普通"
        1 -> "简单"
        else -> ""
    }
}
