/*
 * Wraps Glide image loading in static helpers. Each helper builds a RequestOptions with a scale
 * mode, placeholder, error drawable, disk cache policy and optional transforms, then loads a URL
 * or resource id into an ImageView. Most helpers use the ALL disk cache policy and a 30-second
 * timeout; one uses 10 seconds and several set no timeout. Rounded corners, blur and grayscale
 * come from the glide-transformations library. dip2px converts dp to pixels, and downloadImage
 * runs a blocking file request on a new thread.
 */
package com.hz.constantdelight.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.hz.constantdelight.R;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {
    /**
     * Transparent color resource ids exposed for callers to use as error and placeholder
     * drawables.
     */
    public static final int errorSoWhite = R.color.transparent;
    public static final int placeholderSoWhite = R.color.transparent;

    /**
     * Disk cache policy shared by the loaders; ALL caches both the original data and the
     * transformed result.
     */
    public static final DiskCacheStrategy diskcahe = DiskCacheStrategy.ALL;

    public GlideUtils() {
    }

    public static void loadImage(Context context, String url, ImageView view) {
        // 1000 * 30 is 30,000 ms; fitCenter scales the image to fit inside the view and keeps its
        // aspect ratio, and plain white shows on failure.
        RequestOptions options = new RequestOptions()
                .timeout(1000 * 30)
                .diskCacheStrategy(diskcahe)
                .fitCenter()
                .placeholder(R.drawable.bg_placeholder_landscape)
                .error(R.color.white);


        Glide.with(context).load(url).apply(options).into(view);
    }

    /**
     * Same as loadImage, except the caller picks the error drawable.
     */
    public static void loadImage(Context context, String url, ImageView view, int errorsos) {

        RequestOptions options = new RequestOptions()
                .timeout(1000 * 30)
                .diskCacheStrategy(diskcahe)
                .fitCenter()
                .placeholder(R.drawable.bg_placeholder_landscape)
                .error(errorsos);

        Glide.with(context).load(url).apply(options).into(view);
    }

    /**
     * Crops to fill the view and cross-fades from the caller's placeholder to the loaded image; id
     * is the error drawable.
     */
    public static void loadCenterImage(Context mContext, String avatar, ImageView ivRoundImage, int id, int placeholder) {
        RequestOptions options = new RequestOptions()
                .timeout(1000 * 30)
                .centerCrop()
                .placeholder(placeholder)

                .error(id)
                .diskCacheStrategy(diskcahe);
        Glide.with(mContext).load(avatar).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(ivRoundImage);
    }

    public static void loadInsideImage(Context context, String url, ImageView view, int errroImage) {

        // This uses a shorter 10-second timeout, and centerInside only shrinks images larger than
        // the view, never enlarging smaller ones.
        RequestOptions options = new RequestOptions()
                .timeout(1000 * 10)
                .diskCacheStrategy(diskcahe)
                .centerInside()
                .placeholder(R.drawable.bg_placeholder_landscape)
                .error(errroImage);

        Glide.with(context).load(url).apply(options).into(view);
    }

    /**
     * override decodes at the given pixel size instead of the view's size; for example, 200 and
     * 100 yield a 200x100 bitmap cropped to that shape.
     */
    public static void loadImageSize(Context context, String url, ImageView view, int width, int height) {

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.bg_placeholder_landscape)
                .error(R.color.white)
                .override(width, height)
                .diskCacheStrategy(diskcahe);


        Glide.with(context).load(url).apply(options).into(view);
    }

    /**
     * No transform or timeout is set, so Glide falls back to the transformation implied by the
     * ImageView's scale type.
     */
    public static void loadImageSizekipMemoryCache(Context context, String url, ImageView view) {

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_placeholder_landscape)
                .error(R.color.white)
                .diskCacheStrategy(diskcahe);


        Glide.with(context).load(url).apply(options).into(view);
    }


    public static void loadCircleImage(Context context, String url, ImageView view, int error) {
        // The later circleCrop replaces centerCrop as the single transformation; the circle is cut
        // from a centered square.
        RequestOptions options = new RequestOptions()
                .timeout(1000 * 30)
                .diskCacheStrategy(diskcahe)
                .centerCrop()
                .placeholder(R.drawable.bg_placeholder_rectangle)
                .error(error)
                .circleCrop();


        Glide.with(context).load(url).apply(options).into(view);
    }

    /**
     * Same circle crop, but it loads a drawable resource id instead of a URL.
     */
    public static void loadCircleImage(Context context, int url, ImageView view, int error) {
        RequestOptions options = new RequestOptions()
                .timeout(1000 * 30)
                .diskCacheStrategy(diskcahe)
                .centerCrop()
                .placeholder(R.drawable.bg_placeholder_landscape)
                .error(error)
                .circleCrop();


        Glide.with(context).load(url).apply(options).into(view);
    }

    /**
     * Warms the cache without a view; with no size given, Glide preloads at the image's original
     * size.
     */
    public static void preloadImage(Context context, String url) {
        Glide.with(context).load(url).preload();
    }

    public static void loadRoundCircleImage(Context context, String url, ImageView view, int round, int placeholderRes) {
        // The image is cropped to fill and then all corners are rounded with radius round and zero
        // margin.
        RequestOptions options = new RequestOptions()
                .timeout(1000 * 30)
                .diskCacheStrategy(diskcahe)
                .placeholder(R.drawable.bg_placeholder_landscape)
                .error(placeholderRes)

                .transform(new CenterCrop(), new RoundedCornersTransformation(round, 0, RoundedCornersTransformation.CornerType.ALL));

                Glide.with(context)
                .load(url)
                .apply(options)
                .thumbnail(Glide.with(view).load(placeholderRes).transform(new CenterCrop(), new RoundedCornersTransformation(round, 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(view);
    }

    public static void loadRoundCircleCenterImage(Context context, String url, ImageView view, int round, int placeholderRes) {
        // Here placeholderRes is also the placeholder, and the explicit transform below replaces
        // the centerCrop call.
        RequestOptions options = new RequestOptions()
                .timeout(1000 * 30)
                .diskCacheStrategy(diskcahe)
                .placeholder(placeholderRes)
                .centerCrop()
                .error(placeholderRes)

                .transform(new CenterCrop(), new RoundedCornersTransformation(round, 0, RoundedCornersTransformation.CornerType.ALL));

        Glide.with(context)
                .load(url)
                .apply(options)
                .thumbnail(Glide.with(view).load(placeholderRes).transform(new CenterCrop(), new RoundedCornersTransformation(round, 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(view);
    }

    /**
     * Only the two top corners are rounded, with transparent shown while loading and on failure.
     */
    public static void loadRoundTopCircleImage(Context context, String url, ImageView view, int round) {
        RequestOptions options = new RequestOptions()
                .timeout(1000 * 30)
                .diskCacheStrategy(diskcahe)
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .transform(new RoundedCornersTransformation(round, 0, RoundedCornersTransformation.CornerType.TOP));
        Glide.with(context).load(url).apply(options).into(view);
    }

    public static void loadGIFRoundCircleImage(Context context, String url, ImageView view, int round) {
        RequestOptions options = new RequestOptions()
                .timeout(1000 * 30)
                .diskCacheStrategy(diskcahe)
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .transform(new RoundedCornersTransformation(round, 0, RoundedCornersTransformation.CornerType.ALL));

        // contains matches anywhere in the URL, so "a.gif?x=1" also loads as an animated GIF;
        // every other URL loads as an ordinary drawable.
        if (url.contains(".gif")) {
            Glide.with(context).asGif().load(url).apply(options).into(view);
        } else {
            Glide.with(context).load(url).apply(options).into(view);
        }
    }


    /**
     * Loads a drawable resource id through asGif, so the resource must be a GIF.
     */
    public static void loadGIFImage(Context context, int url, ImageView view) {
        RequestOptions options = new RequestOptions()
                .timeout(1000 * 30)
                .diskCacheStrategy(diskcahe)
                .placeholder(R.color.transparent)
                .error(R.color.transparent);
        Glide.with(context).asGif().load(url).apply(options).into(view);

    }

    public static void loadInsadeCircleImage(Context context, String url, ImageView view, int round) {
        // The transform call replaces the centerInside and circleCrop set just above and applies
        // three steps in order: shrink to fit, cut a circle, then round the corners.
        RequestOptions options = new RequestOptions()
                .centerInside()
                .circleCrop()
                .timeout(1000 * 30)
                .diskCacheStrategy(diskcahe)
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .transform(new CenterInside(), new CircleCrop(), new RoundedCornersTransformation(round, 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(context).load(url).apply(options).into(view);
    }

    public static void loadTopRoundCircleImage(Context context, String url, ImageView view, int round, int placeHolder) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .timeout(1000 * 30)
                .diskCacheStrategy(diskcahe)
                .placeholder(placeHolder)
                .error(placeHolder)
                .transform(new CenterCrop(), new RoundedCornersTransformation(round, 0, RoundedCornersTransformation.CornerType.TOP));
        // While the URL loads, the thumbnail shows placeHolder without the crop or rounding
        // transforms.
        Glide.with(context).load(url).apply(options).thumbnail(Glide.with(view).load(placeHolder)).into(view);
    }

    /**
     * Takes separate error and placeholder drawables and uses a cross-fade instead of a thumbnail.
     */
    public static void loadTopRoundCircleImage(Context context, String url, ImageView view, int round, int errorHolder, int placeHolder) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .timeout(1000 * 30)
                .diskCacheStrategy(diskcahe)
                .placeholder(placeHolder)
                .error(errorHolder)
                .transform(new CenterCrop(), new RoundedCornersTransformation(round, 0, RoundedCornersTransformation.CornerType.TOP));
        Glide.with(context).load(url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(view);
    }

    public static void loadTopRoundCircleNotCenter(Context context, String url, ImageView view, int round, int placeHolder) {
        // No transform is set, so scaling follows the ImageView's scale type.
        RequestOptions options = new RequestOptions()
                .timeout(1000 * 30)
                .diskCacheStrategy(diskcahe)
                .placeholder(placeHolder)
                .error(placeHolder);
        Glide.with(context).load(url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(view);
        // Logs the requested URL on every call.
        Log.d("lololo", "loadTopRoundCircleNotCenter() returned: " + url);
    }

    /**
     * The corner radius is fixed at 45 px, and the caller chooses which corners are rounded
     * through type.
     */
    public static void loadCustRoundCircleImage(Context context, String url, ImageView view, RoundedCornersTransformation.CornerType type) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(diskcahe)
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .transform(new CenterCrop(), new RoundedCornersTransformation(45, 0, type));
        Glide.with(context).load(url).apply(options).into(view);
    }

    public static void loadBlurImage(Context context, String url, ImageView view, int blur) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .diskCacheStrategy(diskcahe)
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .transform(new BlurTransformation(blur));
        Glide.with(context).load(url).apply(options).into(view);
    }

    public static void loadBlackImage(Context context, String url, ImageView view) {
        // Crops to fill, then converts the image to grayscale.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(diskcahe)
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .transform(new GrayscaleTransformation());
        Glide.with(context).load(url).apply(options).into(view);
    }

    private void loadGif(Context context, String uriPath, ImageView imageView) {
        RequestOptions options = new RequestOptions().placeholder(R.color.transparent).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.color.transparent);

        // Both callbacks return false, so Glide still sets the loaded image or error drawable on
        // the view itself.
        Glide.with(context).load(uriPath).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(imageView);

    }


    /**
     * Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28; the added 0.5 rounds
     * positive values to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 下载图片
     */
    public void downloadImage(final Context context, final String url) {
        // get() blocks until the file is ready, and Glide rejects it on the main thread, so the
        // request runs on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = Glide.with(context)
                            .asFile()
                            .load(url)
                            .submit()
                            .get();

                } catch (Exception e) {
                    // Failures, including a failed download, are only printed, and the caller is
                    // not notified.
                    e.printStackTrace();
                }
            }
        }).start();
    }


}
