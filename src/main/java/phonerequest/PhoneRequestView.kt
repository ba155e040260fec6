/*
 * Toolbar helper that drives a single button in the attached view and ignores the title. attach
 * creates the button holder and detach releases it, so between detach and the next attach every
 * button call does nothing through the null holder.
 */
package phonerequest

import android.view.View
import com.gnext.x.R
import toolbar.ToolbarHelper
import viewholder.BaseViewHolder

class PhoneRequestView : ToolbarHelper {

    private var buttonHolder: PhoneRequestButtonHolder? = null

    override fun detach() {
        // The listener is cleared before unbinding so the button keeps no reference to it.
        buttonHolder?.button?.setOnClickListener(null)
        buttonHolder?.unbind()
        buttonHolder = null
    }

    override fun attach(view: View) {
        buttonHolder = PhoneRequestButtonHolder(view)
    }

    // Nothing to do
    override fun setTitle(title: String, backButton: Boolean) {
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        buttonHolder?.button?.isEnabled = isEnabled
    }

    override fun setButtonAction(stringResId: Int, listener: View.OnClickListener, enable: Boolean) {
        buttonHolder?.bindClickListener(listener, enable)
    }

    class PhoneRequestButtonHolder(view: View) : BaseViewHolder(view) {

        val button: View by bindView(R.id.phoneRequestButton)

        fun bindClickListener(listener: View.OnClickListener, enable: Boolean) {
            button.setOnClickListener(listener)
            button.isEnabled = enable
        }
    }
}
