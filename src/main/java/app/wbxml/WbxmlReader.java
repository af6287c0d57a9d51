package app.wbxml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import a7.ActionData;

/**
 * Reads a WBXML document (binary XML: version, public id, charset and string table, then a body
 * of tokens) one token at a time for the element parsers. A tag token's low six bits are the
 * element code on the current code page, bit 0x40 says the element has content; 0x00 switches
 * the code page (state), 0x01 ends an element, 0x03 is an inline string, 0x83 a string-table
 * reference and 0xC3 opaque data.
 * <p>
 * The parsers hand results back through the fields: value (the text of the last element read),
 * details and owner (the last finished credential and meta element) and message (what the
 * parsed commands are added to).
 */
public final class WbxmlReader {
    public static final int OK = 0;
    /** An unexpected token. */
    public static final int ERR_TOKEN = 2;
    /** The data ended inside the document. */
    public static final int ERR_END = 3;
    /** readStatus: the element just read has no content. */
    public static final int EMPTY = 8;

    private static final int SWITCH_PAGE = 0x00;
    private static final int END = 0x01;
    private static final int STR_I = 0x03;
    private static final int STR_T = 0x83;
    private static final int OPAQUE = 0xC3;
    /** SyncML element codes read inside an Item. */
    private static final int DATA = 0x0F;
    private static final int ITEM = 0x14;
    private static final int LOC_URI = 0x17;
    private static final int META = 0x1A;
    private static final int SOURCE = 0x27;
    private static final int TARGET = 0x2E;
    private static final int MORE_DATA = 0x34;

    private final byte[] data;
    private int pos;
    private byte[] stringTable = new byte[0];
    private int lastTag;

    public int version;
    public int publicId;
    public int charset;
    public int state;
    public String value;
    public WbxmlDetails details;
    public WbxmlNode owner;
    public Object message;

    public WbxmlReader(byte[] data) {
        this.data = data;
    }

    /** Reads the document header; after it the reader stands at the first body token. */
    public int readHeader() {
        try {
            version = advanceOrThrow();
            publicId = readMultiByteInt();
            if (publicId == 0) {
                readMultiByteInt(); // the public id is a string-table index
            }
            charset = readMultiByteInt();
            int length = readMultiByteInt();
            if (pos + length > data.length) {
                return ERR_END;
            }
            stringTable = new byte[length];
            System.arraycopy(data, pos, stringTable, 0, length);
            pos += length;
            return OK;
        } catch (IOException e) {
            return ERR_END;
        }
    }

    /** The next token without consuming it: the element code of a tag, else the token itself. */
    public int nextToken() throws IOException {
        if (pos >= data.length) {
            throw new IOException("WBXML data ended at " + pos);
        }
        int token = data[pos] & 0xFF;
        return token <= END ? token : token & 0x3F;
    }

    /** Consumes one byte and returns it (0-255), or -1 past the end. */
    public int advance() {
        return pos < data.length ? data[pos++] & 0xFF : -1;
    }

    private int advanceOrThrow() throws IOException {
        int b = advance();
        if (b < 0) {
            throw new IOException("WBXML data ended at " + pos);
        }
        return b;
    }

    /**
     * Consumes the next token and checks that it is code: a tag's element code, or the raw byte
     * for the switch-page token and its page index. Returns OK, or ERR_TOKEN / ERR_END.
     */
    public int checkCode(int code) {
        int b = advance();
        if (b < 0) {
            return ERR_END;
        }
        lastTag = b;
        int found = b <= END ? b : b & 0x3F;
        return found == code ? OK : ERR_TOKEN;
    }

    /** Whether the tag just checked has content (OK) or is empty (EMPTY). */
    public int readStatus() {
        return (lastTag & 0x40) != 0 ? OK : EMPTY;
    }

