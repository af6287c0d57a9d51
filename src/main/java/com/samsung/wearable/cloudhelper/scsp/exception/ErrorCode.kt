/*
 * Holds the code reported to callbacks when a request fails with an exception that is not an
 * ScspException.
 */
package com.samsung.wearable.cloudhelper.scsp.exception

import com.samsung.scsp.framework.core.ScspException

object ErrorCode : ScspException.Code {
    const val JAVA_EXCEPTION = -1
}
