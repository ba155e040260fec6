/*
 * When invoked with a BundleBuilder, writes the held phone number under the key "phoneNumber".
 */
package mobi.garlavel.gallery.items.elements.phone

import co.`milavia`.bricks.utils.bundle.BundleBuilder

internal class PhoneNumberBundleInitializer(private val phoneNumber: String) : Function1< BundleBuilder, Unit > {
    override fun invoke(builder: BundleBuilder) {
        builder.set("phoneNumber", phoneNumber)
    }
}
