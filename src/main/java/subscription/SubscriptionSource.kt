package subscription

import androidx.core.os.bundleOf
import co.telralio.synonix.Source
import navigation.ScreenRouter
import premium.my.MyPremiumContainerFragment

/**
 * Opens the "my premium" screen, the subscriber's premium features, from the place given as
 * source (kept in the screen's arguments under "source").
 */
object SubscriptionSource {

    fun createScreen(source: Source): ScreenRouter = ScreenRouter.create { fragmentFactory ->
        fragmentFactory.instantiate(
            MyPremiumContainerFragment::class.java.classLoader!!,
            MyPremiumContainerFragment::class.java.name
        ).apply {
            arguments = bundleOf("source" to source)
        }
    }
}
