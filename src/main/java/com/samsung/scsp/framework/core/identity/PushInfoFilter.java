/*
 * Turns a PushInfoManager comparison against one fixed PushInfo into a Predicate usable wherever
 * java.util.function.Predicate is accepted.
 */
package com.samsung.scsp.framework.core.identity;

import java.util.function.Predicate;

public final class PushInfoFilter implements Predicate {
    public final PushInfo info;
    public final int type;

    public PushInfoFilter(PushInfo pushInfo, int i) {
        this.type = i;
        this.info = pushInfo;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.type;
        PushInfo pushInfo = this.info;
        // The stored info is always the first argument and the tested element the second; type 0
        // uses isSamePushInfo, any other value isOtherPushInfo.
        switch (i) {
            case 0:
                return PushInfoManager.isSamePushInfo(pushInfo, (PushInfo) obj);
            default:
                return PushInfoManager.isOtherPushInfo(pushInfo, (PushInfo) obj);
        }
    }
}
