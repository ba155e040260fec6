/*
 * Exposes a DefaultOverlayManager under the OverlayManager interface through
 * PresentationModule.provideOverlayManager.
 */
package ads;

import overlays.DefaultOverlayManager;
import overlays.OverlayManager;

public final class OverlayManagerProvider implements dagger.internal.Factory<OverlayManager> {
    private final PresentationModule module;
    private final javax.inject.Provider<DefaultOverlayManager> overlayManagerProvider;

    public OverlayManagerProvider(PresentationModule module, javax.inject.Provider<DefaultOverlayManager> overlayManagerProvider) {
        this.module = module;
        this.overlayManagerProvider = overlayManagerProvider;
    }

    @Override
    public OverlayManager get() {
        // The concrete manager is resolved first, then passed to the module, whose return value is
        // null-checked.
        return provideOverlayManager(module, overlayManagerProvider.get());
    }

    /**
     * Stores the module and the Provider only.
     */
    public static OverlayManagerProvider create(PresentationModule module, javax.inject.Provider<DefaultOverlayManager> overlayManagerProvider) {
        return new OverlayManagerProvider(module, overlayManagerProvider);
    }


    public static OverlayManager provideOverlayManager(PresentationModule module, DefaultOverlayManager overlayManager) {
        // A null from the module raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOverlayManager(overlayManager));
    }
}
