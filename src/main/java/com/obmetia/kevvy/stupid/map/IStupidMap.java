/*
 * String-keyed lookup that implementations fill once and then query through get.
 */
package com.obmetia.kevvy.stupid.map;

public interface IStupidMap<T>{
	
	T get(String name);

	int size();
	
	void initData(String[] keys, T[] values,boolean isCheckKeyWhenGet);

}
