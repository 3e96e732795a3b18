/*
 * Stores values in an array indexed directly by the given hasher's result, which HasherSelector
 * has checked to be distinct for every key the factory passes in. With key checking, kvs
 * interleaves key and value at slots 2h and 2h+1, so a key that is absent but lands on a used slot
 * is rejected; without it, values[h] is returned for any key hashing to h. initData must run
 * before get.
 */
package com.obmetia.kevvy.stupid.map;

import com.obmetia.kevvy.stupid.map.hasher.IHasher;

public class WrapperHasherMap<T> implements IStupidMap<T> {
	private final IHasher hasher;

	private Object[] kvs;
	private T[] values;
	private IGetter<T> getter;

	private int size;

	WrapperHasherMap(IHasher hasher) {
		this.hasher = hasher;
	}

	public T get(String name) {
		try {
			return getter.get(name);
		} catch (IndexOutOfBoundsException e) {
			// Every stored key has its chars and its slot in range, so this key is absent.
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void initData(String[] keys, T[] values, boolean isCheckKeyWhenGet) {
		int length = hasher.getPossibleTotal();
		this.size = keys.length;
		if (isCheckKeyWhenGet) {

			// Example: possibleTotal 16 gives 32 slots; a key hashing to 5 sits at kvs[10], with
			// its value at kvs[11].
			kvs = new Object[length * 2];
			for (int i = 0; i < size; i++) {
				String key = keys[i];
				int index = hasher.hash(key);
				int realIndex = index * 2;
				kvs[realIndex] = key;
				kvs[realIndex + 1] = values[i];
			}
			this.getter = new IGetter<T>() {
				@SuppressWarnings("unchecked")
				@Override
				public T get(String key) {
					int index = hasher.hash(key);
					int realIndex = index * 2;
					String skey = (String) kvs[realIndex];
					T result = (T) kvs[realIndex + 1];
					if (skey == key || (skey != null && skey.equals(key))) {
						return result;
					}
					return null;
				}
			};
		} else {
			this.values = (T[]) new Object[length];
			for (int i = 0; i < size; i++) {
				String key = keys[i];
				int index = hasher.hash(key);
				this.values[index] = values[i];
			}
			this.getter = new IGetter<T>() {
				@Override
				public T get(String name) {
					int index = hasher.hash(name);
					return WrapperHasherMap.this.values[index];
				}
			};

		}
	}

	@Override
	public int size() {
		return size;
	}

}
