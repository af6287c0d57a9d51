package b7;

import a7.ActionData;
import app.wbxml.WbxmlDetails;

/**
 * A device-management command element as the message copier handles it: its command id, two text
 * fields, its credentials and its chain of items. Numbers stay 0 and the rest null until set.
 */
public final class c_2 {
    public int O;
    public String Q;
    public WbxmlDetails R;
    public String S;
    public ActionData T;
}
