/*
 * Parses the native "data" sub-config from the object under key and serves it through
 * SettingsProvider.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails;

import org.json.JSONObject;

/**
 * Native settings under key: where the native ad's JSON sits ("data").
 */
public class BaseNativeConfig extends BaseConfig implements SettingsProvider {
    public RefJsonConfigAdNetworksDetails dataConfig;

    public BaseNativeConfig(JSONObject jsonObject, String key) {
        super(jsonObject, key);
        // Called here so that dataConfig is already set when construction ends.
        parse();
    }

    @Override
    public void parse() {
        super.parse();
        // After this step getConfig returns either the parsed details or default ones, never null.
        dataConfig = parseDetails("data", RefJsonConfigAdNetworksDetails.class);
    }

    @NonNull
    @Override
    public RefJsonConfigAdNetworksDetails getConfig() {
        return dataConfig;
    }
}
