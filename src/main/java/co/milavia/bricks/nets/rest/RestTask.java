/*
 * Task base that runs a Retrofit call on the network thread pool through a RetrofitAgent and sorts
 * the outcome into three abstract hooks. doInBackground returns the agent's result, or throws the
 * NetError carried inside it. onSucceeded splits results by isSuccessful into success or error
 * responses, and onFailed routes NetErrors to onNetError.
 */
package co.milavia.bricks.nets.rest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.milavia.bricks.extras.threads.BricksExecutors;
import co.milavia.bricks.nets.NetError;
import co.milavia.bricks.tasks.Task;
import co.milavia.bricks.tasks.TaskSubscriber;

import retrofit2.Call;

public abstract class RestTask<Target extends TaskSubscriber, V, E>
        extends Task<Target, Void, Integer, RestCallResult<V,E>> {

    private final RetrofitAgent<E> agent;
    private final Call<V> call;

    public RestTask(Target target, String name, Call<V> call, RetrofitAgent<E> agent) {
        super(target, name, BricksExecutors.NETWORK_THREAD_POOL_EXECUTOR);
        this.call = call;
        this.agent = agent;
    }

    @Override
    protected final boolean onFailed(Target target, Exception bgError) {
        // Anything that is not a NetError yields false. Every NetError yields true, including
        // UNEXPECTED ones, which reach no hook.
        if (!(bgError instanceof NetError)) {
            return false;
        }
        NetError netError = (NetError) bgError;
        switch (netError.getErrorKind()) {
            case UNEXPECTED:
                // unexpected errors are consumed without notifying the subclass
                break;
            default:
                onNetError(target, netError);
                break;
        }
        return true;
    }

    @Override
    protected RestCallResult<V,E> doInBackground(Void ... params) throws NetError {
        RestCallResult<V,E> result = agent.executeCall(call);
        // A transport failure arrives as a field of the result; throwing it makes it the task's
        // error instead of a returned value.
        if (result.getNetError() != null) {
            throw result.getNetError();
        }
        return result;
    }

    @Override
    protected final void onSucceeded(Target target, @NonNull RestCallResult<V,E> result) {
        // isSuccessful picks the branch. The HTTP code is passed either way, with a possibly null
        // parsed error body on the error branch.
        if (result.isSuccessful()) {
            onSuccessResponse(target, result.getCode(), result.getResult());
        } else {
            onErrorResponse(target, result.getCode(), result.getError());
        }
    }

    protected abstract void onErrorResponse(Target target, int code, @Nullable E error);
    protected abstract void onNetError(Target target, NetError netError);
    protected abstract void onSuccessResponse(Target target, int code, V result);
}
