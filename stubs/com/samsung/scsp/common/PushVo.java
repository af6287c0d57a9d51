package com.samsung.scsp.common;

/** Stands in for the cloud SDK's push message: its type (the feature it is for) and its data. */
public class PushVo {
    public final String type;
    public final String data;

    public PushVo(String type, String data) {
        this.type = type;
        this.data = data;
    }
}
