package p.haeg.adapters;

/**
 * Finds the Facebook native ad view: the first view from com.facebook.ads.
 */
public class FacebookNativeViewFactory extends NativeViewFactory {
    public FacebookNativeViewFactory() {
        super("com.facebook.ads");
    }
}
