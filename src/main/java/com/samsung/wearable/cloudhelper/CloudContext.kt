package com.samsung.wearable.cloudhelper

import android.annotation.SuppressLint
import android.content.Context

// 초기화 전에는 호출 불가
internal class CloudContext {
    companion object {
        // static 변수 정의
        @SuppressLint("StaticFieldLeak")
        private lateinit var context: Context

        // get 함수 정의
        fun get(): Context {
            // Reading before initialize() throws UninitializedPropertyAccessException, since
            // context is lateinit.
            return context
        }

        fun initialize(context: Context) {
            Companion.context = context
        }
    }

}
