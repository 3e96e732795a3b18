/*
 * Finds, for a fixed array of keys, an IHasher that gives every key its own slot, trying cheap
 * candidates before costly ones and returning the first one proven collision-free, or null. The
 * order is: key lengths, then the character at each position below the shortest key's length, then
 * a pair of collected character or length sections packed into one int with a seed, and last a
 * seeded hash over whole keys. Seeds come from the seeds table in order, each checked against a
 * byte array of used slots.
 */
package com.obmetia.kevvy.stupid.map.hasher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * {@link IHasher} 选择器
 */
public final class HasherSelector {


    /**
     * tryGetSeed returns the first seed in this table that leaves no collision, so earlier entries
     * win.
     */
    private static final int[] seeds = {11, 73, 127, 233, 353, 419, 547, 661, 739,
            877, 947, 1063, 1129, 1289, 1367, 1579, 1637, 1801, 1999, 2017, 2521, 4943,
            5381, 6133, 7433, 8609, 9413};

    private static int[] getLengthArray(String[] keys) {
        int keysCount = keys.length;
        int[] lengths = new int[keysCount];
        for (int i = 0; i < keysCount; i++) {
            lengths[i] = keys[i].length();
        }
        return lengths;
    }

    /**
     * 取所有key在index位置上的字符
     */
    private static int[] getCharSection(String[] keys, int index) {
        int keysCount = keys.length;
        int[] section = new int[keysCount];
        for (int j = 0; j < keysCount; j++) {
            section[j] = keys[j].charAt(index);
        }
        return section;
    }

    /**
     * Length hashers apply only when no two keys share a length. Example: lengths 3, 5 and 9 give
     * ShortLengthHasher with 10 slots; lengths 300 and 305 exceed 255 but span 5, giving
     * SUBLengthHasher with 6 slots; wider spans fall to a seeded LengthSeedHasher.
     */
    private static IHasher getSingleLengthHasher(String[] keys, int[] lengths, RepeatedInfo lengthInfo) {
        int maxLength = lengthInfo.max;
        int minLength = lengthInfo.min;
        if (lengthInfo.isNotRepeated()) {
            //长度最大是255，直接用255做限制
            if (maxLength <= ShortLengthHasher.MAX_LENGTH) {
                return new ShortLengthHasher(maxLength);
            }
            // 差值相当小的时候，也可以用差值做限制
            if (maxLength - minLength <= SUBLengthHasher.MAX_LENGTH) {
                return new SUBLengthHasher(maxLength, minLength);
            }
            if(maxLength <= LengthSeedHasher.MAX_LENGTH) {
                // Example: 5 keys give 15, so 16 slots; 6 keys give 18, rounded up to 32.
                int possibleTotal = HashUtils.getPossibleTotal(keys.length);
                int seed = tryGetSeed(lengths, possibleTotal);
                if (seed > 0) {
                    return new LengthSeedHasher(seed, possibleTotal);
                }
            }
        }
        return null;
    }

    /**
     * Applies the same ladder as for lengths to the characters at position index: the raw char
     * within 255, then char minus the smallest char within a span of 255, then a seeded
     * CharSeedHasher.
     */
    private static IHasher getSingleSectionHasher(String[] keys, RepeatedInfo charInfo, int[] section, int index) {
        if (charInfo.isNotRepeated()) {
            int minChar = charInfo.min;
            int maxChar = charInfo.max;
            //这个字符不能太大，否则用的空间超出限制也是得不偿失
            if (maxChar <= ShortSingleCharHasher.MAX_CHAR_VALUE) {
                return new ShortSingleCharHasher(index, maxChar);
            }
            // 如果数字范围相当小的时候，也可以拿两个数字做限制
            if (maxChar - minChar <= SUBSingleCharHasher.MAX_CHAR_VALUE) {
                return new SUBSingleCharHasher(index, minChar, maxChar);
            }
            //拿一个字符数字和一个数字做hash
            int possibleTotal = HashUtils.getPossibleTotal(keys.length);
            int seed = tryGetSeed(section, possibleTotal);
            if (seed > 0) {
                return new CharSeedHasher(index, seed, possibleTotal);
            }
        }
        return null;
    }


