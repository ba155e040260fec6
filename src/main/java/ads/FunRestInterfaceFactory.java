package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.rest.retrofit.Retrofit;

/**
 * Derives the REST interface from the given Retrofit object; FunRestInterface is its nested type.
 */
public final class FunRestInterfaceFactory implements Factory<Retrofit.FunRestInterface> {
    public static Retrofit.FunRestInterface provideFunRestInterface(RestModule module, Retrofit retrofit) {
        return Preconditions.d(module.getRestInterface(retrofit));
    }
}
