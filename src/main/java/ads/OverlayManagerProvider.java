package ads;

import overlays.DefaultOverlayManager;
import overlays.OverlayManager;

public final class OverlayManagerProvider implements yz.c_2<OverlayManager> {

    /**
     * Binds the given DefaultOverlayManager through the module as the OverlayManager.
     */
    public static OverlayManager provideOverlayManager(PresentationModule module, DefaultOverlayManager overlayManager) {
        return yz.e_2.d(module.provideOverlayManager(overlayManager));
    }
}
