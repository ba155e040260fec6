/*
 * Supplies one shared ProjectNativeAdRenderers instance that adds no members of its own.
 */
package mobi.garlavel.config

/**
 * With no body here, every interface member must come from the interface itself.
 */
object ProjectNativeAdRenderersImpl : ProjectNativeAdRenderers
