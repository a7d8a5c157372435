/*
 * Lets the user build a post of up to nine pictures plus a title and body, and publishes it to the
 * community API. Pictures live in picDataList, whose optional last entry is a type-0 "add"
 * placeholder; picker results, server detail and deletes all rebuild that list, then resize the
 * grid and refresh the adapter. Publishing runs in a fixed order: local files are uploaded to OSS,
 * and remote URLs are mapped directly. The cover bitmap is then loaded through Glide to read its
 * size, and finally the release request is sent. When LINE_ID is present, the existing post is
 * loaded first and the release carries that id.
 */
package com.hz.constantdelight.ui.activity.line

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.DensityUtil
import com.hz.baserequest.utils.PreferencesUtil
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.LineDetailResp
import com.hz.constantdelight.databinding.ActivityLinePublishBinding
import com.hz.constantdelight.databinding.DialogPublishWarnBinding
import com.hz.constantdelight.databinding.DialogTypeComfirmBinding
import com.hz.constantdelight.ui.dialog.PicSourceSelectDialog
import com.hz.constantdelight.ui.dialog.TotalCustomDialog
import com.hz.constantdelight.utils.AliOssManager
import com.hz.constantdelight.widget.GlideEngine
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.umeng.analytics.MobclickAgent
import java.io.File
import java.util.Collections
import kotlin.math.ceil

