/*
 * Wraps one process-wide OkHttpClient to run GET and POST calls and turn their bodies into typed
 * results. The static get and post methods build a request, apply the cache control from the
 * options and return an ExecutingHttpResult. Nothing runs until get is called on that object on a
 * worker thread. It then executes the call, reports the response source and progress to a
 * listener, and passes the body to a BytesResponseProcessor. init must run before any call,
 * because every static path reads instance. The temp-file methods pass through to a FileCache.
 */
package co.milavia.bricks.nets.client;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import co.milavia.bricks.extras.utils.CloseableUtilsExt;
import co.milavia.bricks.nets.NetError;
import co.milavia.bricks.nets.cache.FileCache;
import co.milavia.bricks.nets.http.HttpCallResult;
import co.milavia.bricks.nets.utils.OptimizedByteArrayOutputStream;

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

import okio.BufferedSource;

public final class BricksHttpClient {

  /**
   * Used when callers pass no listener, so the call paths can notify without null checks.
   */
  private static final HttpCallListener noOpListener = new HttpCallListener() {
    @WorkerThread
    @Override
    public void onResponseSourceUpdated(FutureHttpResult.ResponseSource source) {
      //no op
    }

    @WorkerThread
    @Override
    public void onProgress(int percent) {
      //no op
    }
  };
  /**
   * Set by init and read by every static call method and by newCall.
   */
  public static volatile BricksHttpClient instance;
  private FileCache fileCache = new FileCache();
  private volatile OkHttpClient okHttpClient;

  private BricksHttpClient(OkHttpClient okHttpClient) {
    this.okHttpClient = okHttpClient;
  }

  /**
   * Goes through the shared instance rather than this, so it needs init to have run.
   */
  private static Call newCall(Request request) {
    return instance.okHttpClient.newCall(request);
  }

  private <Result> Request buildGetRequest(String url, HttpCallOptions<Result> options) {
    if (url == null || options == null) {
      throw new IllegalArgumentException();
    }

    Request.Builder builder = new Request.Builder()
        .url(url);
    applyCacheControl(builder, options);

    return builder.build();
  }

  private <Result> Request buildPostRequest(
      String url,
      RequestBody requestBody,
      HttpCallOptions<Result> options) {
    if (url == null || options == null) {
      throw new IllegalArgumentException();
    }

    // A null body becomes an empty body with no media type, because OkHttp's post needs a non-null
    // body.
    RequestBody actualRequestBody = requestBody == null ?
        RequestBody.create(null, new byte[0]) : requestBody;

    Request.Builder builder = new Request.Builder().url(url);
    builder.post(actualRequestBody);
    applyCacheControl(builder, options);
    return builder.build();
  }

  /**
   * Keeps the builder's default cache control when the options give none.
   */
  private <Result> void applyCacheControl(Request.Builder builder,
      HttpCallOptions<Result> options) {
    if (options.getCacheControl() != null) {
      builder.cacheControl(options.getCacheControl());
    }
  }

  /**
   * Only a BytesResponseProcessor is used, and any other processor type gives null. The whole
   * array is passed as offset 0 and length bytes.length.
   */
  @Nullable
  private <Result> Result processBytes(byte[] bytes, HttpCallOptions<Result> options)
      throws Exception {
    HttpCallOptions.ResponseProcessor processor = options.getProcessor();
    if (processor instanceof BytesResponseProcessor) {
      BytesResponseProcessor byteProcessor = (BytesResponseProcessor) processor;
      return (Result) byteProcessor.process(bytes, 0, bytes.length);
    }
    return null;
  }

  public static <Result> FutureHttpResult<Result> get(
      String url, HttpCallOptions<Result> options) {
    return get(url, options, noOpListener);
  }

  /**
   * Reads the whole body into memory through a 64 KB buffer. When the length is known, progress is
   * the share read so far: 30,000 of 120,000 bytes reports 25. Reports come at most once every 1.5
   * seconds, so a fast read may report nothing.
   */
  @Nullable
  private byte[] readBody(Response response, HttpCallListener listener) throws Exception {
    ResponseBody body = response.body();
    // contentLength is -1 when unknown. In that case 8192 serves as the initial capacity and no
    // read progress is reported.
    int expectedLength = (int) body.contentLength();
    boolean lengthKnown = expectedLength > 0;
    if (expectedLength <= 0) {
      expectedLength = 8192;
    }
    InputStream inputStream = body.byteStream();
    OptimizedByteArrayOutputStream outputStream = new OptimizedByteArrayOutputStream(expectedLength);
    if (inputStream == null) {
      throw new IllegalArgumentException();
    }
    byte[] buffer = new byte[65536];
    long lastProgressTime = SystemClock.uptimeMillis();
    int totalRead = 0;
    while (true) {
      int read = inputStream.read(buffer);
      if (read == -1) {
        return outputStream.getByteArray();
      }
      outputStream.write(buffer, 0, read);
      totalRead += read;
      long now = SystemClock.uptimeMillis();
      // report progress at most every 1.5 seconds
      if (lengthKnown && now - lastProgressTime > 1500L) {
        listener.onProgress((int) ((float) totalRead / expectedLength * 100.0F));
        lastProgressTime = now;
      }
    }
  }

  /**
   * Replaces any earlier instance. Results already created keep the client that was passed to
   * them.
   */
  public static void init(OkHttpClient okHttpClient) {
    instance = new BricksHttpClient(okHttpClient);
  }

  public static <Result> FutureHttpResult<Result> post(String url,
      HttpCallOptions<Result> options) {
    return post(url, null, options);
  }

  /**
   * The temp-file helpers delegate to the FileCache created with this client, whose constructor
   * has already prepared the temp folder.
   */
  public @Nullable File copyToTempFile(String pathname) {
    return fileCache.copyToTempFile(pathname);
  }

