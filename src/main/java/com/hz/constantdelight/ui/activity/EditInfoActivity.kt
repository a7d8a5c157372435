/*
 * Shows the user's profile (avatar, nickname, intro, gender, birthday, height, weight) and saves
 * each edit to the server. Everything is held in one UpdateUserCommit: it is seeded from HzApp's
 * user info and drawn by setViewDatas. Each picker or callback writes one field into commit,
 * redraws and calls updateUserInfo. Avatar changes take a camera or gallery result, save it to a
 * local file, upload it with AliOssManager and store the returned URL as commit.photo. An
 * event_personal_info bus event replaces commit as a whole and redraws.
 */
package com.hz.constantdelight.ui.activity

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.FileUtil
import com.hz.baserequest.utils.TimeUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.UpdateUserCommit
import com.hz.constantdelight.databinding.ActivityEditInfoBinding
import com.hz.constantdelight.databinding.DialogTypeComfirmBinding
import com.hz.constantdelight.ui.dialog.TotalCustomDialog
import com.hz.constantdelight.ui.inner.IEditInfo
import com.hz.constantdelight.utils.AliOssManager
import com.hz.constantdelight.utils.GlideUtils
import com.hz.constantdelight.utils.ScrollSelectUtils
import com.hz.constantdelight.widget.SexPop
import com.hz.constantdelight.widget.TimePop
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import java.util.Date

/**
 * Implements IEditInfo so that SexPop and TimePop, built with this activity as their listener, can
 * report choices through getSexSelect and getTimeSelect.
 */
class EditInfoActivity : BaseActivity(), IEditInfo {

    lateinit var mBinding:ActivityEditInfoBinding

