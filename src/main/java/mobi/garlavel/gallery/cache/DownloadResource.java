package mobi.garlavel.gallery.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import co.milavia.bricks.nets.http.HttpCallResult;
import co.milavia.bricks.nets.http.HttpResultException;

/**
 * One step of a content download: its status, and what comes with it. A processed result carries
 * the loaded content as data, a known size carries the byte count (a Long), a known source carries
 * the response source in extra, and an error carries the failed call as an HttpResultException.
 */
public class DownloadResource<T> {

    @NonNull
    public final DownloadStatus status;
    @Nullable
    public final T data;
    @Nullable
    public final Throwable error;
    @Nullable
    public final Map<String, Object> extra;

    private DownloadResource(@NonNull DownloadStatus status, @Nullable T data, @Nullable Throwable error,
                             @Nullable Map<String, Object> extra) {
        this.status = status;
        this.data = data;
        this.error = error;
        this.extra = extra;
    }

    @NonNull
    public static <T> DownloadResource<T> create(@NonNull DownloadStatus status, @Nullable T data,
                                                 @Nullable Map<String, Object> extra) {
        return new DownloadResource<>(status, data, null, extra);
    }

    @NonNull
    public static <T> DownloadResource<T> loading() {
        return new DownloadResource<>(DownloadStatus.LOADING, null, null, null);
    }

    @NonNull
    public static <T> DownloadResource<T> cancel() {
        return new DownloadResource<>(DownloadStatus.CANCEL, null, null, null);
    }

    /**
     * The content is in the cache but was not decoded (a prefetch).
     */
    @NonNull
    public static <T> DownloadResource<T> loadSuccess() {
        return new DownloadResource<>(DownloadStatus.LOAD_SUCCESS, null, null, null);
    }

    /**
     * The content is loaded and decoded.
     */
    @NonNull
    public static <T> DownloadResource<T> processSuccess(@Nullable T data) {
        return new DownloadResource<>(DownloadStatus.PROCESS_SUCCESS, data, null, null);
    }

    @NonNull
    public static DownloadResource<Long> size(long size) {
        return new DownloadResource<>(DownloadStatus.SIZE_KNOWN, size, null, null);
    }

    @NonNull
    public static <T> DownloadResource<T> error(@NonNull HttpCallResult<?> result) {
        return new DownloadResource<>(DownloadStatus.ERROR, null, new HttpResultException(result), null);
    }

    /**
     * The failed call of an error step, or null for any other step.
     */
    @Nullable
    public static HttpCallResult<?> getHttpCallError(@Nullable DownloadResource<?> resource) {
        if (resource == null || !(resource.error instanceof HttpResultException)) {
            return null;
        }
        return ((HttpResultException) resource.error).getHttpCallResult();
    }
}
