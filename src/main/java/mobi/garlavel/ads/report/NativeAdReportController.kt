/*
 * Handles the native ad report button. A click captures a screenshot of the current native ad view
 * on the disk IO scheduler. Back on the main thread, the saved path goes to AdReportManager as a
 * NATIVE report. attach must come first, since it creates the ViewHolder that wires the click;
 * detach cancels any pending capture and unbinds the view. If the ad view is missing or the
 * capture fails, the report is still sent, without a screenshot.
 */
package mobi.garlavel.ads.report

import android.view.View
import butterknife.OnClick
import co.`milavia`.bricks.Assert
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.util.ScreenshotProvider
import mobi.garlavel.util.rx.GarlaVelSchedulers
import mobi.garlavel.util.viewholder.safeUnbind

@FragmentScope
class NativeAdReportController @Inject constructor(
        private val adReportManager: AdReportManager,
        private val nativeAdViewReportProvider: NativeAdViewReportProvider,
        private val screenshotProvider: ScreenshotProvider
) {

    private var viewHolder: ViewHolder? = null
    private var reportDisposable: Disposable? = null

    private fun onReportError(throwable: Throwable) {
        // The error itself is dropped; sending with a null path still takes the user to feedback.
        reportWithScreenshot(null)
    }

    private fun reportWithScreenshot(path: String?) {
        adReportManager.report(path, ReportAdType.NATIVE)
    }

    fun attach(view: View) {
        viewHolder = ViewHolder(view) { goToReport() }
    }

    fun detach() {
        reportDisposable?.dispose()
        reportDisposable = null
        viewHolder.safeUnbind()
        viewHolder = null
    }

    fun goToReport() {
        // Cancels any capture still running, so rapid repeated clicks produce one report from the
        // latest capture.
        reportDisposable?.dispose()

        val nativeAdView: View? = nativeAdViewReportProvider.get()
        if (nativeAdView == null) {
            // Having no ad view here is flagged through Assert, and the report then goes out with
            // no screenshot.
            Assert.fail("Report must be created only with existing native ad")
            reportWithScreenshot(null)
            return
        }

        // subscribeOn keeps capturing and saving off the main thread. observeOn brings the result
        // back to the main thread before the feedback activity is started.
        reportDisposable = screenshotProvider
                .createScreenshotAndSaveInStorage("native_ad_screenshot.jpg",
                                                  nativeAdView)
                .subscribeOn(GarlaVelSchedulers.diskIO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ reportWithScreenshot(it) }, { onReportError(it) })

    }

    /**
     * onReport is the lambda supplied by attach; onReportClick is called by the generated binding
     * class when the button is clicked.
     */
    class ViewHolder(view: View, private val onReport: () -> Unit) : BaseControllerViewHolder(
            view) {

        @OnClick(R.id.nativeAdReportButton)
        internal fun onReportClick() {
            onReport.invoke()
        }
    }
}
