/*
 * Declares ad settings whose members default to false, zero or empty.
 */
package ads.config

interface AdSettings3 {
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
}
