/*
 * Supplies ContextCache without a module instance: get() resolves the Context and calls the static
 * AppModule.provideContextCache, rejecting a null result with NullPointerException.
 */
package ads;

import android.content.Context;

import contextcache.ContextCache;

public final class ContextCacheProvider implements dagger.internal.Factory<ContextCache> {
    private final javax.inject.Provider<Context> contextProvider;

    public ContextCacheProvider(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ContextCache get() {
        return provideContextCache(contextProvider.get());
    }

    /**
     * Takes no module because the target method is static.
     */
    public static ContextCacheProvider create(javax.inject.Provider<Context> contextProvider) {
        return new ContextCacheProvider(contextProvider);
    }


    public static ContextCache provideContextCache(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideContextCache(context));
    }
}
