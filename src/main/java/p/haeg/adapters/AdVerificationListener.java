package p.haeg.adapters;

import com.appharbr.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Told when an ad can't be verified.
 */
public interface AdVerificationListener {
    void onAdNotVerified(Object ad, AdFormat format, DirectMediationAdNotVerifyReason reason, int networkId, String networkName, long timestamp);
}
