package com.obmetia.kevvy.stupid.map;

/**
 * 获取值接口
 *
 */
interface IGetter<T> {

    /**
     * 获取值
     *
     * @param key:键
     * @return 值
     */
    T get(String key);
}