  public @Nullable File saveToTempFile(
      @Nullable byte[] bytes,
      int off,
      int len
  ) throws IOException {
    return fileCache.saveToTempFile(bytes, off, len);
  }

  public static <Result> FutureHttpResult<Result> get(
      String url,
      HttpCallOptions<Result> options,
      HttpCallListener responseListener) {
    // The call is only created here. It runs when get is called on the returned result.
    Request request = instance.buildGetRequest(url, options);

    Call call = newCall(request);
    return new ExecutingHttpResult<>(instance, call, options, responseListener);
  }

  public static <Result> FutureHttpResult<Result> post(String url, RequestBody body,
      HttpCallOptions<Result> options) {
    return post(url, body, options, noOpListener);
  }

  public @Nullable File saveToTempFile(
      @Nullable byte[] bytes,
      int off,
      int len,
      @Nullable String prefix,
      @Nullable String suffix
  ) throws IOException {
    return fileCache.saveToTempFile(bytes, off, len, prefix, suffix);
  }

  public static <Result> FutureHttpResult<Result> post(String url, RequestBody requestBody,
      HttpCallOptions<Result> options,
      HttpCallListener responseListener) {
    Request request = instance.buildPostRequest(url, requestBody, options);
    Call call = newCall(request);
    return new ExecutingHttpResult<>(instance, call, options, responseListener);
  }

  public @NonNull File saveToTempFile(@NonNull InputStream inputStream, @Nullable String prefix,
      @Nullable String suffix) throws IOException {
    return fileCache.saveToTempFile(inputStream, prefix, suffix);
  }


  /**
   * Both callbacks arrive on the thread that calls FutureHttpResult.get.
   */
  public interface HttpCallListener {

    void onResponseSourceUpdated(FutureHttpResult.ResponseSource source);

    @WorkerThread
    void onProgress(int percent);
  }

  private static final class ExecutingHttpResult<V> extends FutureHttpResult<V> {
    /**
     * Starts as UNKNOWN. It is set first from the request's cache control, then from whether the
     * response came from the cache.
     */
    private ResponseSource source = ResponseSource.UNKNOWN;

    public ExecutingHttpResult(BricksHttpClient client, Call call,
        HttpCallOptions<V> options, HttpCallListener listener) {
      super(client, call, options, listener);
    }

    private void updateSource(ResponseSource source) {
      this.source = source;
      listener.onResponseSourceUpdated(source);
    }

    /**
     * Returns null when the call is cancelled before or after execution, or when it fails because
     * it was cancelled or interrupted. Otherwise the result carries the status code and one of
     * three outcomes: an error body, a processed response, or a net error with code 0.
     */
    @Nullable
    @Override
    protected HttpCallResult<V> fetchResult() {
      HttpCallResult<V> result = new HttpCallResult<>();
      Response response = null;
      try {
        if (isCancelled()) {
          return null;
        }

        // infer source
        if (call.request().cacheControl().noCache()) {
          updateSource(ResponseSource.NETWORK);
        } else if (call.request().cacheControl().onlyIfCached()) {
          updateSource(ResponseSource.CACHE);
        }

        response = call.execute();

        // A response backed by the cache counts as CACHE, even when it was revalidated with the
        // server.
        updateSource(response.cacheResponse() != null ? ResponseSource.CACHE : ResponseSource.NETWORK);

        if (isCancelled()) {
          return null;
        }

        int code = response.code();
        result.withCode(response.code());

        // For codes of 400 and above, the body text becomes the error. If reading it fails, the
        // result keeps only its code.
        if (code >= 400) {
          try {
            result.error(response.body().string());
          } catch (IOException e) {
            return result;
          }
          return result;
        } else if (options.getProcessor() != null) {
          // Reading the body covers 0 to 80 percent. 80 is sent once the body is in memory, and
          // 100 at the end.
          byte[] bytes = client.readBody(response, new ScaledProgressListener(listener));
          listener.onProgress(80);

          if (isCancelled()) {
            return null;
          }

          result.response(client.processBytes(bytes, options));
        } else if (response.body() != null) {
          // With no processor, skipping to the end drains the body. The EOFException that ends the
          // skip is expected.
          BufferedSource source = response.body().source();
          if (source != null) {
            try {
              source.skip(Long.MAX_VALUE);
            } catch (EOFException ignored) {
            }
          }
        }
        // A cancel after processing still returns the filled result, but the final 100 is not
        // sent.
        if (isCancelled()) {
          return result;
        }
        listener.onProgress(100);
      } catch (Exception e) {
        // Failures caused by a cancel or an interruption give null instead of an error result.
        if (call.isCanceled() || e instanceof InterruptedException) {
          return null;
        }
        result.netError(e instanceof NetError ? (NetError) e : new NetError(e));
        // Code 0 marks a failure that has no usable HTTP status.
        result.withCode(0);
        return result;
      } finally {
        // The response is closed on every path, including the early returns.
        CloseableUtilsExt.close(response);
      }

      return result;
    }

    @Override
    public ResponseSource getSource() {
      return source;
    }

    /**
     * Maps readBody's 0 to 100 onto 0 to 80, so 50 becomes 40. Source updates are ignored here.
     */
    private class ScaledProgressListener implements HttpCallListener {

      private HttpCallListener delegate;

      public ScaledProgressListener(HttpCallListener delegate) {
        this.delegate = delegate;
      }

      @Override
      public void onProgress(int percent) {
        // reading the body covers the first 80% of the progress
        delegate.onProgress((int) (percent * 0.8f));
      }

      @Override
      public void onResponseSourceUpdated(ResponseSource source) {
      }
    }
  }
}
