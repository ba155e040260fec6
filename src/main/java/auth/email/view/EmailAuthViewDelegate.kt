/*
 * Sets up the e-mail auth screen's ViewPager with an AuthPagerAdapter and ties the adapter's
 * lifetime to an essenty Lifecycle. bindView looks up the pager and page indicator, then hands
 * setupPager to LifecycleBinder for the CREATE_DESTROY span on the main dispatcher. It also
 * arranges for the adapter to be released on destroy. setupPager stores the adapter in
 * pagerAdapter so the destroy path can reach it, and it hides the indicator while the keyboard is
 * shown.
 */
package auth.email.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.content.KeyboardObserver
import app.experiments.ExperimentSettings
import authpager.AuthPagerAdapter
import authpager.PagerConfig
import binder.BindingScope
import binder.LifecycleBinder
import com.gnext.x.R
import coroutines.CoroutineDispatchers
import flows.asFlow
import mobi.garlavel.KeyboardController
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.Lifecycle.Callbacks as LifecycleObserver
import com.arkivanov.essenty.lifecycle.Lifecycle.State as LifecycleState
import lifecyclemode.LifecycleEvent

class EmailAuthViewDelegate(
    private val keyboardController: KeyboardController,
    private val fragment: Fragment,
    private val appExperimentsHelper: ExperimentSettings,
    private val coroutinesDispatchersProvider: CoroutineDispatchers
) : AuthViewDelegate {

    private var pagerAdapter: AuthPagerAdapter? = null

    override fun getLayoutId() = R.layout.auth_email_fragment

    override fun bindView(view: View, lifecycle: Lifecycle) {
        val pager = view.findViewById<ViewPager>(R.id.viewPager)
        val pageIndicator = view.findViewById<View>(R.id.pageIndicator)

        LifecycleBinder.bind(lifecycle, LifecycleEvent.CREATE_DESTROY,
            coroutinesDispatchersProvider.main()) { setupPager(pager, pageIndicator, this) }

        // An already destroyed lifecycle will not call onDestroy again, so the adapter is released
        // at once here; otherwise the release waits for onDestroy.
        if (lifecycle.state == LifecycleState.DESTROYED) {
            pagerAdapter?.release()
            pagerAdapter = null
        } else {
            lifecycle.subscribe(object : LifecycleObserver {
                override fun onDestroy() {
                    pagerAdapter?.release()
                    pagerAdapter = null
                }
            })
        }
    }

    private fun setupPager(pager: ViewPager?, pageIndicator: View?, bindingScope: BindingScope) {
        val adapter = AuthPagerAdapter(fragment,
            isNewPagerEnabled())
        // pager!! throws if the layout has no viewPager.
        adapter.addConfig(PagerConfig(pager!!, isNewPagerEnabled()))
        pagerAdapter = adapter
        pager.adapter = adapter
        // Passing false jumps to the first page without a scroll animation.
        pager.setCurrentItem(0, false)
        // The page indicator is hidden while the keyboard is shown
        bindingScope.collect(KeyboardObserver.observeKeyboard(keyboardController).asFlow()) {
            pageIndicator?.apply {
                visibility = if (it) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * This is read on each call, so one setup queries the experiment twice: once for the adapter
     * and once for PagerConfig.
     */
    private fun isNewPagerEnabled(): Boolean {
        return appExperimentsHelper.swapLoginScreens.isEnabled()
    }
}
