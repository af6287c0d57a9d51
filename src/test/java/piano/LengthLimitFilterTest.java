package piano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LengthLimitFilterTest {
    @Test
    public void nameIsLimitedInUtf8BytesWithoutSplittingALetter() {
        LengthLimitFilter filter = new LengthLimitFilter(8);
        SpannedString name = new SpannedString("Buds");
        // 4 bytes in the field, 4 more fit.
        assertNull(filter.filter("Pro!", 0, 4, name, 4, 4));
        // "é" takes 2 bytes: 4 + 2 + 2 fit, the third does not.
        assertEquals("éé", filter.filter("ééé", 0, 3, name, 4, 4).toString());
        // A 3-byte letter that no longer fits is left out whole.
        assertEquals("Pr", filter.filter("Pr\u4e2d", 0, 3, name, 4, 4).toString());
        // Replacing the whole field frees its bytes.
        assertNull(filter.filter("12345678", 0, 8, name, 0, 4));
    }
}
