/*
 * Fallback map that keeps every entry in a java.util.HashMap filled by the constructor, so get is
 * an ordinary hash lookup; initData does nothing here.
 */
package com.obmetia.kevvy.stupid.map;

import java.util.HashMap;
import java.util.Map;

/**
 * 默认Map实现. 对 HashMap 的封装
 *
 */
class DefaultHashMap<T> implements IStupidMap<T> {

    private HashMap<String, T> hashMap = new HashMap<>();

    private int size;

    public T get(String key) {
        return hashMap.get(key);
    }

    /**
     * 初始化数据
     *
     * @param initMap:初始化的数据
     */
    DefaultHashMap(Map<String, T> initMap) {
        // A HashMap argument is kept as-is rather than copied, while size stays at the count taken
        // here.
        if (initMap instanceof HashMap) {
            this.hashMap = (HashMap<String, T>) initMap;
        } else {
            this.hashMap = new HashMap<String, T>();
            hashMap.putAll(initMap);
        }
        this.size = initMap.size();
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void initData(String[] keys, T[] values, boolean isCheckKeyWhenGet) {

    }
}
