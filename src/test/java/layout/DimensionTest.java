package layout;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DimensionTest {
    @Test
    public void namesEverySizeClassBitInOrder() {
        assertEquals("none", Dimension.nameOf(0));
        assertEquals("tiny", Dimension.nameOf(1));
        assertEquals("small|medium", Dimension.nameOf(2 | 8));
        assertEquals("tiny|small|wideSmall|medium|larger|extraLarge", Dimension.nameOf(Dimension.ALL));
    }
}
