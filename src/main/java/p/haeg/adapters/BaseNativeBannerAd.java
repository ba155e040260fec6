package p.haeg.adapters;

/**
 * Base of the native and native-banner wrappers.
 */
public abstract class BaseNativeBannerAd extends AdBase {
}
