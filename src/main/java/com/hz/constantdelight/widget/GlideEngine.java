/*
 * Hands PictureSelector one shared instance whose methods each check the context first and then
 * build a Glide request on it. Full images load at their natural size or within the given maximum.
 * Album covers and grid cells share one thumbnail path that differs only in pixel size.
 */
package com.hz.constantdelight.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.hz.constantdelight.R;

/**
 * PictureSelector's image loading done by Glide. Requests for a context whose activity is gone
 * are dropped.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Holds no state, so one eager instance serves every caller.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        loadThumbnail(context, url, imageView, 180);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        loadThumbnail(context, url, imageView, 200);
    }

    private static void loadThumbnail(Context context, String url, ImageView imageView, int size) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        // Decodes to a size-by-size square, crops the centre to fill it, and shows the placeholder
        // until the image arrives.
        Glide.with(context).load(url).override(size, size).centerCrop()
                .placeholder(R.drawable.ps_image_placeholder).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        // Pauses only the requests made through this context's Glide manager; resumeRequests
        // starts them again.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).resumeRequests();
    }
}
