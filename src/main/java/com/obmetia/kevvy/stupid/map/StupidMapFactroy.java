/*
 * Picks an IStupidMap by entry count: a null map throws, an empty one gives EmptyMap, one entry
 * gives SingleMap, and more give a WrapperHasherMap when HasherSelector finds a collision-free
 * hasher for the keys, else DefaultHashMap. Keys and values are copied into parallel arrays in the
 * map's iteration order, so index i in both arrays belongs to the same entry.
 */
package com.obmetia.kevvy.stupid.map;

import com.obmetia.kevvy.stupid.map.hasher.HasherSelector;
import com.obmetia.kevvy.stupid.map.hasher.IHasher;

import java.util.Iterator;
import java.util.Map;

public final class StupidMapFactroy {

	private StupidMapFactroy() {
	}

	public static <T> IStupidMap<T> creatMap( Map<String, T> initMap, boolean isCheckKeyWhenGet) {
		if (initMap == null) {
			throw new NullPointerException("initMap ==null");
		}
		if (initMap.isEmpty()) {
			return new EmptyMap<T>();
		}
		String[] keys = new String[initMap.size()];
		Object[] values = new Object[initMap.size()];
		Iterator<Map.Entry<String, T>> it = initMap.entrySet().iterator();
		int index = 0;
		while (it.hasNext()) {
			Map.Entry<String, T> entry = it.next();
			keys[index] = entry.getKey();
			values[index]=entry.getValue();
			index++;
		}
		IStupidMap<T> stupidMap;
		if (initMap.size() == 1) {
			stupidMap=new SingleMap<T>();
			stupidMap.initData(keys, (T[])values,isCheckKeyWhenGet);
		}else{
			IHasher hasher=HasherSelector.select(keys);
			if(hasher!=null){
				stupidMap=new WrapperHasherMap<T>(hasher);
				stupidMap.initData(keys, (T[])values,isCheckKeyWhenGet);
			}else{
				// DefaultHashMap takes no isCheckKeyWhenGet, since its HashMap compares keys on
				// every lookup.
				stupidMap=new DefaultHashMap<T>(initMap);
			}
		}
		return stupidMap;
	}
}
