/*
 * Null-aware bundle parceling: readBundle must read at the same point where writeBundle wrote,
 * because the int flag (0 for null) comes before the bundle.
 */
package playcore.bridge;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Writes and reads bundles that may be null: a flag, then the bundle.
 */
public final class ParcelUtils {

  public static void writeBundle(Parcel parcel, Bundle bundle) {
    if (bundle == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      bundle.writeToParcel(parcel, 0);
    }
  }

  public static Bundle readBundle(Parcel parcel) {
    return parcel.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(parcel);
  }
}
