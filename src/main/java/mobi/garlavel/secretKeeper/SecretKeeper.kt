/*
 * Holds client credentials and service keys that init fills by calling native functions from the
 * "secrets" library. When Project.current is IDP, init picks the IDP client id and secret, and
 * otherwise the common ones. init must run before any lateinit property is read, or Kotlin throws
 * UninitializedPropertyAccessException. Repeated calls return early once the library has loaded.
 * The two ok values are private and are read through getters that report to Assert.fail outside
 * the IDP project, where init leaves them empty.
 */
package mobi.garlavel.secretKeeper

import co.`milavia`.bricks.Assert
import mobi.garlavel.config.Project
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SecretKeeper @Inject constructor() {

    lateinit var clientId: String
    lateinit var clientSecret: String
    lateinit var appsFlyerKey: String

    lateinit var twitterKey: String
    lateinit var twitterSecret: String

    lateinit var googleServerClientId: String
    lateinit var googleClientSecret: String

    lateinit var protectiveInteractorSecret: String

    val okAppId: String
        get() {
            assertIdpProject("getOkAppId")
            return okAppIdValue
        }

    val okAppKey: String
        get() {
            assertIdpProject("getOkAppKey")
            return okAppKeyValue
        }

    /**
     * Set only after the library loads, so a failed load lets a later init call try again.
     */
    private var initialized = false

    private var okAppIdValue: String = ""
    private var okAppKeyValue: String = ""

    /**
     * JNI functions: calling any of them before System.loadLibrary succeeds in init throws
     * UnsatisfiedLinkError.
     */
    private external fun getCommonClientId(): String

    private external fun getIdpClientId(): String

    private external fun getCommonClientSecret(): String

    private external fun getIdpClientSecret(): String

    private external fun deobfuscateAppsFlyerKey(): String

    private external fun deobfuscateTwitterKey(): String

    private external fun deobfuscateTwitterSecret(): String

    private external fun deobfuscateGoogleServerClientId(): String

    private external fun deobfuscateGoogleClientSecret(): String

    private external fun deobfuscateProtectiveInteractorSecret(): String

    private external fun deobfuscateOkAppId(): String

    private external fun deobfuscateOkAppKey(): String

    fun init() {
        if (initialized) {
            return
        }
        // The values are decoded by the native "secrets" library
        try {
            // If loading throws an Exception, the failure goes to Assert.fail and init returns
            // before assigning any property.
            System.loadLibrary("secrets")
        } catch (e: Exception) {
            Assert.fail(e)
            return
        }
        initialized = true

        clientId = when (Project.current) {
            Project.IDP -> getIdpClientId()
            else -> getCommonClientId()
        }
        clientSecret = when (Project.current) {
            Project.IDP -> getIdpClientSecret()
            else -> getCommonClientSecret()
        }

        appsFlyerKey = deobfuscateAppsFlyerKey()
        twitterKey = deobfuscateTwitterKey()
        twitterSecret = deobfuscateTwitterSecret()
        googleServerClientId = deobfuscateGoogleServerClientId()
        googleClientSecret = deobfuscateGoogleClientSecret()
        protectiveInteractorSecret = deobfuscateProtectiveInteractorSecret()
        // Outside IDP, the ok native functions are never called.
        okAppIdValue = when (Project.current) {
            Project.IDP -> deobfuscateOkAppId()
            else -> ""
        }
        okAppKeyValue = when (Project.current) {
            Project.IDP -> deobfuscateOkAppKey()
            else -> ""
        }
    }

    fun getOdnoklassnikiRedirectUrl() = "okauth://ok$okAppId"

    /**
     * Reports to Assert.fail with the calling getter's name and the current project whenever the
     * project is not IDP.
     */
    private fun assertIdpProject(method: String) {
        if (Project.current != Project.IDP) {
            Assert.fail("$method called from wrong project ${Project.current}")
        }
    }
}
