/*
 * Builds the URL used to poll the update server and supplies the handler for its response.
 * getName2 rereads the stored polling settings on every call, so a base URL or file name saved by
 * an UpdateInfoParser of kind 0 shows up in the next URL built here.
 */
package app.update;

import net.PathInfo;

import request.RequestListener;

import settings.UpdateSettings;

import common.CommonUtil;

import log.FotaLog;

public final class PollingUpdateChecker extends UpdateServerRequest {

    private final String serviceName;

    public PollingUpdateChecker(String serviceName) {
        this.serviceName = serviceName;
    }

    @Override
    public final UpdateResponseHandler createHandler(RequestListener m) {
        // Kind 1 skips prepare in the parser's constructor, and its readElement only logs.
        return new UpdateInfoParser(m, 1);
    }

    @Override
    public final String getName2() {
        FotaLog.debug("[UpdateChecker] called by " + serviceName);
        UpdateSettings ps = CommonUtil.getPollingInfo();
        PathInfo pathInfo = new PathInfo(12);
        // With base B, root R, sub S, file F and service V, this yields B + R/S/F?svc=V; the
        // service name is concatenated without encoding.
        String url = ps.baseUrl + pathInfo.getRootPath() + "/" + pathInfo.getSubPath() + "/" + ps.fileName + "?svc=" + serviceName;
        FotaLog.debug("[UpdateChecker] PollingInfo URL: " + url);
        return url;
    }

    @Override
    public final int getCurrentIndex() {
        return 2;
    }

    @Override
    public final String getSubtitle() {
        return null;
    }
}
