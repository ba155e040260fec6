/*
 * Holds one prepared call with its options and listener, runs it only when get is invoked, and
 * stores the outcome. Subclasses supply fetchResult. cancel stops the underlying call and sets a
 * flag that fetchResult and isDone check.
 */
package co.milavia.bricks.nets.client;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import co.milavia.bricks.nets.http.HttpCallResult;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;

public abstract class FutureHttpResult<V> {

  protected final BricksHttpClient client;
  protected final Call call;
  protected final HttpCallOptions<V> options;
  protected final BricksHttpClient.HttpCallListener listener;
  protected final AtomicBoolean cancelled;
  protected HttpCallResult<V> result;

  public FutureHttpResult(BricksHttpClient client, Call call,
      HttpCallOptions<V> options,
      BricksHttpClient.HttpCallListener listener) {
    this.client = client;
    this.call = call;
    this.options = options;
    this.listener = listener;
    this.cancelled = new AtomicBoolean(false);
  }

  /**
   * Only the first cancel that finds the call still active sets the flag. The return value
   * reflects the call's own state.
   */
  @CallSuper
  public boolean cancel() {
    if (!call.isCanceled()) {
      call.cancel();
      cancelled.set(true);
    }
    return call.isCanceled();
  }

  @WorkerThread
  @CallSuper
  public @Nullable HttpCallResult<V> get(){
    return result = fetchResult();
  }

  @WorkerThread
  protected abstract @Nullable HttpCallResult<V> fetchResult();

  public enum ResponseSource {
    NETWORK, CACHE, UNKNOWN
  }

  /**
   * Subclasses that track the response source override this.
   */
  public @NonNull ResponseSource getSource() {
    return ResponseSource.UNKNOWN;
  }

  public boolean isCancelled() {
    return cancelled.get();
  }

  /**
   * True only after get has stored a non-null result and no cancel has set the flag.
   */
  public boolean isDone() {
    return !cancelled.get() && result != null;
  }
}
