/*
 * Hashes a key by the characters at two fixed positions, packed as first << 15 | second and
 * reduced with a seed by shortNumHash. HasherSelector checks that both the packed value and its
 * seeded hash are distinct for every key.
 */
package com.obmetia.kevvy.stupid.map.hasher;

public final class DoubleCharHasher implements IHasher {


    private final int index0;
    private final int index1;

    private final int seed;
    private final int possibleTotal;

    DoubleCharHasher(int index0, int index1, int seed, final int possibleTotal) {
        this.index0 = index0;
        this.index1 = index1;
        this.seed = seed;
        this.possibleTotal = possibleTotal;
    }

    @Override
    public int getPossibleTotal() {
        return possibleTotal;
    }

    @Override
    public int hash(String key) {
        int char0 = key.charAt(index0);
        int char1 = key.charAt(index1);
        return HashUtils.shortNumHash(char0 << 15 | char1, seed, possibleTotal);
    }
}
