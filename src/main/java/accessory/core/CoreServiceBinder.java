/*
 * Binder that hands bound clients the MainService instance it was created with.
 */
package accessory.core;

import android.os.Binder;

import com.samsung.accessory.obsato.core.service.MainService;

public final class CoreServiceBinder extends Binder {
  public CoreServiceBinder(MainService service) {
    this.mService = service;
  }

  public final MainService mService;
}
