package p.haeg.adapters;

/**
 * Finds the InMobi native ad view: the first view from com.inmobi.
 */
public class InMobiNativeViewFactory extends NativeViewFactory {
    public InMobiNativeViewFactory() {
        super("com.inmobi");
    }
}
