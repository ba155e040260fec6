/*
 * Binds the report button of a banner ad report controller to a view found in the given source,
 * and clears that field on unbind.
 */
package mobi.garlavel.ads.report;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

/**
 * ButterKnife binding for the banner ad report controller against the banner container passed to
 * ButterKnife.bind.
 */
public class BannerAdReportController_ViewBinding implements Unbinder {
    private BannerAdReportController target;

    @UiThread
    public BannerAdReportController_ViewBinding(BannerAdReportController target, View source) {
        this.target = target;

        // findRequiredView fails, naming mReportButton, when the source has no adReportButton
        // view, so binding never leaves the field null.
        target.mReportButton = Utils.findRequiredView(source, R.id.adReportButton, "field 'mReportButton'");
    }

    @CallSuper
    @Override
    public void unbind() {
        BannerAdReportController target = this.target;
        // A second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the field is what makes a repeat unbind hit the check above.
        this.target = null;

        target.mReportButton = null;
    }
}
