package ads;

import player.PlayerScope;

public final class ScopeProvider implements yz.c_2<PlayerScope> {

    /**
     * PlayerScope comes from PresentationModule, with no inputs from here.
     */
    public static PlayerScope provideScope(PresentationModule module) {
        return yz.e_2.d(module.provideScope());
    }
}
