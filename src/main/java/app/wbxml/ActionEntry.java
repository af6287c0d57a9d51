/*
 * A plain mutable holder for one parsed action entry; action starts as null.
 */
package app.wbxml;

import a7.ActionData;

public final class ActionEntry {
    public ActionData action = null;
    public String id;
    public String url;
    public String title;
    public String text;
    public int type;
}
