package p.haeg.adapters;

/**
 * Kinds of reported problems. The lowercased name is the key of the sampling rate in the remote
 * config.
 */
public enum ErrorType {
    AD_NETWORK_NOT_SUPPORTED,
    SDK_EXCEPTION,
    UNSUPPORTED_SDK
}
