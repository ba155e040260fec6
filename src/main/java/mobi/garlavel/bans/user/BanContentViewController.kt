/*
 * Shows the content preview inside a ban or strike popup. attach reads a BanInfo from the Bundle,
 * derives its preview content, pushes that content into the view model and builds the inner
 * ViewHolder. The holder observes the view model's data, tints a placeholder, loads the thumbnail
 * with Glide and picks a GIF or video icon, and it also fills in the ban heading and reason. Taps
 * open a single-item gallery activity, and tapping the error stub retries the load.
 */
package mobi.garlavel.bans.user

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import butterknife.BindView
import butterknife.OnClick
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.bans.BanViewUtils
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.messenger.ui.ViewController
import mobi.garlavel.messenger.ui.ViewModelContainer
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.util.ContentUtils
import mobi.garlavel.util.DefaultColorsArrayProvider
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.view.progress.DelayedProgressBar

/**
 * The injected Activity serves both as the Glide context and as the launcher for the gallery; the
 * colour provider supplies fallback placeholder colours.
 */
class BanContentViewController @Inject constructor(val activity: Activity, private val defaultColorsArrayProvider: DefaultColorsArrayProvider) : ViewController<BanContentViewModel, Bundle>() {
    private lateinit var ban: BanInfo
    private var viewModel: BanContentViewModel? = null
    private var viewHolder: ViewHolder? = null

    /**
     * Null content is ignored; otherwise BanMonoGalleryActivity starts with the content id wrapped
     * in MonoGalleryIntentInfo under the ARG_INTENT_INFO extra.
     */
    private fun openMonoGallery(funny: GarlaVel?) {
        funny ?: return

        val info = MonoGalleryIntentInfo(funny.id, 2)
        val intent = Intent(activity, BanMonoGalleryActivity::class.java)
        intent.putExtra("ARG_INTENT_INFO", info)
        activity.startActivity(intent)
    }

    override fun detach() {
        viewModel?.setContent(null)
        viewModel = null
        viewHolder?.unbind()
        viewHolder = null
    }

    override fun attach(container: ViewModelContainer<BanContentViewModel>, data: Bundle?) {
        data ?: Assert.fail("Content data is null")
        ban = data?.getParcelable(BanPopupController.ARG_BAN)!!

        val content = getPopupPreviewInfo(ban) as GarlaVel?
        viewModel = container.getViewModel()
        viewModel?.setContent(content)
        // The holder's init reads ban and viewModel from this controller, so it must be built only
        // after both are assigned above.
        viewHolder = ViewHolder(container, content)
    }

