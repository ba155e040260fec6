/*
 * Wraps an ArrayList whose add, get, clear and size all lock on one static object, so every
 * instance shares that lock. get returns null for an index past the end instead of throwing.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SynchronizedList<T>
{
	public static final Object lock = new Object();
	public final List<T> list = new ArrayList<>();

	public void add(@NonNull T item)
	{
		synchronized (lock)
		{
			list.add(item);
		}
	}

	public T get(int index)
	{
		synchronized (lock)
		{
			if (list.size() > index)
			{
				return list.get(index);
			}
		}
		return null;
	}

	public void clear()
	{
		synchronized (lock)
		{
			list.clear();
		}
	}

	public int size()
	{
		synchronized (lock)
		{
			return list.size();
		}
	}
}
