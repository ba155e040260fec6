package mobi.garlavel.gallery_new.items.controllers.thumb.decorator

import android.widget.ImageView
import javax.inject.Inject
import mobi.garlavel.gallery.items.blur.BlurContentType
import mobi.garlavel.rest.content.GarlaVel

/**
 * Gives each item the thumb decorator of its blur type: content of a blocked user keeps its thumb
 * blurred over the content, other content shows its thumb as it is.
 */
class NewThumbDecoratorFactory @Inject constructor() {

    fun createDecorator(blurContentType: BlurContentType): NewThumbDecorator {
        return when (blurContentType) {
            BlurContentType.FROM_BLOCKED_USER -> BlurredThumbDecorator()
            BlurContentType.NONE -> PlainThumbDecorator()
        }
    }

    private class PlainThumbDecorator : NewThumbDecorator {
        override val needToBlur: Boolean = false

        override fun attach(thumbView: ImageView, content: GarlaVel) {
        }

        override fun detach() {
        }
    }

    private class BlurredThumbDecorator : NewThumbDecorator {
        private var thumbView: ImageView? = null

        override val needToBlur: Boolean = true

        override fun attach(thumbView: ImageView, content: GarlaVel) {
            this.thumbView = thumbView
            thumbView.alpha = BLURRED_ALPHA
        }

        override fun detach() {
            thumbView?.alpha = 1f
            thumbView = null
        }
    }

    private companion object {
        const val BLURRED_ALPHA = 0.35f
    }
}
