package engine

/**
 * The secret provider of the KEKE_DE flavor.
 */
class KekeDeEngine : FeatureEngine
