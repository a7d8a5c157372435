/*
 * Shows one game's leaderboard and launches that game. Each time the screen resumes it fetches the
 * ranking for the GAME_ID extra, pads it to twenty rows and hands it to GameRankAdapter. The play
 * button reports a participation, makes sure storage and camera permissions are granted (asking
 * through a confirm dialog first), and then starts UnityPlayerActivity with a JSON GameInfo.
 * mBinding and adapter are lateinit and assigned in initView, so onResume and the listeners depend
 * on initView having run first.
 */
package com.hz.constantdelight.ui.activity.game

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.JsonUtil
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.common.GameInfo
import com.hz.constantdelight.bean.common.GameRankDetail
import com.hz.constantdelight.databinding.ActivityGameRankBinding
import com.hz.constantdelight.databinding.DialogTypeComfirmBinding
import com.hz.constantdelight.ui.adapter.GameRankAdapter
import com.hz.constantdelight.ui.dialog.TotalCustomDialog
import com.umeng.analytics.MobclickAgent
import com.unity3d.player.UnityPlayerActivity

class GameRankActivity: BaseActivity() {
    private lateinit var adapter: GameRankAdapter

    lateinit var mBinding: ActivityGameRankBinding

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityGameRankBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.topbar.setTitle(intent.getStringExtra("GAME_NAME"))

        adapter = GameRankAdapter()
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rankList.layoutManager = layoutManager
        mBinding.rankList.adapter = adapter
    }

    /**
     * The ranking is fetched here rather than once at creation, so coming back from the game
     * screen reloads it.
     */
    override fun onResume() {
        super.onResume()
        // The loading indicator is dismissed in both onSuccess and onFailure, so it cannot stay up
        // whichever way the request ends.
        showLoading()
        val gameId = intent.getStringExtra("GAME_ID")
        RetrofitHelper.with(this)
            .get("/api/aigamerecords/rankingList/$gameId")
            .callback(object : LocalCallBack<BaseResult<ArrayList<GameRankDetail>>, ArrayList<GameRankDetail>>(){
                override fun onSuccess(data: ArrayList<GameRankDetail>) {
                    dismissLoading()
                    // Pad the ranking with placeholder rows up to 20 entries
                    var id = -100
                    // Placeholder ids count up from -99; with 17 real entries, three rows with ids
                    // -99, -98 and -97 are added. A list of 20 or more rows is passed on
                    // unchanged.
                    while (data.size<20) {
                        id++

                        data.add(GameRankDetail(false,0,"0","",id))
                    }
                    adapter.setAssign(data)
                    // The whole list is replaced, so every row is redrawn rather than only changed
                    // items.
                    adapter.notifyDataSetChanged()
                }

                override fun onFailure(data: BaseResult<*>) {
                    super.onFailure(data)
                    dismissLoading()
                }
            }).start()
    }

    override fun initViewListener() {
        mBinding.topbar.setRightImageClick {
            initData(null)
        }
        // The participation report goes out before the permission check, so it is sent even if the
        // user later cancels the dialog.
        mBinding.tvPlay.setOnClickListener {
            gameStatistics()
            checkPermission {
                val gameId = intent.getStringExtra("GAME_ID")
                // GAME_KEy is read with this exact casing, and the value must be present because
                // it is asserted non-null when GameInfo is built.
                val gameKey = intent.getStringExtra("GAME_KEy")
                MobclickAgent.onEvent(this, "game_start_key_$gameKey")
                // This local intent shadows the activity's intent, which is why both extras are
                // read before it is declared.
                val intent = Intent(this, UnityPlayerActivity::class.java)
                // The first GameInfo argument is the user token prefixed as a JSESSIONID cookie.
                intent.putExtra("gameInfo", JsonUtil.toJson(GameInfo("JSESSIONID=" + HzApp.getApp().getUserToken(), HzApp.getApp().getUserName(), gameId.toString(), gameKey!!, "1")))
                startActivity(intent)
            }
        }
        mBinding.rankList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val count = layoutManager!!.childCount
                val totalCount = layoutManager.itemCount
                // This is the first visible position, so adding the visible child count tells
                // whether the last item is on screen. With 20 items, first position 12 and 8
                // children, 12 + 8 >= 20 hides the scroll tip and shows the divider.
                val lastPosition = layoutManager.findFirstVisibleItemPosition()

                mBinding.itemScrollTip.visibility = if (lastPosition + count >= totalCount) View.GONE else View.VISIBLE
                mBinding.divider.visibility = if (lastPosition + count >= totalCount) View.VISIBLE else View.GONE
            }
        })
    }

    private fun checkPermission(checkCallback: (() -> Unit)?) {
        // All three permissions must be granted to skip the dialog; missing any one of them shows
        // the explanation first.
        if(!XXPermissions.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            val contentBinding = DialogTypeComfirmBinding.inflate(layoutInflater)
            contentBinding.tvContent.text = "我们需要申请【储存权限】与【相机权限】，分别用您做体感运动时，实时检测您的动作是否有效，以及储存相应的素材信息。是否立即开启权限？"
            contentBinding.tvCancel.text = "取消"
            contentBinding.tvConfirm.text = "打开"
            val tipDialog = TotalCustomDialog.Builder(this)
                .setView(contentBinding.root)
                .setFullScreen()
                .create()
            contentBinding.tvCancel.setOnClickListener {
                tipDialog.dismiss()
            }
            contentBinding.tvConfirm.setOnClickListener {
                tipDialog.dismiss()
                // The dialog is dismissed before the system request, so the two prompts never
                // overlap.
                XXPermissions.with(this)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: MutableList<String>,
                            allGranted: Boolean
                        ) {
                            // A partial grant only shows a toast; the game starts only when every
                            // requested permission is granted.
                            if (!allGranted) {
                                showToast("获取部分权限成功，但部分权限未正常授予")
                            } else {
                                checkCallback?.invoke()
                            }
                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            doNotAskAgain: Boolean
                        ) {
                            // After a permanent denial the request cannot prompt again, so the
                            // app's permission settings page is opened instead.
                            if (doNotAskAgain) {
                                showToast("被永久拒绝授权，请手动授予")
                                XXPermissions.startPermissionActivity(this@GameRankActivity, permissions)
                            } else {
                                showToast("获取权限失败")
                            }
                        }
                    })
            }
            tipDialog.show()
        } else {
            // When everything is already granted, the callback runs at once with no dialog.
            checkCallback?.invoke()
        }

    }

    /**
     * The participation count is reported as fire-and-forget: neither callback changes the screen.
     */
    private fun gameStatistics() {
        val gameId = intent.getStringExtra("GAME_ID")
        RetrofitHelper.with(this)
            .get("/api/aigame/addNumberOfParticipants/$gameId")
            .callback(object : LocalCallBack<BaseResult<Any>, Any>(){
                override fun onSuccess(data: Any) {
                }

                override fun onFailure(data: BaseResult<*>) {
                    super.onFailure(data)
                }
            }).start()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
