/*
 * IOException subtype that carries only a detail message.
 */
package playcore.bridge;

import java.io.IOException;

public final class AssetPackException extends IOException {

  public AssetPackException(String detailMessage) {
    super(detailMessage);
  }
}
