/*
 * Holds the report data, response class and load listener for one ad request, leaving request
 * building, response type and caching to subclasses. One retry counter is checked by two limits,
 * and release and clearListener free the data and the callback.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

public abstract class AdAdapterBase<T>
{
	@NonNull
	public final AdReportData adData;
	public Class<T> adClass;
	public AdLoadCallback<T> listener;
	public int retryCount = 0;

	public AdAdapterBase(@NonNull AdReportData adData, Class<T> adClass, AdLoadCallback<T> listener)
	{
		this.adData = adData;
		this.listener = listener;
		this.adClass = adClass;
	}

	public abstract Class<T> getResponseClass();

	@NonNull
	public abstract AdRequest<T> buildRequest();

	public abstract boolean isCacheable();

	public void incrementRetry()
	{
		retryCount++;
	}

	public boolean isRetryAllowed()
	{
		// True only at counts 0 and 1, so the second increment makes it false.
		return retryCount <= 1;
	}

	public boolean canRetry()
	{
		return retryCount < 3; // try 2 times if fails in the first time
	}

	public void release()
	{
		if (adData != null)
		{
			adData.release();
		}
	}

	public void clearListener()
	{
		listener = null;
	}
}
