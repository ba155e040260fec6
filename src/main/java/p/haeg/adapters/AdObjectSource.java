package p.haeg.adapters;

import com.appharbr.sdk.engine.AdSdk;

/**
 * Something that knows which ad network its ad comes from.
 */
public interface AdObjectSource {
    AdSdk getAdSdk();
}
