package mobi.garlavel.di.ads

/**
 * The lazy ad SDK initializers of the IDP project: the defaults of the current config.
 */
class LazyInitializersFactoryIdp : LazyInitializersFactory()
