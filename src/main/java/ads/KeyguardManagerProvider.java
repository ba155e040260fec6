/*
 * Supplies KeyguardManager through the static SystemServicesModule.provideKeyguardManager, so it
 * holds only the Context Provider. get() resolves the Context and null-checks the result.
 */
package ads;

import mobi.garlavel.di.module.SystemServicesModule;
import android.app.KeyguardManager;
import android.content.Context;

public final class KeyguardManagerProvider implements dagger.internal.Factory<KeyguardManager> {
    private final javax.inject.Provider<Context> contextProvider;

    public KeyguardManagerProvider(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public KeyguardManager get() {
        return provideKeyguardManager(contextProvider.get());
    }

    /**
     * No module parameter because the target method is static.
     */
    public static KeyguardManagerProvider create(javax.inject.Provider<Context> contextProvider) {
        return new KeyguardManagerProvider(contextProvider);
    }


    public static KeyguardManager provideKeyguardManager(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SystemServicesModule.provideKeyguardManager(context));
    }
}
