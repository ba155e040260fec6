package mobi.garlavel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import mobi.garlavel.R

/**
 * A small dialog that tells the state of a running request: a progress wheel or an icon, with a
 * line of text. The state may be set before the dialog is shown; it is applied once the view
 * exists.
 */
class StatusDialogFragment : DialogFragment() {

    /**
     * [iconResId] and [textResId] of 0 hide the icon and the text.
     */
    data class State(
        val showProgress: Boolean = false,
        val dialogCancelable: Boolean = true,
        @StringRes val textResId: Int = 0,
        @DrawableRes val iconResId: Int = 0
    )

    private var state = State()

    @StyleRes
    private var dialogTheme: Int = 0

    fun setDialogTheme(@StyleRes theme: Int) {
        dialogTheme = theme
    }

    fun setState(newState: State) {
        state = newState
        applyState()
    }

    /**
     * Shows the dialog unless one with the tag is already in the fragment manager or this one is
     * already added.
     */
    fun showIfNeeded(fragmentManager: FragmentManager, tag: String) {
        if (isAdded || fragmentManager.findFragmentByTag(tag) != null || fragmentManager.isStateSaved) {
            return
        }
        show(fragmentManager, tag)
    }

    /**
     * Does nothing while the dialog is not shown.
     */
    override fun dismiss() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (dialogTheme != 0) {
            setStyle(STYLE_NO_TITLE, dialogTheme)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.status_dialog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyState()
    }

    private fun applyState() {
        isCancelable = state.dialogCancelable
        val root = view ?: return
        root.findViewById<ProgressBar>(R.id.statusDialogProgress)!!.visibility =
            if (state.showProgress) View.VISIBLE else View.GONE
        root.findViewById<ImageView>(R.id.statusDialogIcon)!!.apply {
            visibility = if (state.iconResId != 0) View.VISIBLE else View.GONE
            if (state.iconResId != 0) setImageResource(state.iconResId)
        }
        root.findViewById<TextView>(R.id.statusDialogText)!!.apply {
            visibility = if (state.textResId != 0) View.VISIBLE else View.GONE
            if (state.textResId != 0) setText(state.textResId)
        }
    }
}
