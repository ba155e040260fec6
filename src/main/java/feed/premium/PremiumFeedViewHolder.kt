/*
 * Binds the premium feed header: shuffle channel, premium entry point and game center controls,
 * each shown or hidden and given a click callback, plus a horizontal colour gradient painted on
 * the premium title text. Every view is looked up as nullable and touched only through safe calls,
 * so a layout without one of them simply skips it. The three game center views are found lazily on
 * first access, while the others are found at construction. unbind removes the click listeners but
 * leaves visibility as it was last bound.
 */
package feed.premium

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.gnext.x.R
import viewholder.BaseViewHolder

class PremiumFeedViewHolder(view: View) : BaseViewHolder(view) {

    private val shuffleChannelImage: ImageView? = view.findViewById(R.id.imageViewShuffleChannel)
    private val premiumEntryPoint: View? = view.findViewById(R.id.premiumFeedEntryPoint)
    private val premiumTitle: TextView? = view.findViewById(R.id.tvPremiumTitle)

    /**
     * These arrays must stay declared above the init block: initializers run in declaration order,
     * and init may call createTitleGradient during construction.
     */
    private val gradientColors = intArrayOf(
        view.context.getColor(R.color.color_premium_gradient_1),
        view.context.getColor(R.color.color_premium_gradient_2),
        view.context.getColor(R.color.color_premium_gradient_3)
    )
    /**
     * Stops pair with gradientColors by index, so both arrays need the same count, here three.
     */
    private val gradientStops = floatArrayOf(0f, 0.5f, 1f)

    init {
        premiumTitle?.let { title ->
            if (title.isLaidOut && !title.isLayoutRequested) {
                title.paint.shader = createTitleGradient(title.width.toFloat())
            } else {
                // The gradient needs the measured width, so wait for the first layout
                title.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed on its first call so the gradient is built once; later size
                        // changes keep the first width.
                        view.removeOnLayoutChangeListener(this)
                        val t = premiumTitle ?: return
                        t.paint.shader = createTitleGradient(t.width.toFloat())
                    }
                })
            }
        }
    }

    /**
     * The gradient runs along x from 0 to width at y 0; for a width of 300 the three colours sit
     * at 0, 150 and 300, and MIRROR reflects them beyond either end.
     */
    private fun createTitleGradient(width: Float): LinearGradient {
        return LinearGradient(
            0f,
            0f,
            width,
            0f,
            gradientColors,
            gradientStops,
            Shader.TileMode.MIRROR
        )
    }

    private val gameCenterContainerLazy = lazy<ViewGroup?> {
        view.findViewById(R.id.containerGameCenter)
    }

    private val gameCenterImageLazy = lazy<ImageView?> {
        view.findViewById(R.id.imageViewGameCenter)
    }

    private val gameCenterTitleLazy = lazy<TextView?> {
        view.findViewById(R.id.textViewGameCenter)
    }

    /**
     * Lookups happen on first read, which can be in unbind even if bindGameCenter was never
     * called.
     */
    private val gameCenterContainer by gameCenterContainerLazy

    private val gameCenterImage by gameCenterImageLazy

    private val gameCenterTitle by gameCenterTitleLazy

    fun bindGameCenter(onClick: () -> Unit, isImgVisible: Boolean, isTitleVisible: Boolean) {
        gameCenterImage?.visibility = if (isImgVisible) View.VISIBLE else View.GONE
        // The container's visibility follows isImgVisible; isTitleVisible controls only the title
        // view.
        gameCenterContainer?.visibility = if (isImgVisible) View.VISIBLE else View.GONE
        gameCenterTitle?.visibility = if (isTitleVisible) View.VISIBLE else View.GONE
        // Each call replaces the previous listener, and unbind clears it.
        gameCenterContainer?.setOnClickListener {
            onClick()
        }
    }

    fun bindPremiumEntry(onClick: () -> Unit, isVisible: Boolean) {
        premiumEntryPoint?.visibility = if (isVisible) View.VISIBLE else View.GONE
        premiumEntryPoint?.setOnClickListener {
            onClick()
        }
    }

    fun bindShuffleChannel(onClick: () -> Unit, isVisible: Boolean) {
        shuffleChannelImage?.visibility = if (isVisible) View.VISIBLE else View.GONE
        shuffleChannelImage?.setOnClickListener {
            onClick()
        }
    }

    override fun unbind() {
        gameCenterContainer?.setOnClickListener(null)
        shuffleChannelImage?.setOnClickListener(null)
        premiumEntryPoint?.setOnClickListener(null)
    }
}
