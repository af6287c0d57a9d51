/*
 * A mutable result holder with three optional actions plus a detail node and an info node, all
 * null until a parser fills them.
 */
package app.wbxml;

import a7.ActionData;

public final class ExtendedResponse {
    public ActionData primaryAction = null;
    public ActionData fallbackAction = null;
    public int count;
    public String category;
    public String label;
    public String code;
    public String subtitle;
    public ActionData secondaryAction = null;
    public WbxmlDetails detail = null;
    public WbxmlNode info = null;
}
