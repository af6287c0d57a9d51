/*
 * Class that declares no fields, constructors or methods.
 */
package com.samsung.android.sdk.mobileservice.common.result;

public class CommonResultStatus {
}
