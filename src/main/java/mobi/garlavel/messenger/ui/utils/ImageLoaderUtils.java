/*
 * Static wrappers around Glide that load a URL into an ImageView or a custom target, plus helpers
 * that turn a drawable into a circular RoundedBitmapDrawable. Each load builds a request from
 * Glide.with(context or fragment) and decodes as a Bitmap or GIF. It may add size, crop, blur,
 * cache options or a listener, then passes the request to into(), which starts the load and
 * replaces any earlier request on that target.
 */
package mobi.garlavel.messenger.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;

import co.milavia.bricks.art.bitmap.BitmapUtilsKt;
import co.milavia.bricks.art.bitmap.recycle.BitmapPool;
import co.milavia.bricks.extras.utils.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import mobi.garlavel.R;
import mobi.garlavel.util.glide.BlurTransformation;

public class ImageLoaderUtils {
    private ImageLoaderUtils() {}

    /**
     * Clearing through the fragment's request manager cancels a pending load on the view and
     * releases its resource.
     */
    public static void cancelLoad(Fragment fragment, ImageView imageView) {
        Glide.with(fragment).clear(imageView);
    }

    /**
     * The drawable is drawn into a bitmap using the pool, then wrapped so that setCircular crops
     * it to a circle sized by the shorter side.
     */
    public static RoundedBitmapDrawable getCircleDrawable(Context context, BitmapPool bitmapPool, Drawable drawable) {
        Bitmap bitmap = BitmapUtilsKt.drawableToBitmap(bitmapPool, drawable);
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        roundedBitmapDrawable.setCircular(true);
        return roundedBitmapDrawable;
    }

    public static void loadBluredImage(@NonNull Context context, @NonNull String url, @NonNull Size size, @NonNull ImageView targetView, RequestListener<Bitmap> listener, boolean isTextureRender) {
        int textureColor = context.getResources().getColor(R.color.darkBlue_alpha30, context.getTheme());
        int defaultDimension = 780;
        int defaultRadius = 40;

        Point surfaceViewDimension = ViewUtils.getViewSize(targetView);
        // An unmeasured view (size 0) falls back to 780, which gives the base radius of 40. A 1560
        // x 900 view gives 40 * 1560 / 780 = 80, so larger views get a proportionally stronger
        // blur.
        int width = surfaceViewDimension.x > 0 ? surfaceViewDimension.x : defaultDimension;
        int height = surfaceViewDimension.y > 0 ? surfaceViewDimension.y : defaultDimension;
        int maxDimension = Math.max(width, height);
        int radius = (int) (defaultRadius * (float) maxDimension / defaultDimension);
        // Tiny views round the radius down to 0 (10 px: 40 * 10 / 780 = 0.51, truncated to 0), so
        // the base 40 is used instead.
        if (radius == 0) {
            radius = defaultRadius;
        }

        // The bitmap is decoded at no less than size, then blurred, then covered with the
        // translucent colour filter; the transformations run in the listed order.
        RequestOptions options = new RequestOptions()
                .override(size.width, size.height)
                .downsample(DownsampleStrategy.AT_LEAST)
                .transforms(new BlurTransformation(radius, 2, isTextureRender),
                        new ColorFilterTransformation(textureColor));

        Glide.with(context)
                .asBitmap()
                .apply(options)
                .load(url)
                .listener(listener)
                .into(targetView);
    }

    public static void loadGif(@NonNull Context context, @NonNull String url, @NonNull ImageView targetView, RequestListener<GifDrawable> requestListener) {
        Glide.with(context).asGif().load(url).listener(requestListener).into(targetView);
    }

    /**
     * The caller's ImageViewTarget decides how the bitmap is shown.
     */
    public static void loadImage(Context context, String url, ImageViewTarget<Bitmap> target) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(target);
    }

    public static void loadRoundedImage(@NonNull Context context, @NonNull String url, @NonNull ImageView targetView, Drawable placeholder) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder))
                .into(targetView);
    }

    public static void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView targetView) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(targetView);
    }

    /**
     * override together with DownsampleStrategy.AT_LEAST decodes large sources down, but no
     * smaller than size in either dimension.
     */
    public static void loadImage(@NonNull Context context, @NonNull String url, @NonNull Size size, @NonNull ImageView targetView, @Nullable RequestListener<Bitmap> listener) {
        RequestOptions options = new RequestOptions().override(size.width, size.height).downsample(DownsampleStrategy.AT_LEAST);

        Glide.with(context)
                .asBitmap()
                .apply(options)
                .load(url)
                .listener(listener)
                .into(targetView);
    }

    /**
     * The resource is resolved through AppCompatResources, which also inflates vector drawables,
     * and is then circled like the Drawable overload.
     */
    public static RoundedBitmapDrawable getCircleDrawable(Context context, BitmapPool bitmapPool, @DrawableRes int drawable) {
        return getCircleDrawable(context, bitmapPool, AppCompatResources.getDrawable(context, drawable));
    }

    /**
     * Same as the Context version, but bound to the fragment, so Glide pauses and clears the
     * request along with the fragment's lifecycle.
     */
    public static void loadRoundedImage(Fragment fragment, String url, ImageView targetView, Drawable placeholder) {
        Glide.with(fragment)
                .asBitmap()
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder))
                .into(targetView);
    }

    public static void loadImage(Context context, String url, ImageView targetView, RequestListener<Bitmap> requestListener) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .listener(requestListener)
                .into(targetView);
    }

    /**
     * Caching is off both on disk and in memory, so every call fetches and decodes the URL again;
     * errorDrawable is shown if the load fails.
     */
    public static void loadRoundedImage(Context context, String url, Drawable placeholder, Drawable errorDrawable, ImageView targetView) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(errorDrawable)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .circleCrop();

        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(targetView);
    }

}
