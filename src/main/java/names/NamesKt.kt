/*
 * Two factory functions that behave the same, each wrapping the given string in a new NameValue.
 */
package names

public fun nameOf(name: String): NameValue {
    return NameValue(name);
}

public fun nameFrom(name: String): NameValue {
    return NameValue(name);
}
