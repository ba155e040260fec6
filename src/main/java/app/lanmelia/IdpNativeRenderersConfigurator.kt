package app.lanmelia

/**
 * The IDP flavour's configurator; it adds no renderers of its own.
 */
class IdpNativeRenderersConfigurator : NativeRenderersConfigurator
