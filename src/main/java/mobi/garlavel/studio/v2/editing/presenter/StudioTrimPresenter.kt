/*
 * Drives a video trim screen: given a video Uri in the attach arguments, it reads the video's
 * duration and size with one MediaMetadataRetriever, configures the VideoTrimmerView with duration
 * limits and stored positions, then extracts a strip of thumbnail frames on io threads and hands
 * them to the view. Trim start, end and playhead live in StudioTrimViewModel; the view's selection
 * callbacks write into it, and its currentChanges stream moves the view's playhead.
 * StudioContentStateViewModel.isContentReady turns true once frames arrive and false on detach.
 * Every view lookup asserts non-null, so the container must hold the trimmer view while attached.
 */
package mobi.garlavel.studio.v2.editing.presenter

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.View
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.videotrimmer.VideoTrimmerView
import co.`milavia`.videotrimmer.data.BarSide
import dagger.Lazy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.roundToInt
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.v2.editing.viewmodel.StudioContentStateViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioTrimViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.TrimTime
import mobi.garlavel.util.rx.media.getVideoDurationMillis
import mobi.garlavel.util.rx.media.getVideoSizePx

class StudioTrimPresenter @Inject constructor(
        private val context: Context,
        private val studioContentStateViewModel: Lazy<StudioContentStateViewModel>,
        private val studioTrimViewModel: Lazy<StudioTrimViewModel>,
        private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : SimpleViewPresenter(), StudioEditingModePresenter {

    /**
     * Resolved through dagger Lazy on each access; Lazy creates the instance on first get() and
     * returns that same instance afterwards.
     */
    private val contentStateViewModel: StudioContentStateViewModel
        get() = studioContentStateViewModel.get()

    private val trimViewModel: StudioTrimViewModel
        get() = studioTrimViewModel.get()

    private val selectionListener = object : VideoTrimmerView.OnSelectionChangedListener {
        // A bar drag rewrites the whole range and moves the playhead to the edge being dragged, so
        // the preview follows the handle under the user's finger.
        private fun applyRange(startMillis: Long, endMillis: Long, side: BarSide) {
            val timeToApply = when (side) {
                BarSide.START -> TrimTime(startMillis, true)
                BarSide.END -> TrimTime(endMillis, true)
            }

            trimViewModel.apply {
                start = TrimTime(startMillis)
                end = TrimTime(endMillis)
                current = timeToApply
            }
        }

        override fun onSelectRange(startMillis: Long, endMillis: Long, side: BarSide) =
                applyRange(startMillis, endMillis, side)

        override fun onSelectRangeEnd(startMillis: Long, endMillis: Long, side: BarSide) =
                applyRange(startMillis, endMillis, side)

        // Dragging the playhead alone changes only current, leaving start and end as they were.
        override fun onCurrentPositionSelected(currentMillis: Long) {
            trimViewModel.current = TrimTime(currentMillis, true)
        }

        override fun onCurrentPositionSelectEnd(currentMillis: Long) {
            trimViewModel.current = TrimTime(currentMillis, true)
        }
    }

    companion object {
        /**
         * Bundle key under which attachInternal expects the video Uri; if it is missing or not a
         * Uri, the cast throws.
         */
        const val URI = "uri"
    }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        loadTrimPreviewFrames(args.get(URI) as Uri)

        bindCurrentPosition()
        addSelectionListener()
    }

    /**
     * Pushes every real playhead change from the view model into the trimmer view; UNSET_MILLIS
     * values are dropped so an unset position never moves the view.
     */
    private fun bindCurrentPosition() {
        addDisposable(trimViewModel.currentChanges
                .map(TrimTime::timeMillis)
                .filter { it != StudioTrimViewModel.UNSET_MILLIS }
                .subscribe {
                    getViewHolder().containerView!!.findViewById<VideoTrimmerView>(R.id.videoTrimmerView)!!
                            .setCurrentPositionMillis(it)
                }
        )
    }

    private fun addSelectionListener() {
        getViewHolder().containerView!!.findViewById<VideoTrimmerView>(R.id.videoTrimmerView)!!
            .addOnSelectedRangeChangedListener(selectionListener)
    }

    /**
     * Unregisters the same listener instance added on attach and clears readiness, so no stale
     * callbacks or ready state survive detachment.
     */
    override fun NewBaseControllerViewHolder.detachInternal() {
        getViewHolder().containerView!!.findViewById<VideoTrimmerView>(R.id.videoTrimmerView)!!
            .removeOnSelectedRangeChangedListener(selectionListener)
        contentStateViewModel.isContentReady = false
    }

    override fun back() = false

    private data class VideoParams(val size: Size, val durationMillis: Long)

    /**
     * Retriever setup runs on io, trimmer configuration on the main thread, and frame extraction
     * back on io. The trimmer's sliding-window size is read only after setupTrimmer emits, which
     * happens after show(). doFinally releases the retriever on completion, error or disposal. Any
     * failure along the chain, including extraction errors, ends in the Log.w branch, and the
     * content is then not marked ready.
     */
    private fun loadTrimPreviewFrames(uri: Uri) {
        val trimmerView = getViewHolder().containerView!!.findViewById<VideoTrimmerView>(R.id.videoTrimmerView)!!
        val videoRetriever = MediaMetadataRetriever()

        addDisposable(Observable.fromCallable { videoRetriever.setDataSource(context, uri) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap { setupTrimmer(videoRetriever) }
            .switchMap {
                getTrimFrames(
                    videoRetriever,
                    trimmerView.slidingWindowWidth,
                    trimmerView.slidingWindowHeight
                )
                    .subscribeOn(Schedulers.io())
            }
            .doFinally { videoRetriever.release() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The view is made visible only once its frames are set.
                with(trimmerView) {
                    setFrames(it)
                    ViewUtils.setViewVisibility(this, true)
                }
                contentStateViewModel.isContentReady = true
            }, { error ->
                Log.w("StudioTrimPresenter", "Could not load trim frames", error)
            }))
    }

    /**
     * Runs on the main thread because it touches views. Positions already stored in the view model
     * are kept, and only UNSET_MILLIS ones get defaults, so a reattach restores the previous
     * selection. A missing duration tag fails the `!!` and the error reaches the subscriber's
     * error handler.
     */
    @MainThread
    private fun setupTrimmer(videoRetriever: MediaMetadataRetriever) =
            Observable.create<Unit> { emitter ->
                val videoDurationMillis =
                        videoRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                                .toLong()
                val feature = appFeaturesHelper.studioFeature

                val maxVideoDuration = feature.maxVideoTrimDurationMillis
                val minVideoDuration = feature.minVideoTrimDurationMillis

                if (trimViewModel.start.timeMillis == StudioTrimViewModel.UNSET_MILLIS) {
                    trimViewModel.start = TrimTime(0)
                }

                if (trimViewModel.end.timeMillis == StudioTrimViewModel.UNSET_MILLIS) {
                    // Default end is capped by the feature limit: a 90000 ms video with a 60000 ms
                    // maximum starts with end = 60000.
                    trimViewModel.end = TrimTime(min(videoDurationMillis, maxVideoDuration))
                }

                if (trimViewModel.current.timeMillis == StudioTrimViewModel.UNSET_MILLIS) {
                    trimViewModel.current = TrimTime(0)
                }

                // The notice appears only when the video is longer than the allowed trim length;
                // the label then states the maximum in whole seconds, e.g. 60000 ms gives 60.
                if (maxVideoDuration < videoDurationMillis) {
                    val tvMaxDuration = getViewHolder().containerView!!.findViewById<TextView>(R.id.tvMaxDurationDescription)!!

                    val text = String.format(
                        tvMaxDuration.getContext().getString(R.string.studio_meme_editor_video_maxlength),
                        TimeUnit.MILLISECONDS.toSeconds(maxVideoDuration)
                    )
                    tvMaxDuration.text = text
                    tvMaxDuration.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the label's space in the layout.
                    getViewHolder().containerView!!.findViewById<TextView>(R.id.tvMaxDurationDescription)!!.visibility = View.INVISIBLE
                }

                getViewHolder().containerView!!.findViewById<VideoTrimmerView>(R.id.videoTrimmerView)!!.apply {
                    setVideoDuration(videoDurationMillis)
                    setMaxDuration(maxVideoDuration)
                    setMinDuration(minVideoDuration)
                    setTrimmerPositionsMillis(
                            trimViewModel.start.timeMillis,
                            trimViewModel.end.timeMillis,
                            trimViewModel.current.timeMillis
                    )
                    show()

                    // Emitting from a posted runnable defers completion until the UI queue has
                    // processed the work queued by show(), before the window size is read
                    // downstream.
                    getViewHolder().containerView!!.findViewById<VideoTrimmerView>(R.id.videoTrimmerView)!!.post {
                        emitter.onNext(Unit)
                        emitter.onComplete()
                    }
                }
            }

    /**
     * The caller passes the trimmer's sliding-window width into slidingWindowHeight and its height
     * into desiredFrameWidth, so desiredFrameWidth here carries the window height used as the
     * frame height target.
     */
    @WorkerThread
    private fun getTrimFrames(
            retriever: MediaMetadataRetriever,
            slidingWindowHeight: Int,
            desiredFrameWidth: Int
    ): Observable<List<Bitmap>> =
            getFrameTimestamps(retriever, slidingWindowHeight, desiredFrameWidth)
                    .switchMap { getFramesByTimestamps(retriever, it, desiredFrameWidth) }

    /**
     * combineLatest pairs the video size and duration into one VideoParams before timestamps are
     * built.
     */
    @WorkerThread
    private fun getFrameTimestamps(
            retriever: MediaMetadataRetriever,
            slidingWindowHeight: Int,
            desiredFrameWidth: Int
    ): Observable<List<Long>> =
        Observable
            .combineLatest(
                getVideoSizePx(retriever),
                getVideoDurationMillis(retriever),
                { videoSize, duration ->
                    VideoParams(
                        videoSize, duration
                    )
                }
            )
            .switchMap {
                buildFrameTimestamps(
                        slidingWindowHeight,
                        desiredFrameWidth,
                        it
                )
            }

    /**
     * Frame count is the window width divided by the width of one frame scaled to the window
     * height. With a 1000×100 window and a 1920×1080 video: floor(1000·1080 / (100·1920)) =
     * floor(5.625) = 5. A 10000 ms video then gives chunkDuration 2000 and timestamps 0, 2000,
     * 4000, 6000, 8000 ms, returned in microseconds as getFrameAtTime expects. A frame count of
     * zero makes the division throw, which fails the chain.
     */
    private fun buildFrameTimestamps(
            slidingWindowHeight: Int,
            desiredFrameWidth: Int,
            videoParams: VideoParams
    ) =
            Observable.fromCallable {
                val dimens = videoParams.size
                val durationMillis = videoParams.durationMillis

                // Number of frames that fit into the sliding window at the video's aspect ratio
                val desiredFrameCount =
                        floor((slidingWindowHeight * dimens.height.toDouble()) / (desiredFrameWidth * dimens.width.toDouble())).toInt()


                val chunkDuration = durationMillis / desiredFrameCount

                val timestamps = ArrayList<Long>(desiredFrameCount)

                for (currentMillis in 0..(chunkDuration * (desiredFrameCount - 1)) step chunkDuration) {
                    timestamps.add(TimeUnit.MILLISECONDS.toMicros(currentMillis))
                }
                timestamps
            }

    /**
     * Frames are decoded concurrently on io threads, so they finish out of order. Sorting the
     * (timestamp, bitmap) pairs by timestamp restores chronological order before the timestamps
     * are dropped.
     */
    @WorkerThread
    private fun getFramesByTimestamps(
            retriever: MediaMetadataRetriever,
            timestamps: List<Long>,
            desiredFrameWidth: Int
    ) = Flowable.fromIterable(timestamps).parallel().runOn(Schedulers.io())
            .map { timestamp ->
                timestamp to getFrameBitmap(retriever, timestamp, desiredFrameWidth)
            }
            .toSortedList { t1, t2 ->
                t1.first.compareTo(t2.first)
            }
            .map { frames -> frames.map { it.second } }
            .toObservable()

    @WorkerThread
    private fun getFrameBitmap(
            retriever: MediaMetadataRetriever,
            timestamp: Long,
            desiredFrameWidth: Int
    ) = retriever.getFrameAtTime(timestamp).let {
        // A null frame throws IllegalStateException("No frames"), failing the whole frame list
        // rather than leaving a gap.
        checkNotNull(it) { "No frames" }
        scaleBitmap(it, desiredFrameWidth)
    }

    /**
     * Only downscales frames taller than the target, preserving aspect ratio; smaller frames are
     * returned as they are. Target 100 on a 1920×1080 frame: ratio ≈ 0.0926, giving height 100 and
     * width round(177.8) = 178. Scaling uses no filtering (the last argument is false).
     */
    @WorkerThread
    private fun scaleBitmap(bitmap: Bitmap, desiredWidth: Int): Bitmap {
        val originalHeight = bitmap.height
        val originalWidth = bitmap.width
        var actualBitmap = bitmap

        if (originalHeight > desiredWidth) {
            val ratio = desiredWidth / originalHeight.toFloat()

            val desiredHeight = (originalHeight * ratio).roundToInt()
            val desiredWidth = (originalWidth * ratio).roundToInt()

            actualBitmap =
                    Bitmap.createScaledBitmap(bitmap, desiredWidth, desiredHeight, false)
        }
        return actualBitmap
    }
}
