/*
 * Shows the subscribe step of the profile wizard: it inflates the page, binds its views, hands the
 * root view to SubscribeViewController in onViewCreated and detaches it in onDestroyView before
 * the bindings are released. RenameSubscribeToFollowCriterion switches both the toolbar title and
 * the page heading to the alternative wording. The navigate button advances WizardPageNavigator
 * from the SUBSCRIBE item, and whether that item is last decides the button label and whether the
 * tutorial view is shown.
 */
package mobi.garlavel.profile.wizard.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.Unbinder

import co.`milavia`.bricks.extras.utils.ViewUtils

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.common.RenameSubscribeToFollowCriterion
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.profile.wizard.WizardAdapter
import mobi.garlavel.profile.wizard.WizardPageNavigator

class SubscribeFragment : ToolbarFragment() {

    @Inject
    lateinit var subscribeViewController: SubscribeViewController

    @Inject
    lateinit var mRenameSubscribeToFollowCriterion: RenameSubscribeToFollowCriterion

    @Inject
    lateinit var pageNavigator: WizardPageNavigator

    private var unbinder: Unbinder? = null

    /**
     * The title string follows the rename flag, and the toolbar is given ToolbarState.NONE.
     */
    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        val titleResId = if (mRenameSubscribeToFollowCriterion.isRenameSubscribeToFollowEnabled) {
            R.string.profile_action_follow_2
        } else {
            R.string.profile_action_follow
        }
        return super.getDefaultToolbarDecoration()
            .showTitle(true)
            .title(getString(titleResId))
            .state(ToolbarState.NONE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_wizard_subscribe, container, false)
        // The Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    /**
     * The controller is detached first, while the views still exist, so its observer is removed
     * before anything is unbound. Clearing the click listener drops the lambda that refers back to
     * this fragment, and super runs last.
     */
    override fun onDestroyView() {
        subscribeViewController.detach()
        requireView().findViewById<Button>(R.id.navigateButton)!!.setOnClickListener(null)
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller binds its own ViewHolder to this view, so it has to attach after the view
        // is inflated.
        subscribeViewController.attach(view)

        val isRenameSubscribeToFollowEnabled = mRenameSubscribeToFollowCriterion.isRenameSubscribeToFollowEnabled
        // The heading is only overwritten when the flag is on; otherwise the layout's own text
        // stays.
        if (isRenameSubscribeToFollowEnabled) {
            val title = requireView().findViewById<TextView>(R.id.title)!!
            title.setText(R.string.profile_wizard_followers_title)
        }

        requireView().findViewById<Button>(R.id.navigateButton)!!
            .setOnClickListener { onNavigateButtonClick(it) }
        // If SUBSCRIBE is the last wizard item, the button reads finish and the tutorial is
        // hidden. Otherwise it reads proceed and the tutorial is shown.
        val isLast = pageNavigator.isLastElement(WizardAdapter.WizardItems.SUBSCRIBE)
        requireView().findViewById<Button>(R.id.navigateButton)!!.setText(
            if (isLast)
                R.string.onboarding_sections_guide_finish_btn else
                R.string.onboarding_sections_guide_proceed_btn
        )
        ViewUtils.setViewVisibility(this.view?.findViewById<View>(R.id.tutorial), !isLast)
    }

    /**
     * The clicked view is not used; the navigator always moves on from the SUBSCRIBE position.
     */
    private fun onNavigateButtonClick(view: View) {
        pageNavigator.moveToNext(WizardAdapter.WizardItems.SUBSCRIBE)
    }
}
