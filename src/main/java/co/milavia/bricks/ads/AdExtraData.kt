package co.`milavia`.bricks.ads

/**
 * The app version that ad requests report.
 */
data class AdExtraData(
    val versionName: String,
    val versionCode: Int
)
