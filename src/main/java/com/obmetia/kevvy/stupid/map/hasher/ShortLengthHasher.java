/*
 * Uses the key length itself as the slot, so the range runs from 0 to the longest length; chosen
 * when all lengths differ and the longest is within 255.
 */
package com.obmetia.kevvy.stupid.map.hasher;

/**
 * 利用 key的长度做 Hash
 *
 */
public final class ShortLengthHasher implements IHasher {
	
	static final int MAX_LENGTH=255;
	
	private final int keyMaxLength;

	ShortLengthHasher(int keyMaxLength) {
		this.keyMaxLength = keyMaxLength;
	}

	@Override
	public int getPossibleTotal() {
		return keyMaxLength + 1;
	}
	/**
	 * 获得hash值
	 */
	@Override
	public int hash(String key) {
		return key.length();
	}

}
