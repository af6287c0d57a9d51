package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class PairHolderTest {

    // A pair (kind 10) equals a pair of equal values, as its hash code says, and no other pair.
    @Test
    public void pairsAreEqualByTheirValues() {
        MultiTypeHolder pair = new MultiTypeHolder("left", 10, "right");
        assertEquals(new MultiTypeHolder("left", 10, "right"), pair);
        assertEquals(new MultiTypeHolder("left", 10, "right").hashCode(), pair.hashCode());
        assertNotEquals(new MultiTypeHolder("left", 10, "left"), pair);
        assertNotEquals(new MultiTypeHolder(null, 10, null), pair);
        assertEquals(new MultiTypeHolder(null, 10, null), new MultiTypeHolder(null, 10, null));
    }
}
