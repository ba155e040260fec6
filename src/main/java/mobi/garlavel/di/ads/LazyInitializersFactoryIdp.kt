package mobi.garlavel.di.ads

/**
 * The lazy ad SDK initializers of the IDP project: the default set, nothing added.
 */
class LazyInitializersFactoryIdp : LazyInitializersFactory()
