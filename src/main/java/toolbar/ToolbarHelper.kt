package toolbar

import android.view.View

/**
 * The toolbar part a screen drives: its title and one action button. Bound to a view between
 * attach and detach.
 */
interface ToolbarHelper {

    fun attach(view: View)

    fun detach()

    fun setTitle(title: String, backButton: Boolean)

    fun setButtonEnabled(isEnabled: Boolean)

    fun setButtonAction(stringResId: Int, listener: View.OnClickListener, enable: Boolean)
}
