/*
 * Shows a staggered grid of profile covers loaded through the account cover-feed request and
 * returns the chosen cover to the caller as an activity result. The adapter is made once in
 * onCreate and handed to the base feed fragment through createFeedAdapter. The base class drives
 * loading through requestFeed and reports taps through onItemClick. A tap finishes the activity
 * with the cover's URI as data and its hash under EXTRA_COVER_HASH, or with a cancel when the URL
 * is empty. The toolbar's navigation button also cancels.
 */
package mobi.garlavel.profile.editor.cover

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.gnext.x.R
import covers.CoverAdapter
import co.`milavia`.bricks.extras.activity.ActionBarHolder
import mobi.garlavel.gallery.AbstractContentFragment
import mobi.garlavel.gallery.common.AbstractFeedAdapter
import mobi.garlavel.rest.content.Cover
import mobi.garlavel.rest.content.CoverFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.util.ToolbarUtils

class ChooseCoverFragment : AbstractContentFragment<Cover, CoverFeed, CoverFeed>() {
    /**
     * Created in onCreate, so createFeedAdapter returns null if the base class asks for it before
     * then.
     */
    private var adapter: CoverAdapter<Cover, CoverFeed>? = null

    @JvmField
    var rootLayout: View? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = CoverAdapter(this, R.layout.content_staggeredgrid_item, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.covers_grid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException unless the host activity implements ActionBarHolder.
        ToolbarUtils.setToolbar(context, requireActivity() as ActionBarHolder, toolbar!!)
        toolbar!!.setNavigationOnClickListener { onNavigationClick() }
    }

    override fun getFeedKey(): String {
        return "cover.feed"
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // The column count comes from the grid_columns resource. GAP_HANDLING_NONE leaves gaps in
        // place instead of moving items to fill them.
        val layoutManager = StaggeredGridLayoutManager(getColumnCount(), StaggeredGridLayoutManager.VERTICAL)
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
        return layoutManager
    }

    override fun createFeedAdapter(): AbstractFeedAdapter<Cover, CoverFeed>? {
        return adapter
    }

    override fun onItemClick(position: Int) {
        val feed = getFeed()
        // position indexes the loaded feed's cover list, so a feed must already be loaded when a
        // tap arrives.
        val cover = feed!!.covers.items[position]
        // The first and third destructuring components of Cover are used as the image URL and the
        // hash sent back.
        val url = cover.component1()
        val extraHash = cover.component3()
        val activity = requireActivity()
        // An empty or null URL gives RESULT_CANCELED with no intent, so the caller gets neither
        // data nor hash.
        if (TextUtils.isEmpty(url)) {
            activity.setResult(Activity.RESULT_CANCELED)
        } else {
            val coverUri = Uri.parse(url)
            val intent = Intent()
            intent.data = coverUri
            intent.putExtra(EXTRA_COVER_HASH, extraHash)
            activity.setResult(Activity.RESULT_OK, intent)
        }
        // Runs in both branches, so any tap closes the picker.
        activity.finish()
    }

    override fun retryLoad() {
        reload()
    }

    override fun getColumnCount(): Int {
        return resources.getInteger(R.integer.grid_columns)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For request code 0, only RESULT_OK forwards the data unchanged and finishes. Any other
        // result for that code is ignored and the picker stays open. All other request codes go to
        // the base class.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                val activity = requireActivity()
                activity.setResult(Activity.RESULT_OK, data)
                activity.finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun <K : AbstractContentFragment<Cover, CoverFeed, CoverFeed>> requestFeed(
            olderThan: String?,
            newerThanId: String?,
            tag: String?,
            callback: GarlaVelRestCallback<CoverFeed, K>?
    ): Boolean {
        // this is cast to K without a check to match the callback's type. olderThan and
        // newerThanId are not passed on, so each call requests the feed from its start, and the
        // method always returns true.
        @Suppress("UNCHECKED_CAST")
        GarlaVelRestRequest.Account.coverFeed(
                this as K,
                tag,
                callback
        )
        return true
    }

    private fun onNavigationClick() {
        val activity = requireActivity()
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

    companion object {
        const val EXTRA_COVER_HASH = "mobi.garlavel.profile.editor.cover.extraHash"

        @JvmStatic
        fun parseExtraHash(intent: Intent?): String? {
            return intent?.getStringExtra(EXTRA_COVER_HASH)
        }
    }
}
