package internal;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * A request to the SDK's server: the JSON body, the type of the answer and the callback told
 * about the outcome.
 */
public class ServerRequest<T> {

    public interface Callback<T> {
        void onResult(ServerRequest<T> sender, T response, Exception error);
    }

    public final JSONObject body;
    public final Class<T> responseClass;
    public final Callback<T> callback;

    public ServerRequest(@NonNull JSONObject body, @NonNull Class<T> responseClass, Callback<T> callback) {
        this.body = body;
        this.responseClass = responseClass;
        this.callback = callback;
    }

    public void fail(@NonNull Exception error) {
        if (callback != null) {
            callback.onResult(this, null, error);
        }
    }
}
