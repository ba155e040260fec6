package p.haeg.adapters;

import androidx.annotation.NonNull;

/**
 * The keys a native ad's data is read with: its JSON, the native ad object, and the custom-format
 * object.
 */
public class NativeAdParams {
    public final AdDataKeys jsonKey;
    public final AdDataKeys objectKey;
    public final AdDataKeys customObjectKey;

    public NativeAdParams(@NonNull AdDataKeys jsonKey, @NonNull AdDataKeys objectKey, @NonNull AdDataKeys customObjectKey) {
        this.jsonKey = jsonKey;
        this.objectKey = objectKey;
        this.customObjectKey = customObjectKey;
    }
}
