package p.haeg.adapters;

/**
 * Finds the AppLovin native ad view: the first view from com.applovin.
 */
public class AppLovinNativeViewFactory extends NativeViewFactory {
    public AppLovinNativeViewFactory() {
        super("com.applovin");
    }
}
