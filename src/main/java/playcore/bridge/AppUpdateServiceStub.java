package playcore.bridge;

import android.os.Parcel;

import ipcstub.StubBase;

/**
 * An abstract stub for a  {@link AppUpdateService}.
 */
public abstract class AppUpdateServiceStub extends StubBase implements AppUpdateService {

  public static final int VERSION = 0;
  /**
   * Abstract, so subclasses must implement the AppUpdateService methods.
   */
  protected AppUpdateServiceStub() {
    super(null, 0);
  }

  /**
   * Transaction 2 is requestUpdate. The callback binder is taken as it is, so the caller must be
   * in this process.
   */
  @Override
  protected final boolean dispatch(int code, Parcel data) {
    if (code != 2) {
      return false;
    }
    requestUpdate(data.readString(), ParcelUtils.readBundle(data), (AppUpdateCallback) data.readStrongBinder());
    return true;
  }
}
