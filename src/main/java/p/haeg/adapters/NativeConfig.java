/*
 * Native ad configuration read from the "native" section of the given JSON by BaseNativeConfig.
 */
package p.haeg.adapters;

import org.json.JSONObject;

public class NativeConfig extends BaseNativeConfig {

    public NativeConfig(JSONObject jsonObject) {
        super(jsonObject, "native");
    }
}
