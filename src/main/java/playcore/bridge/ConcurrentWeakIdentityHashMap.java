/*
 * Concurrent map from WeakKey to lists of throwables, plus the reference queue those keys register
 * with; a key enters the queue once its throwable is collected.
 */
package playcore.bridge;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/** A map keyed weakly by exceptions, and the queue of its keys whose exception was collected. */
public final class ConcurrentWeakIdentityHashMap {
    public final ConcurrentHashMap<WeakKey, List<Throwable>> map = new ConcurrentHashMap<>(16, 0.75f, 10);
    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

    /** kind is a tag of the map's use. */
    public ConcurrentWeakIdentityHashMap(int kind) {
    }
}
