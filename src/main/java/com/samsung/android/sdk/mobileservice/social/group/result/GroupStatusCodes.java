/*
 * Subclass of CommonStatusCodes that declares nothing, so it inherits everything unchanged.
 */
package com.samsung.android.sdk.mobileservice.social.group.result;

import com.samsung.android.sdk.mobileservice.common.result.CommonStatusCodes;

public class GroupStatusCodes extends CommonStatusCodes
{
}
