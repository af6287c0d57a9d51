/*
 * Loads a string into a fresh char array and resets offset to 0 and length to the string's length;
 * context is left unchanged.
 */
package app.wbxml;

public final class CharBuffer {
    public WbxmlBody context;
    public int offset;
    public char[] chars;
    public int length;

    public void setSource(String source) {
        this.offset = 0;
        this.length = source.length();
        char[] temp = source.toCharArray();
        this.chars = new char[temp.length];
        for (int i = 0; i < temp.length; i++) {
            this.chars[i] = temp[i];
        }
    }
}
