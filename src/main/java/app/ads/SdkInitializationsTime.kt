/*
 * Pairs an SDK name with its initialization time, stored as a Long.
 */
package app.ads

data class SdkInitializationsTime(val sdkName: String, val initTime: Long)
