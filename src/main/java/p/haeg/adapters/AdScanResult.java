package p.haeg.adapters;

/**
 * The outcome of scanning a WebView for ads.
 */
public class AdScanResult {
}
