package com.obmetia.kevvy.stupid.map.hasher;

final class HashUtils {
    /**
     * (a<<15)|b 再 &(possibleTotal-1) 获得hash
     *
     * @param a:个数字
     * @param b:另一个数字
     * @param possibleTotal: 可能的总数
     * @return 返回hash值
     */
    static int shortsHash(int a, int b, int possibleTotal) {
        // possibleTotal must be a power of two so that the mask keeps the result in [0,
        // possibleTotal).
        int hash = (a << 15);
        hash |= b;
        hash &= (possibleTotal - 1);
        return hash;
    }

    /**
     * Polynomial hash over every char, and overflow wraps. For "ab" with seed 11 and 16 slots:
     * 97*11+98=1165, then 1165&15=13.
     */
    static int seedHash(String key, int seed, int possibleTotal) {
        int length = key.length();
        int hash = 0;
        for (int i = 0; i < length; i++) {
            hash = hash * seed + key.charAt(i);
        }
        hash &= (possibleTotal - 1);
        return hash;
    }

    /**
     * (a>>>15)*seed+ a[15~0] 再 &(possibleTotal-1) 获得hash
     *
     * @param a:个数字
     * @param seed:另一个数字
     * @param possibleTotal: 可能的总数
     * @return 返回hash值
     */
    static int shortNumHash(int a, int seed, int possibleTotal) {
        // For a=5, seed 11 and 16 slots: 0*11+5=5, then 5&15=5.
        int hash = (a >>> 15) * seed + (a & 0xffff);
        hash &= (possibleTotal - 1);
        return hash;
    }

    /**
     * 返回不小于 originalSize*3 的2的幂，最小为16
     */
    static int getPossibleTotal(int originalSize) {
        // For 5 keys, 15 is at most 16, giving 16 slots; for 11 keys, 33 gives 64.
        int tripleSize = originalSize * 3;
        if (tripleSize <= 16) {
            return 16;
        }
        int powerOfTwo = 32;
        while (powerOfTwo < tripleSize) {
            powerOfTwo = powerOfTwo << 1;
        }
        return powerOfTwo;
    }
}
