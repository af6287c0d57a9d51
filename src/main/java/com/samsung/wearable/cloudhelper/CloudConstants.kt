package com.samsung.wearable.cloudhelper

// cloudhelper 모듈에서 쓰이는 상수를 저장
internal object CloudConstants {

    /**
     * Bundle key for the HTTP/2 flag passed to AccessManager.initialize.
     */
    const val USE_HTTP2 = "use_http2"
}
