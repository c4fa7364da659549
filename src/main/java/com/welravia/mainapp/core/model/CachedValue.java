/*
 * Holds one value of type T that can be stored, read back and cleared.
 */
package com.welravia.mainapp.core.model;

public interface CachedValue<T> {
    void clear();

    T get();

    void store(T value);
}