class PublishActivity : BaseActivity() {
    lateinit var mBinding: ActivityLinePublishBinding
    private var adapter = GridPicAdapter()
    /**
     * Ordered entries shown in the grid; type 1 is a picture, type 0 the trailing add button,
     * which is dropped once nine pictures are present.
     */
    private val picDataList = arrayListOf<PicBean>()
    /**
     * Maps each PicBean fileName to its remote URL, filled by uploadPicFile and read when building
     * the imgs list, so file names must be unique per publish.
     */
    private var picUrlMap = hashMapOf<String, String>()
    /**
     * Count of OSS uploads that have completed in the current uploadPicFile run; reset at the
     * start of each run.
     */
    private var finishUpload = 0
    /**
     * Persisted flag so the drag-to-reorder hint is shown at most once per install.
     */
    private var showGuider = false
    /**
     * Set while a publish is in flight and cleared on release success or failure, or on cover load
     * failure.
     */
    var publishing = false

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityLinePublishBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Read before any picker result can arrive, since the picker handlers check this flag.
        showGuider = PreferencesUtil.getBoolean(this, "show_pic_navigator", false)
        AliOssManager.initSources()
        // Seed with the add placeholder so an empty grid still offers a tile to tap.
        picDataList.add(PicBean("", "", 0))
        adapter.setAssign(picDataList)
        if (!TextUtils.isEmpty(intent.getStringExtra("LINE_ID"))) {
            loadLineDetail()
        }
        // Posted so the list has been laid out and getLocationOnScreen returns real coordinates.
        mBinding.picList.post {
            val locations = IntArray(2)
            mBinding.picList.getLocationOnScreen(locations)
            // Cell width is the screen width minus 68dp of margins, split across three columns;
            // the rect below frames the first cell for the clip overlay, spanning 12dp to 108dp
            // below the list top.
            val perWidth = (ScreenUtils.getScreenWidth() - DensityUtil.dip2px(68f)) / 3
            val rect = Rect()
            rect.left = locations[0]
            rect.right = locations[0] + perWidth
            rect.top = locations[1] + DensityUtil.dip2px(12f)
            rect.bottom = locations[1] + DensityUtil.dip2px(108f)
            mBinding.clipView.updateRect(rect)
        }
    }

    override fun initViewListener() {
        mBinding.topbar.setRightImageClick {
            showWarnDialog()
        }
        mBinding.tvPublish.setOnClickListener {
            publishLine()
        }
        mBinding.itemNavigation.setOnClickListener {
            it.visibility = View.GONE
        }
        // Only the placeholder opens the picker; taps on pictures are ignored.
        adapter.setOnItemClickLitener { _, _, assign ->
            if (assign.type == 0) {
                selectPic()
            }
        }
        // Removing a picture from a full list (nine pictures, no placeholder) leaves a type-1
        // entry last, so the placeholder is restored; otherwise it is already there.
        adapter.deleteCallback = {
            picDataList.remove(it)
            if (picDataList[picDataList.size - 1].type == 1) {
                picDataList.add(PicBean("", "", 0))
            }
            updateListHeight()
            adapter.notifyDataSetChanged()
        }
        // Drag in any direction reorders pictures; swipe flags are 0, so onSwiped is never
        // reached.
        val callback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                return makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT, 0
                )
            }

            override fun onMove(
                recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
            ): Boolean {
                val sourcePos = source.adapterPosition
                val targetPos = target.adapterPosition
                // Refusing moves onto or off the placeholder keeps it pinned as the final cell.
                if (picDataList[sourcePos].type == 0 || picDataList[targetPos].type == 0) return false
                Collections.swap(adapter.all, sourcePos, targetPos)
                adapter.notifyDataSetChanged()
                return true
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                // Enlarges the tile while it is dragged; clearView restores the scale when the
                // gesture ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    val itemView = viewHolder!!.itemView
                    itemView.scaleX = 1.2f
                    itemView.scaleY = 1.2f
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                viewHolder.itemView.scaleX = 1f
                viewHolder.itemView.scaleY = 1f
                super.clearView(recyclerView, viewHolder)
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }
        }
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(mBinding.picList)
        val gridManager = GridLayoutManager(this, 3)
        mBinding.picList.layoutManager = gridManager
        mBinding.picList.setHasFixedSize(true)
        mBinding.picList.adapter = adapter
    }

    private fun showWarnDialog() {
        val bind = DialogPublishWarnBinding.inflate(layoutInflater)
        val dialog = TotalCustomDialog.Builder(this)
            .setView(bind.root)
            .setFullScreen()
            .create()
        dialog.show()
        bind.tvConfirm.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun selectPic() {
        // type is 1 for camera and 2 for gallery, as dealAction interprets it.
        val dialog = PicSourceSelectDialog(this) { type ->
            if (!XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
                val bind = DialogTypeComfirmBinding.inflate(layoutInflater)
                bind.tvContent.text = "我们需要申请【存储权限】与【相机权限】，以便发布动态时，从手机选择图片与拍照。是否立即开启权限？"
                bind.tvCancel.text = "取消"
                bind.tvConfirm.text = "打开"
                val dialog = TotalCustomDialog.Builder(this)
                    .setView(bind.root)
                    .setFullScreen()
                    .create()
                bind.tvCancel.setOnClickListener {
                    dialog.dismiss()
                }
                val activity = this
                bind.tvConfirm.setOnClickListener {
                    dialog.dismiss()
                    XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                // A partial grant does not open the picker.
                                if (!all) {
                                    return
                                }
                                dealAction(type)
                            }

                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                // When the user chose never to be asked again, the system settings
                                // page is the only way to grant access.
                                if (never) {
                                    XXPermissions.startPermissionActivity(activity, permissions)
                                }
                            }
                        })
                }
                dialog.show()
            } else {
                dealAction(type)
            }
        }
        dialog.show()
    }

    /**
     * Each branch swaps the trailing placeholder out, appends the new pictures and re-adds the
     * placeholder only while fewer than nine entries remain.
     */
    fun dealAction(type: Int) {
        if (type == 1) {
            PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                        if (result != null && result.size != 0) {
                            val plus = picDataList[picDataList.size - 1]
                            picDataList.remove(plus)
                            // The camera returns a single image; the timestamp-based name becomes
                            // its key in picUrlMap.
                            picDataList.add(PicBean(result[0].realPath, "${System.currentTimeMillis()}_line0.png", 1))
                            if (picDataList.size < 9) {
                                picDataList.add(plus)
                            }
                            // The reorder hint is first shown when there are at least two pictures
                            // plus the placeholder, or three pictures. It is then persisted and
                            // hidden after 2 seconds.
                            if (picDataList.size > 2 && !showGuider) {
                                mBinding.itemNavigation.visibility = View.VISIBLE
                                showGuider = true
                                PreferencesUtil.putBoolean(this@PublishActivity, "show_pic_navigator", true)
                                mBinding.itemNavigation.postDelayed({
                                    mBinding.itemNavigation.visibility = View.GONE
                                }, 2000)
                            }
                            updateListHeight()
                            adapter.notifyDataSetChanged()
                        } else {
                            showToast("未获取到视频文件，请检查储存权限")
                        }
                    }

                    override fun onCancel() {

                    }
                })
        } else if (type == 2) {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(10 - picDataList.size)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                        val plus = picDataList[picDataList.size - 1]
                        picDataList.remove(plus)
                        result.forEachIndexed { index, localMedia ->
                            picDataList.add(PicBean(localMedia?.realPath, "${System.currentTimeMillis()}_line${index + 1}.png", 1))
                        }
                        if (picDataList.size < 9) {
                            picDataList.add(plus)
                        }
                        if (picDataList.size > 2 && !showGuider) {
                            mBinding.itemNavigation.visibility = View.VISIBLE
                            showGuider = true
                            PreferencesUtil.putBoolean(this@PublishActivity, "show_pic_navigator", true)
                            mBinding.itemNavigation.postDelayed({
                                mBinding.itemNavigation.visibility = View.GONE
                            }, 2000)
                        }
                        updateListHeight()
                        adapter.notifyDataSetChanged()
                    }

                    override fun onCancel() {

                    }
                })
        }
    }

    /**
     * 每增加一行，列表高度增加108dp
     */
    private fun updateListHeight() {
        // For example, 4 entries gives ceil(4/3.0) = 2 rows, and so a height of 216dp.
        val rows = ceil(picDataList.size / 3.0)
        val params = mBinding.picList.layoutParams as LinearLayout.LayoutParams
        params.height = DensityUtil.dip2px((108 * rows).toFloat())
        mBinding.picList.layoutParams = params
    }

    private fun publishLine() {
        // A size of 1 means only the placeholder is present, because it is removed only once nine
        // pictures exist.
        if (picDataList.size <= 1) {
            showToast("请至少选择一张图片～")
            return
        }
        val title = mBinding.editTitle.text.toString()
        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题～")
            return
        }
        val content = mBinding.editContent.text.toString()
        showProgressDialog()
        publishing = true
        // Runs after every local file has been uploaded or mapped, so picUrlMap has a URL for each
        // picture.
        uploadPicFile {
            val builder = StringBuilder()
            var coverImg = ""
            picDataList.forEachIndexed { index, bean ->
                if (index == 0) {
                    coverImg = picUrlMap[bean.fileName] ?: ""
                }
                if (bean.type != 0) {
                    builder.append(picUrlMap[bean.fileName])
                    builder.append(",")
                }
            }
            // Drops the trailing comma. This is safe only because the size check above guarantees
            // at least one picture was appended.
            val urls = builder.substring(0, builder.length - 1)
            if (!TextUtils.isEmpty(coverImg)) {
                // The cover is downloaded only to read its pixel width and height for the release
                // request.
                Glide.with(this).asBitmap().load(coverImg).into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                        mBinding.root.post {
                            updateProgress("发布动态中......90%")
                        }
                        publish(content, title, urls, coverImg, resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        dismissProgressDialog()
                        publishing = false
                    }
                })
            } else {
                dismissProgressDialog()
            }
        }
    }

    fun publish(content: String, title: String, urls: String, coverImg: String, bitmap: Bitmap) {
        mBinding.root.post {
            // The id is null for a new post and LINE_ID when editing; the cover dimensions come
            // from the bitmap Glide loaded.
            RetrofitHelper.with(this).post("/api/communitydynamicUs/release").param("id", intent.getStringExtra("LINE_ID")).param("coverImg", coverImg).param("coverImgHigh", "${bitmap.height}")
                .param("coverImgWide", "${bitmap.width}").param("title", title).param("content", content).param("imgs", urls).callback(object : LocalCallBack<BaseResult<Any>, Any>() {
                    override fun onSuccess(data: Any?) {
                        updateProgress("发布动态中......100%")
                        dismissProgressDialog()
                        publishing = false
                        // Notifies listeners on "line_publish_finish" before this screen closes.
                        LiveEventBus.get("line_publish_finish", Boolean::class.java).post(true)
                        finish()
                    }

                    override fun onFailure(data: BaseResult<*>?) {
                        super.onFailure(data)
                        dismissProgressDialog()
                        publishing = false
                    }
                }).start()
            MobclickAgent.onEvent(this, "community_publish")
        }
    }

    /**
     * Placeholders and blank URLs are skipped. URLs starting with "http", from a loaded post, are
     * kept as they are, and only local paths are sent to OSS.
     */
    private fun uploadPicFile(uploadFinish: (() -> Unit)?) {
        var requestCount = 0
        finishUpload = 0
        picDataList.forEach {
            val url = it.url
            val fileName = it.fileName
            if (it.type == 0 || TextUtils.isEmpty(url)) return@forEach
            if (url!!.startsWith("http")) {
                picUrlMap[fileName!!] = url
                return@forEach
            }
            requestCount++
            val file = File(url)
            AliOssManager.uploadPicFile(file, fileName!!) { ossErr, update ->
                if (ossErr == 0) {
                    picUrlMap[fileName] = update!!
                    finishUpload++
                    val done = finishUpload
                    // Progress is the share of uploads finished, capped at 80% because the cover
                    // load and the release request follow. For example, 2 of 3 done gives 66%.
                    val progress = (done * 1.0f / requestCount * 100).toInt()
                    mBinding.root.post {
                        updateProgress("发布动态中......${progress.coerceAtMost(80)}%")
                        // Compared on the main thread against the captured done value, so the
                        // finish callback fires once, on the last completed upload.
                        if (requestCount == done) {
                            uploadFinish?.invoke()
                        }
                    }
                } else {
                    mBinding.root.post {
                        dismissProgressDialog()
                        showToast(update)
                    }
                }
            }
        }
        // Nothing needed uploading, for example when every picture came from the server, so the
        // publish continues immediately.
        if (requestCount == 0) {
            uploadFinish?.invoke()
        }
    }

    private fun loadLineDetail() {
        RetrofitHelper.with(this).get("/api/communitydynamicUs/info/${intent.getStringExtra("LINE_ID")}").callback(object : LocalCallBack<BaseResult<LineDetailResp>, LineDetailResp>() {
            override fun onSuccess(data: LineDetailResp?) {
                data?.let {
                    // Server images replace the placeholder and go through the same nine-entry
                    // cap, so a full post ends with no add tile.
                    val plusBean = picDataList[picDataList.size - 1]
                    picDataList.remove(plusBean)
                    // imgs is a comma-separated URL list, the same format publishLine sends, and
                    // each URL gets a fresh file name to key picUrlMap.
                    it.imgs?.split(",")?.forEachIndexed { index, s ->
                        picDataList.add(PicBean(s, "${System.currentTimeMillis()}_${index + 1}.png", 1))
                    }
                    if (picDataList.size < 9) {
                        picDataList.add(plusBean)
                    }
                    updateListHeight()
                    adapter.notifyDataSetChanged()
                }
                // Runs even when data is null, so both fields are then filled with null.
                mBinding.editTitle.setText(data?.title)
                mBinding.editContent.setText(data?.content)
            }

            override fun onFailure(data: BaseResult<*>?) {
                super.onFailure(data)
            }
        }).start()
    }
}
