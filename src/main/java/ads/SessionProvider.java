/*
 * Supplies Preferences from AppModule.provideSession: each get() repeats the module call and
 * throws NullPointerException on null.
 */
package ads;

import prefs.Preferences;

public final class SessionProvider implements dagger.internal.Factory<Preferences> {
    private final AppModule module;

    public SessionProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Preferences get() {
        return provideSession(module);
    }

    /**
     * Captures the module only.
     */
    public static SessionProvider create(AppModule module) {
        return new SessionProvider(module);
    }


    public static Preferences provideSession(AppModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSession());
    }
}
