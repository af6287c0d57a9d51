/*
 * Result implementation that declares no members.
 */
package com.samsung.android.sdk.mobileservice.common.result;

public class StringResult implements Result {
}
