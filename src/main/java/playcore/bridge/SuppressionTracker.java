package playcore.bridge;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implementation of {@link SuppressionStrategy} that records suppressed exceptions in a map
 * keyed weakly by the exception they are assigned to.
 */
public final class SuppressionTracker extends SuppressionStrategy {

  public final androidx.appcompat.widget.m_2 referenceMap = new androidx.appcompat.widget.m_2(14);


  @Override
  public final void addSuppressed(Throwable assigned, Throwable suppressed) {
    // Checked before the null check, so identical null arguments give IllegalArgumentException.
    if (suppressed == assigned) {
      throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
    }
    Objects.requireNonNull(suppressed, "The suppressed exception cannot be null.");
    androidx.appcompat.widget.m_2 referenceMap = this.referenceMap;
    // Drains the queue before each insertion, removing entries whose exception was collected so
    // the map does not grow.
    while (true) {
      Reference<?> weakKey = ((ReferenceQueue) referenceMap.n).poll();
      if (weakKey == null) {
        break;
      }
      ((ConcurrentHashMap) referenceMap.m).remove(weakKey);
    }
    // This lookup key carries no queue; only the key stored by putIfAbsent is built with one.
    WeakKey orDefault = new WeakKey(assigned, null);
    List<Throwable> exceptionList = (List<Throwable>) ((ConcurrentHashMap) referenceMap.m).get(orDefault);
    if (exceptionList == null) {
      // Vector keeps concurrent adds to one list synchronized.
      exceptionList = new Vector<>(2);
      List<Throwable> putIfAbsent =
          (List<Throwable>) ((ConcurrentHashMap) referenceMap.m)
              .putIfAbsent(new WeakKey(assigned, (ReferenceQueue) referenceMap.n), exceptionList);
      // Another thread inserted a list first; that list is used so no suppressed exception is
      // lost.
      if (putIfAbsent != null) {
        exceptionList = putIfAbsent;
      }
    }
    exceptionList.add(suppressed);
  }


}
