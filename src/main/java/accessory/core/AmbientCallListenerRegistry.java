package accessory.core;

import app.util.CommonUtils;

public final class AmbientCallListenerRegistry {
    public final CoreService2 coreService;
    public final AmbientCallNotiHandler listener;
    
    public AmbientCallListenerRegistry(CoreService2 service) {
        CommonUtils.checkParameterNotNull(service, "mCoreService");
        this.coreService = service;
        this.listener = new AmbientCallNotiHandler();
        service.addMessageListener(this.listener);
    }
}
