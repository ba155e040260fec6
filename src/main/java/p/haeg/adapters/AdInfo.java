package p.haeg.adapters;

import androidx.annotation.NonNull;

/**
 * Pairs a key type and a required value with a fixed flag, plus a data slot that can be set after
 * construction and stays null until then.
 */
public class AdInfo
{
	public final boolean flag;
	public @NonNull final AdDataKeys type;
	public @NonNull final Object value;
	public Object data;

	public AdInfo(boolean flag,@NonNull AdDataKeys type,@NonNull Object value)
	{
		this.flag = flag;
		this.type = type;
		this.value = value;
	}

	public boolean isFlagged()
	{
		return flag;
	}

	@NonNull
	public Object getValue()
	{
		return value;
	}

	public Object getData()
	{
		return data;
	}

	public void setData(Object data)
	{
		this.data = data;
	}
}
