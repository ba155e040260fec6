/*
 * Shows the avatar step of the profile wizard. The layout is inflated and bound with ButterKnife,
 * and the view is handed to AvatarProfileViewController, which picks and uploads the photo. The
 * navigate button asks WizardPageNavigator to move past the AVATAR item. Setup happens in
 * onViewCreated and is undone in onDestroyView, which detaches the controller, clears the button
 * listener and releases the bindings before the view is destroyed.
 */
package mobi.garlavel.profile.wizard.avatar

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

class AvatarFragment : ToolbarFragment() {

    @Inject
    lateinit var avatarProfileViewController: AvatarProfileViewController

    @Inject
    lateinit var pageNavigator: WizardPageNavigator

    private var unbinder: Unbinder? = null

    /**
     * The toolbar shows the photo source title in white with state NONE, on top of the parent's
     * default decoration.
     */
    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration()
            .showTitle(true)
            .title(getString(R.string.profile_edit_photo_source_title))
            .titleColor(requireActivity().getColor(R.color.white))
            .state(ToolbarState.NONE)

    //region Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wizard_avatar, container, false).also {
            // The Unbinder is kept so onDestroyView can release the bindings made here.
            unbinder = ButterKnife.bind(this, it)
        }
    }

    override fun onDestroyView() {
        // Detaching first lets the controller drop its view listeners and cancel a running upload
        // while the view still exists.
        avatarProfileViewController.detach()
        (view?.findViewById<View>(R.id.navigateButton) as Button).setOnClickListener(null)
        unbinder?.unbind()
        unbinder = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(R.id.navigateButton) as Button).setOnClickListener {
            // AVATAR tells the navigator which page is being left, so it can choose the next one.
            pageNavigator.moveToNext(WizardAdapter.WizardItems.AVATAR)
        }
        // The controller is attached last, after the button listener is in place.
        avatarProfileViewController.attach(view)
    }
    //endregion
}
