package ads;

import android.app.Activity;

import adcore.ActivityAdsConfig;
import liftoff.LiftoffActivityBinder;

public final class LiftoffActivityBinderProvider implements yz.c_2<LiftoffActivityBinder> {

    /**
     * ActivityModule builds the binder from the ActivityAdsConfig and the Activity.
     */
    public static LiftoffActivityBinder provideLiftoffActivityBinder(ActivityModule module, ActivityAdsConfig adsConfig, Activity activity) {
        return yz.e_2.d(module.provideLiftoffActivityBinder(adsConfig, activity));
    }
}
