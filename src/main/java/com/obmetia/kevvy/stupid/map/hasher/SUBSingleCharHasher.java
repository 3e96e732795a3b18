/*
 * Hashes by the character at one position minus the smallest such character: distinct characters
 * 1000 to 1010 give slots 0 to 10 out of 11. HasherSelector uses it when that span is at most 255.
 */
package com.obmetia.kevvy.stupid.map.hasher;

/**
 * KEY中某一个字符的笨 Hasher
 *
 */
public final class SUBSingleCharHasher implements IHasher {
	
	static final int MAX_CHAR_VALUE=255;

	private final int index;
	private final int maxCharValue;
	private final int minCharValue;

	SUBSingleCharHasher(int index, int minCharValue,int maxCharValue) {
		this.index = index;
		this.maxCharValue = maxCharValue;
		this.minCharValue=minCharValue;
	}

	@Override
	public int getPossibleTotal() {
		return maxCharValue-minCharValue+1;
	}

	@Override
	public int hash(String key) {
		return key.charAt(index) - minCharValue;
	}

}
