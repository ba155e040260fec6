/*
 * Sets up the auth pager when the view attaches. It builds an AuthAdapter and an AuthNavigatorImpl
 * from the same swap flag, installs the adapter on the pager and opens page 0. It also hides the
 * page indicator while the keyboard observer emits true. Back presses move to the log-in page.
 * Detach strips the navigator from the adapter and its pages, then drops the adapter.
 */
package mobi.garlavel.social.auth.home.ab

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.util.observeKeyboard

class AuthHomePresenter @Inject constructor(
    private val keyboardController: KeyboardController,
    private val fragment: Fragment,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) :
    SimpleViewPresenter() {

    private var adapter: AuthAdapter? = null

    /**
     * Read again on each call, so attach and onBackPressed use the flag as it stands at that
     * moment.
     */
    private fun needReverseScreens(): Boolean = appExperimentsHelper.swapLoginScreens.isSwapLoginScreensEnabled()

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        adapter = AuthAdapter(fragment, needReverseScreens()).also {
            // The navigator is attached before the adapter is set on the pager, so pages the pager
            // creates from getItem already receive it.
            it.attachNavigator(AuthNavigatorImpl(containerView!!.findViewById<ViewPager>(R.id.viewPager)!!, needReverseScreens()))
        }
        containerView!!.findViewById<ViewPager>(R.id.viewPager)!!.adapter = adapter
        // Opens position 0 with no animation, whatever the swap flag; which item that is depends
        // on the adapter's mapping.
        containerView!!.findViewById<ViewPager>(R.id.viewPager)!!.setCurrentItem(0, false)
        addDisposable(keyboardController.observeKeyboard().subscribe {
            // The indicator is visible only while the emitted value is false.
            ViewUtils.setViewVisibility(getViewHolder().containerView?.findViewById<View?>(R.id.pageIndicator), !it)
        })
    }

    /**
     * Back on the sign-up page returns to the log-in page (true); on the log-in page it is left to the activity.
     */
    fun onBackPressed(): Boolean {
        val pager = getViewHolder().containerView!!.findViewById<ViewPager>(R.id.viewPager)!!
        // Uses the same ordinal or reverseOrdinal() mapping as the adapter, so it lands on the
        // page that actually holds log-in.
        val logIn = if (needReverseScreens()) AdapterItems.LOG_IN.reverseOrdinal() else AdapterItems.LOG_IN.ordinal
        if (pager.currentItem == logIn) return false
        pager.setCurrentItem(logIn, true)
        return true
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        // The navigator is detached before the adapter reference is dropped, so the pages release
        // it as well.
        adapter?.detachNavigator()
        adapter = null
    }
}
