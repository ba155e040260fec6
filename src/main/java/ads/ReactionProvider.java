/*
 * Builds ReactionController through PresentationModule.provideReaction. It needs no eager input,
 * so creating a controller does not touch Preferences.
 */
package ads;

import prefs.Preferences;
import reactions.ReactionController;

public final class ReactionProvider implements dagger.internal.Factory<ReactionController> {
    private final PresentationModule module;
    private final javax.inject.Provider<Preferences> preferencesProvider;

    public ReactionProvider(PresentationModule module, javax.inject.Provider<Preferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ReactionController get() {
        // No Provider is called here. The Lazy calls preferencesProvider on its first get() and
        // reuses the result for that controller, and each call makes a new Lazy.
        return provideReaction(module, dagger.internal.DoubleCheck.lazy(preferencesProvider));
    }

    public static ReactionProvider create(PresentationModule module, javax.inject.Provider<Preferences> preferencesProvider) {
        return new ReactionProvider(module, preferencesProvider);
    }


    /**
     * Preferences are passed as dagger.Lazy without calling get() here.
     */
    public static ReactionController provideReaction(PresentationModule module, dagger.Lazy<Preferences> preferences) {
        // A null controller from the module raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReaction(preferences));
    }
}
