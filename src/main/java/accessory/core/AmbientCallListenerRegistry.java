/*
 * Creates one call-notification handler and subscribes it to the given core service, so incoming
 * messages reach it as soon as construction finishes.
 */
package accessory.core;

import kotlin.jvm.internal.Intrinsics;

public final class AmbientCallListenerRegistry {
    public final CoreService2 coreService;
    public final AmbientCallNotiHandler listener;
    
    public AmbientCallListenerRegistry(CoreService2 service) {
        Intrinsics.checkNotNullParameter(service, "mCoreService");
        this.coreService = service;
        this.listener = new AmbientCallNotiHandler();
        service.addMessageListener(this.listener);
    }
}
