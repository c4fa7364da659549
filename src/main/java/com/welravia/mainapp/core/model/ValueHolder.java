package com.welravia.mainapp.core.model;

/**
 * Pairs a primary and a fallback value with an on/off switch.
 */
public interface ValueHolder<T> {
    T getFallback();
    T getPrimary();
    void setEnabled(boolean enabled);
}
