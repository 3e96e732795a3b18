/*
 * Counts 1 bits by clearing the lowest set bit each pass, either in a long or in the XOR of two
 * ints.
 */
package com.obmetia.kevvy.stupid.map.utils;

public class BitTest {
	
	/**
	 * 计算机二进制中1的个数
	 */
	public static int calculate1Count(long v) {
		int num = 0;
		while (v != 0) {
			// 一定能消除二进制中，最右边的1，因为如果是自己写的n-1,那么只改变了n最右边的1（包含最右边的0），
			// 那些"又0又1"的操作统统变成 0，只有位运行的 "右0左1"剩下1，所以，会将n的二进制中最右边的那个1变成0
			v = v & (v - 1);
			num++;
		}
		return num;
	}

	/**
	 * 获取两个int类型的不同bit位的个数
	 */
	public static int diffCount(int w, int v) {
		int num = 0;
		// XOR leaves a 1 exactly where w and v differ.
		int u = w ^ v;
		while (u != 0) {
			u = u & (u - 1);
			num++;
		}
		return num;
	}

	public static void main(String[] args) {
		// Long.MAX_VALUE has 63 one bits, so this prints 63.
		System.out.println(calculate1Count(Long.MAX_VALUE));
	}
}
