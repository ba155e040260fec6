package p.haeg.adapters;

/**
 * Finds the Mintegral native ad view: the first view from com.mbridge.msdk.
 */
public class MintegralNativeViewFactory extends NativeViewFactory {
    public MintegralNativeViewFactory() {
        super("com.mbridge.msdk");
    }
}
