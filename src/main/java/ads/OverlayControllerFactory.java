package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import overlay.OverlayController;

/**
 * Built by PresentationModule alone, with no other inputs.
 */
public final class OverlayControllerFactory implements Factory<OverlayController> {
    public static OverlayController provideOverlayController(PresentationModule module) {
        return Preconditions.d(module.createOverlayController());
    }
}