    var pop: BottomListPopupView? = null
    var popSex: BasePopupView? = null
    var popTime: BasePopupView? = null
    /**
     * The single editable copy of the profile. Every edit changes it, and updateUserInfo sends all
     * of its fields, not just the one that changed.
     */
    var commit: UpdateUserCommit? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityEditInfoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // setCommit must run before setViewDatas, which reads every field from commit.
        setCommit()
        setViewDatas()
        AliOssManager.initSources()
    }

    override fun registerLiveEvent() {
        super.registerLiveEvent()
        // The observer is tied to this activity's lifecycle. The object it receives replaces
        // commit rather than being merged into it.
        LiveEventBus.get("event_personal_info",UpdateUserCommit::class.java).observe(this){
            commit = it
            setViewDatas()
        }
    }


    private fun setCommit() {
        commit = UpdateUserCommit()
        val userInfo = HzApp.getApp().userInfo
        // With no user info, commit stays a fresh UpdateUserCommit and the views render its
        // defaults.
        if (userInfo == null) return
        commit?.birthday = userInfo?.birthday
        commit?.photo = userInfo?.photo
        commit?.gender = userInfo?.gender!!
        commit?.nickName = userInfo.nickName
        commit?.weight = userInfo?.weight
        commit?.stature = userInfo?.stature
        commit?.briefIntroduction = userInfo?.briefIntroduction
        commit?.id = userInfo?.userId
    }

    private fun setViewDatas(){

        GlideUtils.loadCircleImage(this,FileUtil.staticResourceCheck(commit?.photo),mBinding.ivHead,
            R.drawable.icon_head_circle)
        // Birthday is stored like 2000年05月01日 and shown as 2000.05.01.
        mBinding.tvBirthday.text = TimeUtil.formatTime(commit?.birthday,"yyyy年MM月dd日","yyyy.MM.dd")
        mBinding.tvName.text = commit?.nickName
        // Stature and weight are kept without units; the unit is added only for display, so a
        // weight of 62.5 shows as 62.5kg.
        mBinding.tvHeight.text = "${commit?.stature}cm"
        mBinding.tvId.text = "${commit?.id}"
        mBinding.tvWeight.text = "${commit?.weight}kg"
        mBinding.tvDesrc.text = if (TextUtils.isEmpty(commit?.briefIntroduction))"还没有填写个人简介..." else commit?.briefIntroduction
        // Gender 0 maps to unknown, 1 to male, and any other value to female.
        mBinding.tvSex.text = if (commit?.gender == 0)"未知" else if (commit?.gender == 1) "男" else "女"
    }

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell
     * camera results from gallery results.
     */
    var TAKE_PHOTO = 10001;
    var PICK_PHOTO = 10002;
    /**
     * The camera writes to this URI. It is kept in instance state because the activity may be
     * recreated while the camera is in front, and onActivityResult needs it to read the photo.
     */
    var imageUri: Uri? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("image_uri", imageUri)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        imageUri = savedInstanceState.getParcelable("image_uri")
    }

    fun takePhoto() {
        val saveDir =
            File(this.externalCacheDir, "output_image.jpeg")
        try {
            // Every capture reuses the same file name, so any earlier photo is removed first.
            if (saveDir.exists()) {
                saveDir.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(
                this,
                packageName + ".provider",
                saveDir
            )
        } else {
            imageUri = Uri.fromFile(saveDir)
        }
        // 启动相机程序
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With EXTRA_OUTPUT set, the full image goes to imageUri, and onActivityResult reads it
        // from there rather than from the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, TAKE_PHOTO)
    }
    fun useAlbum(){

        // 启动相册程序
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, PICK_PHOTO)
    }

    override fun initViewListener() {

        // Index 0 is the camera and 1 the album; i picks takePhoto or useAlbum once permissions
        // are in place.
        pop = XPopup.Builder(this)
            .asBottomList("", arrayOf("拍照", "相册"),
                OnSelectListener { i, s ->
                    if (!XXPermissions.isGranted(
                            this,
                            Permission.CAMERA,
                            Permission.MANAGE_EXTERNAL_STORAGE
                        )
                    ) {
                        val commomTipsBing = DialogTypeComfirmBinding.inflate(layoutInflater)
                        commomTipsBing.tvContent.text =
                            "我们需要【相机权限】与【存储权限】，用于头像拍照与照片保存，是否立即去打开？"
                        commomTipsBing.tvCancel.text = "取消"
                        commomTipsBing.tvConfirm.text = "打开"
                        val dialog = TotalCustomDialog.Builder(this)
                            .setView(commomTipsBing.root)
                            .setFullScreen()
                            .create()
                        commomTipsBing.tvCancel.setOnClickListener {
                            dialog?.dismiss()
                            showToast("权限未开启")
                        }
                        commomTipsBing.tvConfirm.setOnClickListener {
                            dialog?.dismiss()
                            XXPermissions.with(this)
                                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                .permission(Permission.CAMERA)
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(
                                        permissions: List<String>,
                                        allGranted: Boolean
                                    ) {
                                        // A partial grant does nothing, so the user has to pick
                                        // again.
                                        if (!allGranted) {
                                            return
                                        }
                                        if (i == 0) takePhoto()
                                        if (i == 1) useAlbum()
                                    }

                                    override fun onDenied(
                                        permissions: List<String>,
                                        doNotAskAgain: Boolean
                                    ) {
                                        // When the system will no longer prompt, XXPermissions
                                        // opens its settings screen for the denied permissions; a
                                        // plain denial just ends.
                                        if (doNotAskAgain) {
                                            XXPermissions.startPermissionActivity(
                                                this@EditInfoActivity,
                                                permissions
                                            )
                                        }
                                    }
                                })
                        }
                        dialog?.show()
                    } else {
                        if (i == 0) takePhoto()
                        if (i == 1) useAlbum()
                    }
                })

        mBinding.llHead.setOnClickListener {
            pop?.show()
        }
        mBinding.llName.setOnClickListener {
            val bundle = Bundle()
            // commit is serialized into the Bundle, so the editor works on a copy; this screen
            // changes only when a new commit arrives through event_personal_info.
            bundle.putSerializable("user_edit_info",commit)
            readyGo(EditNameActivity::class.java,bundle)
        }
        mBinding.llDesrc.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("user_edit_info",commit)
            readyGo(EditDesrcActivity::class.java,bundle)
        }

        // Both popups are built once and reused for every tap.
        popSex = XPopup.Builder(this).asCustom(SexPop(this,this))
        mBinding.llSex.setOnClickListener {
            // The stored gender is pushed into the popup after it is shown, so it opens on the
            // current choice.
            popSex?.show()
            (popSex as SexPop).setSelectPosition(commit!!.gender)
        }

        popTime = XPopup.Builder(this).asCustom(TimePop(this,this))
        mBinding.llBirthday.setOnClickListener {
            popTime?.show()
            // The birthday is parsed with the same yyyy年MM月dd日 pattern it is stored in.
            if (!TextUtils.isEmpty(commit?.birthday)){
                try {
                    (popTime as TimePop).setSelectDate(TimeUtil.stringToDate(commit?.birthday,"yyyy年MM月dd日"))
                } catch (e: ParseException) {
                    throw RuntimeException(e)
                }
            }else{
                // With no birthday yet, the picker starts at today's date; it is only put into
                // commit and sent once a date is confirmed.
                (popTime as TimePop).setSelectDate(Date())
            }
        }

        mBinding.llHeigh.setOnClickListener {
            // The picker starts at the stored stature, or at 170 when it is empty. The picked
            // value is stored without cm and sent at once.
            ScrollSelectUtils.showScrollPop(this,ScrollSelectUtils.heightData,"请选择身高",
                if (TextUtils.isEmpty(commit?.stature)) "170" else commit!!.stature) {
                mBinding.tvHeight.text = "$it" + "cm"
                commit?.stature = "$it"
                updateUserInfo()
            }
        }
        mBinding.llWeight.setOnClickListener {
            // Start values come from the displayed text, not from commit. For example, 62.5kg
            // splits into 62 and .5kg for the two wheels, and empty text gives 60 and .0kg.
            val front = mBinding.tvWeight.text.toString()
            var frontTxt = "60"
            var endTxt = ".0kg"
            if (!TextUtils.isEmpty(front)) {
                val parts = front.split(".")
                frontTxt = parts[0]
                if (parts.size > 1) endTxt = ".${parts[1]}"
            }
            ScrollSelectUtils.showDoubleScrollPop(this,"请选择体重",ScrollSelectUtils.weightData,frontTxt,ScrollSelectUtils.unitData,endTxt) { front, end ->
                mBinding.tvWeight.text = "$front$end"
                // Stripping kg keeps commit.weight free of units: 62 plus .5kg is stored as 62.5.
                commit?.weight = "$front$end".replace("kg","")
                updateUserInfo()
            }
        }
    }

    fun getRealPathFromURI(context: Context, contentUri: Uri?): String? {
        var result: String?
        if (contentUri != null && ContentResolver.SCHEME_CONTENT == contentUri.scheme) {
            val cursor = context.contentResolver.query(contentUri,
                arrayOf<String>(MediaStore.Images.ImageColumns.DATA), null, null, null);
            if (cursor!!.moveToFirst()) {
                val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                result = cursor.getString(column_index);
            } else {
                result = "";
            }
            cursor.close();
        } else {
            result = contentUri!!.path;
        }
        return result;
    }

    override  fun onActivityResult(requestCode: Int, resultCode: Int, dataIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, dataIntent)
        // Camera result: the photo is read back from imageUri, decoded, saved as picimg.jpeg
        // through FileUtil.saveFile, and that path is uploaded.
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
            try {
                val originalBitmap = FileUtil.getPicFromBytes(
                    FileUtil.readStream(
                        contentResolver.openInputStream(
                            Uri.parse(imageUri.toString())
                        )
                    ), null
                )
                val imagePath: String =
                    FileUtil.saveFile(originalBitmap, "picimg.jpeg", "")
                updatehead(imagePath)
            } catch (e: FileNotFoundException) {
                throw java.lang.RuntimeException(e)
            } catch (e: IOException) {
                throw java.lang.RuntimeException(e)
            }
        }
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK) { // 从相册选取照片
            // Gallery result: the URI is resolved to a path and copied to a PNG in app storage. An
            // empty return means the image could not be decoded, and nothing is uploaded.
            val imagePath = getRealPathFromURI(this, dataIntent!!.data)
            val savedPath = saveImagePath(imagePath)
            if (savedPath.isNotEmpty()) updatehead(savedPath)
        }
    }

    private fun saveImagePath(imagePath: String?): String {
        // decodeFile returns null for an unreadable or non-image path, which becomes the empty
        // string the caller checks.
        val originalBitmap = BitmapFactory.decodeFile(imagePath) ?: return ""
        val filePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // Each pick overwrites the same file. PNG is lossless, so the quality value of 100 has no
        // effect.
        val file = File(filePath, "myImage.png")
        try {
            val fos = FileOutputStream(file)
            originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file.getPath()
    }

    private fun updatehead(imagePath: String) {
        val file = File(imagePath)
        showLoading()
        // The object name joins the current milliseconds with _avatar.png, so each upload gets its
        // own name.
        AliOssManager.uploadPicFile(file,System.currentTimeMillis().toString() + "_avatar.png"
        ) { code, url ->
            mBinding.root.post {
                // Only code 0 counts as success: the URL becomes commit.photo, the avatar is
                // reloaded and the profile is sent.
                if (code == 0) {
                    commit?.photo = url
                    setViewDatas()
                    updateUserInfo()
                    dismissLoading()
                }
                dismissProgressDialog()
            }
        }
    }

    /**
     * Reads the bytes behind any URI through the content resolver and saves them as picimg.jpeg,
     * the same way the camera branch does, then returns the saved path.
     */
    private fun getImagePath(uri: Uri): String {
        val originalBitmap = FileUtil.getPicFromBytes(
            FileUtil.readStream(
                contentResolver.openInputStream(
                    Uri.parse(uri.toString())
                )
            ), null
        )
        val imagePath: String =
            FileUtil.saveFile(originalBitmap, "picimg.jpeg", "")


        return imagePath
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * position follows the codes that setViewDatas maps: 0 for unknown, 1 for male, anything else
     * for female.
     */
    override fun getSexSelect(position:Int) {
        commit?.gender = position
        setViewDatas()
        updateUserInfo()
    }

    override fun getTimeSelect(date: String?) {
        // An empty date leaves the stored birthday unchanged, but the profile is still redrawn and
        // sent.
        if (!TextUtils.isEmpty(date)){
            commit?.birthday = date
        }
        setViewDatas()
        updateUserInfo()
    }

    override fun getValue(value: String, tag: Int) {
        var value = value
        if (TextUtils.isEmpty(value))value = "0"
        try {
            value.toDouble()
            if (tag == 0)commit?.stature = value
            if (tag == 1)commit?.weight = value
            setViewDatas()
            updateUserInfo()
        }catch (e:Exception){
            showToast(if (tag == 0) "身高必须为数字" else "体重必须为数字")
        }
    }

    fun updateUserInfo(){

        // Sends every field of commit as string parameters on each call. Success only shows a
        // toast and leaves HzApp's user info as it was.
        RetrofitHelper.with(this)
            .post("/api/user/appUpdateUser")
            .paramAllStr(commit?.getMapParams())
            .callback(object : LocalCallBack<BaseResult<String>,String>(){
                override fun onSuccess(data: String) {
                    showToast("修改成功")
                }

                // Failure handling is left to LocalCallBack's default.
                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                }

            }).start()
    }

    /**
     * The data is already read from HzApp in initView, so nothing is loaded here.
     */
    override fun initData(savedInstanceState: Bundle?) {
    }
}
