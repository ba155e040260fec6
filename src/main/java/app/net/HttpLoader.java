/*
 * Static facade for HTTP GET and POST, built on one OkHttpClient held in a singleton; init must
 * run first, because every load or post dereferences instance. Each request gets the options'
 * CacheControl, becomes an OkHttp Call and is wrapped in a LoadTask, and nothing is sent until
 * that task runs. Running executes the call and reports where the response came from. It then
 * reads the body into memory with throttled progress and hands the bytes to the options' decoder.
 * The outcome is an HttpResult holding a code plus data, an error body or an error.
 */
package app.net;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import co.milavia.bricks.nets.NetError;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import qc.HttpResult;

public final class HttpLoader {
    private static final LoadListener NO_OP_LISTENER = new LoadListener() {
        @Override
        public void onSourceChanged(FetchTask.DataSource source) {}

        @Override
        public void onProgress(int progress) {}
    };
    /**
     * Assigned by init and read by every static entry point and by the file decoder in
     * CacheOptions.
     */
    public static volatile HttpLoader instance;
    private volatile OkHttpClient httpClient;

    private mc.FileCache fileCache = new mc.FileCache();

    private HttpLoader(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    private static Call newCall(Request request) {
        return instance.httpClient.newCall(request);
    }

    public static <Result> FetchTask<Result> load(String url, CacheOptions<Result> options) {
        return loadWithListener(url, options, NO_OP_LISTENER);
    }

    public static <Result> FetchTask<Result> loadWithListener(String url, CacheOptions<Result> options, LoadListener listener) {
        // Building the request rejects a null url or null options with IllegalArgumentException
        // before any Call exists.
        final Call call = newCall(instance.buildGetRequest(url, options));
        return new LoadTask<>(instance, call, options, listener);
    }
	
	public static void init(OkHttpClient httpClient){
		instance = new HttpLoader(httpClient);
	}

    private <Result> Request buildGetRequest(String url, CacheOptions<Result> options) {
        if (url == null || options == null) {
            throw new IllegalArgumentException();
        }

        Request.Builder request = new Request.Builder().url(url);
        applyCacheControl(request, options);
        return request.build();
    }

    private <Result> Request buildPostRequest(String url, RequestBody body, CacheOptions<Result> options) {
        if (url == null || options == null) {
            throw new IllegalArgumentException();
        }

        // A null body becomes an empty one, because OkHttp requires a body for POST.
        if (body == null) {
            body = RequestBody.create(null, new byte[0]);
        }
        Request.Builder request = new Request.Builder().url(url);
        request.post(body);
        applyCacheControl(request, options);
        return request.build();
    }

    public static <Result> FetchTask<Result> post(String url, RequestBody body, CacheOptions<Result> options) {
        return postWithListener(url, body, options, NO_OP_LISTENER);
    }

    public static <Result> FetchTask<Result> postWithListener(String url, RequestBody body, CacheOptions<Result> options, LoadListener listener) {
        final Call call = newCall(instance.buildPostRequest(url, body, options));
        return new LoadTask<>(instance, call, options, listener);
    }

    public static <Result> FetchTask<Result> get(String url, CacheOptions<Result> options) {
        return load(url, options);
    }

    private <Result> void applyCacheControl(Request.Builder request, CacheOptions<Result> options) {
        if (options.getCacheStrategy() != null) {
            request.cacheControl(options.getCacheStrategy());
        }
    }

    /**
     * Only a BytesDecoder processor decodes anything; any other FileProcessor yields null data.
     * The decoder always gets the whole array, offset 0 and length bytes.length.
     */
    private <Result> Result decode(byte[] bytes, CacheOptions<Result> options) throws Exception {
        CacheOptions.FileProcessor<Result> processor = options.getProcessor();
        Object result = null;
        if (processor instanceof BytesDecoder) {
            BytesDecoder<Result> decoder = (BytesDecoder<Result>) processor;
            result = decoder.decode(bytes, 0, bytes.length);
        }
        return (Result) result;
    }

    private byte[] readResponse(Response response, LoadListener listener) throws Exception {
        ResponseBody body = response.body();
        final InputStream source = body.byteStream();
        // The length is cast to int, and OkHttp reports -1 when the length is unknown.
        int contentLength = (int) body.contentLength();
        // A zero or negative content length falls back to 8 KiB as the initial buffer capacity;
        // progress is then not reported, since the total is unknown.
        int expectedLength = contentLength > 0 ? contentLength : 8 * 1024;
        rc.ByteArrayBuffer buffer = new rc.ByteArrayBuffer(expectedLength);

        if (source == null) {
            throw new IllegalArgumentException();
        }
        // Reads in 64 KiB chunks, whatever the buffer's starting capacity.
        final int BUF_SIZE = 64 * 1024;
        byte[] bytes = new byte[BUF_SIZE];

        int progress = 0;
        long now = 0, last = SystemClock.uptimeMillis();
        while (true) {
            int read = source.read(bytes);
            if (read == -1) break;
            buffer.write(bytes, 0, read);

            progress += read;
            now = SystemClock.uptimeMillis();
            // Progress goes out at most once per 1.5 s, and only when the length is known. For
            // example, 400,000 of 1,000,000 bytes gives 40, which ScaledProgressListener turns
            // into 32.
            if (contentLength > 0 && now - last > 1500) {
                listener.onProgress((int) (((float) progress / expectedLength) * 100));
                last = now;
            }
        }
        return buffer.getBytes();
    }

    @NonNull
    public File saveStream(@NonNull InputStream stream, String fileName, String directory) throws IOException {
        return fileCache.saveStream(stream, fileName, directory);
    }

    public File saveBytes(byte[] bytes, int offset, int length) throws IOException {
        return fileCache.saveBytes(bytes, offset, length);
    }

    /**
     * LoadTask calls these directly, so they run on whatever thread executes the task.
     */
    public interface LoadListener {
        void onSourceChanged(FetchTask.DataSource source);

        void onProgress(int progress);
    }

    private static final class LoadTask<V> extends FetchTask<V> {
        /**
         * Starts UNKNOWN until the request's cache headers or the response set it.
         */
        private DataSource source = DataSource.UNKNOWN;

        public LoadTask(HttpLoader loader, Call call, CacheOptions<V> options, LoadListener listener) {
            super(loader, call, options, listener);
        }

        private void updateSource(DataSource source) {
            this.source = source;
            listener.onSourceChanged(source);
        }

        @Override
        protected HttpResult<V> execute() {
            HttpResult<V> result = new HttpResult<>();
            Response response = null;
            try {
                if (isCancelled()) return null;
                // Forced-network and only-if-cached requests announce their source before the call
                // blocks; for other requests the source is first known after execute.
                if (call.request().cacheControl().noCache()) {
                    // forceNetwork
                    updateSource(DataSource.NETWORK);
                } else if (call.request().cacheControl().onlyIfCached()) {
                    // forceCache
                    updateSource(DataSource.CACHE);
                }
                response = call.execute();
                // A non-null cacheResponse is reported as CACHE, so the listener may hear the
                // source twice.
                updateSource(response.cacheResponse() != null ? DataSource.CACHE : DataSource.NETWORK);
                if (isCancelled()) return null;

                final int status = response.code();
                result.setCode(response.code());
                // A 4xx or 5xx keeps the code and, when readable, the error body, and skips
                // decoding; redirects and other codes below 400 go on to decoding.
                if (status >= 400) {
                    try {
                        result.setErrorBody(response.body().string());
                    } catch (IOException ignored) {
                    }
                    return result;
                }

                byte[] bytes;
                // ScaledProgressListener maps reading onto 0–80. The explicit 80 is still needed,
                // because readResponse may report nothing for an unknown length or a download
                // shorter than 1.5 s.
                if (options.getProcessor() != null) {
                    // 80% загрузка, 20% декодинг байт в результат
                    bytes = loader.readResponse(response, new ScaledProgressListener(listener));
                    listener.onProgress(80);
                    // Checking here avoids decoding a body whose task was cancelled during the
                    // read.
                    if (isCancelled()) return null;
                    result.setData(loader.decode(bytes, options));
                } else if (response.body() != null) {
                    final okio.BufferedSource source = response.body().source();
                    if (source != null) {
                        try {
                            // Skipping reads the body to its end without keeping it. okio throws
                            // EOFException when the source runs out first, which is the expected
                            // way this finishes.
                            source.skip(Long.MAX_VALUE);
                        } catch (EOFException ignored) {
                        }
                    }
                }
                if (!isCancelled()) {
                    listener.onProgress(100);
                }
            } catch (Exception e) {
                // Cancellation and interruption produce null, like the explicit checks, instead of
                // an error result.
                if (call.isCanceled() || (e instanceof InterruptedException)) {
                    return null;
                }
                // Any other failure, including a decoder exception, becomes a NetError with code
                // 0, replacing any HTTP code already set.
                result.setError(e instanceof NetError ? ((NetError) e) : new NetError(e));
                result.setCode(0);
            } finally {
                // Runs on every exit path, including the early null returns, so the response is
                // always closed.
                ge.IoUtils.closeQuietly(response);
            }

            return result;
        }


        /**
         * Maps download progress onto the first 80% of the overall progress.
         */
        private static class ScaledProgressListener implements LoadListener {
            private final LoadListener listener;

            public ScaledProgressListener(LoadListener listener) {
                this.listener = listener;
            }

            /**
             * Only progress is forwarded; updateSource sends source changes straight to the
             * wrapped listener.
             */
            @Override
            public void onSourceChanged(DataSource source) {

            }

            /**
             * For example, 50 becomes 40 and 100 becomes 80, the value LoadTask sends next.
             */
            @Override
            public void onProgress(int progress) {
                listener.onProgress((int)(progress * 0.8f));
            }
        }
    }
}
