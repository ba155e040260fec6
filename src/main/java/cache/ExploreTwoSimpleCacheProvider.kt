package cache

/**
 * Hands the explore two screens their media cache.
 */
interface ExploreTwoSimpleCacheProvider
