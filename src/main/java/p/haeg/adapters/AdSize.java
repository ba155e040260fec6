/*
 * Works out an ad's width and height. It starts from the registry's default sizes for the format
 * and lets callers override either side with a positive value. Defaults are swapped in landscape,
 * and without an app context both sides start at zero.
 */
package p.haeg.adapters;

import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AppHarbr;
import com.appharbr.sdk.engine.adformat.AdFormat;

public class AdSize
{
	public int width;
	public int height;

	public AdSize(AdFormat format)
	{
		if (AppHarbr.getContext() == null)
		{
			width = 0;
			height = 0;
		}
		else
		{
			// Orientation values below landscape (undefined and portrait) take the defaults as
			// they are; landscape and above swap width and height.
			if (AppHarbr.getContext().getResources().getConfiguration().orientation < Configuration.ORIENTATION_LANDSCAPE)
			{
				width = AdSdkRegistry.getInstance().getDefaultSizes().getWidth(format);
				height = AdSdkRegistry.getInstance().getDefaultSizes().getHeight(format);
			}
			else
			{
				width = AdSdkRegistry.getInstance().getDefaultSizes().getHeight(format);
				height = AdSdkRegistry.getInstance().getDefaultSizes().getWidth(format);
			}
		}
	}

	/**
	 * A null side becomes 0 here, and no format defaults apply.
	 */
	public AdSize(Integer width, Integer height)
	{
		this.width = width != null ? width : 0;
		this.height = height != null ? height : 0;
	}

	public AdSize(@NonNull AdFormat format, Object width, Object height)
	{
		this(format);
		// A value that is not an Integer, or is zero or negative, keeps the default; for example
		// width 320 and height 0 gives width 320 and the default height.
		if (width instanceof Integer && height instanceof Integer)
		{
			try
			{
			 	if ((Integer) width > 0){
					 this.width = (Integer) width;
				}
				 if ((Integer) height > 0) {
					 this.height = (Integer) height;
				 }
			}
			catch (ClassCastException cce)
			{
				Logger.logError(cce);
			}

		}
	}

	public AdSize(@NonNull AdFormat format, Integer width, Integer height)
	{
		this(format);
		if (width != null && width> 0){
			this.width = width;
		}
		if (height != null && height> 0){
			this.height = height;
		}
	}

	public int getHeight()
	{
		return height;
	}

	public int getWidth()
	{
		return width;
	}
}
