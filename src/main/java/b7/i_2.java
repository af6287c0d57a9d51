package b7;

import app.wbxml.CharBuffer;
import app.wbxml.WbxmlNode;

/**
 * One item of a device-management command: its target and source addresses, meta information,
 * data and the more-data flag.
 */
public final class i_2 {
    public String a;
    public String b;
    public WbxmlNode c;
    public CharBuffer d;
    public int e;
}
