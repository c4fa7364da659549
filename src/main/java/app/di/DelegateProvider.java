package app.di;

import com.google.firebase.inject.Provider;
import com.google.firebase.inject.Deferred;

/**
 * Forwards get() to a delegate installed once by setDelegate; listeners added earlier wait for it,
 * later ones are called at once.
 */
class DelegateProvider<T> implements Provider<T>, Deferred<T> {

  private static final DeferredHandler<Object> noopFactory = p -> {
  };
  private static final Provider<Object> noopProvider = () -> null;

  private volatile Provider<T> provider;
  private DeferredHandler<T> factory;

  private DelegateProvider(DeferredHandler<T> factory, Provider<T> provider) {
    this.factory = factory;
    this.provider = provider;
  }

  @SuppressWarnings({"unchecked", "CodeBlock2Expr"})
  static <T> DelegateProvider<T> create() {
    return new DelegateProvider<>((DeferredHandler<T>) noopFactory,
        (Provider<T>) noopProvider);
  }

  static <T> DelegateProvider<T> ofProvider(Provider<T> provider) {
    // Delegate is already set: whenAvailable calls back at once and setDelegate always throws.
    return new DelegateProvider<>(null, provider);
  }

  @Override
  public void whenAvailable(DeferredHandler<T> callback) {
    @SuppressWarnings("unchecked")
    Provider<T> generated = (Provider<T>) noopProvider;

    Provider<T> provider = this.provider;
    // noopProvider, compared by identity, marks that no delegate is set yet.
    if (provider != generated) {
      callback.handle(provider);
    } else {
      synchronized (this) {
        if (this.provider != generated) {
          provider = this.provider;
        } else {
          provider = null;

          DeferredHandler<T> oldFactory = factory;
          // Chains onto earlier listeners, so setDelegate notifies them in registration order.
          factory = p -> {
            oldFactory.handle(p);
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

    DeferredHandler<T> oldFactory;
    synchronized (this) {
      oldFactory = factory;
      factory = null;

      this.provider = provider;
    }

    // outside synchronization
    oldFactory.handle(provider);
  }
}
