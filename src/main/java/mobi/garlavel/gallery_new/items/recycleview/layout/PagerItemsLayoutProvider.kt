/*
 * An ItemsLayoutProvider that returns the gallery_ layout family and native_ad, so code using the
 * interface can switch item layouts by swapping providers.
 */
package mobi.garlavel.gallery_new.items.recycleview.layout

import mobi.garlavel.R

class PagerItemsLayoutProvider : ItemsLayoutProvider {
    override val avVideoLayout = R.layout.gallery_exo_av_video
    override val posterLayout = R.layout.gallery_poster
    override val videoLayout = R.layout.gallery_exo_video_player
    override val oldGifLayout = R.layout.gallery_old_gif
    override val youTubeLayout = R.layout.gallery_youtube_video
    override val nativeAdLayout = R.layout.native_ad
}
