/*
 * Holds one process-wide PrivacyController that setup installs. Reading it before setup throws,
 * because the property is lateinit.
 */
package mobi.garlavel.privacy

import android.annotation.SuppressLint

import kotlin.jvm.JvmStatic

object AppPrivacyHelper {

    @SuppressLint("StaticFieldLeak")
    @JvmStatic
    lateinit var privacyController: PrivacyController
        private set

    @JvmStatic
    fun setup(privacyController: PrivacyController) {
        this.privacyController = privacyController
    }
}
