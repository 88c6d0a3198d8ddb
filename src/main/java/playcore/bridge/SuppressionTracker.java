/*
 * Records suppressed throwables per assigned throwable in a map keyed by weak identity references,
 * so an entry can be dropped once its assigned throwable is collected. Each call first removes
 * keys whose referents are gone, then finds or creates the list for the assigned throwable and
 * appends to it.
 */
package playcore.bridge;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

/**
 * Implementation of {@link SuppressionStrategy} that records suppressed exceptions in a map
 * keyed weakly by the exception they are assigned to.
 */
public final class SuppressionTracker extends SuppressionStrategy {

  public final ConcurrentWeakIdentityHashMap referenceMap = new ConcurrentWeakIdentityHashMap(14);


  @Override
  public final void addSuppressed(Throwable assigned, Throwable suppressed) {
    // Self suppression is checked before null, so passing null for both arguments throws
    // IllegalArgumentException rather than NullPointerException.
    if (suppressed == assigned) {
      throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
    }
    Objects.requireNonNull(suppressed, "The suppressed exception cannot be null.");
    ConcurrentWeakIdentityHashMap referenceMap = this.referenceMap;
    while (true) {
      // Drains the queue of cleared keys so that map entries for collected throwables are removed.
      Reference<?> weakKey = referenceMap.referenceQueue.poll();
      if (weakKey == null) {
        break;
      }
      referenceMap.map.remove(weakKey);
    }
    // This probe key has no queue, since only keys actually stored in the map need to be enqueued
    // when cleared.
    WeakKey lookupKey = new WeakKey(assigned, null);
    List<Throwable> exceptionList = referenceMap.map.get(lookupKey);
    if (exceptionList == null) {
      exceptionList = new Vector<>(2);
      List<Throwable> putIfAbsent =
          referenceMap.map.putIfAbsent(new WeakKey(assigned, referenceMap.referenceQueue), exceptionList);
      // If another thread stored a list first, that list is used instead, so no suppressed
      // exception is lost.
      if (putIfAbsent != null) {
        exceptionList = putIfAbsent;
      }
    }
    exceptionList.add(suppressed);
  }


}
