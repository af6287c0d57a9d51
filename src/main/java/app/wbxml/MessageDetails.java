/*
 * A plain field holder for one message's display attributes, with its nested extras and payload.
 */
package app.wbxml;


public final class MessageDetails {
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
