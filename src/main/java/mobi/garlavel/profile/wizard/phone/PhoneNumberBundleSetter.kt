/*
 * Writes the held phone number under the "phoneNumber" key whenever invoked on a BundleBuilder.
 */
package mobi.garlavel.profile.wizard.phone

import co.`milavia`.bricks.utils.bundle.BundleBuilder

internal class PhoneNumberBundleSetter(private val phoneNumber: String) : (BundleBuilder) -> Unit {
    override fun invoke(createBundle: BundleBuilder) {
        createBundle.set("phoneNumber", phoneNumber)
    }
}
