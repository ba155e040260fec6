/*
 * Hides the soft keyboard for a fragment-scoped view in two cases. The first is when the view
 * itself gains focus while the keyboard is open. The second is when the fragment-appeared stream
 * emits false. Both subscriptions are made on attach and passed to addDisposable, so the base
 * presenter controls how long they live.
 */
package mobi.garlavel.social.auth.utils

import android.os.Bundle
import android.view.View
import com.jakewharton.rxbinding3.view.focusChanges
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.main.FragmentAppearedProvider

@FragmentScope
class ParentViewFocusPresenter @Inject constructor(
    private val keyboardController: KeyboardController,
    private val fragmentAppearedProvider: FragmentAppearedProvider
) :
    BasePresenter() {

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        view.focusChanges().filter { hasFocus -> shouldHideOnFocus(hasFocus) }
            .subscribe { hasFocus -> hideKeyboardOnFocus(view, hasFocus) }.addDisposable()

        fragmentAppearedProvider.getFragmentAppeared().filter { isFragmentHidden(it) }.subscribe {
            hideKeyboardOnHidden(view, it)
        }.addDisposable()
    }

    /**
     * Inverts the appeared flag, so only an emission of false, meaning the fragment is no longer
     * shown, passes the filter.
     */
    private fun isFragmentHidden(it: Boolean) = !it

    private fun hideKeyboardOnHidden(v: View, fragmentVisible: Boolean) =
        keyboardController.hideKeyboard(v)

    private fun shouldHideOnFocus(hasFocus: Boolean): Boolean {
        return hasFocus && keyboardController.isKeyboardOpened
    }

    private fun hideKeyboardOnFocus(v: View, hasFocus: Boolean) {
        keyboardController.hideKeyboard(v)
    }
}
