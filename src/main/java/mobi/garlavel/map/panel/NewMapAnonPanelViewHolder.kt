/*
 * Shows one anonymous map user in a panel: an avatar picked from the user id, a formatted smiles
 * count, and either a connect button or a request-sent button. The panel has four display states
 * (data, loading, empty, retry), and each bind method sets the visibility of the same group of
 * views. Clicks on connect and retry are exposed as Observables for the owning controller. An
 * EmojiCompat init callback fills the empty-state text once emoji processing is ready, and unbind
 * removes that callback.
 */
package mobi.garlavel.map.panel

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.emoji.text.EmojiCompat
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.map.AnonIconGenerator
import mobi.garlavel.map.models.MapUser

class NewMapAnonPanelViewHolder(view: View) : NewBaseControllerViewHolder(view) {

    /**
     * Both streams are built once at construction; each view must exist in the layout, or the
     * non-null assertion throws while the holder is being created.
     */
    val connectClicks: Observable<Unit> = containerView!!.findViewById<View>(R.id.btnConnect)!!.clicks()
    val retryClicks: Observable<Unit> = containerView!!.findViewById<View>(R.id.ivTryAgain)!!.clicks()

    /**
     * Declared before the init block on purpose: Kotlin runs property initializers and init blocks
     * in source order, so the callback already exists when it is registered below.
     */
    private val initCallback = object : EmojiCompat.InitCallback() {
        override fun onInitialized() {
            super.onInitialized()

            // Unamused face emoji above the "user unavailable" message
            val emojiEmpty = EmojiCompat.get().process("\ud83d\ude12 \n\n${view.context.getString(R.string.map_user_unavailable)}")
            // The empty-state text is set only here, so until EmojiCompat finishes initializing,
            // tvEmpty shows whatever the layout holds.
            containerView!!.findViewById<TextView>(R.id.tvEmpty)!!.text = emojiEmpty
        }
    }

    init {
        // EmojiCompat calls this when initialization finishes, or soon after registering if it
        // already has; it pairs with the unregister in unbind so the callback stops referencing
        // this holder's views.
        EmojiCompat.get().registerInitCallback(initCallback)
    }

    fun bindData(user: MapUser) {
        // Resetting the loading state first makes avatar, count and both buttons visible and hides
        // retry and empty; the status check below then decides which of the two buttons stays.
        showLoading(false)
        containerView!!.findViewById<ImageView>(R.id.ivAvatar)!!.setImageResource(AnonIconGenerator.getAnonUserResource(user.user.id))

        containerView!!.findViewById<TextView>(R.id.panelSmilesCount)!!.text =
            AnonSmilesFormatter.formatSmilesCount(context, user.user.totalSmilesCount)

        // Any status other than "none", for example "sent" or "rejected", shows the request-sent
        // button instead of connect.
        if (user.requestStatus == "none") {
            containerView!!.findViewById<Button>(R.id.btnConnect)!!.visibility = View.VISIBLE
            containerView!!.findViewById<Button>(R.id.btnRequestSent)!!.visibility = View.GONE
        } else {
            containerView!!.findViewById<Button>(R.id.btnConnect)!!.visibility = View.GONE
            containerView!!.findViewById<Button>(R.id.btnRequestSent)!!.visibility = View.VISIBLE
        }
    }

    fun bindEmpty() {
        // INVISIBLE keeps the hidden views' layout space, so the panel keeps its size while only
        // the empty message shows.
        ViewUtils.setViewsVisibility(View.INVISIBLE,
            containerView?.findViewById<View>(R.id.ivAvatar),
            containerView?.findViewById<View>(R.id.panelSmilesCount),
            containerView?.findViewById<View>(R.id.btnConnect),
            containerView?.findViewById<View>(R.id.btnRequestSent),
            containerView?.findViewById<View>(R.id.pbLoading),
            containerView?.findViewById<View>(R.id.ivTryAgain))
        containerView!!.findViewById<TextView>(R.id.tvEmpty)!!.visibility = View.VISIBLE
    }

    fun bindRetry() {
        // Content is made invisible, while the progress bar and empty text are removed entirely,
        // leaving the retry icon as the only view switched on.
        ViewUtils.setViewsVisibility(View.INVISIBLE,
            containerView?.findViewById<View>(R.id.ivAvatar),
            containerView?.findViewById<View>(R.id.panelSmilesCount),
            containerView?.findViewById<View>(R.id.btnConnect),
            containerView?.findViewById<View>(R.id.btnRequestSent))
        ViewUtils.setViewsVisibility(View.GONE,
            containerView?.findViewById<View>(R.id.pbLoading),
            containerView?.findViewById<View>(R.id.tvEmpty))
        ViewUtils.setViewVisibility(containerView?.findViewById<View>(R.id.ivTryAgain), true)
    }

    fun setConnectButtonEnabled(isEnabled: Boolean) {
        containerView!!.findViewById<Button>(R.id.btnConnect)!!.isEnabled = isEnabled
    }

    fun showLoading(show: Boolean) {
        // show = true hides the content but keeps its space; false restores it. In both cases
        // retry and empty are GONE, so showLoading(false) after bindEmpty also hides the empty
        // message.
        ViewUtils.setViewsVisibility(if (show) View.INVISIBLE else View.VISIBLE,
            containerView?.findViewById<View>(R.id.ivAvatar),
            containerView?.findViewById<View>(R.id.panelSmilesCount),
            containerView?.findViewById<View>(R.id.btnConnect),
            containerView?.findViewById<View>(R.id.btnRequestSent))
        ViewUtils.setViewsVisibility(View.GONE,
            containerView?.findViewById<View>(R.id.ivTryAgain),
            containerView?.findViewById<View>(R.id.tvEmpty))

        ViewUtils.setViewsVisibility(show, containerView?.findViewById<View>(R.id.pbLoading))
    }

    override fun unbind() {
        // Only the emoji callback is released here; the click Observables are left to their
        // subscribers to dispose.
        EmojiCompat.get().unregisterInitCallback(initCallback)
    }
}
