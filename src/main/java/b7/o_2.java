package b7;

import a7.ActionData;

/**
 * A device-management command element with a status code, four text fields and its chain of
 * items; resetFlags clears it for reuse.
 */
public final class o_2 {
    public int a;
    public String b;
    public String c;
    public String d;
    public String e;
    public ActionData f;
}
