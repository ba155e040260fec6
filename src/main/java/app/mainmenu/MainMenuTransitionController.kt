/*
 * Drives the animated menu transitions for a menu view holder, inflating animators from XML
 * resources and tracking them in one AnimationController so detach can clear them. onShow runs the
 * hide animators on the meme title, close button and content layout, sets the state to IN_PROCESS,
 * and calls hide() once the whole set ends. onHide, unless the state is SHOWN or IN_PROCESS,
 * reloads the visible items, runs the appear animators and calls show() at the end. Two criteria
 * choose between hamburger and plain animation resources, and all other dependencies go straight
 * to the base class.
 */
package app.mainmenu

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.view.View
import com.gnext.x.R
import app.shuffle.ShuffleChannelCriterion
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater
import app.interstitial.InterstitialActionClickController
import app.sections.FeaturedTabsCriterion
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import appinfo.AppInfoProvider
import app.feed.HorizontalFeedNewDesignCriterion
import banner.BannerAdController
import mobi.garlavel.main.menu.MenuActionsDirector
import app.menu.MenuItemAnimator
import app.menu.MenuState
import app.studio.StudioCriterion
import app.animation.AnimationController

class MainMenuTransitionController(
    private val activity: Activity,
    mainMenuAdapter: MainMenuAdapter,
    unreadCountMessagesUpdater: UnreadCountMessagesUpdater,
    menuActionsDirector: MenuActionsDirector,
    menuToolbarResourcesHolder: MenuToolbarResources,
    private val featuredCollectiveTabsInMenuCriterion: FeaturedTabsCriterion,
    private val newSectionNamesCriterion: NewSectionNamesCriterion,
    menuItemsProvider: MenuItemsProvider,
    bannerAdController: BannerAdController,
    hardcodeFeedController: AppInfoProvider,
    interstitialActionClickController: InterstitialActionClickController,
    horizontalFeedNewDesignCriterion: HorizontalFeedNewDesignCriterion,
    shuffleChannelCriterion: ShuffleChannelCriterion,
    menuCriterion: MenuExperimentsHelper,
    studioCriterion: StudioCriterion,
) : BaseMenuViewHolder(
    mainMenuAdapter,
    unreadCountMessagesUpdater,
    menuActionsDirector,
    menuToolbarResourcesHolder,
    menuItemsProvider,
    bannerAdController, hardcodeFeedController, interstitialActionClickController, horizontalFeedNewDesignCriterion,
    shuffleChannelCriterion, menuCriterion, studioCriterion
) {
    /**
     * Shared by onShow and onHide, which add their animators here; detach clears it.
     */
    private val animationController = AnimationController()

    private val context: Context
        get() = activity

    override fun detach() {
        // Tracked animators are cleared before the base class detach runs.
        animationController.clear()
        super.detach()
    }

    override fun createItemAnimator(): MenuItemAnimator {
        // If either criterion is available, the hamburger variant is used; only when both are
        // unavailable is the plain item-add animation used.
        val animRes = if (featuredCollectiveTabsInMenuCriterion.isAvailable || newSectionNamesCriterion.isAvailable) {
            R.animator.main_menu_item_add_hamburger_anim
        } else {
            R.animator.main_menu_item_add_anim
        }
        val itemAnimator = MenuItemAnimator(animRes)
        itemAnimator.setDelay(25)
        return itemAnimator
    }

    override fun onShow() {
        val hideMemeTitle = AnimatorInflater.loadAnimator(context, R.animator.main_menu_hide_meme_title)
        hideMemeTitle.setTarget(binding.memeTitle)
        // Notifies the adapter when the title animation starts, not when it finishes.
        hideMemeTitle.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                adapter.onHideStart()
            }
        })
        animationController.add(hideMemeTitle)

        val hideMemeCloseButton = AnimatorInflater.loadAnimator(context, R.animator.main_menu_hide_meme_close_button)
        hideMemeCloseButton.setTarget(binding.closeButton)
        // When its animation ends, the close button is made invisible and its alpha is set to 0.3.
        hideMemeCloseButton.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.closeButton.visibility = View.INVISIBLE
                binding.closeButton.alpha = 0.3f
            }
        })

        val hideHeaderAnim = AnimatorInflater.loadAnimator(context, R.animator.main_menu_layout_hide_amin)
        hideHeaderAnim.setTarget(binding.contentLayout)
        animationController.add(hideHeaderAnim)

        val animatorSet = AnimatorSet()
        animatorSet.play(hideMemeTitle)
        animatorSet.play(hideMemeCloseButton)
        // The three play() calls are independent: the title and close button start at once, and
        // the header starts 50 ms after the set starts.
        animatorSet.play(hideHeaderAnim).after(50)
        // hide() runs only once every animator in the set has ended, including the header with its
        // 50 ms offset.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                hide()
            }
        })
        animationController.add(animatorSet)
        animatorSet.start()

        // Marking IN_PROCESS right after start makes the guard in onHide skip any call made during
        // this transition.
        setState(MenuState.IN_PROCESS)
    }

    override fun onHide() {
        // Runs only from a state other than SHOWN or IN_PROCESS, so a repeated call while shown or
        // mid-transition does nothing.
        if (state != MenuState.SHOWN && state != MenuState.IN_PROCESS) {
            // Takes a fresh snapshot of the visible items, which goes to the adapter once the set
            // has started.
            visibleItemsList.clear()
            visibleItemsList.addAll(itemsProvider.getVisibleItems())
            val animRes = if (featuredCollectiveTabsInMenuCriterion.isAvailable || newSectionNamesCriterion.isAvailable) {
                R.animator.main_menu_add_meme_hamburger_title
            } else {
                R.animator.main_menu_add_meme_title
            }
            val memeTitleAppear = AnimatorInflater.loadAnimator(context, animRes)
            memeTitleAppear.setTarget(binding.memeTitle)
            memeTitleAppear.startDelay = 50

            animationController.add(memeTitleAppear)

            val closeButtonAppear = AnimatorInflater.loadAnimator(context, R.animator.main_menu_item_close_button)
            closeButtonAppear.setTarget(binding.closeButton)
            closeButtonAppear.startDelay = 60
            // The button becomes visible only when its animation starts, undoing the INVISIBLE
            // state set at the end of onShow.
            closeButtonAppear.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    binding.closeButton.visibility = View.VISIBLE
                }
            })
            animationController.add(closeButtonAppear)

            val headerLayoutAppear = AnimatorInflater.loadAnimator(context, R.animator.main_menu_show)
            headerLayoutAppear.setTarget(binding.contentLayout)
            // The section view is revealed only after the header layout has finished appearing.
            headerLayoutAppear.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.sectionView.visibility = View.VISIBLE
                }
            })
            animationController.add(headerLayoutAppear)

            val animatorSet = AnimatorSet()
            // show() is called once the header and then the title and close button have all
            // finished.
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    show()
                }
            })

            // The header plays first; when it ends, the title and close button become due
            // together, then wait their own delays, so the title starts 50 ms and the button 60 ms
            // after the header ends.
            animatorSet.play(memeTitleAppear).with(closeButtonAppear).after(headerLayoutAppear)

            animationController.add(animatorSet)
            animatorSet.start()

            // Items are set right after the set starts, while the header is still animating.
            adapter.setItems(visibleItemsList)

            setState(MenuState.IN_PROCESS)
        }
    }
}
