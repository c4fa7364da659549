/*
 * A suppression strategy that discards every suppressed throwable and records nothing.
 */
package app.codec;

final class NoOpSuppressStrategy extends SuppressStrategy {

  @Override
  public final void addSuppressed(final Throwable root, final Throwable cause) {
    // no operation
  }

}
