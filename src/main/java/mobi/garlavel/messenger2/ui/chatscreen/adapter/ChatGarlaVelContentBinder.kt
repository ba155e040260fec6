/*
 * Fills a chat bubble that shows a shared content item: its thumbnail, a content-type badge, an
 * author row and a click that opens the item's link. bind uses the item's shot status to choose
 * between a sharp and a blurred thumbnail, and to decide whether the bubble is enabled and shows
 * the hidden-content hint. It shows the author's avatar and coloured nick when a creator is
 * present, then wires the click to the link binder. preBind sets the thumbnail's height ratio
 * before an image is loaded, and bindError shows the error container with a random emoji. Image
 * load failures from the thumbnail binder are reported to the analytics manager.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.emoji.widget.EmojiTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger.ui.utils.ColorStateListCollection
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.ui.ChatMessagesLinksBinder
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.UserDelegate
import mobi.garlavel.util.DynamicHeightImageView
import mobi.garlavel.util.GarlaVelUtils

/**
 * Keeps no per-message state, since every call works only on views found under the root it is
 * given, so one instance can bind many bubbles.
 */
@FragmentScope
class ChatGarlaVelContentBinder @Inject constructor(
    private val chatImageBinder: ChatImageBinder,
    private val chatAnalyticsManager: ChatAnalyticsManager,
    private val messageLinkifier: ChatMessagesLinksBinder
) {

    fun bind(content: GarlaVel, contentRootView: View) {

        contentRootView.findViewById<LinearLayout>(R.id.containerContent)!!.visibility = View.VISIBLE
        applyContentTypeIcon(content.type, contentRootView.findViewById<ImageView>(R.id.ivContentType)!!)

        // A missing thumbnail URL becomes an empty string, so both loaders always get a non-null
        // url.
        val thumbnailUrl = content.proportionalThumbUrl ?: ""

        // A status other than the three below matches no branch, so the enabled state, the hint
        // and the thumbnail stay as an earlier bind left them.
        when (content.getShotStatus()) {
                "approved" -> {
                    // Only approved content loads the sharp thumbnail and hides the hint.
                    contentRootView.findViewById<LinearLayout>(R.id.containerContent)!!.isEnabled = true
                    contentRootView.findViewById<TextView>(R.id.tvHiddenContentHint)!!.visibility = View.GONE

                    chatImageBinder.loadThumbnail(
                        url = thumbnailUrl,
                        imageView = contentRootView.findViewById<DynamicHeightImageView>(R.id.ivThumb)!!,
                        contentType = contentRootView.findViewById<ImageView>(R.id.ivContentType)!!,
                        onError = {
                            chatAnalyticsManager.trackChatMediaDownloadError(it?.toString())
                        }
                    )
                }

                "hardShot" -> {
                    // A disabled container does not fire the click listener set at the end of
                    // bind, so this content shows blurred but cannot be opened.
                    contentRootView.findViewById<LinearLayout>(R.id.containerContent)!!.isEnabled = false
                    contentRootView.findViewById<TextView>(R.id.tvHiddenContentHint)!!.visibility = View.VISIBLE

                    chatImageBinder.loadBlurredThumbnail(
                        url = thumbnailUrl,
                        imageView = contentRootView.findViewById<DynamicHeightImageView>(R.id.ivThumb)!!,
                        contentType = contentRootView.findViewById<ImageView>(R.id.ivContentType)!!,
                        onError = {
                            chatAnalyticsManager.trackChatMediaDownloadError(it?.toString())
                        }
                    )
                }

                "shot" -> {
                    // Shows the same blur and hint as hardShot, but the container stays enabled,
                    // so a tap still opens the link.
                    contentRootView.findViewById<LinearLayout>(R.id.containerContent)!!.isEnabled = true
                    contentRootView.findViewById<TextView>(R.id.tvHiddenContentHint)!!.visibility = View.VISIBLE

                    chatImageBinder.loadBlurredThumbnail(
                        url = thumbnailUrl,
                        imageView = contentRootView.findViewById<DynamicHeightImageView>(R.id.ivThumb)!!,
                        contentType = contentRootView.findViewById<ImageView>(R.id.ivContentType)!!,
                        onError = {
                            chatAnalyticsManager.trackChatMediaDownloadError(it?.toString())
                        }
                    )
                }
            }

        // Held in a local so the null check smart-casts it for the block below.
        val creator = content.creator
        if (creator != null) {
            // Loads the creator's small avatar with a circle crop, and shows the profile drawable
            // if the load fails.
            Glide.with(contentRootView.context)
                .asDrawable()
                .load(creator.smallAvatarUrl)
                .error(AppCompatResources.getDrawable(contentRootView.context, R.drawable.profile))
                .apply(RequestOptions.circleCropTransform())
                .into(contentRootView.findViewById<ImageView>(R.id.ivAuthorAvatar)!!)

            contentRootView.findViewById<TextView>(R.id.tvAuthor)!!.text = creator.nick
            // Falls back to white when the creator has no nickname colour; the chosen colour is
            // passed to tintedWhite40Selector for the nick's text colour.
            val garviVo = UserDelegate.getNicknameColor(creator) ?: Color.WHITE
            contentRootView.findViewById<TextView>(R.id.tvAuthor)!!.setTextColor(ColorStateListCollection.tintedWhite40Selector(garviVo))
            contentRootView.findViewById<LinearLayout>(R.id.containerAuthor)!!.visibility = View.VISIBLE
        } else {
            // Hiding the row when there is no creator keeps a reused view from showing an earlier
            // author.
            contentRootView.findViewById<LinearLayout>(R.id.containerAuthor)!!.visibility = View.GONE
        }

        // Set for every status; whether it fires depends on the enabled state chosen above.
        contentRootView.findViewById<LinearLayout>(R.id.containerContent)!!.setOnClickListener { v ->
            openContentLink(content, v)
        }
    }

    private fun openContentLink(content: GarlaVel, v: View) {
        messageLinkifier.clickToLink(Uri.parse(content.link))
    }

    private fun applyContentTypeIcon(contentType: String, view: ImageView) {
        // Photo-like types hide the badge and clear its drawable, while gif and video types show
        // the matching icon. Any other type string matches nothing, so the badge keeps its
        // previous image and visibility.
        when (contentType) {
            "mem", "pic", "caption", "old", "dem", "comics" -> {
                view.visibility = View.GONE
                view.setImageDrawable(null)
            }

            "gif", "gif_caption" -> {
                view.setImageResource(R.drawable.messenger_gif_message)
                view.visibility = View.VISIBLE
            }

            "video", "vine", "video_clip" -> {
                view.setImageResource(R.drawable.messenger_video_message)
                view.visibility = View.VISIBLE
            }
        }
    }

    fun bindError(contentRootView: View) {
        // Leaves containerContent untouched, so this only adds the error container.
        contentRootView.findViewById<LinearLayout>(R.id.containerError)!!.visibility = View.VISIBLE
        contentRootView.findViewById<EmojiTextView>(R.id.tvFailedToLoad)!!.text = GarlaVelUtils.getRandomEmoji()
    }

    fun preBind(contentRootView: View) {
        // The ratio is ContentSize's height divided by its width, both derived from
        // THUMBNAIL_SIZE; converting height to Float first makes this a floating-point division.
        ContentSize(THUMBNAIL_SIZE).apply {
            contentRootView.findViewById<DynamicHeightImageView>(R.id.ivThumb)!!.setHeightRatio(height.toFloat() / width)
        }
    }

    companion object {
        const val THUMBNAIL_SIZE = 780
    }
}
