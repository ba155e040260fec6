package app.lanmelia

/**
 * Leaves the renderer list as it is.
 */
object DefaultNativeRenderersConfigurator : NativeRenderersConfigurator
