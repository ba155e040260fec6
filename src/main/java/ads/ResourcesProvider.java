/*
 * Supplies Resources without a module instance: get() resolves the Context and calls the static
 * AppModule.provideResources, rejecting null with NullPointerException.
 */
package ads;

import android.content.Context;
import android.content.res.Resources;

public final class ResourcesProvider implements dagger.internal.Factory<Resources> {
    private final javax.inject.Provider<Context> contextProvider;

    public ResourcesProvider(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Resources get() {
        return provideResources(contextProvider.get());
    }

    /**
     * No module parameter because the target method is static.
     */
    public static ResourcesProvider create(javax.inject.Provider<Context> contextProvider) {
        return new ResourcesProvider(contextProvider);
    }


    public static Resources provideResources(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideResources(context));
    }
}
