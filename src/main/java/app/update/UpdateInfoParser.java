/*
 * Handles an XML update response in a way chosen by kind. Kind 0 takes the first url and filename
 * elements and stores each non-empty one in the polling settings; any other kind only logs per
 * element. The constructor calls prepare for every kind except 1.
 */
package app.update;

import android.text.TextUtils;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import request.RequestListener;

import settings.UpdateSettings;

import common.CommonUtil;

import log.FotaLog;

/**
 * A {@link UpdateResponseHandler} that parses update information.
 */
public final class UpdateInfoParser extends UpdateResponseHandler {
    /**
     * 0 makes readElement update the polling settings, and 1 skips prepare in the constructor;
     * isSuccess does not depend on it.
     */
    public final int kind;

    /**
     * Creates a handler of the given kind.
     *
     * @param m    the listener passed to the base handler
     * @param kind the kind of handler; every kind except 1 is prepared right away
     */
    public UpdateInfoParser(RequestListener m, int kind) {
        super(m);
        this.kind = kind;
        switch (kind) {
            case 1:
                break;
            default:
                prepare();
                break;
        }
    }

    @Override
    public final void readElement(Element element) {
        switch (kind) {
            case 0:
                do {
                    NodeList nodeList = element.getElementsByTagName("url");
                    // A missing tag gives an empty string, which the checks below treat as keeping
                    // the stored value.
                    boolean hasValue = (nodeList != null) && (0 < nodeList.getLength());
                    String url = (hasValue) ? nodeList.item(0).getTextContent() : "";
                    nodeList = element.getElementsByTagName("filename");
                    hasValue = (nodeList != null) && (0 < nodeList.getLength());
                    String filename = (hasValue) ? nodeList.item(0).getTextContent() : "";
                    // The whole settings object is reloaded and saved back, so a response with
                    // only a url keeps the old file name.
                    UpdateSettings ps = CommonUtil.getPollingInfo();
                    if(!TextUtils.isEmpty(url)) {
                        ps.baseUrl = url;
                    }
                    if(!TextUtils.isEmpty(filename)) {
                        ps.fileName = filename;
                    }
                    // This runs even when neither value was non-empty, rewriting the unchanged
                    // settings.
                    CommonUtil.savePollingInfo(ps);
                } while(false);
                break;
            default:
                FotaLog.debug("do nothing");
                break;
        }
    }

    @Override
    public final boolean isSuccess() {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
        // Only status 200 counts as success; the switch above never changes the result.
        return this.statusCode == 200;
    }
}
