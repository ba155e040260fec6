/*
 * Supplies PlayerScope with no dependencies: each get() calls PresentationModule.provideScope and
 * throws NullPointerException if it returns null.
 */
package ads;

import player.PlayerScope;

public final class ScopeProvider implements dagger.internal.Factory<PlayerScope> {
    private final PresentationModule module;

    public ScopeProvider(PresentationModule module) {
        this.module = module;
    }

    @Override
    public PlayerScope get() {
        return provideScope(module);
    }

    /**
     * Captures the module only.
     */
    public static ScopeProvider create(PresentationModule module) {
        return new ScopeProvider(module);
    }


    public static PlayerScope provideScope(PresentationModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideScope());
    }
}
