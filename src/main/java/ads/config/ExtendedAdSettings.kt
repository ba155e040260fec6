/*
 * Declares ad settings with defaults of false, zero or empty string for every member, so
 * implementers override only what differs.
 */
package ads.config

interface ExtendedAdSettings {
	val isEnabled: Boolean
		get() = false

	val timeoutMillis: Long
		get() = 0L

	val secondaryKey: String
		get() = ""

	val primaryKey: String
		get() = ""

	val targetingData: String
		get() = ""

	val cacheTtl: Long
		get() = 0L

	val urlTemplate: String
		get() = ""

	val size: Long
		get() = 0L

	val keyPrefixes: String
		get() = ""
}
