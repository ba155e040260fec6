package p.haeg.adapters;

/**
 * How an ad network hands out its creative data.
 */
public enum ResponseFormat {
    JSON
}
