/*
 * Produces the Retrofit.FunRestInterface by handing a Retrofit instance, fetched from its provider
 * on each get(), to RestModule.getRestInterface. The factory stores nothing else.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.rest.retrofit.Retrofit;

public final class FunRestInterfaceFactory implements Factory<Retrofit.FunRestInterface> {
    private final RestModule module;
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public FunRestInterfaceFactory(RestModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Retrofit.FunRestInterface get() {
        return provideFunRestInterface(module, retrofitProvider.get());
    }

    public static FunRestInterfaceFactory create(RestModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new FunRestInterfaceFactory(module, retrofitProvider);
    }

    /**
     * Static, so a caller holding a Retrofit can obtain the interface directly; a null from the
     * module becomes NullPointerException.
     */
    public static Retrofit.FunRestInterface provideFunRestInterface(RestModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.getRestInterface(retrofit));
    }
}
