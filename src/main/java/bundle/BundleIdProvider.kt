package bundle

/**
 * The bundle id the app identifies itself with: its application id, as declared in the manifest.
 */
object BundleIdProvider {

    private const val BUNDLE_ID = "mobi.garlavel"

    @JvmStatic
    fun getBundleId(): String = BUNDLE_ID
}
