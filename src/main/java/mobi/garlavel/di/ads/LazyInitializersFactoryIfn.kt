package mobi.garlavel.di.ads

/**
 * The lazy ad SDK initializers of the main projects: the defaults of the current config.
 */
class LazyInitializersFactoryIfn : LazyInitializersFactory()
