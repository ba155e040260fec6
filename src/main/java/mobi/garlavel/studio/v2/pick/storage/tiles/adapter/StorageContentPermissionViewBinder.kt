/*
 * Binds the grid cell that asks for storage access. The cell's root is stretched across every
 * column of the staggered grid, and its button opens PermissionActivity for the storage
 * permission. unbindData removes the listener. The result comes back to this activity's
 * onActivityResult under the request code used below.
 */
package mobi.garlavel.studio.v2.pick.storage.tiles.adapter

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import co.`milavia`.bricks.extras.utils.PermissionUtils
import javax.inject.Inject
import kotlin.Unit
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.permission.PermissionActivity

class StorageContentPermissionViewBinder @Inject constructor(
    private val activity: Activity
) : ViewBinder<NewBaseControllerViewHolder, Unit> {

    override fun bindData(viewHolder: NewBaseControllerViewHolder, data: Unit) {
        val layoutParams =
            StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Without full span the cell would occupy only a single column of the staggered grid
        // instead of the whole row.
        layoutParams.isFullSpan = true
        viewHolder.containerView?.findViewById<ViewGroup>(R.id.clPermissionRoot)!!.layoutParams = layoutParams

        viewHolder.containerView?.findViewById<TextView>(R.id.tvPermissionButton)!!.setOnClickListener {
            requestStoragePermission()
        }
    }

    override fun unbindData(viewHolder: NewBaseControllerViewHolder) {
        viewHolder.containerView?.findViewById<TextView>(R.id.tvPermissionButton)!!.setOnClickListener(null)
    }

    private fun requestStoragePermission() {
        val intent = Intent(activity, PermissionActivity::class.java)
        // PermissionUtils.compatStoragePermission is passed under the "intent.permission" extra
        // key, which PermissionActivity reads.
        intent.putExtra("intent.permission", PermissionUtils.compatStoragePermission)
        // request code of the storage permission request
        activity.startActivityForResult(intent, 8372)
    }
}
