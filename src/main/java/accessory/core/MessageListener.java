/*
 * Callback interface through which an SppMessage is delivered to onMessage.
 */
package accessory.core;

import app.galteto.message.SppMessage;

public interface MessageListener {
    void onMessage(SppMessage msg);
}
