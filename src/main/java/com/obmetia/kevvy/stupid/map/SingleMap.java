/*
 * Single-entry map like CopyOfSingleMap, but with anonymous getters: with key checking, only an
 * equal key gets the value and others get null; without it, every key gets the value. initData
 * must run before get; the factory uses this class for one-entry maps.
 */
package com.obmetia.kevvy.stupid.map;

public class SingleMap<T> implements IStupidMap<T> {
	
	private IGetter<T> getter;
	

	private String key;
	private T holder;
	
	public T get(String key){
		return getter.get(key);
	}

	@Override
	public int size() {
		return 1;
	}

	@Override
	public void initData(String[] keys, T[] values,boolean isCheckKeyWhenGet) {
		key=keys[0];
		holder=values[0];
		if (isCheckKeyWhenGet){
			this.getter=new IGetter<T>(){

				@Override
				public T get(String key) {
					if (SingleMap.this.key == key || SingleMap.this.key.equals(key)) {
						return holder;
					}
					return null;
				}
				
			};
		}else{
			this.getter=new IGetter<T>(){
				@Override
				public T get(String key) {
					return holder;
				}
			};
		}
	}

}
