/*
 * Base for one cancellable HTTP call: a subclass implements execute, run stores and returns its
 * result, and cancel stops the OkHttp call.
 */
package app.net;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import qc.HttpResult;

public abstract class FetchTask<V> {
    protected final HttpLoader loader;
    protected final Call call;
    protected final CacheOptions<V> options;
    protected final HttpLoader.LoadListener listener;
    protected final AtomicBoolean cancelled;
    protected HttpResult<V> result;

    public FetchTask(HttpLoader loader, Call call, CacheOptions<V> options, HttpLoader.LoadListener listener) {
        this.loader = loader;
        this.call = call;
        this.options = options;
        this.listener = listener;
        this.cancelled = new AtomicBoolean(false);
    }

    /**
     * The flag is set only when this method performs the cancel, so a call cancelled by other
     * means leaves isCancelled false; the return value reflects the call's state either way.
     */
    public boolean cancel() {
        if (!call.isCanceled()) {
            call.cancel();
            cancelled.set(true);
        }
        return call.isCanceled();
    }

    protected abstract HttpResult<V> execute();

    public HttpResult<V> run() {
        result = execute();
        return result;
    }

    public boolean isCancelled() {
        return cancelled.get();
    }

    public enum DataSource {NETWORK, CACHE, UNKNOWN}
}
