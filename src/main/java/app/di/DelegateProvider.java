package app.di;

import inject.ExecutorProvider;
import inject.ProviderListenable;

/**
 * Forwards get() to a delegate installed once by setDelegate; listeners added earlier wait for it,
 * later ones are called at once.
 */
class DelegateProvider<T> implements ExecutorProvider<T>, ProviderListenable<T> {

  private static final Listener<Object> noopFactory = p -> {
  };
  private static final ExecutorProvider<Object> noopProvider = () -> null;

  private volatile ExecutorProvider<T> provider;
  private Listener<T> factory;

  private DelegateProvider(Listener<T> factory, ExecutorProvider<T> provider) {
    this.factory = factory;
    this.provider = provider;
  }

  @SuppressWarnings({"unchecked", "CodeBlock2Expr"})
  static <T> DelegateProvider<T> create() {
    return new DelegateProvider<>((Listener<T>) noopFactory,
        (ExecutorProvider<T>) noopProvider);
  }

  static <T> DelegateProvider<T> ofProvider(ExecutorProvider<T> provider) {
    // Delegate is already set: addListener calls back at once and setDelegate always throws.
    return new DelegateProvider<>(null, provider);
  }

  @Override
  public void addListener(Listener<T> callback) {
    @SuppressWarnings("unchecked")
    ExecutorProvider<T> generated = (ExecutorProvider<T>) noopProvider;

    ExecutorProvider<T> provider = this.provider;
    // noopProvider, compared by identity, marks that no delegate is set yet.
    if (provider != generated) {
      callback.onProvided(provider);
    } else {
      synchronized (this) {
        if (this.provider != generated) {
          provider = this.provider;
        } else {
          provider = null;

          Listener<T> oldFactory = factory;
          // Chains onto earlier listeners, so setDelegate notifies them in registration order.
          factory = p -> {
            oldFactory.onProvided(p);
            callback.onProvided(p);
          };
        }
      }

      // outside synchronization
      if (provider != null) {
        callback.onProvided(provider);
      }
    }
  }

  @Override
  public T get() {
    return provider.get();
  }

  void setDelegate(ExecutorProvider<T> provider) {
    if (this.provider != noopProvider) {
      throw new IllegalStateException("provide() can be called only once.");
    }

    Listener<T> oldFactory;
    synchronized (this) {
      oldFactory = factory;
      factory = null;

      this.provider = provider;
    }

    // outside synchronization
    oldFactory.onProvided(provider);
  }
}
