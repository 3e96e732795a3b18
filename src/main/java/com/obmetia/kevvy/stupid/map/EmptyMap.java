/*
 * Map with no entries: get returns null, size is zero and initData ignores its arguments.
 */
package com.obmetia.kevvy.stupid.map;

/**
 * 空的 Map
 *
 */
final class EmptyMap<T> implements IStupidMap<T> {

    @Override
    public T get(String key) {
        return null;
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public void initData(String[] keys, T[] values, boolean isCheckKeyWhenGet) {

    }

}
