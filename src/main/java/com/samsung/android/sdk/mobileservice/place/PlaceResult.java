/*
 * Generic Result implementation that declares no members.
 */
package com.samsung.android.sdk.mobileservice.place;

import com.samsung.android.sdk.mobileservice.common.result.Result;

public class PlaceResult<T> implements Result {
}
