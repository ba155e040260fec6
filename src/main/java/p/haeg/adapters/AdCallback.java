package p.haeg.adapters;

import androidx.annotation.NonNull;

/**
 * Outcome of one AdRequest: the parsed response, or the HTTP code and message.
 */
public interface AdCallback<T> {
    void onSuccess(@NonNull String tag, @NonNull String url, T response);

    void onFailure(String tag, int code, @NonNull String msg);
}
