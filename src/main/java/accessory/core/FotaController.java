/*
 * Operations a FOTA controller exposes: starting a transfer, background updates and their flag,
 * progress state and teardown.
 */
package accessory.core;

public interface FotaController {
  void destroy();

  boolean isBackgroundFota();

  boolean isInProgress();

  void runBackgroundUpdate();

  void setBackgroundFota(boolean enabled);

  void startFota(String deviceId);
}
