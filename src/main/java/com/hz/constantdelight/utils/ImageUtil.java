/*
 * Static image helpers in three groups. Fresco loaders build an ImageRequest and install it as a
 * SimpleDraweeView controller, with optional resize, auto-rotation or blur. Savers write a Bitmap
 * to a file or the shared gallery and report the result by callback, return value or toast.
 * Converters turn Views, Bitmaps, byte arrays, Base64 text and tinted Drawables into one another.
 * The class has no fields, and saveImageToGallery hands Android 10 and later to
 * saveImageToGallery2.
 */
package com.hz.constantdelight.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Base64;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.ToastUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtil {

    /**
     * @Des 指定宽高加载图片
     */
    public static void loadImage(SimpleDraweeView draweeView, String url, int pxW, int pxH) {
        // Resizing is requested only when both sizes are non-zero; if either is 0, the image
        // decodes at its own size. setOldController lets Fresco reuse the view's current
        // controller, and the listener is the library's no-op base class.
        if (pxW != 0 && pxH != 0) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setResizeOptions(new ResizeOptions(pxW, pxH))
                    .setRotationOptions(RotationOptions.autoRotate())
                    .build();
            draweeView.setController(Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(draweeView.getController())
                    .setControllerListener(new BaseControllerListener<>())
                    .build());
        } else {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setRotationOptions(RotationOptions.autoRotate())
                    .build();
            draweeView.setController(Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(draweeView.getController())
                    .setControllerListener(new BaseControllerListener<>())
                    .build());
        }
    }

    /**
     * Same as the String pixel loader, except that sizes are in dp and are converted to pixels
     * with DensityUtil.dip2px before ResizeOptions is built; a 0 in either size again turns
     * resizing off.
     */
    public static void loadImageDP(SimpleDraweeView draweeView, String url, float DPW, float DPH) {
        if (DPW != 0 && DPH != 0) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setResizeOptions(new ResizeOptions(DensityUtil.dip2px(DPW), DensityUtil.dip2px(DPH)))
                    .setRotationOptions(RotationOptions.autoRotate())
                    .build();
            draweeView.setController(Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(draweeView.getController())
                    .setControllerListener(new BaseControllerListener<>())
                    .build());
        } else {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setRotationOptions(RotationOptions.autoRotate())
                    .build();
            draweeView.setController(Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(draweeView.getController())
                    .setControllerListener(new BaseControllerListener<>())
                    .build());
        }
    }

    /**
     * @Des 指定宽高加载图片
     */
    public static void loadImage(SimpleDraweeView draweeView, Uri uri, int pxW, int pxH) {
        // Uri variant of the pixel loader: rotation is enabled with setAutoRotateEnabled(true)
        // rather than RotationOptions.autoRotate(), and there is no string to parse.
        if (pxW != 0 && pxH != 0) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setAutoRotateEnabled(true)
                    .setResizeOptions(new ResizeOptions(pxW, pxH))
                    .build();
            draweeView.setController(Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(draweeView.getController())
                    .setControllerListener(new BaseControllerListener<>())
                    .build());
        } else {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setAutoRotateEnabled(true)
                    .build();
            draweeView.setController(Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(draweeView.getController())
                    .setControllerListener(new BaseControllerListener<>())
                    .build());
        }
    }

    /**
     * Although the parameters are named pxW and pxH, both are treated as dp and converted with
     * DensityUtil.dip2px, like the String dp loader.
     */
    public static void loadImageDP(SimpleDraweeView draweeView, Uri uri, float pxW, float pxH) {
        if (pxW != 0 && pxH != 0) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setAutoRotateEnabled(true)
                    .setResizeOptions(new ResizeOptions(DensityUtil.dip2px(pxW), DensityUtil.dip2px(pxH)))
                    .build();
            draweeView.setController(Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(draweeView.getController())
                    .setControllerListener(new BaseControllerListener<>())
                    .build());
        } else {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setAutoRotateEnabled(true)
                    .build();
            draweeView.setController(Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(draweeView.getController())
                    .setControllerListener(new BaseControllerListener<>())
                    .build());
        }
    }


    /**
     * @param filePath  filePath 绝对路径
     * @param imageName 加载到系统相册显示名称
     * @Des 加载系统相册显示
     */
    public static String insertImageToSystem(String filePath, String imageName) {
        // Stays empty when the file cannot be opened, so callers get an empty string rather than
        // an exception.
        String url = "";
        try {
            // insertImage copies the file at filePath into the system image store under imageName,
            // with an empty description, and returns the new entry's URI as a string.
            url = MediaStore.Images.Media.insertImage(HzApp.getApp().getContentResolver(), filePath, imageName, "");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return url;
    }


    /**
     * @Des 保存图片到sd
     */
    public static void savePhoto(Bitmap bitmap, String filePath, String photoName, CallBack callBack) {
        // The directory chain is created first so that the FileOutputStream below has a parent to
        // write into.
        File fileDir = new File(filePath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File photoFile = new File(filePath, photoName);
        // An older file with the same name is removed so the photo is written fresh.
        if (photoFile.exists()) {
            photoFile.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(photoFile);
            // JPEG at quality 90 drops any alpha channel; on success the callback receives the
            // same Bitmap that was passed in.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            if (callBack != null) {
                callBack.onSuccess(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (callBack != null) {
                callBack.onFailure();
            }
        }
    }

    /**
     * Result hook for savePhoto: onSuccess runs after the file is flushed and closed, and
     * onFailure runs when an IOException occurs.
     */
    public interface CallBack {
        void onSuccess(Bitmap bitmap);

        void onFailure();
    }


    /**
     * @Des view转bitmap
     */
    public static Bitmap createBitmap(View view, int width, int height) {
        // The view is measured at exactly width by height, but the bitmap takes its size from
        // getWidth and getHeight, which give the view's current layout size.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        // White is painted first, so transparent parts of the view come out white in the bitmap.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * 保存图片到相册
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // Before Android 10 the image is written as a plain file and announced to the media
        // scanner; from Android 10 on, saveImageToGallery2 goes through MediaStore instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // 首先保存图片
            String storePath;
            String r = Environment.getExternalStorageState();
            // When external storage is not mounted, the fixed /mnt/sdcard path is used as the
            // root.
            if (r.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                storePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            } else {
                storePath = "/mnt/sdcard";
            }
            File appDir = new File(storePath + File.separator + Environment.DIRECTORY_DCIM + File.separator + "PosePhone" + File.separator);
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            // The name comes from the current milliseconds, for example 1234567.png.
            String fileName = System.currentTimeMillis() + ".png";
            File file = new File(appDir, fileName);
            boolean failed = false;
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();

                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.parse("file://" + file.getAbsolutePath());
                intent.setData(uri);
                context.sendBroadcast(intent);
                return true;
            } catch (Exception e) {
                // The flag tells the finally block which toast to show; finally runs on both the
                // true and the false return path, so each call shows exactly one toast.
                failed = true;
                return false;
            } finally {
                if (failed) {
                    ToastUtil.showToast(HzApp.getApp(), context.getString(R.string.save_qr_failed), 1);
                } else {
                    ToastUtil.showToast(HzApp.getApp(), context.getString(R.string.save_qr_success, file.getAbsolutePath()), 1);
                }
            }
        } else {
            return saveImageToGallery2(context, bmp);
        }

    }


    /**
     * @des 保存图片 Android 10及以上
     */
    public static boolean saveImageToGallery2(Context context, Bitmap bitmap) {
        long mImageTime = System.currentTimeMillis();
        String imageName = mImageTime + ".png";
        //ContentResolver调用insert，会在Pictures下生成一个PosePhone目录
        ContentValues values = new ContentValues();
        // RELATIVE_PATH places the entry in Pictures/PosePhone, and IS_PENDING 1 keeps it hidden
        // from other apps while its bytes are written.
        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "PosePhone");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // MediaStore date columns are in seconds, so milliseconds are divided by 1000; for
        // example, 5,000,500 ms becomes 5000.
        long dateSeconds = mImageTime / 1000;
        values.put(MediaStore.Images.Media.DATE_ADDED, dateSeconds);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, dateSeconds);
        // The expiry is set one day ahead so that the system can remove a pending entry left
        // behind by an interrupted write.
        values.put(MediaStore.Images.Media.DATE_EXPIRES, (mImageTime + DateUtils.DAY_IN_MILLIS) / 1000);
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // saved becomes true only after the final update; any exception on the way deletes the
        // inserted row so that no half-written entry stays in the gallery.
        boolean saved = false;
        try {
            // try-with-resources closes the stream before the row is marked complete, and a false
            // return from compress is turned into an IOException so that it takes the same cleanup
            // path.
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // 按照指定的格式和质量，将Bitmap压缩到对应的流中
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("Failed to compress");
                }
            }
            // values is cleared so the update touches only IS_PENDING and DATE_EXPIRES, which
            // makes the entry visible and removes its expiry.
            values.clear();
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
            values.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
            resolver.update(uri, values, null, null);
            saved = true;
        } catch (Exception e) {
            // 若失败，则删除uri
            resolver.delete(uri, null, null);
        } finally {
            if (saved) {
                // The success toast shows the path relative to Pictures, such as
                // PosePhone/1234567.png.
                ToastUtil.showToast(HzApp.getApp(), context.getString(R.string.save_qr_success, "PosePhone" + File.separator + imageName), 1);
            } else {
                ToastUtil.showToast(HzApp.getApp(), context.getString(R.string.save_qr_failed), 1);
            }
        }
        return saved;
    }


    /**
     * 图片转base64
     */
    public static String imageToBase64(String imgFilePath) {
        // A null or empty path returns null without touching the file system; any read or encoding
        // error also leaves result null.
        if (TextUtils.isEmpty(imgFilePath)) {
            return null;
        }
        FileInputStream fis = null;
        byte[] data = null;
        String result = null;
        try {
            fis = new FileInputStream(imgFilePath);
            // The buffer is sized by available() and filled by a single read call; NO_WRAP yields
            // one line of Base64 with no newline characters.
            data = new byte[fis.available()];
            fis.read(data);
            result = Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    public static void showUrlBlur(SimpleDraweeView draweeView, String url, int iterations, int blurRadius) {
        // An empty url leaves the view's current image in place.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // The box blur runs as a postprocessor on the decoded image, repeated iterations times
            // at the given radius; exceptions while the request is built are caught and printed.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, blurRadius))
                    .build();
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(draweeView.getController())
                    .setImageRequest(request);
            draweeView.setController(controller.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 等比例压缩bitmap
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int max) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The longer side is scaled to max and the aspect ratio is kept. For example, 400x200 with
        // max 100 gives scale 0.25 and a 100x50 result. A max above the longer side enlarges the
        // bitmap, and square bitmaps take the height branch, which gives the same scale.
        float scale = bitmapWidth > bitmapHeight ? (float) max / (float) bitmapWidth : (float) max / (float) bitmapHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // filter=true smooths the scaled pixels.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);

        return newBitmap;
    }

    /**
     * 将Bitmap对象转换为byte[]
     *
     * @param needRecycle 是否需要释放
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Compression runs before recycle, because recycle frees the pixel data that compress
        // reads.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream releases nothing, and the bytes are already copied
            // into result.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * scrollview view转bitmap
     */
    public static Bitmap getBitmapByView(NestedScrollView scrollView) {
        int h = 0;
        // The height is the sum of all child heights, so the bitmap covers the whole scrollable
        // content rather than only the visible window. Each child also gets a white background,
        // which stays on the view after the call.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // RGB_565 has no alpha and uses two bytes per pixel, half the memory of ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }


    /**
     * 图片着色
     *
     * @param drawable 图片
     * @param color    颜色
     */
    public static Drawable drawTint(Drawable drawable, int color) {
        // DrawableCompat applies the tint across API levels; the wrapped drawable, which may be a
        // new object, carries the tint and is what the caller must use.
        Drawable mutate = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(mutate, color);
        return mutate;
    }


}
