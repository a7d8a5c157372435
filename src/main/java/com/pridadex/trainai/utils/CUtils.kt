/*
 * Helpers for the camera and AI pipeline: saving a Bitmap to the shared Pictures collection,
 * turning a three-plane camera Image into a Bitmap, expanding a flat float array into 33 pose
 * landmarks, and reading the status bar height. They also prepare the on-device models.
 * addModelFile, also reached through copyAllSo, copies every .rknn asset into the cache directory.
 * initPoseLib and initFaceLib then start the NPULib singleton on those cached files by fixed
 * names, so the copy must run first; unInitPoseLib and unInitFaceLib stop it. Most methods catch
 * and print their own exceptions and report no failure to the caller.
 */
package com.pridadex.trainai.utils

import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.pridadex.trainai.knn.PointF3D
import com.pridadex.trainai.model.PoseLandmark
import com.hz.ai.NPULib
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer

object CUtils {

    /**
     * 保存图片到相册
     */
    fun saveBitmap2Gallery(
        mContext: Context, bitmap: Bitmap
    ) {
        // The same millisecond string becomes both the file name (with .jpg) and the MediaStore
        // display name.
        val time = "" + System.currentTimeMillis()
        var mPicPath: String? = null
        var fos: OutputStream? = null
        var scanPaths: Array<String>? = null
        var mimes: Array<String>? = null
        try {
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "")
            // mkdirs returns false when the folder already exists, so the result is only logged
            // and never checked.
            val isMk = dir.mkdirs()
            val picName = "$time.jpg"
            val file = File(dir, picName)
            mPicPath = file.absolutePath
            Log.d("ImageUtils ", "isMk = $isMk")
            Log.d("ImageUtils ", "mPicPath = $mPicPath")
            scanPaths = arrayOf(file.absolutePath)
            mimes = arrayOf("image/jpeg")
            val values = ContentValues()
            val resolver = mContext.applicationContext.contentResolver
            // The absolute path goes into the DATA column, and insert returns the content Uri that
            // the JPEG bytes are streamed into.
            values.put(MediaStore.Images.Media.DATA, mPicPath)
            values.put(MediaStore.Images.Media.DISPLAY_NAME, time)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.Images.Media.DATE_TAKEN, "" + System.currentTimeMillis())
            //找到的文件位置
            val uri =
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // When insert returns null, nothing is written and fos stays null, so the finally
            // block skips both the close and the media scan.
            if (uri != null) {
                fos = resolver.openOutputStream(uri)
                // Full-quality JPEG. If openOutputStream yields null, the !! throws, and the catch
                // below prints it, so the caller is never told.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos!!)
                Log.d("ImageUtils ", "compress")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The stream is flushed and closed only if one was opened, and then the file path is
            // handed to the media scanner. The scan callback only logs.
            try {
                if (fos != null) {
                    fos.flush()
                    fos.close()
                    Log.d("ImageUtils", "finally close")
                    MediaScannerConnection.scanFile(
                        mContext.applicationContext,
                        scanPaths,
                        mimes
                    ) { path, uri -> Log.d("ImageUtils", "onScanCompleted  s->$path") }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Converts a three-plane YUV Image to a Bitmap by packing the planes into an NV21 array,
     * JPEG-encoding it and decoding the JPEG again, so each call costs one full encode and decode.
     * A null Image gives null.
     */
    fun imageToBitmap(image: Image?): Bitmap? {
        if (image == null) return null
        val yBuffer = image.planes[0].buffer
        val uBuffer = image.planes[1].buffer
        val vBuffer = image.planes[2].buffer

        // remaining() measures from each buffer's current position. The get calls below advance
        // those positions, so a second conversion of the same Image would find the buffers empty.
        val ySize = yBuffer.remaining()
        val uSize = uBuffer.remaining()
        val vSize = vBuffer.remaining()

        val nv21 = ByteArray(ySize + uSize + vSize)

        yBuffer.get(nv21, 0, ySize)
        // V is copied before U to follow the V-first chroma order that NV21 names.
        vBuffer.get(nv21, ySize, vSize)
        uBuffer.get(nv21, ySize + vSize, uSize)

        val yuvImage = YuvImage(nv21, ImageFormat.NV21, image.width, image.height, null)
        val out = ByteArrayOutputStream()
        // The whole frame is compressed at quality 100 so the decoded Bitmap keeps the full image
        // size.
        yuvImage.compressToJpeg(Rect(0, 0, image.width, image.height), 100, out)

        val imageBytes = out.toByteArray()
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    /**
     * Builds landmarks with ids 0 to 32 from 16 groups of four floats starting at index 4: three
     * coordinates, then a score. Several ids reuse one group. Ids 0 to 3 share indices 4 to 6, and
     * ids 4 to 6 share 8 to 11. Ids 15, 17, 19 and 21 share 36 to 39, and ids 27, 29 and 31 share
     * 60 to 63. bodyArgs needs at least 68 entries, or an ArrayIndexOutOfBoundsException is
     * thrown, and indices 0 to 2 are never read.
     */
    fun resetPosePoint(bodyArgs: FloatArray): List<PoseLandmark> {
        // Landmark 0 takes its score from index 3, while ids 1 to 3 take theirs from index 7. For
        // example, id 12 reads coordinates 24 to 26 and score 27.
        return mutableListOf(
            PoseLandmark(0, PointF3D.from(bodyArgs[4], bodyArgs[5], bodyArgs[6]), bodyArgs[3]),
            PoseLandmark(1, PointF3D.from(bodyArgs[4], bodyArgs[5], bodyArgs[6]), bodyArgs[7]),
            PoseLandmark(2, PointF3D.from(bodyArgs[4], bodyArgs[5], bodyArgs[6]), bodyArgs[7]),
            PoseLandmark(3, PointF3D.from(bodyArgs[4], bodyArgs[5], bodyArgs[6]), bodyArgs[7]),

            PoseLandmark(4, PointF3D.from(bodyArgs[8], bodyArgs[9], bodyArgs[10]), bodyArgs[11]),
            PoseLandmark(5, PointF3D.from(bodyArgs[8], bodyArgs[9], bodyArgs[10]), bodyArgs[11]),
            PoseLandmark(6, PointF3D.from(bodyArgs[8], bodyArgs[9], bodyArgs[10]), bodyArgs[11]),

            PoseLandmark(
                7,
                PointF3D.from(bodyArgs[12], bodyArgs[13], bodyArgs[14]),
                bodyArgs[15]
            ),
            PoseLandmark(
                8,
                PointF3D.from(bodyArgs[16], bodyArgs[17], bodyArgs[18]),
                bodyArgs[19]
            ),
            PoseLandmark(
                9,
                PointF3D.from(bodyArgs[12], bodyArgs[13], bodyArgs[14]),
                bodyArgs[15]
            ),
            PoseLandmark(
                10,
                PointF3D.from(bodyArgs[16], bodyArgs[17], bodyArgs[18]),
                bodyArgs[19]
            ),
            PoseLandmark(
                11,
                PointF3D.from(bodyArgs[20], bodyArgs[21], bodyArgs[22]),
                bodyArgs[23]
            ),
            PoseLandmark(
                12,
                PointF3D.from(bodyArgs[24], bodyArgs[25], bodyArgs[26]),
                bodyArgs[27]
            ),
            PoseLandmark(
                13,
                PointF3D.from(bodyArgs[28], bodyArgs[29], bodyArgs[30]),
                bodyArgs[31]
            ),
            PoseLandmark(
                14,
                PointF3D.from(bodyArgs[32], bodyArgs[33], bodyArgs[34]),
                bodyArgs[35]
            ),
            PoseLandmark(
                15,
                PointF3D.from(bodyArgs[36], bodyArgs[37], bodyArgs[38]),
                bodyArgs[39]
            ),
            PoseLandmark(
                16,
                PointF3D.from(bodyArgs[40], bodyArgs[41], bodyArgs[42]),
                bodyArgs[43]
            ),
            PoseLandmark(
                17,
                PointF3D.from(bodyArgs[36], bodyArgs[37], bodyArgs[38]),
                bodyArgs[39]
            ),
            PoseLandmark(
                18,
                PointF3D.from(bodyArgs[40], bodyArgs[41], bodyArgs[42]),
                bodyArgs[43]
            ),
            PoseLandmark(
                19,
                PointF3D.from(bodyArgs[36], bodyArgs[37], bodyArgs[38]),
                bodyArgs[39]
            ),
            PoseLandmark(
                20,
                PointF3D.from(bodyArgs[40], bodyArgs[41], bodyArgs[42]),
                bodyArgs[43]
            ),
            PoseLandmark(
                21,
                PointF3D.from(bodyArgs[36], bodyArgs[37], bodyArgs[38]),
                bodyArgs[39]
            ),
            PoseLandmark(
                22,
                PointF3D.from(bodyArgs[40], bodyArgs[41], bodyArgs[42]),
                bodyArgs[43]
            ),
            PoseLandmark(
                23,
                PointF3D.from(bodyArgs[44], bodyArgs[45], bodyArgs[46]),
                bodyArgs[47]
            ),
            PoseLandmark(
                24,
                PointF3D.from(bodyArgs[48], bodyArgs[49], bodyArgs[50]),
                bodyArgs[51]
            ),
            PoseLandmark(
                25,
                PointF3D.from(bodyArgs[52], bodyArgs[53], bodyArgs[54]),
                bodyArgs[55]
            ),
            PoseLandmark(
                26,
                PointF3D.from(bodyArgs[56], bodyArgs[57], bodyArgs[58]),
                bodyArgs[59]
            ),
            PoseLandmark(
                27,
                PointF3D.from(bodyArgs[60], bodyArgs[61], bodyArgs[62]),
                bodyArgs[63]
            ),
            PoseLandmark(
                28,
                PointF3D.from(bodyArgs[64], bodyArgs[65], bodyArgs[66]),
                bodyArgs[67]
            ),
            PoseLandmark(
                29,
                PointF3D.from(bodyArgs[60], bodyArgs[61], bodyArgs[62]),
                bodyArgs[63]
            ),
            PoseLandmark(
                30,
                PointF3D.from(bodyArgs[64], bodyArgs[65], bodyArgs[66]),
                bodyArgs[67]
            ),
            PoseLandmark(
                31,
                PointF3D.from(bodyArgs[60], bodyArgs[61], bodyArgs[62]),
                bodyArgs[63]
            ),
            PoseLandmark(
                32,
                PointF3D.from(bodyArgs[64], bodyArgs[65], bodyArgs[66]),
                bodyArgs[67]
            )
        )
    }

    /**
     * Looks up the platform dimension by name. getIdentifier gives 0 when no such resource exists,
     * and the method then returns 0 pixels.
     */
    fun getStatusBarHeight(resources: Resources): Int {
        var height = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId)
        }
        return height
    }

    /**
     * Lists the asset root and copies every file ending in .rknn into the cache directory under
     * the same name, overwriting copies from earlier runs.
     */
    fun addModelFile(mContext: Context) {
        try {
            val assets = mContext.assets
            val names = assets.list("") // 获取assets目录下的所有文件列表
            // If assets.list returns null, the !! throws into the catch below and no file is
            // copied. If one asset fails to open, the loop also stops there and the remaining
            // files are not copied.
            for (name in names!!) {
                if (name.endsWith(".rknn")) {
                    val cachePath = mContext.cacheDir.absolutePath + "/" + name
                    File(cachePath)
                    // 每次都复制到缓存，覆盖已有文件
                    copyAssetFileToCache(mContext, name)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * assets.open sits outside the try, so a missing asset reaches the caller as an IOException.
     * Failures during the copy itself are only printed.
     */
    @Throws(IOException::class)
    fun copyAssetFileToCache(context: Context, assetFileName: String?) {
        val assets = context.assets
        val inputStream = assets.open(assetFileName!!)
        try {
            // 获取缓存目录
            val folder = File(context.cacheDir.absolutePath)
            if (!folder.exists()) {
                folder.mkdirs()
            }

            // 创建输出流
            val cacheFile = File(context.cacheDir.absolutePath, assetFileName)
            Log.e("yoyoyo", "====copy=====" + cacheFile)
            val outputStream = FileOutputStream(cacheFile)

            // 将文件内容从输入流写入输出流
            val buffer = ByteArray(1024)
            var bytesRead: Int
            // read returns -1 at end of stream. The loop copies 1024-byte chunks until read
            // returns 0 or less.
            while ((inputStream.read(buffer).also { bytesRead = it }) > 0) {
                outputStream.write(buffer, 0, bytesRead)
            }

            // 关闭流
            outputStream.flush()
            outputStream.close()
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts pose inference from yolov8s320.rknn and mmPose.rknn in the cache directory, so
     * addModelFile must have copied them first. validLimbs and rattanLimbs are passed through
     * unchanged.
     */
    fun initPoseLib(mContext: Context, validLimbs: Int, rattanLimbs: IntArray) {
        val retStFace: Int
        val yoloPath =
            mContext.cacheDir.absolutePath + "/yolov8s320.rknn"
        val posePath =
            mContext.cacheDir.absolutePath + "/mmPose.rknn"

        val npuLib: NPULib = NPULib.getInstance()
        retStFace = npuLib.start_pose(
            yoloPath,
            posePath,
            "#",
            1,
            5,
            1,
            1,
            validLimbs,
            rattanLimbs
        )

        // The native return code is only logged. A failed start still returns normally to the
        // caller.
        Log.e("yoyoyo", "retStPose = $retStFace")
    }

    /**
     * Stops pose inference on the shared NPULib instance that initPoseLib started.
     */
    fun unInitPoseLib() {
        val npuLib: NPULib = NPULib.getInstance()
        npuLib.stop_pose()
    }

    /**
     * Stops face inference on the shared NPULib instance that initFaceLib started.
     */
    fun unInitFaceLib() {
        val npuLib: NPULib = NPULib.getInstance()
        npuLib.stop_face()
    }

    /**
     * Only delegates to addModelFile.
     */
    fun copyAllSo(mContext: Context) {
        //把模型库资源拷贝到应用下
        CUtils.addModelFile(mContext)
    }


    /**
     * Starts face detection and recognition from facedetection.rknn and face_w600k_r50.rknn in the
     * cache directory, which the asset copy must place there beforehand.
     */
    fun initFaceLib(mContext: Context) {
        val retStFace: Int
        val detPath =
            mContext.cacheDir.absolutePath + "/facedetection.rknn"
        val recoPath =
            mContext.cacheDir.absolutePath + "/face_w600k_r50.rknn"

        val npuLib: NPULib = NPULib.getInstance()
        retStFace = npuLib.start_face(
            detPath,
            recoPath,
            1,
            1,
            0.1f,
            1
        )
        // Only a non-zero native result is logged. The caller gets no return value either way.
        if (retStFace != 0) {
            Log.e("yoyoyo", "retStFace = " + retStFace)
        }
    }

    /**
     * Allocates 4 bytes per pixel, so a 640x480 bitmap gives 1,228,800 bytes. copyPixelsToBuffer
     * writes in the bitmap's own format: a 2-byte format leaves the upper half zero, and a format
     * wider than 4 bytes makes the copy throw.
     */
    fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
        val byteBuffer =
            ByteBuffer.allocate(bitmap.width * bitmap.height * 4) // 每个像素由 4 个字节表示（RGBA）
        bitmap.copyPixelsToBuffer(byteBuffer)
        return byteBuffer.array()
    }

}
