package app.wbxml;

import app.util.CommonUtils;

/**
 * Plain data holder. Numeric fields default to 0 and references to null.
 */
public final class MessageDetails extends CommonUtils {
    public String link;
    public String summary;
    public String name;
    public String sound;
    public WbxmlNode extras;
    public String heading;
    public String icon;
    public WbxmlDetails payload;
    public int importance;
    public String color;
}
