/*
 * Wires a MINTEGRAL rewarded ad into the BaseRewardedAd flow. The constructor builds a
 * MintegralAdConfig whose request extracts JSON player data under MINTEGRAL_REWARDED_PLAYER,
 * within the default depth and size limits. It then loads the shared rewarded adapter from
 * AdSdkRegistry before attaching the ad. On display it dispatches events and, when the current
 * activity is the SDK's player activity, queues a request to extract that player's web view JSON.
 */
package p.haeg.adapters;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;
import com.mbridge.msdk.reward.player.MBRewardVideoActivity;

import org.json.JSONObject;

public class MintegralRewardedAd extends BaseRewardedAd {
    public MintegralRewardedAdapter rewardedAdapter;

    public MintegralRewardedAd(@NonNull AdAdapterContext adContext) {
        super(adContext, new MintegralAdConfig(adContext.getAdModule(),
                adContext.getMediationSdk(),
                AdSdk.MINTEGRAL,
                AdFormat.REWARDED,
                "com.mbridge.msdk.reward.player.MBRewardVideoActivity",
                new MintegralRequest(new MintegralRequestParams(AdSdk.MINTEGRAL,
                        AdFormat.REWARDED,
                        ResponseFormat.JSON,
                        adContext.getMediationSdk(),
                        AdDataKeys.MINTEGRAL_REWARDED_PLAYER,
                        ExtractionLimits.Defaults.getMaxDepth(),
                        ExtractionLimits.Defaults.getMaxSize(),
                        AdDataKeys.MINTEGRAL_REWARDED_PLAYER.toString()))));
        // Must run before attachAd, because createHolder passes rewardedAdapter to the listener it
        // builds and onAdDisplayed reads its player config.
        loadRewardedAdapter();
        attachAd(adContext.getAd(), adContext.getAdListener(), null);
    }

    @Override
    public Object resolveAd(Object defaultValue, String mediationKey) {
        return defaultValue;
    }

    @Override
    public JSONObject getAdData(@NonNull Object rewardedPlayer) {
        // The argument is not used; data comes from whatever the holder's renderer has gathered,
        // and a non-null value is cast to JSONObject.
        Object jsonWebView = adHolder.getRenderer().getData();
        if (jsonWebView != null) {
            return (JSONObject) jsonWebView;
        }
        return null;
    }

    @Override
    public Object getAdContent(Object rewardedPlayer) {
        // Returns the result stored on the config's request, whatever player is passed in.
        return getAdConfig().getRequest().getResult();
    }

    @Override
    public void onAdDisplayed(Object adObject) {
        // Dispatched before the class check, so listeners get onAdDisplayed even when the player
        // activity class is absent.
        getEventHub().getDispatcher().dispatch(AdEvent.onAdDisplayed, adObject);

        // The player activity is only looked at when the Mintegral SDK is present
        if (!ClassChecker.isClassAvailable("com.mbridge.msdk.reward.player.MBRewardVideoActivity")) {
            return;
        }
        // The activity may be null or unrelated. The next two events are dispatched either way,
        // and only the instanceof check gates the extraction request.
        Activity activity = ActivityProvider.getCurrentActivity();
        getEventHub().getDispatcher().dispatch(AdEvent.AdPlayerDataReady, activity);
        getEventHub().getDispatcher().dispatch(AdEvent.onAdActivityDisplayed, activity);
        if (activity instanceof MBRewardVideoActivity) {
            adHolder.onActivityAttached(activity);
            // The request carries the ad identifier, the target data key, the activity and the
            // adapter's player JSON metadata. It also carries this class and method name and
            // reports back through adCallback.
            AdTaskDispatcher.getInstance().enqueue(new AdEventRequest(getAdConfig().getAdIdentifier(), AdDataKeys.MINTEGRAL_REWARDED_JSON_WEBVIEW, activity, rewardedAdapter.getPlayerConfig().getJsonMD(), adCallback, MintegralRewardedAd.class, "onAdDisplayed"));
        }
    }

    @Override
    public void createHolder(Object rewardPlayer, AdMetadata helper) {
        adHolder = new MintegralRewardedListener(rewardPlayer, helper, rewardedAdapter);
    }

    public final void loadRewardedAdapter() {
        // The cast expects the registry to hold a MintegralRewardedAdapter for MINTEGRAL and
        // REWARDED; another type throws ClassCastException.
        this.rewardedAdapter =
                (MintegralRewardedAdapter) AdSdkRegistry.getInstance().getAdapter(AdSdk.MINTEGRAL,
                        AdFormat.REWARDED);
    }

}
