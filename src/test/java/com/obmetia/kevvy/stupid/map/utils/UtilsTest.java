/*
 * Tests the bit counting in BitTest and the repeat checks in IntRepeatUtils against expected
 * values worked out by hand.
 */
package com.obmetia.kevvy.stupid.map.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void bitCounts() {
        // Long.MAX_VALUE has 63 set bits, and -1L has all 64.
        assertEquals(63, BitTest.calculate1Count(Long.MAX_VALUE));
        assertEquals(64, BitTest.calculate1Count(-1L));
        assertEquals(0, BitTest.calculate1Count(0));
        // 5 is 101 and 3 is 011, so XOR gives 110 with two differing bits. Against 0, -1 differs
        // in 32 bits, not 64.
        assertEquals(2, BitTest.diffCount(5, 3));
        assertEquals(32, BitTest.diffCount(0, -1));
    }

    @Test
    public void isNotRepeated() {
        assertTrue(IntRepeatUtils.isNotRepeated(new int[]{3, 0, 2}, 3));
        // The value 3 appears twice, so the check fails.
        assertFalse(IntRepeatUtils.isNotRepeated(new int[]{3, 0, 3}, 3));
    }

    @Test
    public void repeatedInfoRules() {
        // Equal arguments count as not repeated; 4 and 3 do not. 6 with 4 counts as diverse, but 6
        // with 3 does not.
        assertTrue(new IntRepeatUtils.RepeatedInfo(4, 4).isNotRepeated());
        assertFalse(new IntRepeatUtils.RepeatedInfo(4, 3).isNotRepeated());
        assertTrue(new IntRepeatUtils.RepeatedInfo(6, 4).isDiversity());
        assertFalse(new IntRepeatUtils.RepeatedInfo(6, 3).isDiversity());
    }

    @Test
    public void getIntsRepeatedInfoCountsDistinctValuesInBothBranches() {
        // {3, 1, 3, 2} yields 4 elements and 3 distinct values. The second call spans 0 to 500
        // instead of 1 to 3, and yields 5 elements and 3 distinct values.
        assertArrayEquals(new int[]{4, 3}, IntRepeatUtils.getIntsRepeatedInfo(new int[]{3, 1, 3, 2}, 1, 3));
        assertArrayEquals(new int[]{5, 3}, IntRepeatUtils.getIntsRepeatedInfo(new int[]{0, 500, 0, 250, 500}, 0, 500));
    }
}