    /**
     * Binds the popup views through annotated fields, renders the ban text once in init and reacts
     * to each content update from the view model.
     */
    inner class ViewHolder(val container: ViewModelContainer<BanContentViewModel>, val content: GarlaVel?)
        : BaseControllerViewHolder(container.view) {

        @BindView(R.id.ban_text)
        protected lateinit var banText: TextView

        @BindView(R.id.ban_reason_text)
        protected lateinit var banReasonText: TextView

        @BindView(R.id.image)
        protected lateinit var imageView: ImageView

        @BindView(R.id.contentGroup)
        protected lateinit var contentGroup: View

        @BindView(R.id.playImage)
        protected lateinit var playImage: ImageView

        @BindView(R.id.thumbBackground)
        protected lateinit var thumbBackground: View

        @BindView(R.id.gallery_not_loaded_stub)
        protected lateinit var errorLayout: View

        @BindView(co.`milavia`.base.R.id.progressView)
        protected lateinit var progress: DelayedProgressBar

        private val thumbAlpha: Int
        private var imageTarget: ImageViewTarget<Bitmap>? = null

        init {
            // 20% opacity for the thumbnail placeholder background
            thumbAlpha = 255 / 5
            // With no view model or a null content value, the content area is hidden and the retry
            // stub stays hidden too, since there is nothing to reload.
            val data = viewModel?.getData()
            if (data == null) {
                showError(false)
            } else {
                data.observe(container, Observer(fun(funny: GarlaVel?) {
                    if (funny == null) {
                        showError(false)
                    } else {
                        setThumbBackground(funny)
                        loadThumb(funny)
                        setPlayIcon(funny)
                    }
                }))
            }

            // Strikes use a fixed header; other bans get text built from the ban and lowercased,
            // and either kind is red while the ban is active and white otherwise.
            if (ban is StrikeInfo) {
                banText.setText(BanViewUtils.getStrikeHeaderText(context))
            } else {
                banText.setText(BanViewUtils.getBanText(context, ban).lowercase())
            }
            val color = if (ban.isActive) R.color.red else R.color.white
            banText.setTextColor(context.getColor(color))

            val prefix = if (ban is StrikeInfo) BanViewUtils.getReasonPrefixForStrike(context)
            else BanViewUtils.getReasonPrefixForBan(context, ban)
            // The prefix is used as a format string, with the localized ban reason as its single
            // argument.
            banReasonText.text = String.format(prefix, context.getString(ban.banReason.resourceId))
        }

        private fun setThumbBackground(content: GarlaVel) {
            val thumbPlaceholderColor = content.thumbPlaceholderColor
            // A placeholder colour of 0 counts as unset and is replaced by a random pick from the
            // default colours; any other value is used as is, and alpha 51 of 255 keeps it faint.
            val color = if (thumbPlaceholderColor == 0) GarlaVelUtils.getRandomThumbBackgroundColor(defaultColorsArrayProvider.colors)
            else thumbPlaceholderColor

            thumbBackground.background = ColorDrawable().apply {
                setColor(color)
                alpha = thumbAlpha
            }
        }

        private fun loadThumb(content: GarlaVel?) {
            content ?: run {
                showError(false)
                return
            }
            ViewUtils.setViewVisibility(progress, true)
            imageTarget = Glide.with(activity)
                    .asBitmap()
                    .centerCrop()
                    .load(ContentUtils.getThumbUrl(content)).into(object : ImageViewTarget<Bitmap?>(imageView) {
                        override fun setResource(resource: Bitmap?) {
                            ViewUtils.setViewVisibility(contentGroup, true)
                            ViewUtils.setViewVisibility(errorLayout, false)
                            ViewUtils.setViewVisibility(progress, false)
                            // The play icon shows only for content that is neither deleted nor an
                            // image, such as a video or GIF.
                            ViewUtils.setViewVisibility(playImage, !content.isDeleted && !ContentUtils.isImage(content))
                            imageView.setImageBitmap(resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // Unlike a missing content value, a failed load shows the error stub,
                            // and tapping that stub retries through reload.
                            showError(true)
                        }
                    }) as ImageViewTarget<Bitmap>
        }

        private fun showError(visible: Boolean) {
            ViewUtils.setViewVisibility(contentGroup, false)
            ViewUtils.setViewVisibility(playImage, false)
            ViewUtils.setViewVisibility(progress, false)
            ViewUtils.setViewVisibility(errorLayout, visible)
        }

        private fun setPlayIcon(content: GarlaVel) {
            val isGif = ContentUtils.isGif(content.type)
            // GIF types get the GIF badge and every other type gets the video badge; whether the
            // icon is visible is decided separately in setResource.
            playImage.setImageDrawable(AppCompatResources.getDrawable(activity, if (isGif) R.drawable.gif_big else R.drawable.video_big))
        }

        @OnClick(R.id.image)
        protected fun goToImageContent() {
            // Thumbnail taps open the gallery only for images; videos and GIFs open through the
            // play icon instead.
            if (ContentUtils.isImage(content)) {
                openMonoGallery(content)
            }
        }

        @OnClick(R.id.playImage)
        protected fun goToVideoContent() {
            openMonoGallery(content)
        }

        @OnClick(R.id.gallery_not_loaded_stub)
        protected fun reload() {
            loadThumb(content)
        }

        override fun unbind() {
            // Clearing the Glide target cancels its request, and the bitmap is dropped from
            // imageView before the base unbind runs.
            viewModel?.setContent(null)
            imageTarget?.run {
                Glide.with(this.view).clear(this)
                imageTarget = null
                imageView.setImageBitmap(null)
            }
            super.unbind()
        }
    }
}