    /**
     * Reads a text element of the given code: its tag, then inline, table or opaque text up to
     * its end token, into value ("" for an empty element).
     */
    public int readValue(int code) {
        int err = checkCode(code);
        if (err != OK) {
            return err;
        }
        value = "";
        if (readStatus() == EMPTY) {
            return OK;
        }
        try {
            StringBuilder text = new StringBuilder();
            while (true) {
                int token = advanceOrThrow();
                if (token == END) {
                    value = text.toString();
                    return OK;
                } else if (token == STR_I) {
                    text.append(readInlineString());
                } else if (token == STR_T) {
                    text.append(readTableString(readMultiByteInt()));
                } else if (token == OPAQUE) {
                    int length = readMultiByteInt();
                    if (pos + length > data.length) {
                        return ERR_END;
                    }
                    text.append(new String(data, pos, length, StandardCharsets.UTF_8));
                    pos += length;
                } else {
                    return ERR_TOKEN;
                }
            }
        } catch (IOException e) {
            return ERR_END;
        }
    }

    /**
     * Reads one Item element (target and source URI, meta, data, more-data flag) and appends it to
     * the chain that starts at head. Returns the chain's head (a new chain when head is null), or
     * head unchanged when the item can't be read.
     */
    public ActionData readAction(ActionData head) {
        if (checkCode(ITEM) != OK) {
            return head;
        }
        b7.i_2 item = new b7.i_2();
        if (readStatus() != EMPTY) {
            try {
                while (true) {
                    int token = nextToken();
                    if (token == END) {
                        advance();
                        break;
                    } else if (token == SWITCH_PAGE) {
                        advance();
                        state = advanceOrThrow();
                        continue;
                    }
                    int err;
                    switch (token) {
                        case TARGET:
                            err = readLocUri(TARGET);
                            item.a = value;
                            break;
                        case SOURCE:
                            err = readLocUri(SOURCE);
                            item.b = value;
                            break;
                        case META:
                            owner = null;
                            err = new WbxmlNode().parse(this);
                            item.c = owner;
                            break;
                        case DATA:
                            err = readValue(DATA);
                            if (err == OK) {
                                item.d = new CharBuffer();
                                item.d.setSource(value);
                            }
                            break;
                        case MORE_DATA:
                            err = skipToken(MORE_DATA);
                            item.e = 1;
                            break;
                        default:
                            err = skipToken(token);
                            break;
                    }
                    if (err != OK) {
                        return head;
                    }
                }
            } catch (IOException e) {
                return head;
            }
        }
        return ActionData.append(head, item);
    }

    /** Reads a Target or Source element; its LocURI text is left in value (null when absent). */
    private int readLocUri(int code) throws IOException {
        int err = checkCode(code);
        String uri = null;
        if (err == OK && readStatus() != EMPTY) {
            while (err == OK) {
                int token = nextToken();
                if (token == END) {
                    advance();
                    break;
                } else if (token == LOC_URI) {
                    err = readValue(LOC_URI);
                    uri = value;
                } else {
                    err = skipToken(token);
                }
            }
        }
        value = uri;
        return err;
    }

    /** Skips an element of the given code with everything inside it. */
    public int skipToken(int code) {
        int err = checkCode(code);
        if (err != OK || readStatus() == EMPTY) {
            return err;
        }
        try {
            int depth = 1;
            while (depth > 0) {
                int token = advanceOrThrow();
                if (token == END) {
                    depth--;
                } else if (token == SWITCH_PAGE) {
                    state = advanceOrThrow();
                } else if (token == STR_I) {
                    readInlineString();
                } else if (token == STR_T) {
                    readMultiByteInt();
                } else if (token == OPAQUE) {
                    pos += readMultiByteInt();
                } else if ((token & 0x40) != 0) {
                    depth++;
                }
            }
            return OK;
        } catch (IOException e) {
            return ERR_END;
        }
    }

    private int readMultiByteInt() throws IOException {
        int result = 0;
        int b;
        do {
            b = advanceOrThrow();
            result = (result << 7) | (b & 0x7F);
        } while ((b & 0x80) != 0);
        return result;
    }

    private String readInlineString() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int b;
        while ((b = advanceOrThrow()) != 0) {
            out.write(b);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private String readTableString(int offset) throws IOException {
        if (offset < 0 || offset >= stringTable.length) {
            throw new IOException("WBXML string table offset " + offset);
        }
        int end = offset;
        while (end < stringTable.length && stringTable[end] != 0) {
            end++;
        }
        return new String(stringTable, offset, end - offset, StandardCharsets.UTF_8);
    }
}
