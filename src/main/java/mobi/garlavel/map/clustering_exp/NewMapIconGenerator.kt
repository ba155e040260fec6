/*
 * Renders map marker icons by putting images and counts into four views inflated once, then
 * measuring and drawing the chosen view into a bitmap taken from a BitmapPool. Because these views
 * are shared state and keep whatever was last set, callers set content first (setContent,
 * setRandomAnonIcon, setRandomClusterImage or a placeholder method) and then call makeIcon with
 * the matching type key. Type keys are plain strings: "c" picks the content layout, "u" and "a"
 * the user layout, "user_cluster" the user cluster layout, and any other key the content cluster
 * layout.
 */
package mobi.garlavel.map.clustering_exp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPool
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.map.AnonIconGenerator

@FragmentScope
class NewMapIconGenerator @Inject constructor(
    fragment: Fragment,
    private val bitmapPool: BitmapPool
) {
    companion object

    private val layoutInflater: LayoutInflater = LayoutInflater.from(fragment.context)

    /**
     * Inflated with a null parent, these views are never attached to a window and exist only to be
     * measured and drawn offscreen.
     */
    private val container: ViewGroup = layoutInflater.inflate(R.layout.map_content, null) as ViewGroup
    private val clusterContainer: ViewGroup = layoutInflater.inflate(R.layout.map_content_cluster_new, null) as ViewGroup
    private val userContainer: ViewGroup = layoutInflater.inflate(R.layout.map_user, null) as ViewGroup
    private val userClusterContainer: ViewGroup = layoutInflater.inflate(R.layout.map_user_cluster_new, null) as ViewGroup

    /**
     * The !! makes a layout lacking this view id fail at construction instead of at the first
     * icon.
     */
    private val contentImage: ImageView = container.findViewById(R.id.ivMapMeme)!!
    private val clusterImage: ImageView = clusterContainer.findViewById(R.id.ivMapMeme)!!
    private val clusterCount: TextView = clusterContainer.findViewById(R.id.tvClusterCount)!!

    private val userImage: ImageView = userContainer.findViewById(R.id.ivMapUser)!!
    private val userClusterImage: ImageView = userClusterContainer.findViewById(R.id.ivMapUser)!!
    private val userClusterCount: TextView = userClusterContainer.findViewById(R.id.tvClusterCount)!!


    /**
     * Counts of 100 or more show as "99+": 150 gives "99+", 99 gives "99".
     */
    private fun getCountText(count: Int): String {
        return if (count >= 100) {
            "99+"
        } else {
            count.toString()
        }
    }

    fun makeContentPlaceholder(): Bitmap {
        // The square image stays in contentImage until setContent("c", ...) replaces it.
        contentImage.setImageResource(R.drawable.ic_black_square)
        return makeIcon("c")
    }

    // Measures and draws the container for the given type into a pooled bitmap
    fun makeIcon(type: String): Bitmap {
        // "a" shares the user layout, so anon and regular user markers differ only in the image
        // last set.
        val targetContainer = when (type) {
            "c" -> container
            "u" -> userContainer
            "a" -> userContainer
            "user_cluster" -> userClusterContainer
            else -> clusterContainer
        }
        // UNSPECIFIED lets the view take its natural size, so the bitmap is exactly as large as
        // the laid-out content.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        targetContainer.measure(measureSpec, measureSpec)

        val w = targetContainer.measuredWidth
        val h = targetContainer.measuredHeight

        // Layout must run before draw so child views have positions inside the bitmap.
        targetContainer.layout(0, 0, w, h)
        val bm = bitmapPool.get(w, h)
        // A pooled bitmap may still hold an earlier icon's pixels, so it is cleared first.
        bm.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(bm)
        targetContainer.draw(canvas)
        return bm
    }

    fun makeUserPlaceholder(): Bitmap {
        userImage.setImageResource(R.drawable.black_circle)
        return makeIcon("u")
    }

    /**
     * Keys other than these four are ignored; "a" has no case here, so anon images are set through
     * setRandomAnonIcon.
     */
    fun setContent(type: String, bitmap: Bitmap?, count: Int = 0) {
        when (type) {
            "c" -> {
                contentImage.setImageBitmap(bitmap)
            }
            "content_cluster" -> {
                clusterImage.setImageBitmap(bitmap)
                clusterCount.text = getCountText(count)
            }
            "u" -> {
                userImage.setImageBitmap(bitmap)
            }
            "user_cluster" -> {
                userClusterImage.setImageBitmap(bitmap)
                userClusterCount.text = getCountText(count)
            }
        }
    }

    fun setRandomAnonIcon(id: String, isCluster: Boolean) {
        if (isCluster) {
            // The resource is picked by AnonIconGenerator from the id, and the cluster flag
            // decides which user view receives it.
            userClusterImage.setImageResource(AnonIconGenerator.getAnonUserResource(id))
        } else {
            userImage.setImageResource(AnonIconGenerator.getAnonUserResource(id))
        }
    }

    fun setRandomClusterImage(id: String, type: String) {
        // Any type other than "content_cluster" changes the user cluster image.
        if (type == "content_cluster") {
            clusterImage.setImageResource(AnonIconGenerator.getContentClusterResource(id))
        } else {
            userClusterImage.setImageResource(AnonIconGenerator.getUserClusterResource(id))
        }
    }
}
