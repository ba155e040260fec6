package p.haeg.adapters;

/**
 * Finds the AdMob native ad view: the first view from com.google.android.gms.ads.
 */
public class AdMobNativeViewFactory extends NativeViewFactory {
    public AdMobNativeViewFactory() {
        super("com.google.android.gms.ads");
    }
}
