/*
 * File and bitmap helpers: resolving server paths to full URLs, choosing the app's storage root,
 * reading streams into bytes, decoding and saving bitmaps, and exposing a file through the app's
 * FileProvider. saveFile and saveBitmapToTempFile both need ShareContentProvider to have set the
 * application context, and both write through the private write helper at quality 100.
 */
package com.hz.baserequest.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.base.ShareContentProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class FileUtil {

    /**
     * A full http(s) address as it is; a path the server gives for its static files resolves
     * under the base URL; null gives "".
     */
    public static String staticResourceCheck(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // The scheme check is case-sensitive.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // For example, "/upload/a.jpg" becomes getBaseUrl's value followed by "upload/a.jpg".
        // getBaseUrl throws IllegalStateException when no server is configured.
        return RetrofitHelper.getBaseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** The app's own external files folder, or its internal one when there is no external storage. */
    public static String getFileRoot(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is not available, hence the
        // fallback.
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public static boolean delFile(String path) {
        File file = new File(path);
        // Gives false for a missing path or a directory; directories are never deleted here.
        return file.isFile() && file.delete();
    }

    /** A content:// address of the file (provider "<package>.provider") that WeChat may read. */
    public static String getFileUri(Context context, File file) {
        // FileProvider throws IllegalArgumentException for a file outside the paths configured for
        // that authority.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        // Grants read access directly to the package named here, so it can open the URI without an
        // intent carrying the grant flag.
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }

    public static byte[] readStream(InputStream in) throws IOException {
        // The caller's stream is a try resource, so it is closed here and cannot be read again
        // afterwards.
        try (InputStream input = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    public static Bitmap getPicFromBytes(byte[] bytes, BitmapFactory.Options opts) {
        // Null bytes give null, and so do bytes that do not decode as an image, since
        // decodeByteArray returns null for them.
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
    }

    /** Saves the bitmap as a JPEG named fileName in folder dir under getFileRoot; returns its path. */
    public static String saveFile(Bitmap bitmap, String fileName, String dir) throws IOException {
        File folder = new File(getFileRoot(ShareContentProvider.getAppContent()), dir);
        // An existing folder passes. Otherwise mkdirs must create it, parents included, or the
        // save stops with IOException.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        // An existing file with the same name is overwritten, because FileOutputStream truncates
        // it.
        File file = new File(folder, fileName);
        write(bitmap, Bitmap.CompressFormat.JPEG, file);
        return file.getAbsolutePath();
    }

    /** Saves the bitmap as a PNG in the cache folder, for an upload. */
    public static File saveBitmapToTempFile(Bitmap bitmap) {
        try {
            // createTempFile gives a unique name beginning "pic" and ending ".png". The file is
            // not deleted here.
            File file = File.createTempFile("pic", ".png", ShareContentProvider.getAppContent().getCacheDir());
            write(bitmap, Bitmap.CompressFormat.PNG, file);
            return file;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void write(Bitmap bitmap, Bitmap.CompressFormat format, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100; PNG is lossless and ignores the quality value.
            bitmap.compress(format, 100, out);
        }
    }
}
