/*
 * Checks by reflection that every static int field in each nested class of R holds an id whose top
 * byte is 0x7f, whose next byte is the same across its class and unique to it, and that no id
 * repeats.
 */
package com.sellerex.books100762;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void idsCarryPackageAndOneTypeByteEachAndNeverRepeat() throws Exception {
        Map<Integer, String> typeOwner = new HashMap<>();
        Map<Integer, String> idOwner = new HashMap<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field field : kind.getDeclaredFields()) {
                String name = kind.getSimpleName() + "." + field.getName();
                // getInt(null) works only for static int fields.
                int id = field.getInt(null);
                assertEquals(name, 0x7f, id >>> 24);
                if (type == null) {
                    // The first field fixes the class's type byte, e.g. 0x7f030001 gives 0x03.
                    type = (id >> 16) & 0xff;
                    // put returns the class that already claimed this byte, or null.
                    String other = typeOwner.put(type, kind.getSimpleName());
                    assertTrue(name + " shares its type byte with " + other, other == null);
                }
                assertEquals(name + " type byte", (int) type, (id >> 16) & 0xff);
                String twin = idOwner.put(id, name);
                assertTrue(name + " repeats " + twin, twin == null);
            }
        }
    }
}
