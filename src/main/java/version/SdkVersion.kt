package version

/**
 * Version of the in-app RTB SDK, named to the measurement partner.
 */
object SdkVersion {
    private const val VERSION_NAME = "1.0.0"

    fun versionName(): String = VERSION_NAME
}
