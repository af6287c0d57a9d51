package com.samsung.scsp.framework.core.identity;

import com.google.gson.JsonArray;

import java.util.Objects;

/** Stands in for the cloud SDK's push registration bookkeeping: compares entries and writes a list as JSON. */
public final class PushInfoManager {
    private PushInfoManager() {
    }

    /** The same push service (type), whatever its token. */
    public static boolean isSamePushInfo(PushInfo pushInfo, PushInfo other) {
        return Objects.equals(pushInfo.type, other.type);
    }

    public static boolean isOtherPushInfo(PushInfo pushInfo, PushInfo other) {
        return !isSamePushInfo(pushInfo, other);
    }

    public static Object supplyPushInfoList(PushInfoList list) {
        JsonArray array = new JsonArray();
        list.pushInfos.forEach(p -> PushInfoList.addPushInfoToJson(array, p));
        return array.toString();
    }
}
