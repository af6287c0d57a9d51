/*
 * Holds push registrations; addPushInfo first drops entries of the same type, whatever their
 * token.
 */
package com.samsung.scsp.framework.core.identity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the cloud SDK's list of push registrations, read from and written to JSON. */
public class PushInfoList {
    public final List<PushInfo> pushInfos = new ArrayList<>();

    public static void addFromJson(List list, Gson converter, JsonElement json) {
        list.add(converter.fromJson(json, PushInfo.class));
    }

    public static void addPushInfo(PushInfoList list, PushInfo pushInfo) {
        list.pushInfos.removeIf(p -> PushInfoManager.isSamePushInfo(pushInfo, p));
        list.pushInfos.add(pushInfo);
    }

    public static void addPushInfoToJson(JsonArray array, PushInfo pushInfo) {
        JsonObject object = new JsonObject();
        object.addProperty("type", pushInfo.type);
        object.addProperty("id", pushInfo.id);
        array.add(object);
    }
}
