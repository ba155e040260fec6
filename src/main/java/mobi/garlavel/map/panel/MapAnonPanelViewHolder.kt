/*
 * Finds the anonymous-user panel views inside its container and fills them from a User: the avatar
 * comes from the user id, then the formatted smiles count, then which of two buttons is visible.
 * The presenter subscribes to connectClicks after calling bindData.
 */
package mobi.garlavel.map.panel

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.map.AnonIconGenerator
import mobi.garlavel.rest.content.User

class MapAnonPanelViewHolder(view: View) : NewBaseControllerViewHolder(view) {

    /**
     * This is built once at construction, so btnConnect must exist in the layout, or the !!
     * throws.
     */
    val connectClicks: Observable<Unit> = containerView!!.findViewById<View>(R.id.btnConnect)!!.clicks()

    fun bindData(user: User, requestStatus: String) {
        containerView!!.findViewById<ImageView>(R.id.ivAvatar)!!
            .setImageResource(AnonIconGenerator.getAnonUserResource(user.id))
        containerView!!.findViewById<TextView>(R.id.panelSmilesCount)!!.text =
            AnonSmilesFormatter.formatSmilesCount(context, user.totalSmilesCount)

        // Only the exact status "none" shows the connect button. Every other value shows the
        // request-sent button, so the two are never visible together.
        if (requestStatus == "none") {
            containerView!!.findViewById<Button>(R.id.btnConnect)!!.visibility = View.VISIBLE
            containerView!!.findViewById<Button>(R.id.btnRequestSent)!!.visibility = View.GONE
        } else {
            containerView!!.findViewById<Button>(R.id.btnConnect)!!.visibility = View.GONE
            containerView!!.findViewById<Button>(R.id.btnRequestSent)!!.visibility = View.VISIBLE
        }
    }
}
