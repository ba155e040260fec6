package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Builds the lifecycle of a Chartboost rewarded ad; its data is read from the session of the context, or from a new one.
 */
public class ChartboostRewardedFactory {

    @NonNull
    public AdLifecycle create(@NonNull AdAdapterContext context) {
        AdAdapter adapter = new AdAdapter(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.CHARTBOOST, AdFormat.REWARDED,
                "com.chartboost.sdk.view.CBImpressionActivity", null)) {
            @Override
            public void initAdapter(Object adapterRef, AdMetadata adMetadata) {
                ChartboostSession session = context.getSession() instanceof ChartboostSession ? (ChartboostSession) context.getSession()
                        : new ChartboostSession(adMetadata.getSdk(), AdFormat.REWARDED, AdDataKeys.UNCACHEABLE);
                adWrapper = new ChartboostAdWrapper(adapterRef, adMetadata, AdEventListener.REWARDED_AD_VAST, session);
            }
        };
        adapter.initAd(context.getAdListener(), context.getAdMetadata(), null);
        return adapter;
    }
}
