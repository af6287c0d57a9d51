/*
 * Feeds hand-built WBXML bytes into WbxmlReader and the classes that use it. In these bytes 0x40
 * marks an element with content, 0x01 ends it, 0x03 starts an inline string that 0x00 ends, and
 * 0x83 refers into the string table. readHeader must run before any token call, and the token
 * codes passed to the reader leave out the content bit.
 */
package app.wbxml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import a7.ActionData;

public class WbxmlReaderTest {
    /** Header: version 1.2, public id 1, UTF-8, then the string table. */
    private static ByteArrayOutputStream header(String table) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The table length is written as a single byte, which is a valid WBXML multi-byte integer
        // only for tables under 128 bytes.
        byte[] t = table.getBytes(StandardCharsets.UTF_8);
        out.write(0x02);
        out.write(0x01);
        out.write(0x6A);
        out.write(t.length);
        out.writeBytes(t);
        return out;
    }

    private static void inline(ByteArrayOutputStream out, String text) {
        out.write(0x03);
        out.writeBytes(text.getBytes(StandardCharsets.UTF_8));
        out.write(0x00);
    }

    @Test
    public void anchorReadsInlineAndTableStringsAcrossAPageSwitch() {
        // The table entry carries its own NUL, so offset 0 reads exactly that one string.
        ByteArrayOutputStream out = header("20261216T0900Z\0");
        out.write(0x00); out.write(0x01);          // switch to the meta-information page
        out.write(0x45);                            // Anchor, with content
        out.write(0x4A); inline(out, "100"); out.write(0x01);        // Last
        // 0x83 is followed by a multi-byte offset; here it is 0, the start of the table.
        out.write(0x4F); out.write(0x83); out.write(0x00); out.write(0x01); // Next from the table
        out.write(0x01);                            // end of Anchor
        WbxmlReader reader = new WbxmlReader(out.toByteArray());
        assertEquals(WbxmlReader.OK, reader.readHeader());
        assertEquals(0x6A, reader.charset);
        reader.advance();
        reader.state = reader.advance();
        assertEquals(1, reader.state);
        WbxmlBody anchor = new WbxmlBody();
        assertEquals(0, anchor.parse(reader));
        assertEquals("100", anchor.last);
        assertEquals("20261216T0900Z", anchor.next);
    }

    @Test
    public void emptyElementsWrongCodesAndTruncatedDataAreReported() {
        ByteArrayOutputStream out = header("");
        // 0x05 is 0x45 without the content bit, so parse returns 0 without reading a Last and
        // leaves last null.
        out.write(0x05);                            // Anchor without content
        out.write(0x4D);                            // Mem where something else is expected
        out.write(0x4A); out.write(0x03); out.write('1'); // text cut off before its end
        WbxmlReader reader = new WbxmlReader(out.toByteArray());
        reader.readHeader();
        WbxmlBody empty = new WbxmlBody();
        assertEquals(0, empty.parse(reader));
        assertNull(empty.last);
        // Code 5 does not match the next token's code 13 (0x4D), so checkCode reports ERR_TOKEN.
        assertEquals(WbxmlReader.ERR_TOKEN, reader.checkCode(5));
        // Last's inline string has no 0x00 before the data runs out, so readValue reports ERR_END.
        assertEquals(WbxmlReader.ERR_END, reader.readValue(10));
    }

    @Test
    public void skipTokenPassesOverNestedContent() {
        ByteArrayOutputStream out = header("");
        out.write(0x4D);                            // Mem
        out.write(0x51); inline(out, "x"); out.write(0x01); // SharedMem with text
        // 0xC3 is opaque data followed by its length 2 and two raw bytes, so skipping it depends
        // on the length and not on a terminator.
        out.write(0x49); out.write(0xC3); out.write(0x02); out.write('4'); out.write('2'); out.write(0x01); // FreeMem, opaque
        out.write(0x01);                            // end of Mem
        out.write(0x48); inline(out, "7"); out.write(0x01); // FreeID after it
        WbxmlReader reader = new WbxmlReader(out.toByteArray());
        reader.readHeader();
        // skipToken(13) consumes Mem together with both of its children and its end token, which
        // leaves FreeID (code 8) next.
        assertEquals(WbxmlReader.OK, reader.skipToken(13));
        assertEquals(WbxmlReader.OK, reader.readValue(8));
        assertEquals("7", reader.value);
    }
    @Test
    public void itemsAreReadIntoTheChainInOrder() {
        ByteArrayOutputStream out = header("");
        out.write(0x54);                                                // Item
        out.write(0x6E); out.write(0x57); inline(out, "./FUMO/State"); out.write(0x01); out.write(0x01); // Target/LocURI
        out.write(0x4F); inline(out, "10"); out.write(0x01);            // Data
        // 0x34 has no content bit, so MoreData takes no end token.
        out.write(0x34);                                                // MoreData, empty
        out.write(0x01);                                                // end of Item
        out.write(0x54);                                                // second Item
        out.write(0x67); out.write(0x57); inline(out, "./DevInfo"); out.write(0x01); out.write(0x01); // Source/LocURI
        out.write(0x01);
        out.write(0x4D);                                                // not an Item
        WbxmlReader reader = new WbxmlReader(out.toByteArray());
        reader.readHeader();
        // readAction(null) starts a chain and returns its head; passing that head appends the next
        // Item and returns the same head.
        ActionData head = reader.readAction(null);
        assertSame(head, reader.readAction(head));
        b7.i_2 first = (b7.i_2) head.item;
        assertEquals("./FUMO/State", first.a);
        assertNull(first.b);
        assertEquals("10", new String(first.d.chars));
        assertEquals(1, first.e);
        b7.i_2 second = (b7.i_2) head.next.item;
        assertEquals("./DevInfo", second.b);
        assertNull(second.d);
        assertNull(head.next.next);
        // A token that is not an Item leaves the chain as it was.
        assertSame(head, reader.readAction(head));
        assertNull(head.next.next);
    }
}
