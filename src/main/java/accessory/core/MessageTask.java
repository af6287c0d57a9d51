package accessory.core;

import app.galteto.message.SppMessage;

/**
 * A core service listener that hands each received message on; kind 0 passes it to a
 * FotaTransferManagerModel's handler, with the message id as what.
 */
public final class MessageTask implements MessageListener {
    public final int kind;
    public final Object target;

    public MessageTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onMessage(SppMessage msg) {
        FotaTransferManagerModel model = (FotaTransferManagerModel) target;
        model.transferHandler.handler.obtainMessage(msg.type, msg).sendToTarget();
    }
}
