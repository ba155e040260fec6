package p.haeg.adapters;

/**
 * HTTP method of an AdRequest.
 */
public enum AdType2 {
    GET,
    POST
}
