/*
 * Supplies PlayerController with no dependencies: each get() calls
 * PresentationModule.providePlayer and throws NullPointerException if it returns null.
 */
package ads;

import player.PlayerController;

public final class PlayerProvider implements dagger.internal.Factory<PlayerController> {
    private final PresentationModule module;

    public PlayerProvider(PresentationModule module) {
        this.module = module;
    }

    @Override
    public PlayerController get() {
        return providePlayer(module);
    }

    /**
     * Captures the module only.
     */
    public static PlayerProvider create(PresentationModule module) {
        return new PlayerProvider(module);
    }


    public static PlayerController providePlayer(PresentationModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePlayer());
    }
}
