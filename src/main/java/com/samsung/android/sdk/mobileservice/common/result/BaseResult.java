/*
 * Generic marker interface that extends Result and declares no members.
 */
package com.samsung.android.sdk.mobileservice.common.result;

public interface BaseResult<T> extends Result {
}
