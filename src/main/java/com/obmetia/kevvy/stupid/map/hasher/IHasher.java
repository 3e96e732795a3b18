package com.obmetia.kevvy.stupid.map.hasher;

/**
 * Gives each stored key its own slot in [0, getPossibleTotal()).
 */
public interface IHasher{

	/**
	 * 获取可能的总数
	 * @return 所有可能的个数:hash范围
	 */
	int getPossibleTotal();
	
	/**
	 * 获取hash值
	 * @param key:key
	 * @return 返回hash值
	 */
	int hash(String key);
}
