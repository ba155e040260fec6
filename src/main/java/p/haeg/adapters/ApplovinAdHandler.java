package p.haeg.adapters;

/**
 * Handles the AppLovin-specific part of an interstitial.
 */
public interface ApplovinAdHandler {
}
