/*
 * Supplies TelephonyManager through the static SystemServicesModule.provideTelephonyManager. get()
 * resolves the Context and null-checks the result.
 */
package ads;

import mobi.garlavel.di.module.SystemServicesModule;
import android.content.Context;
import android.telephony.TelephonyManager;

public final class TelephonyManagerProvider implements dagger.internal.Factory<TelephonyManager> {
    private final javax.inject.Provider<Context> contextProvider;

    public TelephonyManagerProvider(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public TelephonyManager get() {
        return provideTelephonyManager(contextProvider.get());
    }

    /**
     * No module parameter because the target method is static.
     */
    public static TelephonyManagerProvider create(javax.inject.Provider<Context> contextProvider) {
        return new TelephonyManagerProvider(contextProvider);
    }


    public static TelephonyManager provideTelephonyManager(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SystemServicesModule.provideTelephonyManager(context));
    }
}
