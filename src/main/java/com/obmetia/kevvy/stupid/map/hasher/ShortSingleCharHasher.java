/*
 * Uses the character at one fixed position as the slot, so the range runs from 0 to the largest
 * such character; chosen when those characters all differ and stay within 255.
 */
package com.obmetia.kevvy.stupid.map.hasher;

/**
 * 一个跟笨的key的一个字符做 Hasher
 * 
 */
public final class ShortSingleCharHasher implements IHasher{

	static final int MAX_CHAR_VALUE=255;
	
	private final int index;
	private final int maxCharValue;

	ShortSingleCharHasher(int index, int maxCharValue) {
		this.index = index;
		this.maxCharValue = maxCharValue;
	}

	@Override
	public int getPossibleTotal() {
		return maxCharValue + 1;
	}

	@Override
	public int hash(String key) {
		return key.charAt(index);
	}

}
