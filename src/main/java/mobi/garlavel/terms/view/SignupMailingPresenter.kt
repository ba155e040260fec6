/*
 * Builds the signup view holder on attach and reports whether its mailing checkbox is checked.
 * attach must run before isMailingAccepted or detach.
 */
package mobi.garlavel.terms.view

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import mobi.garlavel.arch.view.Presenter

class SignupMailingPresenter @Inject constructor() : Presenter {

    private lateinit var mViewHolder: SignupTermsViewHolder

    override fun attach(view: View, args: Bundle) {
        mViewHolder = SignupTermsViewHolder(view)
    }

    override fun detach() {
        mViewHolder.unbind()
    }

    val isMailingAccepted: Boolean
        get() = mViewHolder.termsCheckbox.isChecked
}
