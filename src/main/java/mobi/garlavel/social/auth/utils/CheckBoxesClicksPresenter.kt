/*
 * Hides the soft keyboard when either terms checkbox is tapped while the keyboard is open. On
 * attach, clicks from both checkboxes are merged, filtered by keyboard state and subscribed, and
 * the subscription is handed to addDisposable so the base presenter owns its lifetime.
 */
package mobi.garlavel.social.auth.utils

import android.os.Bundle
import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.BasePresenter

class CheckBoxesClicksPresenter @Inject constructor(private val keyboardController: KeyboardController) :
    BasePresenter() {

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        val containerView = NewBaseControllerViewHolder(view).containerView
        // Both lookups end in !!, so attach throws if either checkbox id is missing from the
        // container view.
        Observable.merge(
            containerView?.findViewById<View>(R.id.termsMailingCheckbox)!!.clicks(),
            containerView?.findViewById<View>(R.id.termsAcceptanceCheckBox)!!.clicks()
        ).filter { isKeyboardOpen(it) }.subscribe { hideKeyboardOnClick(view, it) }.addDisposable()
    }

    private fun isKeyboardOpen(unit: Unit) = keyboardController.isKeyboardOpened

    private fun hideKeyboardOnClick(v: View, unit: Unit) = keyboardController.hideKeyboard(v)

    override fun detach() {
        super.detach()
    }

}
