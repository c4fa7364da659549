/*
 * Holds a provider that may be supplied later: until setDelegate runs, get goes to a no-op
 * provider that returns null, and whenAvailable callbacks are chained into one handler.
 * setDelegate installs the real provider once and then fires that chained handler outside the
 * lock. Any whenAvailable call made after that receives the provider directly.
 */
package app.di;

import com.google.firebase.inject.Provider;
import com.google.firebase.inject.Deferred;

class DelegateProvider<T> implements Provider<T>, Deferred<T> {

  /**
   * Shared sentinels whose identity, not behaviour, marks the unset state.
   */
  private static final DeferredHandler<Object> noopHandler = p -> {
  };
  private static final Provider<Object> noopProvider = () -> null;

  private volatile Provider<T> provider;
  private DeferredHandler<T> handler;

  private DelegateProvider(DeferredHandler<T> handler, Provider<T> provider) {
    this.handler = handler;
    this.provider = provider;
  }

  @SuppressWarnings({"unchecked", "CodeBlock2Expr"})
  static <T> DelegateProvider<T> create() {
    return new DelegateProvider<>((DeferredHandler<T>) noopHandler,
        (Provider<T>) noopProvider);
  }

  static <T> DelegateProvider<T> ofProvider(Provider<T> provider) {
    // Delegate is already set: whenAvailable calls back at once and setDelegate always throws.
    return new DelegateProvider<>(null, provider);
  }

  @Override
  public void whenAvailable(DeferredHandler<T> callback) {
    @SuppressWarnings("unchecked")
    Provider<T> noop = (Provider<T>) noopProvider;

    // A single volatile read first, so the already-set case skips the lock.
    Provider<T> provider = this.provider;
    if (provider != noop) {
      callback.handle(provider);
    } else {
      synchronized (this) {
        if (this.provider != noop) {
          provider = this.provider;
        } else {
          provider = null;

          DeferredHandler<T> oldHandler = handler;
          // Each new callback wraps the previous handler, so setDelegate runs them in registration
          // order.
          handler = p -> {
            oldHandler.handle(p);
            callback.handle(p);
          };
        }
      }

      // outside synchronization
      if (provider != null) {
        callback.handle(provider);
      }
    }
  }

  @Override
  public T get() {
    return provider.get();
  }

  void setDelegate(Provider<T> provider) {
    if (this.provider != noopProvider) {
      throw new IllegalStateException("provide() can be called only once.");
    }

    DeferredHandler<T> oldHandler;
    synchronized (this) {
      // The handler is swapped under the same lock whenAvailable uses, so no callback can be
      // chained after the swap and lost.
      oldHandler = handler;
      handler = null;

      this.provider = provider;
    }

    // outside synchronization
    oldHandler.handle(provider);
  }
}
