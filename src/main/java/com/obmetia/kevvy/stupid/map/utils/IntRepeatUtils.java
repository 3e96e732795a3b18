/*
 * Counts how many distinct values an int array holds, with a HashSet when min..max is wide and a
 * byte-per-value table otherwise, and checks for any repeat with a table indexed from zero.
 */
package com.obmetia.kevvy.stupid.map.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * 获取一组数的基本情况
 */
public class IntRepeatUtils {

    /**
     * Holds a total and a distinct count, the same pair getIntsRepeatedInfo returns as an array.
     */
    public static class RepeatedInfo {
        private final int total;
        private final int notRepeatedCount;
        public RepeatedInfo(int total,int notRepeatedCount) {
            this.total = total;
            this.notRepeatedCount = notRepeatedCount;
        }

        public boolean isNotRepeated() {
            if(total == notRepeatedCount) {
                return true;
            }
            return false;
        }

        public boolean isDiversity() {
            // True when more than half are distinct, e.g. 6 of 10 but not 5 of 10.
            if(notRepeatedCount * 2 > total) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns {length, distinctCount}; on the table path every value must lie in min..max.
     */
    public static int[] getIntsRepeatedInfo(int[] datas,int min,int max) {
        int length = datas.length;
        int notRepeatedCount = 0;
        if((max - min) > 200) {
            // TODO 可以考虑，先判断是排斥重复快，还是计算最大最小值快，然后再计算，且最大值以前，也要考虑空间占用问题，最大值比较大的话用hash或者归并分段
            Set<Integer> set = new HashSet<>();
            for (int i = 0; i < length; i++) {
                int data = datas[i];
                if(set.add(data)) {
                    notRepeatedCount ++;
                }
            }
            return new int[]{length, notRepeatedCount};
        }
        // For min=10, max=15 this gives 6 slots, and value 12 uses slot 2.
        byte[] bits = new byte[max - min + 1];
        for (int i = 0; i < length; i++) {
            int data = datas[i];
            byte flag = bits[data - min];
            if(flag == 0) {
                bits[data - min] = 1;
                notRepeatedCount ++;
            }
        }
        return new int[]{length, notRepeatedCount};
    }
    /**
     * Every value must lie in 0..max; stops at the first repeat, and an empty array gives true.
     */
    public static boolean isNotRepeated(int[] datas,int max) {
        int length = datas.length;
        byte[] bits = new byte[max + 1];
        for (int i = 0; i < length; i++) {
            int data = datas[i];
            byte flag = bits[data];
            if(flag != 0) {
                return false;
            }
            bits[data] = 1;
        }
        return true;
    }
}
