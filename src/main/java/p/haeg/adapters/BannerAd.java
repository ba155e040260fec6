package p.haeg.adapters;

import com.appharbr.sdk.engine.listeners.AHListener;

import java.lang.ref.WeakReference;

/**
 * A banner being followed: its integration type, the banner view (held weakly), the app's listener
 * and the lifecycle adapter of its network (null when the network has none).
 */
public class BannerAd {
    public final BannerType type;
    public final AdConfig2 config;
    public final WeakReference<Object> bannerView;
    public final Object listener;
    public final AHListener ahListener;
    public final BannerNetworkAdapter adapter;

    public BannerAd(BannerType type, AdConfig2 config, Object bannerView, Object listener, AHListener ahListener, BannerNetworkAdapter adapter) {
        this.type = type;
        this.config = config;
        this.bannerView = new WeakReference<>(bannerView);
        this.listener = listener;
        this.ahListener = ahListener;
        this.adapter = adapter;
    }

    public BannerType getType() {
        return type;
    }

    public BannerNetworkAdapter getAdapter() {
        return adapter;
    }

    public void release() {
        if (adapter != null) {
            adapter.release();
        }
        bannerView.clear();
    }
}
