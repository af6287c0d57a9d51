/*
 * Sends HTTP requests that are signed with a cached server time, fetching that time first when
 * needed. sendWithServerTime treats a cached value of 0 as no time: it asks a time endpoint, reads
 * currentServerTime from the XML reply and saves it. It then passes the request to the subclass's
 * sendRequest. A non-200 reply with error code SSO_8005 resets the cache to 0, so the next call
 * fetches the time again.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.fotaprovider.util.NativeUtil;

import java.util.HashMap;
import java.util.Map;

import app.piano.PianoUtil;

import app.core.HttpRequest;

import common.CommonUtil;

import app.http.AgeUtils;

import app.network.HttpResponse;

import log.FotaLog;

public abstract class BaseRequest extends AgeUtils {
    public final Context context;

    public BaseRequest(Context context) {
        this.context = context;
    }

    /**
     * 자식 클래스에서 각각 구현해야 하는 실제 요청 처리 메서드
     */
    public abstract HttpResponse sendRequest(HttpRequest request);

    /**
     * 전처리: 서버 시간 수신 + 예외 처리 + 후처리
     */
    public final HttpResponse sendWithServerTime(HttpRequest request) {
        final long savedTime = CommonUtil.getServerTime(context);
        if (savedTime == 0) {
            HttpRequest timeRequest = new HttpRequest(
                    CommonUtil.isChinaSalesCode() ?
                            "https://sso-cn.example/security/sso/initialize/time" :
                            "https://fota-api.example/auth/time", "GET");

            // The time request is signed with the device clock in seconds, because no server time
            // is known yet.
            String oAuthHeader = PianoUtil.buildOAuthHeader(
                    NativeUtil.getTimeKey(), NativeUtil.getTimeValue(),
                    (String) timeRequest.method, (String) timeRequest.url, (String) timeRequest.body,
                    System.currentTimeMillis() / 1000);

            HashMap<String, String> headers = new HashMap<>();
            headers.put("User-Agent", "Device-Android");
            headers.put("Accept", "*, */*");
            headers.put("Accept-Encoding", "identity");
            headers.put("Content-Type", "text/xml");
            headers.put("Connection", "keep-alive");
            headers.put("x-osp-version", "v1");

            if (!TextUtils.isEmpty(oAuthHeader))
                headers.put("Authorization", oAuthHeader);

            ((Map) timeRequest.headers).clear();
            ((Map) timeRequest.headers).putAll(headers);

            HttpResponse response = AgeUtils.execute(timeRequest);
            if (response != null && 200 == response.statusCode) {
                try {
                    FotaLog.info("success to get time");

                    // Long.valueOf throws on a missing or non-numeric node. The catch logs it and
                    // nothing is saved, so the next call tries again.
                    long time = Long.valueOf(CommonUtil.evaluateXPath((String) response.body, "initializeResult/currentServerTime"));
                    FotaLog.verbose("<initializeResult><currentServerTime>" + time
                            + "</currentServerTime></initializeResult>");
                    CommonUtil.saveServerTime(context, time);

                } catch (Exception e) {
                    FotaLog.exception(e);
                }
            } else {
                // The main request is still sent below, so a subclass that reads the cached time
                // gets 0.
                FotaLog.error("fail to receive time");
            }
        }

        try {
            HttpResponse response = sendRequest(request);
            // The failing response is still returned unchanged; only the next call fetches a new
            // time.
            if ((200 != response.statusCode) && "SSO_8005".equals((String) response.errorCode)) {
                CommonUtil.saveServerTime(context, 0);
            }

            return response;

        } catch (Exception e) {
            FotaLog.exception(e);
        }

        // Reached when sendRequest throws or returns null, because reading a null response's
        // status code throws.
        return null;
    }
}
