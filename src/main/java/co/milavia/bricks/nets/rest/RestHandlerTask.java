/*
 * Concrete RestTask that forwards each lifecycle hook to an optional RestCallback, and does
 * nothing extra when the callback is null. Both failure paths, error responses and network errors,
 * first call their specific callback and then onError, so onError serves as the shared failure
 * hook for either kind.
 */
package co.milavia.bricks.nets.rest;

import androidx.annotation.Nullable;

import co.milavia.bricks.nets.NetError;
import co.milavia.bricks.tasks.TaskSubscriber;

import retrofit2.Call;

public class RestHandlerTask<Target extends TaskSubscriber, V, E>
        extends RestTask<Target, V, E> {

    private final RestCallback<V, E, Target> restCallback;

    public RestHandlerTask(Target target, String name, Call<V> call, RetrofitAgent<E> agent,
                           RestCallback<V, E, Target> restCallback) {
        super(target, name, call, agent);
        this.restCallback = restCallback;
    }

    @Override
    protected void onCancelled(Target target) {
        if (restCallback != null) {
            restCallback.onCancel(target);
        }
    }

    @Override
    protected void onErrorResponse(Target target, int code, @Nullable E error) {
        if (restCallback != null) {
            restCallback.onErrorResponse(target, code, error);
            restCallback.onError(target);
        }
    }

    @Override
    protected void onFinished(Target target) {
        // super runs before the callback here and in onStarted and onProgressUpdate. The remaining
        // hooks only forward.
        super.onFinished(target);
        if (restCallback != null) {
            restCallback.onFinish(target);
        }
    }

    @Override
    protected void onNetError(Target target, NetError netError) {
        if (restCallback != null) {
            restCallback.onNetError(target, netError);
            restCallback.onError(target);
        }
    }

    @Override
    protected void onStarted(Target target) {
        super.onStarted(target);
        if (restCallback != null) {
            restCallback.onStart(target);
        }
    }

    @Override
    protected void onSuccessResponse(Target target, int code, V result) {
        if (restCallback != null) {
            restCallback.onSuccessResponse(target, code, result);
        }
    }

    @Override
    protected void onProgressUpdate(Target target, Integer... values) {
        super.onProgressUpdate(target, values);
        if (restCallback != null) {
            // Only the first progress value is forwarded, and any further varargs are ignored.
            restCallback.onProgress(target, values[0]);
        }
    }
}
