/*
 * Dagger factory that wraps a PrivacyRetrofit in a new GarlaVelPrivacyRequest on each get(); reuse
 * of the request is left to the component's scoping.
 */
package mobi.garlavel.rest.retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GarlaVelPrivacyRequest_Factory implements Factory<GarlaVelPrivacyRequest> {
    private final Provider<PrivacyRetrofit> privacyRetrofitProvider;

    public GarlaVelPrivacyRequest_Factory(Provider<PrivacyRetrofit> privacyRetrofitProvider) {
        this.privacyRetrofitProvider = privacyRetrofitProvider;
    }

    public static GarlaVelPrivacyRequest_Factory create(Provider<PrivacyRetrofit> privacyRetrofitProvider) {
        return new GarlaVelPrivacyRequest_Factory(privacyRetrofitProvider);
    }

    public static GarlaVelPrivacyRequest newInstance(PrivacyRetrofit privacyRetrofit) {
        return new GarlaVelPrivacyRequest(privacyRetrofit);
    }

    @Override // javax.inject.Provider
    public GarlaVelPrivacyRequest get() {
        // The provider is read on every call; since PrivacyRetrofit is annotated @Singleton, a
        // singleton component hands back the same instance each time.
        return newInstance(this.privacyRetrofitProvider.get());
    }
}
