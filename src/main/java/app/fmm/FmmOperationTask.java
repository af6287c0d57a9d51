/*
 * Runs one Find My Mobile operation named by a string: run matches the name exactly and
 * case-sensitively, builds the model for it with an earbuds address, and sends it with the stored
 * context. Each run sends at most one model, and nothing is kept between runs.
 */
package app.fmm;

import android.content.Context;
import android.util.Log;

import app.fmm.model.ConnectionModel;
import app.fmm.model.RemoveModel;
import app.fmm.model.RingStatusModel;
import app.fmm.model.StatusChangeModel;
import com.samsung.accessory.obsato.Application;
import util.DeviceUtil;

/**
 * Sends one Find My Mobile operation (REMOVE, STATUS_CHANGE, CONNECTION or RINGSTATUS) about the
 * earbuds (app.receiver.TaskRunnable's kind 22).
 */
public final class FmmOperationTask implements Runnable {
    /**
     * Operation name, compared case-sensitively in run, so "remove" in lower case sends nothing.
     */
    public final String target;
    /**
     * Context that each model's send receives.
     */
    public final Context arg;

    public FmmOperationTask(String target, Context arg) {
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        String operation = (String) target;
        Context context = (Context) arg;
        // A null or unrecognised operation sends nothing. REMOVE uses the saved address,
        // while the other operations use the address in the current earbuds state.
        if (operation != null) {
            // A switch on a String compares with equals, and would throw on null without the check
            // above.
            switch (operation) {
                case "REMOVE": {
                    Log.i("Piano_FmmManager", "FMM Operation : REMOVE");
                    String address = DeviceUtil.savedAddress();
                    new RemoveModel(address).send(context);
                    break;
                }
                case "STATUS_CHANGE": {
                    Log.i("Piano_FmmManager", "FMM Operation : STATUS_CHANGE");
                    String address = Application.coreService.earbudsState.address;
                    new StatusChangeModel(address).send(context);
                    break;
                }
                case "CONNECTION": {
                    // The connection flag is read once, so the log and the model carry the same
                    // value.
                    boolean connected = Application.coreService.isConnected();
                    Log.i("Piano_FmmManager", "FMM Operation : CONNECTION : " + connected);
                    String address = Application.coreService.earbudsState.address;
                    new ConnectionModel(address, connected).send(context);
                    break;
                }
                case "RINGSTATUS": {
                    // The log says RING_STATUS while the operation string is RINGSTATUS, so a log
                    // search needs the underscore.
                    Log.i("Piano_FmmManager", "FMM Operation : RING_STATUS");
                    String address = Application.coreService.earbudsState.address;
                    new RingStatusModel(address).send(context);
                    break;
                }
                default:
                    break;
            }
        }
    }
}
