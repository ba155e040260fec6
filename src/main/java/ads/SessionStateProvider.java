/*
 * Builds SessionStateController through AppModule.provideSessionState from SessionPreferences and
 * a SessionStateStore.
 */
package ads;

import sessionprefs.SessionPreferences;
import sessionstate.SessionStateController;
import sessionstate.SessionStateStore;

public final class SessionStateProvider implements dagger.internal.Factory<SessionStateController> {
    private final AppModule module;
    private final javax.inject.Provider<SessionPreferences> preferencesProvider;
    /**
     * Never called in get(). It is wrapped with DoubleCheck.lazy, so the store is created on the
     * controller's first get() and reused by that controller afterwards.
     */
    private final javax.inject.Provider<SessionStateStore> storeProvider;

    public SessionStateProvider(AppModule module, javax.inject.Provider<SessionPreferences> preferencesProvider, javax.inject.Provider<SessionStateStore> storeProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public SessionStateController get() {
        // Preferences are resolved before the Lazy is made. A failure there stops creation, while
        // the store cannot fail at this point, and a new Lazy is made per call.
        return provideSessionState(module, preferencesProvider.get(), dagger.internal.DoubleCheck.lazy(storeProvider));
    }

    public static SessionStateProvider create(AppModule module, javax.inject.Provider<SessionPreferences> preferencesProvider, javax.inject.Provider<SessionStateStore> storeProvider) {
        return new SessionStateProvider(module, preferencesProvider, storeProvider);
    }


    /**
     * The store is passed as dagger.Lazy without get(), while preferences are resolved here.
     */
    public static SessionStateController provideSessionState(AppModule module, SessionPreferences preferences, dagger.Lazy<SessionStateStore> store) {
        // A null controller from AppModule raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSessionState(preferences, store));
    }
}
