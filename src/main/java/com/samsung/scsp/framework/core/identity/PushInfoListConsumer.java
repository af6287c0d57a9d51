/*
 * Adapts two PushInfoList add helpers into a Consumer of PushInfo elements, sending each accepted
 * element into the stored target.
 */
package com.samsung.scsp.framework.core.identity;

import com.google.gson.JsonArray;

import java.util.function.Consumer;

public final class PushInfoListConsumer implements Consumer {
    public final Object target;
    public final int type;

    public PushInfoListConsumer(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        // Type 0 needs a PushInfoList target and calls addPushInfo; any other type needs a
        // JsonArray target and passes both to addPushInfoToJson.
        switch (i) {
            case 0:
                PushInfoList.addPushInfo((PushInfoList) obj2, (PushInfo) obj);
                return;
            default:
                PushInfoList.addPushInfoToJson((JsonArray) obj2, (PushInfo) obj);
                return;
        }
    }
}
