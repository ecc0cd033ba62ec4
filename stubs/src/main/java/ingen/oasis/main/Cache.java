/* Stand-in for the OASIS host: a memory cache of values by key, one per owning class. */
package ingen.oasis.main;

import java.util.HashMap;

public class Cache<T>
{
	Class<?> owner;
	HashMap<String, T> hm = new HashMap<String, T>();

	public Cache(Class<?> owner)
	{
		this.owner = owner;
	}

	public synchronized T get(String strKey)
	{
		return hm.get(strKey);
	}

	public synchronized void put(String strKey, T value)
	{
		hm.put(strKey, value);
	}

	public synchronized void clear()
	{
		hm.clear();
	}
}
