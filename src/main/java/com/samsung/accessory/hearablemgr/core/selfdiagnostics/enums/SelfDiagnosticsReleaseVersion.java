/*
 * Names the two self-diagnostics release lines that the touch test handling distinguishes.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.enums;

public enum SelfDiagnosticsReleaseVersion {
    ZENITH_FIRST_MR(9),
    ZENITH_SECOND_MR(12);

    SelfDiagnosticsReleaseVersion(int i) {
    }
}
