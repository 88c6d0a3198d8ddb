/*
 * Binder proxy that sends each extraction callback as its own transaction, with code 2 for status,
 * 3 for started and 4 for complete. Each call writes its bundles into a fresh parcel in argument
 * order.
 */
package playcore.bridge;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import ipc.ProxyBase;

/**
 * Proxy class for an existing {@link AssetPackExtractionCallback}.
 */
public final class AssetPackExtractionCallbackProxy extends ProxyBase implements AssetPackExtractionCallback {

  public AssetPackExtractionCallbackProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback", 3);
  }


  @Override
  public final void onExtractionStatus(Bundle bundleExtra, Bundle bundleExtra2) {
    Parcel data = obtainParcel();
    // Both bundles are written in argument order, so the receiver must read the info bundle first
    // and the pack bundle second.
    ParcelUtils.writeBundle(data, bundleExtra);
    ParcelUtils.writeBundle(data, bundleExtra2);
    sendTransaction(2, data);
  }


  @Override
  public final void onExtractionStarted(Bundle bundleExtra) {
    Parcel data = obtainParcel();
    ParcelUtils.writeBundle(data, bundleExtra);
    // Each method uses its own transaction code, which tells the receiver how to decode the
    // parcel.
    sendTransaction(3, data);
  }


  @Override
  public final void onExtractionComplete(Bundle bundleExtra) {
    Parcel data = obtainParcel();
    ParcelUtils.writeBundle(data, bundleExtra);
    sendTransaction(4, data);
  }

}
