/*
 * Class that declares no members beyond the default constructor.
 */
package com.samsung.android.sdk.mobileservice.common.result;

public class CommonStatusCodes {
}
