package p.haeg.adapters;

/**
 * The lifecycle of a banner, whose ad is its view.
 */
public interface BannerNetworkAdapter extends AdLifecycle {
    void attachView(Object view);
}
