/*
 * Supplies OverlayController by calling PresentationModule.createOverlayController on every get(),
 * with no input beyond the module.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import overlay.OverlayController;

public final class OverlayControllerFactory implements Factory<OverlayController> {
    private final PresentationModule module;

    public OverlayControllerFactory(PresentationModule module) {
        this.module = module;
    }

    @Override
    public OverlayController get() {
        return provideOverlayController(module);
    }

    public static OverlayControllerFactory create(PresentationModule module) {
        return new OverlayControllerFactory(module);
    }

    /**
     * Throws NullPointerException if the module returns null; otherwise it passes the value
     * through unchanged.
     */
    public static OverlayController provideOverlayController(PresentationModule module) {
        return Preconditions.checkNotNullFromProvides(module.createOverlayController());
    }
}
