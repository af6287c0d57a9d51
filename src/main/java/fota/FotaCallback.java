/*
 * Declares two no-argument callbacks, one for a firmware check and one for firmware readiness.
 */
package fota;

public interface FotaCallback {
    void onFirmwareCheck();

    void onFirmwareReady();
}