    /**
     * 智能选择 Hasher
     *
     * @param keys: 选择key的范围
     * @return 如果找不到可用的 Hasher，则返回null
     */
    public static IHasher select(String[] keys) {
        int[] lengths = getLengthArray(keys);

        RepeatedInfo lengthInfo = getIntsRepeatedInfo(lengths);

        IHasher hasher = getSingleLengthHasher(keys, lengths, lengthInfo);
        if (hasher != null) {
            return hasher;
        }

        ArrayList<int[]> sections = new ArrayList<int[]>();
        // Key position of each char section, by its index in sections.
        ArrayList<Integer> positions = new ArrayList<Integer>();

        int minLength = lengthInfo.min;
        // Stopping at the shortest length means every key has a character at i, so charAt cannot
        // fail in this loop.
        for (int i = 0; i < minLength; i++) {
            //按位取一切数字
            final int[] section = getCharSection(keys, i);

            // A position that fails every single-character test but has more than half of its
            // values distinct is kept as a candidate for pairing.
            RepeatedInfo charInfo = getIntsRepeatedInfo(section);

            hasher = getSingleSectionHasher(keys, charInfo, section, i);
            if (hasher != null) {
                return hasher;
            }

            //不重复率足够高且字符值小于65535
            if (charInfo.isDiversity() && charInfo.max < Character.MAX_VALUE) {
                // 收集起来，下一步做两个数字的判断
                sections.add(section);
                positions.add(i);
            }
        }

        //是否加入长度字段验证
        boolean hasLengthSection = false;
        int maxLength = lengthInfo.max;
        // The lengths join the candidates last, with no matching entry in positions, and only when
        // more than half are distinct and the longest fits LengthCharHasher's limit.
        if (lengthInfo.isDiversity() && maxLength <= LengthCharHasher.MAX_LENGTH) {
            sections.add(lengths);
            hasLengthSection = true;
        }

        if (sections.size() >= 2) {
            // Only the first pair whose packed values are all distinct is tried; if no seed fits
            // it, later pairs are skipped and the code falls through to the whole-key hasher.
            int[][] checkResult = getDoubleIndex(sections);
            //是否验证成功？
            if (checkResult != null) {
                int[] indexes = checkResult[0];
                int[] join = checkResult[1];

                int head = indexes[0];
                int tail = indexes[1];
                int possibleTotal = HashUtils.getPossibleTotal(keys.length);
                int seed = tryGetSeed(join, possibleTotal);
                if (seed > 0) {
                    // head is always below tail, so only tail can be the length section; it is the
                    // lengths exactly when it is the last section and hasLengthSection is set, and
                    // head then maps through positions to its character index.
                    if (tail == sections.size() - 1 && hasLengthSection) {
                        return new LengthCharHasher(positions.get(head), seed, possibleTotal);
                    } else {
                        return new DoubleCharHasher(positions.get(head), positions.get(tail), seed, possibleTotal);
                    }
                }
            }
        }

        // Whole-key fallback; a null result here makes the factory use DefaultHashMap.
        int possibleTotal = HashUtils.getPossibleTotal(keys.length);
        int seed = tryGetSeed(keys, possibleTotal);
        if (seed > 0) {
            return new SeedHasher(seed, possibleTotal);
        }
        return null;
    }

    /**
     * 验证两个区间的可用性 <br>
     *
     * @param sections:原料区间集合
     * @return 如果验证成功：<br>
     * 返回包含两个区间的索引和两个区间的结合数据int[][]:
     * <ul>
     * <li>int[0]：存放两个索引 {@code new int[] {head, tail}}</li>
     * <li>int[1]：存放合并的数据 <br>{@code new int[] {9<<15|3,12<<15||9}}</li>
     * </ul>
     */
    private static int[][] getDoubleIndex(ArrayList<int[]> sections) {
        // Pairs are scanned as (0,1), (0,2), ..., (1,2), ..., so lower sections are preferred as
        // head.
        int count = sections.size();
        for (int i = 0; i < count; i++) {
            int[] headSection = sections.get(i);
            for (int j = i + 1; j < count; j++) {
                int[] tailSection = sections.get(j);
                int[] join = checkDoubleSection(headSection, tailSection);
                if (join != null) {
                    int[][] result = new int[2][];
                    result[0] = new int[]{i, j};
                    result[1] = join;
                    return result;
                }
            }
        }
        return null;
    }

