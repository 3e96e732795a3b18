/*
 * Tests StupidMapFactroy.creatMap on maps built by entries. With the check flag set, the result's
 * class must follow the key count (zero, one, three or 200 keys), hold every stored value, return
 * null for an absent key and report the key count as its size. Without the flag, only the stored
 * values are checked. The file also checks that a null map throws, and that the single-entry maps
 * compare the key only when asked.
 */
package com.obmetia.kevvy.stupid.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class StupidMapFactroyTest {

    /** Maps keys[i] to i * 10. */
    public static Map<String, Integer> entries(String... keys) {
        // Insertion order keeps value i * 10 paired with the i-th argument; a repeated key keeps
        // its first position but takes the later value, so entries("a", "b", "a") gives a=20,
        // b=10.
        Map<String, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], i * 10);
        }
        return map;
    }

    static String[] defaultKeys() {
        String[] keys = new String[200];
        for (int i = 0; i < keys.length; i++) {
            // This reads as 100000 + ((i * 7919) % 900000), so every key has six digits. For i =
            // 114, 902766 % 900000 = 2766 gives "102766". Since 7919 is prime and does not divide
            // 900000, the 200 keys are distinct.
            keys[i] = String.valueOf(100000 + i * 7919 % 900000);
        }
        return keys;
    }

    public static void assertStored(Map<String, Integer> entries, IStupidMap<Integer> map) {
        for (Map.Entry<String, Integer> entry : entries.entrySet()) {
            // The key is the failure message, so a wrong lookup names its key.
            assertEquals(entry.getKey(), entry.getValue(), map.get(entry.getKey()));
        }
    }

    private static void assertChecked(Class<?> expected, String... keys) {
        Map<String, Integer> entries = entries(keys);
        IStupidMap<Integer> map = StupidMapFactroy.creatMap(entries, true);
        assertEquals(expected, map.getClass());
        assertStored(entries, map);
        // "pink" is absent from every key set used here, since the default keys are all digits.
        assertNull(map.get("pink"));
        // All callers pass distinct keys, so the size must equal the argument count.
        assertEquals(keys.length, map.size());
    }

    @Test
    public void checkedMapGivesStoredValuesAndNullForAbsentKeys() {
        // No varargs gives an empty map.
        assertChecked(EmptyMap.class);
        assertChecked(SingleMap.class, "red");
        assertChecked(WrapperHasherMap.class, "red", "green", "blue");
        assertChecked(DefaultHashMap.class, defaultKeys());
    }

    @Test
    public void uncheckedMapGivesStoredValues() {
        String[][] keySets = {{"red"}, {"red", "green", "blue"}, defaultKeys()};
        for (String[] keys : keySets) {
            Map<String, Integer> entries = entries(keys);
            // Absent keys are not asserted, because an unchecked single map returns its value for
            // any key.
            assertStored(entries, StupidMapFactroy.creatMap(entries, false));
        }
    }

    @Test(expected = NullPointerException.class)
    public void nullMapThrows() {
        StupidMapFactroy.creatMap(null, true);
    }

    @Test
    public void singleMapsCheckTheKeyOnlyWhenAsked() {
        for (boolean copy : new boolean[]{false, true}) {
            // The second pass runs the same checks on CopyOfSingleMap.
            IStupidMap<String> checked = copy ? new CopyOfSingleMap<String>() : new SingleMap<String>();
            IStupidMap<String> unchecked = copy ? new CopyOfSingleMap<String>() : new SingleMap<String>();
            checked.initData(new String[]{"k"}, new String[]{"v"}, true);
            unchecked.initData(new String[]{"k"}, new String[]{"v"}, false);
            // An equal but separate String instance must still be found.
            assertEquals("v", checked.get(new String("k")));
            assertNull(checked.get("other"));
            // Without the check, even a different key returns the one stored value.
            assertEquals("v", unchecked.get("other"));
        }
    }
}
