/*
 * Declares the calls an ad tracker receives over an ad's life, from load through display,
 * impression, render and close, plus getters for its SDK, state and verification status.
 */
package p.haeg.adapters;

import com.appharbr.sdk.adapter.VerificationStatus;
import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.AdStateResult;

public interface AdLifecycle
{
	void release();

	void onAdLoaded(Object adObject);

	void onAdClicked();

	void onAdDisplayed(Object adObject);

	void onAdImpression();

	AdStateResult getAdStateResult();

	AdSdk getAdSdk();

	void onAdRendered();

	VerificationStatus getVerificationStatus();

	void onAdClosed();

	void onStop();
}
