package piano;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import strings.ArrayUtils;

public class SharedHelpersTest {

    @Test
    public void masksTheMiddleOfAnAddressOnly() {
        assertEquals("<< AA:__:__:__:__:FF >>", AddressUtil.formatAddress("AA:BB:CC:DD:EE:FF"));
        assertEquals("not-an-address", AddressUtil.formatAddress("not-an-address"));
        assertEquals("null", AddressUtil.formatAddress(null));
    }

    @Test
    public void removesAPairWithTheArrayCopies() {
        Object[] array = {"a", "b", "c", "d", "e"};
        Object[] result = new Object[3];
        // the same two copies that drop the pair at index 1
        ArrayUtils.copyIntoDefault(array, result, 0, 0, 1, 6);
        ArrayUtils.copyInto(array, result, 3, 1, array.length);
        assertArrayEquals(new Object[]{"a", "d", "e"}, result);
        assertEquals(Arrays.toString(new int[]{1, 2, 3}), Arrays.toString(ArrayUtils.values(3)));
    }
}
