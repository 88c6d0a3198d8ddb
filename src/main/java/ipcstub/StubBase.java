/*
 * Service side of a binder interface. Incoming user calls are checked against the interface
 * descriptor and handed to dispatch, which subclasses override. System transaction codes go to
 * Binder.
 */
package ipcstub;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of a binder stub: checks the interface token of each call and hands it to dispatch.
 */
public abstract class StubBase extends Binder implements IInterface {

  /**
   * kind tags the stub's use; a null descriptor is attached later by the service.
   */
  protected StubBase(String descriptor, int kind) {
    if (descriptor != null) {
      attachInterface(this, descriptor);
    }
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes above LAST_CALL_TRANSACTION, such as INTERFACE_TRANSACTION, are left to Binder's own
    // handling.
    if (code > LAST_CALL_TRANSACTION) {
      return super.onTransact(code, data, reply, flags);
    }
    // enforceInterface throws SecurityException when the caller's token doesn't match the
    // descriptor.
    data.enforceInterface(getInterfaceDescriptor());
    return dispatch(code, data);
  }

  protected boolean dispatch(int code, Parcel data) throws RemoteException {
    return false;
  }
}
