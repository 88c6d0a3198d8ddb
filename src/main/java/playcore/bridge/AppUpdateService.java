package playcore.bridge;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Binder interface of the Play Store's update service.
 */
public interface AppUpdateService extends IInterface {

  /**
   * Sent as transaction 2; the service answers through the callback.
   */
  void requestUpdate(String packageName, Bundle bundle, AppUpdateCallback appUpdateCallback);
}
