/*
 * Hashes by key length alone, mixed with a seed through shortNumHash into a power-of-two range;
 * chosen when all key lengths differ but span too widely for the plain length hashers.
 */
package com.obmetia.kevvy.stupid.map.hasher;

/**
 * 利用 key的长度和seed数做 hash
 *
 */
public final class LengthSeedHasher implements IHasher {

    static final int MAX_LENGTH = 65535;

    private final int seed;
    private final int possibleTotal;

    LengthSeedHasher(int seed, int possibleTotal) {
        this.seed = seed;
        this.possibleTotal = possibleTotal;
    }

    @Override
    public int getPossibleTotal() {
        return possibleTotal;
    }

    @Override
    public int hash(String key) {
        return HashUtils.shortNumHash(key.length(), seed, possibleTotal);
    }
}
