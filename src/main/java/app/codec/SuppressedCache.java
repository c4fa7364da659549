/*
 * Maps each root throwable, held weakly and matched by identity, to a Vector of suppressed
 * throwables. Keys stored in the map are registered with the reference queue, so each lookup can
 * purge entries whose roots were collected.
 */
package app.codec;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

final class SuppressedCache {
  private final ConcurrentHashMap<WeakThrowableKey, List<Throwable>> map;
  private final ReferenceQueue<Throwable> referenceQueue;

  SuppressedCache() {
    map = new ConcurrentHashMap<>(16, 0.75F, 10);
    referenceQueue = new ReferenceQueue<>();
  }

  public final List<Throwable> getSuppressedList(final Throwable root, final boolean expunge) {
    // Drop entries whose throwables have been garbage collected.
    do {
      final Reference<? extends Throwable> reference;
      if ((reference = referenceQueue.poll()) == null){
        break;
      }
      map.remove(reference);
    } while (true);
    // This probe key needs no queue, because equality is by identity and it finds the stored key
    // for the same root.
    final WeakThrowableKey key = new WeakThrowableKey(root, null);
    List<Throwable> list = map.get(key);
    if (list != null) {
      return list;
    }
    final Vector<Throwable> vector = new Vector<Throwable>(2);
    // putIfAbsent settles a race between threads. If another thread stored a list first, that list
    // is returned and this vector is dropped.
    list = map.putIfAbsent(new WeakThrowableKey(root, referenceQueue), vector);
    if (list == null) {
      return vector;
    }
    return list;
  }
}
