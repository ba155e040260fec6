/*
 * Builds the MediaSource for a cached gallery video. The video source comes from
 * GalleryFetcherMediaSourceFactory, and each subtitle with a url becomes a WebVTT
 * SingleSampleMediaSource merged beside it. A listener on each subtitle source reports its url to
 * SubtitleLoadedIndicator on the main thread once a load completes.
 */
package mobi.garlavel.gallery.items.exoplayer

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import javax.inject.Inject
import mobi.garlavel.cache.MediaCacheEntry
import mobi.garlavel.gallery.items.exoplayer.subtitles.SubtitleLoadedIndicator
import mobi.garlavel.rest.content.Subtitle

/**
 * Makes the media source of a gallery video: the cached video file, merged with one text source
 * for each subtitle that has a url. A loaded subtitle is reported to [SubtitleLoadedIndicator].
 */
class MergeMediaSourceFactory @Inject constructor(
        private val fetcherMediaSourceFactory: GalleryFetcherMediaSourceFactory,
        private val subtitleLoadedIndicator: SubtitleLoadedIndicator
) {

    /**
     * Created on first use and then shared by every subtitle source this factory makes; each
     * source fetches its file over HTTP.
     */
    private val subtitleSourceFactory by lazy {
        SingleSampleMediaSource.Factory(DefaultHttpDataSource.Factory())
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun create(mediaCacheEntry: MediaCacheEntry, subtitles: List<Subtitle>?): MediaSource {
        val videoSource = fetcherMediaSourceFactory.create(mediaCacheEntry)
        // A null list acts as an empty one, and subtitles without a url are dropped. For example,
        // [en with url, fr without] yields one subtitle source.
        val subtitleSources = subtitles.orEmpty().mapNotNull { createSubtitleSource(it) }
        if (subtitleSources.isEmpty()) {
            return videoSource
        }
        // The video goes first, so it is child 0 of the merged source, followed by the subtitles
        // in list order.
        return MergingMediaSource(videoSource, *subtitleSources.toTypedArray())
    }

    private fun createSubtitleSource(subtitle: Subtitle): MediaSource? {
        val url = subtitle.url ?: return null
        val mediaSubtitle = MediaItem.Subtitle(Uri.parse(url), MimeTypes.TEXT_VTT, subtitle.language)
        // C.TIME_UNSET leaves the duration of the sample unknown.
        val source = subtitleSourceFactory.createMediaSource(mediaSubtitle, C.TIME_UNSET)
        source.addEventListener(mainHandler, object : MediaSourceEventListener {
            override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?,
                    loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
                subtitleLoadedIndicator.onSubtitleLoaded(url)
            }
        })
        return source
    }
}
