/*
 * Exposes the mailing-consent checkbox of a signup view, bound by ButterKnife from
 * termsMailingCheckbox.
 */
package mobi.garlavel.terms.view

import android.view.View
import android.widget.CheckBox
import butterknife.BindView
import com.gnext.x.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder

class SignupTermsViewHolder(view: View) : BaseControllerViewHolder(view) {

    @BindView(R.id.termsMailingCheckbox)
    lateinit var termsCheckbox: CheckBox
}
