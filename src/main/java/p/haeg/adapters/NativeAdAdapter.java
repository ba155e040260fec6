package p.haeg.adapters;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A native ad and the finder of its view: the view found under a root is registered with the ad.
 */
public class NativeAdAdapter {
    public final NativeViewFactory viewFactory;
    public final AdBase nativeAd;

    public NativeAdAdapter(@NonNull NativeViewFactory viewFactory, @NonNull AdBase nativeAd) {
        this.viewFactory = viewFactory;
        this.nativeAd = nativeAd;
    }

    public AdBase getNativeAd() {
        return nativeAd;
    }

    /**
     * Returns false when no view of the network is under root.
     */
    public boolean registerView(View root) {
        View adView = viewFactory.findAdView(root);
        if (adView == null) {
            return false;
        }
        nativeAd.registerView(adView);
        return true;
    }

    public void release() {
        nativeAd.destroy();
    }
}
