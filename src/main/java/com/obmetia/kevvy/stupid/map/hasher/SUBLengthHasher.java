/*
 * Hashes by key length minus the shortest key length: distinct lengths 300 to 305 give slots 0 to
 * 5 out of a range of 6. HasherSelector uses it when that span is at most 255.
 */
package com.obmetia.kevvy.stupid.map.hasher;

/**
 * 利用 key的长度和最小长度的差值做 hash
 *
 */
public final class SUBLengthHasher implements IHasher {

    static final int MAX_LENGTH = 255;

    private final int keyMaxLength;
    private final int keyMinLength;

    SUBLengthHasher(int keyMaxLength, int keyMinLength) {
        this.keyMaxLength = keyMaxLength;
        this.keyMinLength = keyMinLength;
    }

    @Override
    public int getPossibleTotal() {
        return keyMaxLength - keyMinLength + 1;
    }

    @Override
    public int hash(String key) {
        return key.length() - keyMinLength;
    }

}
