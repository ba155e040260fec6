/*
 * Implements the extra element items manager as a no-op: page changes are ignored, and attach and
 * detach just run the interface defaults.
 */
package mobi.garlavel.extraElements

import mobi.garlavel.gallery.adapter.GalleryAdapter

class EmptyExtraElementItemsManager : ExtraElementItemsManagerInterface {

    override fun onCentralPageChanged(galleryAdapter: GalleryAdapter, oldPosition: Int, position: Int) {
        // Do nothing
    }

    override fun attach() {
        super.attach()
    }

    override fun detach() {
        super.detach()
    }
}
