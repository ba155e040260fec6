package config

/**
 * Handed to the explore two content holders through a provider.
 */
object AdConfig
