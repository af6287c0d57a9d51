package app.update;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import log.FotaLog;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import request.RequestListener;

/**
 * Reads an XML answer of the update server: the status code it came with and its root element,
 * which the subclass reads; then tells the listener whether the answer was a success.
 * {@link #prepare} makes the XML parser ahead of the answer.
 */
public abstract class UpdateResponseHandler {
    public final RequestListener listener;
    public int statusCode;
    private DocumentBuilder builder;

    protected UpdateResponseHandler(RequestListener listener) {
        this.listener = listener;
    }

    public final void prepare() {
        try {
            builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        } catch (Exception e) {
            FotaLog.error("cannot make the XML parser: " + e);
        }
    }

    public abstract void readElement(Element element);

    public abstract boolean isSuccess();

    public final void handleResponse(int statusCode, InputStream body) {
        this.statusCode = statusCode;
        if (builder == null) {
            prepare();
        }
        try {
            Document document = builder.parse(body);
            document.getDocumentElement().normalize();
            readElement(document.getDocumentElement());
        } catch (Exception e) {
            FotaLog.error("cannot read the answer: " + e);
        }
        if (listener != null) {
            listener.onResponse(isSuccess(), statusCode);
        }
    }
}
