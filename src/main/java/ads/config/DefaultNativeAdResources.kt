/*
 * Supplies the default native ad resources with no overrides.
 */
package ads.config

internal object DefaultNativeAdResources : NativeAdResources
