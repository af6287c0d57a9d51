/*
 * Worker task whose execute() hands its stored SppConnectionManager to
 * SppConnectionManager.startCore.
 */
package accessory.core;

import piano.WorkerTask;

public final class CoreStartTask extends WorkerTask {
    public final SppConnectionManager service;

    public CoreStartTask(SppConnectionManager sppConnectionManager) {
        this.service = sppConnectionManager;
    }

    @Override
    public final void execute() {
        SppConnectionManager.startCore(this.service);
    }
}
