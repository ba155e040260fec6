/*
 * Fills one folder row. A click reports the folder's id and name to the folder choice
 * interactions, Glide loads the preview image, and the name and content count go into text views.
 * bindData looks up each child view by id and passes it to a helper. unbindData clears the Glide
 * request and the click listener, so a recycled row shows no stale image and does not report the
 * old folder.
 */
package mobi.garlavel.studio.v2.pick.storage.folders.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.studio.v2.pick.storage.folders.model.StorageFolder
import mobi.garlavel.studio.v2.pick.storage.main.interactions.FolderChoiceInteractions
import javax.inject.Inject

class StorageFoldersItemViewBinder @Inject constructor(
    private val fragment: Fragment,
    private val folderChoiceInteractions: FolderChoiceInteractions
) : ViewBinder<NewBaseControllerViewHolder, StorageFolder> {
    private fun bindClickListener(view: View, folder: StorageFolder) {
        view.setOnClickListener {
            folderChoiceInteractions.folderChosen(folder.id, folder.name)
        }
    }

    private fun bindItemsCount(view: TextView, folder: StorageFolder) {
        // contentCount is passed as the only format argument to the resource string.
        view.text = fragment.requireContext().getString(R.string.studio_gallery_folders_items_count_text).format(folder.contentCount)
    }

    private fun bindName(view: TextView, folder: StorageFolder) {
        view.text = folder.name.capitalize()
    }

    private fun bindThumbnail(view: ImageView, folder: StorageFolder) {
        Glide.with(fragment).load(folder.previewContentUri).into(view)
    }

    override fun bindData(viewHolder: NewBaseControllerViewHolder, data: StorageFolder) {
        // Each findViewById result is asserted non-null with !!, so the item layout must contain
        // all four ids or binding throws.
        bindClickListener(viewHolder.view.findViewById<View>(R.id.clStorageFoldersRoot)!!, data)
        bindThumbnail(viewHolder.view.findViewById<ImageView>(R.id.ivFolderThumb)!!, data)
        bindName(viewHolder.view.findViewById<TextView>(R.id.tvFolderName)!!, data)
        bindItemsCount(viewHolder.view.findViewById<TextView>(R.id.tvFolderItemsCount)!!, data)
    }

    override fun unbindData(viewHolder: NewBaseControllerViewHolder) {
        Glide.with(fragment).clear(viewHolder.view.findViewById<ImageView>(R.id.ivFolderThumb)!!)
        viewHolder.view.findViewById<View>(R.id.clStorageFoldersRoot)!!.setOnClickListener(null)
    }
}
