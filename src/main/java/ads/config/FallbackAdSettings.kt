/*
 * Holds a second fixed set of ad settings as a module-internal singleton implementing AdSettings3.
 * All five AdSettings3 members are overridden, so none of the interface's false, zero or empty
 * defaults is ever returned from it. The values are constants and never change at runtime.
 */
package ads.config

/**
 * Because it is internal, code outside this module can reach these values only through whatever
 * the module itself exposes.
 */
internal object FallbackAdSettings : AdSettings3 {
	override val isEnabled: Boolean = true
	/**
	 * This is the only key that differs from AmazonAdSettings; secondaryKey and the timeout below
	 * match it.
	 */
	override val primaryKey: String = "YOUR_AMAZON_KEY_3"
	override val secondaryKey: String = "YOUR_AMAZON_KEY_1"
	/**
	 * 120_000 ms is two minutes, the same as in AmazonAdSettings and VastAdSettings.
	 */
	override val timeoutMillis: Long = 120_000L
	/**
	 * A JSON object with a data array of name/value pairs carrying the same values, in the same
	 * order, as AmazonAdSettings.targetingData. The names are that list's names with the v_ prefix
	 * removed, for example 15mmolc instead of v_15mmolc. Every value is quoted, so a JSON reader
	 * yields strings such as "0.05" rather than numbers, and the consumer must convert them before
	 * doing arithmetic. A change to one list needs the matching change in the other to keep them
	 * aligned.
	 */
	override val targetingData: String = "{\"data\":[{\"name\":\"15mmolc\",\"value\":\"0.05\"},{\"name\":\"sb6680\",\"value\":\"0.1\"},{\"name\":\"8bzeo0\",\"value\":\"0.2\"},{\"name\":\"lnfx1c\",\"value\":\"0.3\"},{\"name\":\"9fxs74\",\"value\":\"0.4\"},{\"name\":\"xuy1vk\",\"value\":\"0.5\"},{\"name\":\"2s7j0g\",\"value\":\"0.6\"},{\"name\":\"nbdhc0\",\"value\":\"0.7\"},{\"name\":\"gnn85c\",\"value\":\"0.8\"},{\"name\":\"tz3qio\",\"value\":\"0.9\"},{\"name\":\"4g53b4\",\"value\":\"1\"},{\"name\":\"hrllog\",\"value\":\"1.1\"},{\"name\":\"b3vchs\",\"value\":\"1.2\"},{\"name\":\"x0z9q8\",\"value\":\"1.3\"},{\"name\":\"1y8qv4\",\"value\":\"1.4\"},{\"name\":\"qd90jk\",\"value\":\"1.5\"},{\"name\":\"e5qvpc\",\"value\":\"1.6\"},{\"name\":\"rh7e2o\",\"value\":\"1.7\"},{\"name\":\"7i0mio\",\"value\":\"1.8\"},{\"name\":\"kth4w0\",\"value\":\"1.9\"},{\"name\":\"a9wkcg\",\"value\":\"2\"},{\"name\":\"3m6b5s\",\"value\":\"2.2\"},{\"name\":\"ftog00\",\"value\":\"2.4\"},{\"name\":\"692gao\",\"value\":\"2.6\"},{\"name\":\"cwsphc\",\"value\":\"2.8\"},{\"name\":\"pakn4\",\"value\":\"3\"},{\"name\":\"ekq9s0\",\"value\":\"3.2\"},{\"name\":\"7x00lc\",\"value\":\"3.4\"},{\"name\":\"90ye4g\",\"value\":\"3.6\"},{\"name\":\"2d84xs\",\"value\":\"3.8\"},{\"name\":\"hmlszk\",\"value\":\"4\"},{\"name\":\"5f3o5c\",\"value\":\"4.2\"},{\"name\":\"c2txc0\",\"value\":\"4.4\"},{\"name\":\"1j9csg\",\"value\":\"4.6\"},{\"name\":\"dqrhmo\",\"value\":\"4.8\"},{\"name\":\"7318g0\",\"value\":\"5\"},{\"name\":\"ame22o\",\"value\":\"5.2\"},{\"name\":\"3ynsw0\",\"value\":\"5.4\"},{\"name\":\"g65xq8\",\"value\":\"5.6\"},{\"name\":\"5mld6o\",\"value\":\"5.8\"},{\"name\":\"cabmdc\",\"value\":\"6\"},{\"name\":\"2thj4\",\"value\":\"6.2\"},{\"name\":\"fc75kw\",\"value\":\"6.4\"},{\"name\":\"8ogwe8\",\"value\":\"6.6\"},{\"name\":\"9sf9xc\",\"value\":\"6.8\"},{\"name\":\"34p0qo\",\"value\":\"7\"},{\"name\":\"h04pvk\",\"value\":\"7.2\"},{\"name\":\"4sml1c\",\"value\":\"7.4\"},{\"name\":\"bgcu80\",\"value\":\"7.6\"},{\"name\":\"1vquio\",\"value\":\"7.8\"},{\"name\":\"e38zcw\",\"value\":\"8\"},{\"name\":\"7fiq68\",\"value\":\"8.2\"},{\"name\":\"a7eo00\",\"value\":\"8.4\"},{\"name\":\"3joetc\",\"value\":\"8.6\"},{\"name\":\"fr6jnk\",\"value\":\"8.8\"},{\"name\":\"6ljy0w\",\"value\":\"9\"},{\"name\":\"d9a77k\",\"value\":\"9.2\"},{\"name\":\"11s2dc\",\"value\":\"9.4\"},{\"name\":\"ex7ri8\",\"value\":\"9.6\"},{\"name\":\"89hibk\",\"value\":\"9.8\"},{\"name\":\"9dfvuo\",\"value\":\"10\"},{\"name\":\"ukbvgg\",\"value\":\"10.5\"},{\"name\":\"15iww0\",\"value\":\"11\"},{\"name\":\"k0raww\",\"value\":\"11.5\"},{\"name\":\"gewkxs\",\"value\":\"12\"},{\"name\":\"veanls\",\"value\":\"12.5\"},{\"name\":\"8i85j4\",\"value\":\"13\"},{\"name\":\"nhm874\",\"value\":\"13.5\"},{\"name\":\"ba43cw\",\"value\":\"14\"},{\"name\":\"rng4xs\",\"value\":\"14.5\"},{\"name\":\"3sf20w\",\"value\":\"15\"},{\"name\":\"jja0hs\",\"value\":\"15.5\"},{\"name\":\"ejhbls\",\"value\":\"16\"},{\"name\":\"xeppmo\",\"value\":\"16.5\"},{\"name\":\"5dupz4\",\"value\":\"17\"},{\"name\":\"px0oao\",\"value\":\"17.5\"},{\"name\":\"asmsxs\",\"value\":\"18\"},{\"name\":\"tnv6yo\",\"value\":\"18.5\"},{\"name\":\"928e8\",\"value\":\"19\"},{\"name\":\"m665mo\",\"value\":\"19.5\"},{\"name\":\"h6dgqo\",\"value\":\"20\"}]}"
}
