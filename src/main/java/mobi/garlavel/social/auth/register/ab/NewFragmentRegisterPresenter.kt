/*
 * Sets up the new sign-up screen by attaching three injected helper presenters to the view and
 * picking the description text from a criterion flag. The helpers are attached to the view in
 * attachInternal, which then fills signupDescription. detachInternal releases them in the reverse
 * order.
 */
package mobi.garlavel.social.auth.register.ab

import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.common.RenameSubscribeToFollowCriterion
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.social.auth.utils.CheckBoxesClicksPresenter
import mobi.garlavel.social.auth.utils.ParentViewFocusPresenter

@FragmentScope
class NewFragmentRegisterPresenter @Inject constructor(
    private val parentViewFocusPresenter: ParentViewFocusPresenter,
    private val checkBoxesClicksPresenter: CheckBoxesClicksPresenter,
    private val viewsVisibilityPresenter: ViewsVisibilityPresenter,
    private val renameSubscribeToFollowCriterion: RenameSubscribeToFollowCriterion,
) : SimpleViewPresenter() {

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // The focus helper gets the newAuthSignUpRoot layout rather than the whole view, and the
        // !! throws if that id is missing from the layout.
        parentViewFocusPresenter.attach(view.findViewById<ConstraintLayout>(R.id.newAuthSignUpRoot)!!)
        checkBoxesClicksPresenter.attach(view)
        viewsVisibilityPresenter.attach(view)

        // When the criterion is enabled the follow wording is used; otherwise the default
        // description string is used.
        val signupDescriptionId = if (renameSubscribeToFollowCriterion.isRenameSubscribeToFollowEnabled()) {
            R.string.new_registration_signup_description_follow
        } else {
            R.string.new_registration_signup_description
        }
        view.findViewById<TextView>(R.id.signupDescription)!!
            .text = view.context.getString(signupDescriptionId)
    }

    /**
     * Detaches in the reverse of the attach order, so the last helper attached is the first
     * released.
     */
    override fun NewBaseControllerViewHolder.detachInternal() {
        viewsVisibilityPresenter.detach()
        checkBoxesClicksPresenter.detach()
        parentViewFocusPresenter.detach()
    }
}
