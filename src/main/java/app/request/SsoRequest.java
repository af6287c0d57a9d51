/*
 * Replaces all headers on a request with a fixed set, then executes it. Mode 0 also adds an
 * Authorization header signed with the registration key and value and the server time cached by
 * the base class. Every other mode sends the same headers unsigned.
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

public final class SsoRequest extends BaseRequest {
    /**
     * Chooses the header set in sendRequest: only 0 adds the signature, and any other value falls
     * to the unsigned branch.
     */
    public final int mode; // 0: auth


    public SsoRequest(Context context, int mode) {
        super(context);

        this.mode = mode;
    }

    @Override
    public HttpResponse sendRequest(HttpRequest request) {
        HashMap<String, String> headers = new HashMap<>();

        switch (mode) {
            case 0: // auth
            // Reads the time cached by sendWithServerTime, so calling sendRequest directly can
            // sign with 0 when nothing has been cached yet.
            String oAuthHeader = PianoUtil.buildOAuthHeader(
                    NativeUtil.getRegiKey(), NativeUtil.getRegiValue(),
                    (String) request.method, (String) request.url, (String) request.body,
                    CommonUtil.getServerTime(context));


            headers.put("User-Agent", "Device-Android");
            headers.put("Accept", "*, */*");
            headers.put("Accept-Encoding", "identity");
            headers.put("Content-Type", "text/xml");
            headers.put("Connection", "keep-alive");
            headers.put("x-osp-version", "v1");

            // An empty signature leaves out Authorization entirely rather than sending an empty
            // value.
            if (!TextUtils.isEmpty(oAuthHeader))
                headers.put("Authorization", oAuthHeader);

                ((Map) request.headers).clear();         // 기존 헤더 제거
                ((Map) request.headers).putAll(headers); // request 객체의 헤더 설정

            return AgeUtils.execute(request);

            default:        // etc
                headers.put("User-Agent", "Device-Android");
                headers.put("Accept", "*, */*");
                headers.put("Accept-Encoding", "identity");
                headers.put("Content-Type", "text/xml");
                headers.put("Connection", "keep-alive");
                headers.put("x-osp-version", "v1");

                ((Map) request.headers).clear();         // 기존 헤더 제거
                ((Map) request.headers).putAll(headers); // request 객체의 헤더 설정

                return AgeUtils.execute(request);
        }
    }
}
