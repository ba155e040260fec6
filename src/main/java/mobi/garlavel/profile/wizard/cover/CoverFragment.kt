/*
 * Hosts the cover step of the profile wizard. It inflates the layout and hands the view to
 * CoverProfileViewController, which handles cover picking, upload and animation. When the navigate
 * button is tapped, it moves the wizard on from the COVER item. Visibility changes are passed to
 * the controller so it can pause or resume its animation.
 */
package mobi.garlavel.profile.wizard.cover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import butterknife.ButterKnife
import butterknife.Unbinder

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.profile.wizard.WizardAdapter
import mobi.garlavel.profile.wizard.WizardPageNavigator

class CoverFragment : ToolbarFragment() {

    @Inject
    lateinit var pageNavigator: WizardPageNavigator

    @Inject
    lateinit var coverProfileViewController: CoverProfileViewController

    private var unbinder: Unbinder? = null

    private fun onNextClicked(view: View) {
        pageNavigator.moveToNext(WizardAdapter.WizardItems.COVER)
    }

    /**
     * Forwarded so the controller can pause its cover animation while the page is hidden and
     * resume it when the page is shown again.
     */
    override fun onAppearedChanged(visible: Boolean) {
        super.onAppearedChanged(visible)
        coverProfileViewController.onAppearedChanged(visible)
    }

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration()
            .showTitle(true)
            .title(getString(R.string.profile_edit_cover_source_title))
            .titleColor(requireActivity().getColor(R.color.white))
            .state(ToolbarState.NONE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_wizard_cover, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    /**
     * Teardown reverses onViewCreated. The controller detaches and the button listener is cleared
     * while the view still exists, before ButterKnife unbinds and super destroys the view.
     */
    override fun onDestroyView() {
        coverProfileViewController.detach()
        requireView().findViewById<Button>(R.id.navigateButton)!!.setOnClickListener(null)
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.navigateButton)!!.setOnClickListener { onNextClicked(it) }
        coverProfileViewController.attach(view)
    }
}
