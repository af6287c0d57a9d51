package app.selloff;

import org.json.JSONObject;

import app.core.HttpRequest;
import app.http.AgeUtils;
import app.network.HttpResponse;
import logging.AppLog;

/**
 * Posts the device's JSON report to serverUrl with the app's id and secret as headers, through
 * the app's server client (which sends only when a server is set). A server error (5xx) asks for
 * a retry; no answer at all counts as a failure, so nothing is stored as sent.
 */
public final class SellOutRequestImpl implements SellOutRequest
{
    private static final String TAG = "Piano_SOAgentServiceUtil";
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_FATAL_ERROR = 2;
    private static final int CODE_TEMPORARY_ERROR_NEED_RETRY = 3;

    public final String serverUrl;
    public final String appId;
    public final String appSecret;
    public final JSONObject body;

    public SellOutRequestImpl(String serverUrl, String appId, String appSecret, JSONObject body)
    {
        this.serverUrl = serverUrl;
        this.appId = appId;
        this.appSecret = appSecret;
        this.body = body;
    }

    @Override
    public int send()
    {
        HttpRequest request = new HttpRequest(serverUrl, "POST");
        request.body = body.toString();
        request.headers.put("Content-Type", "application/json; charset=utf-8");
        request.headers.put("appId", appId);
        request.headers.put("appSecret", appSecret);
        HttpResponse response = AgeUtils.execute(request);
        if (response == null)
        {
            AppLog.info(TAG, "send() : no response");
            return CODE_FATAL_ERROR;
        }
        AppLog.info(TAG, "send() : " + response.statusCode);
        if (response.statusCode >= 200 && response.statusCode < 300)
        {
            return CODE_SUCCESS;
        }
        return response.statusCode >= 500 ? CODE_TEMPORARY_ERROR_NEED_RETRY : CODE_FATAL_ERROR;
    }
}
