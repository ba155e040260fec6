package mobi.garlavel.rest.retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() pulls Retrofit from its provider and wraps it in a new
 * GarlaVelRestRequest; reuse is left to the component's scoping.
 */
public final class GarlaVelRestRequest_Factory implements Factory<GarlaVelRestRequest> {
    private final Provider<Retrofit> retrofitProvider;

    public GarlaVelRestRequest_Factory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static GarlaVelRestRequest_Factory create(Provider<Retrofit> retrofitProvider) {
        return new GarlaVelRestRequest_Factory(retrofitProvider);
    }

    public static GarlaVelRestRequest newInstance(Retrofit retrofit) {
        return new GarlaVelRestRequest(retrofit);
    }

    @Override // javax.inject.Provider
    public GarlaVelRestRequest get() {
        return newInstance(this.retrofitProvider.get());
    }
}
