package ads.config

interface CacheKeyNames {
	/**
	 * One server URL each for geo IP, DWH events and the API.
	 */
	val geoIpServerUrl: String
	val dwhServerUrl: String
	val apiServerUrl: String
}
