/*
 * Executes a Retrofit call synchronously, retrying only on network-kind failures and only for
 * methods other than POST, PUT and DELETE. Each retry runs a clone, because a Retrofit Call can be
 * executed once.
 */
package co.milavia.bricks.nets.rest;

import android.text.TextUtils;

import co.milavia.bricks.nets.NetError;

import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Response;

public class RetrofitCallable<V> implements Callable<Response<V>> {

    private static final String[] nonRetryableMethods = new String[] {"POST", "PUT", "DELETE"};

    private final Call<V> call;
    protected final int maxAttempts;

    public RetrofitCallable(Call<V> call) {
        this(call, 2);
    }

    public RetrofitCallable(Call<V> call, int maxAttempts) {
        this.call = call;
        this.maxAttempts = maxAttempts;
    }

    @Override
    public Response<V> call() throws NetError {
        // With the default of 2, a GET gets two tries: attempts goes from 2 to 1 for the first and
        // from 1 to 0 for the second, then the loop ends and the last error is thrown.
        int attempts = maxAttempts;
        Call<V> callToExecute = call;
        String methodName = callToExecute.request().method();
        for (String nonRetryableMetod : nonRetryableMethods) {
            if (TextUtils.equals(nonRetryableMetod, methodName)) {
                attempts = 1;
            }
        }
        NetError lastError = null;
        while(attempts-- > 0) {
            try {
                return callToExecute.execute();
            } catch (Exception e) {
                lastError = new NetError(e);
                // A failure of any other kind ends the loop at once, with no retry.
                if (lastError.getErrorKind() != NetError.Kind.NETWORK) {
                    break;
                }
            }
            callToExecute = call.clone();
        }
        throw lastError;
    }
}
