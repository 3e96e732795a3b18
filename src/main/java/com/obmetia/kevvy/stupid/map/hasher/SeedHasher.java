/*
 * Last-resort hasher over the whole key: HashUtils.seedHash folds every character with the seed
 * and masks the result into a power-of-two range.
 */
package com.obmetia.kevvy.stupid.map.hasher;

/**
 * Hasher的最基本
 *
 */
public final class SeedHasher  implements IHasher {
	
	private final int seed;
	private final int possibleTotal;

	SeedHasher(int seed,int possibleTotal) {
		this.seed = seed;
		this.possibleTotal=possibleTotal;
	}
	
	@Override
	public int getPossibleTotal() {
		return possibleTotal;
	}

	@Override
	public int hash(String key) {
		return HashUtils.seedHash(key, seed, possibleTotal);
	}

}
