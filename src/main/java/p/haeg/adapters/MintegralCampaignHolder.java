/*
 * Pulls a Mintegral CampaignEx out of a loaded ad and keeps values taken from it: HTML, creative
 * id, request id and a JSON copy of the campaign. Once loadCampaign finds a campaign, later calls
 * return early until clear resets the fields. getAdType reports video when that JSON carries
 * native video tracking data.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;
import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class MintegralCampaignHolder implements AdRenderer {

    public final AdSdk sdk;
    public final AdFormat format;
    public final SettingsProvider settings;
    public final AdDataKeys keys;
    public JSONObject campaignJson;
    public String creativeId;
    public String requestId;
    public String adHtml;
    public CampaignEx campaign;


    public MintegralCampaignHolder(SettingsProvider settings, AdSdk sdk, AdFormat format, AdDataKeys keys) {
        this.settings = settings;
        this.sdk = sdk;
        this.format = format;
        this.keys = keys;
    }

    /**
     * Leaves out the field named jumpResult when the campaign is turned into JSON.
     */
    public final com.google.gson.ExclusionStrategy exclusionStrategy = new com.google.gson.ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(com.google.gson.FieldAttributes f) {
            return f.getName().equals("jumpResult");
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    };

    @NonNull
    public AdContentType getAdType() {
        // Unknown both before a campaign is loaded and for campaigns without video tracking.
        if (campaignJson == null) return AdContentType.UNKNOWN;
        if (campaignJson.has("nativeVideoTracking")) return AdContentType.VIDEO;
        return AdContentType.UNKNOWN;
    }

    @Override
    public Object getCampaignJson() {
        return campaignJson;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getAdHtml() {
        return adHtml;
    }

    public void onCreate() {
    }

    public void loadCampaign(@NonNull WeakReference<Object> mbNativeHandlerOrCampaign) {
        if (campaign != null) return;
        // Stops when the Mintegral class is absent at run time, before any CampaignEx reference
        // below is reached.
        if (!ClassChecker.isClassAvailable("com.mbridge.msdk.foundation.entity.CampaignEx")) return;

        // Accepts the campaign itself or an object that holds one. For the latter, the search
        // depth is the configured depth minus 2 with a floor of 5; e.g. 9 gives 7 and 4 gives 5.
        if (mbNativeHandlerOrCampaign.get() instanceof CampaignEx) {
            campaign = (CampaignEx) mbNativeHandlerOrCampaign.get();
        } else {
            // Search the handler's object graph for the campaign
            if (null == (campaign = ObjectFinder.findByKey(keys,
                    CampaignEx.class, mbNativeHandlerOrCampaign.get(), Math.max(settings.getConfig().getActualMd(sdk, format) - 2, 5)))) {
                // If no campaign is found, every field stays unset and a later call may search
                // again.
                return;
            }
        }

        adHtml = campaign.getAdHtml();
        // A creative id of 0 counts as absent, and the campaign id is used instead; e.g. 0 with id
        // "c1" gives "c1", while 42 gives "42".
        if (campaign.getCreativeId() == 0)
            creativeId = campaign.getId();
        else
            creativeId = String.valueOf(campaign.getCreativeId());
        requestId = campaign.getRequestId();
        campaignJson = JsonUtils.toJson(campaign, exclusionStrategy);
    }

    public void clear() {
        // Nulling campaign lets the next loadCampaign extract again.
        campaign = null;
        campaignJson = null;
        requestId = null;
        creativeId = null;
        adHtml = null;
    }
}
