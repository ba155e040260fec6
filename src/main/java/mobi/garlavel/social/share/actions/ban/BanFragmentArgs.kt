/*
 * Writes the user id and the content into a bundle under fixed BanFragment keys, and acts as a
 * (BundleBuilder) -> Unit function.
 */
package mobi.garlavel.social.share.actions.ban

import co.`milavia`.bricks.utils.bundle.BundleBuilder
import mobi.garlavel.rest.content.GarlaVel

internal class BanFragmentArgs(private val userId: String,
                      private val content: GarlaVel) : (BundleBuilder) -> Unit {

    override fun invoke(bundle: BundleBuilder) {
        bundle.set("BanFragment.GARLAVEL_USER_ID", userId)
        bundle.set("BanFragment.GARLAVEL_CONTENT", content)
    }
}
