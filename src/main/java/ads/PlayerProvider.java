package ads;

import player.PlayerController;

public final class PlayerProvider implements yz.c_2<PlayerController> {

    /**
     * PlayerController comes from PresentationModule, with no inputs from here.
     */
    public static PlayerController providePlayer(PresentationModule module) {
        return yz.e_2.d(module.providePlayer());
    }
}
