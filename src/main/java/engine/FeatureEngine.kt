package engine

/**
 * The secret provider of one flavor. FeatureRegistry picks the one of the current flavor.
 */
interface FeatureEngine
