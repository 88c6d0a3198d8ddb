/*
 * Binder proxy that sends requestUpdate to a remote update service as transaction 2.
 */
package playcore.bridge;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import ipc.ProxyBase;

/**
 * Proxy class for an existing  {@link AppUpdateService}.
 */
public final class AppUpdateServiceProxy extends ProxyBase implements AppUpdateService {


  public AppUpdateServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.play.core.appupdate.protocol.IAppUpdateService", 3);
  }


  @Override
  public final void requestUpdate(String packageName, Bundle bundle, AppUpdateCallback appUpdateCallback) {
    // Package name, bundle and callback binder are written in that order, and the receiving side
    // must read them back in the same order.
    Parcel data = obtainParcel();
    data.writeString(packageName);
    ParcelUtils.writeBundle(data, bundle);
    // The callback must itself be an IBinder, or this cast fails.
    data.writeStrongBinder((IBinder) appUpdateCallback);
    sendTransaction(2, data);
  }

}
