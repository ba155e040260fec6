package ads.config

/**
 * Settings of the Amazon header bidding: ExtendedConfig's members plus the timeout, the two keys
 * and the targeting data. Every default is off, zero or empty.
 */
interface AmazonAdConfig : ExtendedConfig {
    val timeoutMillis: Long get() = 0L
    val secondaryKey: String get() = ""
    val primaryKey: String get() = ""
    val targetingData: String get() = ""
}
