package mobi.garlavel.di.ads

/**
 * The lazy ad SDK initializers of every project except IDP: the default set, nothing added.
 */
class LazyInitializersFactoryIfn : LazyInitializersFactory()
