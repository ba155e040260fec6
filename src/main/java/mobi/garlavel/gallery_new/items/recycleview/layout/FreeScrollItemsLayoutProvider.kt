/*
 * Maps each gallery item kind to a layout resource from the new_gallery_ family, plus
 * new_native_ad, as one ItemsLayoutProvider implementation.
 */
package mobi.garlavel.gallery_new.items.recycleview.layout

import mobi.garlavel.R

class FreeScrollItemsLayoutProvider : ItemsLayoutProvider {
    override val avVideoLayout = R.layout.new_gallery_exo_av_video
    override val posterLayout = R.layout.new_gallery_poster
    override val videoLayout = R.layout.new_gallery_exo_video_player
    override val oldGifLayout = R.layout.new_gallery_old_gif
    override val youTubeLayout = R.layout.new_gallery_youtube_video
    override val nativeAdLayout = R.layout.new_native_ad
}
