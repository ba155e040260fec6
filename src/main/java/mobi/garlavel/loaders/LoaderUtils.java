/*
 * Starts asynchronous bitmap loads whose outcome is reported through a BitmapLoaderHandler. Each
 * public load method picks a path by URI scheme: http and https go to LoaderHttpTask with
 * HttpCallOptions built from the meta, and file goes to LoaderFileTask with a local decoding
 * function. Any other or null scheme starts nothing and calls no handler method. Both task types
 * mirror their lifecycle callbacks onto the handler, so callers only implement the handler, often
 * through SimpleBitmapLoaderHandler.
 */
package mobi.garlavel.loaders;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.milavia.bricks.art.bitmap.BitmapDecoder;
import co.milavia.bricks.art.bitmap.BitmapLoadMeta;
import co.milavia.bricks.art.bitmap.SlicedBitmap;
import co.milavia.bricks.art.bitmap.SlicedBitmapProxy;
import co.milavia.bricks.nets.client.HttpCallOptions;
import co.milavia.bricks.nets.client.HttpGetTask;
import co.milavia.bricks.nets.http.HttpCallResult;
import co.milavia.bricks.tasks.Task;
import co.milavia.bricks.tasks.TaskSubscriber;

import java.io.File;

@Deprecated
public class LoaderUtils {

    /**
     * Synchronous decoding step called from LoaderFileTask's doInBackground; a null return is
     * reported to the handler as a failure.
     */
    public interface BitmapLoader<R> {
        R load(Uri uri, BitmapLoadMeta meta);
    }

    /**
     * Wraps HttpGetTask so each of its callbacks also reaches the handler.
     */
    public static final class LoaderHttpTask<T extends TaskSubscriber, R> extends HttpGetTask<T, R> {

        private BitmapLoaderHandler<T, R> handler;

        public LoaderHttpTask(T taskSubscriber, String tag, HttpCallOptions<R> options, BitmapLoaderHandler<T, R> handler) {
            super(taskSubscriber, tag, options);
            this.handler = handler;
        }

        @Override
        protected void onCallFailed(T subscriber, @Nullable HttpCallResult<R> result) {
            // Here the handler hears of the failure before the base class handles it, whereas the
            // other callbacks run the base class first.
            handler.onFailureCallback(subscriber);
            super.onCallFailed(subscriber, result);
        }

        @Override
        protected void onCallSucceeded(T subscriber, R result) {
            super.onCallSucceeded(subscriber, result);
            handler.onSuccessCallback(subscriber, result);
        }

        @Override
        protected void onCancelled(T taskSubscriber) {
            super.onCancelled(taskSubscriber);
            handler.onCancelCallback(taskSubscriber);
        }

        @Override
        protected void onFinished(T taskSubscriber) {
            super.onFinished(taskSubscriber);
            handler.onFinishCallback(taskSubscriber);
        }

        @Override
        protected void onStarted(T taskSubscriber) {
            super.onStarted(taskSubscriber);
            handler.onStartCallback(taskSubscriber);
        }

        @Override
        protected void onProgressUpdate(T taskSubscriber, Integer... values) {
            super.onProgressUpdate(taskSubscriber, values);
            // Only the first progress value is forwarded, so at least one value must be published.
            handler.onProgressCallback(taskSubscriber, values[0]);
        }

    }

    public static final class LoaderFileTask<T extends TaskSubscriber, R> extends Task<T, Uri, Integer, R> {

        private BitmapLoadMeta meta;
        private BitmapLoaderHandler<T, R> handler;
        private BitmapLoader<R> loader;

        public LoaderFileTask(T taskSubscriber, String tag, BitmapLoadMeta meta, BitmapLoaderHandler<T, R> handler, BitmapLoader<R> loader) {
            super(taskSubscriber, tag);
            this.meta = meta;
            this.handler = handler;
            this.loader = loader;
        }

        @Override
        protected R doInBackground(Uri... params) {
            // Only the first argument is used; executeFileTask always passes exactly one URI.
            Uri uri = params[0];
            return loader.load(uri, meta);
        }

        @Override
        protected void onCancelled(T context) {
            super.onCancelled(context);
            handler.onCancelCallback(context);
        }

        @Override
        protected void onFinished(T context) {
            super.onFinished(context);
            handler.onFinishCallback(context);
        }

        @Override
        protected void onStarted(T context) {
            super.onStarted(context);
            handler.onStartCallback(context);
        }

        @Override
        protected void onSucceeded(T c, R result) {
            super.onSucceeded(c, result);
            // A loader returning null, e.g. createLocalSlicedBitmapWithFile when no bitmap was
            // created, reaches the handler as onFailureCallback instead of onSuccessCallback.
            if (result != null) {
                handler.onSuccessCallback(c, result);
            } else {
                handler.onFailureCallback(c);
            }
        }

        @Override
        protected void onProgressUpdate(T taskSubscriber, Integer... values) {
            super.onProgressUpdate(taskSubscriber, values);
            handler.onProgressCallback(taskSubscriber, values[0]);
        }

    }

