/*
 * Share sheet navigation with one added call that connects its action stream.
 */
package gallery.share

import p51.ShareSheetNavigation

interface GalleryShareSheet : ShareSheetNavigation {
    fun subscribe()
}
