/*
 * Checks whether the installed APK was signed by the expected certificate: init hashes each signer
 * with MessageDigestUtils.sha256 and compares the result with the injected app_sign_hash.
 * isAppSignedWrong returns null until init has run, then false if any signer matched and true
 * otherwise.
 */
package mobi.garlavel.analytics.inner

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import androidx.annotation.WorkerThread
import mobi.garlavel.util.MessageDigestUtils
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class AppSigningHolder @Inject constructor(
    private val context: Context,
    @Named("app_sign_hash") private val appSingHash: String
) {
    private var signedWrong: Boolean? = null

    private fun getApkSigners(manager: PackageManager): Array<Signature> {
        val packageName = context.packageName
        // API 28 and later read the current signers from signingInfo; older releases use the
        // deprecated signatures field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val packageInfo: PackageInfo = manager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            packageInfo.signingInfo!!.apkContentsSigners
        } else {
            @Suppress("DEPRECATION")
            manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures!!
        }
    }

    /**
     * Queries the package manager and hashes certificates, so it is meant for a worker thread.
     */
    @WorkerThread
    fun init() {
        val packageManager = context.packageManager
        val signatures = getApkSigners(packageManager)
        for (signature in signatures) {
            val signHash = MessageDigestUtils.sha256(signature.toByteArray())
            if (signHash == appSingHash) {
                signedWrong = false
            }
        }
        // Still null means no signer matched, so the result becomes true.
        if (isAppSignedWrong() == null) {
            signedWrong = true
        }
    }

    fun isAppSignedWrong(): Boolean? {
        return signedWrong
    }
}
