/*
 * Builds a payload from a byte, a short, an int and the string "ab" and compares it with the
 * expected bytes: numbers low byte first, and the string preceded by its one-byte length.
 */
package piano;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** The payload byte order and string form the earbuds read. */
public class ByteWriterTest {
    @Test
    public void numbersGoOutLowByteFirstAndStringsWithTheirLength() {
        PayloadBuilder builder = new PayloadBuilder(0);
        builder.appendByte((byte) 7);
        builder.writeShort((short) 0x1234);
        builder.putInt(0x0A0B0C0D);
        builder.writeString("ab");
        assertArrayEquals(new byte[]{7, 0x34, 0x12, 0x0D, 0x0C, 0x0B, 0x0A, 2, 'a', 'b'}, builder.build());
    }
}
