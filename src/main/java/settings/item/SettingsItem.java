/*
 * Holds one settings entry as a plain record of public fields: display text, a path, two depth
 * labels, type, order, state and level codes, an icon id and a controller. The no-argument
 * constructor leaves every field at its Java default, and the int constructor fills placeholder
 * values instead. toString prints only the title, path and both depth labels.
 */
package settings.item;

import debug.DebugLog;

import app.control.Controller;

public final class SettingsItem {
    public String title;
    public String subtitle;
    public String path;
    public String summary;
    public boolean enabled;
    public String summaryDescription;
    public String extraData;
    public int itemType;
    public int itemOrder;
    public int itemState;
    public String firstDepth;
    public String secondDepth;
    public int iconResId;

    public int itemLevel;
    public String dummyKey;
    public Controller action;

    public SettingsItem() {
    }

    /**
     * The argument is never read; this constructor only fills placeholder text, zero codes and
     * empty depth labels, and leaves the icon, enabled flag and action at their defaults.
     */
    public SettingsItem(int value) {
        this.title = "Title";
        this.subtitle = "Subtitle";
        this.path = "Path";
        this.summary = "0";
        this.summaryDescription = "";
        this.extraData = null;
        this.itemType = 0;
        this.itemOrder = 0;
        this.itemState = 0;
        this.dummyKey = "dummy";
        this.itemLevel = 0;
        this.firstDepth = "";
        this.secondDepth = "";
    }

    @Override
    public final String toString() {
        // Builds the text piece by piece, leaving the closing quote and brace to DebugLog.join
        // after secondDepth.
        final StringBuilder sb = new StringBuilder("SettingsItem{title='");
        sb.append(this.title).append("', path='").append(this.path).append("', _1stDepth='")
                .append(this.firstDepth).append("', _2ndDepth='");
        return DebugLog.join(sb, this.secondDepth, "'}");
    }
}
