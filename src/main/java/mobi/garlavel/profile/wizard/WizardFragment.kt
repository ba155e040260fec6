package mobi.garlavel.profile.wizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import co.`milavia`.bricks.extras.fragment.BaseFragment

import javax.inject.Inject


import mobi.garlavel.R
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.gallery.items.elements.phone.PhoneRequestStateModel
import mobi.garlavel.gallery.items.elements.phone.model.PhoneState
import mobi.garlavel.profile.wizard.WizardAdapter.WizardItems
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.util.applyTopInset

class WizardFragment : BaseFragment() {

    @Inject
    lateinit var authSessionManager: AuthSessionManager
    @Inject
    lateinit var wizardEventsTracker: WizardEventsTracker

    @Inject
    lateinit var pageNavigator: WizardPageNavigator

    @Inject
    lateinit var phoneRequestStateModel: PhoneRequestStateModel

    private lateinit var adapter: WizardAdapter

    private fun buildItems(): List<WizardItems> {
        val items = mutableListOf<WizardItems>()

        // Phone screen doesn't exists when phone was already set in profile
        if (authSessionManager.authSession.userInfo.phone.isNullOrEmpty()) {
            items.add(WizardItems.PHONE)
        }

        items.addAll(listOf(WizardItems.AVATAR, WizardItems.COVER, WizardItems.ABOUT))

        // Subscribe wizard screen controlled by configuration parameter
        if (ConfigProvider.currentConfig.isWizardSubscribeScreenEnabled)
            items.add(WizardItems.SUBSCRIBE)

        return items
    }

    private fun onPhoneStateChanged(state: PhoneState) {
        if (state == PhoneState.VERIFIED) {
            val item = WizardItems.PHONE
            // removeItem returns true only if PHONE was still present, so completion is tracked at
            // most once and never when the phone page was not built.
            if (adapter.removeItem(item)) {
                wizardEventsTracker.trackCompleted(item)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wizard, container, false)
    }

    override fun onDestroyView() {
        phoneRequestStateModel.detach()
        pageNavigator.detach()
        // The navigator's scroll lambda and this listener both reach the pager, so they are
        // released before the view goes.
        requireView().findViewById<ViewPager>(R.id.wizardViewPager)!!.clearOnPageChangeListeners()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val wizardViewPager = view.findViewById<ViewPager>(R.id.wizardViewPager)!!

        view.applyTopInset()

        val wizardItems = buildItems()
        adapter = WizardAdapter(childFragmentManager, wizardItems)

        pageNavigator.attach(
            adapter::isLastItem,
            { wizardViewPager.arrowScroll(View.FOCUS_RIGHT) }
        )

        with(wizardViewPager) {
            adapter = this@WizardFragment.adapter
            // Keeps up to three pages on each side of the current one alive.
            offscreenPageLimit = 3
            addOnPageChangeListener(PageChangeListener(this@WizardFragment.adapter, pageNavigator, wizardEventsTracker))
            setCurrentItem(0, false)
        }

        phoneRequestStateModel.getState().observe(this, ::onPhoneStateChanged)
    }

    private class PageChangeListener(
        private val adapter: WizardAdapter,
        private val pageNavigator: WizardPageNavigator,
        private val eventsTracker: WizardEventsTracker
    ) : ViewPager.SimpleOnPageChangeListener() {

        private var currentPage = 0
        private var scrolling = false

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                scrolling = true
            }
        }

        override fun onPageSelected(position: Int) {
            // Only forward moves that began with a user drag count as skips. Moves made through
            // the navigator's arrowScroll never set scrolling, so they are not tracked. Dragging
            // from page 1 to page 2 tracks page 1 as skipped.
            if (scrolling && currentPage < position) {
                // track skipped screens
                for (i in currentPage until position) {
                    // getItemType can return null; such positions are left out of tracking.
                    adapter.getItemType(i)?.let { eventsTracker.trackSkipped(it) }
                }
            }
            currentPage = position
            // Reset so the next selection counts as a drag only if a new drag starts.
            scrolling = false

            adapter.getItemType(position)?.let { pageNavigator.onPageChanged(it) }
        }
    }

    companion object {
        const val TAG = "WizardFragment"
    }
}
