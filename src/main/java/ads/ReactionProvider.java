package ads;

import prefs.Preferences;
import reactions.ReactionController;

public final class ReactionProvider implements yz.c_2<ReactionController> {

    /**
     * Preferences are passed as xz.a_2 without calling get() here.
     */
    public static ReactionController provideReaction(PresentationModule module, xz.a_2<Preferences> preferences) {
        return yz.e_2.d(module.provideReaction(preferences));
    }
}
