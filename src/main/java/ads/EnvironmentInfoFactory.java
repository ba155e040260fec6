/*
 * Supplies EnvironmentInfo by passing a Context from its provider to
 * AppModule.provideEnvironmentInfo on every get(), keeping no result between calls.
 */
package ads;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import environment.EnvironmentInfo;

public final class EnvironmentInfoFactory implements Factory<EnvironmentInfo> {
    private final AppModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public EnvironmentInfoFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public EnvironmentInfo get() {
        return provideEnvironmentInfo(module, contextProvider.get());
    }

    public static EnvironmentInfoFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
        return new EnvironmentInfoFactory(module, contextProvider);
    }

    /**
     * Unlike ContextHelperFactory, this calls an instance method on the module, so a module
     * instance is required; a null EnvironmentInfo throws NullPointerException.
     */
    public static EnvironmentInfo provideEnvironmentInfo(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideEnvironmentInfo(context));
    }
}
