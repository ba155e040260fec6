/*
 * Shows pending location requests as rows, each with the requester's nick, a rounded avatar and
 * accept and reject buttons. The adapter creates two PublishSubjects once and hands them to every
 * row holder; a button click pushes the requester's user id into one of them, and callers listen
 * through acceptObservable and rejectObservable. The rows come straight from the data list passed
 * in, which callers may fill directly. removeRequest and clear change that list and notify the
 * RecyclerView.
 */
package mobi.garlavel.map.requests

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.R
import mobi.garlavel.map.models.GeoRequest
import mobi.garlavel.messenger.ui.utils.ImageLoaderUtils

class GeoRequestsAdapter constructor(
    val context: Context,
    val data: ArrayList<GeoRequest>
) : RecyclerView.Adapter<GeoRequestsAdapter.GeoRequestViewHolder>() {

    /**
     * Loaded once and shared by every row as the avatar placeholder; the !! makes construction
     * fail if the drawable cannot be resolved.
     */
    private val placeholderDrawable: Drawable
    /**
     * The subjects stay private and only read-only Observable views are exposed, so only the row
     * buttons can emit ids.
     */
    private val acceptSubject = PublishSubject.create<String>()
    private val rejectSubject = PublishSubject.create<String>()
    val acceptObservable: Observable<String> = acceptSubject
    val rejectObservable: Observable<String> = rejectSubject

    init {
        placeholderDrawable = AppCompatResources.getDrawable(context, R.drawable.profile)!!
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: GeoRequestViewHolder, position: Int) =
        holder.bind(data[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeoRequestViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.location_request_item, parent, false) as ViewGroup
        return GeoRequestViewHolder(view, placeholderDrawable, acceptSubject, rejectSubject)
    }

    /**
     * Looks for the first request whose user id matches and does nothing if none does. The index
     * is taken before removal so the RecyclerView gets the row's old position. For example, with
     * users a, b, c, removing "b" takes out index 1 and c moves up to 1.
     */
    fun removeRequest(userId: String) {
        data.find {
            userId == it.user.id
        }?.also { request ->
            val index = data.indexOf(request)
            data.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    class GeoRequestViewHolder(
        itemView: View,
        private val placeHolderDrawable: Drawable,
        private val acceptPublishSubject: PublishSubject<String>,
        private val rejectPublishSubject: PublishSubject<String>
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(request: GeoRequest) {
            itemView.findViewById<TextView>(R.id.tvNick)!!.text = request.user.nick
            ImageLoaderUtils.loadRoundedImage(
                itemView.context,
                request.user.photoThumbMediumUrl,
                itemView.findViewById<ImageView>(R.id.ivAvatar)!!,
                placeHolderDrawable
            )
            // The listeners are set again on every bind, so a recycled holder emits the id of the
            // request it currently shows.
            itemView.findViewById<Button>(R.id.btnAccept)!!.setOnClickListener {
                onAcceptClick(this, request, it)
            }
            itemView.findViewById<Button>(R.id.btnReject)!!.setOnClickListener {
                onRejectClick(this, request, it)
            }
        }

        /**
         * Each emission carries only the requesting user's id, which the presenter later uses to
         * remove the row.
         */
        private fun onAcceptClick(holder: GeoRequestViewHolder, request: GeoRequest, view: View) =
            holder.acceptPublishSubject.onNext(request.user.id)

        private fun onRejectClick(holder: GeoRequestViewHolder, request: GeoRequest, view: View) =
            holder.rejectPublishSubject.onNext(request.user.id)

    }

}
