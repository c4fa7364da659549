/*
 * Records suppressed throwables outside the Throwable itself, in a SuppressedCache list kept per
 * root. A throwable suppressing itself is rejected.
 */
package app.codec;

final class ReuseSuppressStrategy extends SuppressStrategy {
  private final SuppressedCache cache;

  ReuseSuppressStrategy() {
    cache = new SuppressedCache();
  }

  @Override
  public final void addSuppressed(final Throwable root, final Throwable cause) {
    if (cause == root) {
      throw new IllegalArgumentException("Self suppression is not allowed.", cause);
    }
    cache.getSuppressedList(root, true).add(cause);
  }

}
