/*
 * Collects element providers and resolves them lazily: the first get creates the value set, calls
 * each pending provider once and then drops the pending set. After that, addProvider resolves a
 * new provider at once into the value set; before that, it is queued. Because values are kept in a
 * set, providers yielding equal values add one element.
 */
package app.di;

import com.google.firebase.inject.Provider;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class SetProvider<T> implements Provider<Set<T>> {

  private volatile Set<T> values;
  private volatile Set<Provider<T>> providers;

  SetProvider(Collection<Provider<T>> providers) {
    this.values = null;
    this.providers = Collections.newSetFromMap(new ConcurrentHashMap<>());
    this.providers.addAll(providers);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  static SetProvider<?> create(Collection<Provider<?>> providers) {
    return new SetProvider<>((Set) providers);
  }

  private synchronized void resolveAll() {
    for (Provider<T> provider : providers) {
      values.add(provider.get());
    }

    providers = null;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  synchronized void addProvider(Provider<T> provider) {
    Set targetSet;
    Object targetValue;
    if (values == null) {
      targetSet = providers;
      targetValue = provider;
    } else {
      targetSet = values;
      targetValue = provider.get();
    }

    targetSet.add(targetValue);
  }

  @Override
  public Set<T> get() {
    if (values == null) {
      synchronized (this) {
        if (values == null) {
          values = Collections.newSetFromMap(new ConcurrentHashMap<>());

          resolveAll();
        }
      }
    }

    // The returned view is read-only but still shows results that addProvider adds later.
    return Collections.unmodifiableSet(values);
  }
}
