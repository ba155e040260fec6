package engine

/**
 * The secret provider of the AMERICA_BPV flavor.
 */
class AmericaBpvEngine : FeatureEngine
