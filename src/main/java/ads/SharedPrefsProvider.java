/*
 * Supplies SharedPrefs with no dependencies: each get() calls AppModule.provideSharedPrefs and
 * throws NullPointerException if it returns null.
 */
package ads;

import sharedprefs.SharedPrefs;

public final class SharedPrefsProvider implements dagger.internal.Factory<SharedPrefs> {
    private final AppModule module;

    public SharedPrefsProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public SharedPrefs get() {
        return provideSharedPrefs(module);
    }

    /**
     * Captures the module only.
     */
    public static SharedPrefsProvider create(AppModule module) {
        return new SharedPrefsProvider(module);
    }


    public static SharedPrefs provideSharedPrefs(AppModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSharedPrefs());
    }
}
