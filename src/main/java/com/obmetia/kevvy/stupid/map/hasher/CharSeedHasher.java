/*
 * Hashes a key by the character at one fixed position, mixed with a seed through
 * HashUtils.shortNumHash into a power-of-two range; HasherSelector picks the seed so the given
 * keys do not collide.
 */
package com.obmetia.kevvy.stupid.map.hasher;

/**
 * 取一个字符做 Hash. 并同时提供一个 seed 数字
 *
 */
public final class CharSeedHasher implements IHasher {

    private final int seed;
    private final int possibleTotal;

    private final int index;

    CharSeedHasher(int index, int seed, int possibleTotal) {
        this.seed = seed;
        this.index = index;
        this.possibleTotal = possibleTotal;
    }

    @Override
    public int getPossibleTotal() {
        return possibleTotal;
    }

    @Override
    public int hash(String key) {
        return HashUtils.shortNumHash(key.charAt(index), seed, possibleTotal);
    }
}
