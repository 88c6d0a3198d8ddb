package androidx.appcompat.widget;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for a holder of a weak-identity map: m the map, n the queue of its cleared keys. */
public final class m_2 {
    public final ConcurrentHashMap<Object, Object> m = new ConcurrentHashMap<>(16, 0.75f, 10);
    public final ReferenceQueue<Object> n = new ReferenceQueue<>();

    /** kind is a tag of the holder's use. */
    public m_2(int kind) {
    }
}
