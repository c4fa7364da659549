/*
 * Common contract for recording one throwable as suppressed by another.
 */
package app.codec;

abstract class SuppressStrategy {
  public abstract void addSuppressed(Throwable throwable, Throwable other);
}
