package net;

import app.selloff.DeviceUtils;

/**
 * The folders of an update server address for one device (kind 12: the earbuds of the update
 * request): the earbuds' model, then the phone's sales code, as in base/model/sales/file.
 */
public final class PathInfo {
    /** The earbuds' model, as the update request names it (see fota.FotaSettings). */
    static final String MODEL = "SM-R410";

    public final int kind;

    public PathInfo(int kind) {
        this.kind = kind;
    }

    public String getRootPath() {
        return MODEL;
    }

    /** The phone's sales code ("" where the platform has none). */
    public String getSubPath() {
        return DeviceUtils.getSalesCode();
    }
}
