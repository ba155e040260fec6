/*
 * Previews a GIF in the studio. It inflates the GIF layout into the preview stub, decodes the
 * content's uri into a GifDrawable off the main thread, and shows and starts it at its own aspect
 * ratio. Any tap on the preview navigates back. Every view lookup here needs the layout inflated
 * in createViewHolder, and playback stops in onPause and restarts in onResume once a GifDrawable
 * is set.
 */
package mobi.garlavel.studio.v2.preview.presenter

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import co.`milavia`.bricks.extras.utils.UriUtils
import co.`milavia`.bricks.extras.utils.ViewUtils

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.FileNotFoundException

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.video.GifDrawable

class StudioGifPreviewPresenter @Inject constructor(
    private val context: Context,
    private val backInteractions: StudioBackInteractions,
    private val errorConsumer: StudioErrorConsumer
) : SimpleViewPresenter(), StudioPreviewPresenter {

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        val preview = args[StudioPreviewPresenter.CONTENT_PREVIEW_KEY] as StudioMediaContent
        loadGif(preview.uri)
        observeBackClicks()
    }

    private fun observeBackClicks() {
        val previewLayoutClick = getViewHolder().containerView!!
            .findViewById<View>(R.id.clPreviewRoot)!!
            .clicks()
        val videoClick = getViewHolder().containerView!!.findViewById<View>(R.id.ivGifPreview)!!.clicks()

        // Taps on the root layout and on the GIF image both go back; merging lets one disposable
        // cover both streams.
        val mergedClick = Observable.merge(previewLayoutClick, videoClick)
            .subscribe { backInteractions.back() }
        addDisposable(mergedClick)
    }

    private fun loadGif(uri: Uri) {
        // Errors, such as FileNotFoundException from createGifDrawable, reach errorConsumer
        // through doOnError; the empty onError handler keeps RxJava from raising
        // OnErrorNotImplementedException.
        addDisposable(createGifDrawable(uri)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { errorConsumer.accept(it) }
            .subscribe({ gifDrawable ->
                getViewHolder().containerView!!.findViewById<ImageView>(R.id.ivGifPreview)!!.apply {
                    setImageDrawable(gifDrawable)
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        // A 480x270 GIF gives "480:270"; clGifPreview is shown only once the
                        // drawable is in place and running.
                        dimensionRatio = "${gifDrawable.intrinsicWidth}:${gifDrawable.intrinsicHeight}"
                    }
                }
                gifDrawable.apply {
                    start()
                    setDeleteFileOnDestroy(false)
                }
                ViewUtils.setViewVisibility(getViewHolder().containerView?.findViewById<View>(R.id.clGifPreview), true)
            }, { }))
    }

    override fun createViewHolder(view: View): NewBaseControllerViewHolder {
        // A ViewStub can inflate only once, because it replaces itself in the tree; this happens
        // before super.createViewHolder so the GIF views exist for later lookups.
        val viewStub: ViewStub = view.findViewById(R.id.vsPreview)!!
        viewStub.apply {
            layoutResource = R.layout.studio_gif_preview
            inflate()
        }
        return super.createViewHolder(view)
    }

    private fun createGifDrawable(uri: Uri): Observable<GifDrawable> {
        // fromCallable defers resolving the uri until subscription, so it runs on the io
        // scheduler; a uri with no resolvable file fails with FileNotFoundException.
        return Observable.fromCallable {
            val fileInfo = UriUtils.calculateFileInfo(context, uri)
            val gifFile = fileInfo?.file ?: throw FileNotFoundException()
            GifDrawable(gifFile)
        }
    }

    override fun onPause() {
        // Until loading completes the drawable is not a GifDrawable, so the type check makes pause
        // and resume do nothing then.
        getViewHolder().containerView!!.findViewById<ImageView>(R.id.ivGifPreview)!!.drawable.let { drawable ->
            if (drawable is GifDrawable) {
                drawable.stop()
            }
        }
    }

    override fun onResume() {
        getViewHolder().containerView!!.findViewById<ImageView>(R.id.ivGifPreview)!!.drawable.let { drawable ->
            if (drawable is GifDrawable) {
                drawable.start()
            }
        }
    }
}
