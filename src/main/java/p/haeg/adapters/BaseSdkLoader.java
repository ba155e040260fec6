package p.haeg.adapters;

import androidx.annotation.NonNull;

/**
 * Base of the loaders that fetch a resource of the SDK and hand it to their load callback.
 */
public abstract class BaseSdkLoader<T> extends AdAdapterBase<T> {

    public BaseSdkLoader(@NonNull AdReportData adData, Class<T> responseClass, AdLoadCallback<T> listener) {
        super(adData, responseClass, listener);
    }

    public AdLoadCallback<T> getListener() {
        return listener;
    }
}
