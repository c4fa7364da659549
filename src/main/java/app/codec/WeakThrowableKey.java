/*
 * Weak map key that matches on the identity of its throwable, so two distinct throwables never
 * share an entry.
 */
package app.codec;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class WeakThrowableKey extends WeakReference<Throwable> {
  private final int identityHash;

  public WeakThrowableKey(final Throwable throwable,
      final ReferenceQueue<Throwable> queue) {
    super(throwable, queue);
    // The hash is captured now because get() returns null after collection. Together with the this
    // == object check, this lets a dequeued key still be found and removed.
    identityHash = System.identityHashCode(throwable);
  }

  @Override
  public final boolean equals(final Object object) {
    if (object != null && object.getClass() == WeakThrowableKey.class) {
      if (this == object) {
        return true;
      }
      WeakThrowableKey other = (WeakThrowableKey) object;
      return identityHash == other.identityHash && get() == other.get();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return identityHash;
  }

}
