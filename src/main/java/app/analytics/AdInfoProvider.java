package app.analytics;

import androidx.annotation.Nullable;

/**
 * Gives the id of the ad last seen, for the events that tell of it.
 */
public interface AdInfoProvider {
    @Nullable
    String getAdId();
}
