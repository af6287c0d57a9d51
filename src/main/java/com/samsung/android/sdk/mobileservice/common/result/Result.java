/*
 * Marker interface with no methods, shared by BaseResult, BooleanResult, IntResult, StringResult
 * and PlaceResult.
 */
package com.samsung.android.sdk.mobileservice.common.result;

public interface Result {
}
