/*
 * Serializable value holding one notification's type, timestamp, package, app name, tag and extra
 * text, all final and set once in the constructor.
 */
package app.piano.dispatch;

import java.io.Serializable;

import logging.AppLog;

public final class NotificationMessage implements Serializable {
    public final long when;
    public final String extra;
    public final String pkgName;
    public final String appName;
    public final int type;
    public final String tag;

    public NotificationMessage(final int type, final long when, final String pkgName, final String appName, final String tag, final String extra) {
        this.type = type;
        this.pkgName = pkgName;
        this.appName = appName;
        this.tag = tag;
        this.extra = extra;
        this.when = when;
    }

    /**
     * Logs the type in lowercase hex, so type 26 prints as "0x1a ", plus package, app name and
     * time; tag and extra are not logged.
     */
    public final void logMessage() {
        AppLog.log("Piano_NotificationMessage", "type : 0x" + String.format("%x ", type) + ", pkgName : " + this.pkgName + ", appName : " + this.appName + ", when : " + this.when);
    }
}
