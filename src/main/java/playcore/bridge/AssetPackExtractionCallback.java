package playcore.bridge;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Binder callback interface for asset pack extraction.
 */
public interface AssetPackExtractionCallback extends IInterface {

  /**
   * Sent as transaction 2, with both bundles in order.
   */
  void onExtractionStatus(Bundle infoBundle, Bundle packBundle);

  void onExtractionStarted(Bundle infoBundle);

  void onExtractionComplete(Bundle infoBundle);

}
