/*
 * Binder stub registered under the update-service callback descriptor; the service calls back on
 * it, and subclasses receive the reply bundle in onRequestInfo.
 */
package playcore.bridge;

import android.os.Bundle;

import ipcstub.StubBase;

/**
 * The binder through which the update service answers a request.
 */
public abstract class AppUpdateCallback extends StubBase {

  protected AppUpdateCallback() {
    super("com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback", 0);
  }

  public abstract void onRequestInfo(Bundle bundle);
}
