package p.haeg.adapters;

import androidx.annotation.NonNull;

/**
 * Receives the outcome of one load, with the network name and the loaded ad.
 */
public interface AdLoadCallback<T>
{
	/**
	 * Callback method for ad loading results.
	 *
	 * @param status load status
	 */
	void onLoadResult(@NonNull LoadStatus status, String networkName, T loadedAd);
}
