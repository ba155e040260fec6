package internal;

import androidx.annotation.NonNull;

import com.rentatia.sdk.engine.AdResult;
import com.rentatia.sdk.engine.AdSdk;
import com.rentatia.sdk.engine.AdStateResult;
import com.rentatia.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

/**
 * Watches one ad. The ad's loader is handed back as the object the app keeps using; the ad's
 * quality is not judged here, so its result stays UNKNOWN.
 */
public class AdController {
    public final AdSdk adSdk;
    public final AdFormat adFormat;
    private final WeakReference<Object> container;
    private final Object loader;
    private final Object events;
    private volatile boolean active = false;
    private volatile boolean monitoring = false;

    public AdController(@NonNull AdSdk adSdk, @NonNull AdFormat adFormat, Object container, Object loader, Object events) {
        this.adSdk = adSdk;
        this.adFormat = adFormat;
        this.container = new WeakReference<>(container);
        this.loader = loader;
        this.events = events;
    }

    /**
     * The object the app uses in place of its loader: the loader itself, or the container when
     * there is no loader.
     */
    public Object getProxy() {
        return loader != null ? loader : container.get();
    }

    @NonNull
    public AdResult getAdResult() {
        return new AdResult(AdStateResult.UNKNOWN);
    }

    public void activate() {
        active = true;
    }

    public void startMonitoring() {
        monitoring = active;
    }

    public boolean isMonitoring() {
        return monitoring;
    }

    public void destroy() {
        active = false;
        monitoring = false;
        container.clear();
    }
}
