/*
 * Builds a JSON stats object with the OS, API level and device model, plus a networks array with
 * one entry per available AdSdk other than NONE.
 */
package p.haeg.adapters;

import android.os.Build;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the stats payload: the device, and the networks available in the app with their versions.
 */
public class PayloadBuilder {

    @NonNull
    public static JSONObject buildStats() {
        JSONObject stats = new JSONObject();
        try {
            stats.put("os", "android");
            stats.put("os_version", Build.VERSION.SDK_INT);
            stats.put("device", Build.MODEL);
            JSONArray networks = new JSONArray();
            for (AdSdk sdk : AdSdk.values()) {
                if (sdk != AdSdk.NONE && AdSdkRegistry.getInstance().isAvailable(sdk)) {
                    JSONObject network = new JSONObject();
                    network.put("name", sdk.getName());
                    // putOpt leaves out version when the registry returns null, so an entry may
                    // hold only a name.
                    network.putOpt("version", AdSdkRegistry.getInstance().getVersion(sdk));
                    networks.put(network);
                }
            }
            stats.put("networks", networks);
        } catch (JSONException e) {
            Logger.logError(e);
        }
        return stats;
    }
}
