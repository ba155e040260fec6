package engine

/**
 * The secret provider of the IDP flavor.
 */
class IdpEngine : FeatureEngine
