/*
 * Checks that HasherSelector.select picks a given IHasher class for key sets of particular shapes.
 * The chosen hasher must give each key its own slot in the range from 0 up to, but not including,
 * getPossibleTotal(). A checked map built from the same keys through the factory must then return
 * every stored value, and null for the empty string and for a 400-character key. The entries and
 * assertStored helpers come from the factory test.
 */
package com.obmetia.kevvy.stupid.map.hasher;

import static com.obmetia.kevvy.stupid.map.StupidMapFactroyTest.assertStored;
import static com.obmetia.kevvy.stupid.map.StupidMapFactroyTest.entries;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import com.obmetia.kevvy.stupid.map.IStupidMap;
import com.obmetia.kevvy.stupid.map.StupidMapFactroy;

public class HasherSelectorTest {

    private static String repeat(char c, int count) {
        // The new array holds only '\0', and each '\0' becomes c; a count of 0 gives "".
        return new String(new char[count]).replace('\0', c);
    }

    private static void assertSelected(Class<?> expected, String... keys) {
        IHasher hasher = HasherSelector.select(keys);
        assertEquals(expected, hasher.getClass());
        Set<Integer> slots = new HashSet<>();
        for (String key : keys) {
            int slot = hasher.hash(key);
            assertTrue(key, slot >= 0 && slot < hasher.getPossibleTotal());
            // A repeated slot makes add return false, and the key is named in the failure.
            assertTrue(key, slots.add(slot));
        }
        IStupidMap<Integer> map = StupidMapFactroy.creatMap(entries(keys), true);
        assertStored(entries(keys), map);
        assertNull(map.get(""));
        // Neither absent key matches any key set below, whose lengths stop at 301.
        assertNull(map.get(repeat('z', 400)));
    }

    @Test
    public void eachHasherGivesEveryKeyItsOwnSlotAndNullForAbsentKeys() {
        // The sets vary in turn: short distinct lengths, long lengths 300 and 301, or mixed
        // lengths 1 and 300.
        assertSelected(ShortLengthHasher.class, "a", "bb", "ccc");
        assertSelected(SUBLengthHasher.class, repeat('a', 300), repeat('b', 301));
        assertSelected(LengthSeedHasher.class, "a", repeat('b', 300));
        assertSelected(ShortSingleCharHasher.class, "ab", "bb");
        assertSelected(SUBSingleCharHasher.class, "\u1000a", "\u1001a");
        assertSelected(CharSeedHasher.class, "\u4e01a", "\u5e02a", "\u6e03a", "\u7e04a");
        // Here the keys differ in the first two characters or the last two, with lengths
        // repeating, or with every character shared.
        assertSelected(DoubleCharHasher.class, "abx", "bax", "aax");
        assertSelected(DoubleCharHasher.class, "xab", "xba", "xaa");
        assertSelected(LengthCharHasher.class, "a", "bb", "ccc", "dddd", "aaaaa", "b");
        assertSelected(SeedHasher.class, "aa", "ab", "ba", "bb");
    }
}
