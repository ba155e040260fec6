/*
 * Sets up an attached view by putting a random emoji into its emoji text view and opening the
 * feedback screen through the navigator on each click of the support button.
 */
package mobi.garlavel.messenger2.ui.ban

import android.os.Bundle
import android.view.View
import androidx.emoji.widget.EmojiTextView
import com.jakewharton.rxbinding3.view.clicks
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.util.GarlaVelUtils

class ChatBlockedPresenter @Inject constructor(private val messengerNavigator: NewMessengerNavigator) :
    BasePresenter() {

    private lateinit var viewHolder: NewBaseControllerViewHolder

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)

        viewHolder = NewBaseControllerViewHolder(view)

        // Both lookups use !!, so attach throws unless the view contains emodjiText and
        // supportButton.
        viewHolder.containerView!!.findViewById<EmojiTextView>(R.id.emodjiText)!!.text = GarlaVelUtils.getRandomEmoji()

        val disposable = viewHolder.containerView!!.findViewById<View>(R.id.supportButton)!!.clicks()
                .subscribe {
                    messengerNavigator.openFeedbackActivity()
                }

        // The subscription is handed to the base presenter rather than kept here, and this class
        // never disposes it itself.
        addDisposable(disposable)
    }
}
