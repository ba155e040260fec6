/*
 * Lists the map users of one cluster, with two row kinds chosen by each item's type string:
 * anonymous rows (avatar from id, smiles count, connect button) and connected rows (nickname and
 * rounded photo). Row actions are pushed into two PublishSubjects that every holder from this
 * adapter shares, and the caller subscribes through the exposed Observables. setRequestStatus
 * changes a user's status in place and rebinds that row, so the connect and request-sent buttons
 * follow the new status.
 */
package mobi.garlavel.map.panel.user_cluster

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.views.ButtonEx
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.R
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder
import mobi.garlavel.map.AnonIconGenerator
import mobi.garlavel.map.models.MapUser
import mobi.garlavel.map.panel.AnonSmilesFormatter
import mobi.garlavel.messenger.ui.utils.ImageLoaderUtils

class UserClusterAdapter(val items: List<MapUser>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every holder receives the same subject. A PublishSubject only reaches subscribers present at
     * emission time, so a click made before the caller subscribes is dropped.
     */
    private val sendRequestSubject: PublishSubject<MapUser> = PublishSubject.create()
    private val clickOnConnectedSubject: PublishSubject<MapUser> = PublishSubject.create()

    val sendRequestObservable: Observable<MapUser> = sendRequestSubject
    val clickOnConnectedUserObservable: Observable<MapUser> = clickOnConnectedSubject
    /**
     * Loaded once and shared as the placeholder for every connected row; the non-null assertion
     * throws at adapter construction if the drawable cannot be resolved.
     */
    private val placeHolderDrawable = AppCompatResources.getDrawable(context, R.drawable.profile)!!

    companion object {
        private const val TYPE_ANON_USER = 0
        private const val TYPE_CONNECTED_USER = 1
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // "anon_user" maps to 0 and "user" maps to 1; any other type throws, so the list must hold
        // only these two.
        return when (items[position].type) {
            "anon_user" -> {
                TYPE_ANON_USER
            }

            "user" -> {
                TYPE_CONNECTED_USER
            }
            else -> {
                throw IllegalStateException("Wrong user type")
            }
        }
    }

    /**
     * The viewType values come from getItemViewType, so the else branch is reached only if the two
     * mappings diverge.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            TYPE_ANON_USER -> {
                val view: ViewGroup = LayoutInflater.from(parent.context).inflate(R.layout.user_cluster_item_anon, parent, false) as ViewGroup
                AnonUserClusterItemViewHolder(view, sendRequestSubject)
            }
            TYPE_CONNECTED_USER -> {
                val view: ViewGroup = LayoutInflater.from(parent.context).inflate(R.layout.user_cluster_item, parent, false) as ViewGroup
                UserClusterItemViewHolder(view, placeHolderDrawable, clickOnConnectedSubject)
            }
            else -> {
                throw IllegalStateException("Wrong holder type")
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {

            // The casts hold because onCreateViewHolder built this holder for the same view type.
            TYPE_CONNECTED_USER -> {
                (holder as UserClusterItemViewHolder).bind(items[position], position)
            }
            TYPE_ANON_USER -> {
                (holder as AnonUserClusterItemViewHolder).bind(items[position], position)
            }

            else -> {
                throw IllegalArgumentException("Unknown viewType")
            }
        }
    }

    fun setRequestStatus(userId: String, status: String) {
        // Only the first item with a matching id is updated; an unknown id changes nothing and
        // triggers no redraw.
        items.firstOrNull { it.user.id == userId }?.let { user ->
            user.requestStatus = status
            // The position comes from indexOf; notifyItemChanged reruns onBindViewHolder there,
            // which re-evaluates the button state from the new status.
            notifyItemChanged(items.indexOf(user))
        }
    }

    class AnonUserClusterItemViewHolder(private val view: View, private val sendRequestSubject: PublishSubject<MapUser>) : RecyclerViewBaseHolder<MapUser>(view) {

        override fun bind(user: MapUser, position: Int) {
            itemView.findViewById<ImageView>(R.id.ivAnonAvatar)!!.setImageResource(AnonIconGenerator.getAnonUserResource(user.user.id))

            itemView.findViewById<TextView>(R.id.tvSmilesCount)!!.text = AnonSmilesFormatter.formatSmilesCount(view.context, user.user.totalSmilesCount)

            // Every branch sets the buttons explicitly because holders are recycled, and another
            // user's button state would otherwise carry over.
            when (user.requestStatus) {

                "rejected" -> {
                    itemView.findViewById<ButtonEx>(R.id.btnConnect)!!.visibility = View.VISIBLE
                    itemView.findViewById<ButtonEx>(R.id.btnRequestSent)!!.visibility = View.GONE
                    // A rejected request leaves connect visible but disabled, so the user cannot
                    // send again.
                    itemView.findViewById<ButtonEx>(R.id.btnConnect)!!.isEnabled = false
                }

                "sent" -> {
                    itemView.findViewById<ButtonEx>(R.id.btnConnect)!!.visibility = View.GONE
                    itemView.findViewById<ButtonEx>(R.id.btnRequestSent)!!.visibility = View.VISIBLE
                }

                "none" -> {
                    itemView.findViewById<ButtonEx>(R.id.btnConnect)!!.visibility = View.VISIBLE
                    itemView.findViewById<ButtonEx>(R.id.btnRequestSent)!!.visibility = View.GONE
                    // Re-enabling is needed because this holder may have been disabled earlier,
                    // either by a "rejected" bind or by a previous click.
                    itemView.findViewById<ButtonEx>(R.id.btnConnect)!!.isEnabled = true
                    itemView.findViewById<ButtonEx>(R.id.btnConnect)!!.setOnClickListener {
                        // Disabling before emitting means a second tap does nothing until the
                        // caller updates the status through setRequestStatus.
                        itemView.findViewById<ButtonEx>(R.id.btnConnect)!!.isEnabled = false
                        sendRequestSubject.onNext(user)
                    }
                }

                else -> {
                    // Any unrecognized status hides both buttons.
                    ViewUtils.setViewsVisibility(false, itemView.findViewById<ButtonEx>(R.id.btnConnect), itemView.findViewById<ButtonEx>(R.id.btnRequestSent))
                }
            }

        }
    }

    class UserClusterItemViewHolder(view: View, private val placeHolderDrawable: Drawable, private val clickOnConnectedSubject: PublishSubject<MapUser>) : RecyclerViewBaseHolder<MapUser>(view) {

        override fun bind(user: MapUser, position: Int) {
            itemView.findViewById<TextView>(R.id.tvNickname)!!.text = user.user.nick

            ImageLoaderUtils.loadRoundedImage(itemView.context, user.user.photoThumbSmallUrl, itemView.findViewById<ImageView>(R.id.ivAvatar)!!, placeHolderDrawable)

            // The listener is replaced on each bind, so a recycled row emits the user it currently
            // shows.
            itemView.setOnClickListener {
                clickOnConnectedSubject.onNext(user)
            }
        }
    }

}
