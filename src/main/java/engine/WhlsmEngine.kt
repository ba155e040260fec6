package engine

/**
 * The secret provider of the WHLSM flavor.
 */
class WhlsmEngine : FeatureEngine
