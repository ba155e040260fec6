package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * A screen given to the routers: its fragment is made when the router shows it, through the
 * FragmentFactory of the fragment manager it is shown in.
 */
interface ScreenRouter : FragmentScreen {

    companion object {

        fun create(creator: (FragmentFactory) -> Fragment): ScreenRouter = object : ScreenRouter {
            override fun createFragment(factory: FragmentFactory): Fragment = creator(factory)
        }
    }
}
