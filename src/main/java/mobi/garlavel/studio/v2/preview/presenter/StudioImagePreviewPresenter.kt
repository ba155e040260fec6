/*
 * Shows a studio image in a preview view and closes the preview on tap. On attach, the media
 * content in the args bundle supplies a URI. The bitmap is loaded off the main thread and then set
 * on the image view as a SlicedDrawable, and load failures go to the error consumer.
 * createViewHolder must inflate the preview layout into the stub first, so that later lookups find
 * the image and root views. Both the load and click subscriptions are registered with
 * addDisposable.
 */
package mobi.garlavel.studio.v2.preview.presenter

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import co.`milavia`.bricks.art.bitmap.SlicedBitmap
import co.`milavia`.bricks.art.drawable.SlicedDrawable
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.util.rx.media.fetchImageSlicedBitmapFromStorage

class StudioImagePreviewPresenter @Inject constructor(
    private val context: Context,
    private val studioBackInteractions: StudioBackInteractions,
    private val studioErrorConsumer: StudioErrorConsumer
) : SimpleViewPresenter(), StudioPreviewPresenter {

    // A tap on the preview background or on the image closes the preview
    private fun bindBackClicks() {
        // Merging the two click streams gives one subscription, so each tap on either view
        // triggers exactly one back call.
        val clicks = Observable.merge(getViewHolder().view.findViewById<View>(R.id.clPreviewRoot)!!.clicks(),
            getViewHolder().view.findViewById<ImageView>(R.id.ivImagePreview)!!.clicks())
        val clicksDisposable = clicks.subscribe(::onBackClick)
        addDisposable(clicksDisposable)
    }

    /**
     * The click payload carries nothing useful, so any emission simply means go back.
     */
    private fun onBackClick(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        studioBackInteractions.back()
    }

    private fun loadImage(uri: Uri) {
        // Decoding runs on the io scheduler, and results come back on the main thread because
        // showBitmap touches views.
        val disposable = fetchImageSlicedBitmapFromStorage(context, uri)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::showBitmap, ::onLoadError)
        addDisposable(disposable)
    }

    /**
     * A failed load leaves the image view unchanged and only reports the error.
     */
    private fun onLoadError(e: Throwable) {
        studioErrorConsumer.accept(e)
    }

    private fun showBitmap(bitmap: SlicedBitmap) {
        getViewHolder().view.findViewById<ImageView>(R.id.ivImagePreview)!!.setImageDrawable(SlicedDrawable(bitmap))
    }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // The cast throws if the entry is missing or is not StudioMediaContent.
        val previewContent = (args[StudioPreviewPresenter.CONTENT_PREVIEW_KEY] as StudioMediaContent)
        loadImage(previewContent.uri)
        bindBackClicks()
    }

    override fun createViewHolder(view: View): NewBaseControllerViewHolder {
        // The stub is inflated with the preview layout before super builds the holder, so the
        // holder's view already contains the preview widgets.
        val viewStub = view.findViewById<ViewStub>(R.id.vsPreview)!!
        viewStub!!.layoutResource = R.layout.studio_image_preview
        viewStub!!.inflate()
        return super.createViewHolder(view)
    }

    override fun onPause() {

    }

    override fun onResume() {

    }
}