    public interface BitmapLoaderHandler<T, R> {
        void onSuccessCallback(T subscriber, R bitmap);

        void onFailureCallback(T subscriber);

        void onCancelCallback(T subscriber);

        void onFinishCallback(T subscriber);

        void onStartCallback(T subscriber);

        void onProgressCallback(T subscriber, int progress);
    }

    /**
     * Empty defaults for every callback except onSuccessCallback, which subclasses must still
     * provide.
     */
    public abstract static class SimpleBitmapLoaderHandler<T, R> implements BitmapLoaderHandler<T, R> {

        @Override
        public void onCancelCallback(T subscriber) {
        }

        @Override
        public void onFailureCallback(T subscriber) {
        }

        @Override
        public void onFinishCallback(T subscriber) {
        }

        @Override
        public void onProgressCallback(T subscriber, int progress) {
        }

        @Override
        public void onStartCallback(T subscriber) {
        }

    }

    /**
     * Uses BitmapLoadMeta.defaults() as the decoding options.
     */
    public static <T extends TaskSubscriber> void loadBitmap(T subscriber, String tag, Uri uri, BitmapLoaderHandler<T, Bitmap> handler) {
        loadBitmap(subscriber, tag, uri, BitmapLoadMeta.defaults(), handler);
    }

    public static <T extends TaskSubscriber> void loadSlicedBitmap(T subscriber, String tag, Uri uri, @NonNull BitmapLoadMeta meta, BitmapLoaderHandler<T, SlicedBitmap> handler) {
        // Scheme tests are exact and case-sensitive, so e.g. HTTPS or content matches no branch
        // and nothing is loaded.
        String scheme = uri.getScheme();
        if (TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https")) {
            executeHttpTask(subscriber, tag, uri,
                    HttpCallOptions.loadSlicedOptions(meta),
                    handler);
        } else if (TextUtils.equals(scheme, "file")) {
            executeFileTask(subscriber, tag, uri, meta, LoaderUtils::createLocalSlicedBitmap, handler);
        }
    }

    /**
     * Same dispatch as loadSlicedBitmap, but the result also carries a File; for file URIs it
     * points at the URI path.
     */
    public static <T extends TaskSubscriber> void loadSlicedBitmapWithFile(T subscriber, String tag, Uri uri, BitmapLoadMeta meta, BitmapLoaderHandler<T, Pair<SlicedBitmap, File>> handler) {
        String scheme = uri.getScheme();
        if (TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https")) {
            executeHttpTask(subscriber, tag, uri,
                    HttpCallOptions.loadSlicedWithFileOptions(meta, false),
                    handler);
        } else if (TextUtils.equals(scheme, "file")) {
            executeFileTask(subscriber, tag, uri, meta, LoaderUtils::createLocalSlicedBitmapWithFile, handler);
        }
    }

    public static <T extends TaskSubscriber> void loadBitmap(T subscriber, String tag, Uri uri, BitmapLoadMeta meta, BitmapLoaderHandler<T, Bitmap> handler) {
        String scheme = uri.getScheme();
        if (TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https")) {
            executeHttpTask(subscriber, tag, uri,
                    HttpCallOptions.loadOptions(meta),
                    handler);
        } else if (TextUtils.equals(scheme, "file")) {
            executeFileTask(subscriber, tag, uri, meta, LoaderUtils::decodeLocalBitmap, handler);
        }
    }

    private static <T extends TaskSubscriber, R> void executeFileTask(T subscriber, String tag, Uri uri, BitmapLoadMeta meta, BitmapLoader<R> loader, BitmapLoaderHandler<T, R> handler) {
        // The task is executed at once with the URI as its single parameter.
        LoaderFileTask<T, R> uriTask = new LoaderFileTask<>(subscriber, tag, meta, handler, loader);
        uriTask.execute(uri);
    }

    private static <T extends TaskSubscriber, R> void executeHttpTask(T subscriber, String tag, Uri uri, HttpCallOptions<R> options, BitmapLoaderHandler<T, R> handler) {
        // The whole URI string, query included, becomes the request URL.
        String url = uri.toString();
        LoaderHttpTask<T, R> uriTask = new LoaderHttpTask<>(subscriber, tag, options, handler);
        uriTask.execute(url);
    }

    private static Bitmap decodeLocalBitmap(Uri uri, BitmapLoadMeta meta) {
        String filePath = uri.getPath();
        return BitmapDecoder.get().decodeBitmap(filePath, meta);
    }

    private static SlicedBitmap createLocalSlicedBitmap(Uri uri, BitmapLoadMeta meta) {
        String filePath = uri.getPath();
        return SlicedBitmapProxy.get().create(filePath, meta);
    }

    private static Pair<SlicedBitmap, File> createLocalSlicedBitmapWithFile(Uri uri, BitmapLoadMeta meta) {
        String filePath = uri.getPath();
        SlicedBitmap sbm = SlicedBitmapProxy.get().create(filePath, meta);
        // No bitmap means no pair, which LoaderFileTask turns into onFailureCallback.
        if (sbm == null) {
            return null;
        }
        return new Pair<>(sbm, new File(uri.getPath()));
    }

}
