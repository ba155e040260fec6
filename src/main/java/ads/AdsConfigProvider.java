package ads;

import bidding.WaterfallProvider;
import liftoffconfig.LiftOffConfigurationHolder;

public final class AdsConfigProvider implements yz.c_2<WaterfallProvider> {

    /**
     * The waterfall provider is built by ApiModule from the LiftOff configuration holder.
     */
    public static WaterfallProvider provideAdsConfig(ApiModule module, LiftOffConfigurationHolder liftOffConfigurationHolder) {
        return yz.e_2.d(module.provideAdsConfig(liftOffConfigurationHolder));
    }
}
