package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

/**
 * One shown Chartboost ad: its host (the activity it is shown in) and the creative data read out
 * of it when it is shown.
 */
public class ChartboostSession extends CreativeHolder {

    public ChartboostSession(AdSdk sdk, AdFormat format, @NonNull AdDataKeys key) {
        super(sdk, format, key);
    }

    public void setHost(@NonNull WeakReference<Object> host) {
        adReference = host;
    }

    public void notifyShown() {
        load();
    }

    public String getId() {
        return value("session_id", "impression_id", "id");
    }

    @NonNull
    public AdConfig getConfig() {
        return new AdConfig(sdk, format, key);
    }

    public String getMarkup() {
        return getHtml();
    }

    @NonNull
    public String getDefaultIdentifier() {
        String creativeId = getCreativeId();
        return creativeId != null ? creativeId : "";
    }
}
