/*
 * Dagger factory for GarlaVelRestRequestRx. On each get(), Retrofit is resolved right away. The
 * features helper and Gson are wrapped in DoubleCheck lazies, so they are resolved only when the
 * request object first asks for them and are then kept by that lazy.
 */
package mobi.garlavel.rest.retrofit;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

import javax.inject.Provider;

public final class GarlaVelRestRequestRx_Factory implements Factory<GarlaVelRestRequestRx> {
    private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Retrofit> retrofitProvider;

    public GarlaVelRestRequestRx_Factory(Provider<Retrofit> retrofitProvider, Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider, Provider<Gson> gsonProvider) {
        this.retrofitProvider = retrofitProvider;
        this.appFeaturesHelperProvider = appFeaturesHelperProvider;
        this.gsonProvider = gsonProvider;
    }

    public static GarlaVelRestRequestRx_Factory create(Provider<Retrofit> retrofitProvider, Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider, Provider<Gson> gsonProvider) {
        return new GarlaVelRestRequestRx_Factory(retrofitProvider, appFeaturesHelperProvider, gsonProvider);
    }

    public static GarlaVelRestRequestRx newInstance(Retrofit retrofit, Lazy<GarlaVelAppFeaturesHelper> appFeaturesHelper, Lazy<Gson> gson) {
        return new GarlaVelRestRequestRx(retrofit, appFeaturesHelper, gson);
    }

    @Override // javax.inject.Provider
    public GarlaVelRestRequestRx get() {
        // A new DoubleCheck is made per get(), so two request objects each resolve the helper and
        // Gson on their own unless those providers are scoped.
        return newInstance(this.retrofitProvider.get(), DoubleCheck.lazy(this.appFeaturesHelperProvider), DoubleCheck.lazy(this.gsonProvider));
    }
}