    private static int[] checkDoubleSection(int[] headSection, int[] tailSection) {
        int length = headSection.length;
        int[] join = new int[length];
        for (int i = 0; i < length; i++) {
            // Example: head 97 and tail 3 pack to 97 << 15 | 3 = 3178499; the packed values must
            // be distinct across all keys before any seed is tried.
            int num = headSection[i] << 15;
            num |= tailSection[i];
            join[i] = num;
        }
        RepeatedInfo info = getIntsRepeatedInfo(join);
        if (info.isNotRepeated()) {
            return join;
        }
        return null;
    }

    /**
     * Returns -1 when no seed in the table works; every table entry is positive, so callers test
     * seed > 0.
     */
    private static int tryGetSeed(int[] ints, int possibleTotal) {
        int num = seeds.length;
        for (int i = 0; i < num; i++) {
            int seed = seeds[i];
            if (trySeed(ints, seed, possibleTotal)) {
                return seed;
            }
        }
        return -1;
    }

    /**
     * Each value claims one slot in bytes, and the first value hitting a claimed slot rejects the
     * seed. shortNumHash multiplies only the bits above bit 15 by the seed, so a value below 32768
     * lands in the same slot for any seed: 100 goes to 100 & 15 = 4 of 16.
     */
    private static boolean trySeed(int[] ints, int seed, int possibleTotal) {
        byte[] bytes = new byte[possibleTotal];
        int num = ints.length;
        for (int i = 0; i < num; i++) {
            int x = ints[i];
            int hash = HashUtils.shortNumHash(x, seed, possibleTotal);
            if (bytes[hash] == 0) {
                bytes[hash] = 1;
            } else {
                return false;
            }
        }
        return true;
    }


    private static int tryGetSeed(String[] keys, int possibleTotal) {
        int num = seeds.length;
        for (int i = 0; i < num; i++) {
            int seed = seeds[i];
            if (trySeed(keys, seed, possibleTotal)) {
                return seed;
            }
        }
        return -1;
    }

    /**
     * Runs the same slot check as the int version, but on seedHash of whole strings, which folds
     * each character as hash * seed + char and then masks to the range.
     */
    private static boolean trySeed(String[] keys, int seed, int possibleTotal) {
        byte[] bytes = new byte[possibleTotal];
        int num = keys.length;
        for (int i = 0; i < num; i++) {
            String key = keys[i];
            int hash = HashUtils.seedHash(key, seed, possibleTotal);
            if (bytes[hash] == 0) {
                bytes[hash] = 1;
            } else {
                return false;
            }
        }
        return true;
    }


    /**
     * 获取数组中的重复性信息
     *
     * @param datas: 数组
     * @return 返回最大值，最小值，不重复的数量
     */
    private static RepeatedInfo getIntsRepeatedInfo(int[] datas) {
        int length = datas.length;
        int notRepeated = 0;
        int min = Integer.MAX_VALUE;
        int max = 0;
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < length; i++) {
            int data = datas[i];
            if (data > max) {
                max = data;
            }
            if (data < min) {
                min = data;
            }
            if (!set.contains(data)) {
                notRepeated++;
                set.add(data);
            }
        }

        return new RepeatedInfo(datas.length, notRepeated, max, min);
    }

    /**
     * Summary of an int array: its length, its distinct count, and its largest and smallest
     * values.
     */
    private static class RepeatedInfo {
        private final int total;
        private final int notRepeatedCount;
        private final int max;
        private final int min;

        RepeatedInfo(int total, int notRepeatedCount, int max, int min) {
            this.total = total;
            this.notRepeatedCount = notRepeatedCount;
            this.max = max;
            this.min = min;
        }

        /**
         * 是否完全不重复
         */
        boolean isNotRepeated() {
            if (this.total == this.notRepeatedCount) {
                return true;
            }
            return false;
        }


        /**
         * 不重复率超过50%
         */
        boolean isDiversity() {
            // The percentage uses integer division: 3 distinct of 5 gives 60 and passes, while 2
            // of 4 gives exactly 50 and fails.
            if ((this.notRepeatedCount * 100 / this.total) > 50) {
                return true;
            }
            return false;
        }
    }
}
