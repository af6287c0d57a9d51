package androidx.emoji2.text;

/**
 * One emoji found in the text and how to draw it. c holds its flags: bits 1 and 2 say whether the
 * emoji font has its glyph (0 unknown, 1 no, 2 yes); bit 4 leaves it to the system font.
 */
public final class b0_2 {
    public int c;
}
