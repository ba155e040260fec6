/*
 * Presents the too-young dialog. attach binds the view, gives the done button and the close image
 * a dismiss listener and the terms link a terms listener, and rewrites the description with the
 * minimum age from args. detach clears those three listeners and unbinds the holder. attach must
 * run before detach, since viewHolder is lateinit and reading it earlier throws.
 */
package mobi.garlavel.social.auth.age.popup

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.legal.LegalInfoInteractor

class TooYoungBottomSheetPresenter @Inject constructor(private val fragment: Fragment,
                                                       private val legalInfoInteractor: LegalInfoInteractor) : Presenter {

    private companion object {
        const val DEFAULT_AGE = "18"
    }

    /**
     * Shared by the done button and the close image. The injected fragment must be a
     * DialogFragment, or this cast throws on click.
     */
    private val clickListener = View.OnClickListener {
        (fragment as DialogFragment).dismiss()
    }

    private fun openTerms() {
        legalInfoInteractor.showTos()
    }

    private lateinit var viewHolder: ViewHolder

    override fun attach(view: View, args: Bundle) {
        viewHolder = NewBaseControllerViewHolder(view).apply {
            containerView!!.findViewById<Button>(R.id.tooYoungDone)!!.setOnClickListener(clickListener)
            containerView!!.findViewById<ImageView>(R.id.tooYoungClosePopup)!!.setOnClickListener(clickListener)
            containerView!!.findViewById<TextView>(R.id.tooYoungSeeTerms)!!.setOnClickListener { openTerms() }
            // Every "18" in the layout's description text is treated as the age placeholder. For
            // example, "You must be 18 or older" with EXTRA_MIN_AGE 16 becomes "You must be 16 or
            // older".
            val pattern = DEFAULT_AGE.toRegex()

            val desc = containerView!!.findViewById<TextView>(R.id.tooYoungDescription)!!.text
            // getLong returns 0 when EXTRA_MIN_AGE is absent, so the description would then show
            // 0.
            val descDst = desc.replace(pattern, args.getLong("EXTRA_MIN_AGE").toString())
            containerView!!.findViewById<TextView>(R.id.tooYoungDescription)!!.text = descDst
        }
    }

    override fun detach() {
        with(viewHolder) {
            containerView!!.findViewById<Button>(R.id.tooYoungDone)!!.setOnClickListener(null)
            containerView!!.findViewById<ImageView>(R.id.tooYoungClosePopup)!!.setOnClickListener(null)
            containerView!!.findViewById<TextView>(R.id.tooYoungSeeTerms)!!.setOnClickListener(null)
            unbind()
        }
    }
}
