/*
 * Shows the ad report panel and ties the report controller to the panel's view: the controller is
 * attached once the view exists and detached before the view is torn down.
 */
package mobi.garlavel.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import co.milavia.bricks.extras.fragment.BaseFragment;
import mobi.garlavel.R;
import mobi.garlavel.ads.report.NativeAdReportController;

/**
 * The top panel of the gallery while a native ad is shown: its button reports the ad.
 */
public class NativeAdReportFragment extends BaseFragment {

    /**
     * Field injection: this must be set before onViewCreated uses it.
     */
    @Inject
    NativeAdReportController nativeAdReportController;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.native_ad_report_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaches to the inflated native_ad_report_fragment layout, after the base fragment has
        // handled the new view.
        nativeAdReportController.attach(view);
    }

    @Override
    public void onDestroyView() {
        // Detaches before super, while the view still exists, mirroring attach in onViewCreated.
        nativeAdReportController.detach();
        super.onDestroyView();
    }
}
