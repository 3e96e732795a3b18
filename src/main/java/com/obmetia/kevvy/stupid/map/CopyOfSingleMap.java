/*
 * Holds exactly one key/value pair, taken from index 0 of the arrays passed to initData, and
 * answers get through a getter chosen at that point. With key checking on, KeysClass returns the
 * value only for an equal key and null for any other; with it off, HolderClass returns the value
 * whatever key is asked. initData must run before get, because getter stays null until then.
 */
package com.obmetia.kevvy.stupid.map;

/**
 * 只有一个值的Map
 *
 */
public class CopyOfSingleMap<T> implements IStupidMap<T> {

    private IGetter<T> getter;

    private String key;
    private T holder;

    /**
     * 不进行key比较
     */
    private static class HolderClass<T> implements IGetter<T> {

        private T holder;

        /**
         * @param holder:持有的值
         */
        HolderClass(T holder) {
            this.holder = holder;
        }

        @Override
        public T get(String key) {
            return holder;
        }
    }

    private static class KeysClass<T> implements IGetter<T> {

        private T holder;
        private String key;

        /**
         * @param key:键
         * @param holder:持有的值
         */
        KeysClass(String key, T holder) {
            this.holder = holder;
            this.key = key;
        }

        @Override
        public T get(String key) {
            // The reference test handles the identical-string case before falling back to equals.
            if (this.key == key || this.key.equals(key)) {
                return holder;
            }
            return null;
        }
    }

    public T get(String key) {
        return getter.get(key);
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public void initData(String[] keys, T[] values, boolean isCheckKeyWhenGet) {
        key = keys[0];
        holder = values[0];
        if (isCheckKeyWhenGet) {
            this.getter = new KeysClass<>(key, holder);
        } else {
            this.getter = new HolderClass<>(holder);
        }
    }

}
