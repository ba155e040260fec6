/*
 * Drives the search field on the invite-contacts screen, reacting to the keyboard, to the field's
 * focus and to its back icon. Keyboard state shows or hides the invite button, and closing the
 * keyboard also clears the field's focus. Each focus change slides the glider and sets the
 * selected state on the search views, so closing the keyboard also returns the glider to rest.
 * Every subscription is registered through addDisposable, and detach cancels the glider animation
 * and any pending transition on the invite container.
 */
package mobi.garlavel.gallery.items.elements.invite.contacts

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.transition.TransitionManager
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.util.AnimationUtils
import mobi.garlavel.util.observeKeyboard

@FragmentScope
class ChooseContactsSearchPresenter @Inject constructor(private val keyboardController: KeyboardController) : SimpleViewPresenter() {

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        val disposable = keyboardController.observeKeyboard().subscribe { keyboardOpened ->
            when {
                // While the keyboard is open, the invite button is hidden at once, with no
                // transition.
                keyboardOpened -> containerView?.findViewById<TextView>(R.id.tvInviteButton)!!.visibility = View.GONE
                else -> {
                    // The transition starts before the button is made visible, so its return is
                    // animated; detach ends any transition still running.
                    TransitionManager.beginDelayedTransition(containerView?.findViewById<ViewGroup>(R.id.clInviteContainer)!!)
                    containerView?.findViewById<EditText>(R.id.etSearch)!!.clearFocus()
                    containerView?.findViewById<TextView>(R.id.tvInviteButton)!!.visibility = View.VISIBLE
                }
            }
        }
        addDisposable(disposable)

        // slide the glider up by its own height while the search field is focused
        addDisposable(
            containerView!!.findViewById<View>(R.id.etSearch)!!.focusChanges().subscribe {
                // Focus moves the glider up by its own height: a 120 px glider goes to -120, and
                // losing focus puts it back at 0.
                val animateGap: Float = when {
                    it -> -containerView?.findViewById<RelativeLayout>(R.id.glider)!!.height.toFloat()
                    else -> 0f
                }

                containerView?.findViewById<RelativeLayout>(R.id.glider)!!.animate().translationY(animateGap)
                // Both views' selected state follows the focus flag, so they switch look together
                // with the field.
                containerView?.findViewById<View>(R.id.searchView)!!.isSelected = it
                containerView?.findViewById<ImageView>(R.id.ivSearchBackIcon)!!.isSelected = it
            }
        )

        // The icon only acts while the field is focused, and throttleFirst keeps the first click
        // and drops any others within 500 ms.
        addDisposable(containerView!!.findViewById<View>(R.id.ivSearchBackIcon)!!
            .clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .filter {
                containerView?.findViewById<EditText>(R.id.etSearch)!!.isFocused
            }
            .subscribe {
                // The text is cleared, then focus, which returns the glider, then the keyboard is
                // hidden.
                containerView?.findViewById<EditText>(R.id.etSearch)!!.setText("")
                containerView?.findViewById<EditText>(R.id.etSearch)!!.clearFocus()
                keyboardController.hideKeyboard(containerView?.findViewById(R.id.etSearch))
            }
        )
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        // Cancels the glider's running animation so it does not continue after detach.
        AnimationUtils.clearViewAnimation(containerView?.findViewById(R.id.glider))
        TransitionManager.endTransitions(containerView?.findViewById(R.id.clInviteContainer))
    }
}
