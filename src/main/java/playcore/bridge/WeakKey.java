/*
 * Weak key for identity-based maps of throwables; the hash is the referent's identity hash, fixed
 * at construction.
 */
package playcore.bridge;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak reference to a throwable, equal to another by the identity of their referents.
 */
public final class WeakKey extends WeakReference<Throwable> {

  private final int hash;

  public WeakKey(Throwable referent, ReferenceQueue<Throwable> queue) {
    super(referent, queue);
    hash = System.identityHashCode(referent);
  }

  @Override
  public int hashCode() {
    return hash;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof WeakKey)) {
      return false;
    }
    // Once the referent is collected, a key equals only itself, so the same object taken from the
    // queue can still remove its own entry.
    Throwable referent = get();
    return referent != null && referent == ((WeakKey) other).get();
  }
}
