/*
 * Records each suppressed throwable on the root through the platform's Throwable.addSuppressed.
 */
package app.codec;

final class JavaSuppressStrategy extends SuppressStrategy {

  @Override
  public final void addSuppressed(final Throwable root, final Throwable other) {
    root.addSuppressed(other);
  }
}
