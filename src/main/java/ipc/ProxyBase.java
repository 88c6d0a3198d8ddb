/*
 * Client side of a binder interface. A subclass gets a parcel already stamped with the interface
 * token from obtainParcel, writes its arguments, and passes the parcel to sendTransaction.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of a binder proxy: each call is a one-way transaction on the remote binder.
 */
public abstract class ProxyBase implements IInterface {

  private final IBinder remote;
  private final String descriptor;

  /**
   * kind tags the proxy's use.
   */
  protected ProxyBase(IBinder remote, String descriptor, int kind) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

  protected final Parcel obtainParcel() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  protected final void sendTransaction(int code, Parcel data) {
    try {
      // FLAG_ONEWAY returns without waiting for the remote side, and no reply parcel is used.
      remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
    } catch (RemoteException e) {
      throw e.rethrowAsRuntimeException();
    } finally {
      // The parcel is recycled in every case, so a caller must not touch it after this call.
      data.recycle();
    }
  }
}
