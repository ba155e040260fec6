package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails;

/**
 * Gives where an ad's JSON sits inside the ad object.
 */
public interface SettingsProvider {
    @NonNull
    RefJsonConfigAdNetworksDetails getConfig();
}
