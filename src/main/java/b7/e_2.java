package b7;

import app.wbxml.WbxmlNode;

/**
 * An Atomic or Sequence element of a device-management message: its command id, its meta
 * information and the list of commands it holds.
 */
public final class e_2 {
    public int O;
    public WbxmlNode P;
    public d0.b_2 Q;
}
