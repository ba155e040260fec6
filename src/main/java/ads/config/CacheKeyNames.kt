package ads.config

interface CacheKeyNames {
	/**
	 * One key name each for host, path and id.
	 */
	val hostKey: String
	val pathKey: String
	val idKey: String
}
