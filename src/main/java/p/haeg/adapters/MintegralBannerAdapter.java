/*
 * Monitors a Mintegral banner view by swapping in its own BannerAdListener and forwarding every
 * callback to the listener that was on the view before; createProxyListener looks that listener up
 * by key. On a successful load it also builds a banner adapter for the view and attaches it.
 * Release puts the original listener back.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;
import com.appharbr.sdk.engine.listeners.AHListener;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;

public class MintegralBannerAdapter extends BaseBannerAdapter<MBBannerView> {
    public BannerAdListener proxyListener = null;

    public MintegralBannerAdapter(@NonNull MBBannerView bannerView, @NonNull AdConfig2 sessionConfig, AHListener eventCallback) {
        super(sessionConfig, eventCallback, bannerView, AdFormat.BANNER);
        // Field initialisers such as adListener run before this constructor body, so the listener
        // already exists when init runs.
        init();
    }

    @Override
    public void attachListener() {
        // Does nothing once the weakly held view has been collected.
        if (bannerViewRef != null && bannerViewRef.get() != null) {
            MBBannerView bannerView = bannerViewRef.get();
            bannerView.setBannerAdListener(adListener);
        }
    }

    @Override
    public void createProxyListener() {
        // Looks up the listener stored inside the view under the Mintegral banner key. If none is
        // found it stays null, and each forwarding callback then does nothing.
        proxyListener = ObjectFinder.findByKey(AdDataKeys.MINTEGRAL_BANNER_LISTENER_OBJECT, BannerAdListener.class, bannerViewRef.get(), 3);
    }

    @NonNull
    public AdMetadata createAdWrapper(MBBannerView bannerView, String mediation, Object creative) {
        AdMetadata adMetadata = new AdMetadata(AdSdk.MINTEGRAL, bannerView);
        adMetadata.setMediationName(mediation);
        return adMetadata;
    }

    public final BannerAdListener adListener = new BannerAdListener() {

        @Override
        public void onLoadSuccessed(MBridgeIds mBridgeIds) {
            // A new adapter and new metadata are built on each successful load from the current
            // view; the original listener hears about the load only after the adapter is attached.
            attachProxyListener();

            adapter = new MintegralBannerFactory(new AdAdapterContext(sessionConfig, createAdWrapper(bannerViewRef.get(), null, null), bannerViewRef.get(), eventCallback, ahListener, null, null, null));
            adapter.attachView(bannerViewRef.get());
            if (proxyListener != null) {
                proxyListener.onLoadSuccessed(mBridgeIds);
            }
        }

        @Override
        public void onLogImpression(MBridgeIds mBridgeIds) {
            if (proxyListener != null) {
                proxyListener.onLogImpression(mBridgeIds);
            }
        }

        public void onClick(MBridgeIds mBridgeIds) {
            if (proxyListener != null) {
                proxyListener.onClick(mBridgeIds);
            }
        }

        @Override
        public void onLoadFailed(MBridgeIds mBridgeIds, String s) {
            if (proxyListener != null) {
                proxyListener.onLoadFailed(mBridgeIds, s);
            }
        }

        public void showFullScreen(MBridgeIds mBridgeIds) {
            if (proxyListener != null) {
                proxyListener.showFullScreen(mBridgeIds);
            }
        }

        public void closeFullScreen(MBridgeIds mBridgeIds) {
            if (proxyListener != null) {
                proxyListener.closeFullScreen(mBridgeIds);
            }
        }

        public void onLeaveApp(MBridgeIds mBridgeIds) {
            if (proxyListener != null) {
                proxyListener.onLeaveApp(mBridgeIds);
            }
        }

        public void onCloseBanner(MBridgeIds mBridgeIds) {
            if (proxyListener != null) {
                proxyListener.onCloseBanner(mBridgeIds);
            }
        }
    };

    @Override
    public Object createAdObject() {
        return null;
    }

    @Override
    public void release() {
        if (bannerViewRef != null && bannerViewRef.get() != null) {
            // Restores the original listener before proxyListener is cleared; reversing the order
            // would leave the view with a null listener.
            bannerViewRef.get().setBannerAdListener(proxyListener);
        }
        super.release();
        proxyListener = null;
    }
}
