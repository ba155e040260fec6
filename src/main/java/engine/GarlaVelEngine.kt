package engine

/**
 * The secret provider of the GARLAVEL and GARLAVEL_X flavor.
 */
class GarlaVelEngine : FeatureEngine
