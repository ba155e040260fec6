package app.lanmelia

import render.AdRenderer
import app.ads2.NativeResourcesBuilder

/**
 * Configures rendering of native ads.
 * The default implementation does nothing.
 */
public interface NativeRenderersConfigurator {

    /**
     * Configure the list of ad renderers for native ad rendering.
     *
     * @param renderers The list of renderers to configure
     * @param builder The configuration builder for setting up rendering parameters
     */
    public fun configureRenderers(
        renderers: List<AdRenderer<*>>,
        builder: NativeResourcesBuilder,
    ) {
        // no-op by default
    }
}
