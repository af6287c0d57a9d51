package app.update;

import request.RequestListener;

/**
 * A request to the update server: the handler that reads its answer, the URL it goes to, its
 * method index and its body (null for none).
 */
public abstract class UpdateServerRequest {
    public abstract UpdateResponseHandler createHandler(RequestListener listener);

    public abstract String getName2();

    public abstract int getCurrentIndex();

    public abstract String getSubtitle();
}
