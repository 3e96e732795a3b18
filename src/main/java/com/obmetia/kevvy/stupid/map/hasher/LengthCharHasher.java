/*
 * Hashes a key by the character at one fixed position together with the key length, packed as char
 * << 15 | length and reduced with a seed through shortNumHash.
 */
package com.obmetia.kevvy.stupid.map.hasher;

/**
 * 利用 key的长度和第n个字符做 hash
 *
 */
public final class LengthCharHasher implements IHasher {

    /**
     * Lengths up to 4095 stay within the packed value's low 15 bits; HasherSelector adds the
     * length section only when the longest key is within this limit.
     */
    static final int MAX_LENGTH = 4095;

    private final int index;
    private final int seed;
    private final int possibleTotal;

    LengthCharHasher(int index, int seed, int possibleTotal) {
        this.index = index;
        this.seed = seed;
        this.possibleTotal = possibleTotal;
    }

    @Override
    public int getPossibleTotal() {
        return possibleTotal;
    }

    @Override
    public int hash(String key) {
        int indexChar = key.charAt(index);
        int length = key.length();
        return HashUtils.shortNumHash(indexChar << 15 | length, seed, possibleTotal);
    }
}
